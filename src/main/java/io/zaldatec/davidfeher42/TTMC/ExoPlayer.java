/*
 * Defines one app screen: a text box for a media URL, four buttons that call Play, Stop, Pause and
 * Resume on a player component, a slider that sets its volume, and a player error handler that
 * opens a screen named ERROR. The constructor binds each procedure to a selector on a frame
 * object. $define then calls run(), which either applies settings at once in the REPL or queues
 * them in list fields, and afterwards drains those queues in a fixed order. Events come back
 * through dispatchEvent, which finds handlers by name in the form environment. The constructor
 * must run before $define, because run() reads the thunk fields it fills.
 */
package io.zaldatec.davidfeher42.TTMC;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularExoPlayer;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Slider;
import com.google.appinventor.components.runtime.TextBox;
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
public class ExoPlayer extends Form implements Runnable {
    /**
     * Set by $define once the form is built; it is null while run() executes.
     */
    public static ExoPlayer ExoPlayer;
    /**
     * Zero-argument thunks assigned by the constructor. They are static, but each one holds a
     * method bound to the frame of the most recently constructed instance. run() and $define read
     * them, so they stay null until a constructor has run.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod setFormPropertiesThunk = null;
    static ModuleMethod initLabel1ReplThunk = null;
    static ModuleMethod initLabel1AddThunk = null;
    static ModuleMethod initSourceReplThunk = null;
    static ModuleMethod initSourceAddThunk = null;
    static ModuleMethod initSTARTReplThunk = null;
    static ModuleMethod initSTARTAddThunk = null;
    static ModuleMethod initSTOPReplThunk = null;
    static ModuleMethod initSTOPAddThunk = null;
    static ModuleMethod initPAUSEReplThunk = null;
    static ModuleMethod initPAUSEAddThunk = null;
    static ModuleMethod initRESUMEReplThunk = null;
    static ModuleMethod initRESUMEAddThunk = null;
    static ModuleMethod initLabel2ReplThunk = null;
    static ModuleMethod initLabel2AddThunk = null;
    static ModuleMethod initSlider1ReplThunk = null;
    static ModuleMethod initSlider1AddThunk = null;
    static ModuleMethod initExoPlayer1ReplThunk = null;
    static ModuleMethod initExoPlayer1AddThunk = null;
    /**
     * Symbols used as environment names, component names, property names and coercion type tags.
     * The static block assigns every one of them.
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
    static final SimpleSymbol symText;
    static final SimpleSymbol symOnPlayerError;
    static final SimpleSymbol symExoPlayer1OnPlayerError;
    static final PairWithPosition exoPlayer1OnPlayerErrorLocation;
    static final SimpleSymbol symErrorVar;
    /**
     * Numeric property values are held as Kawa IntNum, so setAndCoerceProperty$Ex receives Scheme
     * numbers rather than Java ints.
     */
    static final IntNum volumeValue;
    static final SimpleSymbol symVolume;
    /**
     * Fully qualified class names of the components. In each Add/Repl pair the two strings are
     * equal: run() passes the Repl one to addComponentWithinRepl and the Add one to
     * addToComponents.
     */
    static final FString exoPlayer1AddClassName;
    static final FString exoPlayer1ReplClassName;
    static final SimpleSymbol symPositionChanged;
    static final SimpleSymbol symSlider1PositionChanged;
    static final SimpleSymbol symThumbPositionVar;
    static final IntNum thumbPositionValue;
    static final SimpleSymbol symThumbPosition;
    static final IntNum maxValue;
    static final SimpleSymbol symMaxValue;
    static final IntNum minValue;
    static final SimpleSymbol symMinValue;
    static final FString slider1AddClassName;
    static final SimpleSymbol symSlider1;
    static final FString slider1ReplClassName;
    static final FString label2AddClassName;
    static final SimpleSymbol symLabel2;
    static final FString label2ReplClassName;
    static final SimpleSymbol symRESUMEClick;
    static final SimpleSymbol symResume;
    static final FString resumeAddClassName;
    static final SimpleSymbol symRESUME;
    static final FString resumeReplClassName;
    static final SimpleSymbol symPAUSEClick;
    static final SimpleSymbol symPause;
    static final FString pauseAddClassName;
    static final SimpleSymbol symPAUSE;
    static final FString pauseReplClassName;
    static final SimpleSymbol symSTOPClick;
    static final SimpleSymbol symStop;
    static final FString stopAddClassName;
    static final SimpleSymbol symSTOP;
    static final FString stopReplClassName;
    static final SimpleSymbol symClick;
    static final SimpleSymbol symSTARTClick;
    static final SimpleSymbol symPlay;
    static final FString startAddClassName;
    static final IntNum fontSizeValue;
    static final SimpleSymbol symFontSize;
    static final SimpleSymbol symFontBold;
    static final SimpleSymbol symSTART;
    static final FString startReplClassName;
    static final SimpleSymbol symLostFocus;
    static final SimpleSymbol symSourceLostFocus;
    static final SimpleSymbol symExoPlayer1;
    static final FString sourceAddClassName;
    static final IntNum widthValue;
    static final SimpleSymbol symWidth;
    static final SimpleSymbol symHint;
    static final SimpleSymbol symSource;
    static final FString sourceReplClassName;
    static final FString label1AddClassName;
    static final SimpleSymbol symTextProperty;
    static final SimpleSymbol symLabel1;
    static final FString label1ReplClassName;
    static final SimpleSymbol symInitialize;
    static final SimpleSymbol symExoPlayerInitialize;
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
    static final SimpleSymbol symNullValue;
    static final SimpleSymbol symGetMessage;
    static final SimpleSymbol symExoPlayer;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields. run() clears each to null. $define fills each through SlotSet, using the
     * field whose name equals the component's symbol, and later reads it back with SlotGet to call
     * Initialize.
     */
    public KodularExoPlayer ExoPlayer1;
    public Label Label1;
    public Label Label2;
    public Button PAUSE;
    public Button RESUME;
    public Button START;
    public Button STOP;
    public Slider Slider1;
    public TextBox Source;
    /**
     * Work queues filled by run() and the add-to methods. Each add prepends with cons, so every
     * list is newest first. $define reverses the component, global-variable and after-creation
     * lists before use, but walks the event list as stored.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps names to the form, its components and its event handlers. dispatchEvent and
     * lookupHandler resolve everything through it, so a handler that is not bound here is never
     * found.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values. $define fills it by calling each value thunk queued in
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each of these wraps one method of this class so Scheme code can call it by name. The
     * constructor gives each a selector number that the frame maps back to the Java method.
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
    public final ModuleMethod ExoPlayer$Initialize;
    public final ModuleMethod Source$LostFocus;
    public final ModuleMethod START$Click;
    public final ModuleMethod STOP$Click;
    public final ModuleMethod PAUSE$Click;
    public final ModuleMethod RESUME$Click;
    public final ModuleMethod Slider1$PositionChanged;
    public final ModuleMethod ExoPlayer1$OnPlayerError;

    static {
        try {
            // This local is used only by the two position pairs built below.
            String yailPath = "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/ExoPlayer.yail";
            // readResolve returns the interned symbol for the name, so every SimpleSymbol made for
            // the same name is the same object. Names built at run time, such as
            // misc.string$To$Symbol("START") in dispatchEvent, therefore reach the same
            // environment binding as symSTART.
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
            symText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            symOnPlayerError = (SimpleSymbol) new SimpleSymbol("OnPlayerError").readResolve();
            symExoPlayer1OnPlayerError = (SimpleSymbol) new SimpleSymbol("ExoPlayer1$OnPlayerError").readResolve();
            // Argument types of open another screen with start value: text for the screen name,
            // any for the start value.
            exoPlayer1OnPlayerErrorLocation = PairWithPosition.make(symText,
                    PairWithPosition.make(symAny, LList.Empty, yailPath, 491605), yailPath, 491599);
            symErrorVar = (SimpleSymbol) new SimpleSymbol("$error").readResolve();
            // Starting volume, set by lambda20 and lambda21. It equals the slider's starting thumb
            // position below, so the slider and the player agree at startup.
            volumeValue = IntNum.make(50);
            symVolume = (SimpleSymbol) new SimpleSymbol("Volume").readResolve();
            exoPlayer1AddClassName = new FString("com.google.appinventor.components.runtime.KodularExoPlayer");
            exoPlayer1ReplClassName = new FString("com.google.appinventor.components.runtime.KodularExoPlayer");
            symPositionChanged = (SimpleSymbol) new SimpleSymbol("PositionChanged").readResolve();
            symSlider1PositionChanged = (SimpleSymbol) new SimpleSymbol("Slider1$PositionChanged").readResolve();
            symThumbPositionVar = (SimpleSymbol) new SimpleSymbol("$thumbPosition").readResolve();
            thumbPositionValue = IntNum.make(50);
            symThumbPosition = (SimpleSymbol) new SimpleSymbol("ThumbPosition").readResolve();
            // The slider range is 0 to 100 and the thumb starts at 50.
            maxValue = IntNum.make(100);
            symMaxValue = (SimpleSymbol) new SimpleSymbol("MaxValue").readResolve();
            minValue = IntNum.make(0);
            symMinValue = (SimpleSymbol) new SimpleSymbol("MinValue").readResolve();
            slider1AddClassName = new FString("com.google.appinventor.components.runtime.Slider");
            symSlider1 = (SimpleSymbol) new SimpleSymbol("Slider1").readResolve();
            slider1ReplClassName = new FString("com.google.appinventor.components.runtime.Slider");
            label2AddClassName = new FString("com.google.appinventor.components.runtime.Label");
            symLabel2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            label2ReplClassName = new FString("com.google.appinventor.components.runtime.Label");
            symRESUMEClick = (SimpleSymbol) new SimpleSymbol("RESUME$Click").readResolve();
            symResume = (SimpleSymbol) new SimpleSymbol("Resume").readResolve();
            resumeAddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symRESUME = (SimpleSymbol) new SimpleSymbol("RESUME").readResolve();
            resumeReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symPAUSEClick = (SimpleSymbol) new SimpleSymbol("PAUSE$Click").readResolve();
            symPause = (SimpleSymbol) new SimpleSymbol("Pause").readResolve();
            pauseAddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symPAUSE = (SimpleSymbol) new SimpleSymbol("PAUSE").readResolve();
            pauseReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symSTOPClick = (SimpleSymbol) new SimpleSymbol("STOP$Click").readResolve();
            symStop = (SimpleSymbol) new SimpleSymbol("Stop").readResolve();
            stopAddClassName = new FString("com.google.appinventor.components.runtime.Button");
            symSTOP = (SimpleSymbol) new SimpleSymbol("STOP").readResolve();
            stopReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            symSTARTClick = (SimpleSymbol) new SimpleSymbol("START$Click").readResolve();
            symPlay = (SimpleSymbol) new SimpleSymbol("Play").readResolve();
            startAddClassName = new FString("com.google.appinventor.components.runtime.Button");
            fontSizeValue = IntNum.make(20);
            symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            symFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            symSTART = (SimpleSymbol) new SimpleSymbol("START").readResolve();
            startReplClassName = new FString("com.google.appinventor.components.runtime.Button");
            symLostFocus = (SimpleSymbol) new SimpleSymbol("LostFocus").readResolve();
            symSourceLostFocus = (SimpleSymbol) new SimpleSymbol("Source$LostFocus").readResolve();
            symExoPlayer1 = (SimpleSymbol) new SimpleSymbol("ExoPlayer1").readResolve();
            sourceAddClassName = new FString("com.google.appinventor.components.runtime.TextBox");
            // One width value is shared by the text box, the four buttons and the slider, and is
            // always coerced as a number.
            widthValue = IntNum.make(-2);
            symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            symHint = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
            // Names both the TextBox and ExoPlayer1's Source property; interning makes them one
            // symbol.
            symSource = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
            sourceReplClassName = new FString("com.google.appinventor.components.runtime.TextBox");
            label1AddClassName = new FString("com.google.appinventor.components.runtime.Label");
            // Capitalised Text is the property name, while lowercase symText is the coercion type
            // tag; swapping them would set or coerce the wrong thing.
            symTextProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            symLabel1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            label1ReplClassName = new FString("com.google.appinventor.components.runtime.Label");
            symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            symExoPlayerInitialize = (SimpleSymbol) new SimpleSymbol("ExoPlayer$Initialize").readResolve();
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
            // With words {-1, 0} the low word is all ones and the high word is zero, so the number
            // is 4294967295, not -1.
            accentColorValue = IntNum.make(new int[]{-1, 0});
            symAccentColor = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            // Name of the global variable that $define queues with nullValueThunk before creating
            // globals.
            symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            // Method name that processException looks up by name on an exception object to read
            // its message.
            symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            symExoPlayer = (SimpleSymbol) new SimpleSymbol("ExoPlayer").readResolve();
        } catch (Throwable thrown) {
            // A failure while building these constants is rethrown unchecked, so the class fails
            // to initialise instead of running with null constants.
            throw rethrow(thrown);
        }
    }

    /**
     * This is the body of the form. In the REPL, each step takes effect at once against the live
     * form; otherwise it is queued for $define.
     */
    public final void run(CallContext context) {
        // Results of live REPL steps are written to this consumer. The no-argument run() installs
        // one that drops them.
        Consumer result = context.consumer;
        // Starts the shared runtime module before any of its procedures or flags are read below.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments are created fresh on every run, so bindings from an earlier run are
        // not carried over. The global one is named by appending -global-vars to the form name,
        // giving ExoPlayer-global-vars.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(symExoPlayer));
        FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(symExoPlayer), "-global-vars"});
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Stays null until $define has finished run() and assigns this instance.
        ExoPlayer = null;
        form$Mnname$Mnsymbol = symExoPlayer;
        // All four queues are emptied, so a repeated run starts from nothing rather than appending
        // to old entries.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // The property list in this branch must stay identical to lambda3.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Live path: each property is set on the form at once, and only the result of the last
            // call is written to the consumer.
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symAccentColor, accentColorValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symAlignHorizontal, alignHorizontalValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symAppId, "YOUR_APP_ID", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symAppName, "TTMC", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symBackgroundColor, backgroundColorValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symCloseScreenAnimation, "zoom", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symKeepScreenOn, Boolean.TRUE, symBoolean);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symMinSdk, minSdkValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symOpenScreenAnimation, "zoom", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symPrimaryColor, primaryColorValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symPrimaryColorDark, primaryColorDarkValue, symNumber);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symReceiveSharedText, "none", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symScreenOrientation, "portrait", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symShowOptionsMenu, Boolean.FALSE, symBoolean);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symShowStatusBar, Boolean.FALSE, symBoolean);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symSizing, "Fixed", symText);
            runtime.setAndCoerceProperty$Ex(symExoPlayer, symTitle, "ExoPlayer", symText);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(symExoPlayer, symTitleVisible, Boolean.FALSE, symBoolean), result);
        } else {
            // Queued path: the promise wraps setFormPropertiesThunk and is forced by $define after
            // the components and global variables exist.
            addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        }
        // The REPL test is repeated for every step. Any value other than Boolean.FALSE counts as
        // the REPL.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the handler under the symbol ExoPlayer$Initialize, the name a handler lookup
            // for the form's Initialize event has to produce.
            runtime.addToCurrentFormEnvironment(symExoPlayerInitialize, ExoPlayer$Initialize);
        } else {
            addToFormEnvironment(symExoPlayerInitialize, ExoPlayer$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the live form is registered for the event here. The queued branch leaves
            // registration to the event loop in $define.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ExoPlayer",
                    "Initialize");
        } else {
            addToEvents(symExoPlayer, symInitialize);
        }
        // Each component field is cleared before creation so a component from an earlier run is
        // not used. In the REPL the component is built now with its Repl thunk; otherwise a
        // descriptor is queued with its Add thunk.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, label1ReplClassName, symLabel1, initLabel1ReplThunk), result);
        } else {
            addToComponents(symExoPlayer, label1AddClassName, symLabel1, initLabel1AddThunk);
        }
        Source = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, sourceReplClassName, symSource, initSourceReplThunk), result);
        } else {
            addToComponents(symExoPlayer, sourceAddClassName, symSource, initSourceAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symSourceLostFocus, Source$LostFocus);
        } else {
            addToFormEnvironment(symSourceLostFocus, Source$LostFocus);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Source",
                    "LostFocus");
        } else {
            addToEvents(symSource, symLostFocus);
        }
        // START, STOP, PAUSE and RESUME follow one pattern: create the button, bind its Click
        // handler, then register Click. Each handler calls one player method.
        START = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, startReplClassName, symSTART, initSTARTReplThunk), result);
        } else {
            addToComponents(symExoPlayer, startAddClassName, symSTART, initSTARTAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symSTARTClick, START$Click);
        } else {
            addToFormEnvironment(symSTARTClick, START$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "START",
                    "Click");
        } else {
            addToEvents(symSTART, symClick);
        }
        STOP = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, stopReplClassName, symSTOP, initSTOPReplThunk), result);
        } else {
            addToComponents(symExoPlayer, stopAddClassName, symSTOP, initSTOPAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symSTOPClick, STOP$Click);
        } else {
            addToFormEnvironment(symSTOPClick, STOP$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "STOP",
                    "Click");
        } else {
            addToEvents(symSTOP, symClick);
        }
        PAUSE = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, pauseReplClassName, symPAUSE, initPAUSEReplThunk), result);
        } else {
            addToComponents(symExoPlayer, pauseAddClassName, symPAUSE, initPAUSEAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symPAUSEClick, PAUSE$Click);
        } else {
            addToFormEnvironment(symPAUSEClick, PAUSE$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "PAUSE",
                    "Click");
        } else {
            addToEvents(symPAUSE, symClick);
        }
        RESUME = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, resumeReplClassName, symRESUME, initRESUMEReplThunk), result);
        } else {
            addToComponents(symExoPlayer, resumeAddClassName, symRESUME, initRESUMEAddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symRESUMEClick, RESUME$Click);
        } else {
            addToFormEnvironment(symRESUMEClick, RESUME$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "RESUME",
                    "Click");
        } else {
            addToEvents(symRESUME, symClick);
        }
        // Label2 has no event, so only its component step is needed.
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, label2ReplClassName, symLabel2, initLabel2ReplThunk), result);
        } else {
            addToComponents(symExoPlayer, label2AddClassName, symLabel2, initLabel2AddThunk);
        }
        // Slider1's PositionChanged handler takes one argument, the thumb position.
        Slider1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, slider1ReplClassName, symSlider1, initSlider1ReplThunk), result);
        } else {
            addToComponents(symExoPlayer, slider1AddClassName, symSlider1, initSlider1AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symSlider1PositionChanged, Slider1$PositionChanged);
        } else {
            addToFormEnvironment(symSlider1PositionChanged, Slider1$PositionChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Slider1",
                    "PositionChanged");
        } else {
            addToEvents(symSlider1, symPositionChanged);
        }
        // In queued mode the player is created after the controls, because $define creates
        // components in the order run() queued them. Handlers reach it only by symbol when an
        // event fires.
        ExoPlayer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symExoPlayer, exoPlayer1ReplClassName, symExoPlayer1, initExoPlayer1ReplThunk), result);
        } else {
            addToComponents(symExoPlayer, exoPlayer1AddClassName, symExoPlayer1, initExoPlayer1AddThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symExoPlayer1OnPlayerError, ExoPlayer1$OnPlayerError);
        } else {
            addToFormEnvironment(symExoPlayer1OnPlayerError, ExoPlayer1$OnPlayerError);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "ExoPlayer1", "OnPlayerError");
        } else {
            addToEvents(symExoPlayer1, symOnPlayerError);
        }
        // Runs only after every step above has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Thunk body for *the-null-value*; the global variable starts as Java null.
     */
    static Object lambda2() {
        return null;
    }

    /**
     * Sets the designer properties of the form. It must stay identical to the REPL branch in
     * run().
     */
    static Object lambda3() {
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symAccentColor, accentColorValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symAlignHorizontal, alignHorizontalValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symAppId, "YOUR_APP_ID", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symAppName, "TTMC", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symBackgroundColor, backgroundColorValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symCloseScreenAnimation, "zoom", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symKeepScreenOn, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symMinSdk, minSdkValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symOpenScreenAnimation, "zoom", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symPrimaryColor, primaryColorValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symPrimaryColorDark, primaryColorDarkValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symReceiveSharedText, "none", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symScreenOrientation, "portrait", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symShowOptionsMenu, Boolean.FALSE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symShowStatusBar, Boolean.FALSE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symSizing, "Fixed", symText);
        runtime.setAndCoerceProperty$Ex(symExoPlayer, symTitle, "ExoPlayer", symText);
        // Each call returns the value it set; only the last one becomes the thunk's result.
        return runtime.setAndCoerceProperty$Ex(symExoPlayer, symTitleVisible, Boolean.FALSE, symBoolean);
    }

    /**
     * Hands the URL typed in Source to the player when the screen opens.
     */
    public Object ExoPlayer$Initialize() {
        // setThisForm runs first in every handler, so the symbol lookups in the handler resolve
        // against this form.
        runtime.setThisForm();
        // Source's Text is read through callComponentMethod with empty argument and type lists,
        // then coerced to text and set as the player's Source.
        return runtime.setAndCoerceProperty$Ex(symExoPlayer1, symSource,
                runtime.callComponentMethod(symSource, symTextProperty, LList.Empty, LList.Empty), symText);
    }

    /**
     * Sets Label1's caption. lambda5 has the same body, so a change must be made to both.
     */
    static Object lambda4() {
        return runtime.setAndCoerceProperty$Ex(symLabel1, symTextProperty, "Media URL:", symText);
    }

    static Object lambda5() {
        return runtime.setAndCoerceProperty$Ex(symLabel1, symTextProperty, "Media URL:", symText);
    }

    /**
     * Sets the text box hint and width. lambda7 repeats the same two steps.
     */
    static Object lambda6() {
        runtime.setAndCoerceProperty$Ex(symSource, symHint, "URL", symText);
        return runtime.setAndCoerceProperty$Ex(symSource, symWidth, widthValue, symNumber);
    }

    static Object lambda7() {
        runtime.setAndCoerceProperty$Ex(symSource, symHint, "URL", symText);
        return runtime.setAndCoerceProperty$Ex(symSource, symWidth, widthValue, symNumber);
    }

    /**
     * Same as ExoPlayer$Initialize: a URL edited in Source reaches the player once focus leaves it.
     */
    public Object Source$LostFocus() {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(symExoPlayer1, symSource,
                runtime.callComponentMethod(symSource, symTextProperty, LList.Empty, LList.Empty), symText);
    }

    /**
     * Styles START as bold, font size 20, the shared width and the caption START. lambda9 is
     * identical, and the STOP, PAUSE and RESUME bodies differ only in symbol and caption.
     */
    static Object lambda8() {
        runtime.setAndCoerceProperty$Ex(symSTART, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symSTART, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSTART, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symSTART, symTextProperty, "START", symText);
    }

    static Object lambda9() {
        runtime.setAndCoerceProperty$Ex(symSTART, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symSTART, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSTART, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symSTART, symTextProperty, "START", symText);
    }

    /**
     * Click handlers take no arguments. Each calls one no-argument method on ExoPlayer1: Play
     * here, then Stop, Pause and Resume below.
     */
    public Object START$Click() {
        runtime.setThisForm();
        // The component method's return value is passed back, but dispatchEvent ignores it.
        return runtime.callComponentMethod(symExoPlayer1, symPlay, LList.Empty, LList.Empty);
    }

    /**
     * STOP's styling; lambda11 repeats it.
     */
    static Object lambda10() {
        runtime.setAndCoerceProperty$Ex(symSTOP, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symSTOP, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSTOP, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symSTOP, symTextProperty, "STOP", symText);
    }

    static Object lambda11() {
        runtime.setAndCoerceProperty$Ex(symSTOP, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symSTOP, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSTOP, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symSTOP, symTextProperty, "STOP", symText);
    }

    public Object STOP$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symExoPlayer1, symStop, LList.Empty, LList.Empty);
    }

    static Object lambda12() {
        runtime.setAndCoerceProperty$Ex(symPAUSE, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symPAUSE, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symPAUSE, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symPAUSE, symTextProperty, "PAUSE", symText);
    }

    static Object lambda13() {
        runtime.setAndCoerceProperty$Ex(symPAUSE, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symPAUSE, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symPAUSE, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symPAUSE, symTextProperty, "PAUSE", symText);
    }

    public Object PAUSE$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symExoPlayer1, symPause, LList.Empty, LList.Empty);
    }

    static Object lambda14() {
        runtime.setAndCoerceProperty$Ex(symRESUME, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symRESUME, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symRESUME, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symRESUME, symTextProperty, "RESUME", symText);
    }

    static Object lambda15() {
        runtime.setAndCoerceProperty$Ex(symRESUME, symFontBold, Boolean.TRUE, symBoolean);
        runtime.setAndCoerceProperty$Ex(symRESUME, symFontSize, fontSizeValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symRESUME, symWidth, widthValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symRESUME, symTextProperty, "RESUME", symText);
    }

    public Object RESUME$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(symExoPlayer1, symResume, LList.Empty, LList.Empty);
    }

    /**
     * Sets Label2's caption to Volume; lambda17 matches it.
     */
    static Object lambda16() {
        return runtime.setAndCoerceProperty$Ex(symLabel2, symTextProperty, "Volume", symText);
    }

    static Object lambda17() {
        return runtime.setAndCoerceProperty$Ex(symLabel2, symTextProperty, "Volume", symText);
    }

    /**
     * MinValue and MaxValue are set before ThumbPosition, so the thumb value 50 is applied after
     * the 0 to 100 range exists.
     */
    static Object lambda18() {
        runtime.setAndCoerceProperty$Ex(symSlider1, symMinValue, minValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSlider1, symMaxValue, maxValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSlider1, symThumbPosition, thumbPositionValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symSlider1, symWidth, widthValue, symNumber);
    }

    static Object lambda19() {
        runtime.setAndCoerceProperty$Ex(symSlider1, symMinValue, minValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSlider1, symMaxValue, maxValue, symNumber);
        runtime.setAndCoerceProperty$Ex(symSlider1, symThumbPosition, thumbPositionValue, symNumber);
        return runtime.setAndCoerceProperty$Ex(symSlider1, symWidth, widthValue, symNumber);
    }

    /**
     * The slider runs from 0 to 100, so its position is used as the volume directly.
     */
    public Object Slider1$PositionChanged(Object thumbPosition) throws Throwable {
        // The raw event value is converted before anything else reads it.
        Object sanitizedThumbPosition = runtime.sanitizeComponentData(thumbPosition);
        runtime.setThisForm();
        // an unbound variable arrives as a Package instance
        if (sanitizedThumbPosition instanceof Package) {
            // Reports an Unbound Variable error whose message names $thumbPosition.
            sanitizedThumbPosition = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symThumbPositionVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        // For example, a thumb at 75 sets Volume to 75, coerced as a number.
        return runtime.setAndCoerceProperty$Ex(symExoPlayer1, symVolume, sanitizedThumbPosition, symNumber);
    }

    /**
     * Sets the starting volume to 50; lambda21 has the same body.
     */
    static Object lambda20() {
        return runtime.setAndCoerceProperty$Ex(symExoPlayer1, symVolume, volumeValue, symNumber);
    }

    static Object lambda21() {
        return runtime.setAndCoerceProperty$Ex(symExoPlayer1, symVolume, volumeValue, symNumber);
    }

    /**
     * The error is passed unchanged to the ERROR screen as its start value.
     */
    public Object ExoPlayer1$OnPlayerError(Object error) throws Throwable {
        Object sanitizedError = runtime.sanitizeComponentData(error);
        runtime.setThisForm();
        // Fetched before the check below; this is the runtime procedure that opens a screen with a
        // start value.
        ModuleMethod openScreen = runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
        // Same unbound check as in Slider1$PositionChanged, here naming $error.
        if (sanitizedError instanceof Package) {
            sanitizedError = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ",
                    runtime.getDisplayRepresentation(symErrorVar), " is not bound in the current context"}),
                    "Unbound Variable");
        }
        // Calls that procedure with the list ("ERROR", error), the screen name followed by the
        // value. The (text any) list built in the static block supplies the argument types, and
        // the string names the block in error messages.
        return runtime.callYailPrimitive(openScreen, LList.list2("ERROR", sanitizedError),
                exoPlayer1OnPlayerErrorLocation, "open another screen with start value");
    }

    public String getSimpleName(Object component) {
        // For example, a Button instance gives "Button". A null component throws
        // NullPointerException here.
        return component.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
    }

    public void addToFormEnvironment(Symbol var, Object val) {
        // ~A prints each of the symbol, the environment and the value in display form before the
        // binding is made.
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A",
                var, form$Mnenvironment, val}));
        // A second put for the same symbol replaces the first, so the latest binding wins.
        form$Mnenvironment.put(var, val);
    }

    /**
     * Returns the bound value, or the default when the name is unbound or the form environment
     * hasn't been created yet.
     */
    public Object lookupInFormEnvironment(Symbol var, Object default$Mnvalue) {
        // The null check lets lookups run before run() has created the environment; they then
        // return the default.
        return (form$Mnenvironment != null && form$Mnenvironment.isBound(var))
                ? form$Mnenvironment.get(var) : default$Mnvalue;
    }

    public boolean isBoundInFormEnvironment(Symbol var) {
        // Unlike the two-argument lookup, this has no null check, so run() must have created
        // form$Mnenvironment first.
        return form$Mnenvironment.isBound(var);
    }

    public void addToGlobalVarEnvironment(Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A",
                var, global$Mnvar$Mnenvironment, val}));
        global$Mnvar$Mnenvironment.put(var, val);
    }

    public void addToEvents(Object component, Object event) {
        // Stores a dotted pair (component . event), not a two-element list, so $define reads the
        // event with cdr rather than cadr.
        events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
    }

    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        // The element order (container, type, name, init thunk) is what the car, cadr, caddr and
        // cadddr calls in $define expect.
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        // Stores (var thunk) as a two-element list. $define takes the thunk with cadr and calls it
        // to get the value.
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // Accepts any value. $define forces each entry with misc.force, which returns a value that
        // is not a promise unchanged.
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // Passes the string form of error, or null when error is null.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object ex) {
        try {
            // Looks up getMessage on ex by name and calls it with no arguments, so ex may be any
            // object that has that method.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
            // The alert shows the message, a title, and an End Application button. The title is
            // the error type for a YailRuntimeError, or Runtime Error for anything else.
            RuntimeErrorAlert.alert(this,
                    message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            // A failure while reporting is rethrown unchecked rather than swallowed.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the handler bound as Component$Event; returns true only when it finishes without
     * throwing.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The name from the dispatcher is interned, so it yields the same symbol run() used for
        // the component.
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean handled;
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Identity test: the object bound under the name must be the very component that
            // fired. Otherwise the event is declined but stays registered.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                // Looks up the symbol built from the component and event names. If no handler is
                // bound, the result is Boolean.FALSE.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The event arguments become a Scheme list and the handler's return value is
                    // ignored. handled is set true only if this call returns normally.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    // A permission failure in the form's own PermissionNeeded event goes to the
                    // error alert. Any other event reports the missing permission through
                    // PermissionDenied.
                    boolean isForm = this == component;
                    if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                    } else {
                        PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable e) {
                    // Any other failure is logged, printed and shown in the error alert. handled
                    // stays false, so the caller sees the event as not handled.
                    androidLogForm(e.getMessage());
                    e.printStackTrace();
                    processException(e);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // The component name is not bound in this form, so delegation for this component and
            // event pair is removed.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            handled = false;
        }
        return handled;
    }

    /**
     * Looks for a handler bound as any$<class>$<event>, e.g. any$Button$Click.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // For a Slider's PositionChanged event this builds the symbol any$Slider$PositionChanged.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$",
                getSimpleName(component), "$", eventName}));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        // Boolean.FALSE is the default of the one-argument lookup, so when no generic handler is
        // bound, nothing runs.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then notAlreadyHandled as a Scheme boolean,
                // then the event's own arguments. A slider moved to 42 gives (slider #t 42).
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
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

    public Object lookupHandler(Object componentName, Object eventName) {
        // Null names are passed on as null, and other values are converted with toString before
        // the full event name is built.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the form: run(), bind the form, register events, create components, create global
     * variables, force the form-property promise, run each init thunk, then call Initialize on
     * each component.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before run() and the Scheme calls below execute.
            Language.setDefaults(Scheme.getInstance());
            try {
                // Only Exception is caught here. A failure in run() is reported, and building goes
                // on with whatever had been queued before it.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            ExoPlayer = this;
            // Binding the form under its own name lets descriptors whose container symbol is
            // ExoPlayer find the form as their parent.
            addToFormEnvironment(symExoPlayer, this);
            Object events = events$Mnto$Mnregister;
            // Events are walked as stored, newest first, so registration order is the reverse of
            // run()'s. Each entry is a (component . event) pair.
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
                // Reversed once into run() order, then walked three times below: create, run init
                // thunks, call Initialize.
                LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
                // Added after run(), so it is the newest entry; after the reverse below it is
                // created after any variables run() queued.
                addToGlobalVars(symNullValue, nullValueThunk);
                Object descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair descriptorPair = (Pair) descriptors;
                    Object componentInfo = descriptorPair.getCar();
                    // Reads the name (caddr), type (cadr) and container (car) from the
                    // four-element descriptor.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    // The container symbol must already be bound, so a parent has to be queued
                    // before its children. The cast fails if the container entry is not a Symbol.
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Constructs the class named by the type string, passing the container as the
                    // constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Sets the public field named like the component, so each field name must
                    // match its symbol.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    // This binding is what dispatchEvent's identity test compares with the
                    // component that fires.
                    addToFormEnvironment((Symbol) componentName, componentObject);
                    descriptors = descriptorPair.getCdr();
                }
                Object globalVars = lists.reverse(global$Mnvars$Mnto$Mncreate);
                while (globalVars != LList.Empty) {
                    Pair globalVarPair = (Pair) globalVars;
                    Object varAndThunk = globalVarPair.getCar();
                    Object var = lists.car.apply1(varAndThunk);
                    Object valThunk = lists.cadr.apply1(varAndThunk);
                    // Each value thunk is called now and its result stored, so a thunk that reads
                    // another global sees only those created before it.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                    globalVars = globalVarPair.getCdr();
                }
                Object afterCreation = lists.reverse(form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair afterCreationPair = (Pair) afterCreation;
                    // Forces each queued entry in queue order. In queued mode this is where the
                    // setFormPropertiesThunk promise from run() takes effect.
                    misc.force(afterCreationPair.getCar());
                    afterCreation = afterCreationPair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair descriptorPair = (Pair) descriptors;
                    Object componentInfo = descriptorPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Descriptors holding Boolean.FALSE instead of a thunk are skipped. Every
                    // descriptor run() queues carries a thunk field.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    descriptors = descriptorPair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair descriptorPair = (Pair) descriptors;
                    Object componentInfo = descriptorPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Initialize is called only after every component exists and every property
                    // thunk has run. Each component is read back from its field.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    descriptors = descriptorPair.getCdr();
                }
            } catch (YailRuntimeError ye) {
                // Only a YailRuntimeError from the creation steps is shown as an alert. Other
                // throwables reach the outer catch and are rethrown.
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
        try {
            // For example, symbols a and bc give the symbol abc.
            LList symbolList = LList.makeList(symbolArgs, 0);
            LList names = LList.Empty;
            Object remaining = symbolList;
            while (remaining != LList.Empty) {
                Pair symbolPair = (Pair) remaining;
                remaining = symbolPair.getCdr();
                // Names are prepended, so the list is reversed in place before string-append,
                // which restores input order. A non-Symbol element fails the cast.
                names = Pair.make(misc.symbol$To$String((Symbol) symbolPair.getCar()), names);
            }
            // The joined string is interned, so the result is the same object as any other symbol
            // with that name.
            return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates one ModuleMethod per procedure, handler and thunk. The selector numbers must match
     * ExoPlayer$frame; the last argument packs the arity as max << 12 | min.
     */
    public ExoPlayer() {
        // Registers this instance with Kawa's module table before the methods are built.
        ModuleInfo.register(this);
        ExoPlayer$frame frame = new ExoPlayer$frame();
        // Must be set before any ModuleMethod built below is applied, because the frame forwards
        // instance calls through $main.
        frame.$main = this;
        // Arity 4097 is 1 << 12 | 1, meaning exactly one argument.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symGetSimpleName, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, symAndroidLogForm, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symAddToFormEnvironment, 8194);
        // 8193 is 2 << 12 | 1, meaning one or two arguments, matching the two
        // lookupInFormEnvironment overloads.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symLookupInFormEnvironment, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, symIsBoundInFormEnvironment, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, symAddToGlobalVarEnvironment, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, symAddToEvents, 8194);
        // 16388 is 4 << 12 | 4, meaning exactly four arguments.
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, symAddToComponents, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, symAddToGlobalVars, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, symAddToFormDoAfterCreation, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, symSendError, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, symDispatchEvent, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, symDispatchGenericEvent, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, symLookupHandler, 8194);
        // From selector 17 on, arity 0 means no arguments and thunks get a null name.
        // Slider1$PositionChanged and ExoPlayer1$OnPlayerError are the two that take one argument.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime451561795162548733.scm:615");
        // Stored in the static field that $define queues under *the-null-value*.
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        setFormPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
        ExoPlayer$Initialize = new ModuleMethod(frame, 20, symExoPlayerInitialize, 0);
        initLabel1ReplThunk = new ModuleMethod(frame, 21, null, 0);
        initLabel1AddThunk = new ModuleMethod(frame, 22, null, 0);
        initSourceReplThunk = new ModuleMethod(frame, 23, null, 0);
        initSourceAddThunk = new ModuleMethod(frame, 24, null, 0);
        Source$LostFocus = new ModuleMethod(frame, 25, symSourceLostFocus, 0);
        initSTARTReplThunk = new ModuleMethod(frame, 26, null, 0);
        initSTARTAddThunk = new ModuleMethod(frame, 27, null, 0);
        START$Click = new ModuleMethod(frame, 28, symSTARTClick, 0);
        initSTOPReplThunk = new ModuleMethod(frame, 29, null, 0);
        initSTOPAddThunk = new ModuleMethod(frame, 30, null, 0);
        STOP$Click = new ModuleMethod(frame, 31, symSTOPClick, 0);
        initPAUSEReplThunk = new ModuleMethod(frame, 32, null, 0);
        initPAUSEAddThunk = new ModuleMethod(frame, 33, null, 0);
        PAUSE$Click = new ModuleMethod(frame, 34, symPAUSEClick, 0);
        initRESUMEReplThunk = new ModuleMethod(frame, 35, null, 0);
        initRESUMEAddThunk = new ModuleMethod(frame, 36, null, 0);
        RESUME$Click = new ModuleMethod(frame, 37, symRESUMEClick, 0);
        initLabel2ReplThunk = new ModuleMethod(frame, 38, null, 0);
        initLabel2AddThunk = new ModuleMethod(frame, 39, null, 0);
        initSlider1ReplThunk = new ModuleMethod(frame, 40, null, 0);
        initSlider1AddThunk = new ModuleMethod(frame, 41, null, 0);
        // One argument: the thumb position passed by the slider event.
        Slider1$PositionChanged = new ModuleMethod(frame, 42, symSlider1PositionChanged, 4097);
        initExoPlayer1ReplThunk = new ModuleMethod(frame, 43, null, 0);
        initExoPlayer1AddThunk = new ModuleMethod(frame, 44, null, 0);
        ExoPlayer1$OnPlayerError = new ModuleMethod(frame, 45, symExoPlayer1OnPlayerError, 4097);
    }

    public Object lookupInFormEnvironment(Symbol var) {
        // Boolean.FALSE is the not-found value that dispatchGenericEvent tests for.
        return lookupInFormEnvironment(var, Boolean.FALSE);
    }

    /**
     * Runnable entry point: runs the body with a consumer that discards output, then hands any
     * failure and the saved consumer to runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        // The caller's consumer is saved so it can be handed back after the body has run.
        Consumer savedConsumer = context.consumer;
        // While the body runs, the Values.writeValues calls in the REPL branches write into a
        // consumer that discards their output.
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable thrown) {
            // The failure is kept rather than rethrown here, so runCleanup is reached on both
            // paths.
            failure = thrown;
        }
        // runCleanup receives the failure, or null after a normal run, together with the consumer
        // to restore.
        ModuleBody.runCleanup(context, failure, savedConsumer);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, is
        // thrown unchanged and callers need no throws clause.
        throw (T) thrown;
    }
}
