// Stand-in base for the ad components (ad services are not rebuilt here). No ad network is
// reachable, so by default loading an ad fails with AdFailedToLoad. The one switch `fill`, set
// only by a test's or the start example's own call, makes every ad load; showing a loaded ad then
// counts it as shown.
package com.google.appinventor.components.runtime;

public abstract class AdComponent extends AndroidNonvisibleComponent {
  /** The ad network's answer for every ad component: false, no ad to fill the request. */
  public static boolean fill;
  /** The error code of a request that reached no ad network. */
  static final int NETWORK_ERROR = 2;

  /** How many loaded ads this component has shown. */
  public int shown;
  private boolean loaded;

  AdComponent(Form form) {
    super(form);
  }

  /** Requests an ad for the unit or app named adId; the answer raises loadedEvent or AdFailedToLoad. */
  void load(String loadedEvent, String adId) {
    loaded = fill;
    if (loaded) {
      EventDispatcher.dispatchEvent(this, loadedEvent);
    } else {
      EventDispatcher.dispatchEvent(this, "AdFailedToLoad", NETWORK_ERROR, "No ad network reachable for " + adId);
    }
  }

  /** Shows the loaded ad; with none loaded, raises failureEvent where the component has one. */
  void show(String failureEvent) {
    if (loaded) {
      loaded = false;
      shown++;
    } else if (failureEvent != null) {
      EventDispatcher.dispatchEvent(this, failureEvent, "No ad loaded to show");
    }
  }
}
