/*
 * Sets up one screen whose six buttons each ask an ad component to load an ad. Handlers show
 * interstitial and rewarded ads once they load, and every failure event opens a screen named ERROR
 * with the failure text as its start value. Setup has two phases: run records component
 * descriptors, handler bindings, event registrations and deferred property thunks, or applies them
 * directly when the runtime's REPL flag is set. $define then creates components by reflection in
 * declaration order, sets globals, forces deferred work, runs init thunks and initializes each
 * component. Afterwards dispatchEvent finds handlers in the form environment by component and
 * event name.
 */
package io.zaldatec.davidfeher42.TTMC;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.AdmobRewardedVideo;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularAdColonyInterstitialAd;
import com.google.appinventor.components.runtime.KodularStartAppBanner;
import com.google.appinventor.components.runtime.KodularStartAppInterstitial;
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
import gnu.lists.PairWithPosition;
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

/**
 * The top level class for an app written in Kawa Scheme.
 **/
public class AdTest extends Form implements Runnable {
    /**
     * Holds the live form instance. run clears it to null, and $define sets it to this only after
     * run returns, so any code that reads it while run is executing sees null.
     */
    public static AdTest AdTest;
    /**
     * These static thunk slots are assigned in the constructor, not here, so run must only execute
     * after an instance has been constructed. Each new instance overwrites them with methods bound
     * to its own frame. When the REPL flag is set, the Repl variants go to the runtime directly;
     * otherwise the Add variants are queued for $define.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod initButton5AddThunk = null;
    static ModuleMethod initButton6ReplThunk = null;
    static ModuleMethod initButton6AddThunk = null;
    static ModuleMethod initButton7ReplThunk = null;
    static ModuleMethod initButton7AddThunk = null;
    static ModuleMethod initStartAppBannerReplThunk = null;
    static ModuleMethod initStartAppBannerAddThunk = null;
    static ModuleMethod initAdMobBannerReplThunk = null;
    static ModuleMethod initAdMobBannerAddThunk = null;
    static ModuleMethod initAdMobRewardedVideoReplThunk = null;
    /**
     * run wraps this in a Promise when not in the REPL, and $define forces it after globals are
     * created. Form properties such as Title and Sizing are therefore applied only once every
     * component already exists.
     */
    static ModuleMethod setFormPropertiesThunk = null;
    static ModuleMethod initAdMobRewardedVideoAddThunk = null;
    static ModuleMethod initAdMobInterstitialReplThunk = null;
    static ModuleMethod initAdMobInterstitialAddThunk = null;
    static ModuleMethod initAdColonyInterstitialReplThunk = null;
    static ModuleMethod initAdColonyInterstitialAddThunk = null;
    static ModuleMethod initStartAppInterstitialReplThunk = null;
    static ModuleMethod initStartAppInterstitialAddThunk = null;
    static ModuleMethod initButton1ReplThunk = null;
    static ModuleMethod initButton1AddThunk = null;
    static ModuleMethod initButton2ReplThunk = null;
    static ModuleMethod initButton2AddThunk = null;
    static ModuleMethod initButton4ReplThunk = null;
    static ModuleMethod initButton4AddThunk = null;
    static ModuleMethod initButton5ReplThunk = null;
    /**
     * Every symbol is created through readResolve, so the field holds the canonical interned
     * instance. A symbol built here is then the same object as one built from the same name
     * elsewhere, such as by string$To$Symbol in dispatchEvent, and environment lookups between the
     * two agree.
     */
    static final SimpleSymbol symAny;
    static final SimpleSymbol symLookupHandler;
    static final SimpleSymbol symDispatchGenericEvent;
    static final SimpleSymbol symDispatchEvent;
    static final SimpleSymbol symSendError;
    static final SimpleSymbol symAddToFormDoAfterCreation;
    static final SimpleSymbol symAddToGlobalVars;
    static final SimpleSymbol symAddToComponents;
    static final SimpleSymbol symAddToEvents;
    static final SimpleSymbol symAddToGlobalVarEnvironment;
    static final SimpleSymbol symIsBoundInFormEnvironment;
    static final SimpleSymbol symLookupInFormEnvironment;
    static final SimpleSymbol symAddToFormEnvironment;
    static final SimpleSymbol symAndroidLogForm;
    static final SimpleSymbol symGetSimpleName;
    static final SimpleSymbol symStartAppInterstitialAdFailedToShow;
    static final SimpleSymbol symText;
    /**
     * Each position-tagged list is passed to callYailPrimitive as its argument type list. The
     * two-element (text any) lists describe the screen name and start value for opening another
     * screen. The three-element (text text text) lists describe the three pieces handed to join.
     */
    static final PairWithPosition startAppInterstitialFailedToShowLocation;
    static final SimpleSymbol symStartAppInterstitialOnFailedToReceiveAd;
    static final PairWithPosition startAppInterstitialOnFailedToReceiveLocation;
    static final SimpleSymbol symStartAppInterstitialAdFailedToLoad;
    static final PairWithPosition startAppInterstitialFailedToLoadLocation;
    static final PairWithPosition startAppInterstitialFailedToLoadJoinLocation;
    static final SimpleSymbol symOnReceiveAd;
    static final SimpleSymbol symStartAppInterstitialOnReceiveAd;
    /**
     * These fully qualified class names go to addToComponents or addComponentWithinRepl. $define
     * passes the queued name to Invoke.make, so the text must name a loadable component class
     * whose constructor accepts the container.
     */
    static final FString startAppInterstitialAddClassName;
    static final FString startAppInterstitialReplClassName;
    static final SimpleSymbol symError;
    static final SimpleSymbol symAdColonyInterstitialError;
    static final PairWithPosition adColonyInterstitialErrorLocation;
    /**
     * The parameter-name symbols $error, $message, $errorCode and $errorMessage serve only to
     * build the Unbound Variable error text in the event handlers.
     */
    static final SimpleSymbol symErrorVar;
    static final SimpleSymbol symAdColonyInterstitialAdFailedToLoad;
    static final PairWithPosition adColonyInterstitialFailedToLoadLocation;
    static final PairWithPosition adColonyInterstitialFailedToLoadJoinLocation;
    static final SimpleSymbol symAdColonyInterstitialAdLoaded;
    static final FString adColonyInterstitialAddClassName;
    static final SimpleSymbol symZoneId;
    static final SimpleSymbol symAppIDProperty;
    static final FString adColonyInterstitialReplClassName;
    static final SimpleSymbol symAdMobInterstitialAdFailedToLoad;
    static final PairWithPosition adMobInterstitialFailedToLoadLocation;
    static final PairWithPosition adMobInterstitialFailedToLoadJoinLocation;
    static final SimpleSymbol symAdFailedToShow;
    static final SimpleSymbol symAdMobInterstitialAdFailedToShow;
    static final PairWithPosition adMobInterstitialFailedToShowLocation;
    static final SimpleSymbol symMessageVar;
    static final SimpleSymbol symAdMobInterstitialAdLoaded;
    static final SimpleSymbol symShowInterstitialAd;
    static final FString adMobInterstitialAddClassName;
    static final SimpleSymbol symAdUnitIDProperty;
    static final FString adMobInterstitialReplClassName;
    static final SimpleSymbol symAdMobRewardedVideoAdFailedToLoad;
    static final PairWithPosition adMobRewardedVideoFailedToLoadLocation;
    static final PairWithPosition adMobRewardedVideoFailedToLoadJoinLocation;
    static final SimpleSymbol symAdLoaded;
    static final SimpleSymbol symAdMobRewardedVideoAdLoaded;
    static final SimpleSymbol symShowAd;
    static final FString adMobRewardedVideoAddClassName;
    static final FString adMobRewardedVideoReplClassName;
    static final SimpleSymbol symAdMobBannerAdFailedToLoad;
    static final PairWithPosition adMobBannerFailedToLoadLocation;
    static final PairWithPosition adMobBannerFailedToLoadJoinLocation;
    static final FString adMobBannerAddClassName;
    static final SimpleSymbol symAdUnitId;
    static final FString adMobBannerReplClassName;
    static final SimpleSymbol symOnFailedToReceiveAd;
    static final SimpleSymbol symStartAppBannerOnFailedToReceiveAd;
    static final PairWithPosition startAppBannerOnFailedToReceiveLocation;
    static final SimpleSymbol symAdFailedToLoad;
    static final SimpleSymbol symStartAppBannerAdFailedToLoad;
    static final PairWithPosition startAppBannerFailedToLoadLocation;
    static final PairWithPosition startAppBannerFailedToLoadJoinLocation;
    static final SimpleSymbol symErrorMessageVar;
    static final SimpleSymbol symErrorCodeVar;
    static final FString startAppBannerAddClassName;
    static final FString startAppBannerReplClassName;
    static final SimpleSymbol symButton7Click;
    static final SimpleSymbol symStartAppInterstitial1;
    static final FString button7AddClassName;
    static final SimpleSymbol symButton7;
    static final FString button7ReplClassName;
    static final SimpleSymbol symButton6Click;
    static final SimpleSymbol symStartAppBanner1;
    static final FString button6AddClassName;
    static final SimpleSymbol symButton6;
    static final FString button6ReplClassName;
    static final SimpleSymbol symButton5Click;
    static final SimpleSymbol symAdColonyInterstitial1;
    static final FString button5AddClassName;
    static final SimpleSymbol symButton5;
    static final FString button5ReplClassName;
    static final SimpleSymbol symButton4Click;
    static final SimpleSymbol symAdMobInterstitial1;
    static final FString button4AddClassName;
    static final SimpleSymbol symButton4;
    static final FString button4ReplClassName;
    static final SimpleSymbol symButton2Click;
    static final SimpleSymbol symAdMobBanner1;
    static final FString button2AddClassName;
    static final SimpleSymbol symButton2;
    static final FString button2ReplClassName;
    static final SimpleSymbol symClick;
    static final SimpleSymbol symButton1Click;
    static final SimpleSymbol symLoadAd;
    static final SimpleSymbol symAdMobRewardedVideo1;
    static final FString button1AddClassName;
    static final SimpleSymbol symTextProperty;
    /**
     * Shared by all six button init thunks: Width is set from widthValue and FontSize from
     * fontSizeValue (20), and both are coerced as numbers.
     */
    static final IntNum widthValue;
    static final SimpleSymbol symWidth;
    static final IntNum fontSizeValue;
    static final SimpleSymbol symFontSize;
    static final SimpleSymbol symFontBold;
    static final SimpleSymbol symButton1;
    static final FString button1ReplClassName;
    static final SimpleSymbol symBackPressed;
    static final SimpleSymbol symAdTestBackPressed;
    static final SimpleSymbol symTitleVisible;
    static final SimpleSymbol symTitle;
    static final SimpleSymbol symSizing;
    static final SimpleSymbol symShowStatusBar;
    static final SimpleSymbol symShowOptionsMenu;
    static final SimpleSymbol symScreenOrientation;
    static final SimpleSymbol symReceiveSharedText;
    static final IntNum primaryColorDarkValue;
    static final SimpleSymbol symPrimaryColorDark;
    static final IntNum primaryColorValue;
    static final SimpleSymbol symPrimaryColor;
    static final SimpleSymbol symOpenScreenAnimation;
    static final IntNum minSdkValue;
    static final SimpleSymbol symMinSdk;
    static final SimpleSymbol symBoolean;
    static final SimpleSymbol symKeepScreenOn;
    static final SimpleSymbol symCloseScreenAnimation;
    static final IntNum backgroundColorValue;
    static final SimpleSymbol symBackgroundColor;
    static final SimpleSymbol symAppName;
    static final SimpleSymbol symAppId;
    static final IntNum alignHorizontalValue;
    static final SimpleSymbol symAlignHorizontal;
    static final SimpleSymbol symNumber;
    static final IntNum accentColorValue;
    static final SimpleSymbol symAccentColor;
    /**
     * Names the one global variable that $define creates. Its value comes from nullValueThunk,
     * whose body returns Java null.
     */
    static final SimpleSymbol symNullValue;
    static final SimpleSymbol symGetMessage;
    static final SimpleSymbol symAdTest;
    public Boolean $Stdebug$Mnform$St;
    /**
     * These component fields stay null until $define creates each component and stores it with
     * SlotSet, which finds the field by the component symbol's name. A field must therefore keep
     * exactly the name of its symbol, for example Button1 for symButton1, and the two have to be
     * renamed together.
     */
    public KodularAdColonyInterstitialAd AdColony_Interstitial1;
    public AdmobBanner AdMob_Banner1;
    public AdMobInterstitial AdMob_Interstitial1;
    public AdmobRewardedVideo AdMob_RewardedVideo1;
    public Button Button1;
    public Button Button2;
    public Button Button4;
    public Button Button5;
    public Button Button6;
    public Button Button7;
    public KodularStartAppBanner StartApp_Banner1;
    public KodularStartAppInterstitial StartApp_Interstitial1;
    /**
     * Queues that run fills when the REPL flag is clear. Each add method conses onto the front, so
     * the lists hold their entries newest first. $define reverses the component, global and
     * do-after-creation queues to restore declaration order, but walks the event queue as is.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to components, handlers and the form itself. run creates it fresh each time, so
     * bindings from an earlier run do not carry over into a new one.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects for the form's own helpers, created in the constructor with distinct
     * indices on one shared frame object.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    /**
     * Each handler field is bound in the form environment under a symbol of the form
     * Component$Event. lookupHandler later finds it under that same name when dispatchEvent
     * receives the event.
     */
    public final ModuleMethod AdTest$BackPressed;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Button2$Click;
    public final ModuleMethod Button4$Click;
    public final ModuleMethod Button5$Click;
    public final ModuleMethod Button6$Click;
    public final ModuleMethod Button7$Click;
    public final ModuleMethod StartApp_Banner1$AdFailedToLoad;
    public final ModuleMethod StartApp_Banner1$OnFailedToReceiveAd;
    public final ModuleMethod AdMob_Banner1$AdFailedToLoad;
    public final ModuleMethod AdMob_RewardedVideo1$AdLoaded;
    public final ModuleMethod AdMob_RewardedVideo1$AdFailedToLoad;
    public final ModuleMethod AdMob_Interstitial1$AdLoaded;
    public final ModuleMethod AdMob_Interstitial1$AdFailedToShow;
    public final ModuleMethod AdMob_Interstitial1$AdFailedToLoad;
    public final ModuleMethod AdColony_Interstitial1$AdLoaded;
    public final ModuleMethod AdColony_Interstitial1$AdFailedToLoad;
    public final ModuleMethod AdColony_Interstitial1$Error;
    public final ModuleMethod StartApp_Interstitial1$OnReceiveAd;
    public final ModuleMethod StartApp_Interstitial1$AdFailedToLoad;
    public final ModuleMethod StartApp_Interstitial1$OnFailedToReceiveAd;
    public final ModuleMethod StartApp_Interstitial1$AdFailedToShow;

