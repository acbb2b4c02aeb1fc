package com.zenvitec.booster.internal.feature.notification.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import javax.inject.Inject

/**
 * An activity class that acts as a starting point when a user opens an Activity after clicking a notification.
 */
abstract class NotificationEntryActivity : AppCompatActivity() {
    @Inject
    lateinit var localUserDataSource: LocalUserDataSource

    /**
     * Injection runs before super.onCreate so the data source is set before any subclass code that
     * runs during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BuzzBooster.buzzBoosterComponent.inject(this)

        super.onCreate(savedInstanceState)
        // Only intents carrying the flag set to true restore the stored user; a missing extras
        // bundle or a false value skips it.
        if (intent.extras?.getBoolean(IS_NOTIFICATION_ENTRY) == true) {
            BuzzBooster.setUser(user = localUserDataSource.getUser())
        }
    }

    companion object {
        internal const val IS_NOTIFICATION_ENTRY: String = "isBuzzBoosterNotificationEntry"
    }
}
