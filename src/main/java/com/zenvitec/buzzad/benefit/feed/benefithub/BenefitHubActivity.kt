/*
 * Hosts the benefit hub screen. It reads the feed config, entry point and deeplink from the
 * launching intent and places a BenefitHubFragment built from them in the fragment container. A
 * missing feed config ends the activity at once. A missing entry point falls back to UNKNOWN, and
 * a missing deeplink stays null. The fragment is only added on first creation.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import java.io.Serializable

class BenefitHubActivity : AppCompatActivity() {
    companion object {
        private const val logTag = "BenefitHubActivity"
    }

    /**
     * From API 33 the type-checked lookup is used. Older versions call the deprecated untyped
     * overload, so clazz only matters on newer devices.
     */
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> Intent.parcelableExtraCompat(
        key: String,
        clazz: Class<T>,
    ): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(key, clazz)
        } else {
            getParcelableExtra(key)
        }

    /**
     * Before API 33 the untyped result is cast to T. That cast is unchecked at runtime, so a wrong
     * type only fails later, where the value is used.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> Intent.serializableExtraCompat(
        key: String,
        clazz: Class<T>,
    ): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            getSerializableExtra(key) as T?
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zenvitec_feed_activity_benefit_hub)

        val intent = intent
        // The screen cannot be built without a FeedConfig. So the error is logged, the activity
        // finishes, and onCreate returns before any fragment is created.
        val extraFeedConfig = intent.serializableExtraCompat(
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG",
            FeedConfig::class.java,
        ) ?: run {
            BuzzLog.e(logTag, "FeedConfig is null. BenefitHubActivity is finished.")
            finish()
            return
        }
        val extraEntryPoint = intent.parcelableExtraCompat(
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT",
            EntryPoint::class.java,
        ) ?: EntryPoint(EntryPoint.Type.UNKNOWN)
        // This repeats the same API 33 split as parcelableExtraCompat, written inline for Uri.
        val extraDeeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_DEEPLINK",
                Uri::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Uri>(
                "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_DEEPLINK",
            )
        }

        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would discard its state.
        if (savedInstanceState == null) {
            val benefitHubFragment = BenefitHubFragment.getInstance(
                extraFeedConfig,
                extraEntryPoint,
                extraDeeplink,
            )

            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragmentContainer,
                    benefitHubFragment,
                )
            }.commit()
        }
    }
}
