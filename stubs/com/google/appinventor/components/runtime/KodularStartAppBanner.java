// Stand-in for the StartApp banner ad component (ad services are not rebuilt here): see AdComponent.
package com.google.appinventor.components.runtime;

public class KodularStartAppBanner extends AdComponent {
  private String appId = "";

  public KodularStartAppBanner(Form form) {
    super(form);
  }

  public void AppId(String appId) {
    this.appId = appId;
  }

  public void LoadAd() {
    load("AdLoaded", appId);
  }
}
