// Stand-in for Kawa's kawa.standard.require (the old Kawa API the screens were compiled against).
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  /** The instance of the named module; loading its class registers it. */
  public static Object find(String className) {
    try {
      Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("no module " + className, e);
    }
    return ModuleInfo.find(className);
  }
}
