// Stand-in for the component library's WiFiAdmin (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import com.google.appinventor.components.runtime.errors.PermissionException;

/** The device's WiFi: switching it on and reading its connection. */
public class WiFiAdmin extends AndroidNonvisibleComponent {
  private final WifiManager wifi;

  public WiFiAdmin(Form form) {
    super(form);
    wifi = (WifiManager) form.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  public void Enable() {
    try {
      wifi.setWifiEnabled(true);
    } catch (SecurityException e) {
      throw new PermissionException(Manifest.permission.CHANGE_WIFI_STATE);
    }
  }

  public boolean IsEnabled() {
    return wifi.isWifiEnabled();
  }

  public boolean Is5GHzSupported() {
    return wifi.is5GHzBandSupported();
  }

  /** The network's name, without the quotes Android puts around it. */
  public String SSID() {
    String ssid = text(connection().getSSID());
    return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
  }

  public String BSSID() {
    return text(connection().getBSSID());
  }

  public String MacAddress() {
    return text(connection().getMacAddress());
  }

  /** In Mbps. */
  public int LinkSpeed() {
    return connection().getLinkSpeed();
  }

  public boolean IsWiFiDirectSupported() {
    return form.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT);
  }

  /** The received signal strength, in dBm. */
  public int SignalStrength() {
    return connection().getRssi();
  }

  /** The device's IPv4 address on the WiFi network, in dotted form. */
  public String LocalIP() {
    int ip = connection().getIpAddress();
    return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
  }

  /** A reading Android has none of (null while not connected) is empty text. */
  private static String text(String reading) {
    return reading == null ? "" : reading;
  }

  private WifiInfo connection() {
    return wifi.getConnectionInfo();
  }
}
