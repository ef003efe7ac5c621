// Stand-in for Kawa's gnu.mapping.Symbol (the old Kawa API the screens were compiled against).
package gnu.mapping;

/** A name. */
public abstract class Symbol {
  private final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
