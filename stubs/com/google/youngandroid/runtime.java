// Stand-in for the component library's runtime module (the library the screens were compiled
// against is not served): what the screens' handlers call to reach components and primitives.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.Method;
import java.util.Arrays;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  /** Boolean.FALSE in the app; anything else means a live-development session applies blocks at once. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The screen that names are looked up in. */
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 1, "close-screen", 0);
  public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue =
      new ModuleMethod($instance, 2, "open-another-screen-with-start-value", 8194);
  public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 3, "get-start-value", 0);
  /** What a value that cannot be coerced to a type coerces to. */
  private static final Object NOT_COERCIBLE = new Object();

  static {
    ModuleInfo.register($instance);
  }

  public static void initRuntime() {
    setThisForm();
  }

  /** Makes the active screen the one that names are looked up in. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Sets the named component's (or screen's) property to the value, coerced to the type. */
  public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type) {
    Object coerced = coerce(value, type);
    if (coerced == NOT_COERCIBLE) {
      throw new YailRuntimeError("The value " + getDisplayRepresentation(value) + " is not a " + type
          + " for the property " + property + " of " + componentName, "Property Setter");
    }
    return call(lookupComponent(componentName), property.toString(), new Object[] {coerced});
  }

  /** Calls the named component's method with the arguments coerced to their types. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
    Object[] values = coerceAll(args, types, componentName + "." + methodName);
    return call(lookupComponent(componentName), methodName.toString(), values);
  }

  /** Applies a primitive to the arguments coerced to their types; name is the block's. */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) {
    Object[] values = coerceAll(args, types, name);
    try {
      return ((Procedure) procedure).applyN(values);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /** Booleans become the two Boolean objects the blocks compare against. */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof Boolean ? Boolean.valueOf((Boolean) data) : data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  /** The value as a block shows it: whole numbers without a fraction, booleans as true or false. */
  public static String getDisplayRepresentation(Object value) {
    if (value instanceof Double || value instanceof Float) {
      double number = ((Number) value).doubleValue();
      if (number == Math.rint(number) && !Double.isInfinite(number)) {
        return Long.toString((long) number);
      }
    }
    return String.valueOf(value);
  }

  /** Binds the name in the current screen's environment. */
  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    try {
      formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Adds a component to the current screen at once: creates it in its container, stores it in the
   * screen's field of its name, binds it by name and runs its init thunk.
   */
  public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName, Object initThunk) {
    try {
      Object component = Invoke.make.apply2(typeName, lookupComponent(containerName));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
      addToCurrentFormEnvironment((Symbol) componentName, component);
      return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
    if (proc.selector == 1 || proc.selector == 3) {
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    }
    return super.match0(proc, ctx);
  }

  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    if (proc.selector == 2) {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }

  @Override
  public Object apply0(ModuleMethod proc) throws Throwable {
    Form form = (Form) $Stthis$Mnform$St;
    if (proc.selector == 3) {
      return form.getStartValue();
    }
    form.finish();
    return Values.empty;
  }

  @Override
  public Object apply2(ModuleMethod proc, Object screenName, Object startValue) throws Throwable {
    ((Form) $Stthis$Mnform$St).openScreen(screenName.toString(), startValue);
    return Values.empty;
  }

  /** The screen's procedure stored in its field of that name. */
  private static Procedure formProcedure(String field) throws Throwable {
    return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  /** The component (or screen) bound under the name in the current screen's environment. */
  private static Object lookupComponent(Object name) {
    try {
      Object component = formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(name);
      return component == Boolean.FALSE ? signalRuntimeError("Cannot find the component: " + name, "Problem with application") : component;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static Object[] coerceAll(Object args, Object types, Object name) {
    Object[] values = ((LList) args).toArray();
    Object[] typeList = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      Object coerced = coerce(values[i], typeList[i]);
      if (coerced == NOT_COERCIBLE) {
        throw new YailRuntimeError("The operation " + name + " cannot accept the arguments: "
            + Arrays.toString(values), "Bad arguments to " + name);
      }
      values[i] = coerced;
    }
    return values;
  }

  /** The value as the type (text, number, boolean or any), or NOT_COERCIBLE. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        return value == null ? NOT_COERCIBLE : getDisplayRepresentation(value);
      case "number":
        if (value instanceof CharSequence) {
          try {
            return Double.valueOf(value.toString());
          } catch (NumberFormatException e) {
            return NOT_COERCIBLE;
          }
        }
        return value instanceof Number ? value : NOT_COERCIBLE;
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCIBLE;
      default:
        return value;
    }
  }

  /** Calls the target's public method of that name and argument count, numbers converted to its parameter types. */
  private static Object call(Object target, String methodName, Object[] args) {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          args[i] = toParameterType(args[i], types[i]);
        }
        try {
          return sanitizeComponentData(Invoke.call(method, target, args));
        } catch (Throwable e) {
          throw rethrow(e);
        }
      }
    }
    throw new YailRuntimeError(target.getClass().getSimpleName() + " has no " + methodName + " taking "
        + args.length + " arguments", "Problem with application");
  }

  private static Object toParameterType(Object value, Class<?> type) {
    if (!(value instanceof Number)) {
      return value;
    }
    Number number = (Number) value;
    if (type == int.class || type == Integer.class) {
      return number.intValue();
    } else if (type == float.class || type == Float.class) {
      return number.floatValue();
    } else if (type == double.class || type == Double.class) {
      return number.doubleValue();
    } else if (type == long.class || type == Long.class) {
      return number.longValue();
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
