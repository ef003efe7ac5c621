// Stand-in for the component library's YailRuntimeError (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime.errors;

/** An error a block signals; its error type titles the alert that shows it. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
