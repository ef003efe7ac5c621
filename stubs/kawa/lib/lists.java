// Stand-in for Kawa's kawa.lib.lists (the old Kawa API the screens were compiled against).
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

/** List procedures; car, cdr and their compositions are procedures of this module. */
public class lists extends ModuleBody {
  public static final lists $instance = new lists();
  public static final ModuleMethod car = new ModuleMethod($instance, 1, "car", 4097);
  public static final ModuleMethod cdr = new ModuleMethod($instance, 2, "cdr", 4097);
  public static final ModuleMethod cadr = new ModuleMethod($instance, 3, "cadr", 4097);
  public static final ModuleMethod caddr = new ModuleMethod($instance, 4, "caddr", 4097);
  public static final ModuleMethod cadddr = new ModuleMethod($instance, 5, "cadddr", 4097);

  public static Pair cons(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  /** A new list of the same items in the opposite order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = new Pair(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    if (proc.selector < 1 || proc.selector > 5) {
      return super.match1(proc, arg1, ctx);
    }
    if (!(arg1 instanceof Pair)) {
      return -786431;
    }
    ctx.value1 = arg1;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  /** cdr takes the rest; car, cadr, caddr and cadddr take the first item after 0 to 3 cdrs. */
  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    Pair pair = (Pair) arg1;
    if (proc.selector == 2) {
      return pair.getCdr();
    }
    for (int cdrs = proc.selector - 2; cdrs > 0; cdrs--) {
      pair = (Pair) pair.getCdr();
    }
    return pair.getCar();
  }
}
