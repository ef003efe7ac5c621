/*
 * Opens the ERROR screen with a start value carried under Form.START_VALUE, and expects Label1 to
 * show that value and Back to finish the screen.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
  @Test
  public void showsTheStartValueAndBackClosesIt() {
    Intent intent = new Intent().putExtra(Form.START_VALUE, "3: No fill");
    ERROR screen = Robolectric.buildActivity(ERROR.class, intent).setup().get();
    assertEquals("3: No fill", screen.Label1.view.getText().toString());
    // Finishing means no BackPressed handler took the event, or one closed the screen.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }
}
