// Stand-in for the StartApp interstitial ad component (ad services are not rebuilt here): see AdComponent.
package com.google.appinventor.components.runtime;

public class KodularStartAppInterstitial extends AdComponent {
  private String appId = "";

  public KodularStartAppInterstitial(Form form) {
    super(form);
  }

  public void AppId(String appId) {
    this.appId = appId;
  }

  public void LoadAd() {
    load("OnReceiveAd", appId);
  }

  public void ShowInterstitialAd() {
    show("AdFailedToShow");
  }
}
