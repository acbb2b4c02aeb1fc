/*
 * A static-only holder: the private constructor blocks instances, and init has an empty body.
 */
package sdk;

/**
 * Called when the page asks for dynamic links; the app gives it no SDK work of its own.
 */
public final class SdkHelper {
    private SdkHelper() {
    }

    public static void init() {
    }
}
