package com.zenvitec.permission

import android.content.Context
import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.permission.internal.PermissionActivity
import com.zenvitec.permission.internal.PermissionForwardSettingsActivity
import com.zenvitec.permission.internal.PermissionMapper
import com.zenvitec.permission.internal.data.model.Permission
import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent
import io.reactivex.Single

/**
 * An entry point to interact with Runtime Permission.
 *
 *
 * You can instantiate this class with the following code.
 *
 * ```
 * BuzzPermission buzzPermission = new BuzzPermission();
 * ```
 *
 * To ask a permission, use the following codes.
 *
 * ```
 * buzzPermission.requestNotificationPermissionIfNeeded(getBaseContext());
 * ```
 * And you can handle the [GrantStatus] emitted by the returned [Single].
 */
class BuzzPermission {

    private val permissionMapper = PermissionMapper()

    /**
     * Permission 팝업을 보여주고 결과값을 리턴한다.
     * @param context Context
     * @param permission String
     * @return Single<PermissionResult>
     */
    @Suppress("SameParameterValue")
    private fun requestPermission(context: Context, permission: String): Single<PermissionResult> =
        requestPermissions(context, listOf(permission)).flatMap(FirstResultListSelector)

    private fun requestPermissions(
        context: Context,
        permissions: List<String>,
    ): Single<List<PermissionResult>> {
        val permissionsToRequest: MutableList<Permission> = ArrayList()
        val permissionResultList = ArrayList<PermissionResult>()

        // Permissions that need no request are recorded as GRANTED up front, so only the rest
        // reach the activity.
        permissionMapper.map(permissions).forEach { permission ->
            permission.let {
                if (it.isNeedToRequestPermission(context)) {
                    // Android 버전에 맞는 Permission 요청이 필요한 경우
                    permissionsToRequest.add(it)
                } else {
                    permissionResultList.add(PermissionResult(it.manifestPermission, GrantStatus.GRANTED))
                }
            }
        }
        return awaitPermissionResults(context, permissionsToRequest, permissionResultList)
    }

    private fun awaitPermissionResults(
        context: Context,
        permissionsToRequest: List<Permission>,
        previousResults: List<PermissionResult>,
    ): Single<List<PermissionResult>> {
        // With nothing to ask for, no activity is started and the prefilled results are emitted at
        // once.
        return if (permissionsToRequest.isEmpty()) {
            // 아무것도 권한처리를 요청 안한경우 이전 결과값으로 return한다.
            Single.just(previousResults)
        } else {
            // 권한 처리가 필요한 permission 요청 및 결과 처리 리턴 객체
            val permissionList = permissionsToRequest.map { it.manifestPermission }.toTypedArray()
            // The activity is started before the listener below is registered, so the result event
            // must not arrive before registration.
            context.startActivity(PermissionActivity.getIntent(context, permissionList))
            // Only the first PermissionCompleteEvent on the bus is taken, whichever request posted
            // it; firstOrError fails if the stream completes with no event.
            RxBus.register(PermissionCompleteEvent::class.java)
                .map(MergeWithPendingResults(previousResults))
                .firstOrError()
        }
    }

    /**
     * Setting 화면으로 이동하고 결과값을 리턴한다.
     * @param context Context
     * @param permission String
     * @return Single<PermissionResult>
     */
    private fun getSettingsPermissionResult(context: Context, permission: String): Single<PermissionResult> {
        // A permission that needs no request resolves to GRANTED without opening the settings
        // screen.
        return if (!permissionMapper.map(permission).isNeedToRequestPermission(context)) {
            // 권한 요청이 필요 없는 경우 허용으로 처리한다.
            Single.just(PermissionResult(permission, GrantStatus.GRANTED))
        } else {
            awaitSettingsPermissionResult(context, permission)
        }
    }

    private fun awaitSettingsPermissionResult(
        context: Context,
        manifestPermission: String,
    ): Single<PermissionResult> {
        // The result is read from the first PermissionCompleteEvent posted after the settings
        // screen is launched.
        context.startActivity(PermissionForwardSettingsActivity.getIntent(context, manifestPermission))
        return RxBus.register(PermissionCompleteEvent::class.java)
            .map(FirstPermissionResultSelector)
            .firstOrError()
    }

    /**
     * Request notification permission if needed.
     *
     * @param context The context which requests the permission.
     * @return The [Single] emitting the [GrantStatus] of the notification permission.
     */
    fun requestNotificationPermissionIfNeeded(context: Context): Single<GrantStatus> =
        requestPermission(context, "android.permission.POST_NOTIFICATIONS").flatMap(GrantStatusSelector)

    /**
     * Visit the settings to get the notification permission result, if the permission needs to be requested.
     *
     * @param context The context which starts the settings.
     * @return The [Single] emitting the [GrantStatus] of the notification permission.
     */
    fun startSettingsActivityForNotification(context: Context): Single<GrantStatus> =
        getSettingsPermissionResult(context, "android.permission.POST_NOTIFICATIONS")
            .flatMap(SettingsGrantStatusSelector)
}
