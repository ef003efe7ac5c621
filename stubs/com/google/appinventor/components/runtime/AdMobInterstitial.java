// Stand-in for the AdMob interstitial ad component (ad services are not rebuilt here): see AdComponent.
package com.google.appinventor.components.runtime;

public class AdMobInterstitial extends AdComponent {
  private String adUnitId = "";

  public AdMobInterstitial(Form form) {
    super(form);
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    load("AdLoaded", adUnitId);
  }

  public void ShowInterstitialAd() {
    show("AdFailedToShow");
  }
}
