/*
 * Feed game contract adding setup: init with an Application and URL, optionally with a
 * RouletteBIEventListener, plus integration status, an enable flag, and a profile with its access
 * token.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.game;

import android.app.Application;

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile;
import com.zenvitec.buzzad.benefit.roulette.RouletteBIEventListener;

public interface SdkFeedGame extends FeedGame {

    void init(Application application, String url);

    void init(Application application, String url, RouletteBIEventListener listener);

    boolean isIntegrated();

    void setZenvitecEnabled(boolean enabled);

    void setProfile(ExternalProfile profile, String accessToken);
}
