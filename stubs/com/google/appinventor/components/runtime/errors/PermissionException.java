// Stand-in for the component library's PermissionException (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime.errors;

/** A component could not do its work without a permission the app does not hold. */
public class PermissionException extends RuntimeException {
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded) {
    super("Unable to complete the operation because the permission " + permissionNeeded + " is missing");
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded() {
    return permissionNeeded;
  }
}
