/*
 * Shows the user's point balance, unit and description, plus an optional shortcut icon to the
 * history screen. When the view is created it checks login state off the main thread. Only a
 * logged-in result injects dependencies, builds the view model and starts observing its view
 * state, so loadViewState does nothing until then. All subscriptions share one container that is
 * cleared with each view and disposed with the fragment.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.databinding.BstPointFragmentBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@UserScope
internal class PointFragment : Fragment() {
    @Inject
    internal lateinit var viewModelFactory: PointViewModelFactory
    /**
     * Stays null until a logged-in result arrives in onCreateView, and every call through it is
     * null-safe, so an earlier onResume or refresh does nothing.
     */
    private var viewModel: PointViewModel? = null

    /**
     * Created in onCreate so it outlives single views. It is cleared in onDestroyView and disposed
     * in onDestroy.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    private var _binding: BstPointFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding: BstPointFragmentBinding
        get() = _binding!!

    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Defaults to true when the fragment has no arguments, as when it is built directly rather
     * than through newInstance.
     */
    private val enableGoToHistoryView: Boolean
        get() = arguments?.getBoolean(ARGUMENTS_ENABLE_GO_TO_HISTORY_VIEW) ?: true

    private fun renderViewState(viewState: PointViewModel.ViewState) {
        // NoPointViewState hides the whole root, and a loaded state fills the texts and makes the
        // root visible again, so moving between states toggles the entire fragment.
        when (viewState) {
            is PointViewModel.ViewState.NoPointViewState -> binding.root.visibility = View.GONE
            is PointViewModel.ViewState.PointLoadedViewState -> {
                val point = viewState.point
                binding.pointAmountTextView.text = point.amount.toString()
                binding.pointUnitTextView.text = point.unit
                binding.root.visibility = View.VISIBLE
                binding.descriptionTextView.text = point.description
            }
        }
    }

    private fun showPointContent() {
        binding.pointLayout.visibility = View.VISIBLE
        // The history icon is only ever made visible here and never hidden, so its hidden default
        // has to come from the layout.
        if (enableGoToHistoryView) {
            binding.goToHistoryImageView.visibility = View.VISIBLE
        }
    }

    private fun observeViewState() {
        // Scoped to viewLifecycleOwner, so the observer stops with the view rather than with the
        // fragment.
        viewModel?.viewState?.observe(viewLifecycleOwner, ::renderViewState)
    }

    fun loadViewState() {
        viewModel?.loadViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstPointFragmentBinding.inflate(inflater, container, false)
        // Login state is read on an io thread and delivered on the main thread, because the
        // callback touches views.
        compositeDisposable.add(
            BuzzBooster.isUserLoggedIn
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isUserLoggedIn ->
                        if (isUserLoggedIn) {
                            val userComponent = BuzzBooster.userComponent
                            // Injection has to happen before the next step reads viewModelFactory.
                            userComponent?.inject(this@PointFragment)
                            viewModel = ViewModelProvider(
                                this@PointFragment,
                                viewModelFactory
                            ).get(PointViewModel::class.java)
                            showPointContent()
                            observeViewState()
                            UserEventTracker.track(UserEventType.POINT_VIEW_SHOW)
                        } else {
                            binding.pointLayout.visibility = View.GONE
                        }
                    },
                    {
                        // Errors are ignored.
                    }
                )
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions tied to the view are cleared in onDestroyView; disposing here releases the
        // container once the fragment itself is gone.
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls clear rather than dispose, which keeps the container usable for the subscription
        // the next onCreateView adds.
        compositeDisposable.clear()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, so coming back from another
        // screen reloads the balance.
        loadViewState()
    }

    companion object {
        internal const val TAG = "PointFragment"
        private const val ARGUMENTS_ENABLE_GO_TO_HISTORY_VIEW = "EnableGoToHistoryView"

        @JvmStatic
        fun newInstance(enableGoToHistoryView: Boolean): PointFragment {
            return PointFragment().apply {
                // The flag travels in the arguments, so it survives when the system recreates the
                // fragment.
                arguments = Bundle().apply {
                    putBoolean(ARGUMENTS_ENABLE_GO_TO_HISTORY_VIEW, enableGoToHistoryView)
                }
            }
        }
    }
}
