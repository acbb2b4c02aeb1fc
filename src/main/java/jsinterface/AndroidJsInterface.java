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
    private final JsCallListener listener;
    private final JsCallListenerExt listenerExt;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MainWebClient webClient;

    public <T extends JsCallListener & JsCallListenerExt> AndroidJsInterface(T listener, MainWebClient webClient) {
        this.listener = listener;
        this.listenerExt = listener;
        this.webClient = webClient;
    }

    @JavascriptInterface
    public void checkVersion(String version) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.checkVersion(version));
    }

    @JavascriptInterface
    public void getOsType() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.getOsType());
    }

    @JavascriptInterface
    public void setShared(String key, String value) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.setShared(key, value));
    }

    @JavascriptInterface
    public void getSharedPush(String key) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.getSharedPush(key));
    }

    @JavascriptInterface
    public void getSharedTouch(String key) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.getSharedTouch(key));
    }

    @JavascriptInterface
    public void removeShared(String key) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.removeShared(key));
    }

    @JavascriptInterface
    public void setVisited() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.setVisited());
    }

    @JavascriptInterface
    public void getRandomDeviceIdWithVisited() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.getRandomDeviceIdWithVisited());
    }

    @JavascriptInterface
    public void setPermissionDialog() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.setPermissionDialog());
    }

    @JavascriptInterface
    public void getLocationPermission() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.getLocationPermission());
    }

    @JavascriptInterface
    public void getCurrentLocation() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.getCurrentLocation());
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.copyToClipboard(text));
    }

    @JavascriptInterface
    public void showToastMessage(String message, int length) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.showToastMessage(message, length));
    }

    @JavascriptInterface
    public void showAlert(String title, String message) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.showAlert(title, message));
    }

    @JavascriptInterface
    public void openBrowser(String url, String packageName) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.openBrowser(url, packageName));
    }

    @JavascriptInterface
    public void openAppSettings() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.openAppSettings());
    }

    @JavascriptInterface
    public void clearHistory() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.clearHistory());
    }

    @JavascriptInterface
    public void skipRequest() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.skipRequest());
    }

    @JavascriptInterface
    public void ignoreRequest() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listener.ignoreRequest());
    }

    @JavascriptInterface
    public void getFingerprintState() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.getFingerprintState());
    }

    @JavascriptInterface
    public void requestFingerprint() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.requestFingerprint());
    }

    @JavascriptInterface
    public void showFingerprintDialog(String title, String message) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.showFingerprintDialog(title, message));
    }

    @JavascriptInterface
    public void onAuthenticationState(int authenticationState, int errorCode) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.onAuthenticationState(authenticationState, errorCode));
    }

    @JavascriptInterface
    public void openSecuritySettings() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.openSecuritySettings());
    }

    @JavascriptInterface
    public void requestShareLink(String url) {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.requestShareLink(url));
    }

    @JavascriptInterface
    public void initDynamicLink() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.initDynamicLink());
    }

    @JavascriptInterface
    public void getDynamicLink() {
        if (!webClient.isSitePage()) return;
        mainHandler.post(() -> listenerExt.getDynamicLink());
    }
}
