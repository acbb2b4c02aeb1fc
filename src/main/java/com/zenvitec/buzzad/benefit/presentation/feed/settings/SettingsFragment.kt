/*
 * A settings screen in the feed with a back button, an inquiry row and a point-history row.
 * onCreateView reads the unit id and an optional serialized FeedConfig from the arguments, loads
 * the external-auth config, injects a FeedNavigator, and then inflates the view binding.
 * onViewCreated shows the auth and point-history rows only for a logged-in external-auth user,
 * wires the click handlers to the navigator, and tints the chevrons from the theme. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentSettingsBinding
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator
import com.zenvitec.dagger.base.Injection

class SettingsFragment : Fragment() {
    /**
     * Set by feedComponent.inject in injectDependencies, so the click handlers depend on
     * onCreateView having run.
     */
    lateinit var feedNavigator: FeedNavigator

    private var feedConfig: FeedConfig? = null
    private var extauthConfig: ExtauthProviderConfig? = null
    private var binding: ZenvitecFeedFragmentSettingsBinding? = null
    /**
     * Stays empty when the arguments hold no unit id.
     */
    private var unitId: String = ""

    /**
     * Throws if the provider map has no entry under the shown key. A component built from
     * feedConfig is used when one exists; otherwise one is built from the resolved unit id.
     */
    private fun injectDependencies() {
        val componentProvider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
            ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        val feedComponent = feedConfig?.let { feedConfig ->
            componentProvider.getFeedComponent(feedConfig)
        } ?: componentProvider.getFeedComponent(resolveUnitId())
        feedComponent.inject(this)
    }

    /**
     * Both chevrons get the primary color of the theme for the resolved unit id. The binding must
     * exist here, so this runs from onViewCreated.
     */
    private fun applyTheme() {
        val theme = FeedThemeManager.get(resolveUnitId())
        ImageViewCompat.setImageTintList(
            getBinding().iconChevronInquiry,
            ColorStateList.valueOf(theme.colorPrimary(requireContext()))
        )
        ImageViewCompat.setImageTintList(
            getBinding().iconChevronPointHistory,
            ColorStateList.valueOf(theme.colorPrimary(requireContext()))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The arguments are read before injectDependencies because that method uses feedConfig and
        // resolveUnitId().
        unitId = arguments?.getString(EXTRA_UNIT_ID) ?: ""
        // Yields null when the argument is missing, and then injection falls back to the unit id.
        feedConfig = arguments?.getSerializable(EXTRA_FEED_CONFIG) as FeedConfig?
        extauthConfig = BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.EXTAUTH_PROVIDER,
            ExtauthProviderConfig::class.java
        )
        injectDependencies()
        binding = ZenvitecFeedFragmentSettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here. Any getBinding() call
     * after this point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null anywhere along this chain counts as logged out.
        val providerManager = extauthConfig?.extauthProviderManagerFactory?.getProviderManager(requireContext(), lifecycle)

        if (providerManager?.isLoggedIn == true) {
            getBinding().layoutExtAuth.visibility = View.VISIBLE
            getBinding().layoutPointHistory.visibility = View.VISIBLE
        } else {
            getBinding().layoutExtAuth.visibility = View.GONE
            getBinding().layoutPointHistory.visibility = View.GONE
        }

        getBinding().backButton.setOnClickListener(this::onBackClicked)
        getBinding().layoutInquiry.setOnClickListener(this::onInquiryClicked)
        getBinding().layoutPointHistory.setOnClickListener(this::onPointHistoryClicked)

        applyTheme()
    }

    /**
     * The !! throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): ZenvitecFeedFragmentSettingsBinding {
        return binding!!
    }

    private fun onBackClicked(v: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * The config's unit id wins. For example, a config with "A" and an argument "B" give "A"; with
     * no config and no argument the result is "".
     */
    private fun resolveUnitId(): String {
        return feedConfig?.unitId ?: unitId
    }

    private fun onInquiryClicked(v: View) {
        feedNavigator.showInquiryPage(requireContext(), resolveUnitId())
    }

    private fun onPointHistoryClicked(v: View) {
        feedNavigator.openNaverpayPointHistoryPage(requireContext())
    }

    companion object {
        const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_UNIT_ID"
        const val EXTRA_FEED_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_FEED_CONFIG"

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
