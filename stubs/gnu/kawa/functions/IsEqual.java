// Stand-in for Kawa's gnu.kawa.functions.IsEqual (the old Kawa API the screens were compiled against).
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  /** Scheme's equal?: strings are equal when their characters are. */
  public static boolean apply(Object a, Object b) {
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    return Objects.equals(a, b);
  }
}
