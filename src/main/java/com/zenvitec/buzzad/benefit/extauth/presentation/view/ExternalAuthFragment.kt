/*
 * Draws the external login screen from the view model's state and sends the user to a provider's
 * login page. The view model is scoped to the host activity, so it outlives rotations, and each
 * state change redraws the matching layout into one container. Picking a provider sets a login
 * URL, which this fragment opens in an outside app with a redirect added. When the user comes
 * back, onResume lets the view model check the login. Reaching LoggedIn finishes the activity,
 * which clears the view model and publishes the close event.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthErrorFragmentBinding
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthFragmentBinding
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthLoadingFragmentBinding
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthLoginMultipleProvidersFragmentBinding
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthLoginSingleProviderFragmentBinding
import com.zenvitec.buzzad.benefit.extauth.databinding.BuzzExtauthProviderItemBinding
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.presentation.util.ConfigUtil
import com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.lib.BuzzLog

/**
 * The login screen: loading, error with retry, one provider with its login button, or the list
 * of providers to choose from. The chosen provider's login page opens outside the app with the
 * comeback link as its redirect.
 */
class ExternalAuthFragment : Fragment() {
    /**
     * The Dagger inject call in onCreate sets this, and it must be ready before the view model is
     * fetched.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ExternalAuthViewModel
    private lateinit var binding: BuzzExtauthFragmentBinding
    /**
     * Read from the arguments that newInstance sets; a missing value gives an empty id.
     */
    private val unitId: String get() = requireArguments().getString(ARG_UNIT_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerExtauthComponent.factory().create(requireContext().applicationContext).inject(this)
        // Scoped to the activity, not the fragment, so state survives a configuration change and
        // is cleared only when the activity finishes.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ExternalAuthViewModel::class.java)
        // Providers load only on a fresh start or when no state survived. A recreated screen keeps
        // its last state instead of fetching again.
        if (savedInstanceState == null || viewModel.state.value == null) viewModel.loadProviders(unitId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuzzExtauthFragmentBinding.inflate(inflater, container, false)
        // Observing with the view lifecycle gives a rebuilt view the current state at once and
        // drops the observer when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // openLogin clears the URL in the view model, so a value redelivered after rotation is
        // null and the page is not opened twice.
        viewModel.loginUrl.observe(viewLifecycleOwner) { url -> if (url != null) openLogin(url) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one. The view model ignores it until a
        // provider has been picked, so in effect only a return from the login page checks the
        // account.
        viewModel.onReturnedFromLogin()
    }

    private fun render(state: ExternalAuthViewModel.State) {
        val container = binding.container
        // Each state replaces the whole content, so layouts never stack. Retry on the error layout
        // reloads with the same unit id. LoggedIn finishes the activity.
        container.removeAllViews()
        val inflater = layoutInflater
        when (state) {
            is ExternalAuthViewModel.State.Loading -> BuzzExtauthLoadingFragmentBinding.inflate(inflater, container, true)
            is ExternalAuthViewModel.State.Error -> BuzzExtauthErrorFragmentBinding.inflate(inflater, container, true)
                .retryButton.setOnClickListener { viewModel.loadProviders(unitId) }
            is ExternalAuthViewModel.State.SingleProvider -> showSingleProvider(state.provider)
            is ExternalAuthViewModel.State.MultipleProviders -> showProviders(state.providers)
            is ExternalAuthViewModel.State.LoggedIn -> requireActivity().finish()
        }
    }

    private fun showSingleProvider(provider: ExternalAuthProvider) {
        val view = BuzzExtauthLoginSingleProviderFragmentBinding.inflate(layoutInflater, binding.container, true)
        val config = ConfigUtil.getConfig()
        // Config text overrides the built-in strings one field at a time.
        view.title.text = config?.loginTitle ?: getString(R.string.buzz_extauth_login_single_provider_title)
        // The description is a format string filled first with the provider's name and then its
        // point name. A custom description from config must take its placeholders in that order.
        view.description.text = String.format(
            config?.loginDescription ?: getString(R.string.buzz_extauth_login_single_provider_description),
            provider.name, provider.pointName
        )
        // Without a configured icon, the layout's own image stays.
        config?.publisherAppIcon?.let { view.publisherIcon.setImageResource(it) }
        Glide.with(this).load(provider.iconUrl).into(view.authProviderIcon)
        view.loginButton.text = getString(R.string.buzz_extauth_login_button, provider.name)
        // Takes the same path as tapping a row in the provider list.
        view.loginButton.setOnClickListener { viewModel.selectProvider(provider) }
    }

    private fun showProviders(providers: List<ExternalAuthProvider>) {
        val view = BuzzExtauthLoginMultipleProvidersFragmentBinding.inflate(layoutInflater, binding.container, true)
        view.authProvidersView.layoutManager = LinearLayoutManager(requireContext())
        view.authProvidersView.adapter = ProviderAdapter(providers)
    }

    private fun openLogin(authUrl: String) {
        // The URL is cleared first, so a rebuilt view's observer does not open the page again.
        viewModel.onLoginUrlOpened()
        val comeback = ConfigUtil.getConfig()?.comebackDeeplink
            ?: getString(R.string.buzz_extauth_deeplink_scheme) + "://" + requireContext().packageName + getString(R.string.buzz_extauth_deeplink_path)
        // redirect_uri is appended after any query the auth URL already has, and Uri.Builder
        // encodes its value.
        val uri = Uri.parse(authUrl).buildUpon().appendQueryParameter("redirect_uri", comeback).build()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e(TAG, e)
        }
    }

    /**
     * An inner class, so rows can reach the shared view model and the fragment that Glide is tied
     * to.
     */
    private inner class ProviderAdapter(private val providers: List<ExternalAuthProvider>) :
        RecyclerView.Adapter<ProviderAdapter.Holder>() {
        inner class Holder(val item: BuzzExtauthProviderItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BuzzExtauthProviderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = providers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val provider = providers[position]
            holder.item.authProviderName.text = provider.name
            // Binding to the fragment ties the image loads to the fragment's lifecycle.
            Glide.with(this@ExternalAuthFragment).load(provider.iconUrl).into(holder.item.authProviderIcon)
            holder.item.root.setOnClickListener { viewModel.selectProvider(provider) }
        }
    }

    companion object {
        private const val TAG = "ExternalAuthFragment"
        /**
         * Bundle key for the unit id. newInstance sets it and unitId reads it.
         */
        const val ARG_UNIT_ID = "unit_id"

        fun newInstance(unitId: String) = ExternalAuthFragment().apply {
            arguments = Bundle().apply { putString(ARG_UNIT_ID, unitId) }
        }
    }
}
