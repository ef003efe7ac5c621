/*
 * Tests the ExoPlayer screen on Robolectric's MediaPlayer. Before each test one URL is registered
 * as playable media and the screen is set up. The tests then type a source, tap the buttons or
 * drag the slider, and read the player's recorded source, state and volume through its shadow. An
 * unregistered source makes the player fail, and the last test uses this to reach ERROR.
 */
package io.zaldatec.davidfeher42.TTMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import com.google.appinventor.components.runtime.Form;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerScreenTest {
  private static final String SONG = "https://media.example/song.mp3";
  private ExoPlayer screen;

  @Before
  public void open() {
    // Registers SONG as a 60000 ms clip that prepares with no delay; without it, START on SONG
    // would fail as well.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(60000, 0));
    screen = Robolectric.setupActivity(ExoPlayer.class);
  }

  /** The user types the URL into Source and leaves the box. */
  private void typeSource(String url) {
    // Focusing first and clearing focus last means anything the screen does on leaving the box
    // sees the new text.
    screen.Source.view.requestFocus();
    screen.Source.view.setText(url);
    screen.Source.view.clearFocus();
  }

  private ShadowMediaPlayer player() {
    return shadowOf(screen.ExoPlayer1.player);
  }

  @Test
  public void theTypedUrlIsWhatStartPlays() {
    typeSource(SONG);
    screen.START.view.performClick();
    assertEquals(DataSource.toDataSource(SONG), player().getDataSource());
  }

  @Test
  public void theButtonsDriveThePlayer() {
    typeSource(SONG);
    screen.START.view.performClick();
    assertEquals(State.STARTED, player().getState());
    screen.PAUSE.view.performClick();
    assertEquals(State.PAUSED, player().getState());
    screen.RESUME.view.performClick();
    assertEquals(State.STARTED, player().getState());
    screen.STOP.view.performClick();
    assertEquals(State.STOPPED, player().getState());
  }

  @Test
  public void movingTheSliderSetsTheVolume() {
    SeekBar slider = screen.Slider1.view;
    // x lies 30% along the track between the paddings: with width 200 and paddings of 10, x = 10 +
    // 0.3 × 180 = 64. The test expects this to give progress 30, so a 0 to 100 range.
    float x = slider.getPaddingLeft() + 0.3f * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
    long now = SystemClock.uptimeMillis();
    // Down and up at the same point, at mid-height, make a tap without a drag.
    slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, slider.getHeight() / 2f, 0));
    assertEquals(30, slider.getProgress());
    // Volume is expected to be progress over 100, so 30 gives 0.3 within 0.001; only the left
    // channel is read.
    assertEquals(0.3f, player().getLeftVolume(), 0.001f);
  }

  @Test
  public void aPlayerErrorOpensError() {
    typeSource("https://media.example/missing.mp3");
    screen.START.view.performClick();
    Intent started = shadowOf(screen).getNextStartedActivity();
    assertEquals(ERROR.class.getName(), started.getComponent().getClassName());
    // Robolectric's MediaPlayer fails on a source it doesn't know, with this message
    assertTrue(started.getStringExtra(Form.START_VALUE).startsWith("Don't know what to do with dataSource"));
  }
}
