/*
 * Routes Scheme calls on ERROR's ModuleMethod objects back to the owning form. Each ModuleMethod
 * carries the selector number it was given in ERROR's constructor. The matchN methods check the
 * argument types and store the arguments in the CallContext, and the applyN methods switch on the
 * selector to call the matching ERROR method. Void results become Values.empty, boolean results
 * become Boolean.TRUE or Boolean.FALSE, and unknown selectors fall through to ModuleBody.
 */
package io.zaldatec.davidfeher42.TTMC;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class ERRORFrame extends ModuleBody
{
    /**
     * Back-pointer set in ERROR's constructor; every apply method dereferences it, so it must be
     * set before any call arrives.
     */
    ERROR mainForm;
    
    @Override
    public Object apply1(ModuleMethod proc, Object arg1) {
        try { Object result;
            switch (proc.selector) {
            case 1:  result = this.mainForm.getSimpleName(arg1); break;
            case 2:  this.mainForm.androidLogForm(arg1);
              result = Values.empty;
              break;
            case 4:
              // Selector 4 with one argument uses the default Boolean.FALSE; with two arguments,
              // apply2 passes the caller's default instead.
              result = this.mainForm.lookupInFormEnvironment((Symbol)arg1);
              break;
            // The result is boxed as Boolean.TRUE or Boolean.FALSE, the values the ERROR code
            // compares against with ==.
            case 6:  result = this.mainForm.isBoundInFormEnvironment((Symbol)arg1) ? Boolean.TRUE : Boolean.FALSE;break;
            case 11:  this.mainForm.addToFormDoAfterCreation(arg1);
              result = Values.empty;
              break;
            case 12:  this.mainForm.sendError(arg1);
              result = Values.empty;
              break;
            case 13:  this.mainForm.processException(arg1);
              result = Values.empty;
              break;
            // Selectors not listed here go to ModuleBody.
            default:  result = super.apply1(proc, arg1);
            }

            // Exceptions from the form methods are rethrown unchanged and undeclared.
            return result; } catch (Throwable thrown) { throw rethrow(thrown); }
      }
    
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
        case 1:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 2:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 4:
            // Selectors that cast to Symbol in apply1 reject other types here with a negative
            // code, instead of failing later with ClassCastException.
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 6:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 11:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 12:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 13:
            // Through this path, process-exception accepts only Throwables, although apply1 itself
            // would pass any object along.
            if (!(arg1 instanceof Throwable))
                return -786431;
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        } return super.match1(proc, arg1, ctx);
    }
    
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) { try { Object result;
            switch (proc.selector) {
            case 3:  this.mainForm.addToFormEnvironment((Symbol)arg1, arg2);
              result = Values.empty;
              break;
            case 4:
              result = this.mainForm.lookupInFormEnvironment((Symbol)arg1, arg2);
              break;
            case 7:  this.mainForm.addToGlobalVarEnvironment((Symbol)arg1, arg2);
              result = Values.empty;
              break;
            case 8:  this.mainForm.addToEvents(arg1, arg2);
              result = Values.empty;
              break;
            case 10:  this.mainForm.addToGlobalVars(arg1, arg2);
              result = Values.empty;
              break;
            case 16:  result = this.mainForm.lookupHandler(arg1, arg2);
              break;
            default:  result = super.apply2(proc, arg1, arg2);
            }

            return result; } catch (Throwable thrown) { throw rethrow(thrown); }
      }
    
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
        case 3:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 4:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 7:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 8:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 10:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 16:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        } return super.match2(proc, arg1, arg2, ctx);
    }
    
    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) { try { Object result;
            switch (proc.selector) {
            case 9:  this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
              result = Values.empty;
              break;
            // The arguments are cast without further checks, so they must already have passed
            // match4.
            case 14:  result = this.mainForm.dispatchEvent((Component)arg1, (String)arg2, (String)arg3, (Object[])arg4) ? Boolean.TRUE : Boolean.FALSE;break;
            // Any third argument other than Boolean.FALSE, including null, counts as true.
            case 15:  this.mainForm.dispatchGenericEvent((Component)arg1, (String)arg2, arg3 != Boolean.FALSE, (Object[])arg4);
              result = Values.empty;
              break;
            default:  result = super.apply4(proc, arg1, arg2, arg3, arg4);
            }

            return result; } catch (Throwable thrown) { throw rethrow(thrown); }
      }
    
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
        case 9:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.value3 = arg3;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        case 14:
            if (!(arg1 instanceof Component))
                return -786431;
            ctx.value1 = arg1;
            if (!(arg2 instanceof String))
                return -786430;
            ctx.value2 = arg2;
            if (!(arg3 instanceof String))
                return -786429;
            ctx.value3 = arg3;
            if (!(arg4 instanceof Object[]))
                return -786428;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        case 15:
            if (!(arg1 instanceof Component))
                return -786431;
            ctx.value1 = arg1;
            if (!(arg2 instanceof String))
                return -786430;
            ctx.value2 = arg2;
            // The notAlreadyHandled argument is not type-checked, because apply4 reads it only by
            // comparing it with Boolean.FALSE.
            ctx.value3 = arg3;
            if (!(arg4 instanceof Object[]))
                return -786428;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        } return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
    
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
        case 17:  return ERROR.nullValue();
        case 18:  this.mainForm.$define();
          return Values.empty;
        case 19:  return ERROR.formProperties();
        case 20:  return this.mainForm.ERROR$BackPressed();
        case 21:  return this.mainForm.ERROR$Initialize();
        case 22:  return ERROR.label1ReplProperties();
        case 23:  return ERROR.label1Properties();
        }

        return super.apply0(proc);
    }
    
    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
        case 17:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 18:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 19:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 20:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 21:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 22:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 23:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        } return super.match0(proc, ctx);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in ERROR, kept private to this class.
        throw (T) thrown;
    }
}
