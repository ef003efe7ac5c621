/*
 * Drives each button of the AdTest screen under Robolectric and checks where its ad request ends
 * up. The static AdComponent.fill flag decides the outcome: while it is false, a load fails and
 * the screen opens ERROR with the failure text as its start value. Once a test sets it true, no
 * screen opens and the ad's shown counter rises. Each test checks the failing case first, so it
 * relies on fill being false when it starts, which the @After reset ensures.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.appinventor.components.runtime.AdComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTestScreenTest {
  private AdTest screen;

  @Before
  public void open() {
    screen = Robolectric.setupActivity(AdTest.class);
  }

  @After
  public void noFill() {
    // fill is static and outlives the test instance, so without this reset a test that set it true
    // would make the next test's first tap succeed, and its expected error would never appear.
    AdComponent.fill = false;
  }

  /** Taps the button and gives the start value of the ERROR screen it opened, or null. */
  private String tap(Button button) {
    // The click goes through the real view, so the screen's own Click handler runs as it does in
    // the app.
    button.view.performClick();
    return errorOpened();
  }

  private String errorOpened() {
    // Each call takes the next recorded intent off the queue, so one failure is seen only once.
    // Null means no screen was started.
    Intent started = shadowOf(screen).getNextStartedActivity();
    if (started == null) {
      return null;
    }
    assertEquals(ERROR.class.getName(), started.getComponent().getClassName());
    return started.getStringExtra(Form.START_VALUE);
  }

  @Test
  public void googleRewardShowsItsAdOrOpensError() {
    assertEquals("Google Reward", screen.Button1.view.getText().toString());
    // With fill still false, the button's handler opens ERROR carrying the network's failure text.
    assertEquals("2: No ad network reachable for YOUR_ADMOB_REWARDED_AD_UNIT_ID", tap(screen.Button1));
    AdComponent.fill = true;
    assertNull(tap(screen.Button1));
    assertEquals(1, screen.AdMob_RewardedVideo1.shown);
  }

  @Test
  public void googleBannerOpensErrorOnlyWhenItFails() {
    assertEquals("2: No ad network reachable for YOUR_ADMOB_BANNER_AD_UNIT_ID", tap(screen.Button2));
    AdComponent.fill = true;
    assertNull(tap(screen.Button2));
  }

  @Test
  public void googleInterstitialShowsItsAdOrOpensError() {
    assertEquals("2: No ad network reachable for YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", tap(screen.Button4));
    // Showing an ad when nothing is loaded fails separately from loading, with its own message.
    screen.AdMob_Interstitial1.ShowInterstitialAd();
    assertEquals("No ad loaded to show", errorOpened());
    AdComponent.fill = true;
    assertNull(tap(screen.Button4));
    assertEquals(1, screen.AdMob_Interstitial1.shown);
  }

  @Test
  public void adColonyShowsItsAdOrOpensError() {
    assertEquals("2: No ad network reachable for zone YOUR_ADCOLONY_ZONE_ID of app YOUR_ADCOLONY_APP_ID",
        tap(screen.Button5));
    screen.AdColony_Interstitial1.ShowAd();
    assertEquals("No ad loaded to show", errorOpened());
    AdComponent.fill = true;
    assertNull(tap(screen.Button5));
    assertEquals(1, screen.AdColony_Interstitial1.shown);
  }

  @Test
  public void startAppBannerOpensErrorOnlyWhenItFails() {
    assertEquals("2: No ad network reachable for YOUR_STARTAPP_APP_ID", tap(screen.Button6));
    // The failure event is fired by hand with a custom message, which checks that the handler
    // passes its argument to ERROR unchanged.
    EventDispatcher.dispatchEvent(screen.StartApp_Banner1, "OnFailedToReceiveAd", "No fill");
    assertEquals("No fill", errorOpened());
    AdComponent.fill = true;
    assertNull(tap(screen.Button6));
  }

  @Test
  public void startAppInterstitialShowsItsAdOrOpensError() {
    assertEquals("2: No ad network reachable for YOUR_STARTAPP_APP_ID", tap(screen.Button7));
    EventDispatcher.dispatchEvent(screen.StartApp_Interstitial1, "OnFailedToReceiveAd", "No fill");
    assertEquals("No fill", errorOpened());
    screen.StartApp_Interstitial1.ShowInterstitialAd();
    assertEquals("No ad loaded to show", errorOpened());
    AdComponent.fill = true;
    assertNull(tap(screen.Button7));
    assertEquals(1, screen.StartApp_Interstitial1.shown);
  }

  @Test
  public void backClosesTheScreen() {
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }
}
