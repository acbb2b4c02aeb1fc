/*
 * init has an empty body, so calling it at any time, any number of times, has no effect.
 */
package nativebridge;

/**
 * The activity's helper for the app's native side; the app gives it nothing to prepare, so init has no work.
 */
public class NativeBridge {

    public void init() {
    }
}
