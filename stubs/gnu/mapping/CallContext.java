// Stand-in for Kawa's gnu.mapping.CallContext (the old Kawa API the screens were compiled against).
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

/**
 * One per thread: where results are written, and the arguments a module's matchN stored for the
 * applyN that follows.
 */
public class CallContext {
  private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer = VoidConsumer.instance;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  /** The arguments of a call that takes any number of them. */
  public Object[] values;
  public Procedure proc;
  /** The number of arguments matched, or -1 for a call that takes any number. */
  public int pc;

  public static CallContext getInstance() {
    return current.get();
  }
}
