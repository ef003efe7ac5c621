/*
 * Opens each of the four screens and checks that the property values set in the designer reach the
 * Android views and window. The open helper asserts what all four share: the title, a hidden
 * action bar, portrait orientation, and the keep-screen-on and fullscreen window flags. The test
 * then reads colours, sizes and texts specific to each screen from its views.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.google.appinventor.components.runtime.Form;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesignerPropertiesTest {
  private static <T extends Form> T open(Class<T> screenClass, String title) {
    T screen = Robolectric.setupActivity(screenClass);
    assertEquals(title, screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    int flags = screen.getWindow().getAttributes().flags;
    assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    return screen;
  }

  private static View background(Form screen) {
    // The form's root layout is the first child of the content frame, and it carries the screen's
    // background.
    return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void eachScreenAppliesItsDesignerPropertiesWhenItOpens() {
    ERROR error = open(ERROR.class, "ERROR");
    // Colours are compared as ARGB ints, so the alpha byte must be FF as well.
    assertEquals(0xFF000000, ((ColorDrawable) background(error).getBackground()).getColor());
    // A delta of 0 demands the exact text size.
    assertEquals(20f, error.Label1.view.getTextSize(), 0);
    assertEquals(Typeface.BOLD, error.Label1.view.getTypeface().getStyle());
    assertEquals(0xFFF34336, error.Label1.view.getCurrentTextColor());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, error.Label1.view.getLayoutParams().width);

    AdTest adTest = open(AdTest.class, "AdTest");
    assertEquals(0xFFCCCCCC, ((ColorDrawable) background(adTest).getBackground()).getColor());
    assertEquals(20f, adTest.Button7.view.getTextSize(), 0);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adTest.Button7.view.getLayoutParams().width);

    WiFi wiFi = open(WiFi.class, "WiFi");
    // WiFi uses a background image, so its drawable is a bitmap rather than a solid colour.
    assertTrue(background(wiFi).getBackground() instanceof BitmapDrawable);
    assertEquals("About WiFi:", wiFi.Header.view.getText().toString());
    assertEquals(50f, wiFi.Header.view.getTextSize(), 0);
    assertEquals(0xFFFFFFFF, wiFi.Header.view.getCurrentTextColor());
    assertEquals("loop", wiFi.Reload.view.getText().toString());
    assertEquals(0xFF000000, ((ColorDrawable) wiFi.Reload.view.getBackground()).getColor());

    ExoPlayer exoPlayer = open(ExoPlayer.class, "ExoPlayer");
    assertEquals("URL", exoPlayer.Source.view.getHint().toString());
    // Slider1's range and start position come through as the SeekBar's max and progress.
    assertEquals(100, exoPlayer.Slider1.view.getMax());
    assertEquals(50, exoPlayer.Slider1.view.getProgress());
  }
}
