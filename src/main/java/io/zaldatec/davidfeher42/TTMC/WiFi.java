/*
 * Builds one screen of an App Inventor app that reports details of the device's WiFi connection in
 * a column of labels, with a floating Reload button. The constructor creates ModuleMethod handles.
 * $define then runs the screen body, run(CallContext). When the REPL flag is off, that body only
 * queues the form properties, event handlers, events and component entries into list fields, and
 * $define then works through the queues in a fixed order to create and initialise everything. Once
 * the screen is running, dispatchEvent finds handlers such as Reload$Click by name in the form
 * environment. The handlers fill each label by joining a fixed prefix with the result of a
 * WiFiAdmin call. Reload$Click does this only while Network1 reports a WiFi connection.
 */
package io.zaldatec.davidfeher42.TTMC;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidFab;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.WiFiAdmin;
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
 * The class is both the screen, through Form, and a Runnable whose run() executes the screen body.
 * The constructor has to run first, because it fills the static thunk fields that run(CallContext)
 * hands out. After that, $define calls run() and builds everything that run queued.
 */
public class WiFi extends Form implements Runnable {
    /**
     * Holds the screen instance for static access. run(CallContext) clears it, and $define sets it
     * to this only after run returns, so it is null while the screen body is running.
     */
    public static WiFi WiFi;
    /**
     * Value thunk for the *the-null-value* global. $define queues it with addToGlobalVars and
     * later applies it to get the value stored in the global variable environment. It is set in
     * the constructor.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * This field and the other static ...Thunk and ...ThunkAdd fields are reassigned by every
     * constructor call, so they always hold the most recently built instance's handles. When the
     * REPL flag is on, run passes the plain form to addComponentWithinRepl. Otherwise it queues
     * the Add form through addToComponents, and the init loop in $define applies it.
     */
    static ModuleMethod ssidThunkAdd = null;
    static ModuleMethod bssidThunk = null;
    static ModuleMethod bssidThunkAdd = null;
    static ModuleMethod macThunk = null;
    static ModuleMethod macThunkAdd = null;
    static ModuleMethod speedThunk = null;
    static ModuleMethod speedThunkAdd = null;
    static ModuleMethod ghzThunk = null;
    static ModuleMethod ghzThunkAdd = null;
    static ModuleMethod wifiDirectThunk = null;
    /**
     * When the REPL flag is off, run wraps this in a Promise and queues it on
     * form-do-after-creation. $define forces it only after every component has been created and
     * every global variable has been set.
     */
    static ModuleMethod setupThunk = null;
    static ModuleMethod wifiDirectThunkAdd = null;
    static ModuleMethod signalThunk = null;
    static ModuleMethod signalThunkAdd = null;
    static ModuleMethod reloadThunk = null;
    static ModuleMethod reloadThunkAdd = null;
    static ModuleMethod headerThunk = null;
    static ModuleMethod headerThunkAdd = null;
    static ModuleMethod enabledThunk = null;
    static ModuleMethod enabledThunkAdd = null;
    static ModuleMethod localIpThunk = null;
    static ModuleMethod localIpThunkAdd = null;
    static ModuleMethod ssidThunk = null;
    /**
     * Names that the constructor gives to the ModuleMethod handles for the form's helper
     * procedures, from lookup-handler through get-simple-name.
     */
    static final SimpleSymbol lookupHandlerSym;
    static final SimpleSymbol dispatchGenericEventSym;
    static final SimpleSymbol dispatchEventSym;
    static final SimpleSymbol sendErrorSym;
    static final SimpleSymbol addToFormDoAfterCreationSym;
    static final SimpleSymbol addToGlobalVarsSym;
    static final SimpleSymbol addToComponentsSym;
    static final SimpleSymbol addToEventsSym;
    static final SimpleSymbol addToGlobalVarEnvironmentSym;
    static final SimpleSymbol isBoundInFormEnvironmentSym;
    static final SimpleSymbol lookupInFormEnvironmentSym;
    static final SimpleSymbol addToFormEnvironmentSym;
    static final SimpleSymbol androidLogFormSym;
    static final SimpleSymbol getSimpleNameSym;
    /**
     * networkClassAdd and networkClass hold the same class name. The Add copy goes to the queued
     * addToComponents path and the other to addComponentWithinRepl. Every component below has the
     * same pairing of a ...ClassAdd and a ...Class field.
     */
    static final FString networkClassAdd;
    static final FString networkClass;
    /**
     * Event names registered for the Reload component. Each pairs with a handler symbol such as
     * reloadLongClickSym, which is the key the handler is bound under in the form environment.
     */
    static final SimpleSymbol longClickEvent;
    static final SimpleSymbol reloadLongClickSym;
    /**
     * Type tag 'text'. It is the coercion target in setAndCoerceProperty$Ex and each entry of the
     * join argument-type lists.
     */
    static final SimpleSymbol textType;
    /**
     * Two-entry list of the text type, tagged with a source location. callYailPrimitive receives
     * it as the argument types for the Local IP join in Reload$LongClick. Every ...JoinSrc field
     * has this shape: the reload... ones serve Reload$Click, and the plain ones serve
     * WiFi$Initialize.
     */
    static final PairWithPosition localIpJoinSrc;
    static final SimpleSymbol localIpMethod;
    static final SimpleSymbol clickEvent;
    static final SimpleSymbol reloadClickSym;
    static final PairWithPosition reloadSignalJoinSrc;
    static final PairWithPosition reloadWifiDirectJoinSrc;
    static final PairWithPosition reloadSpeedJoinSrc;
    static final PairWithPosition reloadMacJoinSrc;
    static final PairWithPosition reloadBssidJoinSrc;
    static final PairWithPosition reloadSsidJoinSrc;
    static final PairWithPosition reloadGhzJoinSrc;
    static final PairWithPosition reloadEnabledJoinSrc;
    /**
     * Method called on Network1 in Reload$Click. Its result decides whether the labels are
     * refreshed.
     */
    static final SimpleSymbol isWifiConnectedMethod;
    static final SimpleSymbol networkName;
    static final FString reloadClassAdd;
    static final SimpleSymbol iconNameProp;
    /**
     * Number given as Reload's BackgroundColor by both reload property procedures.
     */
    static final IntNum reloadBackgroundColor;
    static final SimpleSymbol backgroundColorProp;
    static final SimpleSymbol reloadName;
    static final FString reloadClass;
    static final FString signalClassAdd;
    static final IntNum signalTextColor;
    static final FString signalClass;
    static final FString wifiAdminClassAdd;
    static final FString wifiAdminClass;
    static final FString wifiDirectClassAdd;
    static final IntNum wifiDirectTextColor;
    static final FString wifiDirectClass;
    static final FString ghzClassAdd;
    static final IntNum ghzTextColor;
    static final FString ghzClass;
    static final FString speedClassAdd;
    static final IntNum speedTextColor;
    static final FString speedClass;
    static final FString macClassAdd;
    static final IntNum macTextColor;
    static final FString macClass;
    static final FString bssidClassAdd;
    static final IntNum bssidTextColor;
    static final FString bssidClass;
    static final FString ssidClassAdd;
    static final IntNum ssidTextColor;
    static final FString ssidClass;
    static final FString localIpClassAdd;
    static final IntNum localIpTextColor;
    static final SimpleSymbol localIpName;
    static final FString localIpClass;
    static final FString enabledClassAdd;
    static final IntNum enabledTextColor;
    /**
     * Font size 20, used by every information label. Only Header uses headerFontSize, 50, instead.
     */
    static final IntNum defaultFontSize;
    static final FString enabledClass;
    static final FString headerClassAdd;
    static final IntNum headerTextColor;
    static final SimpleSymbol textColorProp;
    /**
     * TextAlignment value set on all ten labels by their property procedures.
     */
    static final IntNum centerAlignment;
    static final SimpleSymbol textAlignmentProp;
    /**
     * Width value applied to every label by the property procedures.
     */
    static final IntNum fillParentWidth;
    static final SimpleSymbol widthProp;
    static final IntNum headerFontSize;
    static final SimpleSymbol fontSizeProp;
    static final SimpleSymbol fontBoldProp;
    static final SimpleSymbol headerName;
    static final FString headerClass;
    static final SimpleSymbol backPressedEvent;
    static final SimpleSymbol wifiBackPressedSym;
    static final SimpleSymbol initializeEvent;
    static final SimpleSymbol wifiInitializeSym;
    static final PairWithPosition signalJoinSrc;
    static final SimpleSymbol signalStrengthMethod;
    static final SimpleSymbol signalName;
    static final PairWithPosition wifiDirectJoinSrc;
    static final SimpleSymbol isWifiDirectMethod;
    static final SimpleSymbol wifiDirectName;
    static final PairWithPosition speedJoinSrc;
    static final SimpleSymbol linkSpeedMethod;
    static final SimpleSymbol speedName;
    static final PairWithPosition macJoinSrc;
    static final SimpleSymbol macAddressMethod;
    static final SimpleSymbol macName;
    static final PairWithPosition bssidJoinSrc;
    /**
     * bssidName and ssidName each name two things: a label, and the WiFiAdmin method called to
     * fill that label in WiFi$Initialize and Reload$Click. Renaming either symbol changes both the
     * component that is set and the method that is called.
     */
    static final SimpleSymbol bssidName;
    static final PairWithPosition ssidJoinSrc;
    static final SimpleSymbol ssidName;
    static final PairWithPosition ghzJoinSrc;
    static final SimpleSymbol is5GHzMethod;
    static final SimpleSymbol ghzName;
    static final PairWithPosition enabledJoinSrc;
    static final SimpleSymbol isEnabledMethod;
    static final SimpleSymbol textProp;
    static final SimpleSymbol enabledName;
    /**
     * Called on WiFi1 at the start of WiFi$Initialize, before any value is read from it.
     * Reload$Click never calls it.
     */
    static final SimpleSymbol enableMethod;
    static final SimpleSymbol wifiAdminName;
    static final SimpleSymbol titleVisibleProp;
    static final SimpleSymbol titleProp;
    static final SimpleSymbol sizingProp;
    static final SimpleSymbol showStatusBarProp;
    static final SimpleSymbol showOptionsMenuProp;
    static final SimpleSymbol screenOrientationProp;
    static final SimpleSymbol receiveSharedTextProp;
    static final IntNum primaryColorDarkValue;
    static final SimpleSymbol primaryColorDarkProp;
    static final IntNum primaryColorValue;
    static final SimpleSymbol primaryColorProp;
    static final SimpleSymbol openScreenAnimProp;
    /**
     * Value 23, set as the form's MinSdk property on both the REPL path and the deferred path.
     */
    static final IntNum minSdkValue;
    static final SimpleSymbol minSdkProp;
    static final SimpleSymbol keepScreenOnProp;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol highQualityProp;
    static final SimpleSymbol closeScreenAnimProp;
    static final SimpleSymbol backgroundImageProp;
    static final SimpleSymbol appNameProp;
    static final SimpleSymbol appIdProp;
    static final IntNum alignHorizontalValue;
    static final SimpleSymbol alignHorizontalProp;
    static final SimpleSymbol numberType;
    static final IntNum accentColorValue;
    static final SimpleSymbol accentColorProp;
    /**
     * Name of the global variable that $define creates from nullValueThunk.
     */
    static final SimpleSymbol nullValueSymbol;
    /**
     * Named part looked up on an exception in processException to read its message.
     */
    static final SimpleSymbol getMessageName;
    /**
     * The symbol WiFi has four uses. It names the form environment, prefixes the global variable
     * environment's name, serves as the container name in every component entry, and is bound to
     * the screen itself in $define.
     */
    static final SimpleSymbol formName;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields. run(CallContext) clears each one, and $define fills it with set-field!
     * using the component's symbol name. A field's name must therefore match its component symbol
     * exactly, Mac_Adress included.
     */
    public Label BSSID;
    public Label Enabled;
    public Label GHz;
    public Label Header;
    public Label Local_IP;
    public Label Mac_Adress;
    /**
     * Created with no init thunk. This class uses it only to test IsWiFiConnection in
     * Reload$Click.
     */
    public Network Network1;
    /**
     * Button whose Click refreshes eight labels and whose LongClick fills Local_IP.
     */
    public MakeroidFab Reload;
    public Label SSID;
    public Label Signal_Strength;
    public Label Speed;
    /**
     * WiFiAdmin component read by WiFi$Initialize, Reload$Click and Reload$LongClick. Like
     * Network1, it is queued with FALSE instead of an init thunk.
     */
    public WiFiAdmin WiFi1;
    public Label WiFi_Direct;
    /**
     * Queued component entries. Each is a four-element list: container symbol, class name,
     * component symbol, and init thunk or FALSE. addToComponents prepends, so the list stays
     * newest first until $define reverses it.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of component symbol and event symbol, prepended by addToEvents and registered for
     * delegation in $define.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Thunks or promises that $define forces after components and global variables exist. They are
     * prepended here and reversed before forcing.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to component instances, to this form under formName, and to the handler
     * ModuleMethods under names such as Reload$Click.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Environment that holds the values produced by the queued global variable thunks.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Pairs of variable symbol and value thunk, prepended by addToGlobalVars.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Callable handles for this class's procedures, built in the constructor on one shared frame,
     * each with its own index. The four handler handles (WiFi$Initialize, WiFi$BackPressed,
     * Reload$Click and Reload$LongClick) are the values bound in the form environment and returned
     * by lookupHandler.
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
    public final ModuleMethod WiFi$Initialize;
    public final ModuleMethod WiFi$BackPressed;
    public final ModuleMethod Reload$Click;
    public final ModuleMethod Reload$LongClick;

    static {
        // Builds every constant the screen uses, once, when the class loads. Each symbol goes
        // through readResolve, so the field holds the shared instance for that name. Every
        // constant is final, so a new property, method or component needs a field of its own here.
        try {
            lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSym = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSym = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            networkClassAdd = new FString("com.google.appinventor.components.runtime.Network");
            networkClass = new FString("com.google.appinventor.components.runtime.Network");
            longClickEvent = (SimpleSymbol) new SimpleSymbol("LongClick").readResolve();
            reloadLongClickSym = (SimpleSymbol) new SimpleSymbol("Reload$LongClick").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Built inside out. The inner make creates the tail holding the second text entry, and
            // the outer make puts the first one in front of it, giving a list of two text tags.
            localIpJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    835773),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    835767);
            localIpMethod = (SimpleSymbol) new SimpleSymbol("LocalIP").readResolve();
            clickEvent = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            reloadClickSym = (SimpleSymbol) new SimpleSymbol("Reload$Click").readResolve();
            reloadSignalJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    829152),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    829146);
            reloadWifiDirectJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828926),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828920);
            reloadSpeedJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828693),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828687);
            reloadMacJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828487),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828481);
            reloadBssidJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828275),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828269);
            reloadSsidJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828078),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    828072);
            reloadGhzJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    827884),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    827878);
            reloadEnabledJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    827671),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    827665);
            isWifiConnectedMethod = (SimpleSymbol) new SimpleSymbol("IsWiFiConnection").readResolve();
            networkName = (SimpleSymbol) new SimpleSymbol("Network1").readResolve();
            reloadClassAdd = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            iconNameProp = (SimpleSymbol) new SimpleSymbol("IconName").readResolve();
            reloadBackgroundColor = IntNum.make(new int[]{-16777216, 0});
            backgroundColorProp = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            reloadName = (SimpleSymbol) new SimpleSymbol("Reload").readResolve();
            reloadClass = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            signalClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            signalTextColor = IntNum.make(new int[]{-1, 0});
            signalClass = new FString("com.google.appinventor.components.runtime.Label");
            wifiAdminClassAdd = new FString("com.google.appinventor.components.runtime.WiFiAdmin");
            wifiAdminClass = new FString("com.google.appinventor.components.runtime.WiFiAdmin");
            wifiDirectClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            wifiDirectTextColor = IntNum.make(new int[]{-1, 0});
            wifiDirectClass = new FString("com.google.appinventor.components.runtime.Label");
            ghzClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            ghzTextColor = IntNum.make(new int[]{-1, 0});
            ghzClass = new FString("com.google.appinventor.components.runtime.Label");
            speedClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            speedTextColor = IntNum.make(new int[]{-1, 0});
            speedClass = new FString("com.google.appinventor.components.runtime.Label");
            macClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            macTextColor = IntNum.make(new int[]{-1, 0});
            macClass = new FString("com.google.appinventor.components.runtime.Label");
            bssidClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            bssidTextColor = IntNum.make(new int[]{-1, 0});
            bssidClass = new FString("com.google.appinventor.components.runtime.Label");
            ssidClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            ssidTextColor = IntNum.make(new int[]{-1, 0});
            ssidClass = new FString("com.google.appinventor.components.runtime.Label");
            localIpClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            localIpTextColor = IntNum.make(new int[]{-1, 0});
            localIpName = (SimpleSymbol) new SimpleSymbol("Local_IP").readResolve();
            localIpClass = new FString("com.google.appinventor.components.runtime.Label");
            enabledClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            enabledTextColor = IntNum.make(new int[]{-1, 0});
            defaultFontSize = IntNum.make(20);
            enabledClass = new FString("com.google.appinventor.components.runtime.Label");
            headerClassAdd = new FString("com.google.appinventor.components.runtime.Label");
            headerTextColor = IntNum.make(new int[]{-1, 0});
            textColorProp = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            centerAlignment = IntNum.make(1);
            textAlignmentProp = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            fillParentWidth = IntNum.make(-2);
            widthProp = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            headerFontSize = IntNum.make(50);
            fontSizeProp = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            fontBoldProp = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            headerName = (SimpleSymbol) new SimpleSymbol("Header").readResolve();
            headerClass = new FString("com.google.appinventor.components.runtime.Label");
            backPressedEvent = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            wifiBackPressedSym = (SimpleSymbol) new SimpleSymbol("WiFi$BackPressed").readResolve();
            initializeEvent = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            wifiInitializeSym = (SimpleSymbol) new SimpleSymbol("WiFi$Initialize").readResolve();
            signalJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132805),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132799);
            signalStrengthMethod = (SimpleSymbol) new SimpleSymbol("SignalStrength").readResolve();
            signalName = (SimpleSymbol) new SimpleSymbol("Signal_Strength").readResolve();
            wifiDirectJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132579),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132573);
            isWifiDirectMethod = (SimpleSymbol) new SimpleSymbol("IsWiFiDirectSupported").readResolve();
            wifiDirectName = (SimpleSymbol) new SimpleSymbol("WiFi_Direct").readResolve();
            speedJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132346),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132340);
            linkSpeedMethod = (SimpleSymbol) new SimpleSymbol("LinkSpeed").readResolve();
            speedName = (SimpleSymbol) new SimpleSymbol("Speed").readResolve();
            macJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132140),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    132134);
            macAddressMethod = (SimpleSymbol) new SimpleSymbol("MacAddress").readResolve();
            macName = (SimpleSymbol) new SimpleSymbol("Mac_Adress").readResolve();
            bssidJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131928),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131922);
            bssidName = (SimpleSymbol) new SimpleSymbol("BSSID").readResolve();
            ssidJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131731),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131725);
            ssidName = (SimpleSymbol) new SimpleSymbol("SSID").readResolve();
            ghzJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131537),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131531);
            is5GHzMethod = (SimpleSymbol) new SimpleSymbol("Is5GHzSupported").readResolve();
            ghzName = (SimpleSymbol) new SimpleSymbol("GHz").readResolve();
            enabledJoinSrc = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131324),
                    "/tmp/1593464686399_0.3453072540390494-0/youngandroidproject/../src/io/zaldatec/exampleuser/TTMC/WiFi.yail",
                    131318);
            isEnabledMethod = (SimpleSymbol) new SimpleSymbol("IsEnabled").readResolve();
            textProp = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            enabledName = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
            enableMethod = (SimpleSymbol) new SimpleSymbol("Enable").readResolve();
            wifiAdminName = (SimpleSymbol) new SimpleSymbol("WiFi1").readResolve();
            titleVisibleProp = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleProp = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            sizingProp = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            showStatusBarProp = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            showOptionsMenuProp = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            screenOrientationProp = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            receiveSharedTextProp = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            primaryColorDarkValue = IntNum.make(new int[]{-16777216, 0});
            primaryColorDarkProp = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-12303292, 0});
            primaryColorProp = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            openScreenAnimProp = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            minSdkValue = IntNum.make(23);
            minSdkProp = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            keepScreenOnProp = (SimpleSymbol) new SimpleSymbol("KeepScreenOn").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            highQualityProp = (SimpleSymbol) new SimpleSymbol("HighQuality").readResolve();
            closeScreenAnimProp = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
            backgroundImageProp = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            appNameProp = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdProp = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            alignHorizontalValue = IntNum.make(3);
            alignHorizontalProp = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            accentColorValue = IntNum.make(new int[]{-1, 0});
            accentColorProp = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageName = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formName = (SimpleSymbol) new SimpleSymbol("WiFi").readResolve();
        } catch (Throwable throwable) {
            // Passes any throwable raised while building the constants out of the static
            // initializer without declaring it.
            throw rethrow(throwable);
        }
    }

    /**
     * Screen body. It resets the form state and then handles each form property, event handler and
     * component. With the REPL flag on, it acts at once. Otherwise it queues the work through
     * addToFormDoAfterCreation, addToFormEnvironment, addToEvents and addToComponents, for $define
     * to carry out. Values from the REPL branch go to $result, which run() points at VoidConsumer
     * so they are discarded.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The global environment's name is the form name followed by -global-vars, which gives
        // WiFi-global-vars here.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(formName), "-global-vars"});
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        WiFi = null;
        this.form$Mnname$Mnsymbol = formName;
        // All four queues start empty, and the rest of this method only prepends to them.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // With the REPL flag on, the nineteen form properties are applied here immediately.
        // Otherwise they are deferred in a Promise over setupThunk, which $define forces only
        // after every component has been created.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, alignHorizontalProp, alignHorizontalValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, appIdProp, "YOUR_APP_ID", textType);
            runtime.setAndCoerceProperty$Ex(formName, appNameProp, "TTMC", textType);
            runtime.setAndCoerceProperty$Ex(formName, backgroundImageProp, "Dust.jpg", textType);
            runtime.setAndCoerceProperty$Ex(formName, closeScreenAnimProp, "zoom", textType);
            runtime.setAndCoerceProperty$Ex(formName, highQualityProp, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, keepScreenOnProp, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, minSdkProp, minSdkValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, openScreenAnimProp, "zoom", textType);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorProp, primaryColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkProp, primaryColorDarkValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextProp, "none", textType);
            runtime.setAndCoerceProperty$Ex(formName, screenOrientationProp, "portrait", textType);
            runtime.setAndCoerceProperty$Ex(formName, showOptionsMenuProp, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, showStatusBarProp, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, sizingProp, "Fixed", textType);
            runtime.setAndCoerceProperty$Ex(formName, titleProp, "WiFi", textType);
            // Only the result of the last property, TitleVisible, is written to $result.
            Values.writeValues(
                    runtime.setAndCoerceProperty$Ex(formName, titleVisibleProp, Boolean.FALSE, booleanType), $result);
        } else {
            addToFormDoAfterCreation(new Promise(setupThunk));
        }
        // The handler is bound before its event is registered, and the same pair of steps repeats
        // for BackPressed and for Reload's two events. The queued path binds into this form's own
        // environment and leaves registration to $define. The REPL path binds into the runtime's
        // current form environment and registers delegation with the runtime's current form
        // immediately.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(wifiInitializeSym, this.WiFi$Initialize);
        } else {
            addToFormEnvironment(wifiInitializeSym, this.WiFi$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "WiFi",
                    "Initialize");
        } else {
            addToEvents(formName, initializeEvent);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(wifiBackPressedSym, this.WiFi$BackPressed);
        } else {
            addToFormEnvironment(wifiBackPressedSym, this.WiFi$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "WiFi",
                    "BackPressed");
        } else {
            addToEvents(formName, backPressedEvent);
        }
        // Each component field is cleared before its entry is queued. After $define reverses the
        // queue, components are created, initialised and sent Initialize in the order of these
        // calls: Header, Enabled, Local_IP, SSID, BSSID, Mac_Adress, Speed, GHz, WiFi_Direct,
        // WiFi1, Signal_Strength, Reload, Network1.
        this.Header = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the component is added immediately with its plain thunk, and the result
            // is written to $result. Otherwise only an entry is queued.
            Values.writeValues(runtime.addComponentWithinRepl(formName, headerClass, headerName, headerThunk), $result);
        } else {
            addToComponents(formName, headerClassAdd, headerName, headerThunkAdd);
        }
        this.Enabled = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, enabledClass, enabledName, enabledThunk), $result);
        } else {
            addToComponents(formName, enabledClassAdd, enabledName, enabledThunkAdd);
        }
        this.Local_IP = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, localIpClass, localIpName, localIpThunk), $result);
        } else {
            addToComponents(formName, localIpClassAdd, localIpName, localIpThunkAdd);
        }
        this.SSID = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, ssidClass, ssidName, ssidThunk), $result);
        } else {
            addToComponents(formName, ssidClassAdd, ssidName, ssidThunkAdd);
        }
        this.BSSID = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, bssidClass, bssidName, bssidThunk), $result);
        } else {
            addToComponents(formName, bssidClassAdd, bssidName, bssidThunkAdd);
        }
        this.Mac_Adress = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, macClass, macName, macThunk), $result);
        } else {
            addToComponents(formName, macClassAdd, macName, macThunkAdd);
        }
        this.Speed = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, speedClass, speedName, speedThunk), $result);
        } else {
            addToComponents(formName, speedClassAdd, speedName, speedThunkAdd);
        }
        this.GHz = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, ghzClass, ghzName, ghzThunk), $result);
        } else {
            addToComponents(formName, ghzClassAdd, ghzName, ghzThunkAdd);
        }
        this.WiFi_Direct = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, wifiDirectClass,
                    wifiDirectName, wifiDirectThunk), $result);
        } else {
            addToComponents(formName, wifiDirectClassAdd, wifiDirectName,
                    wifiDirectThunkAdd);
        }
        this.WiFi1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // FALSE in the init-thunk slot means no property setup runs. The init loop in $define
            // skips entries holding FALSE.
            Values.writeValues(runtime.addComponentWithinRepl(formName, wifiAdminClass, wifiAdminName, Boolean.FALSE),
                    $result);
        } else {
            addToComponents(formName, wifiAdminClassAdd, wifiAdminName, Boolean.FALSE);
        }
        this.Signal_Strength = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, signalClass, signalName, signalThunk), $result);
        } else {
            addToComponents(formName, signalClassAdd, signalName, signalThunkAdd);
        }
        this.Reload = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, reloadClass,
                    reloadName, reloadThunk), $result);
        } else {
            addToComponents(formName, reloadClassAdd, reloadName, reloadThunkAdd);
        }
        // Reload's handlers are bound after the Reload entry is queued. On the queued path,
        // delegation for them is registered in $define, after this method has returned.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(reloadClickSym, this.Reload$Click);
        } else {
            addToFormEnvironment(reloadClickSym, this.Reload$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Reload", "Click");
        } else {
            addToEvents(reloadName, clickEvent);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(reloadLongClickSym, this.Reload$LongClick);
        } else {
            addToFormEnvironment(reloadLongClickSym, this.Reload$LongClick);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Reload", "LongClick");
        } else {
            addToEvents(reloadName, longClickEvent);
        }
        this.Network1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, networkClass, networkName, Boolean.FALSE),
                    $result);
        } else {
            addToComponents(formName, networkClassAdd, networkName, Boolean.FALSE);
        }
        // Called last, after every binding and queue entry above.
        runtime.initRuntime();
    }

    /**
     * Applies the same nineteen form properties as the REPL branch of run(CallContext), in the
     * same order and with the same values, and returns the result of the last one, TitleVisible.
     * The two lists have to be kept in step, because which one takes effect depends on the REPL
     * flag.
     */
    static Object setupFormDefaults() {
        runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, alignHorizontalProp, alignHorizontalValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, appIdProp, "YOUR_APP_ID", textType);
        runtime.setAndCoerceProperty$Ex(formName, appNameProp, "TTMC", textType);
        runtime.setAndCoerceProperty$Ex(formName, backgroundImageProp, "Dust.jpg", textType);
        runtime.setAndCoerceProperty$Ex(formName, closeScreenAnimProp, "zoom", textType);
        runtime.setAndCoerceProperty$Ex(formName, highQualityProp, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, keepScreenOnProp, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, minSdkProp, minSdkValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, openScreenAnimProp, "zoom", textType);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorProp, primaryColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkProp, primaryColorDarkValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextProp, "none", textType);
        runtime.setAndCoerceProperty$Ex(formName, screenOrientationProp, "portrait", textType);
        runtime.setAndCoerceProperty$Ex(formName, showOptionsMenuProp, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, showStatusBarProp, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, sizingProp, "Fixed", textType);
        runtime.setAndCoerceProperty$Ex(formName, titleProp, "WiFi", textType);
        return runtime.setAndCoerceProperty$Ex(formName, titleVisibleProp, Boolean.FALSE, booleanType);
    }

    /**
     * Initialize handler for the form. It first calls Enable on WiFi1, then fills eight labels,
     * each by joining a fixed prefix with the text of one WiFiAdmin result. For example, if
     * IsEnabled gives true, the Enabled label shows "Enabled: true". Local_IP is not touched here,
     * and there is no connection check of the kind Reload$Click makes. The return value comes from
     * the last property set, on Signal_Strength.
     */
    public Object WiFi$Initialize() throws Throwable {
        runtime.setThisForm();
        // The two empty lists are the call's arguments and their types, since Enable takes none.
        runtime.callComponentMethod(wifiAdminName, enableMethod, LList.Empty, LList.Empty);
        runtime.setAndCoerceProperty$Ex(enabledName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Enabled: ", runtime.callComponentMethod(wifiAdminName, isEnabledMethod,
                LList.Empty, LList.Empty)), enabledJoinSrc, "join"), textType);
        runtime.setAndCoerceProperty$Ex(ghzName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("5 GHz Support: ", runtime.callComponentMethod(wifiAdminName, is5GHzMethod,
                LList.Empty, LList.Empty)), ghzJoinSrc, "join"), textType);
        // The same SSID symbol appears twice in this call: once as the label to set and once as
        // the WiFiAdmin method to call.
        runtime.setAndCoerceProperty$Ex(ssidName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("SSID: ", runtime.callComponentMethod(wifiAdminName, ssidName,
                LList.Empty, LList.Empty)), ssidJoinSrc, "join"), textType);
        runtime.setAndCoerceProperty$Ex(bssidName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("BSSID: ", runtime.callComponentMethod(wifiAdminName, bssidName,
                LList.Empty, LList.Empty)), bssidJoinSrc, "join"), textType);
        runtime.setAndCoerceProperty$Ex(macName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Mac Adress: ", runtime.callComponentMethod(wifiAdminName, macAddressMethod,
                LList.Empty, LList.Empty)), macJoinSrc, "join"), textType);
        runtime.setAndCoerceProperty$Ex(speedName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Link Speed: ", runtime.callComponentMethod(wifiAdminName, linkSpeedMethod,
                LList.Empty, LList.Empty)), speedJoinSrc, "join"), textType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("WiFi Direct support: ", runtime.callComponentMethod(wifiAdminName,
                isWifiDirectMethod, LList.Empty, LList.Empty)), wifiDirectJoinSrc, "join"), textType);
        return runtime.setAndCoerceProperty$Ex(signalName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Signal Strength: ", runtime.callComponentMethod(wifiAdminName,
                signalStrengthMethod, LList.Empty, LList.Empty)), signalJoinSrc, "join"), textType);
    }

    /**
     * Closes this screen through the close-screen primitive, with no arguments, whenever Back is
     * pressed.
     */
    public Object WiFi$BackPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty,
                "close screen");
    }

    /**
     * Property setup for Header: bold, size 50, the shared width, centred text "About WiFi:", and
     * a text colour. headerPropsAdd repeats it exactly. Each component below has a matching
     * identical pair, and the two copies must change together.
     */
    static Object headerProps() {
        runtime.setAndCoerceProperty$Ex(headerName, fontBoldProp, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(headerName, fontSizeProp, headerFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(headerName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(headerName, textProp, "About WiFi:", textType);
        runtime.setAndCoerceProperty$Ex(headerName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(headerName, textColorProp, headerTextColor, numberType);
    }

    static Object headerPropsAdd() {
        runtime.setAndCoerceProperty$Ex(headerName, fontBoldProp, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(headerName, fontSizeProp, headerFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(headerName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(headerName, textProp, "About WiFi:", textType);
        runtime.setAndCoerceProperty$Ex(headerName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(headerName, textColorProp, headerTextColor, numberType);
    }

    /**
     * The Enabled label starts with the text "Enabled: -". The dash stays until WiFi$Initialize,
     * or a Reload$Click with a connection, writes the real value.
     */
    static Object enabledProps() {
        runtime.setAndCoerceProperty$Ex(enabledName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(enabledName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(enabledName, textProp, "Enabled: -", textType);
        runtime.setAndCoerceProperty$Ex(enabledName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(enabledName, textColorProp, enabledTextColor, numberType);
    }

    static Object enabledPropsAdd() {
        runtime.setAndCoerceProperty$Ex(enabledName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(enabledName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(enabledName, textProp, "Enabled: -", textType);
        runtime.setAndCoerceProperty$Ex(enabledName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(enabledName, textColorProp, enabledTextColor, numberType);
    }

    /**
     * Local_IP starts as "Local IP: LONG CLICK RELOAD". Reload$LongClick is the only handler that
     * writes it afterwards; neither WiFi$Initialize nor Reload$Click sets its text.
     */
    static Object localIpProps() {
        runtime.setAndCoerceProperty$Ex(localIpName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(localIpName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(localIpName, textProp, "Local IP: LONG CLICK RELOAD", textType);
        runtime.setAndCoerceProperty$Ex(localIpName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(localIpName, textColorProp, localIpTextColor, numberType);
    }

    static Object localIpPropsAdd() {
        runtime.setAndCoerceProperty$Ex(localIpName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(localIpName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(localIpName, textProp, "Local IP: LONG CLICK RELOAD", textType);
        runtime.setAndCoerceProperty$Ex(localIpName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(localIpName, textColorProp, localIpTextColor, numberType);
    }

    /**
     * The SSID label starts with the text "SSID: -". WiFi$Initialize and a Reload$Click with a
     * connection replace it with "SSID: " followed by the WiFiAdmin SSID result.
     */
    static Object ssidProps() {
        runtime.setAndCoerceProperty$Ex(ssidName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(ssidName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(ssidName, textProp, "SSID: -", textType);
        runtime.setAndCoerceProperty$Ex(ssidName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(ssidName, textColorProp, ssidTextColor, numberType);
    }

    static Object ssidPropsAdd() {
        runtime.setAndCoerceProperty$Ex(ssidName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(ssidName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(ssidName, textProp, "SSID: -", textType);
        runtime.setAndCoerceProperty$Ex(ssidName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(ssidName, textColorProp, ssidTextColor, numberType);
    }

    /**
     * The BSSID label starts with the text "BSSID: -". It is later filled from the WiFiAdmin
     * method with the same name.
     */
    static Object bssidProps() {
        runtime.setAndCoerceProperty$Ex(bssidName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(bssidName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(bssidName, textProp, "BSSID: -", textType);
        runtime.setAndCoerceProperty$Ex(bssidName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(bssidName, textColorProp, bssidTextColor, numberType);
    }

    static Object bssidPropsAdd() {
        runtime.setAndCoerceProperty$Ex(bssidName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(bssidName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(bssidName, textProp, "BSSID: -", textType);
        runtime.setAndCoerceProperty$Ex(bssidName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(bssidName, textColorProp, bssidTextColor, numberType);
    }

    /**
     * The Mac_Adress label starts with the text "Mac Adress: -". It is filled from WiFi1's
     * MacAddress result.
     */
    static Object macProps() {
        runtime.setAndCoerceProperty$Ex(macName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(macName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(macName, textProp, "Mac Adress: -", textType);
        runtime.setAndCoerceProperty$Ex(macName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(macName, textColorProp, macTextColor, numberType);
    }

    static Object macPropsAdd() {
        runtime.setAndCoerceProperty$Ex(macName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(macName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(macName, textProp, "Mac Adress: -", textType);
        runtime.setAndCoerceProperty$Ex(macName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(macName, textColorProp, macTextColor, numberType);
    }

    /**
     * The Speed label starts with the text "Link Speed: -". It is filled from WiFi1's LinkSpeed
     * result, which is appended as text with no unit added.
     */
    static Object speedProps() {
        runtime.setAndCoerceProperty$Ex(speedName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(speedName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(speedName, textProp, "Link Speed: -", textType);
        runtime.setAndCoerceProperty$Ex(speedName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(speedName, textColorProp, speedTextColor, numberType);
    }

    static Object speedPropsAdd() {
        runtime.setAndCoerceProperty$Ex(speedName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(speedName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(speedName, textProp, "Link Speed: -", textType);
        runtime.setAndCoerceProperty$Ex(speedName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(speedName, textColorProp, speedTextColor, numberType);
    }

    /**
     * The GHz label starts with the text "5 GHz Support: -". It is filled from Is5GHzSupported.
     */
    static Object ghzProps() {
        runtime.setAndCoerceProperty$Ex(ghzName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(ghzName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(ghzName, textProp, "5 GHz Support: -", textType);
        runtime.setAndCoerceProperty$Ex(ghzName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(ghzName, textColorProp, ghzTextColor, numberType);
    }

    static Object ghzPropsAdd() {
        runtime.setAndCoerceProperty$Ex(ghzName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(ghzName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(ghzName, textProp, "5 GHz Support: -", textType);
        runtime.setAndCoerceProperty$Ex(ghzName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(ghzName, textColorProp, ghzTextColor, numberType);
    }

    /**
     * The WiFi_Direct label starts with the text "WiFi Direct support: -". It is filled from
     * IsWiFiDirectSupported.
     */
    static Object wifiDirectProps() {
        runtime.setAndCoerceProperty$Ex(wifiDirectName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, textProp, "WiFi Direct support: -", textType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(wifiDirectName, textColorProp, wifiDirectTextColor, numberType);
    }

    static Object wifiDirectPropsAdd() {
        runtime.setAndCoerceProperty$Ex(wifiDirectName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, textProp, "WiFi Direct support: -", textType);
        runtime.setAndCoerceProperty$Ex(wifiDirectName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(wifiDirectName, textColorProp, wifiDirectTextColor, numberType);
    }

    /**
     * The Signal_Strength label starts with the text "Signal Strength: -". It is the last label
     * set by both WiFi$Initialize and Reload$Click, so those handlers return the result of setting
     * it.
     */
    static Object signalProps() {
        runtime.setAndCoerceProperty$Ex(signalName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(signalName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(signalName, textProp, "Signal Strength: -", textType);
        runtime.setAndCoerceProperty$Ex(signalName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(signalName, textColorProp, signalTextColor, numberType);
    }

    static Object signalPropsAdd() {
        runtime.setAndCoerceProperty$Ex(signalName, fontSizeProp, defaultFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(signalName, widthProp, fillParentWidth, numberType);
        runtime.setAndCoerceProperty$Ex(signalName, textProp, "Signal Strength: -", textType);
        runtime.setAndCoerceProperty$Ex(signalName, textAlignmentProp, centerAlignment, numberType);
        return runtime.setAndCoerceProperty$Ex(signalName, textColorProp, signalTextColor, numberType);
    }

    /**
     * Setup for the Reload button: the BackgroundColor number and the icon name "loop". No text,
     * size or width is set.
     */
    static Object reloadProps() {
        runtime.setAndCoerceProperty$Ex(reloadName, backgroundColorProp, reloadBackgroundColor, numberType);
        return runtime.setAndCoerceProperty$Ex(reloadName, iconNameProp, "loop", textType);
    }

    static Object reloadPropsAdd() {
        runtime.setAndCoerceProperty$Ex(reloadName, backgroundColorProp, reloadBackgroundColor, numberType);
        return runtime.setAndCoerceProperty$Ex(reloadName, iconNameProp, "loop", textType);
    }

    /**
     * Click handler for Reload. It refreshes the same eight labels as WiFi$Initialize, in the same
     * order, but only when Network1's IsWiFiConnection returns something other than FALSE. When it
     * returns FALSE, the labels keep their current text and the handler returns Values.empty. This
     * handler neither calls Enable nor updates Local_IP.
     */
    public Object Reload$Click() throws Throwable {
        runtime.setThisForm();
        Object result;
        // Any result other than FALSE counts as connected, not just TRUE.
        if (runtime.callComponentMethod(networkName, isWifiConnectedMethod, LList.Empty, LList.Empty) != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(enabledName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("Enabled: ", runtime.callComponentMethod(wifiAdminName,
                    isEnabledMethod, LList.Empty, LList.Empty)), reloadEnabledJoinSrc, "join"), textType);
            runtime.setAndCoerceProperty$Ex(ghzName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("5 GHz Support: ", runtime.callComponentMethod(wifiAdminName, is5GHzMethod,
                    LList.Empty, LList.Empty)), reloadGhzJoinSrc, "join"), textType);
            runtime.setAndCoerceProperty$Ex(ssidName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("SSID: ", runtime.callComponentMethod(wifiAdminName, ssidName,
                    LList.Empty, LList.Empty)), reloadSsidJoinSrc, "join"), textType);
            runtime.setAndCoerceProperty$Ex(bssidName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("BSSID: ", runtime.callComponentMethod(wifiAdminName, bssidName,
                    LList.Empty, LList.Empty)), reloadBssidJoinSrc, "join"), textType);
            runtime.setAndCoerceProperty$Ex(macName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("Mac Adress: ", runtime.callComponentMethod(wifiAdminName,
                    macAddressMethod, LList.Empty, LList.Empty)), reloadMacJoinSrc, "join"), textType);
            runtime.setAndCoerceProperty$Ex(speedName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("Link Speed: ", runtime.callComponentMethod(wifiAdminName,
                    linkSpeedMethod, LList.Empty, LList.Empty)), reloadSpeedJoinSrc, "join"), textType);
            runtime.setAndCoerceProperty$Ex(wifiDirectName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("WiFi Direct support: ", runtime.callComponentMethod(wifiAdminName,
                    isWifiDirectMethod, LList.Empty, LList.Empty)), reloadWifiDirectJoinSrc, "join"), textType);
            result = runtime.setAndCoerceProperty$Ex(signalName, textProp,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2("Signal Strength: ", runtime.callComponentMethod(wifiAdminName,
                    signalStrengthMethod, LList.Empty, LList.Empty)), reloadSignalJoinSrc, "join"), textType);
        } else result = Values.empty;
        return result;
    }

    /**
     * Long-click handler for Reload. It writes "Local IP: " joined with WiFi1's LocalIP result
     * into Local_IP. There is no connection check here, so the label is rewritten whatever
     * IsWiFiConnection would report.
     */
    public Object Reload$LongClick() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(localIpName, textProp,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Local IP: ", runtime.callComponentMethod(wifiAdminName, localIpMethod, LList.Empty,
                LList.Empty)), localIpJoinSrc, "join"), textType);
    }

    /**
     * Returns the unqualified class name used to build generic-event symbols, for example Label
     * for a Label component. A null component throws NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {}

    /**
     * Logs the binding, then puts it. put replaces any earlier binding for the same key, so the
     * latest call wins.
     */
    public void addToFormEnvironment(Symbol key, Object val) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", key, this.form$Mnenvironment, val}));
        this.form$Mnenvironment.put(key, val);
    }

    /**
     * Two-argument form. The one-argument lookupInFormEnvironment further down supplies FALSE as
     * the default.
     */
    public Object lookupInFormEnvironment(Symbol key, Object valueIfUnbound) {
        // The existing environment check gates the bound test, so with no environment the method
        // returns valueIfUnbound instead of dereferencing null.
        // valueIfUnbound is also returned for an unbound key. Callers pass Boolean.FALSE to mean
        // no binding, so a key bound to Boolean.FALSE looks the same as a missing one.
        return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(key)) ? this.form$Mnenvironment.get(key) : valueIfUnbound;
    }

    /**
     * Has no null check, so the form environment must already exist, having been created by
     * run(CallContext). dispatchEvent relies on it to decide whether a component name is known at
     * all.
     */
    public boolean isBoundInFormEnvironment(Symbol key) {
        return this.form$Mnenvironment.isBound(key);
    }

    /**
     * Same log-then-put pattern as addToFormEnvironment, but into the global variable environment,
     * which $define fills from the queued thunks.
     */
    public void addToGlobalVarEnvironment(Symbol key, Object val) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", key, this.global$Mnvar$Mnenvironment, val}));
        this.global$Mnvar$Mnenvironment.put(key, val);
    }

    /**
     * Prepends a (component . event) pair. $define registers the list newest first without
     * reversing it, so for this screen Reload LongClick is registered first and WiFi Initialize
     * last.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists
            .cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element entry: container, class name, component name, init thunk. Because of
     * the prepend, $define reverses this list once to restore call order and reuses the result for
     * its three component loops.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists
            .cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk),
                    this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (variable, value thunk) list. $define reverses the list before evaluating it, so
     * thunks run in the order they were added.
     */
    public void addToGlobalVars(Object var, Object getValue$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists
                .cons(LList.list2(var, getValue$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a thunk or promise. $define reverses the list and forces each entry, so they run in
     * the order queued. The only entry that run adds for this screen is the Promise over
     * setupThunk.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error's text to RetValManager. A null error is passed on as null rather than
     * converted to a string.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Gets the message by calling the exception's getMessage through a named-part lookup. It then
     * raises a runtime error alert on this form with an "End Application" button. The title is the
     * error type for a YailRuntimeError and "Runtime Error" for any other exception.
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageName));
            RuntimeErrorAlert
                .alert(this,
                    (message == null ? null : message.toString()),
                    (exception instanceof YailRuntimeError ?
                            ((YailRuntimeError) exception).getErrorType() : "Runtime Error"),
                    "End Application");
        } catch (Throwable throwable) {
            // Any failure while reading the message or showing the alert escapes unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Entry point for component events. The handler runs only if the component's name is bound in
     * the form environment to this very component object, and it is applied to the event params as
     * a list. The method returns true only when the handler finishes without throwing. Example:
     * Reload's Click arrives as ("Reload", "Click"). The symbol Reload maps to the object in the
     * Reload field, lookupHandler builds the key the handler was bound under, Reload$Click, and
     * that ModuleMethod is applied.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] params) {
        SimpleSymbol symbol = misc.string$To$Symbol(componentName);
        if (this.isBoundInFormEnvironment(symbol)) {
            // Identity comparison. If a different object is bound under the same name, the method
            // returns false and nothing runs.
            if (this.lookupInFormEnvironment(symbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The params array becomes a list starting at index 0, so the handler receives
                    // every event argument.
                    Scheme.apply.apply2(handler, LList.makeList(params, 0));
                } catch (PermissionException permissionException) {
                    permissionException.printStackTrace();
                    // Only the form's own PermissionNeeded is shown as an error alert. Every other
                    // permission failure goes to PermissionDenied with the component, the event
                    // name and the permission needed.
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(permissionException);
                    } else {
                        PermissionDenied(component, eventName,
                            permissionException.getPermissionNeeded());
                    }
                    // A permission failure makes the event report false once it has been routed to
                    // one of the two paths above.
                    return false;
                } catch (Throwable exception) {
                    // Any other handler failure is logged, printed and shown through
                    // processException, and the event reports false.
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    return false;
                }
            } else return false;
        } else {
            // If the name is not bound at all, delegation for that component and event is removed
            // and the event reports false.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            return false;
        }
        return true;
    }

    /**
     * Entry point for generic events. The handler key is any$, the class's simple name, $, then
     * the event name; for example, a Label's Click looks up any$Label$Click. The handler receives
     * the component, then notAlreadyHandled as a Boolean, then the params. Errors are handled as
     * in dispatchEvent, but nothing is returned.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] params) {
        SimpleSymbol symbol =
                misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(component), "$", eventName}));
        Object handler = lookupInFormEnvironment(symbol);
        // FALSE is the default that the one-argument lookup returns for an unbound name, so it
        // means no generic handler exists and nothing runs.
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                            lists.cons(notAlreadyHandled ?
                            Boolean.TRUE :
                            Boolean.FALSE, LList.makeList(params, 0))));
            } catch (PermissionException permissionException) {
                permissionException.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(permissionException);
                } else {
                    PermissionDenied(component, eventName,
                        permissionException.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Builds the full event name with EventDispatcher.makeFullEventName from the two names, each
     * passed as a string or null, and looks it up as a symbol. An unbound name gives FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher
            .makeFullEventName(componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    /**
     * Screen setup, and its order matters. It runs the body to fill the queues, publishes the
     * instance and binds this form under WiFi, and registers events. It then creates each
     * component and binds it as both field and symbol, evaluates the global variables, and forces
     * the after-creation work. Last, it runs the init thunks and calls Initialize on each
     * component. The property procedures refer to components by symbol, so components must exist
     * before those stages run.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before the body runs any Scheme procedures.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from the body is reported through processException. Setup then
                // carries on with whatever had been queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            WiFi = this;
            // Every queued entry names WiFi as its container, and this binding is what lets the
            // creation loop resolve that name to the form.
            addToFormEnvironment(formName, this);
            Pair eventPair;
            // Walks the events queue newest first and registers each pair with EventDispatcher for
            // this form.
            for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
                eventPair = (Pair) events;
                Object eventspec = eventPair.getCar();
                Object component$Mnname = lists.car.apply1(eventspec);
                Object event$Mnname = lists.cdr.apply1(eventspec);
                EventDispatcher.registerEventForDelegation(this,
                        component$Mnname == null ? null : component$Mnname.toString(),
                        event$Mnname == null ? null : event$Mnname.toString());
            }
            try {
                // Reversed once into declaration order and reused by the creation, init and
                // Initialize loops, so all three visit the components in the same order.
                LList components$Mnlist = lists.reverse(this.components$Mnto$Mncreate);
                // Added after run has finished, so it is the newest entry and is evaluated last
                // once the list is reversed.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Pair componentPair;
                for (Object componentEntry = components$Mnlist; componentEntry !=
                        LList.Empty; componentEntry = componentPair.getCdr()) {
                    componentPair = (Pair) componentEntry;
                    Object component$Mnentry = componentPair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mnentry);
                    lists.cadddr.apply1(component$Mnentry);
                    Object component$Mntype = lists.cadr.apply1(component$Mnentry);
                    // The first element of the entry is the container symbol. For every component
                    // here that is WiFi, which resolves through the binding made before the events
                    // loop.
                    Object container = lookupInFormEnvironment((Symbol) lists.car.apply1(component$Mnentry));
                    // Instantiates the class named by the entry's type string and passes the
                    // container to the constructor. For example, the Header entry produces a new
                    // Label inside this form.
                    Object component$Mnvalue = Invoke.make.apply2(component$Mntype, container);
                    // Stores the instance in the field of the same name, then binds the symbol to
                    // it. dispatchEvent's identity check and the name-based property calls
                    // therefore both see the same object.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnvalue);
                    addToFormEnvironment((Symbol) component$Mnname, component$Mnvalue);
                }
                Pair varPair;
                for (Object varEntry = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varEntry !=
                        LList.Empty; varEntry = varPair.getCdr()) {
                    varPair = (Pair) varEntry;
                    Object var$Mndescriptor = varPair.getCar();
                    Object var = lists.car.apply1(var$Mndescriptor);
                    Object valueThunk = lists.cadr.apply1(var$Mndescriptor);
                    // Each value comes from calling its thunk with no arguments and is stored
                    // under its symbol in the global variable environment.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valueThunk));
                }
                Pair thunkPair;
                for (Object thunkEntry = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunkEntry !=
                        LList.Empty; thunkEntry = thunkPair.getCdr()) {
                    thunkPair = (Pair) thunkEntry;
                    // Forces each queued promise or thunk in queue order. This is where the
                    // Promise over setupThunk, queued by run, is forced, after components and
                    // global variables exist.
                    misc.force(thunkPair.getCar());
                }
                Pair initPair;
                for (Object componentEntry = components$Mnlist; componentEntry !=
                        LList.Empty; componentEntry = initPair.getCdr()) {
                    initPair = (Pair) componentEntry;
                    Object component$Mnentry = initPair.getCar();
                    lists.caddr.apply1(component$Mnentry);
                    Object component$Mninit$Mnthunk = lists.cadddr.apply1(component$Mnentry);
                    // Entries holding FALSE, here WiFi1 and Network1, are skipped. All the others
                    // have their init thunk called with no arguments.
                    if (component$Mninit$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(component$Mninit$Mnthunk);
                    }
                }
                Pair callPair;
                for (Object componentEntry = components$Mnlist; componentEntry !=
                        LList.Empty; componentEntry = callPair.getCdr()) {
                    callPair = (Pair) componentEntry;
                    Object component$Mnentry = callPair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mnentry);
                    lists.cadddr.apply1(component$Mnentry);
                    // Reads each component back from its field and passes it to callInitialize in
                    // declaration order, after every init thunk has run.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
                // On normal completion the method returns here, so the catch below handles only a
                // YailRuntimeError raised by the loops.
                return;
            } catch (YailRuntimeError e) {
                // A YailRuntimeError stops the remaining setup and is shown through
                // processException. Other throwables reach the outer catch and are rethrown.
                processException(e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol; for example, Reload and $Click give
     * Reload$Click. Names are collected by prepending and then reversed in place before
     * string-append, so argument order is preserved. Every argument must be a Symbol; otherwise
     * the cast fails and the error is rethrown.
     */
    public static SimpleSymbol symbolAppend(Object[] args) {
        try {
            LList symbols = LList.makeList(args, 0);
            LList names = LList.Empty;
            Object rest = symbols;
            while (rest != LList.Empty) {
                Pair pair = (Pair) rest;
                rest = pair.getCdr();
                names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
            }
            return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static Object nullValue() {
        return null;
    }

    /**
     * Registers the module, creates one frame whose $main is this instance, and builds every
     * ModuleMethod handle on that frame. This must run before $define, because run(CallContext)
     * reads setupThunk and the component thunk fields set here. Those static fields are
     * overwritten by each new instance.
     */
    public WiFi() {
        ModuleInfo.register(this);
        WiFi$frame frame = new WiFi$frame();
        frame.$main = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSym, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSym, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSym, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSym, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSym, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSym, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSym, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSym, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSym, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSym, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSym, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSym, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSym, 8194);
        // Nameless thunk carrying a source-location property. It is kept in nullValueThunk for the
        // *the-null-value* global.
        ModuleMethod nullThunk = new ModuleMethod(frame, 17, null, 0);
        nullThunk.setProperty(
            "source-location",
            "/tmp/runtime451561795162548733.scm:615");
        nullValueThunk = nullThunk;
        this.$define = new ModuleMethod(frame, 18, "$define", 0);
        setupThunk = new ModuleMethod(frame, 19, null, 0);
        // The handler handles are named with the same symbols they are bound under in run, such as
        // wifiInitializeSym for WiFi$Initialize.
        this.WiFi$Initialize = new ModuleMethod(frame, 20, wifiInitializeSym, 0);
        this.WiFi$BackPressed = new ModuleMethod(frame, 21, wifiBackPressedSym, 0);
        headerThunk = new ModuleMethod(frame, 22, null, 0);
        headerThunkAdd = new ModuleMethod(frame, 23, null, 0);
        enabledThunk = new ModuleMethod(frame, 24, null, 0);
        enabledThunkAdd = new ModuleMethod(frame, 25, null, 0);
        localIpThunk = new ModuleMethod(frame, 26, null, 0);
        localIpThunkAdd = new ModuleMethod(frame, 27, null, 0);
        ssidThunk = new ModuleMethod(frame, 28, null, 0);
        ssidThunkAdd = new ModuleMethod(frame, 29, null, 0);
        bssidThunk = new ModuleMethod(frame, 30, null, 0);
        bssidThunkAdd = new ModuleMethod(frame, 31, null, 0);
        macThunk = new ModuleMethod(frame, 32, null, 0);
        macThunkAdd = new ModuleMethod(frame, 33, null, 0);
        speedThunk = new ModuleMethod(frame, 34, null, 0);
        speedThunkAdd = new ModuleMethod(frame, 35, null, 0);
        ghzThunk = new ModuleMethod(frame, 36, null, 0);
        ghzThunkAdd = new ModuleMethod(frame, 37, null, 0);
        wifiDirectThunk = new ModuleMethod(frame, 38, null, 0);
        wifiDirectThunkAdd = new ModuleMethod(frame, 39, null, 0);
        signalThunk = new ModuleMethod(frame, 40, null, 0);
        signalThunkAdd = new ModuleMethod(frame, 41, null, 0);
        reloadThunk = new ModuleMethod(frame, 42, null, 0);
        reloadThunkAdd = new ModuleMethod(frame, 43, null, 0);
        this.Reload$Click = new ModuleMethod(frame, 44, reloadClickSym, 0);
        this.Reload$LongClick = new ModuleMethod(frame, 45, reloadLongClickSym, 0);
    }

    /**
     * One-argument lookup used by dispatchEvent, dispatchGenericEvent, lookupHandler and $define.
     * An unbound name comes back as Boolean.FALSE, which callers test by identity.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry that runs the body with its output discarded. The context's consumer is
     * swapped for VoidConsumer, and any throwable is captured rather than thrown at once.
     * ModuleBody.runCleanup then receives both the captured error and the saved consumer.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer savedConsumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(context);
            error = null;
        } catch (Throwable thrown) {
            error = thrown;
        }
        ModuleBody.runCleanup(context, error, savedConsumer);
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T lets checked exceptions pass
     * without a throws clause. It never returns normally; its return type lets callers write throw
     * rethrow(t), so their code paths end in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
