/*
 * Callback pair reporting whether a session became ready or failed.
 */
package com.zenvitec.buzzad.benefit.core.auth;

public interface SessionReadyListener {
    void onSuccess();
    void onFailure(Throwable e);
}
