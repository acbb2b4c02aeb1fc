/*
 * Describes a feed game. It exposes availability and profile flags and can be started from an
 * activity with an optional listener. launch runs it asynchronously as a Single<Boolean>, and the
 * remaining members set up its roulette notifications and read their on/off state and count.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.game

import android.app.Activity
import android.content.Context
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import io.reactivex.Single

interface FeedGame {

    val isAvailable: Boolean

    val isProfileSet: Boolean

    val notificationStatus: Boolean

    fun start(activity: Activity, startListener: FeedGameStartListener? = null)

    fun launch(context: Context): Single<Boolean>

    fun setNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig)

    fun setNotificationAction(action: RouletteNotificationAction?)

    /**
     * The result of changing the status is reported through the listener, not returned.
     */
    fun setNotificationStatus(context: Context, status: Boolean, listener: RouletteNotificationStatusListener)

    fun getNotificationCount(): Single<Int>
}
