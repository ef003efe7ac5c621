// Stand-in for Kawa's gnu.expr.ModuleInfo (the old Kawa API the screens were compiled against).
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/** Knows the instance of each module by its class name; the latest registered wins. */
public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }

  public static Object find(String className) {
    return instances.get(className);
  }
}
