// Stand-in for the AdColony interstitial ad component (ad services are not rebuilt here): see AdComponent.
package com.google.appinventor.components.runtime;

public class KodularAdColonyInterstitialAd extends AdComponent {
  private String appId = "";
  private String zoneId = "";

  public KodularAdColonyInterstitialAd(Form form) {
    super(form);
  }

  public void AppID(String appId) {
    this.appId = appId;
  }

  public void ZoneID(String zoneId) {
    this.zoneId = zoneId;
  }

  public void LoadAd() {
    load("AdLoaded", "zone " + zoneId + " of app " + appId);
  }

  public void ShowAd() {
    show("Error");
  }
}
