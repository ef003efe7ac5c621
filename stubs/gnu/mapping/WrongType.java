// Stand-in for Kawa's gnu.mapping.WrongType (the old Kawa API the screens were compiled against).
package gnu.mapping;

/** An argument of the wrong type: names the procedure, the argument's position and its value. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argNo, Object argValue) {
    super("Argument #" + argNo + " (" + argValue + ") to '" + procName + "' has the wrong type", cause);
  }
}
