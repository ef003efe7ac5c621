// Stand-in for Kawa's gnu.mapping.SimpleSymbol (the old Kawa API the screens were compiled against).
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A symbol that is interned: readResolve gives the one object that stands for its name. */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  public Object readResolve() {
    SimpleSymbol first = interned.putIfAbsent(getName(), this);
    return first == null ? this : first;
  }
}
