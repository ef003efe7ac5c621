// Stand-in for Kawa's kawa.lib.strings (the old Kawa API the screens were compiled against).
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.CallContext;

public class strings extends ModuleBody {
  public static final strings $instance = new strings();
  public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 1, "string-append", -4096);

  /** Joins strings; anything that is not a string is a ClassCastException. */
  public static FString stringAppend(Object[] args) {
    StringBuilder joined = new StringBuilder();
    for (Object arg : args) {
      joined.append((CharSequence) arg);
    }
    return new FString(joined);
  }

  /** string-append takes any number of arguments, each a string. */
  @Override
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    for (int i = 0; i < args.length; i++) {
      if (!(args[i] instanceof CharSequence)) {
        return -786432 + i + 1;
      }
    }
    ctx.values = args;
    ctx.proc = proc;
    ctx.pc = -1;
    return 0;
  }

  @Override
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    return stringAppend(args);
  }
}
