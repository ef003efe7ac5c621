// Stand-in for the AdMob rewarded video ad component (ad services are not rebuilt here): see AdComponent.
package com.google.appinventor.components.runtime;

public class AdmobRewardedVideo extends AdComponent {
  private String adUnitId = "";

  public AdmobRewardedVideo(Form form) {
    super(form);
  }

  public void AdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    load("AdLoaded", adUnitId);
  }

  public void ShowAd() {
    show(null);
  }
}
