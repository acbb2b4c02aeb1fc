/*
 * Asks for notification permission through BuzzPermission only until a stored flag is set, unless
 * the caller marks the call as a retry. The flag lives in PostNotificationPreferenceStore and is
 * set only after a successful non-retry request.
 */
package com.zenvitec.buzzad.benefit.permission.notification

import android.content.Context
import com.zenvitec.permission.BuzzPermission
import com.zenvitec.permission.GrantStatus
import io.reactivex.Single

/**
 * 광고에서 POST_NOTIFICATION 권한이 요청한적이 있는지 관리하기 편하게 캡슐화 한 클래스
 */
internal class PostNotificationPermissionHelper(
    private val context: Context,
    private val postNotificationPreferenceStore: PostNotificationPreferenceStore,
    private val buzzPermission: BuzzPermission,
) {
    fun requestPostNotificationPermissionIfNeeded(isRetry: Boolean): Single<GrantStatus> {
        // For example, with the flag set and isRetry false it emits GRANTED without asking; with
        // isRetry true it always asks.
        return if (postNotificationPreferenceStore.getIsRequested() && !isRetry) {
            Single.just(GrantStatus.GRANTED)
        } else {
            // doOnSuccess runs only on success, so an error leaves the flag unset.
            buzzPermission.requestNotificationPermissionIfNeeded(context).doOnSuccess {
                markRequested(isRetry = isRetry, postNotificationPermissionHelper = this)
            }
        }
    }

    fun startAppSettings(): Single<GrantStatus> {
        return buzzPermission.startSettingsActivityForNotification(context)
    }

    /**
     * 재시도 진입이 아닌 경우에만 요청 여부를 기록합니다.
     */
    private fun markRequested(
        isRetry: Boolean,
        postNotificationPermissionHelper: PostNotificationPermissionHelper,
    ) {
        if (!isRetry) {
            postNotificationPermissionHelper.postNotificationPreferenceStore.setIsRequested()
        }
    }
}
