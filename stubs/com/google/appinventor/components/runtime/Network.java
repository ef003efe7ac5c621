// Stand-in for the component library's Network (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** What the device says of its connection. */
public class Network extends AndroidNonvisibleComponent {
  public Network(Form form) {
    super(form);
  }

  /** True only while the active connection is WiFi and connected. */
  public boolean IsWiFiConnection() {
    ConnectivityManager connectivity = (ConnectivityManager) form.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo active = connectivity.getActiveNetworkInfo();
    return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
