// Stand-in for Kawa's gnu.expr.ModuleMethod (the old Kawa API the screens were compiled against).
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;
import java.util.Map;

/**
 * A procedure of a module. Applying it asks the module's matchN whether the arguments fit; a
 * negative answer is an error (its low bits give the rejected argument's position, 0 or beyond
 * the arguments a wrong count); otherwise applyN runs with the values matchN stored.
 */
public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  private final Object name;
  /** max << 12 | min, so 4097 is exactly one argument; negative for any number of them. */
  private final int numArgs;
  private final Map<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  /** The procedure's name; a lambda has none, but may know where its source was. */
  public String getName() {
    if (name != null) {
      return name.toString();
    }
    Object sourceLocation = properties.get("source-location");
    return sourceLocation == null ? "lambda" : "lambda at " + sourceLocation;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code;
    if (numArgs < 0) {
      code = module.matchN(this, args, ctx);
    } else {
      switch (args.length) {
        case 0: code = module.match0(this, ctx); break;
        case 1: code = module.match1(this, args[0], ctx); break;
        case 2: code = module.match2(this, args[0], args[1], ctx); break;
        case 3: code = module.match3(this, args[0], args[1], args[2], ctx); break;
        case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
        default: code = module.matchN(this, args, ctx);
      }
    }
    if (code < 0) {
      int position = code & 0xfff;
      if (position < 1 || position > args.length) {
        throw wrongArgumentCount(args.length);
      }
      throw new WrongType(null, getName(), position, args[position - 1]);
    }
    switch (ctx.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, ctx.value1);
      case 2: return module.apply2(this, ctx.value1, ctx.value2);
      case 3: return module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
      case 4: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      default: return module.applyN(this, ctx.values);
    }
  }

  IllegalArgumentException wrongArgumentCount(int count) {
    return new IllegalArgumentException("call to '" + getName() + "' has the wrong number of arguments (" + count + ")");
  }
}
