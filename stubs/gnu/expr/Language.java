// Stand-in for Kawa's gnu.expr.Language (the old Kawa API the screens were compiled against).
package gnu.expr;

/** A language that code is evaluated in. */
public class Language {
  private static Language defaultLanguage;

  public static void setDefaults(Language language) {
    defaultLanguage = language;
  }
}
