/*
 * Declares the calls the web page can make into the app through the Android bridge. Every method
 * returns void, so any answer to the page has to be sent back by the implementation itself.
 */
package bridge;

/**
 * Calls the member site makes on the app through the "Android" bridge.
 */
public interface JsCallListener {
    void checkVersion(String version);

    void getOsType();

    void setShared(String key, String value);

    void getSharedPush(String key);

    void getSharedTouch(String key);

    void removeShared(String key);

    void setVisited();

    void getRandomDeviceIdWithVisited();

    void setPermissionDialog();

    void getLocationPermission();

    void getCurrentLocation();

    void copyToClipboard(String text);

    void showToastMessage(String message, int length);

    void showAlert(String title, String message);

    void openBrowser(String url, String packageName);

    void openAppSettings();

    void clearHistory();

    void skipRequest();

    void ignoreRequest();
}
