/*
 * Builds and runs one App Inventor screen on the Kawa Scheme runtime. The screen is a form with a
 * single label, a handler that sets the label text from the start value on Initialize, and a
 * handler that closes the screen on BackPressed. The constructor wraps each Scheme-callable method
 * in a ModuleMethod whose selector ERRORFrame maps back to this class. run(CallContext) records
 * properties, handlers, events and components: in REPL mode it applies them at once through
 * runtime, otherwise it queues them in four pending lists. $define then drains those lists in a
 * fixed order, and later event dispatch resolves handlers by symbol in the form environment filled
 * along the way.
 */
package io.zaldatec.davidfeher42.TTMC;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The form class for a screen of a Kawa-based App Inventor application
 */
public class ERROR extends Form implements Runnable {
  /**
   * Set to this instance in $define once the body has run; run(CallContext) first resets it to
   * null.
   */
  public static ERROR ERROR;
  public Boolean $Stdebug$Mnform$St;
  /**
   * These four thunks are static but every constructor call reassigns them, so they refer to the
   * frame of the most recently built form. run(CallContext) hands them either to runtime or to the
   * pending lists.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod label1ReplThunk = null;
  static ModuleMethod label1Thunk = null;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Maps symbols to the form itself, its components and its handler procedures, and dispatchEvent
   * and lookupHandler resolve names here. It is null until run(CallContext) creates it, and
   * lookupInFormEnvironment treats null the same as an unbound name.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds global variable values, filled in $define by calling each pending thunk after all
   * components exist.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * The four pending lists start empty in run(CallContext) and grow by prepending, so each is
   * newest-first until $define reverses or walks it. Events holds (component . event) pairs;
   * components holds (container, type, name, init thunk) lists; global vars holds (name, thunk)
   * lists; do-after-creation holds thunks or promises.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Symbols naming the Scheme-visible procedures; the constructor passes each one to a
   * ModuleMethod.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  /**
   * Each is a ModuleMethod bound to the shared ERRORFrame, with a selector that ERRORFrame's
   * switch statements map back to the Java method of the same name.
   */
  public final ModuleMethod get$Mnsimple$Mnname, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment, lookup$Mnin$Mnform$Mnenvironment,
      is$Mnbound$Mnin$Mnform$Mnenvironment, add$Mnto$Mnglobal$Mnvar$Mnenvironment, add$Mnto$Mnevents, add$Mnto$Mncomponents, add$Mnto$Mnglobal$Mnvars,
      add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror, process$Mnexception, dispatchEvent, dispatchGenericEvent, lookup$Mnhandler,
      $define, ERROR$BackPressed, ERROR$Initialize;
  static final SimpleSymbol getSimpleNameSymbol;
  static final FString labelTypeNameText;
  static final IntNum textColorValue;
  static final SimpleSymbol textColorSymbol;
  static final SimpleSymbol widthSymbol;
  static final IntNum fillParentValue;
  static final SimpleSymbol heightSymbol;
  static final IntNum fontTypefaceValue;
  static final SimpleSymbol fontTypefaceSymbol;
  static final IntNum fontSizeValue;
  static final SimpleSymbol fontSizeSymbol;
  static final SimpleSymbol fontBoldSymbol;
  /**
   * $define assigns this through SlotSet using the component name symbol Label1, so the field name
   * must stay equal to that symbol's text.
   */
  public Label Label1;
  static final FString labelClassNameText;
  static final SimpleSymbol initializeEventSymbol;
  static final SimpleSymbol initializeMethodSymbol;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol label1Symbol;
  static final SimpleSymbol backPressedEventSymbol;
  static final SimpleSymbol backPressedMethodSymbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol sizingSymbol;
  static final SimpleSymbol showStatusBarSymbol;
  static final SimpleSymbol showOptionsMenuSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final SimpleSymbol receiveSharedTextSymbol;
  static final IntNum primaryColorDarkValue;
  static final SimpleSymbol primaryColorDarkSymbol;
  static final IntNum primaryColorValue;
  static final SimpleSymbol primaryColorSymbol;
  static final SimpleSymbol openScreenAnimationSymbol;
  static final IntNum minSdkValue;
  static final SimpleSymbol minSdkSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol keepScreenOnSymbol;
  static final SimpleSymbol closeScreenAnimationSymbol;
  static final IntNum backgroundColorValue;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol textTypeSymbol;
  static final SimpleSymbol appIdSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum accentColorValue;
  static final SimpleSymbol accentColorSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol errorSymbol;

