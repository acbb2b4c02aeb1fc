/*
 * Bundles the per-app objects that the rest of the SDK reads through getters, all fixed at
 * construction. User calls pass straight to the AuthManager. getUserProfile reads its profile, and
 * both setUserProfile forms hand the profile on, the short one without a listener. buildHeaders
 * asks the same AuthManager for a token on every call, so headers follow a session as soon as it
 * starts or ends. The constructor also records the running SDK version in the data store through
 * VersionContext.
 */
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher;
import com.zenvitec.lib.header.HeaderBuilder;

import java.util.Map;

/**
 * The SDK's shared state for one app: the application context, the app id, the user and its
 * session, and the dispatchers of campaign and video events.
 */
public class BuzzAdBenefitCore {
    private final Context applicationContext;
    private final String appId;
    private final DataStore dataStore;
    private final AuthManager authManager;
    private final VersionContext versionContext;
    private final GetUserContextUsecase getUserContextUsecase;
    private final SetPointInfoUsecase setPointInfoUsecase;
    private final HeaderBuilder headerBuilder;
    private final CampaignEventDispatcher campaignEventDispatcher;
    private final VideoEventDispatcher videoEventDispatcher;

    public BuzzAdBenefitCore(Context context, String appId, DataStore dataStore, AuthManager authManager,
            VersionContext versionContext, GetUserContextUsecase getUserContextUsecase,
            SetPointInfoUsecase setPointInfoUsecase, HeaderBuilder headerBuilder,
            CampaignEventDispatcher campaignEventDispatcher, VideoEventDispatcher videoEventDispatcher) {
        // Keeps the application context rather than the one passed in, so holding it for the app's
        // lifetime does not keep an activity alive.
        this.applicationContext = context.getApplicationContext();
        this.appId = appId;
        this.dataStore = dataStore;
        this.authManager = authManager;
        this.versionContext = versionContext;
        this.getUserContextUsecase = getUserContextUsecase;
        this.setPointInfoUsecase = setPointInfoUsecase;
        this.headerBuilder = headerBuilder;
        this.campaignEventDispatcher = campaignEventDispatcher;
        this.videoEventDispatcher = videoEventDispatcher;
        // Runs after the fields are set. VersionContext read the stored code when it was built, so
        // its isUpdated still compares against the earlier run's code after this write.
        versionContext.update();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAppId() {
        return appId;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    public VersionContext getVersionContext() {
        return versionContext;
    }

    public GetUserContextUsecase getGetUserContextUsecase() {
        return getUserContextUsecase;
    }

    public SetPointInfoUsecase getSetPointInfoUsecase() {
        return setPointInfoUsecase;
    }

    public CampaignEventDispatcher getCampaignEventDispatcher() {
        return campaignEventDispatcher;
    }

    public VideoEventDispatcher getVideoEventDispatcher() {
        return videoEventDispatcher;
    }

    public UserProfile getUserProfile() {
        return authManager.getUserProfile();
    }

    /**
     * Same as the two-argument form with a null listener, so the caller is not told how the
     * session turned out.
     */
    public void setUserProfile(UserProfile userProfile) {
        authManager.setUserProfile(userProfile, null);
    }

    public void setUserProfile(UserProfile userProfile, SessionReadyListener listener) {
        authManager.setUserProfile(userProfile, listener);
    }

    /**
     * The headers of a request to the server: with the session's token once there is one.
     */
    public Map<String, String> buildHeaders() {
        // Read on every call, not cached: a null token means no session yet, and only the default
        // headers are sent.
        String authToken = authManager.getAuthToken();
        return authToken == null
                ? headerBuilder.buildDefaultHeaders(applicationContext)
                : headerBuilder.buildHeadersWithAuthToken(applicationContext, authToken);
    }
}
