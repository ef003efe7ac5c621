// Stand-in for Kawa's gnu.lists.VoidConsumer (the old Kawa API the screens were compiled against).
package gnu.lists;

/** A consumer that drops whatever is written to it. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {}
}
