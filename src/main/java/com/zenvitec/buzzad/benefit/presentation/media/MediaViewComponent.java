/*
 * Interface for the view that renders a creative inside a media view. Setters hand it the
 * campaign, the interactor for its events, the reward listener and the video UI settings. Further
 * calls set the image, creative type, autoplay, sizing and scale, and pass on clicks.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.video.VideoUIConfig;

/**
 * The view a media view puts its creative in: told the campaign and how to handle it, sized by
 * an aspect ratio.
 */
public interface MediaViewComponent {
    /**
     * Names which side of the component is held fixed when it is sized by the aspect ratio.
     */
    enum AspectRatioType { WIDTH_FIXED, HEIGHT_FIXED }

    void updateCampaignInteractor(CampaignInteractor campaignInteractor);

    void updateNativeCampaign(NativeCampaign nativeCampaign);

    void updateRewardEventListener(RewardEventListener rewardEventListener);

    void updateVideoUiConfig(VideoUIConfig videoUIConfig);

    void loadMediaImage(String url);

    void onClicked(boolean shouldPlay);

    void setCreativeType(Creative.Type creativeType);

    void setAutoPlayEnabled(boolean isEnabled);

    void setAspectRatioType(AspectRatioType aspectRatioType);

    void setAspectRatio(double aspectRatio);

    void setScaleValue(float scaleX, float scaleY);
}