    static {
        // A static initializer may not throw checked exceptions, so any failure while building the
        // constants is passed through rethrow, which throws it unchecked.
        try {
            // Source path attached, together with a position number, to each position-tagged type
            // list built below.
            String yailPath = "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/AdTest.yail";
            symAny = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            symDispatchGenericEvent = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            symGetSimpleName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            symStartAppInterstitialAdFailedToShow = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$AdFailedToShow").readResolve();
            symText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Type list (text any) for the open-screen call in
            // StartApp_Interstitial1$AdFailedToShow. The inner pair is the tail of the list and
            // ends in LList.Empty.
            startAppInterstitialFailedToShowLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 798849), yailPath, 798843);
            symStartAppInterstitialOnFailedToReceiveAd = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$OnFailedToReceiveAd").readResolve();
            startAppInterstitialOnFailedToReceiveLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 790657), yailPath, 790651);
            symStartAppInterstitialAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$AdFailedToLoad").readResolve();
            startAppInterstitialFailedToLoadLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 782581), yailPath, 782575);
            // Three nested pairs form the (text text text) type list for joining the error code,
            // the separator and the message in the StartApp_Interstitial1 AdFailedToLoad handler.
            startAppInterstitialFailedToLoadJoinLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symText,
                    PairWithPosition.make(symText, LList.Empty, yailPath, 782558), yailPath, 782553),
                    yailPath, 782547);
            symOnReceiveAd = (SimpleSymbol) new SimpleSymbol("OnReceiveAd").readResolve();
            symStartAppInterstitialOnReceiveAd = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$OnReceiveAd").readResolve();
            // The Add and Repl class names are separate objects holding equal text. run uses one
            // or the other depending on the REPL flag.
            startAppInterstitialAddClassName = new FString("com.google.appinventor.components.runtime.KodularStartAppInterstitial");
            startAppInterstitialReplClassName = new FString("com.google.appinventor.components.runtime.KodularStartAppInterstitial");
            symError = (SimpleSymbol) new SimpleSymbol("Error").readResolve();
            symAdColonyInterstitialError = (SimpleSymbol) new SimpleSymbol("AdColony_Interstitial1$Error").readResolve();
            adColonyInterstitialErrorLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 737402), yailPath, 737396);
            symErrorVar = (SimpleSymbol) new SimpleSymbol("$error").readResolve();
            symAdColonyInterstitialAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("AdColony_Interstitial1$AdFailedToLoad").readResolve();
            adColonyInterstitialFailedToLoadLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 729333), yailPath, 729327);
            adColonyInterstitialFailedToLoadJoinLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symText,
                    PairWithPosition.make(symText, LList.Empty, yailPath, 729310), yailPath, 729305),
                    yailPath, 729299);
            symAdColonyInterstitialAdLoaded = (SimpleSymbol) new SimpleSymbol("AdColony_Interstitial1$AdLoaded").readResolve();
            adColonyInterstitialAddClassName = new FString("com.google.appinventor.components.runtime.KodularAdColonyInterstitialAd");
            symZoneId = (SimpleSymbol) new SimpleSymbol("ZoneID").readResolve();
            symAppIDProperty = (SimpleSymbol) new SimpleSymbol("AppID").readResolve();
            adColonyInterstitialReplClassName = new FString("com.google.appinventor.components.runtime.KodularAdColonyInterstitialAd");
            symAdMobInterstitialAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1$AdFailedToLoad").readResolve();
            adMobInterstitialFailedToLoadLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 676085), yailPath, 676079);
            adMobInterstitialFailedToLoadJoinLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symText,
                    PairWithPosition.make(symText, LList.Empty, yailPath, 676062), yailPath, 676057),
                    yailPath, 676051);
            symAdFailedToShow = (SimpleSymbol) new SimpleSymbol("AdFailedToShow").readResolve();
            symAdMobInterstitialAdFailedToShow = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1$AdFailedToShow").readResolve();
            adMobInterstitialFailedToShowLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 667772), yailPath, 667766);
            symMessageVar = (SimpleSymbol) new SimpleSymbol("$message").readResolve();
            symAdMobInterstitialAdLoaded = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1$AdLoaded").readResolve();
            symShowInterstitialAd = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
            adMobInterstitialAddClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            symAdUnitIDProperty = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            adMobInterstitialReplClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            symAdMobRewardedVideoAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("AdMob_RewardedVideo1$AdFailedToLoad").readResolve();
            adMobRewardedVideoFailedToLoadLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 622837), yailPath, 622831);
            adMobRewardedVideoFailedToLoadJoinLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symText,
                    PairWithPosition.make(symText, LList.Empty, yailPath, 622814), yailPath, 622809),
                    yailPath, 622803);
            symAdLoaded = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            symAdMobRewardedVideoAdLoaded = (SimpleSymbol) new SimpleSymbol("AdMob_RewardedVideo1$AdLoaded").readResolve();
            symShowAd = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
            adMobRewardedVideoAddClassName = new FString("com.google.appinventor.components.runtime.AdmobRewardedVideo");
            adMobRewardedVideoReplClassName = new FString("com.google.appinventor.components.runtime.AdmobRewardedVideo");
            symAdMobBannerAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdFailedToLoad").readResolve();
            adMobBannerFailedToLoadLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 577781), yailPath, 577775);
            adMobBannerFailedToLoadJoinLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symText,
                    PairWithPosition.make(symText, LList.Empty, yailPath, 577758), yailPath, 577753),
                    yailPath, 577747);
            adMobBannerAddClassName = new FString("com.google.appinventor.components.runtime.AdmobBanner");
            symAdUnitId = (SimpleSymbol) new SimpleSymbol("AdUnitId").readResolve();
            adMobBannerReplClassName = new FString("com.google.appinventor.components.runtime.AdmobBanner");
            symOnFailedToReceiveAd = (SimpleSymbol) new SimpleSymbol("OnFailedToReceiveAd").readResolve();
            symStartAppBannerOnFailedToReceiveAd = (SimpleSymbol) new SimpleSymbol("StartApp_Banner1$OnFailedToReceiveAd").readResolve();
            startAppBannerOnFailedToReceiveLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 540801), yailPath, 540795);
            symAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("AdFailedToLoad").readResolve();
            symStartAppBannerAdFailedToLoad = (SimpleSymbol) new SimpleSymbol("StartApp_Banner1$AdFailedToLoad").readResolve();
            startAppBannerFailedToLoadLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 532725), yailPath, 532719);
            startAppBannerFailedToLoadJoinLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symText,
                    PairWithPosition.make(symText, LList.Empty, yailPath, 532702), yailPath, 532697),
                    yailPath, 532691);
            symErrorMessageVar = (SimpleSymbol) new SimpleSymbol("$errorMessage").readResolve();
            symErrorCodeVar = (SimpleSymbol) new SimpleSymbol("$errorCode").readResolve();
            startAppBannerAddClassName = new FString("com.google.appinventor.components.runtime.KodularStartAppBanner");
            startAppBannerReplClassName = new FString("com.google.appinventor.components.runtime.KodularStartAppBanner");
            symButton7Click = (SimpleSymbol) new SimpleSymbol("Button7$Click").readResolve();
            symStartAppInterstitial1 = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1").readResolve();
            button7AddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton7 = (SimpleSymbol) new SimpleSymbol("Button7").readResolve();
            button7ReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton6Click = (SimpleSymbol) new SimpleSymbol("Button6$Click").readResolve();
            symStartAppBanner1 = (SimpleSymbol) new SimpleSymbol("StartApp_Banner1").readResolve();
            button6AddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton6 = (SimpleSymbol) new SimpleSymbol("Button6").readResolve();
            button6ReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton5Click = (SimpleSymbol) new SimpleSymbol("Button5$Click").readResolve();
            symAdColonyInterstitial1 = (SimpleSymbol) new SimpleSymbol("AdColony_Interstitial1").readResolve();
            button5AddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton5 = (SimpleSymbol) new SimpleSymbol("Button5").readResolve();
            button5ReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton4Click = (SimpleSymbol) new SimpleSymbol("Button4$Click").readResolve();
            symAdMobInterstitial1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            button4AddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton4 = (SimpleSymbol) new SimpleSymbol("Button4").readResolve();
            button4ReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton2Click = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
            symAdMobBanner1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            button2AddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symButton2 = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
            button2ReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            symButton1Click = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            symLoadAd = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            symAdMobRewardedVideo1 = (SimpleSymbol) new SimpleSymbol("AdMob_RewardedVideo1").readResolve();
            button1AddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symTextProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            widthValue = IntNum.make(-2);
            symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            fontSizeValue = IntNum.make(20);
            symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            symFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            symButton1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            button1ReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symBackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            symAdTestBackPressed = (SimpleSymbol) new SimpleSymbol("AdTest$BackPressed").readResolve();
            symTitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            symSizing = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            symShowStatusBar = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            symShowOptionsMenu = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            symScreenOrientation = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            symReceiveSharedText = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            // colour values are stored as unsigned 32-bit words
            primaryColorDarkValue = IntNum.make(new int[]{-16777216, 0});
            symPrimaryColorDark = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-12303292, 0});
            symPrimaryColor = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            symOpenScreenAnimation = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            minSdkValue = IntNum.make(23);
            symMinSdk = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            symBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            symKeepScreenOn = (SimpleSymbol) new SimpleSymbol("KeepScreenOn").readResolve();
            symCloseScreenAnimation = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
            backgroundColorValue = IntNum.make(new int[]{-3355444, 0});
            symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            symAppId = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            alignHorizontalValue = IntNum.make(3);
            symAlignHorizontal = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            symNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            accentColorValue = IntNum.make(new int[]{-1, 0});
            symAccentColor = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            symAdTest = (SimpleSymbol) new SimpleSymbol("AdTest").readResolve();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Records this screen's setup. When the REPL flag is set, each step is applied to the live
     * runtime at once and the step results are written to the consumer. Otherwise each step is
     * queued on this instance's lists for $define to apply. For each component the order is: add
     * the component, bind each of its handlers in the form environment, then register each handled
     * event for delegation.
     */
    public final void run(CallContext context) {
        Consumer result = context.consumer;
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The environment is named after the form symbol, AdTest. Global variables live in a
        // separate environment named AdTest-global-vars, so a form binding and a global of the
        // same name are kept apart.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(symAdTest));
        FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(symAdTest), "-global-vars"});
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Until $define reassigns it after run returns, the static field reads null.
        AdTest = null;
        form$Mnname$Mnsymbol = symAdTest;
        // All four queues start empty on each run, so running again replaces the earlier queued
        // work instead of adding to it.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL the form properties are set directly on the live form, and the last setter's
        // result is written to the consumer. Outside the REPL the same settings are wrapped in a
        // Promise, so $define applies them only after the components exist. Both branches set the
        // same eighteen properties in the same order as setFormProperties, so a change here must
        // be made there too.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(symAdTest, symAccentColor, accentColorValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symAdTest, symAlignHorizontal, alignHorizontalValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symAdTest, symAppId, "YOUR_APP_ID", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symAppName, "TTMC", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symBackgroundColor, backgroundColorValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symAdTest, symCloseScreenAnimation, "zoom", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symKeepScreenOn, Boolean.TRUE, symBoolean);
            runtime.setAndCoerceProperty$Ex(symAdTest, symMinSdk, minSdkValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symAdTest, symOpenScreenAnimation, "zoom", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symPrimaryColor, primaryColorValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symAdTest, symPrimaryColorDark, primaryColorDarkValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symAdTest, symReceiveSharedText, "none", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symScreenOrientation, "portrait", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symShowOptionsMenu, Boolean.FALSE, symBoolean);
            runtime.setAndCoerceProperty$Ex(symAdTest, symShowStatusBar, Boolean.FALSE, symBoolean);
            runtime.setAndCoerceProperty$Ex(symAdTest, symSizing, "Fixed", symText);
            runtime.setAndCoerceProperty$Ex(symAdTest, symTitle, "AdTest", symText);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(symAdTest, symTitleVisible, Boolean.FALSE, symBoolean), result);
        } else {
            addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the close-screen handler under AdTest$BackPressed. In the REPL the runtime's
            // current form environment is used; otherwise this instance's own environment is used.
            runtime.addToCurrentFormEnvironment(symAdTestBackPressed, AdTest$BackPressed);
        } else {
            addToFormEnvironment(symAdTestBackPressed, AdTest$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the event is registered with the dispatcher right away. Otherwise the
            // pair (AdTest . BackPressed) is queued, and $define registers it after run returns.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdTest",
                    "BackPressed");
        } else {
            addToEvents(symAdTest, symBackPressed);
        }
        // The field stays null here. The component object is created later, either by the runtime
        // in the REPL branch or by $define from the queued descriptor (AdTest, class name,
        // Button1, init thunk).
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, button1ReplClassName, symButton1, initButton1ReplThunk), result);
        } else {
            addToComponents(symAdTest, button1AddClassName, symButton1, initButton1AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton1Click, Button1$Click);
        } else {
            addToFormEnvironment(symButton1Click, Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
                    "Click");
        } else {
            addToEvents(symButton1, symClick);
        }
        // Button2 through Button7 repeat Button1's three steps. Only the symbol, the class name
        // string, the pair of init thunks and the click handler differ.
        Button2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, button2ReplClassName, symButton2, initButton2ReplThunk), result);
        } else {
            addToComponents(symAdTest, button2AddClassName, symButton2, initButton2AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton2Click, Button2$Click);
        } else {
            addToFormEnvironment(symButton2Click, Button2$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2",
                    "Click");
        } else {
            addToEvents(symButton2, symClick);
        }
        Button4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, button4ReplClassName, symButton4, initButton4ReplThunk), result);
        } else {
            addToComponents(symAdTest, button4AddClassName, symButton4, initButton4AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton4Click, Button4$Click);
        } else {
            addToFormEnvironment(symButton4Click, Button4$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button4",
                    "Click");
        } else {
            addToEvents(symButton4, symClick);
        }
        Button5 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, button5ReplClassName, symButton5, initButton5ReplThunk), result);
        } else {
            addToComponents(symAdTest, button5AddClassName, symButton5, initButton5AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton5Click, Button5$Click);
        } else {
            addToFormEnvironment(symButton5Click, Button5$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button5",
                    "Click");
        } else {
            addToEvents(symButton5, symClick);
        }
        Button6 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, button6ReplClassName, symButton6, initButton6ReplThunk), result);
        } else {
            addToComponents(symAdTest, button6AddClassName, symButton6, initButton6AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton6Click, Button6$Click);
        } else {
            addToFormEnvironment(symButton6Click, Button6$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button6",
                    "Click");
        } else {
            addToEvents(symButton6, symClick);
        }
        Button7 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, button7ReplClassName, symButton7, initButton7ReplThunk), result);
        } else {
            addToComponents(symAdTest, button7AddClassName, symButton7, initButton7AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton7Click, Button7$Click);
        } else {
            addToFormEnvironment(symButton7Click, Button7$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button7",
                    "Click");
        } else {
            addToEvents(symButton7, symClick);
        }
        // Each ad component follows the same add, bind and register pattern, with one
        // bind-and-register pair for every event it handles. StartApp_Banner1 handles
        // AdFailedToLoad and OnFailedToReceiveAd, and both open the ERROR screen.
        StartApp_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, startAppBannerReplClassName, symStartAppBanner1, initStartAppBannerReplThunk), result);
        } else {
            addToComponents(symAdTest, startAppBannerAddClassName, symStartAppBanner1, initStartAppBannerAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symStartAppBannerAdFailedToLoad, StartApp_Banner1$AdFailedToLoad);
        } else {
            addToFormEnvironment(symStartAppBannerAdFailedToLoad, StartApp_Banner1$AdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Banner1", "AdFailedToLoad");
        } else {
            addToEvents(symStartAppBanner1, symAdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symStartAppBannerOnFailedToReceiveAd, StartApp_Banner1$OnFailedToReceiveAd);
        } else {
            addToFormEnvironment(symStartAppBannerOnFailedToReceiveAd, StartApp_Banner1$OnFailedToReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Banner1", "OnFailedToReceiveAd");
        } else {
            addToEvents(symStartAppBanner1, symOnFailedToReceiveAd);
        }
        // Only a failure handler is bound for AdMob_Banner1. No AdLoaded handler is bound for it
        // in this form.
        AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, adMobBannerReplClassName, symAdMobBanner1, initAdMobBannerReplThunk), result);
        } else {
            addToComponents(symAdTest, adMobBannerAddClassName, symAdMobBanner1, initAdMobBannerAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdMobBannerAdFailedToLoad, AdMob_Banner1$AdFailedToLoad);
        } else {
            addToFormEnvironment(symAdMobBannerAdFailedToLoad, AdMob_Banner1$AdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_Banner1", "AdFailedToLoad");
        } else {
            addToEvents(symAdMobBanner1, symAdFailedToLoad);
        }
        // AdMob_RewardedVideo1 binds AdLoaded, which shows the ad, and AdFailedToLoad, which opens
        // the ERROR screen.
        AdMob_RewardedVideo1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, adMobRewardedVideoReplClassName, symAdMobRewardedVideo1, initAdMobRewardedVideoReplThunk), result);
        } else {
            addToComponents(symAdTest, adMobRewardedVideoAddClassName, symAdMobRewardedVideo1, initAdMobRewardedVideoAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdMobRewardedVideoAdLoaded, AdMob_RewardedVideo1$AdLoaded);
        } else {
            addToFormEnvironment(symAdMobRewardedVideoAdLoaded, AdMob_RewardedVideo1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_RewardedVideo1", "AdLoaded");
        } else {
            addToEvents(symAdMobRewardedVideo1, symAdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdMobRewardedVideoAdFailedToLoad, AdMob_RewardedVideo1$AdFailedToLoad);
        } else {
            addToFormEnvironment(symAdMobRewardedVideoAdFailedToLoad, AdMob_RewardedVideo1$AdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_RewardedVideo1", "AdFailedToLoad");
        } else {
            addToEvents(symAdMobRewardedVideo1, symAdFailedToLoad);
        }
        // AdMob_Interstitial1 binds three events. AdLoaded shows the interstitial, while
        // AdFailedToShow and AdFailedToLoad both open the ERROR screen.
        AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, adMobInterstitialReplClassName, symAdMobInterstitial1, initAdMobInterstitialReplThunk), result);
        } else {
            addToComponents(symAdTest, adMobInterstitialAddClassName, symAdMobInterstitial1, initAdMobInterstitialAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdMobInterstitialAdLoaded, AdMob_Interstitial1$AdLoaded);
        } else {
            addToFormEnvironment(symAdMobInterstitialAdLoaded, AdMob_Interstitial1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_Interstitial1", "AdLoaded");
        } else {
            addToEvents(symAdMobInterstitial1, symAdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdMobInterstitialAdFailedToShow, AdMob_Interstitial1$AdFailedToShow);
        } else {
            addToFormEnvironment(symAdMobInterstitialAdFailedToShow, AdMob_Interstitial1$AdFailedToShow);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_Interstitial1", "AdFailedToShow");
        } else {
            addToEvents(symAdMobInterstitial1, symAdFailedToShow);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdMobInterstitialAdFailedToLoad, AdMob_Interstitial1$AdFailedToLoad);
        } else {
            addToFormEnvironment(symAdMobInterstitialAdFailedToLoad, AdMob_Interstitial1$AdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_Interstitial1", "AdFailedToLoad");
        } else {
            addToEvents(symAdMobInterstitial1, symAdFailedToLoad);
        }
        // AdColony_Interstitial1 binds AdLoaded, AdFailedToLoad and Error. Only AdLoaded shows an
        // ad; the other two open the ERROR screen.
        AdColony_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, adColonyInterstitialReplClassName, symAdColonyInterstitial1, initAdColonyInterstitialReplThunk), result);
        } else {
            addToComponents(symAdTest, adColonyInterstitialAddClassName, symAdColonyInterstitial1, initAdColonyInterstitialAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdColonyInterstitialAdLoaded, AdColony_Interstitial1$AdLoaded);
        } else {
            addToFormEnvironment(symAdColonyInterstitialAdLoaded, AdColony_Interstitial1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdColony_Interstitial1", "AdLoaded");
        } else {
            addToEvents(symAdColonyInterstitial1, symAdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdColonyInterstitialAdFailedToLoad, AdColony_Interstitial1$AdFailedToLoad);
        } else {
            addToFormEnvironment(symAdColonyInterstitialAdFailedToLoad, AdColony_Interstitial1$AdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdColony_Interstitial1", "AdFailedToLoad");
        } else {
            addToEvents(symAdColonyInterstitial1, symAdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symAdColonyInterstitialError, AdColony_Interstitial1$Error);
        } else {
            addToFormEnvironment(symAdColonyInterstitialError, AdColony_Interstitial1$Error);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdColony_Interstitial1", "Error");
        } else {
            addToEvents(symAdColonyInterstitial1, symError);
        }
        // StartApp_Interstitial1 binds four events. OnReceiveAd shows the interstitial, and
        // AdFailedToLoad, OnFailedToReceiveAd and AdFailedToShow each open the ERROR screen.
        StartApp_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symAdTest, startAppInterstitialReplClassName, symStartAppInterstitial1, initStartAppInterstitialReplThunk), result);
        } else {
            addToComponents(symAdTest, startAppInterstitialAddClassName, symStartAppInterstitial1, initStartAppInterstitialAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symStartAppInterstitialOnReceiveAd, StartApp_Interstitial1$OnReceiveAd);
        } else {
            addToFormEnvironment(symStartAppInterstitialOnReceiveAd, StartApp_Interstitial1$OnReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Interstitial1", "OnReceiveAd");
        } else {
            addToEvents(symStartAppInterstitial1, symOnReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symStartAppInterstitialAdFailedToLoad, StartApp_Interstitial1$AdFailedToLoad);
        } else {
            addToFormEnvironment(symStartAppInterstitialAdFailedToLoad, StartApp_Interstitial1$AdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Interstitial1", "AdFailedToLoad");
        } else {
            addToEvents(symStartAppInterstitial1, symAdFailedToLoad);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symStartAppInterstitialOnFailedToReceiveAd, StartApp_Interstitial1$OnFailedToReceiveAd);
        } else {
            addToFormEnvironment(symStartAppInterstitialOnFailedToReceiveAd, StartApp_Interstitial1$OnFailedToReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Interstitial1", "OnFailedToReceiveAd");
        } else {
            addToEvents(symStartAppInterstitial1, symOnFailedToReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symStartAppInterstitialAdFailedToShow, StartApp_Interstitial1$AdFailedToShow);
        } else {
            addToFormEnvironment(symStartAppInterstitialAdFailedToShow, StartApp_Interstitial1$AdFailedToShow);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Interstitial1", "AdFailedToShow");
        } else {
            addToEvents(symStartAppInterstitial1, symAdFailedToShow);
        }
        // The runtime is initialized last, after every component, handler and event has been
        // recorded or applied.
        runtime.initRuntime();
    }

    /**
     * Body of setFormPropertiesThunk. It returns the result of the last setter, TitleVisible,
     * which becomes the value the forced Promise yields in $define.
     */
    static Object setFormProperties() {
        runtime.setAndCoerceProperty$Ex(symAdTest, symAccentColor, accentColorValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symAdTest, symAlignHorizontal, alignHorizontalValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symAdTest, symAppId, "YOUR_APP_ID", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symAppName, "TTMC", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symBackgroundColor, backgroundColorValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symAdTest, symCloseScreenAnimation, "zoom", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symKeepScreenOn, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symAdTest, symMinSdk, minSdkValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symAdTest, symOpenScreenAnimation, "zoom", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symPrimaryColor, primaryColorValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symAdTest, symPrimaryColorDark, primaryColorDarkValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symAdTest, symReceiveSharedText, "none", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symScreenOrientation, "portrait", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symShowOptionsMenu, Boolean.FALSE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symAdTest, symShowStatusBar, Boolean.FALSE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symAdTest, symSizing, "Fixed", symText);
        runtime.setAndCoerceProperty$Ex(symAdTest, symTitle, "AdTest", symText);
        return runtime.setAndCoerceProperty$Ex(symAdTest, symTitleVisible, Boolean.FALSE, symBoolean);
    }

    /**
     * Handler for the form's own BackPressed event. setThisForm runs first, as in every handler
     * here, and then the close-screen primitive is called with an empty argument list and an empty
     * type list.
     */
    public Object AdTest$BackPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Init thunk for Button1 in the REPL. Its Add twin below sets the identical four properties,
     * so both must change together. Text is set last, so its setter's result is what the thunk
     * returns.
     */
    static Object initButton1Repl() {
        runtime.setAndCoerceProperty$Ex(symButton1, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton1, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton1, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton1, symTextProperty, "Google Reward", symText);
    }

    static Object initButton1Add() {
        runtime.setAndCoerceProperty$Ex(symButton1, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton1, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton1, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton1, symTextProperty, "Google Reward", symText);
    }

    /**
     * Starts the rewarded-video flow by asking AdMob_RewardedVideo1 to load an ad, with no
     * arguments. The ad is shown only later, when AdMob_RewardedVideo1$AdLoaded fires and calls
     * ShowAd. A load failure goes instead to AdMob_RewardedVideo1$AdFailedToLoad.
     */
    public Object Button1$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobRewardedVideo1, symLoadAd, LList.Empty, LList.Empty);
    }

    static Object initButton2Repl() {
        runtime.setAndCoerceProperty$Ex(symButton2, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton2, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton2, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton2, symTextProperty, "Google Banner", symText);
    }

    static Object initButton2Add() {
        runtime.setAndCoerceProperty$Ex(symButton2, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton2, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton2, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton2, symTextProperty, "Google Banner", symText);
    }

    /**
     * Loads AdMob_Banner1. This form binds no loaded handler for the banner, only AdFailedToLoad.
     */
    public Object Button2$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobBanner1, symLoadAd, LList.Empty, LList.Empty);
    }

    static Object initButton4Repl() {
        runtime.setAndCoerceProperty$Ex(symButton4, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton4, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton4, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton4, symTextProperty, "Google Intersitial", symText);
    }

    static Object initButton4Add() {
        runtime.setAndCoerceProperty$Ex(symButton4, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton4, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton4, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton4, symTextProperty, "Google Intersitial", symText);
    }

    /**
     * Loads AdMob_Interstitial1. AdMob_Interstitial1$AdLoaded then calls ShowInterstitialAd, and
     * either failure event opens the ERROR screen.
     */
    public Object Button4$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobInterstitial1, symLoadAd, LList.Empty, LList.Empty);
    }

    static Object initButton5Repl() {
        runtime.setAndCoerceProperty$Ex(symButton5, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton5, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton5, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton5, symTextProperty, "AdColony", symText);
    }

    static Object initButton5Add() {
        runtime.setAndCoerceProperty$Ex(symButton5, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton5, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton5, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton5, symTextProperty, "AdColony", symText);
    }

    /**
     * Loads AdColony_Interstitial1. Its AdLoaded handler then calls ShowAd, and AdFailedToLoad or
     * Error opens the ERROR screen.
     */
    public Object Button5$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdColonyInterstitial1, symLoadAd, LList.Empty, LList.Empty);
    }

    static Object initButton6Repl() {
        runtime.setAndCoerceProperty$Ex(symButton6, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton6, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton6, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton6, symTextProperty, "StartApp Banner", symText);
    }

    static Object initButton6Add() {
        runtime.setAndCoerceProperty$Ex(symButton6, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton6, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton6, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton6, symTextProperty, "StartApp Banner", symText);
    }

    /**
     * Loads StartApp_Banner1. Only its two failure events are handled, and both navigate to the
     * ERROR screen.
     */
    public Object Button6$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symStartAppBanner1, symLoadAd, LList.Empty, LList.Empty);
    }

    static Object initButton7Repl() {
        runtime.setAndCoerceProperty$Ex(symButton7, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton7, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton7, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton7, symTextProperty, "Startapp Intersitial", symText);
    }

    static Object initButton7Add() {
        runtime.setAndCoerceProperty$Ex(symButton7, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symButton7, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symButton7, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symButton7, symTextProperty, "Startapp Intersitial", symText);
    }

    /**
     * Loads StartApp_Interstitial1. Its OnReceiveAd handler then calls ShowInterstitialAd.
     */
    public Object Button7$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symStartAppInterstitial1, symLoadAd, LList.Empty, LList.Empty);
    }

    /**
     * Sets the AppId text property. The StartApp_Interstitial1 thunks set AppId to the same text,
     * so the two components carry one shared value that must be changed in all four thunks.
     */
    static Object initStartAppBannerRepl() {
        return runtime.setAndCoerceProperty$Ex(symStartAppBanner1, symAppId, "YOUR_STARTAPP_APP_ID", symText);
    }

    static Object initStartAppBannerAdd() {
        return runtime.setAndCoerceProperty$Ex(symStartAppBanner1, symAppId, "YOUR_STARTAPP_APP_ID", symText);
    }

    /**
     * Turns a load failure into navigation. Both arguments pass through sanitizeComponentData,
     * join builds the code, a colon and a space, and the message, and the result becomes the start
     * value of a screen named ERROR. For example, code 3 with message No fill gives the start
     * value 3: No fill. The method returns whatever the open-screen primitive returns.
     */
    public Object StartApp_Banner1$AdFailedToLoad(Object errorCode, Object errorMessage) throws Throwable {
        Object sanitizedErrorCode = runtime.sanitizeComponentData(errorCode);
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        ModuleMethod join = strings.string$Mnappend;
        // an unbound variable arrives as a Package instance
        if (sanitizedErrorCode instanceof Package) {
            // signalRuntimeError is given an Unbound Variable message that names the parameter,
            // for example The variable $errorCode is not bound in the current context. Whatever it
            // returns is then used in place of the argument.
            sanitizedErrorCode = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorCodeVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        // The inner join call runs first and is checked against the (text text text) type list.
        // Its string then becomes the second element of the start-value argument list, which is
        // checked against (text any).
        return runtime.callYailPrimitive(openScreen,
                LList.list2("ERROR",
                runtime.callYailPrimitive(join, LList.list3(sanitizedErrorCode, ": ", sanitizedErrorMessage),
                startAppBannerFailedToLoadJoinLocation, "join")),
                startAppBannerFailedToLoadLocation, "open another screen with start value");
    }

    /**
     * Single-argument failure path. The sanitized message itself, with no code prefix, becomes the
     * ERROR screen's start value.
     */
    public Object StartApp_Banner1$OnFailedToReceiveAd(Object errorMessage) throws Throwable {
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen, LList.list2("ERROR", sanitizedErrorMessage),
                startAppBannerOnFailedToReceiveLocation, "open another screen with start value");
    }

    /**
     * Sets AdUnitId with a lower-case d. The interstitial thunks use the separate symbol AdUnitID,
     * and the two spellings are distinct symbols that cannot be swapped.
     */
    static Object initAdMobBannerRepl() {
        return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "YOUR_ADMOB_BANNER_AD_UNIT_ID", symText);
    }

    static Object initAdMobBannerAdd() {
        return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "YOUR_ADMOB_BANNER_AD_UNIT_ID", symText);
    }

    /**
     * Same shape as StartApp_Banner1$AdFailedToLoad: a code-and-message join opens the ERROR
     * screen, using this component's own pair of type lists.
     */
    public Object AdMob_Banner1$AdFailedToLoad(Object errorCode, Object errorMessage) throws Throwable {
        Object sanitizedErrorCode = runtime.sanitizeComponentData(errorCode);
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        ModuleMethod join = strings.string$Mnappend;
        if (sanitizedErrorCode instanceof Package) {
            sanitizedErrorCode = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorCodeVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen,
                LList.list2("ERROR",
                runtime.callYailPrimitive(join, LList.list3(sanitizedErrorCode, ": ", sanitizedErrorMessage),
                adMobBannerFailedToLoadJoinLocation, "join")),
                adMobBannerFailedToLoadLocation, "open another screen with start value");
    }

    static Object initAdMobRewardedVideoRepl() {
        return runtime.setAndCoerceProperty$Ex(symAdMobRewardedVideo1, symAdUnitId, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", symText);
    }

    static Object initAdMobRewardedVideoAdd() {
        return runtime.setAndCoerceProperty$Ex(symAdMobRewardedVideo1, symAdUnitId, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", symText);
    }

    /**
     * Fires after Button1's LoadAd succeeds and shows the loaded ad straight away with ShowAd and
     * no arguments, so the video appears without any further user action.
     */
    public Object AdMob_RewardedVideo1$AdLoaded() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobRewardedVideo1, symShowAd, LList.Empty, LList.Empty);
    }

    /**
     * Same error-to-ERROR-screen path as the banner handlers. For example, code 0 with message
     * Internal error becomes the start value 0: Internal error.
     */
    public Object AdMob_RewardedVideo1$AdFailedToLoad(Object errorCode, Object errorMessage) throws Throwable {
        Object sanitizedErrorCode = runtime.sanitizeComponentData(errorCode);
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        ModuleMethod join = strings.string$Mnappend;
        if (sanitizedErrorCode instanceof Package) {
            sanitizedErrorCode = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorCodeVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen,
                LList.list2("ERROR",
                runtime.callYailPrimitive(join, LList.list3(sanitizedErrorCode, ": ", sanitizedErrorMessage),
                adMobRewardedVideoFailedToLoadJoinLocation, "join")),
                adMobRewardedVideoFailedToLoadLocation, "open another screen with start value");
    }

    /**
     * Uses AdUnitID, spelled with an upper-case ID, unlike the banner and rewarded-video thunks.
     */
    static Object initAdMobInterstitialRepl() {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial1, symAdUnitIDProperty,
                "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", symText);
    }

    static Object initAdMobInterstitialAdd() {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial1, symAdUnitIDProperty,
                "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", symText);
    }

    /**
     * Shows the interstitial as soon as it has loaded, through ShowInterstitialAd rather than
     * ShowAd.
     */
    public Object AdMob_Interstitial1$AdLoaded() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobInterstitial1, symShowInterstitialAd, LList.Empty, LList.Empty);
    }

    /**
     * Opens the ERROR screen with the sanitized message alone. If the argument is unbound, the
     * error text names $message.
     */
    public Object AdMob_Interstitial1$AdFailedToShow(Object message) throws Throwable {
        Object sanitizedMessage = runtime.sanitizeComponentData(message);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        if (sanitizedMessage instanceof Package) {
            sanitizedMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen, LList.list2("ERROR", sanitizedMessage),
                adMobInterstitialFailedToShowLocation, "open another screen with start value");
    }

    /**
     * Load-failure path for the interstitial. It joins code and message exactly as the other
     * AdFailedToLoad handlers do and uses its own type lists.
     */
    public Object AdMob_Interstitial1$AdFailedToLoad(Object errorCode, Object errorMessage) throws Throwable {
        Object sanitizedErrorCode = runtime.sanitizeComponentData(errorCode);
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        ModuleMethod join = strings.string$Mnappend;
        if (sanitizedErrorCode instanceof Package) {
            sanitizedErrorCode = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorCodeVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen,
                LList.list2("ERROR",
                runtime.callYailPrimitive(join, LList.list3(sanitizedErrorCode, ": ", sanitizedErrorMessage),
                adMobInterstitialFailedToLoadJoinLocation, "join")),
                adMobInterstitialFailedToLoadLocation, "open another screen with start value");
    }

    /**
     * Sets AppID and then ZoneID, and returns the ZoneID setter's result. The Add twin below must
     * stay identical to this one.
     */
    static Object initAdColonyInterstitialRepl() {
        runtime.setAndCoerceProperty$Ex(symAdColonyInterstitial1, symAppIDProperty, "YOUR_ADCOLONY_APP_ID", symText);
        return runtime.setAndCoerceProperty$Ex(symAdColonyInterstitial1, symZoneId, "YOUR_ADCOLONY_ZONE_ID", symText);
    }

    static Object initAdColonyInterstitialAdd() {
        runtime.setAndCoerceProperty$Ex(symAdColonyInterstitial1, symAppIDProperty, "YOUR_ADCOLONY_APP_ID", symText);
        return runtime.setAndCoerceProperty$Ex(symAdColonyInterstitial1, symZoneId, "YOUR_ADCOLONY_ZONE_ID", symText);
    }

    /**
     * Shows the AdColony interstitial with ShowAd as soon as it reports that it has loaded.
     */
    public Object AdColony_Interstitial1$AdLoaded() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdColonyInterstitial1, symShowAd, LList.Empty, LList.Empty);
    }

    /**
     * Same code-and-message join as the other AdFailedToLoad handlers, ending on the ERROR screen.
     */
    public Object AdColony_Interstitial1$AdFailedToLoad(Object errorCode, Object errorMessage) throws Throwable {
        Object sanitizedErrorCode = runtime.sanitizeComponentData(errorCode);
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        ModuleMethod join = strings.string$Mnappend;
        if (sanitizedErrorCode instanceof Package) {
            sanitizedErrorCode = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorCodeVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen,
                LList.list2("ERROR",
                runtime.callYailPrimitive(join, LList.list3(sanitizedErrorCode, ": ", sanitizedErrorMessage),
                adColonyInterstitialFailedToLoadJoinLocation, "join")),
                adColonyInterstitialFailedToLoadLocation, "open another screen with start value");
    }

    /**
     * Forwards the sanitized error value unchanged as the ERROR screen's start value. Its type
     * list slot is any, so the value need not be text.
     */
    public Object AdColony_Interstitial1$Error(Object error) throws Throwable {
        Object sanitizedError = runtime.sanitizeComponentData(error);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        if (sanitizedError instanceof Package) {
            sanitizedError = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen, LList.list2("ERROR", sanitizedError),
                adColonyInterstitialErrorLocation, "open another screen with start value");
    }

    /**
     * Same AppId text as the StartApp_Banner1 thunks.
     */
    static Object initStartAppInterstitialRepl() {
        return runtime.setAndCoerceProperty$Ex(symStartAppInterstitial1, symAppId, "YOUR_STARTAPP_APP_ID", symText);
    }

    static Object initStartAppInterstitialAdd() {
        return runtime.setAndCoerceProperty$Ex(symStartAppInterstitial1, symAppId, "YOUR_STARTAPP_APP_ID", symText);
    }

    /**
     * Shows the StartApp interstitial through ShowInterstitialAd once OnReceiveAd fires after
     * Button7's load request.
     */
    public Object StartApp_Interstitial1$OnReceiveAd() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symStartAppInterstitial1, symShowInterstitialAd, LList.Empty, LList.Empty);
    }

    /**
     * Code-and-message failure path for the StartApp interstitial. For example, code 2 with
     * message timeout opens ERROR with 2: timeout.
     */
    public Object StartApp_Interstitial1$AdFailedToLoad(Object errorCode, Object errorMessage) throws Throwable {
        Object sanitizedErrorCode = runtime.sanitizeComponentData(errorCode);
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        ModuleMethod join = strings.string$Mnappend;
        if (sanitizedErrorCode instanceof Package) {
            sanitizedErrorCode = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorCodeVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen,
                LList.list2("ERROR",
                runtime.callYailPrimitive(join, LList.list3(sanitizedErrorCode, ": ", sanitizedErrorMessage),
                startAppInterstitialFailedToLoadJoinLocation, "join")),
                startAppInterstitialFailedToLoadLocation, "open another screen with start value");
    }

    /**
     * Message-only failure path. The sanitized message, without a prefix, becomes the start value.
     */
    public Object StartApp_Interstitial1$OnFailedToReceiveAd(Object errorMessage) throws Throwable {
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen, LList.list2("ERROR", sanitizedErrorMessage),
                startAppInterstitialOnFailedToReceiveLocation, "open another screen with start value");
    }

    /**
     * Message-only path for a failed show. It uses its own (text any) type list but is otherwise
     * the same as OnFailedToReceiveAd.
     */
    public Object StartApp_Interstitial1$AdFailedToShow(Object errorMessage) throws Throwable {
        Object sanitizedErrorMessage = runtime.sanitizeComponentData(errorMessage);
        runtime.setThisForm();
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        if (sanitizedErrorMessage instanceof Package) {
            sanitizedErrorMessage = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorMessageVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        return runtime.callYailPrimitive(openScreen, LList.list2("ERROR", sanitizedErrorMessage),
                startAppInterstitialFailedToShowLocation, "open another screen with start value");
    }

    /**
     * Returns the Java class's simple name, for example Button for a Button component.
     * dispatchGenericEvent builds generic handler names from it. A null component throws
     * NullPointerException at getClass.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Precondition: run must already have created form$Mnenvironment, because there is no null
     * guard here before put.
     */
    public void addToFormEnvironment(Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A",
                var, form$Mnenvironment, val}));
        form$Mnenvironment.put(var, val);
    }

    /**
     * Returns the bound value. It returns default$Mnvalue instead when the environment has not
     * been created yet or the symbol is not bound in it.
     */
    public Object lookupInFormEnvironment(Symbol var, Object default$Mnvalue) {
        return (form$Mnenvironment != null && form$Mnenvironment.isBound(var))
                ? form$Mnenvironment.get(var) : default$Mnvalue;
    }

    /**
     * Precondition: run must have created form$Mnenvironment. Unlike lookupInFormEnvironment, this
     * has no null guard.
     */
    public boolean isBoundInFormEnvironment(Symbol var) {
        return form$Mnenvironment.isBound(var);
    }

    /**
     * Same binding pattern as addToFormEnvironment, but targets the separate global-variable
     * environment that run creates.
     */
    public void addToGlobalVarEnvironment(Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A",
                var, global$Mnvar$Mnenvironment, val}));
        global$Mnvar$Mnenvironment.put(var, val);
    }

    /**
     * Prepends a pair (component . event). $define walks this list from the front without
     * reversing it, so events register newest first; for example, StartApp_Interstitial1's
     * AdFailedToShow, queued last by run, is registered first.
     */
    public void addToEvents(Object component, Object event) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element descriptor in the layout $define reads: car is the container symbol,
     * cadr the class name, caddr the component symbol and cadddr the init thunk.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Queues a (var thunk) pair. $define calls the thunk with no arguments and binds its result,
     * so the value is computed at creation time, not when queued.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Here the queued thunks are Promises. $define reverses the queue and forces each in the order
     * it was added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Sends the error's string form. A null error is passed on as null instead of calling
     * toString.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Calls getMessage on the exception through a named-part lookup, then raises a runtime alert
     * on this form. The alert carries the message, the YailRuntimeError's error type or Runtime
     * Error for any other throwable, and the text End Application. Any failure inside is rethrown
     * unchecked.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
            RuntimeErrorAlert.alert(this,
                    message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point for events delegated to this form. It returns true only when a handler ran
     * without throwing. It returns false when the component name is unbound, when the name is
     * bound to a different object than the one firing, or when the handler threw.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean handled;
        // An unbound name means this form holds nothing under that component. Delegation for the
        // pair is removed, so later events of that kind stop reaching this method.
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Identity check: an event from an object that no longer matches the binding under its
            // name is ignored, and its delegation is left in place.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                // lookupHandler converts the full event name to a symbol and looks it up. run
                // bound the handlers under symbols such as Button1$Click.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The event arguments become a Scheme list and are spread over the handler's
                    // parameters. For example, an AdFailedToLoad event with a code and a message
                    // calls a two-parameter handler.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    // A PermissionNeeded event raised by the form itself is shown as an error
                    // alert. Any other component or event goes to PermissionDenied with the
                    // permission it needed. Either way the event counts as not handled.
                    boolean isForm = this == component;
                    if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                    } else {
                        PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable e) {
                    androidLogForm(e.getMessage());
                    e.printStackTrace();
                    processException(e);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            handled = false;
        }
        return handled;
    }

    /**
     * Looks for a generic handler named any$, then the class simple name, then $, then the event;
     * for example, a Button Click gives any$Button$Click. run binds no such name, so unless one is
     * added elsewhere the lookup returns Boolean.FALSE and nothing runs.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$",
                getSimpleName(component), "$", eventName}));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                // Generic handlers receive the component first, then notAlreadyHandled as a Scheme
                // boolean, then the event arguments. A Click with no arguments therefore calls the
                // handler with two values.
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                // Same permission handling as dispatchEvent, but there is no result to report, so
                // both branches simply end the call.
                e.printStackTrace();
                boolean isForm = this == component;
                if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable e) {
                androidLogForm(e.getMessage());
                e.printStackTrace();
                processException(e);
            }
        }
    }

    /**
     * A null name is passed to makeFullEventName as a null string. The result is Boolean.FALSE
     * when no handler is bound under the full name.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen in a fixed order. It runs the setup, registers queued events, creates
     * components, creates globals, forces deferred work, runs init thunks and then initializes
     * components. Each later step depends on the earlier ones having completed.
     */
    @Override
    public void $define() {
        try {
            // Scheme becomes the default language before any setup code runs.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An exception from run is reported, and setup continues with whatever run had
                // queued before it failed.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // The form binds itself under AdTest before creating components. Every descriptor
            // names AdTest as its container, and that container is resolved through the form
            // environment.
            AdTest = this;
            addToFormEnvironment(symAdTest, this);
            Object events = events$Mnto$Mnregister;
            // Events are registered in list order, which is newest first, because this list is not
            // reversed.
            while (events != LList.Empty) {
                Pair eventPair = (Pair) events;
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
                events = eventPair.getCdr();
            }
            try {
                // Reversal restores the order in which run added the components. The same reversed
                // list is then walked three times, for creation, init thunks and initialization.
                LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
                // This entry is queued after run, so *the-null-value* is the only global in the
                // list walked below.
                addToGlobalVars(symNullValue, nullValueThunk);
                Object descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair descriptorPair = (Pair) descriptors;
                    Object componentInfo = descriptorPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    // The container is looked up in the form environment. An unbound name would
                    // yield Boolean.FALSE, so a container must already be bound before its
                    // children are created.
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Invoke.make instantiates the named class, passing the container as the
                    // constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // The new object is stored both in this instance's field of the same name and
                    // in the form environment. The environment binding is what dispatchEvent
                    // compares by identity.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                    descriptors = descriptorPair.getCdr();
                }
                // Globals are created after all components exist, each from its own thunk, in the
                // order they were queued.
                Object globalVars = lists.reverse(global$Mnvars$Mnto$Mncreate);
                while (globalVars != LList.Empty) {
                    Pair globalVarPair = (Pair) globalVars;
                    Object varAndThunk = globalVarPair.getCar();
                    Object var = lists.car.apply1(varAndThunk);
                    Object valThunk = lists.cadr.apply1(varAndThunk);
                    // Calls the thunk and binds its result. For *the-null-value* this is
                    // nullValue, so the global holds Java null.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                    globalVars = globalVarPair.getCdr();
                }
                // The deferred form-property Promise is forced only after every component exists
                // and the globals are set.
                Object afterCreation = lists.reverse(form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair afterCreationPair = (Pair) afterCreation;
                    misc.force(afterCreationPair.getCar());
                    afterCreation = afterCreationPair.getCdr();
                }
                // This second pass runs each descriptor's init thunk to set its designed
                // properties, skipping a thunk that is Boolean.FALSE. All components already exist
                // by now, so a thunk may refer to any of them.
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair descriptorPair = (Pair) descriptors;
                    Object componentInfo = descriptorPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    descriptors = descriptorPair.getCdr();
                }
                // This third pass reads each component back from its field and passes it to
                // callInitialize in declaration order, after all properties have been set.
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair descriptorPair = (Pair) descriptors;
                    Object componentInfo = descriptorPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    descriptors = descriptorPair.getCdr();
                }
            } catch (YailRuntimeError ye) {
                processException(ye);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /*
     * Appends the names of the given symbols into a single symbol.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolArgs) {
        // For example, the symbols foo and bar give the symbol foobar. Consing the names reverses
        // them, and reverseInPlace restores the original order before string-append joins them. A
        // non-symbol element fails the cast, and that failure is rethrown unchecked.
        try {
            LList symbolList = LList.makeList(symbolArgs, 0);
            LList names = LList.Empty;
            Object remaining = symbolList;
            while (remaining != LList.Empty) {
                Pair symbolPair = (Pair) remaining;
                remaining = symbolPair.getCdr();
                names = Pair.make(misc.symbol$To$String((Symbol) symbolPair.getCar()), names);
            }
            return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Body of nullValueThunk, which supplies the value of the *the-null-value* global.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Creates one frame object shared by every ModuleMethod and sets the frame's $main to this
     * instance. Each method gets a distinct index on that frame. The static thunk fields are
     * overwritten here, so they refer to the methods of the most recently constructed instance.
     */
    public AdTest() {
        ModuleInfo.register(this);
        AdTest$frame frame = new AdTest$frame();
        frame.$main = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symGetSimpleName, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, symAndroidLogForm, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symAddToFormEnvironment, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symLookupInFormEnvironment, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, symIsBoundInFormEnvironment, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, symAddToGlobalVarEnvironment, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, symAddToEvents, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, symAddToComponents, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, symAddToGlobalVars, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, symAddToFormDoAfterCreation, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, symSendError, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, symDispatchEvent, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, symDispatchGenericEvent, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, symLookupHandler, 8194);
        // The null-value method is the only one given a source-location property.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime451561795162548733.scm:615");
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        // Thunks with a null name are anonymous procedures that are handed to the runtime or
        // queued. The named handler methods use the same Component$Event symbols that run binds
        // them under.
        setFormPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
        AdTest$BackPressed = new ModuleMethod(frame, 20, symAdTestBackPressed, 0);
        initButton1ReplThunk = new ModuleMethod(frame, 21, null, 0);
        initButton1AddThunk = new ModuleMethod(frame, 22, null, 0);
        Button1$Click = new ModuleMethod(frame, 23, symButton1Click, 0);
        initButton2ReplThunk = new ModuleMethod(frame, 24, null, 0);
        initButton2AddThunk = new ModuleMethod(frame, 25, null, 0);
        Button2$Click = new ModuleMethod(frame, 26, symButton2Click, 0);
        initButton4ReplThunk = new ModuleMethod(frame, 27, null, 0);
        initButton4AddThunk = new ModuleMethod(frame, 28, null, 0);
        Button4$Click = new ModuleMethod(frame, 29, symButton4Click, 0);
        initButton5ReplThunk = new ModuleMethod(frame, 30, null, 0);
        initButton5AddThunk = new ModuleMethod(frame, 31, null, 0);
        Button5$Click = new ModuleMethod(frame, 32, symButton5Click, 0);
        initButton6ReplThunk = new ModuleMethod(frame, 33, null, 0);
        initButton6AddThunk = new ModuleMethod(frame, 34, null, 0);
        Button6$Click = new ModuleMethod(frame, 35, symButton6Click, 0);
        initButton7ReplThunk = new ModuleMethod(frame, 36, null, 0);
        initButton7AddThunk = new ModuleMethod(frame, 37, null, 0);
        Button7$Click = new ModuleMethod(frame, 38, symButton7Click, 0);
        initStartAppBannerReplThunk = new ModuleMethod(frame, 39, null, 0);
        initStartAppBannerAddThunk = new ModuleMethod(frame, 40, null, 0);
        StartApp_Banner1$AdFailedToLoad = new ModuleMethod(frame, 41, symStartAppBannerAdFailedToLoad, 8194);
        StartApp_Banner1$OnFailedToReceiveAd = new ModuleMethod(frame, 42, symStartAppBannerOnFailedToReceiveAd, 4097);
        initAdMobBannerReplThunk = new ModuleMethod(frame, 43, null, 0);
        initAdMobBannerAddThunk = new ModuleMethod(frame, 44, null, 0);
        AdMob_Banner1$AdFailedToLoad = new ModuleMethod(frame, 45, symAdMobBannerAdFailedToLoad, 8194);
        initAdMobRewardedVideoReplThunk = new ModuleMethod(frame, 46, null, 0);
        initAdMobRewardedVideoAddThunk = new ModuleMethod(frame, 47, null, 0);
        AdMob_RewardedVideo1$AdLoaded = new ModuleMethod(frame, 48, symAdMobRewardedVideoAdLoaded, 0);
        AdMob_RewardedVideo1$AdFailedToLoad = new ModuleMethod(frame, 49, symAdMobRewardedVideoAdFailedToLoad, 8194);
        initAdMobInterstitialReplThunk = new ModuleMethod(frame, 50, null, 0);
        initAdMobInterstitialAddThunk = new ModuleMethod(frame, 51, null, 0);
        AdMob_Interstitial1$AdLoaded = new ModuleMethod(frame, 52, symAdMobInterstitialAdLoaded, 0);
        AdMob_Interstitial1$AdFailedToShow = new ModuleMethod(frame, 53, symAdMobInterstitialAdFailedToShow, 4097);
        AdMob_Interstitial1$AdFailedToLoad = new ModuleMethod(frame, 54, symAdMobInterstitialAdFailedToLoad, 8194);
        initAdColonyInterstitialReplThunk = new ModuleMethod(frame, 55, null, 0);
        initAdColonyInterstitialAddThunk = new ModuleMethod(frame, 56, null, 0);
        AdColony_Interstitial1$AdLoaded = new ModuleMethod(frame, 57, symAdColonyInterstitialAdLoaded, 0);
        AdColony_Interstitial1$AdFailedToLoad = new ModuleMethod(frame, 58, symAdColonyInterstitialAdFailedToLoad, 8194);
        AdColony_Interstitial1$Error = new ModuleMethod(frame, 59, symAdColonyInterstitialError, 4097);
        initStartAppInterstitialReplThunk = new ModuleMethod(frame, 60, null, 0);
        initStartAppInterstitialAddThunk = new ModuleMethod(frame, 61, null, 0);
        StartApp_Interstitial1$OnReceiveAd = new ModuleMethod(frame, 62, symStartAppInterstitialOnReceiveAd, 0);
        StartApp_Interstitial1$AdFailedToLoad = new ModuleMethod(frame, 63, symStartAppInterstitialAdFailedToLoad, 8194);
        StartApp_Interstitial1$OnFailedToReceiveAd = new ModuleMethod(frame, 64, symStartAppInterstitialOnFailedToReceiveAd, 4097);
        StartApp_Interstitial1$AdFailedToShow = new ModuleMethod(frame, 65, symStartAppInterstitialAdFailedToShow, 4097);
    }

    /**
     * Defaults to Boolean.FALSE, which is why callers compare the result against FALSE rather than
     * null.
     */
    public Object lookupInFormEnvironment(Symbol var) {
        return lookupInFormEnvironment(var, Boolean.FALSE);
    }

    /**
     * Runnable entry point. It swaps the call context's consumer for VoidConsumer, so values
     * written during setup, such as the REPL results in run(CallContext), are discarded. It then
     * hands any failure and the saved consumer to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer savedConsumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(context, failure, savedConsumer);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. Callers write
        // throw rethrow(x) so the compiler treats the call as ending the path, although the method
        // never actually returns.
        throw (T) thrown;
    }
}
