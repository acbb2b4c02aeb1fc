/*
 * WebView calls @JavascriptInterface methods on its own background thread. Each method here only
 * posts a lambda to the main looper and returns, so the listener runs later on the main thread, in
 * the order the page made the calls. The methods return void, so any answer must reach the page
 * through the listener.
 */
package jsinterface;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import bridge.JsCallListener;
import bridge.JsCallListenerExt;

/**
 * The "Android" bridge: each call the page makes is handed to the listener on the main thread.
 */
public class AndroidJsInterface {
    private final JsCallListener listener;
    private final JsCallListenerExt listenerExt;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread made the
     * call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The generic bound forces one object to implement both listener interfaces. Both fields then
     * hold that same object, typed two ways.
     */
    public <T extends JsCallListener & JsCallListenerExt> AndroidJsInterface(T listener) {
        this.listener = listener;
        this.listenerExt = listener;
    }

    @JavascriptInterface
    public void checkVersion(String version) {
        // The lambda captures the arguments as the page passed them. Nothing is checked here, so
        // null strings pass through to the listener.
        mainHandler.post(() -> listener.checkVersion(version));
    }

    @JavascriptInterface
    public void getOsType() {
        mainHandler.post(() -> listener.getOsType());
    }

    @JavascriptInterface
    public void setShared(String key, String value) {
        mainHandler.post(() -> listener.setShared(key, value));
    }

    @JavascriptInterface
    public void getSharedPush(String key) {
        mainHandler.post(() -> listener.getSharedPush(key));
    }

    @JavascriptInterface
    public void getSharedTouch(String key) {
        mainHandler.post(() -> listener.getSharedTouch(key));
    }

    @JavascriptInterface
    public void removeShared(String key) {
        mainHandler.post(() -> listener.removeShared(key));
    }

    @JavascriptInterface
    public void setVisited() {
        mainHandler.post(() -> listener.setVisited());
    }

    @JavascriptInterface
    public void getRandomDeviceIdWithVisited() {
        mainHandler.post(() -> listener.getRandomDeviceIdWithVisited());
    }

    @JavascriptInterface
    public void setPermissionDialog() {
        mainHandler.post(() -> listener.setPermissionDialog());
    }

    @JavascriptInterface
    public void getLocationPermission() {
        mainHandler.post(() -> listener.getLocationPermission());
    }

    @JavascriptInterface
    public void getCurrentLocation() {
        mainHandler.post(() -> listener.getCurrentLocation());
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        mainHandler.post(() -> listener.copyToClipboard(text));
    }

    @JavascriptInterface
    public void showToastMessage(String message, int length) {
        // length goes to the listener as the page gave it; no mapping to a toast duration happens
        // here.
        mainHandler.post(() -> listener.showToastMessage(message, length));
    }

    @JavascriptInterface
    public void showAlert(String title, String message) {
        mainHandler.post(() -> listener.showAlert(title, message));
    }

    @JavascriptInterface
    public void openBrowser(String url, String packageName) {
        mainHandler.post(() -> listener.openBrowser(url, packageName));
    }

    @JavascriptInterface
    public void openAppSettings() {
        mainHandler.post(() -> listener.openAppSettings());
    }

    @JavascriptInterface
    public void clearHistory() {
        mainHandler.post(() -> listener.clearHistory());
    }

    @JavascriptInterface
    public void skipRequest() {
        mainHandler.post(() -> listener.skipRequest());
    }

    @JavascriptInterface
    public void ignoreRequest() {
        mainHandler.post(() -> listener.ignoreRequest());
    }

    @JavascriptInterface
    public void getFingerprintState() {
        // The fingerprint, share-link and dynamic-link calls go to the JsCallListenerExt view of
        // the same listener.
        mainHandler.post(() -> listenerExt.getFingerprintState());
    }

    @JavascriptInterface
    public void requestFingerprint() {
        mainHandler.post(() -> listenerExt.requestFingerprint());
    }

    @JavascriptInterface
    public void showFingerprintDialog(String title, String message) {
        mainHandler.post(() -> listenerExt.showFingerprintDialog(title, message));
    }

    @JavascriptInterface
    public void onAuthenticationState(int authenticationState, int errorCode) {
        // The page can also call this, reporting an authentication state through the same listener
        // method FingerprintAuthenticator uses.
        mainHandler.post(() -> listenerExt.onAuthenticationState(authenticationState, errorCode));
    }

    @JavascriptInterface
    public void openSecuritySettings() {
        mainHandler.post(() -> listenerExt.openSecuritySettings());
    }

    @JavascriptInterface
    public void requestShareLink(String url) {
        mainHandler.post(() -> listenerExt.requestShareLink(url));
    }

    @JavascriptInterface
    public void initDynamicLink() {
        mainHandler.post(() -> listenerExt.initDynamicLink());
    }

    @JavascriptInterface
    public void getDynamicLink() {
        mainHandler.post(() -> listenerExt.getDynamicLink());
    }
}
