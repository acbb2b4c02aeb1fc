/*
 * Takes calls from page JavaScript on the WebView's bridge thread and replays each one on the main
 * thread against one of two listener views of the same object. A call is dropped when the web
 * client reports that the current page is off the member site. Each bridged method wraps its
 * arguments in a lambda and hands it to post, so the arguments are captured when the page calls
 * and read later on the main thread. Every method returns void, so any answer to the page has to
 * come from the listener. The site check runs when the page calls, not when the posted call runs.
 */
package jsinterface;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.web.MainWebClient;
import bridge.JsCallListener;
import bridge.JsCallListenerExt;

/**
 * The "Android" bridge: each call the page makes is handed to the listener on the main thread. A call from a page
 * off the member site (see MainWebClient.isSitePage) does nothing.
 */
public class AndroidJsInterface {
    /**
     * Both fields hold the same object under two interface types, so calls reach methods of either
     * interface without casts.
     */
    private final JsCallListener listener;
    private final JsCallListenerExt listenerExt;
    /**
     * The handler is bound to the main looper, so each posted call runs on the UI thread in the
     * order the page made the calls.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MainWebClient webClient;

    /**
     * The intersection bound makes the caller pass one object that implements both listener
     * interfaces; an object implementing only one will not compile here.
     */
    public <T extends JsCallListener & JsCallListenerExt> AndroidJsInterface(T listener, MainWebClient webClient) {
        this.listener = listener;
        this.listenerExt = listener;
        this.webClient = webClient;
    }

    /** Hands a call to the listener on the main thread, unless the page is off the member site. */
    private void post(Runnable call) {
        // The check runs once, on the bridge thread. A call already posted still runs if the page
        // navigates away before the main thread reaches it.
        if (webClient.isSitePage()) mainHandler.post(call);
    }

    @JavascriptInterface
    public void checkVersion(String version) {
        post(() -> listener.checkVersion(version));
    }

    @JavascriptInterface
    public void getOsType() {
        post(() -> listener.getOsType());
    }

    @JavascriptInterface
    public void setShared(String key, String value) {
        post(() -> listener.setShared(key, value));
    }

    @JavascriptInterface
    public void getSharedPush(String key) {
        post(() -> listener.getSharedPush(key));
    }

    @JavascriptInterface
    public void getSharedTouch(String key) {
        post(() -> listener.getSharedTouch(key));
    }

    @JavascriptInterface
    public void removeShared(String key) {
        post(() -> listener.removeShared(key));
    }

    @JavascriptInterface
    public void setVisited() {
        post(() -> listener.setVisited());
    }

    @JavascriptInterface
    public void getRandomDeviceIdWithVisited() {
        post(() -> listener.getRandomDeviceIdWithVisited());
    }

    @JavascriptInterface
    public void setPermissionDialog() {
        post(() -> listener.setPermissionDialog());
    }

    @JavascriptInterface
    public void getLocationPermission() {
        post(() -> listener.getLocationPermission());
    }

    @JavascriptInterface
    public void getCurrentLocation() {
        post(() -> listener.getCurrentLocation());
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        post(() -> listener.copyToClipboard(text));
    }

    @JavascriptInterface
    public void showToastMessage(String message, int length) {
        // The length int is passed on unchanged; what its values mean is decided by the listener.
        post(() -> listener.showToastMessage(message, length));
    }

    @JavascriptInterface
    public void showAlert(String title, String message) {
        post(() -> listener.showAlert(title, message));
    }

    @JavascriptInterface
    public void openBrowser(String url, String packageName) {
        post(() -> listener.openBrowser(url, packageName));
    }

    @JavascriptInterface
    public void openAppSettings() {
        post(() -> listener.openAppSettings());
    }

    @JavascriptInterface
    public void clearHistory() {
        post(() -> listener.clearHistory());
    }

    @JavascriptInterface
    public void skipRequest() {
        post(() -> listener.skipRequest());
    }

    @JavascriptInterface
    public void ignoreRequest() {
        post(() -> listener.ignoreRequest());
    }

    /**
     * The calls from here on go to the JsCallListenerExt view of the listener object.
     */
    @JavascriptInterface
    public void getFingerprintState() {
        post(() -> listenerExt.getFingerprintState());
    }

    @JavascriptInterface
    public void requestFingerprint() {
        post(() -> listenerExt.requestFingerprint());
    }

    @JavascriptInterface
    public void showFingerprintDialog(String title, String message) {
        post(() -> listenerExt.showFingerprintDialog(title, message));
    }

    /**
     * The page supplies both the authentication state and the error code itself, and both ints are
     * forwarded untouched.
     */
    @JavascriptInterface
    public void onAuthenticationState(int authenticationState, int errorCode) {
        post(() -> listenerExt.onAuthenticationState(authenticationState, errorCode));
    }

    @JavascriptInterface
    public void openSecuritySettings() {
        post(() -> listenerExt.openSecuritySettings());
    }

    @JavascriptInterface
    public void requestShareLink(String url) {
        post(() -> listenerExt.requestShareLink(url));
    }

    @JavascriptInterface
    public void initDynamicLink() {
        post(() -> listenerExt.initDynamicLink());
    }

    @JavascriptInterface
    public void getDynamicLink() {
        post(() -> listenerExt.getDynamicLink());
    }
}
