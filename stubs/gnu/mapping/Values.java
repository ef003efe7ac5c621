// Stand-in for Kawa's gnu.mapping.Values (the old Kawa API the screens were compiled against).
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple results; the only one the screens use is empty, the result of a call that has none. */
public class Values {
  public static final Values empty = new Values();

  private Values() {}

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
