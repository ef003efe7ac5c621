// Stand-in for the component library's Form (the library the screens were compiled against is not served).
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import java.io.IOException;
import java.io.InputStream;

/**
 * A screen: an Activity that holds its components one under another and handles their events
 * and its own. Created, it becomes the active screen, builds itself () and raises
 * Initialize.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  /** The Intent extra that carries a screen's start value. */
  public static final String START_VALUE = "startValue";
  private static Form activeForm;

  private LinearLayout layout;
  // Designer properties that Android has nothing to do with here; the screen keeps their values.
  private int accentColor;
  private String appId;
  private String appName;
  private String closeScreenAnimation;
  private boolean highQuality;
  private int minSdk;
  private String openScreenAnimation;
  private String receiveSharedText;
  private boolean showOptionsMenu;
  private String sizing;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  /** Creates the screen's components, binds its handlers and applies its designer properties. */
  public abstract void $define();

  void addView(View view) {
    layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Back raises BackPressed; the screen closes as usual only when no handler took it. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /** Runs the component's own Initialize, for a component that has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      Invoke.call(component.getClass().getMethod("Initialize"), component, new Object[0]);
    } catch (NoSuchMethodException e) {
      // nothing to initialise
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** Starts the screen of that name in this app, handing it the start value. */
  public void openScreen(String screenName, Object startValue) {
    Intent intent = new Intent().setClassName(this, getPackageName() + "." + screenName);
    startActivity(intent.putExtra(START_VALUE, String.valueOf(startValue)));
  }

  /** The start value this screen was opened with, or "" when it had none. */
  public String getStartValue() {
    String startValue = getIntent().getStringExtra(START_VALUE);
    return startValue == null ? "" : startValue;
  }

  public void AccentColor(int argb) {
    accentColor = argb;
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment) {
    layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  public void AppId(String id) {
    appId = id;
  }

  public void AppName(String name) {
    appName = name;
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  /** Shows the named asset behind the components. */
  public void BackgroundImage(String assetName) {
    try (InputStream image = getAssets().open(assetName)) {
      layout.setBackground(Drawable.createFromStream(image, assetName));
    } catch (IOException e) {
      throw new YailRuntimeError("Unable to load the background image " + assetName, "Setting Property");
    }
  }

  public void CloseScreenAnimation(String animation) {
    closeScreenAnimation = animation;
  }

  public void HighQuality(boolean high) {
    highQuality = high;
  }

  public void KeepScreenOn(boolean on) {
    int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    getWindow().setFlags(on ? flag : 0, flag);
  }

  public void MinSdk(int sdk) {
    minSdk = sdk;
  }

  public void OpenScreenAnimation(String animation) {
    openScreenAnimation = animation;
  }

  /** The title bar's colour. */
  public void PrimaryColor(int argb) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(new ColorDrawable(argb));
    }
  }

  /** The status bar's colour. */
  public void PrimaryColorDark(int argb) {
    getWindow().setStatusBarColor(argb);
  }

  public void ReceiveSharedText(String mode) {
    receiveSharedText = mode;
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation(orientation.equals("portrait") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : orientation.equals("landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowOptionsMenu(boolean show) {
    showOptionsMenu = show;
  }

  public void ShowStatusBar(boolean show) {
    int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
    getWindow().setFlags(show ? 0 : flag, flag);
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      if (visible) {
        actionBar.show();
      } else {
        actionBar.hide();
      }
    }
  }
}
