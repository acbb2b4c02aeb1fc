/*
 * Declares a second set of bridge calls, for fingerprint checks and share or dynamic links. It
 * also declares onAuthenticationState, the callback through which an authentication result reaches
 * the implementer.
 */
package bridge;

/**
 * The "Android" bridge's fingerprint and share-link calls, and the fingerprint result the authenticator reports.
 */
public interface JsCallListenerExt {
    void getFingerprintState();

    void requestFingerprint();

    void showFingerprintDialog(String title, String message);

    /** 100 success, 700 error, 900 failed attempt, 901 locked out. */
    void onAuthenticationState(int authenticationState, int errorCode);

    void openSecuritySettings();

    void requestShareLink(String url);

    void initDynamicLink();

    void getDynamicLink();
}
