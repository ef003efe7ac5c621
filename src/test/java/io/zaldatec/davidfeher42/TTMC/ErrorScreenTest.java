package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
  @Test
  public void showsTheStartValueAndBackClosesIt() {
    Intent intent = new Intent().putExtra("startValue", "3: No fill");
    ActivityController<ERROR> controller = Robolectric.buildActivity(ERROR.class, intent).setup();
    ERROR screen = controller.get();
    assertEquals("3: No fill", screen.Label1.view.getText().toString());
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }
}
