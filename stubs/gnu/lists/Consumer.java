// Stand-in for Kawa's gnu.lists.Consumer (the old Kawa API the screens were compiled against).
package gnu.lists;

/** Where a body writes its results. */
public interface Consumer {
  void writeObject(Object value);
}
