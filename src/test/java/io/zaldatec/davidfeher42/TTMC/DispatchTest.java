/*
 * Each test opens a real screen and binds procedures or components into its form environment by
 * Symbol. It then fires events through EventDispatcher or calls the screen's public procedure
 * fields directly. A recording Procedure acts as the handler and collects every argument list it
 * receives. Alerts are read back from Robolectric's shadow of the latest AlertDialog. The static
 * REPL flag is set only inside a try block and cleared in finally.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The rules every screen's dispatch rests on, seen through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
  /** The argument lists a handler was called with. */
  private final List<List<Object>> calls = new ArrayList<>();
  private final Procedure recorder = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      calls.add(Arrays.asList(args));
      return null;
    }
  };

  private static Symbol symbol(String name) {
    // Builds the Symbol key that the form environment binds and looks names up by.
    return misc.string$To$Symbol(name);
  }

  private static void assertAlert(String title, String message) {
    // Only the newest dialog is checked, so each assertion must follow the event that raised it.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(alert).getTitle().toString());
    assertEquals(message, shadowOf(alert).getMessage().toString());
  }

  @Test
  public void eventsGoToTheComponentBoundUnderTheirNameAndUnboundNamesAreDropped() {
    AdTest screen = Robolectric.setupActivity(AdTest.class);
    // Binding Button1's name to another component means Button1's Click no longer matches, so
    // dispatch returns false and its handler opens no screen.
    screen.addToFormEnvironment(symbol("Button1"), screen.Button2);
    assertFalse(EventDispatcher.dispatchEvent(screen.Button1, "Click"));
    assertNull(shadowOf(screen).getNextStartedActivity());

    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    screen.addToFormEnvironment(symbol("Ghost$Click"), recorder);
    // Ghost has no binding when this dispatch offers it the event, so it is dropped. Binding it
    // afterwards does not bring it back, and the recorder never runs.
    assertTrue(EventDispatcher.dispatchEvent(screen.Button4, "Click"));
    screen.addToFormEnvironment(symbol("Ghost"), screen.Button4);
    EventDispatcher.dispatchEvent(screen.Button4, "Click");
    assertTrue("Ghost was unbound when first offered, so it is no longer registered", calls.isEmpty());
  }

  @Test
  public void defineCreatesTheQueuedComponentsAndGlobalsInOrder() {
    AdTest screen = Robolectric.setupActivity(AdTest.class);
    ViewGroup layout = (ViewGroup) screen.Button1.view.getParent();
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < layout.getChildCount(); i++) {
      texts.add(((TextView) layout.getChildAt(i)).getText().toString());
    }
    // Children appear in the order their components were queued, with their designer texts exactly
    // as written.
    assertEquals(Arrays.asList("Google Reward", "Google Banner", "Google Intersitial", "AdColony", "StartApp Banner",
        "Startapp Intersitial"), texts);
    // The null value lives in the global variable environment, while the screen binds itself under
    // its own name in the form environment.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
    assertSame(screen, screen.lookupInFormEnvironment(symbol("AdTest")));
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorAlertAndTheAppGoesOn() {
    AdTest screen = Robolectric.setupActivity(AdTest.class);
    // Each bad call shows a different alert. A null first argument breaks the handler's join, a
    // single argument gives an arity error, and a Package as the first argument ends with
    // $errorCode unbound.
    assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdFailedToLoad", null, "No fill"));
    assertAlert("Bad arguments to join", "The operation join cannot accept the arguments: [null, : , No fill]");
    assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdFailedToLoad", "No fill"));
    assertAlert("Runtime Error", "call to 'AdMob_Banner1$AdFailedToLoad' has the wrong number of arguments (1)");
    assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdFailedToLoad", Object.class.getPackage(), "x"));
    assertAlert("Unbound Variable", "The variable $errorCode is not bound in the current context");
    // Binding the component's name to false makes the Click handler's lookup of
    // AdMob_RewardedVideo1 fail.
    screen.addToFormEnvironment(symbol("AdMob_RewardedVideo1"), Boolean.FALSE);
    assertFalse(EventDispatcher.dispatchEvent(screen.Button1, "Click"));
    assertAlert("Problem with application", "Cannot find the component: AdMob_RewardedVideo1");
    assertFalse(screen.isFinishing());
  }

  @Test
  public void aPermissionFailureRaisesPermissionDeniedUnlessItIsThePermissionNeededEvent() {
    WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    // Robolectric's WifiManager refuses setWifiEnabled to an app it is told lacks WiFi permissions
    shadowOf(wifi).setAccessWifiStatePermission(false);
    WiFi screen = Robolectric.setupActivity(WiFi.class);
    // The recorder is bound and registered as the screen's PermissionDenied handler before
    // Initialize runs.
    screen.addToFormEnvironment(symbol("WiFi$PermissionDenied"), recorder);
    EventDispatcher.registerEventForDelegation(screen, "WiFi", "PermissionDenied");
    assertFalse(EventDispatcher.dispatchEvent(screen, "Initialize"));
    // The denied handler receives the form, the name of the event that failed and the missing
    // permission.
    assertEquals(Arrays.asList(screen, "Initialize", Manifest.permission.CHANGE_WIFI_STATE), calls.get(0));

    // A PermissionNeeded handler that itself throws must not raise PermissionDenied again. The
    // call count stays at one, and the error surfaces as a Runtime Error alert instead.
    screen.addToFormEnvironment(symbol("WiFi$PermissionNeeded"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new PermissionException(Manifest.permission.ACCESS_WIFI_STATE);
      }
    });
    EventDispatcher.registerEventForDelegation(screen, "WiFi", "PermissionNeeded");
    EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
    assertEquals(1, calls.size());
    assertAlert("Runtime Error", new PermissionException(Manifest.permission.ACCESS_WIFI_STATE).getMessage());
  }

  private static Procedure procedure(Form screen, String name) throws ReflectiveOperationException {
    // Reads a screen's public procedure field by its mangled Java name.
    return (Procedure) screen.getClass().getField(name).get(screen);
  }

  @Test
  public void everyScreensDispatchAndExceptionProceduresTakeTheArgumentsTheirMethodsUse() throws Throwable {
    for (Class<? extends Form> type : Arrays.asList(AdTest.class, ERROR.class, WiFi.class, ExoPlayer.class)) {
      Form screen = Robolectric.setupActivity(type);
      String name = type.getSimpleName();
      // Binds both a specific handler and a generic any$ handler for the invented Tick event,
      // named after the screen's type.
      procedure(screen, "add$Mnto$Mnform$Mnenvironment").apply2(symbol(name + "$Tick"), recorder);
      procedure(screen, "add$Mnto$Mnform$Mnenvironment").apply2(symbol("any$" + name + "$Tick"), recorder);
      calls.clear();
      // The arguments pass the frame's checks for dispatchEvent: a component, a component name, an
      // event name and an Object[]. The specific handler receives only the array's contents, and
      // the call yields TRUE.
      assertEquals(Boolean.TRUE, procedure(screen, "dispatchEvent").applyN(new Object[] {screen, name, "Tick", new Object[] {1}}));
      // Boolean.FALSE in the third position is the notAlreadyHandled flag. The generic handler
      // receives the component, that flag and then the array's contents.
      procedure(screen, "dispatchGenericEvent").applyN(new Object[] {screen, "Tick", Boolean.FALSE, new Object[] {2}});
      assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(screen, Boolean.FALSE, 2)), calls);
      // process-exception turns any Throwable into a Runtime Error alert carrying its message.
      procedure(screen, "process$Mnexception").apply1(new IllegalStateException("Tock"));
      assertAlert("Runtime Error", "Tock");
    }
  }

  @Test
  public void aGenericHandlerGetsTheEventOfEveryComponentOfItsType() {
    AdTest screen = Robolectric.setupActivity(AdTest.class);
    screen.addToFormEnvironment(symbol("any$Button$Click"), recorder);
    screen.Button1.view.performClick();
    // Once Button2's own Click is no longer delegated, its click reaches only the generic handler,
    // which then receives TRUE instead of FALSE.
    EventDispatcher.unregisterEventForDelegation(screen, "Button2", "Click");
    screen.Button2.view.performClick();
    assertEquals(Arrays.asList(Arrays.asList(screen.Button1, Boolean.FALSE), Arrays.asList(screen.Button2, Boolean.TRUE)), calls);
  }

  @Test
  public void inTheReplTheBodyAppliesItselfToTheLiveFormAtOnce() throws Throwable {
    ERROR live = Robolectric.setupActivity(ERROR.class);
    Label before = live.Label1;
    // The REPL flag is static, so the finally block must clear it, or later tests would run their
    // screens in REPL mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      ERROR body = new ERROR();
      // Running the new body applies its definitions to the form that is already open, replacing
      // Label1 and rebinding names there rather than on the body itself.
      body.run();
      assertNotSame(before, live.Label1);
      assertSame(live.Label1, live.lookupInFormEnvironment(symbol("Label1")));
      assertEquals("Loading...", live.Label1.view.getText().toString());
      assertSame(body.ERROR$BackPressed, live.lookupInFormEnvironment(symbol("ERROR$BackPressed")));
      assertEquals("ERROR", live.getTitle().toString());
      // In REPL mode, send-error logs its message under the RetValManager tag.
      live.send$Mnerror.apply1("Unbound variable x");
      assertEquals("Unbound variable x", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }
}
