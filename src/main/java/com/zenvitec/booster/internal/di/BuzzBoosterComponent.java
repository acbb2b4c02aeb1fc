/*
 * Dependency graph contract for the SDK. The Builder takes the application Context and three
 * configuration strings, and build() returns the component. From the component, two child builders
 * and a set of inject methods hand dependencies out. The inject overloads fill the @Inject fields
 * of objects the graph does not construct itself, such as views and activities. StampCampaignView,
 * for example, calls inject(this) at the start of renderView before it reads its injected
 * ImageLoader. Every Builder setter returns the Builder, so calls chain up to build().
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.ImageComponentView;
import com.zenvitec.booster.internal.feature.component.PageEntryView;
import com.zenvitec.booster.internal.feature.component.PopUpDialog;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;
import com.zenvitec.booster.internal.feature.user.di.UserComponent;
import com.zenvitec.booster.internal.library.network.di.AppKey;
import com.zenvitec.booster.internal.library.network.di.BaseUrl;
import com.zenvitec.booster.internal.library.network.di.UnitId;

/**
 * Root graph of the SDK, one per BuzzBooster.init; user and BI graphs are built from it.
 */
@BuzzBoosterScope
public interface BuzzBoosterComponent {

    UserComponent.Builder userComponent();

    BoosterBIComponent.Builder biComponent();

    /**
     * An overload is chosen by the static type of its argument, so each class that needs injection
     * needs its own inject method here. A subclass passed to a parent's overload gets only the
     * parent's fields filled.
     */
    void inject(BuzzBooster buzzBooster);

    void inject(ImageBanners imageBanners);

    void inject(PageEntryView pageEntryView);

    void inject(CalendarCell calendarCell);

    void inject(StampCampaignView stampCampaignView);

    void inject(ImageComponentView imageComponentView);

    void inject(CampaignResultView campaignResultView);

    void inject(SecretRewardItem secretRewardItem);

    void inject(AttendanceCampaignView attendanceCampaignView);

    void inject(AttendanceV2CampaignView attendanceV2CampaignView);

    void inject(BottomSheetDialog bottomSheetDialog);

    void inject(NotificationEntryActivity notificationEntryActivity);

    void inject(BoxedInformationView boxedInformationView);

    void inject(OptInMarketingCampaignView optInMarketingCampaignView);

    void inject(GifticonActivity gifticonActivity);

    void inject(PopUpDialog popUpDialog);

    interface Builder {
        Builder applicationContext(Context context);

        /**
         * Each of the three String settings carries its own qualifier annotation, which keeps
         * appKey, baseUrl and unitId apart as separate bindings of the same type.
         */
        Builder appKey(@AppKey String appKey);

        Builder baseUrl(@BaseUrl String baseUrl);

        Builder unitId(@UnitId String unitId);

        BuzzBoosterComponent build();
    }
}