  static {
    // readResolve returns the interned symbol for each name, so each field is the same Symbol
    // instance any other code obtains for that name.
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      labelTypeNameText = new FString("com.google.appinventor.components.runtime.Label");
      // A two-word IntNum with a zero high word holds the low word as an unsigned 32-bit value;
      // for example, the {-1, 0} pair used for the accent color is 4294967295, not -1.
      textColorValue = IntNum.make(new int[] {-834762, 0x0});
      textColorSymbol = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      fillParentValue = IntNum.make(-2);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      fontTypefaceValue = IntNum.make(3);
      fontTypefaceSymbol = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
      fontSizeValue = IntNum.make(20);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      labelClassNameText = new FString("com.google.appinventor.components.runtime.Label");
      initializeEventSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      initializeMethodSymbol = (SimpleSymbol) new SimpleSymbol("ERROR$Initialize").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      backPressedEventSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      backPressedMethodSymbol = (SimpleSymbol) new SimpleSymbol("ERROR$BackPressed").readResolve();
      titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      sizingSymbol = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      primaryColorDarkValue = IntNum.make(new int[] {-16777216, 0x0});
      primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      primaryColorValue = IntNum.make(new int[] {-12303292, 0x0});
      primaryColorSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      openScreenAnimationSymbol = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      minSdkValue = IntNum.make(23);
      minSdkSymbol = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
      booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      keepScreenOnSymbol = (SimpleSymbol) new SimpleSymbol("KeepScreenOn").readResolve();
      closeScreenAnimationSymbol = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
      backgroundColorValue = IntNum.make(new int[] {-16777216, 0x0});
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      accentColorValue = IntNum.make(new int[] {-1, 0x0});
      accentColorSymbol = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      errorSymbol = (SimpleSymbol) new SimpleSymbol("ERROR").readResolve();
    } catch (Throwable e) {
      // Any failure while building these constants escapes class initialisation unchecked.
      throw rethrow(e);
    }
  }

  /**
   * Runs the screen body. It resets the form state, then handles each setting in one of two ways
   * depending on the flag runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. If the flag is anything but
   * Boolean.FALSE, the setting is applied through runtime right away; otherwise it is stored for
   * $define to apply later.
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol, giving ERROR and ERROR-global-vars.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(errorSymbol));
    FString globalVarsName = strings.stringAppend(new Object[] {misc.symbol$To$String(errorSymbol), "-global-vars"});
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    ERROR = null;
    form$Mnname$Mnsymbol = errorSymbol;
    // Clearing the pending lists makes each run of this body start from empty instead of adding to
    // entries from an earlier run.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(errorSymbol, accentColorSymbol, accentColorValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, appIdSymbol, "APP_ID_PLACEHOLDER", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, appNameSymbol, "TTMC", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, backgroundColorSymbol, backgroundColorValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, closeScreenAnimationSymbol, "zoom", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, keepScreenOnSymbol, Boolean.TRUE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, minSdkSymbol, minSdkValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, openScreenAnimationSymbol, "zoom", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, primaryColorSymbol, primaryColorValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, sizingSymbol, "Fixed", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(errorSymbol, titleSymbol, "ERROR", textTypeSymbol);
      // Only the last setter's result, TitleVisible's, is written to the context's consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(errorSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol), $result);
    } else {
      // Outside REPL mode, the same seventeen settings wait in formProperties, wrapped in a
      // Promise that $define forces only after components and globals exist.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the BackPressed handler procedure under ERROR$BackPressed. In REPL mode it goes into
      // the current form's environment through runtime; otherwise it goes into this form's own
      // environment.
      runtime.addToCurrentFormEnvironment(backPressedMethodSymbol, ERROR$BackPressed);
    } else {
      addToFormEnvironment(backPressedMethodSymbol, ERROR$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Registration names both the component and the event; outside REPL mode the pair waits in
      // events$Mnto$Mnregister until $define registers it.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ERROR", "BackPressed");
    } else {
      addToEvents(errorSymbol, backPressedEventSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(initializeMethodSymbol, ERROR$Initialize);
    } else {
      addToFormEnvironment(initializeMethodSymbol, ERROR$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ERROR", "Initialize");
    } else {
      addToEvents(errorSymbol, initializeEventSymbol);
    }
    // Label1 stays null until the label is created, either right away by runtime in REPL mode or
    // later in $define.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the label is created now with label1ReplThunk as its property thunk;
      // otherwise a creation entry carrying label1Thunk is queued for $define.
      Values.writeValues(runtime.addComponentWithinRepl(errorSymbol, labelClassNameText, label1Symbol, label1ReplThunk), $result);
    } else {
      addToComponents(errorSymbol, labelTypeNameText, label1Symbol, label1Thunk);
    }
    runtime.initRuntime();
  }

  /**
   * Applies the screen's seventeen design properties to the form named ERROR, each coerced to the
   * type symbol given as the last argument; the return value is that of the last setter,
   * TitleVisible.
   */
  static Object formProperties() {
    // AccentColor:
    runtime.setAndCoerceProperty$Ex(errorSymbol, accentColorSymbol, accentColorValue, numberTypeSymbol);
    // AppId:
    runtime.setAndCoerceProperty$Ex(errorSymbol, appIdSymbol, "APP_ID_PLACEHOLDER", textTypeSymbol);
    // AppName:
    runtime.setAndCoerceProperty$Ex(errorSymbol, appNameSymbol, "TTMC", textTypeSymbol);
    // BackgroundColor:
    runtime.setAndCoerceProperty$Ex(errorSymbol, backgroundColorSymbol, backgroundColorValue, numberTypeSymbol);
    // CloseScreenAnimation:
    runtime.setAndCoerceProperty$Ex(errorSymbol, closeScreenAnimationSymbol, "zoom", textTypeSymbol);
    // KeepScreenOn:
    runtime.setAndCoerceProperty$Ex(errorSymbol, keepScreenOnSymbol, Boolean.TRUE, booleanTypeSymbol);
    // MinSdk:
    runtime.setAndCoerceProperty$Ex(errorSymbol, minSdkSymbol, minSdkValue, numberTypeSymbol);
    // OpenScreenAnimation:
    runtime.setAndCoerceProperty$Ex(errorSymbol, openScreenAnimationSymbol, "zoom", textTypeSymbol);
    // PrimaryColor:
    runtime.setAndCoerceProperty$Ex(errorSymbol, primaryColorSymbol, primaryColorValue, numberTypeSymbol);
    // PrimaryColorDark:
    runtime.setAndCoerceProperty$Ex(errorSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberTypeSymbol);
    // ReceiveSharedText:
    runtime.setAndCoerceProperty$Ex(errorSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
    // ScreenOrientation:
    runtime.setAndCoerceProperty$Ex(errorSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
    // ShowOptionsMenu:
    runtime.setAndCoerceProperty$Ex(errorSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanTypeSymbol);
    // ShowStatusBar:
    runtime.setAndCoerceProperty$Ex(errorSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
    // Sizing:
    runtime.setAndCoerceProperty$Ex(errorSymbol, sizingSymbol, "Fixed", textTypeSymbol);
    // Title:
    runtime.setAndCoerceProperty$Ex(errorSymbol, titleSymbol, "ERROR", textTypeSymbol);
    // TitleVisible:
    return runtime.setAndCoerceProperty$Ex(errorSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  /**
   * Runs when BackPressed reaches the form, found through the ERROR$BackPressed binding and
   * selector 20; it returns whatever the close-screen primitive returns.
   */
  public Object ERROR$BackPressed() throws Throwable {
    runtime.setThisForm();
    // Close screen:
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * Initialize handler: the label text becomes whatever the get-start-value primitive returns,
   * coerced to text.
   */
  public Object ERROR$Initialize() throws Throwable {
    runtime.setThisForm();
    // Set Label1.Text to the start value
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), textTypeSymbol);
  }

  /**
   * Property thunk used when the label is created in REPL mode (selector 22); it sets the same
   * seven values as label1Properties.
   */
  static Object label1ReplProperties() {
    // FontBold:
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    // FontSize:
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
    // FontTypeface:
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontTypefaceSymbol, fontTypefaceValue, numberTypeSymbol);
    // Height:
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, fillParentValue, numberTypeSymbol);
    // Width:
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentValue, numberTypeSymbol);
    // Text:
    runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Loading...", textTypeSymbol);
    // TextColor:
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  /**
   * This is applied by $define after all components exist. Height and Width share the
   * fillParentValue constant.
   */
  static Object label1Properties() {
    // FontBold:
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    // FontSize:
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
    // FontTypeface:
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontTypefaceSymbol, fontTypefaceValue, numberTypeSymbol);
    // Height:
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, fillParentValue, numberTypeSymbol);
    // Width:
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentValue, numberTypeSymbol);
    // Text:
    runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Loading...", textTypeSymbol);
    // TextColor:
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  /**
   * Class name without its package, used by dispatchGenericEvent to build any$ handler names; a
   * null object throws NullPointerException.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {}

  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name,
                                                          form$Mnenvironment, value}));
    form$Mnenvironment.put(name, value);
  }

  /**
   * Returns default$Mnvalue both when the environment has not been created yet and when name is
   * unbound, so callers cannot tell these cases apart from a real binding to that same value.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    if (form$Mnenvironment == null) {
      return default$Mnvalue;
    }
    return form$Mnenvironment.isBound(name) ?
        form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Boolean.FALSE serves as the not-found marker that dispatchGenericEvent tests for.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for a null environment, so it must only
   * run after run(CallContext) has created one.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name,
                                                          global$Mnvar$Mnenvironment, value}));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * $define reads each entry back by position: car is the container name, cadr the type, caddr the
   * component name, and cadddr the init thunk, where Boolean.FALSE means no thunk.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces these in the order they were added, after components and global variables
   * exist.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is sent as null rather than as the text null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message by fetching the exception's getMessage part and applying it. It then raises
   * an alert whose title is the YAIL error type, or Runtime Error for any other exception, with
   * End Application as the final argument.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable e) {
      // Anything thrown while reporting the error propagates unchecked.
      throw rethrow(e);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      // The handler runs only for the exact object bound under that name; an equal-named object
      // that is not the same instance is turned away.
      if (!(lookupInFormEnvironment(componentSymbol) == component)) {
        return false;
      }
      // Returns Boolean.FALSE when no handler is bound under the full event name.
      Object eventClosure = lookupHandler(componentName, eventName);
      try {
        // The event arguments are turned into a Scheme list and passed as the handler's
        // parameters.
        Scheme.apply.apply2(eventClosure, LList.makeList(args, 0));
        return true;
      } catch (PermissionException e) {
        e.printStackTrace();
        boolean isForm = this == component;
        // Only the form's own PermissionNeeded event goes to the alert. Every other permission
        // failure goes to PermissionDenied along with the missing permission.
        if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
        return false;
      } catch (Throwable e) {
        // Any other failure is logged and shown through processException, and the event still
        // counts as not handled.
        androidLogForm(e.getMessage());
        e.printStackTrace();
        processException(e);
        return false;
      }
    }
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Generic handlers are named any$ plus the class name, a $ and the event name; for example, a
    // Label component with event Click gives the symbol any$Label$Click.
    SimpleSymbol handlerName = misc.string$To$Symbol(strings.stringAppend(new Object[] {"any$", getSimpleName(component), "$", eventName}));
    Object handler = lookupInFormEnvironment(handlerName);
    // If no generic handler is bound, the event is ignored; nothing is unregistered and nothing is
    // returned.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component first, then notAlreadyHandled as a Scheme boolean,
        // then the event arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        boolean isForm = this == component;
        if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable e) {
        // Failures are handled as in dispatchEvent, except that there is no result to report.
        androidLogForm(e.getMessage());
        e.printStackTrace();
        processException(e);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Null names are passed on as null; the full event name becomes a symbol that is resolved in
    // the form environment, defaulting to Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Exceptions from the body raise an alert but do not stop the rest of $define.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      ERROR = this;
      // The form must be bound under ERROR before components are created, because each component's
      // container name is looked up here to find its parent; Label1's container is ERROR.
      addToFormEnvironment(errorSymbol, this);
      // Registers every queued (component . event) pair for delegation to this form; null names
      // are passed on as null.
      for (Object comp = events$Mnto$Mnregister; comp != LList.Empty; comp = ((Pair) comp).getCdr()) {
        Object componentAndEvent = ((Pair) comp).getCar();
        Object componentName = lists.car.apply1(componentAndEvent);
        Object eventName = lists.cdr.apply1(componentAndEvent);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing restores the order in which addToComponents was called; this reversed list
        // drives the three component loops below.
        LList reverseComponentsInCreationOrder = lists.reverse(components$Mnto$Mncreate);
        // Added before the globals list is reversed, so *the-null-value* is created after any
        // globals queued earlier; its thunk returns null.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        for (Object component = reverseComponentsInCreationOrder; component != LList.Empty; component = ((Pair) component).getCdr()) {
          Object componentVal = ((Pair) component).getCar();
          Object componentName = lists.caddr.apply1(componentVal);
          lists.cadddr.apply1(componentVal);
          Object componentType = lists.cadr.apply1(componentVal);
          Object container$Mnname = lists.car.apply1(componentVal);
          // Creates an instance of the component's type, passing the already-created container
          // looked up by its name.
          Object componentObject = Invoke.make.apply2(componentType, lookupInFormEnvironment((Symbol) container$Mnname));
          // Stores the object both in the Java field named after the component and in the form
          // environment, so SlotGet below and dispatchEvent can both reach it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        for (Object vars = lists.reverse(global$Mnvars$Mnto$Mncreate); vars != LList.Empty; vars = ((Pair) vars).getCdr()) {
          Object globalVarVal = ((Pair) vars).getCar();
          Object globalVarName = lists.car.apply1(globalVarVal);
          Object global$Mnvalue = lists.cadr.apply1(globalVarVal);
          // Each global's value is computed now by calling its thunk, after every component
          // exists.
          addToGlobalVarEnvironment((Symbol) globalVarName, Scheme.applyToArgs.apply1(global$Mnvalue));
        }
        for (Object call$Mndo$Mnafter$Mncreation = lists.reverse(form$Mndo$Mnafter$Mncreation); call$Mndo$Mnafter$Mncreation != LList.Empty; call$Mndo$Mnafter$Mncreation = ((Pair) call$Mndo$Mnafter$Mncreation).getCdr()) {
          Object thunk = ((Pair) call$Mndo$Mnafter$Mncreation).getCar();
          // Forcing runs deferred work, such as the formProperties promise queued outside REPL
          // mode.
          misc.force(thunk);
        }
        for (Object lst = reverseComponentsInCreationOrder; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentVal = ((Pair) lst).getCar();
          lists.caddr.apply1(componentVal);
          Object componentInit$Mnthunk = lists.cadddr.apply1(componentVal);
          // Boolean.FALSE marks a component without a property thunk; for Label1 the thunk is
          // label1Thunk, selector 23.
          if (componentInit$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(componentInit$Mnthunk);
          }
        }
        for (Object register$Mncomponents = reverseComponentsInCreationOrder; register$Mncomponents != LList.Empty; register$Mncomponents = ((Pair) register$Mncomponents).getCdr()) {
          Object componentVal = ((Pair) register$Mncomponents).getCar();
          Object componentName = lists.caddr.apply1(componentVal);
          lists.cadddr.apply1(componentVal);
          // Initialize is called only after every component has been created and given its
          // properties.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError ex) {
        // Only YAIL runtime errors become an alert here; any other throwable leaves $define
        // through the outer rethrow.
        processException(ex);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Joins the names of the given symbols into one interned symbol; for example, the symbols ab and
   * cd give abcd. Any element that is not a Symbol causes a ClassCastException, which is rethrown.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) {
    try {
      LList symbols$Plargs = LList.makeList(symbols, 0);
      LList names = LList.Empty;
      // Collect the symbol names in reverse order
      for (Object rest = symbols$Plargs; rest != LList.Empty; ) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      // reverseInPlace restores the original order before string-append joins the names.
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Thunk behind the *the-null-value* global created in $define.
   */
  static Object nullValue() { return null; }
  
  /**
   * Each ModuleMethod needs the frame, whose mainForm back-pointer lets ERRORFrame call this
   * instance; the selector numbers used here must match ERRORFrame's switch cases.
   */
  public ERROR() {
    ModuleInfo.register(this);
    ERRORFrame frame;
    (frame = new ERRORFrame()).mainForm = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime451561795162548733.scm:615");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 18, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    ERROR$BackPressed = new ModuleMethod(frame, 20, backPressedMethodSymbol, 0);
    ERROR$Initialize = new ModuleMethod(frame, 21, initializeMethodSymbol, 0);
    label1ReplThunk = new ModuleMethod(frame, 22, null, 0);
    label1Thunk = new ModuleMethod(frame, 23, null, 0);
  }
  
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try {
      run($ctx);
      $ex = null;
    } catch (Throwable e) {
      $ex = e;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable, checked or not, is thrown unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
