// Stand-in for the component library's MakeroidFab (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

/** A floating action button; a tap raises Click, a long tap LongClick. */
public class MakeroidFab extends AndroidViewComponent<android.widget.Button> {
  public MakeroidFab(Form container) {
    super(container, new android.widget.Button(container));
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    view.setOnLongClickListener(v -> {
      EventDispatcher.dispatchEvent(this, "LongClick");
      return true;
    });
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  /** A Material icon name: its icon font draws the name as the icon, so the name is the button's text. */
  public void IconName(String name) {
    view.setText(name);
  }
}
