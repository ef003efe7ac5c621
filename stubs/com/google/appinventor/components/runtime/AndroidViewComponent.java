// Stand-in for the component library's AndroidViewComponent (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/** A component shown by an Android view, which it adds to its screen. */
public abstract class AndroidViewComponent<V extends View> implements Component {
  protected final Form container;
  public final V view;

  protected AndroidViewComponent(Form container, V view) {
    this.container = container;
    this.view = view;
    container.addView(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container;
  }

  /** -1 fits the content, -2 fills the parent, any other value is pixels. */
  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = size(width);
    view.setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = size(height);
    view.setLayoutParams(params);
  }

  private static int size(int designerSize) {
    return designerSize == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : designerSize == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : designerSize;
  }
}
