// Stand-in for the component library's Slider (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.widget.SeekBar;

/** A thumb on a track from MinValue to MaxValue; the user moving it raises PositionChanged. */
public class Slider extends AndroidViewComponent<SeekBar> {
  private float minValue = 0;
  private float maxValue = 100;
  private float thumbPosition = 50;

  public Slider(Form container) {
    super(container, new SeekBar(container));
    view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          thumbPosition = minValue + progress;
          EventDispatcher.dispatchEvent(Slider.this, "PositionChanged", (double) thumbPosition);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });
    showThumb();
  }

  public void MinValue(float value) {
    minValue = value;
    showThumb();
  }

  public void MaxValue(float value) {
    maxValue = value;
    showThumb();
  }

  public void ThumbPosition(float position) {
    thumbPosition = position;
    showThumb();
  }

  private void showThumb() {
    view.setMax(Math.round(maxValue - minValue));
    view.setProgress(Math.round(thumbPosition - minValue));
  }
}
