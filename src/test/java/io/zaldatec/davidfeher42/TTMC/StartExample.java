/*
 * Keeps its own stack of activity controllers in place of Android's back stack. open pauses the
 * top screen and pushes a new one. An action that finishes the top screen pops and destroys it and
 * resumes the one below. Each step ends in show, which runs pending main-thread work, prints the
 * public component fields and any new alert, then draws the window to a numbered PNG.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AdComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.KodularExoPlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Not a test: the README's start command, where Robolectric plays the phone. It opens the screen
 * named by -Dscreen (with -DstartValue as its start value, if given), then plays -Dactions, a
 * comma-separated list of tap:Name, longtap:Name, type:Name=text and back, following each screen
 * the app opens or closes. After each step it prints the screen's components with their text and
 * saves the screen as target/screens/NN-Screen.png, with what each non-visible component did.
 * -Dfill=true makes the ad stand-ins fill; -Dmedia=URL[,URL...] is media the phone can fetch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
  /**
   * Open screens, top first; the top one receives each action.
   */
  private final Deque<ActivityController<? extends Form>> screens = new ArrayDeque<>();
  /**
   * The last alert printed, so a dialog left open is reported only once.
   */
  private AlertDialog alertShown;
  private int step;

  @Test
  public void start() throws Exception {
    AdComponent.fill = Boolean.getBoolean("fill");
    // An unset property gives one empty string, which the check below skips; each URL becomes a
    // 60000 ms clip that is ready at once.
    for (String url : System.getProperty("media", "").split(",")) {
      if (!url.isEmpty()) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
      }
    }
    Intent intent = new Intent();
    if (System.getProperty("startValue") != null) {
      intent.putExtra(Form.START_VALUE, System.getProperty("startValue"));
    }
    open(System.getProperty("screen", "AdTest"), intent);
    for (String action : System.getProperty("actions", "").split(",")) {
      if (action.isEmpty()) {
        continue;
      }
      System.out.println("> " + action);
      Form screen = screens.peek().get();
      String[] verb = action.split(":", 2);
      if (verb[0].equals("back")) {
        screen.onBackPressed();
      } else {
        String[] target = verb[1].split("=", 2);
        // Only public fields holding view components can be targets; any other name stops the run
        // with an exception.
        View view = ((AndroidViewComponent<?>) screen.getClass().getField(target[0]).get(screen)).view;
        if (verb[0].equals("tap")) {
          view.performClick();
        } else if (verb[0].equals("longtap")) {
          view.performLongClick();
        } else {
          // Any verb other than tap and longtap types into a TextView, focusing first and clearing
          // focus after, like a user leaving the box.
          view.requestFocus();
          ((TextView) view).setText(target[1]);
          view.clearFocus();
        }
      }
      // Each started intent is handed out once; an opened screen is followed even if the current
      // one is also finishing.
      Intent opened = shadowOf(screen).getNextStartedActivity();
      if (opened != null) {
        // A class in the app's package has a short name such as .ERROR; substring(1) drops the
        // dot.
        open(opened.getComponent().getShortClassName().substring(1), opened);
      } else if (screen.isFinishing()) {
        screens.pop().pause().stop().destroy();
        if (!screens.isEmpty()) {
          // Resuming makes the screen below the active form again through Form.onResume.
          show(screens.peek().resume().get());
        }
      } else {
        show(screen);
      }
    }
  }

  private void open(String screenName, Intent intent) throws Exception {
    Class<? extends Form> screenClass = Class.forName("io.zaldatec.davidfeher42.TTMC." + screenName).asSubclass(Form.class);
    if (!screens.isEmpty()) {
      screens.peek().pause();
    }
    // setup creates, starts and resumes the screen, so Initialize has run before show reads it.
    screens.push(Robolectric.buildActivity(screenClass, intent).setup());
    show(screens.peek().get());
  }

  /**
   * For a player, its state and left volume; for an ad component, its shown count; for anything
   * else, nothing.
   */
  private static String did(Object component) {
    if (component instanceof KodularExoPlayer) {
      ShadowMediaPlayer player = shadowOf(((KodularExoPlayer) component).player);
      return " " + player.getState() + ", volume " + player.getLeftVolume();
    }
    return component instanceof AdComponent ? " shown: " + ((AdComponent) component).shown : "";
  }

  private void show(Form screen) throws Exception {
    // Runs queued main-thread work so that posted changes appear in this step's output and
    // picture.
    shadowOf(Looper.getMainLooper()).idle();
    String name = screen.getClass().getSimpleName();
    System.out.println("[" + name + "] start value: " + screen.getStartValue());
    for (Field field : screen.getClass().getFields()) {
      Object value = field.get(screen);
      // A Form is itself a Component, so a field holding the screen is skipped.
      if (value instanceof Component && value != screen) {
        boolean showsText = value instanceof AndroidViewComponent && ((AndroidViewComponent<?>) value).view instanceof TextView;
        System.out.println("  " + field.getName() + ": "
            + (showsText ? ((TextView) ((AndroidViewComponent<?>) value).view).getText() : "(" + value.getClass().getSimpleName() + ")" + did(value)));
      }
    }
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    if (alert != null && alert != alertShown && alert.isShowing()) {
      alertShown = alert;
      System.out.println("  alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
    }
    View root = screen.getWindow().getDecorView();
    Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(shot));
    // Step 3 on WiFi gives target/screens/03-WiFi.png, relative to the working directory; the
    // zero-padding keeps the files in order.
    File file = new File(String.format("target/screens/%02d-%s.png", step++, name));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  screenshot: " + file);
  }
}
