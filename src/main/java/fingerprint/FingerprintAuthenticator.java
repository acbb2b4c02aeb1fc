/*
 * Wraps androidx BiometricPrompt for one FragmentActivity. Each authenticate call builds a new
 * prompt and callback, shows the prompt, and reports every outcome through the listener's
 * onAuthenticationState. The callbacks run on the activity's main executor, so the listener is
 * called on the main thread.
 */
package fingerprint;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import bridge.JsCallListenerExt;

/**
 * Runs the system biometric prompt and reports its outcome to the listener as an authentication state:
 * 100 success, 900 a failed try (with the count of failures), 901 locked out, 700 any other error (with its code).
 */
public class FingerprintAuthenticator {
    public static final int STATE_SUCCESS = 100;
    public static final int STATE_ERROR = 700;
    public static final int STATE_FAILED = 900;
    public static final int STATE_LOCKED = 901;

    private final FragmentActivity activity;
    private final JsCallListenerExt listener;
    /**
     * Counts failed tries across every authenticate call on this object. The first failure reports
     * 1.
     */
    private int failures = 0;

    public FingerprintAuthenticator(FragmentActivity activity, JsCallListenerExt listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void authenticate() {
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // The second argument carries nothing on success and is always 0.
                        listener.onAuthenticationState(STATE_SUCCESS, 0);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // This fires for each rejected finger while the prompt stays open, so it
                        // may repeat before a success or an error. The pre-increment makes the
                        // first report 1, the next 2.
                        listener.onAuthenticationState(STATE_FAILED, ++failures);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // Both the timed and the permanent lockout become STATE_LOCKED, and the
                        // raw code is still passed so the page can tell them apart. Every other
                        // code, including the user cancelling or pressing the negative button,
                        // becomes STATE_ERROR.
                        boolean locked = errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT;
                        listener.onAuthenticationState(locked ? STATE_LOCKED : STATE_ERROR, errorCode);
                    }
                });
        // With BIOMETRIC_WEAK and no DEVICE_CREDENTIAL, androidx requires a negative button text,
        // or build throws IllegalArgumentException.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("지문 인증")
                .setSubtitle("등록된 지문을 인식해 주세요.")
                .setNegativeButtonText("취소")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build();
        // Returns at once; results arrive later through the callback above.
        prompt.authenticate(info);
    }
}
