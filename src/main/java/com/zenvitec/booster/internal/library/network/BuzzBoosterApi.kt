package com.zenvitec.booster.internal.library.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvitec.booster.internal.feature.banner.infrastructure.dto.BannerResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationResultDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationResultDto
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigResponseDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageItemResponseDto
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointDto
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMTokenDto
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRedemptionHistoryResponseDto
import com.zenvitec.booster.internal.feature.point.infrastructure.PointResponseDto
import com.zenvitec.booster.internal.feature.reward.infrastructure.dto.MyRewardsRemoteDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The booster server's API, relative to the BOOSTER_API base URL. Campaign actions and referral
 * calls go to the URLs the campaign page names.
 */
interface BuzzBoosterApi {
    @GET("apps/{app_key}/config")
    fun fetchBuzzBoosterConfig(@Path("app_key") appKey: String): Single<BuzzBoosterConfigResponseDto>

    @GET("apps/{app_key}/campaigns/{campaign_id}")
    fun fetchCampaign(
        @Path("app_key") appKey: String,
        @Path("campaign_id") campaignId: String,
        @Query("user_id") userId: String,
    ): Single<CampaignResponseDto>

    @GET("apps/{app_key}/campaigns")
    fun fetchCampaignWithType(
        @Path("app_key") appKey: String,
        @Query("type") type: String,
        @Query("user_id") userId: String,
    ): Single<CampaignResponseDto>

    @POST
    fun sendCampaignAction(@Url url: String, @Query("user_id") userId: String): Single<CampaignPageResponseDto>

    @POST
    fun verifyReferral(@Body body: ReferralVerificationRequestDto, @Url url: String): Single<ReferralVerificationResultDto>

    @POST
    fun authorizeReferral(@Body body: ReferralAuthorizationRequestDto, @Url url: String): Single<ReferralAuthorizationResultDto>

    @POST("apps/{app_key}/users/{user_id}/fcm-tokens")
    fun sendToken(
        @Body body: FCMTokenDto,
        @Path("user_id") userId: String,
        @Path("app_key") appKey: String,
    ): Completable

    @POST("apps/{app_key}/events")
    fun sendEvent(
        @Header("Buzz-UUID") buzzUuid: String,
        @Body body: JsonObject,
        @Path("app_key") appKey: String,
    ): Completable

    @POST("apps/{app_key}/events/batch")
    fun sendEvents(
        @Header("Buzz-UUID") buzzUuid: String,
        @Body body: JsonArray,
        @Path("app_key") appKey: String,
    ): Completable

    @GET("apps/{app_key}/users/{user_id}/point")
    fun fetchPoint(@Path("app_key") appKey: String, @Path("user_id") userId: String): Single<PointResponseDto>

    @GET("apps/{app_key}/users/{user_id}/point-redemption-histories")
    fun fetchPointRedemptionHistories(
        @Path("app_key") appKey: String,
        @Path("user_id") userId: String,
        @Query("page") page: Int,
    ): Single<List<PointRedemptionHistoryResponseDto>>

    @GET("apps/{app_key}/users/{user_id}/list-entry-points")
    fun fetchListEntryPoints(@Path("app_key") appKey: String, @Path("user_id") userId: String): Single<List<ListEntryPointDto>>

    @GET("apps/{app_key}/users/{user_id}/banners")
    fun fetchBanners(@Path("app_key") appKey: String, @Path("user_id") userId: String): Single<List<BannerResponseDto>>

    @GET("apps/{app_key}/users/{user_id}/rewards")
    fun fetchMyRewards(@Path("user_id") userId: String, @Path("app_key") appKey: String): Single<MyRewardsRemoteDto>

    @GET("apps/{app_key}/users/{user_id}/gifticons")
    fun fetchGifticons(@Path("user_id") userId: String, @Path("app_key") appKey: String): Single<List<GifticonRemoteDto>>

    @POST("apps/{app_key}/users/{user_id}/gifticons")
    fun publishGifticon(
        @Path("user_id") userId: String,
        @Path("app_key") appKey: String,
        @Body body: PublishGifticonRequestDto,
    ): Single<List<GifticonRemoteDto>>

    @GET("apps/{app_key}/users/{user_id}/in-app-messages")
    fun fetchInAppMessages(@Path("app_key") appKey: String, @Path("user_id") userId: String): Single<List<InAppMessageItemResponseDto>>
}
