// Stand-in for Kawa's gnu.lists.PairWithPosition (the old Kawa API the screens were compiled against).
package gnu.lists;

/** A pair read from a source file; its file name and position only served Kawa's error reports. */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
