// Stand-in for Kawa's gnu.kawa.reflect.Invoke (the old Kawa API the screens were compiled against).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
  /** (make class-name args...): a new instance, from the public constructor the arguments fit. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
        if (fits(constructor.getParameterTypes(), constructorArgs)) {
          return call(constructor, null, constructorArgs);
        }
      }
      throw new NoSuchMethodException("no constructor of " + args[0] + " takes " + Arrays.toString(constructorArgs));
    }
  };

  public static boolean fits(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      if (args[i] != null && !types[i].isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  /** Runs the method or constructor, throwing what it throws rather than a wrapper. */
  public static Object call(Executable executable, Object target, Object[] args) throws Throwable {
    try {
      return executable instanceof Method ? ((Method) executable).invoke(target, args)
          : ((Constructor<?>) executable).newInstance(args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
