package com.zenvitec.buzzad.benefit.feed.benefithub.bi_event

import android.content.Context
import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import java.util.UUID

class BenefitHubBiEventTracker(
    private val unitId: String,
    private val entryPoint: EntryPoint,
) : BiSessionProvider {

    private var sessionId: String? = null
    private var sessionStartTime: Long = 0L
    private var lastEventTime: Long = 0L

    private fun buildBaseParams(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().also {
            it["session_id"] = getBiSessionId()
            it["entry_point"] = entryPoint.name
            entryPoint.overlayContentType?.let { type ->
                it["overlay_content_type"] = type
            }
        }
    }

    /**
     * Passing 0 marks a reset after session end and skips the hub event report; any other time is
     * reported with the current session id.
     */
    private fun updateLastEventTime(time: Long) {
        lastEventTime = time
        if (lastEventTime != 0L) {
            BenefitBI.onBenefitHubEvent(getAppContext(), unitId, sessionId, time)
        }
    }

    private fun startSession() {
        sessionId = UUID.randomUUID().toString()
        sessionStartTime = System.currentTimeMillis()
        BenefitBI.onBenefitHubSessionStart(getAppContext(), sessionId)
    }

    /**
     * Lazily starts a session on first use, and on expiry sends the end event before opening a new
     * one, so the end event carries the old session id and start time.
     */
    override fun getBiSessionId(): String {
        if (sessionId == null) {
            startSession()
        } else if (isSessionExpired()) {
            sendEvent_Feed_SessionEnd()
            startSession()
        }
        // Non-null here because startSession always assigns sessionId just before.
        return sessionId!!
    }

    // A session expires 30 minutes after the last event
    fun isSessionExpired(): Boolean {
        // With lastEventTime at 0 (new tracker or after session end) this is always true; e.g.
        // last event at 1,000,000 ms expires at 2,800,000 ms.
        return lastEventTime + BenefitBI.BENEFIT_HUB_SESSION_EXPIRE_TIME_MILLIS <= System.currentTimeMillis()
    }

    /**
     * Buzzbooster Banner 밑 노출 되는 배너 클릭시 전송하십시오.
     */
    fun sendEvent_BuzzboosterBanner_BuzzboosterBannerClick(buzzboosterCampaignId: String?) {
        // buildBaseParams is called before trackEvent and may itself end an expired session and
        // start a new one, so the event goes to the fresh session id.
        val eventParams = buildBaseParams().apply {
            buzzboosterCampaignId?.let { put("buzzbooster_campaign_id", it) }
        }
        BenefitBI.trackEvent(unitId, "buzzbooster_banner", "buzzbooster_banner_click", eventParams)
        // The timestamp is taken after tracking, so the next expiry window counts from this event.
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * Buzzbooster Banner 밑 노출 되는 배너 view시 전송하십시오.
     */
    fun sendEvent_BuzzboosterBanner_BuzzboosterBannerView() {

        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "buzzbooster_banner", "buzzbooster_banner_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 데일리 보상 화면의 CTA 영역을 닫았을때 전송하십시오.
     * @param dailyRewardEntryPoint 데일리 보상 화면  진입 경로
     */
    fun sendEvent_DailyReward_DailyRewardBottomsheetClose(dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint) {
        val eventParams = buildBaseParams().apply {
            put("daily_reward_entry_point", dailyRewardEntryPoint.value)
        }
        BenefitBI.trackEvent(unitId, "daily_reward", "daily_reward_bottomsheet_close", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 데일리 보상 화면의 CTA 영역을 노출시킬때 전송하십시오.
     * @param dailyRewardEntryPoint 데일리 보상 화면  진입 경로
     */
    fun sendEvent_DailyReward_DailyRewardBottomsheetView(dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint) {
        val eventParams = buildBaseParams().apply {
            put("daily_reward_entry_point", dailyRewardEntryPoint.value)
        }
        BenefitBI.trackEvent(unitId, "daily_reward", "daily_reward_bottomsheet_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 데일리 보상이 적립될 때 전송하십시오.
     * @param rewardAmount 받은 리워드 금액.
     * @param isBonus 보너스 리워드 지급 여부.
     * @param nthConsecutiveDay 일일 보상 출첵 적립 연속 일수
     * @param totalConsecutiveDaysForBonus 일일 보상 출첵 보너스 받을 수 있는 연속 출석 일
     * @param dailyRewardEntryPoint 데일리 보상 화면  진입 경로
     */
    fun sendEvent_DailyReward_DailyRewardReceived(
        rewardAmount: Int,
        isBonus: Boolean,
        nthConsecutiveDay: Int,
        totalConsecutiveDaysForBonus: Int,
        dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint,
    ) {
        val eventParams = buildBaseParams().apply {
            put("reward_amount", rewardAmount)
            put("is_bonus", isBonus)
            put("nth_consecutive_day", nthConsecutiveDay)
            put("total_consecutive_days_for_bonus", totalConsecutiveDaysForBonus)
            put("daily_reward_entry_point", dailyRewardEntryPoint.value)
        }
        BenefitBI.trackEvent(unitId, "daily_reward", "daily_reward_received", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 데일리 보상의 "받기" 버튼을 눌렀을때 전송하십시오.
     * @param dailyRewardEntryPoint 데일리 보상 화면  진입 경로
     */
    fun sendEvent_DailyReward_ReceiveDailyRewardButtonClick(dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint) {
        val eventParams = buildBaseParams().apply {
            put("daily_reward_entry_point", dailyRewardEntryPoint.value)
        }
        BenefitBI.trackEvent(unitId, "daily_reward", "receive_daily_reward_button_click", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 에러뷰가 보여질때 전송하십시오.
     * @param errorCode 발생한 에러의 코드
     */
    fun sendEvent_Error_ErrorView(errorCode: String) {
        val eventParams = buildBaseParams().apply {
            put("error_code", errorCode)
            put("page", "feed")
        }
        BenefitBI.trackEvent(unitId, "error", "error_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 광고 미노출 될때 전송하십시오.
     * @param errorCode 발생한 에러의 코드
     * @param nthRefresh 피드가 재로드된 횟수.
     * @param filterName 적용된 혜택 필터
     */
    fun sendEvent_Error_NoFillView(errorCode: String, nthRefresh: Int, filterName: String) {
        val eventParams = buildBaseParams().apply {
            put("error_code", errorCode)
            // nth_refresh is sent as a string, unlike the integer fields of other events.
            put("nth_refresh", nthRefresh.toString())
            put("filter",filterName)
        }
        BenefitBI.trackEvent(unitId, "error", "no_fill_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 광고 필터 클릭시 전송하십시오.
     * @param filterName 적용된 혜택 필터
     * @param filterIndex 혜택 필터의 인덱스
     */
    fun sendEvent_Feed_AdFilterClick(filterName: String, filterIndex: Int) {
        val eventParams = buildBaseParams().apply{
            put("filter_name", filterName)
            put("filter_index", filterIndex)
        }
        BenefitBI.trackEvent(unitId, "feed", "ad_filter_click", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 피드가 로드 되었을때 전송하십시오.
     */
    fun sendEvent_Feed_FeedView() {
        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "feed", "feed_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 스크롤 다운 눌렀을때 전송하십시오.
     */
    fun sendEvent_Feed_ScrollDownForMoreClick() {
        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "feed", "scroll_down_for_more_click", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * Sends the end event with the current timing, then clears all session state so the next
     * getBiSessionId starts a new session.
     */
    fun sendEvent_Feed_SessionEnd() {
        BenefitBI.trackSessionEndEvent(getAppContext(), sessionStartTime, lastEventTime, unitId, sessionId)
        sessionId = null
        sessionStartTime = 0L
        // Resetting via updateLastEventTime with 0 avoids reporting a hub event for a session that
        // just ended.
        updateLastEventTime(0L)
    }

    /**
     * 프라이버시 정책 수집 동의를 클릭했을때 전송하십시오.
     */
    fun sendEvent_PrivacyPolicy_PrivacyPolicyAgree() {
        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "privacy_policy", "privacy_policy_agree", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 프라이버시 정책 수집 동의 모달창을 닫았을때 전송하십시오.
     */
    fun sendEvent_PrivacyPolicy_PrivacyPolicyClose() {
        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "privacy_policy", "privacy_policy_close", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 프라이버시 정책 수집 동의가 필요한 보상을 눌렀을때 전송하십시오.
     */
    fun sendEvent_PrivacyPolicy_PrivacyPolicyNotificationView() {
        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "privacy_policy", "privacy_policy_notification_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 유저의 프로필을 등록하지 않고 폼을 종료시켰을때 전송하십시오.
     * @param filledYearOfBirth 연도를 적은 상태에서 폼을 종료하였는가
     * @param filledGender 성별을 선택한 상태에서 폼을 종료하였는가
     */
    fun sendEvent_UserProfileSubmission_UserProfileFormClose(filledYearOfBirth: Boolean, filledGender: Boolean) {
        val eventParams = buildBaseParams().apply {
            put("filled_year_of_birth", filledYearOfBirth)
            put("filled_gender", filledGender)
        }
        BenefitBI.trackEvent(unitId, "user_profile_submission", "user_profile_form_close", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 유저가 성별, 출생년도를 입력한 후 제출 버튼을 클릭해서 유저의 프로필을 성공적으로 등록 했을때 전송하십시오.
     * @param yearOfBirth 제출한 유저 연령을 출생년도로 환산한 값
     * @param gender 제출한 유저의 성별
     */
    fun sendEvent_UserProfileSubmission_UserProfileFormSubmit(yearOfBirth: Int, gender: UserProfile.Gender) {
        val eventParams = buildBaseParams().apply {
            put("year_of_birth", yearOfBirth)
            // Any gender other than MALE is sent as "F".
            put("gender", if(gender == UserProfile.Gender.MALE) "M" else "F")
        }
        BenefitBI.trackEvent(unitId, "user_profile_submission", "user_profile_form_submit", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * 유저의 프로필을 등록되지 않은 상태에서 폼이 노출 됐을때 전송하십시오.
     */
    fun sendEvent_UserProfileSubmission_UserProfileFormView() {
        val eventParams = buildBaseParams()
        BenefitBI.trackEvent(unitId, "user_profile_submission", "user_profile_form_view", eventParams)
        updateLastEventTime(System.currentTimeMillis())
    }

    private fun getAppContext(): Context {
        return BuzzAdBenefitBase.getInstance().core.applicationContext
    }
}
