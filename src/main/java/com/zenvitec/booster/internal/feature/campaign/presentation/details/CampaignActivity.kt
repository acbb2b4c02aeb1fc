/*
 * Hosts one campaign screen: it reads a campaign id or external campaign type from the launch
 * Intent, asks CampaignViewModel to load it, and renders whatever campaign and config pair the
 * view state delivers. Startup has two paths: if a user component exists it injects at once, and
 * otherwise it waits for the login check before building the view model. Campaign-specific views
 * are created once in initViews and swapped into containerView on each render, so only one is
 * attached at a time. On every delivered campaign it first broadcasts a finish request tagged with
 * its own hash, then tracks a visit and draws the page.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityCampaignBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.TransparentButton
import com.zenvitec.booster.internal.feature.component.TransparentButtonComponent
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.ErrorView
import com.zenvitec.booster.internal.library.ui.toPxInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.zenvitec.booster.external.campaign.CampaignType as ExternalCampaignType

/**
 * The launch Intent must carry either the campaign id key or the campaign type key; if neither is
 * present, loadCampaignFromIntent does nothing and no campaign is ever rendered.
 */
internal class CampaignActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityCampaignBinding
    private lateinit var viewModel: CampaignViewModel

    /**
     * Each of these views is built once in initViews and reused on every render, so calling
     * renderView again overwrites the earlier state instead of creating a new view.
     */
    private lateinit var attendanceCampaignView: AttendanceCampaignView
    private lateinit var attendanceV2CampaignView: AttendanceV2CampaignView
    private lateinit var referralCampaignView: ReferralCampaignView
    private lateinit var stampCampaignView: StampCampaignView
    private lateinit var optInMarketingCampaignView: OptInMarketingCampaignView
    private lateinit var campaignResultView: CampaignResultView
    /**
     * Nullable because it is created lazily on the first Modular render, unlike the other views,
     * and is then updated in place.
     */
    private var modularPageComponentView: ModularPageComponentView? = null
    private lateinit var unknownCampaignView: LinearLayout

    /**
     * Filled only by injectUserComponent, so initViewModel may run only after an injection in
     * which userComponent was non-null.
     */
    @Inject
    internal lateinit var viewModelFactory: CampaignViewModelFactory

    /**
     * Holds the login-check subscription started in onCreate when injection could not happen right
     * away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reads null until initViewModel has run, which is also the value put into the finish
     * broadcast if it is sent earlier.
     */
    val buzzBoosterCampaignId: String?
        get() =
            if (::viewModel.isInitialized) {
                viewModel.campaignId
            } else {
                null
            }

    /**
     * The campaign is not loaded here on the direct path; onResume, which runs after onCreate,
     * does the first load because the view model already exists by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no user component yet, wait for the login check on an io thread and return to the
        // main thread before touching views.
        if (!injectUserComponent()) {
            disposables.add(
                BuzzBooster.isUserLoggedIn
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // A component may exist now that login has resolved, so injection is
                            // tried again before initViewModel reads viewModelFactory.
                            injectUserComponent()
                            if (it) {
                                initViewModel()
                                // An explicit load is needed on this path because onResume may
                                // already have run while viewModel was uninitialized and so
                                // skipped loading.
                                loadCampaignFromIntent()
                            } else {
                                // A logged-out user gets the generic load error and never gets a
                                // view model, so later onResume and onPause calls are no-ops.
                                showErrorView(true)
                            }
                        },
                        {
                            BuzzLog.e(TAG, "isUserLoggedIn error", it)
                            showErrorView(true)
                        },
                    ),
            )
        } else {
            // Injection succeeded, so the view model is built now and onResume triggers the first
            // load.
            initViewModel()
        }
    }

    /**
     * Reports whether a component was available; when it is null, inject is skipped and false is
     * returned.
     */
    private fun injectUserComponent(): Boolean {
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    /**
     * Guarded because the view model may not exist yet while the login check is pending or after
     * it failed.
     */
    override fun onPause() {
        super.onPause()
        if (::viewModel.isInitialized) {
            // The view model is told the user has been on the page; the wasEnteredPage flag it
            // later emits reaches CampaignResultView.
            viewModel.userEnteredPage()
        }
    }

    /**
     * ViewModelProvider returns the same CampaignViewModel across configuration changes, using the
     * injected factory only on first creation.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory,
            ).get(CampaignViewModel::class.java)

        // Views must exist before observing, because the observer can fire immediately with a
        // cached state and render into them.
        initViews()
        observeViewState()
    }

    /**
     * Reloads on every resume, so a return from another screen or the store shows fresh campaign
     * data.
     */
    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) {
            loadCampaignFromIntent()
        }
    }

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag = BuzzBoosterActivityTag.CAMPAIGN

    private fun initViews() {
        attendanceCampaignView = AttendanceCampaignView(this)
        attendanceV2CampaignView = AttendanceV2CampaignView(this)
        referralCampaignView = ReferralCampaignView(this)
        stampCampaignView = StampCampaignView(this)
        optInMarketingCampaignView = OptInMarketingCampaignView(this)
        campaignResultView = CampaignResultView(this)
        unknownCampaignView =
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
            }

        // The toolbar icon simply closes this screen.
        binding.campaignToolbar.setIconOnClickListener { finish() }
    }

    /**
     * Observing with this activity as lifecycle owner limits delivery to started states and
     * removes the observer on destroy.
     */
    private fun observeViewState() {
        viewModel.viewState.observe(
            this,
            Observer { viewState ->
                showLoading(viewState.loading)
                showErrorView(viewState.error)
                // Runs on every emission, so a state that still carries the same pair re-renders
                // and re-broadcasts.
                handleCampaignConfig(viewState.campaignConfigPair, viewState.wasEnteredPage)
            },
        )
    }

    /**
     * The campaign id takes priority; the type extra is read only when no id is present.
     */
    private fun loadCampaignFromIntent() {
        val campaignId = getCampaignIdExtra()
        if (campaignId != null) {
            viewModel.loadCampaign(campaignId)
        } else {
            getCampaignTypeExtra()?.let {
                viewModel.loadCampaign(it)
            }
        }
    }

    private fun handleCampaignConfig(
        campaignConfigPair: Pair<Campaign, BuzzBoosterConfig>?,
        wasEnteredPage: Boolean,
    ) {
        // A null pair, for example while loading or on error, leaves the current content
        // untouched.
        campaignConfigPair?.let {
            // Sent before rendering so other listeners learn that this screen, identified by its
            // hash, now shows a campaign.
            sendFinishActivityBroadcast()
            renderCampaign(it, wasEnteredPage)
        }
    }

    /**
     * Loading and content are mutually exclusive; the error view is controlled separately by
     * showErrorView.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.containerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.containerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun showErrorView(error: Boolean) {
        if (error) {
            // Clearing the container on error removes any stale campaign view, so the Modular view
            // will be re-added on its next render because its parent becomes null.
            binding.containerView.removeAllViews()
            binding.errorView.setMessage(R.string.bst_load_campaign_error)
            binding.errorView.visibility = View.VISIBLE
        } else {
            binding.errorView.visibility = View.GONE
        }
    }

    private fun renderCampaign(
        it: Pair<Campaign, BuzzBoosterConfig>,
        wasEnteredPage: Boolean,
    ) {
        val campaign = it.first
        val campaignDetails = campaign.details
        val buzzBoosterConfig = it.second
        val campaignType = campaignDetails.type
        val brandColorTheme = buzzBoosterConfig.brandColorTheme

        // A visit is tracked on every render, including re-renders from resume reloads.
        viewModel.trackVisitEvent(campaign)

        bindToolbar(
            campaignDetails.toolbar,
        )

        // Each branch renders into a reused view, then replaces the container's children with it,
        // so exactly one campaign view is attached afterward.
        when (campaignType) {
            is CampaignType.Attendance -> {
                // The lambda passes the component's action URL to the view model when the view
                // fires its action.
                attendanceCampaignView.renderView(campaignType.component, brandColorTheme) {
                    viewModel.actionCampaign(campaignType.component.action.actionUrl)
                }
                binding.containerView.removeAllViews()
                binding.containerView.addView(attendanceCampaignView)
            }
            is CampaignType.AttendanceV2 -> {
                // Only FetchUrl actions are forwarded; any other ComponentView.Action is ignored
                // here, which is the same for Stamp and Modular.
                val actionListener: ComponentView.ActionListener =
                    object : ComponentView.ActionListener {
                        override fun onAction(action: ComponentView.Action) {
                            if (action is ComponentView.Action.FetchUrl) {
                                viewModel.actionCampaign(action.url)
                            }
                        }
                    }
                attendanceV2CampaignView.renderView(
                    campaignType.component,
                    actionListener,
                    brandColorTheme,
                )
                binding.containerView.removeAllViews()
                binding.containerView.addView(attendanceV2CampaignView)
            }
            is CampaignType.Referral -> {
                referralCampaignView.renderView(campaignType.component, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(referralCampaignView)
            }
            is CampaignType.Stamp -> {
                val actionListener: ComponentView.ActionListener =
                    object : ComponentView.ActionListener {
                        override fun onAction(action: ComponentView.Action) {
                            if (action is ComponentView.Action.FetchUrl) {
                                viewModel.actionCampaign(action.url)
                            }
                        }
                    }
                stampCampaignView.renderView(campaignType.component, actionListener, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(stampCampaignView)
            }
            is CampaignType.OptInMarketing -> {
                optInMarketingCampaignView.renderView(campaignType.component, brandColorTheme)
                binding.containerView.removeAllViews()
                binding.containerView.addView(optInMarketingCampaignView)
            }
            is CampaignType.Result -> {
                // Result is the only type that receives wasEnteredPage and the only one rendered
                // without the brand color theme.
                campaignResultView.renderView(campaignType.component, wasEnteredPage)
                binding.containerView.removeAllViews()
                binding.containerView.addView(campaignResultView)
            }
            is CampaignType.Modular -> {
                val actionListener: ComponentView.ActionListener =
                    object : ComponentView.ActionListener {
                        override fun onAction(action: ComponentView.Action) {
                            if (action is ComponentView.Action.FetchUrl) {
                                viewModel.actionCampaign(action.url)
                            }
                        }
                    }

                // When the reward dialog leaves the window, the campaign is reloaded so the page
                // reflects the reward.
                val rewardMessageDialogListener =
                    object : CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {
                        override fun onCampaignRewardMessageDialogDetachedFromWindow() {
                            loadCampaignFromIntent()
                        }
                    }

                // First render: build the view, wire the dialog listener, and add it; later
                // renders update the same instance through updateView, so the listener set at
                // creation stays in place.
                modularPageComponentView.also {
                    if (it == null) {
                        val modularPageComponentView = ModularPageComponentView(this)
                        modularPageComponentView.rewardMessageDialogListener = rewardMessageDialogListener
                        modularPageComponentView.createView(
                            modularPageComponent = campaignType.component,
                            actionListener = actionListener,
                            brandColorTheme = brandColorTheme,
                        )
                        binding.containerView.addView(modularPageComponentView)
                        // Stored only after being added, so any later Modular render takes the
                        // update branch.
                        this@CampaignActivity.modularPageComponentView = modularPageComponentView
                    } else {
                        it.updateView(
                            modularPageComponent = campaignType.component,
                            actionListener = actionListener,
                            brandColorTheme = brandColorTheme,
                        )
                        // A parent of null means another branch or the error path removed it, so
                        // it is reattached; if it is still attached, the container is left as is.
                        if (it.parent == null) {
                            binding.containerView.removeAllViews()
                            binding.containerView.addView(it)
                        }
                    }
                }
            }
            is CampaignType.Unknown -> {
                (
                    unknownCampaignView.apply {
                        // Cleared first because this layout is reused, so repeated Unknown renders
                        // do not stack messages and buttons.
                        removeAllViews()
                        addView(
                            ErrorView(this@CampaignActivity).apply {
                                setMessage(R.string.bst_suggest_update_message)
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                    )
                            },
                        )
                        // A button styled with the brand theme; its listener ignores the action's
                        // content and always opens the store listing.
                        addView(
                            TransparentButton(this@CampaignActivity).apply {
                                renderView(
                                    TransparentButtonComponent(
                                        actionUrl = "",
                                        text = getString(R.string.bst_go_update_message),
                                    ),
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                    ).apply {
                                        topMargin = 16.toPxInt(context)
                                        gravity = Gravity.CENTER
                                    },
                                    brandColorTheme,
                                    object : ComponentView.ActionListener {
                                        override fun onAction(action: ComponentView.Action) {
                                            openStore()
                                        }
                                    },
                                )
                            },
                        )
                    }
                ).also {
                    // The shared layout is centered in the container at its wrapped size instead
                    // of filling it.
                    binding.containerView.apply {
                        removeAllViews()
                        addView(
                            unknownCampaignView,
                            FrameLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                gravity = Gravity.CENTER
                            },
                        )
                    }
                }
            }
            is CampaignType.Deprecated -> {
                // The content is cleared and the load error is shown, together with a short toast
                // message.
                showErrorView(true)
                Toast.makeText(this, "현재 지원되지 않는 캠페인입니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The market URI is tried first; only if no activity can handle it does the web listing URL
     * for the same package name open.
     */
    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                ),
            )
        }
    }

    /**
     * The hash lets a receiver tell which CampaignActivity instance sent the request, for example
     * so the sender can ignore its own broadcast.
     */
    private fun sendFinishActivityBroadcast() {
        val finishActivityIntent =
            Intent(BUZZ_BOOSTER_FINISH_ACTIVITY_ACTION).apply {
                putExtra(BUZZ_BOOSTER_CAMPAIGN_ID, buzzBoosterCampaignId)
                putExtra(BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH, this@CampaignActivity.hashCode())
            }
        sendBroadcast(finishActivityIntent)
    }

    private fun getCampaignIdExtra(): String? = intent.getStringExtra(BUZZ_BOOSTER_CAMPAIGN_ID_KEY)

    /**
     * API 33 and later use the typed overload; older versions cast with as?, so a value of another
     * type yields null and is treated like a missing extra.
     */
    private fun getCampaignTypeExtra(): ExternalCampaignType? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(BUZZ_BOOSTER_CAMPAIGN_TYPE_KEY, ExternalCampaignType::class.java)
        } else {
            intent.getSerializableExtra(BUZZ_BOOSTER_CAMPAIGN_TYPE_KEY) as? ExternalCampaignType
        }

    /**
     * A null component is handed to the toolbar unchanged.
     */
    private fun bindToolbar(componentDto: ToolbarComponent?) {
        binding.campaignToolbar.setToolbarComponent(componentDto)
    }

    companion object {
        private const val TAG = "CampaignActivity"
        /**
         * The Intent extra keys read by getCampaignIdExtra and getCampaignTypeExtra; they differ
         * from the internal broadcast extra names below.
         */
        private const val BUZZ_BOOSTER_CAMPAIGN_ID_KEY = "BuzzBoosterCampaignId"
        private const val BUZZ_BOOSTER_CAMPAIGN_TYPE_KEY = "BuzzBoosterCampaignType"
        /**
         * Action and extras of the broadcast sent by sendFinishActivityBroadcast, internal so
         * receivers in the same module can match them.
         */
        internal const val BUZZ_BOOSTER_FINISH_ACTIVITY_ACTION = "BUZZ_BOOSTER_FINISH_ACTIVITY"
        internal const val BUZZ_BOOSTER_CAMPAIGN_ID = "BUZZ_BOOSTER_CAMPAIGN_ID"
        internal const val BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH = "BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH"

        /**
         * campaignId를 담아 CampaignActivity를 띄울 Intent를 만듭니다.
         * */
        @JvmStatic
        fun makeStartActivityIntent(
            context: Context,
            campaignId: String,
        ): Intent =
            Intent(context, CampaignActivity::class.java).apply {
                // Only the id key is set, so loadCampaignFromIntent takes the id path.
                putExtra(BUZZ_BOOSTER_CAMPAIGN_ID_KEY, campaignId)
            }

        /**
         * campaignId를 넘겨 CampaignActivity를 띄웁니다.
         * */
        @JvmStatic
        fun startActivity(
            context: Context,
            campaignId: String,
        ) {
            // The context must be able to start activities; a non-activity context would need
            // FLAG_ACTIVITY_NEW_TASK, which is not added here.
            context.startActivity(makeStartActivityIntent(context, campaignId))
        }

        /**
         * campaignType을 넘겨 CampaignActivity를 띄웁니다.
         * */
        @JvmStatic
        fun startActivity(
            context: Context,
            campaignType: ExternalCampaignType,
        ) {
            // Delegates to the type-based Intent builder, and the activity then loads by type
            // because no id extra is set.
            context.startActivity(makeStartActivityIntent(context, campaignType))
        }

        /**
         * campaignType을 담아 CampaignActivity를 띄울 Intent를 만듭니다.
         * */
        @JvmStatic
        fun makeStartActivityIntent(
            context: Context,
            campaignType: ExternalCampaignType,
        ): Intent =
            Intent(context, CampaignActivity::class.java).apply {
                // The enum is stored as a Serializable, which is what getCampaignTypeExtra reads
                // back.
                putExtra(BUZZ_BOOSTER_CAMPAIGN_TYPE_KEY, campaignType)
            }
    }
}
