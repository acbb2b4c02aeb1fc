/*
 * Runs the app's web client in one WebView and answers the page's bridge calls from the native
 * side. At launch it builds a start URL from the stored client code and device details. It
 * implements the listener callbacks through which page scripts read and write preferences, ask for
 * location, biometric state, sharing, clipboard and settings screens, and it sends results back as
 * javascript: URLs. Most replies go through postUrlToWebView, which queues a delayed message on
 * MainHandler so dispatchMessage loads it on the main looper. onCreate runs findViews, then
 * setupWebView, which wires clients, interfaces and location objects and ends with goHome; later
 * intents, long pauses and back presses re-enter goHome or goMain. Upload fields set by
 * setUploadParams stay in place until onActivityResult passes a picked or captured file to
 * uploadOfflineCardFile.
 */
package com.prinenia.ezmobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Browser;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

import app.common.CommonUtil;
import app.common.FileUtils2;
import app.common.LogUtil;
import app.web.AppPreferences;
import app.web.BaseActivity;
import app.web.CustomWebChromeClient;
import app.web.DeviceUtils;
import app.web.MainWebClient;
import app.web.UrlCheckLoader;

import bridge.JsCallListener;
import bridge.JsCallListenerExt;

import com.prinenia.ezmobile.analytics.AnalyticsBridge;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import config.AppConfig;

import fingerprint.FingerprintAuthenticator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jsinterface.AnalyticsJsInterface;
import jsinterface.AndroidJsInterface;

import nativebridge.NativeBridge;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.SdkHelper;

import upload.FileUploader;

public class MainActivity extends BaseActivity implements JsCallListenerExt, JsCallListener {
    private final String logTag = this.getClass().getSimpleName();

    private ImageView introImage;
    /**
     * Holds the last parsed upload response and is overwritten by each successful upload. Only the
     * upload callback reads it, to hand the page the same object it checked.
     */
    private JSONObject responseJson;


    /**
     * Pending chooser callbacks, single-Uri and Uri-array forms. onActivityResult delivers at most
     * one value to each and sets it to null, so a later result can't answer an old chooser twice.
     */
    public static ValueCallback<Uri> fileUploadCallback;
    public static ValueCallback<Uri[]> fileUploadCallbackArray;
    /**
     * submitType, reqType, callbackFunction and authToken are the upload context kept by
     * setUploadParams and sent by uploadOfflineCardFile. They are reset to empty strings after
     * every upload attempt and every failed pick. An empty authToken makes onActivityResult stop
     * before uploading.
     */
    private String submitType = "";
    private String reqType = "";
    private String callbackFunction = "";
    private String authToken = "";

    private CustomWebChromeClient chromeClient;
    private MainWebClient webClient;

    private WebView webView;
    private CookieManager cookieManager;
    private CookieSyncManager cookieSyncManager;
    /**
     * Shared by showFingerprintDialog and showAlert. onAuthenticationState dismisses it if it is
     * still showing, so an authentication result closes the prompt.
     */
    private AlertDialog dialog;


    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    private Location lastLocation;

    /**
     * Boxed flag, set to true in setupWebView before any request is made. stopLocationUpdates
     * skips removal while it is false and clears it only after the removal task completes.
     */
    private Boolean locationUpdatesRequested;
    /**
     * Local time text of the latest fix, written by the location callback.
     */
    private String lastUpdateTime;

    /**
     * 푸시로 전달된 이동 URL. goHome()에서 사용됨.
     */
    private String pushUrl;

    /**
     * When the camera returns no data Uri, onActivityResult uses cameraImageUri in its place. A
     * result equal to cameraImageUri with cameraFile non-null makes the upload use cameraFile
     * directly instead of resolving a path.
     */
    public static File cameraFile;
    public static Uri cameraImageUri;


    // 알림 권한 체크 및 요청
    private void requestNotificationPermission() {
        // Notification permission is a runtime permission only from API 33 (TIRAMISU). On older
        // versions nothing is asked, and when it is already granted nothing is asked either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                // Both outcomes are ignored, so the page is never told the result; only the system
                // grant state changes.
                PermissionListener permissionCallback = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                };

