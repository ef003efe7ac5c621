// Stand-in for the media player component (a whole player library, not served): it hands the
// work to Android's MediaPlayer, and any failure of the MediaPlayer raises OnPlayerError with its
// message.
package com.google.appinventor.components.runtime;

import android.media.MediaPlayer;

public class KodularExoPlayer extends AndroidNonvisibleComponent {
  public final MediaPlayer player = new MediaPlayer();
  private String source = "";
  private float volume = 1;

  public KodularExoPlayer(Form form) {
    super(form);
    player.setOnErrorListener((mediaPlayer, what, extra) -> {
      playerError("MediaPlayer error " + what + " (" + extra + ")");
      return true;
    });
  }

  public void Source(String source) {
    this.source = source;
  }

  /** 0 to 100. */
  public void Volume(int volume) {
    this.volume = volume / 100f;
    player.setVolume(this.volume, this.volume);
  }

  /** Plays the source from its start. */
  public void Play() {
    attempt(() -> {
      player.reset();
      player.setDataSource(source);
      player.prepare();
      player.setVolume(volume, volume);
      player.start();
    });
  }

  public void Pause() {
    attempt(player::pause);
  }

  public void Resume() {
    attempt(player::start);
  }

  public void Stop() {
    attempt(player::stop);
  }

  private interface PlayerAction {
    void run() throws Exception;
  }

  private void attempt(PlayerAction action) {
    try {
      action.run();
    } catch (Exception e) {
      playerError(e.getMessage());
    }
  }

  private void playerError(String message) {
    EventDispatcher.dispatchEvent(this, "OnPlayerError", message);
  }
}
