// Stand-in for the component library's Component (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

/** A part of a screen; its events go to the screen that handles them. */
public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