                TedPermission.create()
                        .setPermissionListener(permissionCallback)
                        .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                        .check();

            }
        }
    }


    /**
     * Compares the given dotted version with the installed versionName one part at a time: major,
     * then minor, then patch. Both strings need at least three numeric parts. Examples against
     * installed 2.6.1: input 3.0.0 forces an update (major 3 > 2); 2.7.0 also forces (same major,
     * minor 7 > 6); 2.6.3 offers an optional update; 1.9.0 and 2.6.1 fall to the last branch,
     * because each later test needs the earlier parts to be equal.
     */
    private void checkAppVersion(String version) {
        String[] tInputVersion = version.split("\\.");
        try {
            // Looks up this app's own package. Only NameNotFoundException is caught here.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (packageInfo != null) {
                String installingVersion = packageInfo.versionName;
                String[] tInstallingVersion = installingVersion.split("\\.");
                if (Integer.valueOf(tInputVersion[0]) > Integer.valueOf(tInstallingVersion[0])) {  //강제적 업데이트
                    showUpdateDialog(true, installingVersion);
                } else if (tInputVersion[0].equals(tInstallingVersion[0]) && Integer.valueOf(tInputVersion[1]) > Integer.valueOf(tInstallingVersion[1])) {  //강제적 업데이트
                    showUpdateDialog(true, installingVersion);
                } else if (tInputVersion[0].equals(tInstallingVersion[0]) && tInputVersion[1].equals(tInstallingVersion[1]) && Integer.valueOf(tInputVersion[2]) > Integer.valueOf(tInstallingVersion[2])) {  //선택적 업데이트
                    showUpdateDialog(false, installingVersion);
                } else {
                    // No newer version is reported, so the page receives the installed version
                    // through the delayed bridge path instead of a dialog.
                    String url = "javascript:nativeCall_checkVersion('" + installingVersion + "')";
                    postUrlToWebView(url);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showToast(String msg, int gravity) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Uses "-1" as the missing marker in the shared preference file. A new id is a random UUID
     * with its four hyphens removed, which leaves 32 hex characters. It is stored under "uuid" so
     * later calls return the same value; a stored literal "-1" would be replaced.
     */
    private String getOrCreateUuid() {
        String uuid = getPref("uuid", "-1");

        if (uuid.equals("-1")) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            savePref("uuid", uuid);
        }

        return uuid;
    }

    /**
     * With no client code this loads the login URL. Otherwise it loads the client's index page
     * with device, OS, model, package and app version details as query parameters. pushUrl wins
     * over AppConfig.deepLinkUrl, and at most one of them is appended as the url parameter. The
     * adid value comes from AppPreferences, not from getOrCreateUuid's "uuid" preference.
     */
    private void goHome() {
        String clientCd = AppPreferences.getInstance(context).getClientCd();
        String url = "";

        if (CommonUtil.isEmpty(clientCd)) {
            url = CommonUtil.getLoginUrl();
        } else {
            url = CommonUtil.buildUrl(clientCd) + "/index.jsp?deviceId=" + DeviceUtils.getDeviceId(context);
            url += "&osCd=20";
            url += "&deviceToken=" +  AppPreferences.getInstance(context).getRegistrationId();
            url += "&modelId=" + Build.MODEL;
            url += "&osVer=" + Build.VERSION.RELEASE;
            url += "&pkgNm=" + getPackageName();
            url += "&appVer=2.6.1";
            url += "&adid=" + AppPreferences.getInstance(context).getUuid();
            if (!TextUtils.isEmpty(pushUrl)) {
                LogUtil.error(logTag, "goHome Push Link : " + pushUrl);
                url += "&url=" + pushUrl;
            } else if (!CommonUtil.isEmpty(AppConfig.deepLinkUrl)) {
                // cookieManager is dereferenced only in this branch. It is assigned in
                // setupWebView before its first goHome call, so later calls find it set.
                LogUtil.info(logTag, "cookieSyncManager : " + cookieSyncManager);
                LogUtil.info(logTag, "cookie userid : " + cookieManager.getCookie("userid"));
                LogUtil.error(logTag, "goHome DEEP_LINK_URL : " + AppConfig.deepLinkUrl);
                try {
                    url += "&url=" + AppConfig.deepLinkUrl;
                    LogUtil.error(logTag, "goHome DEEP_LINK_URL : " + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtil.error(logTag, "goHome : " + url);
        webView.loadUrl(url);
    }

    /**
     * Builds the client's main page URL. When no client code is stored it falls back to goHome,
     * which then loads the login page.
     */
    private void goMain() {
        String clientCd = AppPreferences.getInstance(context).getClientCd();
        String url = CommonUtil.buildUrl(clientCd);

        if (!CommonUtil.isEmpty(clientCd)) {
            url += "/mw/cuser/main.ez";
        } else {
            goHome();
            return;
        }

        LogUtil.debug(logTag, "goMain : " + url);
        webView.loadUrl(url);
    }

    private void setupWebView() {
        // Fills the device id before goHome reads AppPreferences' uuid for the adid parameter at
        // the end of this method.
        if (TextUtils.isEmpty(AppPreferences.getInstance(context).getUuid())) {
            CommonUtil.ensureDeviceId(this);
        }

        // The sync manager made here is stopped in onPause and restarted in onResume. Removing
        // session cookies means each new activity starts without the previous run's session
        // cookies, while persistent cookies remain.
        cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();

        chromeClient = new CustomWebChromeClient(context);

        webView.setWebChromeClient(chromeClient);

        // The client is stored in webClient as it is installed, so AndroidJsInterface below gets
        // this same instance.
        webView.setWebViewClient(webClient = new MainWebClient(this, webView) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Two custom schemes are consumed here and never reach the base client. wpushfcm
                // asks the page to run nativeCall_callFcm with a blank argument. wshare stops the
                // load and offers the whole scheme URL as the shared text.
                if (url.startsWith("wpushfcm://")) {
                    loadUrlInWebView("javascript:nativeCall_callFcm('  ')");
                    return true;
                } else if (url.startsWith("wshare://")) {
                    view.stopLoading();
                    shareUrl(url);
                    return true;

                } else if (url.contains("paycode") && !url.contains("authentiCode")) {

                    // paycode 화면에서 화면 켜짐 유지 및 밝기 최대로 설정
                    if (!keepScreenOn) {
                        keepScreenOn = true;
                        setKeepScreenOn(true);
                        setScreenBrightness(1.0f);
                    }

                } else {
                    // Only a URL ending in "main" restores the saved brightness and clears the
                    // keep-on flag. Other pages leave the paycode state as it is.
                    if (url.endsWith("main")) {
                        // 원래 밝기로 복원
                        if (keepScreenOn) {
                            keepScreenOn = false;
                            setKeepScreenOn(false);
                            setScreenBrightness(savedBrightness);
                        }
                    }
                }
                // Neither screen branch consumes the URL; every non-scheme URL gets the base
                // client's decision.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The intro image is hidden 300 ms after the first finished page. Later pages find
                // it already GONE and post nothing. Handler() binds to the calling thread's
                // looper, which is the UI thread for WebViewClient callbacks.
                if (introImage.getVisibility() == View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            introImage.setVisibility(View.GONE);
                        }
                    }, 300);
                }

                // The notification prompt is tied to the three landing pages.
                // requestNotificationPermission returns at once when the permission is already
                // granted, so repeated visits don't prompt again.
                if (url.contains("/mw/cuser/main.ez") || url.contains("/mw/onnuri/mypage/main") || url.contains("/mw/cuser/kt/gateMain.ez")) {
                    requestNotificationPermission();
                }
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Errors hide the intro image the same way, so a failed first load does not leave
                // the splash covering the WebView.
                if (introImage.getVisibility() == View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            introImage.setVisibility(View.GONE);
                        }
                    }, 300);
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        webView.setVerticalScrollbarOverlay(true);

        // webview 설정
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Available from API 26. With waivedWhenNotVisible true, the renderer's bound priority
            // is dropped while the WebView is not visible.
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }

        // Third-party cookies are off by default for a WebView from API 21, so they are allowed
        // explicitly for this view.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Remote WebView debugging is turned on only when the installed build carries
        // FLAG_DEBUGGABLE.
        if (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true); // 디버깅을 할때 사용할 수 있도록 디버깅 설정
        }

        // Page scripts reach native code by these three global names. AndroidJsInterface is given
        // this activity as its listener together with the client set above.
        webView.addJavascriptInterface(new AndroidJsInterface(this, webClient), "Android");
        webView.addJavascriptInterface(new AnalyticsBridge(), "ezwellgascriptAndroid");
        webView.addJavascriptInterface(new AnalyticsJsInterface(this), "AnalyticsWebInterface");

        WebSettings webviewSettings = webView.getSettings();
        MainWebClient.configureSettings(webviewSettings);
        // After configureSettings, whose compatibility mode would replace it.
        webviewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 위치정보 수신 설정
        locationUpdatesRequested = true;
        // The location callback and request must both exist before startLocationUpdates passes
        // them to requestLocationUpdates. onResume can call it right after onCreate, so they are
        // created here.
        lastUpdateTime = "";

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        createLocationCallback();
        createLocationRequest();

        // goHome runs last so the clients, interfaces, cookie manager and location objects are all
        // ready before the first page load.
        goHome();
    }

    private void findViews() {
        introImage = findViewById(R.id.introImageView);
        webView = findViewById(R.id.webViewTest);
    }


    private void setKeepScreenOn(boolean flag) {
        if (flag) {
            // FLAG_KEEP_SCREEN_ON works only while this window is visible and does not need the
            // wake-lock permission.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Reads from the private "ezwelpay" file shared with savePref and removePref. Page keys from
     * the bridge and the native "uuid" and "visited" keys live in the same namespace. Any
     * exception returns defValue.
     */
    private String getPref(String key, String defValue) {
        try {
            return getSharedPreferences("ezwelpay", MODE_PRIVATE).getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Holds the activity weakly, so delayed messages do not keep a destroyed activity alive. A
     * message arriving after the activity is collected is dropped. The no-argument Handler
     * constructor binds to the looper of the thread that creates the activity.
     */
    private static final class MainHandler extends Handler {
        private final WeakReference<MainActivity> activityRef;

        private MainHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                activity.dispatchMessage(msg);
            }
        }
    }


    /**
     * Created while the activity is constructed, so it uses the main looper. postUrlToWebView,
     * requestFingerprint and similar calls rely on that to reach the WebView from any thread.
     */
    public MainHandler handler = new MainHandler(this);
    NativeBridge helper = new NativeBridge();

    private void openUri(String uri) {
        // BROWSABLE and DEFAULT categories limit the match to activities that accept links from a
        // browser-style view.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);

    }

    private void removePref(String key) {
        try {
            getSharedPreferences("ezwelpay", MODE_PRIVATE).edit().remove(key).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * removeAllCookies runs asynchronously with no callback. flush asks the manager to persist the
     * cookie store to disk.
     */
    public void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private void uploadOfflineCardFile(File file, UrlCheckLoader urlCheckLoader) {
        // The endpoint is built from the stored client code. The four form parts come from the
        // current upload fields, so setUploadParams must run before the pick that triggers this.
        String url = CommonUtil.buildUrl(AppPreferences.getInstance(context).getClientCd()) + "/mw/cuser/mypage/offlinecard/ajax/offCardExUseInsertFileAjax.ez";

        Map<String, RequestBody> params = new HashMap<>();
        params.put("clientCd", toRequestBody(AppPreferences.getInstance(context).getClientCd()));
        params.put("submitTypeCode", toRequestBody(submitType));
        params.put("reqType", toRequestBody(reqType));
        params.put("token", toRequestBody(authToken));

        new FileUploader().upload(this, url, params, file, new FileUploader.UploadCallback() {
            @Override
            public void onResult(boolean success, Object response) {
                try {
                    // The loading dialog shown by onActivityResult is hidden first, whatever the
                    // outcome.
                    urlCheckLoader.hideLoadingDialog();

                    if (success) {
                        // Success means the response JSON has "success" equal to OK, ignoring
                        // case. errMsg is shown as a toast on success and in a dialog otherwise.
                        // If parsing throws, the catch only prints the trace, and the upload
                        // fields keep their values.
                        responseJson = new JSONObject(response.toString());
                        final String resultValue = CommonUtil.getJsonString(responseJson, "success", "");
                        final String errMsg = CommonUtil.getJsonString(responseJson, "errMsg", "");

                        if ("OK".equalsIgnoreCase(resultValue)) {
                            // The stored callback name is inserted into script text only when it
                            // is a dotted identifier path. The whole response object becomes its
                            // literal argument, for example app.done({"success":"OK",...}).
                            if (isFunctionName(callbackFunction)) {
                                webView.loadUrl("javascript:" + callbackFunction + "(" + responseJson.toString() + ")");
                            }
                            Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            CommonUtil.createDialog(MainActivity.this, context.getText(R.string.common_alert_title_info).toString(), errMsg,
                                    context.getText(R.string.common_alert_btn_ok).toString(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    },
                                    true).show();
                        }
                        setUploadParams("", "", "", "");

                    } else {
                        // A transport failure also clears the upload fields before the dialog, so
                        // the next pick needs a fresh setUploadParams.
                        setUploadParams("", "", "", "");
                        CommonUtil.createDialog(MainActivity.this, context.getText(R.string.common_alert_title_info).toString(), "파일을 읽는데 실패햐였습니다.",
                                context.getText(R.string.common_alert_btn_ok).toString(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                true).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Accepts one or more identifier parts joined by dots, using Java identifier rules.
     * "app.onUpload" passes. "app..x" and "a." fail on an empty part, which split with limit -1
     * keeps. "1abc" fails on its start character, and "a(b)" fails on the parenthesis. Ignorable
     * control characters are also rejected.
     */
    private static boolean isFunctionName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                char c = part.charAt(i);
                if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Public entry for the upload context. A non-empty authToken is what lets onActivityResult go
     * on to upload after a file or camera result.
     */
    public void setUploadParams(String submitType, String reqType, String callbackFunction, String authToken) {
        this.submitType = submitType;
        this.reqType = reqType;
        this.callbackFunction = callbackFunction;
        this.authToken = authToken;
    }

    private void savePref(String key, String value) {
        try {
            // apply writes asynchronously, and a failure is only printed, so the value may not
            // persist.
            getSharedPreferences("ezwelpay", MODE_PRIVATE).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State of the paycode screen mode. savedBrightness holds the window value captured before
     * full brightness was applied.
     */
    private boolean keepScreenOn = false;
    private float savedBrightness = 0.0f;

    private void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // The current value is saved before each overwrite. Restoring therefore also sets
        // savedBrightness to the brightness being left, which is why the paycode branch guards
        // against a second call.
        savedBrightness = attributes.screenBrightness;
        attributes.screenBrightness = brightness;
        this.getWindow().setAttributes(attributes);
    }

    /**
     * Both dialogs open the store details page through a market: URI and cannot be cancelled. The
     * forced dialog has only the update button. The optional one adds a later button that reports
     * the installed version to the page, the same call made when no update exists.
     */
    private void showUpdateDialog(boolean forced, String installVersion) {
        if (forced) { //강제적 업데이트
            Log.d("PayApp", "===> 강제적 업데이트");
            new AlertDialog.Builder(this)
                    .setTitle("버전 확인")
                    .setMessage("스토어에 새로운 버전이 있습니다. 업데이트 후에 이용 하세요.")
                    .setPositiveButton("업데이트", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            openUri("market://details?id=com.example.payapp");
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            Log.d("PayApp", "===> 선택적 업데이트");
            new AlertDialog.Builder(this)
                    .setTitle("버전 확인")
                    .setMessage("스토어에 새로운 버전이 있습니다.")
                    .setPositiveButton("업데이트", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            openUri("market://details?id=com.example.payapp");
                        }
                    })
                    .setNegativeButton("나중에", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String url = "javascript:nativeCall_checkVersion('" + installVersion + "')";
                            postUrlToWebView(url);
                        }
                    })
                    .setCancelable(false)
                    .show();

        }
    }

    private void startLocationUpdates() {
        Log.d("PayApp", "startLocationUpdates");

        // Only fine location counts as granted here, so a coarse-only grant still goes through the
        // TedPermission prompt for ACCESS_FINE_LOCATION.
        if (!hasLocationPermission()) {
            PermissionListener permissionCallback = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Log.d("PayApp", "GPS 접근 권한 허용");
                    // After the grant, this returns early only if both fine and coarse are
                    // missing. Updates are delivered on Looper.myLooper(), which is the main
                    // looper for these callbacks.
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Log.d("PayApp", "startLocationUpdates Not Permission");
                        return;
                    }

                    locationUpdatesRequested = true;
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Log.d("PayApp", "GPS 접근 권한 거부");
                }
            };

            TedPermission.create()
                    .setPermissionListener(permissionCallback)
                    .setRationaleMessage("위치 서비스 권한이 필요합니다.")
                    .setDeniedMessage("위치 서비스 권한이 없습니다.\n권한 설정 화면으로 이동하시겠습니까?")
                    .setGotoSettingButton(true)
                    .setGotoSettingButtonText("설정")
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .check();
        } else {
            // Already permitted, so this registers directly. The request and callback are the ones
            // created in setupWebView.
            locationUpdatesRequested = true;
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    /**
     * Zero in both means no fix yet. getCurrentLocation treats that pair as unknown rather than as
     * a real position.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    private void shareUrl(String url) {
        // Every target receives the same Korean invitation text followed by the URL.
        String text = "스마트페이로 결제하고 동료와 함께 적립금 받으세요~\n" + url;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        PackageManager pm = getPackageManager();
        // Asks the system for all ACTION_SEND text/plain handlers. With none at all, nothing is
        // shown, not even the SMS fallback.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(shareIntent, 0);

        if (resolveInfos == null || resolveInfos.isEmpty()) {
            return;
        }

        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        for (ResolveInfo resInfo : resolveInfos) {
            String packageName = resInfo.activityInfo.packageName;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            // Only handlers from a fixed set of package names, two of them also narrowed to one
            // activity name, are kept. Any package whose name contains "sms" also matches. Each
            // kept intent names its exact component.
            if (packageName.contains("com.facebook.katana") // 페이스북
                    || (packageName.contains("com.kakao.talk") && resInfo.activityInfo.name.contains("com.kakao.talk.activity.SplashConnectActivity")) // 카카오톡
                    || packageName.contains("com.kakao.story") // 카카오 스토리
                    || (packageName.contains("com.twitter.android") && resInfo.activityInfo.name.contains("com.twitter.composer.ComposerActivity")) // 트위터 공유
                    || packageName.contains("com.nhn.android.band") // 밴드 공유
                    || packageName.contains("sms") // 문자 메시지

            ) {
                ComponentName comp = new ComponentName(packageName, resInfo.activityInfo.name);

                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setComponent(comp);
                intent.setPackage(packageName);
                targetedShareIntents.add(intent);

            }
        }

        // The SMS VIEW intent is always added, so the list is never empty at the check below.
        final Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.putExtra("sms_body", text);
        smsIntent.setType("vnd.android-dir/mms-sms");
        targetedShareIntents.add(smsIntent);

        if (targetedShareIntents.isEmpty()) {
            return;
        }

        // The first kept intent becomes the chooser's main target, and the rest become
        // EXTRA_INITIAL_INTENTS. Example: two matching apps give a list of three. The first app is
        // the main target, and the second app and SMS are extra choices.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "스마트페이 추천하기");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));

        startActivity(chooserIntent);
    }

    private void stopLocationUpdates() {
        Log.d("PayApp", "stopLocationUpdates");
        // Skips removal when updates were never requested or a prior removal has already
        // completed.
        if (!locationUpdatesRequested) {
            Log.d("PayApp", "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        // The completion listener is bound to this activity's lifecycle. The flag is cleared only
        // after the fused client confirms removal.
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                locationUpdatesRequested = false;
            }
        });
    }

    /**
     * Set by getCurrentLocation when no coordinates are cached. notifyLocationChanged answers the
     * page once and clears it, so later fixes stay silent until the page asks again.
     */
    private boolean locationRequested = false;

    private void notifyLocationChanged() {
        latitude = lastLocation.getLatitude();
        longitude = lastLocation.getLongitude();
        if (locationRequested) {
            locationRequested = false;
            // Coordinates are written as plain Java doubles, so a fix at 37.5, 127.0 yields
            // nativeCall_getCurrentLocation('Y',37.5,127.0).
            String url = "javascript:nativeCall_getCurrentLocation('Y'," + latitude + "," + longitude + ")";
            postUrlToWebView(url);
        }
    }

    /**
     * Loads immediately on the calling thread, without the 500 ms delay. Used by dispatchMessage
     * and by callers already on the UI thread.
     */
    private void loadUrlInWebView(String url) {
        Log.d("PayApp", "===> webviewLoadUrl(" + url + ")");
        webView.loadUrl(url);
    }

    /**
     * Reported once by getDynamicLink, which sends '0' while it is null and resets it to null
     * after sending a value.
     */
    String dynamicLink = null;

    /**
     * Builds a short Firebase Dynamic Link whose deep link carries the given text as its params
     * query, with social preview metadata. On success the short link goes to shareUrl. On failure
     * an alert says the invitation cannot be sent.
     */
    public void createShareLink(String url) {
        String referralLink = getString(R.string.dynamic_links_uri_prefix);
        String deepLink = "https://share.payhost.example/hidden_download/oscheck?params=" + url;
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix(referralLink)
                // Open links with this app on Android
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.payapp").build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.payapp").setAppStoreId("YOUR_APP_STORE_ID").build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("스마트페이 추천하기")
                        .setDescription("스마트페이로 결제하고 동료와 함께 적립금 받으세요~")
                        .setImageUrl(Uri.parse("https://share.payhost.example/images/sub/sns_share_banner.png"))
                        .build()
                )
                .buildShortDynamicLink(2)
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            shareUrl(shortLink.toString());

                        } else {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("스마트페이 추천하기")
                                    .setMessage("초대하기 메세지를 보낼수 없습니다.")
                                    .setPositiveButton("확인", null)
                                    .create().show();
                        }
                    }
                });


    }

    /**
     * Null is ignored. Each URL is wrapped in a message with what 2 and delivered after 500 ms on
     * the main looper, so callers on any thread can reach the WebView. Messages posted with the
     * same delay keep their order.
     */
    void postUrlToWebView(String url) {
        if (url == null) return;
        Log.d("PayApp", "===> " + url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        Message msg = new Message();
        msg.what = 2;
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, 500);
    }

    protected void createLocationRequest() {
        // Asks for updates every 10 seconds, no faster than every 5 seconds, at high accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    /**
     * Message codes not listed here are ignored. The URL for code 2 is never null, because
     * postUrlToWebView drops null before posting.
     */
    public void dispatchMessage(Message msg) {
        // 0: 푸시 알림, 1: 지문 인증, 2: URL 로드
        switch (msg.what) {
            case 2:
                loadUrlInWebView(msg.getData().getString("url"));
                break;
            case 1:
                startFingerAuthentication();
                break;
            case 0:
                // Missing title or body extras fall back to the default strings given here.
                showPushAlert(msg.getData().getString("title", "제목"), msg.getData().getString("body", "메세지"));
                break;
        }
    }

    public void showPushAlert(String title, String message) {
        // Not cancelable, so only the OK button closes it. That button tells the page through the
        // delayed bridge path.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postUrlToWebView("javascript:nativeCall_pushAlert()");
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void initDynamicLink() {

        // Only initializes the two helpers; dynamicLink is not touched here.
        helper.init();
        SdkHelper.init();
    }

    @Override
    public void showFingerprintDialog(String title, String message) {
        // Any showing dialog is closed first, so the field refers to a single prompt.
        // onAuthenticationState closes that prompt.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling reports an empty reason with code 0 to the page.
                        String url = "javascript:nativeCall_fingerAuthError('', 0)";
                        postUrlToWebView(url);
                    }
                })
                .setCancelable(false)
                .create();

        dialog.show();
    }

    @Override
    public void getDynamicLink() {
        if (dynamicLink == null) {
            String url = "javascript:nativeCall_getDynamicLink('0')";
            postUrlToWebView(url);
        } else {
            // The stored link is inserted into a single-quoted script string and then cleared, so
            // a second call reports '0'.
            String url = "javascript:nativeCall_getDynamicLink('" + dynamicLink + "')";
            postUrlToWebView(url);

            dynamicLink = null;
        }
    }

    @Override
    public void openBrowser(String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Browser.EXTRA_APPLICATION_ID tells a browser which application id opened the link, so it
        // can reuse one window for repeated links from that id.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName);
        startActivity(intent);
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public void onAuthenticationState(int authenticationState, int errorCode) {
        // The prompt is dismissed before any result is reported. States not listed below send
        // nothing to the page.
        Log.d("javascript interface : ", "===> authenticationState(" + authenticationState + ")");

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        switch (authenticationState) {
            case FingerprintAuthenticator.STATE_SUCCESS:
            {
                // Success hands the page the device uuid from AppPreferences as the enrollment
                // value.
                String url = "javascript:nativeCall_fingerEnrollAuth('" + AppPreferences.getInstance(context).getUuid() + "')";
                postUrlToWebView(url);
            }
            break;

            case FingerprintAuthenticator.STATE_ERROR: {
                String url = "javascript:nativeCall_fingerAuthError('', " + errorCode + ")";
                postUrlToWebView(url);

            }
            break;

            case FingerprintAuthenticator.STATE_FAILED: {
                String url = "javascript:nativeCall_fingerAuthError('fail', " + errorCode + ")";
                postUrlToWebView(url);

            }
            break;

            case FingerprintAuthenticator.STATE_LOCKED: {
                // The lock case always reports code 5 and ignores the passed errorCode.
                String url = "javascript:nativeCall_fingerAuthError('lock', 5)";
                postUrlToWebView(url);

            }
            break;
        }
    }

    @Override
    public void requestShareLink(String url) {
        createShareLink(url);
    }

    @Override
    public void getSharedTouch(String key) {
        // A missing key, or a stored "-1", goes through JSONObject.put with a null value, which
        // removes the mapping. The page then gets {}. A stored "Y" under key "auto" gives
        // nativeCall_getSharedTouch({"auto":"Y"}).
        Log.d("PayApp", "jsCall_getSharedTouch : " + key);
        String gettedValue = getPref(key, "-1");
        JSONObject json = new JSONObject();

        if (gettedValue.equals("-1")) {
            try {
                json.put(key, null);
            } catch (JSONException e) {
                String msg = "exception: ".concat(e.getMessage());
                postUrlToWebView("javascript:nativeCall_getSharedTouch(" + msg + ")");
                return;
            }
        } else {
            try {
                json.put(key, gettedValue);
            } catch (JSONException e) {
                String msg = "exception: ".concat(e.getMessage());
                postUrlToWebView("javascript:nativeCall_getSharedTouch(" + msg + ")");
                return;
            }
        }
        postUrlToWebView("javascript:nativeCall_getSharedTouch(" + json.toString() + ")");
    }

    @Override
    public void getOsType() {
        // Always reports 'android', for the page to branch on.
        String url = "javascript:nativeCall_getOsType('android')";
        postUrlToWebView(url);
    }

    @Override
    public void ignoreRequest() {

    }

    @Override
    public void removeShared(String key) {
        // Removes the key from the same preference file that setShared, getSharedTouch and
        // getSharedPush use.
        removePref(key);
    }

    @Override
    public void getFingerprintState() {
        JSONObject json = new JSONObject();
        BiometricManager biometricManager = BiometricManager.from(context);
        // Checks weak-class biometrics. Only the three listed errors report false; any other
        // status, including success, reports true with "ok".
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                try {
                    json.put("result", Boolean.toString(false))
                            .put("message", "no Support");
                } catch (Exception e) {
                    Log.d("PayApp", "===> json error Exception: " + e.getMessage());
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                try {
                    json.put("result", Boolean.toString(false))
                            .put("message", "no Enrolled");
                } catch (Exception e) {
                    Log.d("PayApp", "===> json error Exception: " + e.getMessage());
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                try {
                    json.put("result", Boolean.toString(false))
                            .put("message", "no Secured");
                } catch (Exception e) {
                    Log.d("PayApp", "===> json error Exception: " + e.getMessage());
                }
                break;
            default:
                try {
                    json.put("result", Boolean.toString(true))
                            .put("message", "ok");
                } catch (Exception e) {
                    Log.d("PayApp", "===> json error Exception: " + e.getMessage());
                }
                break;
        }
        String url = "javascript:nativeCall_getFingerprintState(" + json.toString() + ")";
        postUrlToWebView(url);
    }

    @Override
    public void getRandomDeviceIdWithVisited() {
        // "visited" defaults to "N" until setVisited stores "Y". The id is the persistent
        // preference uuid from getOrCreateUuid.
        String visited = getPref("visited", "N");
        String url = "javascript:nativeCall_getRandomDeviceIdWithVisited('" + getRandomDeviceId() + "', '" + visited + "')";
        postUrlToWebView(url);
    }

    @Override
    public void requestFingerprint() {
        // Code 1 reaches startFingerAuthentication on the main looper after 500 ms, through
        // MainHandler and dispatchMessage.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void startFingerAuthentication() {
        Log.d("PayApp", "===> startFingerAuthentication()");
        // Without USE_FINGERPRINT the user gets a toast and the page gets nativeCall_permiNext
        // right away, not through the delayed path. An exception from the authenticator is only
        // printed, and the page receives no callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "지문인증 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
            loadUrlInWebView("javascript:nativeCall_permiNext()");
            return;
        }
        try {
            new FingerprintAuthenticator(this, this).authenticate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAlert(String title, String message) {
        // Replaces the dialog field without dismissing a dialog that may already be showing.
        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("확인", null)
                .setCancelable(false)
                .create();

        dialog.show();
    }

    @Override
    public void openSecuritySettings() {
        // Opens the system security settings screen.
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        startActivity(intent);
    }

    public void pickContact() {
        try {
            // Request code 3 sends the picked contact to the contacts branch of onActivityResult.
            // A failure to start shows a toast.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            CommonUtil.showToast(context, getString(R.string.address_book_error_pick_contact), Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled: 2001 for the file chooser, 2002 for the camera, and 3
        // for the contact picker. The finally block runs after every path, including the early
        // returns in the try, and decides whether an upload starts. Camera trace with an
        // authToken: OK with no data creates an intent carrying cameraImageUri. uriResult then
        // equals cameraImageUri, cameraFile is used, and it must exist before the upload starts.
        LogUtil.debug(logTag, "requestCode : " + requestCode);
        LogUtil.debug(logTag, "-1 : " + resultCode);

        Uri uriResult = null;
        try {
            if (requestCode == 2001) { //파일찾기 화면
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (fileUploadCallback == null) {
                    return;
                }

                // Delivers the chosen Uri, or null, to the single-Uri callback and clears it so
                // the chooser is answered only once.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            } else if (requestCode == 2002) { //카메라 화면
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        data = new Intent();
                    }

                    // Camera apps that save to a supplied output Uri may return no data Uri.
                    // Putting cameraImageUri in its place makes parseResult and the path check
                    // below see the captured file.
                    if (data.getData() == null) {
                        data.setData(cameraImageUri);
                    }

                    uriResult = data.getData();

                    if (fileUploadCallbackArray != null) {
                        // parseResult turns the result intent into the Uri-array form the newer
                        // chooser callback expects.
                        Uri[] returnCamera = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                        fileUploadCallbackArray.onReceiveValue(returnCamera);
                        fileUploadCallbackArray = null;
                    }
                } else {
                    // A cancelled camera result answers whichever callback is pending with null. A
                    // pending chooser that gets no answer may not open again.
                    if (fileUploadCallbackArray != null) {
                        fileUploadCallbackArray.onReceiveValue(null);
                        fileUploadCallbackArray = null;
                    }

                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                }
            } else if (3 == requestCode) {
                //주소록 가져오기
                if (data != null) {
                    // get the contact data
                    Uri contactUri = data.getData();
                    // query the contact URI using a ContentResolver
                    Cursor phoneCursor = getContentResolver().query(contactUri, null, null, null, null);

                    // move the cursor to the data entry
                    if (phoneCursor.moveToFirst()) {
                        // getColumnIndexOrThrow fails with IllegalArgumentException if the picked
                        // row lacks a column; the outer catch logs it.
                        int index_name = phoneCursor
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        int index_number = phoneCursor
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        String name = phoneCursor.getString(index_name);
                        String num = phoneCursor.getString(index_number);
                        // Turns a +82 prefix into 0 and drops hyphens before the number goes to
                        // the page.
                        String hpNum = normalizePhoneNumber(num);

                        // make sure we have data
                        if (!TextUtils.isEmpty(hpNum)) {
                            // JSONObject.quote turns both values into quoted JavaScript string
                            // literals, escaping quotes and backslashes, so a name with an
                            // apostrophe still forms a valid call.
                            webView.loadUrl("javascript:callAddrBook(" + JSONObject.quote(name) + "," + JSONObject.quote(hpNum) + ");");
                        } else {
                            // show a toast error alert
                            Toast.makeText(this, getString(R.string.address_book_error_no_data), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // show a toast error alert
                        Toast.makeText(this, getString(R.string.address_book_error_no_data), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure above logs the error and clears the upload fields. The finally block
            // still runs afterward.
            LogUtil.errorWithThrowable(logTag, "", e);
            setUploadParams("", "", "", "");
        } finally {
            // For file and camera results, an empty authToken ends the work here, so plain WebView
            // file inputs stop after their callback is answered.
            if (requestCode == 2001 || requestCode == 2002) {
                super.onActivityResult(requestCode, resultCode, data);
                if (TextUtils.isEmpty(authToken)) {
                    return;
                }
            }
            // Contact results never reach the upload steps below.
            if (3 == requestCode) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // uriResult is assigned only in the camera branch. Without it the user sees a
            // file-not-found toast, and the upload fields are cleared.
            if (uriResult == null) {
                CommonUtil.showShortToast(context, context.getText(R.string.file_not_found).toString());
                setUploadParams("", "", "", "");
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            String filePath = null;
            // A camera Uri with cameraFile set skips path resolution. Any other Uri must resolve
            // to a file path through FileUtils2.getPath.
            if (cameraFile == null || !uriResult.equals(cameraImageUri)) {
                filePath = FileUtils2.getPath(this, uriResult);
                if (filePath == null) {
                    CommonUtil.showShortToast(context, context.getText(R.string.file_not_found).toString());
                    setUploadParams("", "", "", "");
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }

            // filePath is null here only in the camera case, so cameraFile is the file to send.
            File file = filePath == null ? cameraFile : new File(filePath);

            if (!file.exists()) {
                CommonUtil.showShortToast(context, context.getText(R.string.file_not_found).toString());
                setUploadParams("", "", "", "");
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // The loading dialog is shown before the asynchronous upload and hidden in its result
            // callback.
            final UrlCheckLoader urlCheckLoader = new UrlCheckLoader(context);
            urlCheckLoader.showLoadingDialog();
            uploadOfflineCardFile(file, urlCheckLoader);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String normalizePhoneNumber(String number) {
        // Example: "+8210-1234-5678" becomes "010-1234-5678" and then "01012345678". Spaces and
        // parentheses are kept.
        return number.replaceAll("\\+82", "0").replaceAll("-", "");
    }

    @Override
    public void onBackPressed() {
        Log.d(logTag, "onBackPressed");

        try {
            if (webView != null) {
                // Back presses are split by URL text into three cases. On the service domain,
                // outside one excluded subdomain, the page is asked whether navSideOut exists. On
                // one other domain navSideOut is called directly. Every other URL goes to
                // handleBackKey. A null URL throws inside the try, and the press is ignored.
                if (!webView.getUrl().contains("ssl.payhost.example") && webView.getUrl().contains(".payhost.example")) {
                    webView.evaluateJavascript("typeof navSideOut === 'function'", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // evaluateJavascript returns the result JSON-encoded, so a boolean
                            // true arrives as the bare text true. The callback runs later on the
                            // UI thread. Without navSideOut, history goes back if possible and
                            // otherwise goMain runs.
                            if ("true".equals(value)) {
                                LogUtil.debug(logTag, "javascript:navSideOut();");
                                webView.loadUrl("javascript:navSideOut();");
                            } else {
                                if (webView.canGoBack()) {
                                    LogUtil.debug(logTag, "javascript:navSideOut(); canGoBack");
                                    webView.goBack();
                                } else {
                                    LogUtil.debug(logTag, "javascript:navSideOut(); canNotGoBack");
                                    goMain();
                                }
                            }
                        }
                    });
                } else if (webView.getUrl().contains("onnuri-sijang.com")) {
                    LogUtil.debug(logTag, "javascript:navSideOut(); onnuri");
                    webView.loadUrl("javascript:navSideOut();");
                } else {
                    LogUtil.debug(logTag, "javascript:navSideOut(); else");
                    handleBackKey();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 메인 화면 등에서 한 번 더 누르면 앱 종료
    public void handleBackKey() {
        // AppConfig.exitPending is a static flag shared across presses. Both halves run the same
        // navigation; they differ only at the end, where a pending exit either quits the app or
        // shows a press-again toast. Trace on a "/main" page: the first press sets the flag and
        // shows the toast. The second press enters this half, sets the flag again, and exits. Any
        // navigation in between clears the flag.
        if (AppConfig.exitPending) {
            // Login, main and gateMain pages skip navigation and make the exit pending.
            if (!webView.getUrl().contains("/login") && !webView.getUrl().contains("/main") && !webView.getUrl().contains("/gateMain")) {
                if (webView != null && webView.canGoBack()) {
                    AppConfig.exitPending = false;
                    // pushUrl is cleared before goHome, so the reloaded index URL has no url
                    // parameter and the push target is not reopened.
                    if (!TextUtils.isEmpty(pushUrl)) {
                        pushUrl = "";
                        goHome();
                    } else {
                        webView.goBack();
                    }
                } else if (!TextUtils.isEmpty(pushUrl)) {
                    pushUrl = "";
                    goHome();
                    AppConfig.exitPending = false;
                } else if (!CommonUtil.isEmpty(webView.getUrl())) {
                    if (!webView.getUrl().contains("/main")) {
                        // deepLinkUrl is cleared so a later goHome does not append the old deep
                        // link again.
                        AppConfig.pushLinkUrl = "";
                        AppConfig.deepLinkUrl = "";
                        goMain();
                        AppConfig.exitPending = false;
                    } else {
                        AppConfig.exitPending = true;
                    }
                } else {
                    AppConfig.exitPending = true;
                }
            } else {
                AppConfig.exitPending = true;
            }
            if (AppConfig.exitPending) {
                CommonUtil.exitApp(context);
            }
        } else {
            if (!webView.getUrl().contains("/login") && !webView.getUrl().contains("/main") && !webView.getUrl().contains("/gateMain")) {
                if (webView != null && webView.canGoBack()) {
                    AppConfig.exitPending = false;
                    if (!TextUtils.isEmpty(pushUrl)) {
                        pushUrl = "";
                        goHome();
                    } else {
                        webView.goBack();
                    }
                } else if (!TextUtils.isEmpty(pushUrl)) {
                    pushUrl = "";
                    goHome();
                    AppConfig.exitPending = false;
                } else if (!CommonUtil.isEmpty(webView.getUrl())) {
                    if (!webView.getUrl().contains("/main")) {
                        AppConfig.pushLinkUrl = "";
                        AppConfig.deepLinkUrl = "";
                        goMain();
                        AppConfig.exitPending = false;
                    } else {
                        AppConfig.exitPending = true;
                    }
                } else {
                    AppConfig.exitPending = true;
                }
            } else {
                AppConfig.exitPending = true;
            }
            if (AppConfig.exitPending) {
                Toast.makeText(context, "한번더 누르면 종료됩니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push target extra is read before setupWebView, whose final goHome uses pushUrl to
        // build the first URL.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getIntent() != null) {
            // pushUrl is null when the launching intent has no R_URL; goHome treats null like
            // empty.
            pushUrl = getIntent().getStringExtra("R_URL");
        }

        findViews();
        setupWebView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only intents with extras are handled. The app tasks are read only for logging the top
        // activity of each.
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if (intent.getExtras() != null) {
                    LogUtil.debug(logTag, "onNewIntent : " + intent.getExtras().toString());

                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                    for (ActivityManager.AppTask appTask : appTasks) {
                        LogUtil.error(logTag, appTask.getTaskInfo().topActivity.getShortClassName());
                    }

                    String clientCd = AppPreferences.getInstance(context).getClientCd();
                    String P_OID = intent.getStringExtra("P_OID");
                    // pushUrl is replaced by this intent's R_URL, possibly null, before any goHome
                    // below. A new intent without R_URL therefore drops an older push target.
                    pushUrl = intent.getStringExtra("R_URL");
                    String deepLink = intent.getStringExtra("DEEP_LINK");

                    if (webView != null && !CommonUtil.isEmpty(clientCd)) {
                        // A payment result id takes priority and loads the payment result page
                        // directly. Otherwise a DEEP_LINK extra is stored in AppConfig.deepLinkUrl
                        // for goHome to append.
                        if (!CommonUtil.isEmpty(P_OID)) {
                            String url = CommonUtil.buildUrl(clientCd) + "/mw/payment/payResult.ez";
                            url += "?P_OID=" + P_OID;
                            webView.loadUrl(url);
                        } else {
                            if (!CommonUtil.isEmpty(deepLink)) {
                                LogUtil.info(logTag, "MainActivity DEEPLINK : /" + deepLink);
                                AppConfig.deepLinkUrl = deepLink;
                                goHome();
                            } else {
                                goHome();
                            }
                        }
                    } else {
                        // Without a WebView the activity restarts itself. With no client code,
                        // goHome loads the login page.
                        if (webView == null) {
                            Intent i = new Intent(this, MainActivity.class);
                            startActivity(i);
                            finish();
                        } else {
                            goHome();
                        }
                    }
                }
            } catch (SecurityException e) {
                // A SecurityException is recorded in Crashlytics, and the start page is loaded
                // anyway.
                FirebaseCrashlytics.getInstance().recordException(e);
                goHome();
            }
        }

    }

    @Override
    protected void onPause() {
        Log.d(logTag, "onPause");
        // The pause time drives the idle reload in onResume. Stopping location here keeps updates
        // from running while the activity is not in front.
        AppConfig.lastPauseTime = new Date();

        if (cookieSyncManager != null) {
            cookieSyncManager.stopSync();
        }
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (cookieSyncManager != null) {
            cookieSyncManager.startSync();
        }

        Date date = new Date();
        // AppConfig.lastPauseTime must already hold a Date on the first resume, before any onPause
        // has run. Integer division floors to whole minutes: 106 min 30 s gives 6390 s and then
        // 106, which reloads the start page; 105 min 59 s gives 105, which does not.
        long lastPausedTime = AppConfig.lastPauseTime.getTime();
        long curTime = date.getTime();
        long time = (curTime - lastPausedTime) / 1000;
        time = time / 60;
        LogUtil.error(logTag, "onResume : " + time);
        if (time > 105) {
            goHome();
        }

        Log.d(logTag, "onResume");

        // Updates restart only when permission is already granted, so resuming never shows a
        // prompt.
        if (hasLocationPermission()) {
            startLocationUpdates();
        }
        super.onResume();
    }

    @Override
    public void checkVersion(String s) {
        checkAppVersion(s);
    }

    @Override
    public void setPermissionDialog() {
        Log.d("PayApp", "jsCall_setPermissionDialog");

        // Reports the grant result to the page as 'Y' or 'N' through the delayed path. A grant
        // also starts location updates right away.
        PermissionListener permissionCallback = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.d("PayApp", "GPS 접근 권한 허용");
                String call = "javascript:nativeCall_setLocationPermission('Y')";
                postUrlToWebView(call);
                startLocationUpdates();

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Log.d("PayApp", "GPS 접근 권한 거부");
                String call = "javascript:nativeCall_setLocationPermission('N')";
                postUrlToWebView(call);

            }
        };

        // Only ACCESS_FINE_LOCATION is requested. The denied message offers a button to the app's
        // settings screen.
        TedPermission.create()
                .setPermissionListener(permissionCallback)
                .setRationaleMessage("위치 서비스 권한이 필요합니다.")
                .setDeniedMessage("위치 서비스 권한이 없습니다.\n권한 설정 화면으로 이동하시겠습니까?")
                .setGotoSettingButton(true)
                .setGotoSettingButtonText("설정")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .check();
    }

    @Override
    public void getSharedPush(String key) {
        // Same lookup and reply shape as getSharedTouch, but answered through
        // nativeCall_getSharedPush. A missing key or a stored "-1" gives {}.
        String gettedValue = getPref(key, "-1");
        JSONObject json = new JSONObject();

        if (gettedValue.equals("-1")) {
            try {
                json.put(key, null);
            } catch (JSONException e) {
                String msg = "exception: ".concat(e.getMessage());
                postUrlToWebView("javascript:nativeCall_getSharedPush(" + msg + ")");
                return;
            }
        } else {
            try {
                json.put(key, gettedValue);
            } catch (JSONException e) {
                String msg = "exception: ".concat(e.getMessage());
                postUrlToWebView("javascript:nativeCall_getSharedPush(" + msg + ")");
                return;
            }
        }
        postUrlToWebView("javascript:nativeCall_getSharedPush(" + json.toString() + ")");
    }

    @Override
    public void getLocationPermission() {
        // Only fine location counts, matching hasLocationPermission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            String url = "javascript:nativeCall_getLocationPermission('Y')";
            postUrlToWebView(url);
        } else {
            String url = "javascript:nativeCall_getLocationPermission('N')";
            postUrlToWebView(url);
        }
    }

    @Override
    public void skipRequest() {
    }

    @Override
    public void setShared(String key, String value) {
        // Stores any page-supplied key in the shared preference file, alongside the native "uuid"
        // and "visited" keys.
        Log.d("PayApp", "jsCall_setShared : " + key + ", val : " + value);

        savePref(key, value);
    }

    @Override
    public void getCurrentLocation() {
        Log.d("PayApp", "===> jsCall_getCurrentLocation()");
        if (hasLocationPermission()) {
            // Cached coordinates answer at once. Otherwise locationRequested is set, and the reply
            // comes from notifyLocationChanged on the next fix. Without permission the page gets
            // 'N' with zero coordinates.
            if (latitude != 0.0 && longitude != 0.0) {
                String url = "javascript:nativeCall_getCurrentLocation('Y', " + latitude + ", " + longitude + ")";
                postUrlToWebView(url);
            } else {
                locationRequested = true;
                startLocationUpdates();
            }

        } else {
            String url = "javascript:nativeCall_getCurrentLocation('N', 0, 0)";
            postUrlToWebView(url);
        }
    }

    private boolean hasLocationPermission() {
        // A coarse-only grant counts as no permission here.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only for the clipboard entry. The toast text is the same whatever text is
        // copied.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

        showToast("추천코드를 복사하였습니다.", Gravity.CENTER);
    }

    @Override
    public void openAppSettings() {

        Intent intent = new Intent();
        // Opens the app-details settings screen for the package named in the data URI. NEW_TASK
        // starts it in its own task, and a failure to start is only printed.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:com.example.payapp"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisited() {
        savePref("visited", "Y");
    }

    @Override
    public void showToastMessage(String message, int length) {
        // A length of 0 gives a short toast; any other value gives a long one.
        if (length == 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    private void createLocationCallback() {
        // Each fix updates lastLocation, the cached coordinates and the time text.
        // notifyLocationChanged then answers a pending getCurrentLocation call.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Log.d("PayApp", "onLocationResult: mLocationCallback");
                lastLocation = locationResult.getLastLocation();
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();

                lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                notifyLocationChanged();
            }
        };
    }

    private RequestBody toRequestBody(String value) {
        // Each form field becomes a text/plain part. With no charset in that type, OkHttp encodes
        // the string as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private String getRandomDeviceId() {
        // The same persistent id that getOrCreateUuid stores under "uuid".
        return getOrCreateUuid();
    }
}
