package com.zenvitec.buzzad.benefit;

import android.app.Activity;
import android.content.Context;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction;
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig;
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener;

/**
 * Roulette entry points. The availability check and the ticket count report back through
 * listeners, not return values.
 */
public interface BuzzAdBenefitRoulette {



    /**
     * The outcome is delivered to the listener's onSuccess or onFailure.
     */
    void startRoulette(Activity activity, RouletteStartListener listener);


    /**
     * Calling this function, You can check whether user can play roulette or not.
     *
     * @param context context used for the check
     * @param userProfile profile of the user to check
     * @param listener listener to receive result.
     */
    void checkRouletteAvailability(Context context, UserProfile userProfile, RouletteAvailabilityListener listener);

    /**
     * You can get available roulette ticket count.
     * @param listener listener to receive result
     */
    void getAvailableRouletteTicketCount(RouletteAvailableTicketCountListener listener);

    /**
     * Both the enabled flag and the result are passed on. The getter below returns a boolean on
     * its own, with no listener.
     */
    void setRouletteNotificationStatus(Context context, boolean enabled, RouletteNotificationStatusListener listener);

    boolean getRouletteNotificationStatus();

    void setRouletteNotificationServiceConfig(RouletteNotificationServiceConfig config);

    void setRouletteNotificationAction(RouletteNotificationAction action);

    /**
     * Supplies the feed config, the external profile use case and the remote config service as
     * arguments, since this type does not inject them.
     */
    void init(FeedConfig feedConfig, GetExternalProfileUseCase getExternalProfileUseCase, BuzzAdBenefitRemoteConfigService remoteConfigService);
}
