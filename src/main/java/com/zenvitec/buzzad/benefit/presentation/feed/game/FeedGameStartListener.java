/*
 * Callback reporting whether a feed game start succeeded or failed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.game;

public interface FeedGameStartListener {
    void onSuccess();
    void onFailure();
}
