// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart (the old Kawa API the screens were compiled against).
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;
import java.lang.reflect.Method;

public class GetNamedPart {
  /** (object:name): a procedure that calls the public method of that name on the object. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object target = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] methodArgs) throws Throwable {
          for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && Invoke.fits(method.getParameterTypes(), methodArgs)) {
              return Invoke.call(method, target, methodArgs);
            }
          }
          throw new NoSuchMethodException(target.getClass().getName() + "." + name);
        }
      };
    }
  };
}
