// Stand-in for the AdMob banner ad component (ad services are not rebuilt here): see AdComponent.
package com.google.appinventor.components.runtime;

public class AdmobBanner extends AdComponent {
  private String adUnitId = "";

  public AdmobBanner(Form form) {
    super(form);
  }

  public void AdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    load("AdLoaded", adUnitId);
  }
}
