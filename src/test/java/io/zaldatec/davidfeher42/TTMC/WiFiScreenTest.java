/*
 * Tests the WiFi screen against a phone faked through Robolectric shadows. Before each test, WiFi
 * is switched off, 5 GHz and WiFi Direct are reported, a fixed connection to HomeNet is set and
 * the active network is WiFi, then the screen is set up. The tests read the screen's labels, so
 * the expected strings are these fixed readings with each label's prefix.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.appinventor.components.runtime.Label;
import java.net.InetAddress;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WiFiScreenTest {
  private final Context phone = RuntimeEnvironment.getApplication();
  private final WifiManager wifi = (WifiManager) phone.getSystemService(Context.WIFI_SERVICE);
  private WiFi screen;

  /** The phone: WiFi off until the screen enables it, on HomeNet, with 5 GHz and WiFi Direct. */
  @Before
  public void open() throws Exception {
    // Starting with WiFi off lets the first test see that opening the screen turned it on.
    wifi.setWifiEnabled(false);
    shadowOf(wifi).setIs5GHzBandSupported(true);
    shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI_DIRECT, true);
    connectTo("HomeNet");
    activeConnection(ConnectivityManager.TYPE_WIFI);
    screen = Robolectric.setupActivity(WiFi.class);
  }

  /**
   * Replaces the connection info as a whole; each reading the labels show comes from here, for
   * example rssi -58 as Signal Strength: -58.
   */
  private void connectTo(String ssid) throws Exception {
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID(ssid);
    shadowOf(info).setBSSID("0a:1b:2c:3d:4e:5f");
    shadowOf(info).setMacAddress("02:11:22:33:44:55");
    shadowOf(info).setLinkSpeed(72);
    shadowOf(info).setRssi(-58);
    shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
    shadowOf(wifi).setConnectionInfo(info);
  }

  /**
   * Sets the active network to a connected, available one of the given type, such as TYPE_MOBILE
   * or TYPE_WIFI.
   */
  private void activeConnection(int type) {
    ConnectivityManager connectivity = (ConnectivityManager) phone.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
  }

  private static String text(Label label) {
    return label.view.getText().toString();
  }

  @Test
  public void openingEnablesWiFiAndShowsTheReadings() {
    assertTrue(wifi.isWifiEnabled());
    assertEquals("Enabled: true", text(screen.Enabled));
    assertEquals("5 GHz Support: true", text(screen.GHz));
    assertEquals("SSID: HomeNet", text(screen.SSID));
    assertEquals("BSSID: 0a:1b:2c:3d:4e:5f", text(screen.BSSID));
    assertEquals("Mac Adress: 02:11:22:33:44:55", text(screen.Mac_Adress));
    assertEquals("Link Speed: 72", text(screen.Speed));
    assertEquals("WiFi Direct support: true", text(screen.WiFi_Direct));
    assertEquals("Signal Strength: -58", text(screen.Signal_Strength));
    // Until a long tap on Reload, Local IP carries only the prompt.
    assertEquals("Local IP: LONG CLICK RELOAD", text(screen.Local_IP));
  }

  @Test
  public void reloadRefreshesOnlyOverWiFi() throws Exception {
    // The connection moves to Office while the active network is mobile. Reload keeps HomeNet, and
    // it shows Office only once WiFi is active again.
    connectTo("Office");
    activeConnection(ConnectivityManager.TYPE_MOBILE);
    screen.Reload.view.performClick();
    assertEquals("SSID: HomeNet", text(screen.SSID));
    activeConnection(ConnectivityManager.TYPE_WIFI);
    screen.Reload.view.performClick();
    assertEquals("SSID: Office", text(screen.SSID));
  }

  @Test
  public void longTapOnReloadShowsTheLocalIp() {
    screen.Reload.view.performLongClick();
    assertEquals("Local IP: 192.168.1.23", text(screen.Local_IP));
  }

  @Test
  public void backClosesTheScreen() {
    // Finishing means BackPressed was left unhandled or its handler closed the screen.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }
}
