// Stand-in for Kawa's gnu.expr.ModuleBody (the old Kawa API the screens were compiled against).
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module, whose procedures are ModuleMethods told apart by selector. Applying one asks the
 * module's matchN to check and store the arguments, then runs its applyN. A subclass overrides
 * them for its own selectors; the defaults here reject the call.
 */
public class ModuleBody implements Runnable {
  /** The answer of a match that rejects the call for its number of arguments. */
  static final int NO_MATCH = -1;

  @Override
  public void run() {}

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  /** For the procedures that take any number of arguments. */
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw proc.wrongArgumentCount(0);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw proc.wrongArgumentCount(1);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw proc.wrongArgumentCount(2);
  }

  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw proc.wrongArgumentCount(3);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw proc.wrongArgumentCount(4);
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw proc.wrongArgumentCount(args.length);
  }

  /** Restores the consumer that a body swapped out, then rethrows what the body threw, if anything. */
  public static void runCleanup(CallContext ctx, Throwable thrown, Consumer savedConsumer) {
    ctx.consumer = savedConsumer;
    if (thrown != null) {
      throw ModuleBody.<RuntimeException>rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
