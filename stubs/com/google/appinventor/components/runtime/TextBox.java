// Stand-in for the component library's TextBox (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.widget.EditText;

/** A box the user types into; leaving it raises LostFocus. */
public class TextBox extends TextComponent<EditText> {
  public TextBox(Form container) {
    super(container, new EditText(container));
    view.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) {
        EventDispatcher.dispatchEvent(this, "LostFocus");
      }
    });
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Hint(String hint) {
    view.setHint(hint);
  }
}
