// Stand-in for the component library's text-showing components (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

/** A component over a TextView: its text and font. */
public abstract class TextComponent<V extends TextView> extends AndroidViewComponent<V> {
  private boolean bold;
  private Typeface typeface = Typeface.DEFAULT;

  protected TextComponent(Form container, V view) {
    super(container, view);
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void FontBold(boolean bold) {
    this.bold = bold;
    view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  /** 0 the default face, 1 sans serif, 2 serif, 3 monospace. */
  public void FontTypeface(int face) {
    typeface = face == 1 ? Typeface.SANS_SERIF : face == 2 ? Typeface.SERIF : face == 3 ? Typeface.MONOSPACE : Typeface.DEFAULT;
    FontBold(bold);
  }
}
