package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityInAppMessageBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CirclePagerIndicatorDecoration
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@UserScope
internal class InAppMessageActivity : DestroyableAppCompatActivity(),
    InAppMessageClickListener {
    @Inject
    internal lateinit var activityNavigator: ActivityNavigator

    @Inject
    internal lateinit var skipInAppMessageService: SkipInAppMessageService

    private lateinit var binding: BstActivityInAppMessageBinding

    private var lastVisiblePosition = 0
    private var compositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)

        // The activity finishes when no user component exists, so the lateinit services are never
        // read uninitialised.
        if (!injectDependencies()) {
            finish()
            return
        }

        compositeDisposable = CompositeDisposable()

        binding = BstActivityInAppMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val inAppMessages =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra(IN_APP_MESSAGES_BUNDLE_KEY)?.getParcelableArrayList(
                    IN_APP_MESSAGES_KEY,
                    InAppMessage::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getBundleExtra(IN_APP_MESSAGES_BUNDLE_KEY)?.getParcelableArrayList<InAppMessage>(
                    IN_APP_MESSAGES_KEY,
                )
            }
        val brandColorTheme =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra(
                    IN_APP_MESSAGES_BUNDLE_KEY,
                )?.getParcelable(BRAND_COLOR_THEME_KEY, BrandColorTheme::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getBundleExtra(
                    IN_APP_MESSAGES_BUNDLE_KEY,
                )?.getParcelable<BrandColorTheme>(BRAND_COLOR_THEME_KEY)
            } ?: BuzzBoosterConfig.default.brandColorTheme

        // Falls back to the default interval when the extra is absent. Observable.interval fires
        // first after one full interval, not immediately.
        val autoSwipeIntervalMillis =
            intent.getLongExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, BuzzBoosterConfig.default.autoSwipeIntervalMillis)

        // A missing bundle or an empty list closes the screen before anything is inflated into the
        // pager or tracked.
        if (inAppMessages.isNullOrEmpty()) {
            finish()
            return
        }

        showMessages(inAppMessages, brandColorTheme, autoSwipeIntervalMillis)

        UserEventTracker.track(
            UserEventType.IN_APP_POP_UP_ITEM_SHOW,
            mapOf(UserEventValueKey.INDEX to 0.toString()),
        )
        trackEntryEvent(UserEventType.CAMPAIGN_ENTRY_SHOW)
    }

    override fun onDestroy() {
        disposeAutoSwipe()

        super.onDestroy()
    }

    /**
     * The fade transition is applied again on exit, so every finish path shares one animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)
    }

    override fun onClick(
        campaignId: String,
        deepLink: String,
        destination: String,
    ) {
        trackEntryEvent(UserEventType.CAMPAIGN_ENTRY_CLICK)

        // Only the keys destination, deeplink and campaignId resolve. Any other key yields null.
        // The same function is passed both to navigate and to getTarget.
        val getDataFunction: (String) -> String? = {
            when (it) {
                DESTINATION_KEY -> destination
                DEEPLINK_KEY -> deepLink
                CAMPAIGN_ID_KEY -> campaignId
                else -> null
            }
        }
        activityNavigator.navigate(
            activity = this,
            getData = getDataFunction,
        )

        UserEventTracker.track(
            UserEventType.IN_APP_POP_UP_ITEM_CLICK,
            mapOf(UserEventValueKey.TARGET to activityNavigator.getTarget(getDataFunction)),
        )
    }

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag {
        return BuzzBoosterActivityTag.IN_APP_MESSAGE
    }

    private fun showMessages(
        inAppMessages: List<InAppMessage>,
        brandColorTheme: BrandColorTheme,
        autoSwipeIntervalMillis: Long,
    ) {
        setupClickListeners()

        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imageRecyclerView)
        binding.imageRecyclerView.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

        val inAppMessageListAdapter =
            InAppMessageListAdapter { imageView, imageUrl ->
                Glide.with(imageView)
                    .load(imageUrl)
                    .fitCenter()
                    .into(imageView)
            }

        binding.imageRecyclerView.adapter = inAppMessageListAdapter
        binding.imageRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any scroll state change, including a user drag, stops the running timer. The
                    // timer starts again only once scrolling settles, so auto swipe never fights a
                    // manual swipe.
                    disposeAutoSwipe()

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()

                        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                            return
                        }

                        // An index is tracked only when the settled page differs from the last one
                        // reported. Page 0 is already reported in onCreate, so it is not sent a
                        // second time.
                        if (lastVisiblePosition != lastVisibleItemPosition) {
                            lastVisiblePosition = lastVisibleItemPosition
                            UserEventTracker.track(
                                UserEventType.IN_APP_POP_UP_ITEM_SHOW,
                                mapOf(UserEventValueKey.INDEX to lastVisibleItemPosition.toString()),
                            )
                        }
                        // The scroll listener restarts the timer after every settle, even for a
                        // single item. With one item, (0 + 1) % 1 = 0, so the timer scrolls to the
                        // page already shown.
                        startAutoSwipe(
                            autoSwipeIntervalMillis = autoSwipeIntervalMillis,
                            itemCount = inAppMessages.size,
                        )
                    }
                }
            },
        )

        configureIndicatorAndAutoSwipe(
            itemCount = inAppMessages.size,
            brandColorTheme = brandColorTheme,
            autoSwipeIntervalMillis = autoSwipeIntervalMillis,
        )
        inAppMessageListAdapter.setInAppMessageClickListener(this)
        inAppMessageListAdapter.submitList(inAppMessages)
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { finish() }

        binding.closeTextView.setOnClickListener { finish() }

        binding.skipTodayTextView.setOnClickListener {
            // skipToday runs before finish so the skip is recorded even though the screen closes.
            skipInAppMessageService.skipToday()
            finish()
        }

        // A tap anywhere on the root view dismisses the screen, in the same way as the close
        // controls.
        binding.rootView.setOnClickListener { finish() }
    }

    private fun configureIndicatorAndAutoSwipe(
        itemCount: Int,
        brandColorTheme: BrandColorTheme,
        autoSwipeIntervalMillis: Long,
    ) {
        // With fewer than 2 items, no page indicator is shown and the first timer is not started.
        if (itemCount >= 2) {
            binding.imageRecyclerView.addItemDecoration(
                CirclePagerIndicatorDecoration(
                    colorActive = brandColorTheme.getPrimaryColor(this),
                ),
            )
            startAutoSwipe(
                autoSwipeIntervalMillis = autoSwipeIntervalMillis,
                itemCount = itemCount,
            )
        }
    }

    private fun startAutoSwipe(
        autoSwipeIntervalMillis: Long,
        itemCount: Int,
    ) {
        val layoutManager = binding.imageRecyclerView.layoutManager as LinearLayoutManager
        val disposable =
            Observable
                .interval(autoSwipeIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        // Taking the first visible position plus one, modulo itemCount, wraps the
                        // last page back to the first. With 3 items, position 2 gives (2 + 1) % 3
                        // = 0. itemCount is at least 2 here, so the modulo never divides by zero.
                        val nextViewPosition = (firstVisiblePosition + 1) % itemCount
                        binding.imageRecyclerView.smoothScrollToPosition(nextViewPosition)
                    },
                    {
                        // no-op.
                    },
                )
        // A non-null container is assumed here. It is created in onCreate before showMessages
        // runs, and clear() never nulls it.
        compositeDisposable!!.add(disposable)
    }

    private fun disposeAutoSwipe() {
        // clear() keeps the container usable so auto swipe can be restarted later
        compositeDisposable?.clear()
    }

    private fun injectDependencies(): Boolean {
        // Injection is skipped when no user component is available. The same check is then used to
        // tell the caller whether injection happened.
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun trackEntryEvent(type: UserEventType) {
        val properties = mapOf(UserEventValueKey.CAMPAIGN_ENTRY_POINT_NAME to "in_app_message")
        UserEventTracker.track(type, properties)
    }

    companion object {
        private const val IN_APP_MESSAGES_KEY = "IN_APP_MESSAGES"
        private const val IN_APP_MESSAGES_BUNDLE_KEY = "IN_APP_MESSAGES_BUNDLE"
        private const val BRAND_COLOR_THEME_KEY = "BRAND_COLOR_THEME_KEY"
        private const val AUTO_SWIPE_INTERVAL_MILLIS_KEY = "AUTO_SWIPE_INTERVAL_MILLIS_KEY"
        private const val DESTINATION_KEY = "destination"
        private const val DEEPLINK_KEY = "deeplink"
        private const val CAMPAIGN_ID_KEY = "campaignId"

        @JvmStatic
        fun startActivity(
            context: Context,
            inAppMessages: ArrayList<InAppMessage>,
            buzzBoosterConfig: BuzzBoosterConfig,
        ) {
            val intent = Intent(context, InAppMessageActivity::class.java)
            // FLAG_ACTIVITY_NO_ANIMATION suppresses the default launch transition, leaving the
            // fade set in onCreate.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // The messages and the theme travel inside one nested bundle. The interval is sent as
            // a top-level long extra.
            val bundle =
                Bundle().apply {
                    putParcelableArrayList(IN_APP_MESSAGES_KEY, inAppMessages)
                    putParcelable(BRAND_COLOR_THEME_KEY, buzzBoosterConfig.brandColorTheme)
                }
            intent.putExtra(IN_APP_MESSAGES_BUNDLE_KEY, bundle)
            intent.putExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, buzzBoosterConfig.autoSwipeIntervalMillis)
            context.startActivity(intent)
        }
    }
}
