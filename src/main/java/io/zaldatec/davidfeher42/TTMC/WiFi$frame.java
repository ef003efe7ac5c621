/*
 * Routes calls to the WiFi screen's procedures by selector number, with the same match-then-apply
 * scheme as the AdTest frame. A matchN method checks and stores the arguments in the CallContext,
 * and the applyN method of that arity casts them and calls the WiFi method. Besides the
 * environment, event and error procedures, the zero-argument cases call the screen's Initialize,
 * BackPressed and Reload handlers on $main or static WiFi methods. Throwables raised in apply1,
 * apply2 and apply4 are passed on unchanged through rethrow.
 */
package io.zaldatec.davidfeher42.TTMC;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatch frame for the procedures of WiFi: each ModuleMethod carries a selector number, and
 * the matchN/applyN pairs route it by argument count to a method on $main or to a static method. A
 * selector must appear in both the match and the apply method of the same arity.
 */
public class WiFi$frame extends ModuleBody
{
  /**
   * All instance cases forward here, so this must be set before any of them is applied. The static
   * cases in apply0 do not read it.
   */
  WiFi $main;
  
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    // Only 4 and 6 require a Symbol and 13 a Throwable, while 1, 2, 11 and 12 take any value. A
    // rejected argument is reported through the return code, with nothing stored in the context.
    switch (method.selector)
    {
    default: 
      // Selectors not listed for one argument, including all of 17 to 45, go to ModuleBody's
      // match1.
      return super.match1(method, arg, context);
    case 4: 
      if ((arg instanceof Symbol)) {
        context.value1 = arg;
        context.proc = method;
        // pc equals the number of values stored, one here.
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 13: 
      if ((arg instanceof Throwable)) {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 6: 
      if ((arg instanceof Symbol)) {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 11: 
    case 12: 
    case 1: 
    case 2: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  public Object apply1(ModuleMethod method, Object arg)
  {
    try
    {
      // Selector 4 reaches the one-argument lookupInFormEnvironment here and the two-argument form
      // in apply2.
      switch (method.selector)
      {
      default: 
        return super.apply1(method, arg);
      case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          // WrongType reports the procedure name and the 1-based position of the argument. A value
          // that passed match1 always casts, so this fires only for an argument match1 would have
          // rejected.
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 4: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 13: 
        // match1 required a Throwable, but processException receives the value as a plain Object.
        this.$main.processException(arg);
        // Cases whose method returns nothing answer with Values.empty, so these paths still return
        // an object.
        return Values.empty;
      case 11: 
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 12: 
        this.$main.sendError(arg);
        return Values.empty;
      case 1: 
        return this.$main.getSimpleName(arg);
      case 2: 
        this.$main.androidLogForm(arg);
        return Values.empty;
      }
    }
    catch (Throwable undeclared)
    {
      // Any throwable, including the WrongType errors above, leaves unchanged, since rethrow hides
      // its checked type from the compiler.
      throw rethrow(undeclared);
    }
  }
  
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    // Selectors 3, 4 and 7 check only that the first argument is a Symbol, while 8, 10 and 16
    // accept any pair.
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 7: 
    case 3: 
    case 4: 
      if ((arg1 instanceof Symbol))
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 10: 
    case 16: 
    case 8: 
      context.value1 = arg1;
      // Both values are stored untouched, and pc 2 marks a two-argument call.
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply2(method, arg1, arg2);
      case 10: 
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16: 
        // lookupHandler's result is returned as is, without a cast.
        return this.$main.lookupHandler(arg1, arg2);
      case 8: 
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 7: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        // This two-argument case 4 passes arg2 on as a second argument to lookupInFormEnvironment.
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    // Arguments are checked in order and the first failure decides the code. For example, with a
    // Component arg1 but an Integer arg2, selector 15 stores value1 and returns -786430 without
    // looking further.
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 15: 
      if ((arg1 instanceof Component))
      {
        context.value1 = arg1;
        if ((arg2 instanceof String))
        {
          context.value2 = arg2;
          // Selector 15 leaves arg3 unchecked because apply4 converts any value to a boolean.
          context.value3 = arg3;
          if ((arg4 instanceof Object[]))
          {
            context.value4 = arg4;
            context.proc = method;
            context.pc = 4;
            return 0;
          }
          return -786428;
        }
        return -786430;
      }
      return -786431;
    case 14: 
      if ((arg1 instanceof Component))
      {
        context.value1 = arg1;
        if ((arg2 instanceof String))
        {
          context.value2 = arg2;
          if ((arg3 instanceof String))
          {
            context.value3 = arg3;
            if ((arg4 instanceof Object[]))
            {
              context.value4 = arg4;
              context.proc = method;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    // Selector 9 accepts four arbitrary values for addToComponents.
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 9: 
        // addToComponents returns nothing, so Values.empty stands for its result.
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Only the Boolean.FALSE object gives false; null or any other value, even the string
        // "false", gives true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      case 14: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean from dispatchEvent is boxed to one of the two Boolean constants.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Zero-argument entry points: component event handlers on $main plus the static thunks. Unlike
   * the other apply methods, this one declares Throwable instead of wrapping it.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Static methods come in pairs, for example 22 headerProps and 23 headerPropsAdd, and the
    // Reload handlers 44 and 45 follow the last pair. Selectors 20 and 21 are the screen's own
    // Initialize and BackPressed handlers on $main.
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 45: 
      return this.$main.Reload$LongClick();
    case 44: 
      return this.$main.Reload$Click();
    case 43: 
      return WiFi.reloadPropsAdd();
    case 42: 
      return WiFi.reloadProps();
    case 41: 
      return WiFi.signalPropsAdd();
    case 40: 
      return WiFi.signalProps();
    case 39: 
      return WiFi.wifiDirectPropsAdd();
    case 38: 
      return WiFi.wifiDirectProps();
    case 37: 
      return WiFi.ghzPropsAdd();
    case 36: 
      return WiFi.ghzProps();
    case 35: 
      return WiFi.speedPropsAdd();
    case 34: 
      return WiFi.speedProps();
    case 33: 
      return WiFi.macPropsAdd();
    case 32: 
      return WiFi.macProps();
    case 31: 
      return WiFi.bssidPropsAdd();
    case 30: 
      return WiFi.bssidProps();
    case 29: 
      return WiFi.ssidPropsAdd();
    case 28: 
      return WiFi.ssidProps();
    case 27: 
      return WiFi.localIpPropsAdd();
    case 26: 
      return WiFi.localIpProps();
    case 25: 
      return WiFi.enabledPropsAdd();
    case 24: 
      return WiFi.enabledProps();
    case 23: 
      return WiFi.headerPropsAdd();
    case 22: 
      return WiFi.headerProps();
    case 21: 
      return this.$main.WiFi$BackPressed();
    case 20: 
      // Initialize's return value is handed back to the caller as is.
      return this.$main.WiFi$Initialize();
    case 19: 
      return WiFi.setupFormDefaults();
    case 18: 
      // $define runs on $main for its effect, and Values.empty is returned instead of a result.
      this.$main.$define();
      return Values.empty;
    case 17: 
      return WiFi.nullValue();
    }
  }
  
  /**
   * Covers selectors 17 to 45, which all take no arguments, so a new zero-argument selector needs a
   * case here and in apply0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      // Selectors outside 17 to 45 reach ModuleBody's match0.
      return super.match0(method, context);
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
      context.proc = method;
      // Nothing is stored for the call but the method itself, and pc 0 means no arguments.
      context.pc = 0;
      return 0;
    }
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast is erased, so the original throwable is thrown unchanged. The RuntimeException
    // return type is never produced and exists so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
