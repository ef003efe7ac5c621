// Stand-in for the component library's HandlesEventDispatching (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

/** A screen, which runs the handlers bound for its components' events. */
public interface HandlesEventDispatching {
  /** Runs the handler of componentName's event; true when it ran to its end. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /** Runs the handler bound for that event of any component of that type, if there is one. */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
