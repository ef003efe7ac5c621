// Stand-in for the component library's AndroidNonvisibleComponent (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

/** A component with no view of its own. */
public abstract class AndroidNonvisibleComponent implements Component {
  protected final Form form;

  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }
}
