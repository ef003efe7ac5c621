// Stand-in for the component library's Label (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.TextView;

public class Label extends TextComponent<TextView> {
  public Label(Form container) {
    super(container, new TextView(container));
  }

  /** 0 left, 1 centre, 2 right. */
  public void TextAlignment(int alignment) {
    view.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  /** An ARGB colour. */
  public void TextColor(int argb) {
    view.setTextColor(argb);
  }
}
