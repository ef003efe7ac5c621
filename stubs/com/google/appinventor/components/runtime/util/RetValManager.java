// Stand-in for the component library's RetValManager, the channel that hands results and errors
// to a live-development companion. No companion is connected here, so errors go to the log
// under the tag RetValManager.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
