// Stand-in for the component library's Button (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

/** A button; a tap raises Click. */
public class Button extends TextComponent<android.widget.Button> {
  public Button(Form container) {
    super(container, new android.widget.Button(container));
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }
}
