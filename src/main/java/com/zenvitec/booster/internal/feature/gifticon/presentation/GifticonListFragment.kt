/*
 * Shows the signed-in user's gifticons in a list. When the view is created, the fragment
 * subscribes to the login flag. If the flag is true, it injects its dependencies, attaches the
 * adapter, gets the view model, starts a fetch and observes view states; otherwise it shows a
 * login toast. The adapter's click callback is built in onCreate and either publishes an idle
 * gifticon or opens an activity with a published one's image URL. Each view state then drives the
 * progress bar, the empty message, the list or an error toast.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.schedulers.Schedulers
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentGifticonListBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.user.di.UserScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@UserScope
class GifticonListFragment : Fragment() {
    /**
     * Set in onCreateView and nulled in onDestroy; getBinding throws an IllegalStateException
     * while it is null.
     */
    private var binding: BstFragmentGifticonListBinding? = null
    private var gifticonListAdapter: GifticonListAdapter? = null
    /**
     * Assigned only when the login flag emits true; both the click callback and observeViewState
     * read it.
     */
    private lateinit var viewModel: GifticonViewModel
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Filled by the user component's inject call in the logged-in branch, and it has to be set
     * before ViewModelProvider reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: GifticonViewModelFactory

    companion object {
        const val TAG = "GifticonListFragment"

        @JvmStatic
        fun newInstance(): GifticonListFragment {
            return GifticonListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate and cleared in onDestroyView, so the login subscription does not
        // outlive the view.
        compositeDisposable = CompositeDisposable()
        // An Idle gifticon is published by id, and a Published one opens its image URL; every
        // other state is ignored on click.
        gifticonListAdapter = GifticonListAdapter {
            when (it.state) {
                is Gifticon.State.Idle -> {
                    viewModel.publish(it.id)
                }
                is Gifticon.State.Published -> {
                    GifticonActivity.startActivity(
                        requireActivity(),
                        it.state.imageUrl,
                    )
                }
                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BstFragmentGifticonListBinding.inflate(inflater, container, false)

        // The login check runs on the io scheduler, but results come back on the main thread
        // because the branch touches views; errors are dropped by the empty handler.
        compositeDisposable.add(
            BuzzBooster.isUserLoggedIn
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isUserLoggedIn: Boolean ->
                        if (isUserLoggedIn) {
                            // Injection has to happen before the provider call below, which reads
                            // the lateinit factory.
                            BuzzBooster.userComponent?.inject(this)

                            getBinding().gifticonRecyclerView.adapter = gifticonAdapter

                            // The fragment is the store owner, so a recreated view gets back the
                            // same view model, but fetch still runs again each time.
                            viewModel = ViewModelProvider(this, viewModelFactory)[GifticonViewModel::class.java]
                            viewModel.fetch()
                            observeViewState()
                        } else {
                            showToast(R.string.bst_login_needed)
                        }
                    },
                    {},
                ),
        )

        return getBinding().root
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the container usable, so the subscription added by the next
        // onCreateView is not disposed at once.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears again, then drops the binding and the adapter, so later getBinding or
        // gifticonAdapter calls throw.
        compositeDisposable.clear()
        binding = null
        gifticonListAdapter = null
        super.onDestroy()
    }

    private fun showGifticons(
        gifticons: List<Gifticon>,
        brandColorTheme: BrandColorTheme,
    ) {
        // An empty list shows the empty message, but submitList still runs, so any earlier items
        // are replaced with none.
        if (gifticons.isEmpty()) {
            getBinding().errorView.visibility = View.VISIBLE
            getBinding().errorView.setMessage(R.string.bst_empty_gifticons)
        }
        gifticonAdapter.submitList(gifticons.toList(), brandColorTheme)
    }

    private fun hideProgressAndError() {
        getBinding().progressBar.visibility = View.GONE
        getBinding().errorView.visibility = View.GONE
    }

    private fun showProgress() {
        getBinding().progressBar.visibility = View.VISIBLE
    }

    private fun observeViewState() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and re-added on the
        // next login emission.
        viewModel.getViewState().observe(viewLifecycleOwner) {
            // Every state starts from a clean screen: Loading then shows only the spinner, and
            // Error leaves the list as it was and adds a toast.
            hideProgressAndError()

            when (it) {
                is GifticonViewModel.ViewState.Loading -> showProgress()
                is GifticonViewModel.ViewState.Loaded -> showGifticons(it.gifticons, it.brandColorTheme)
                is GifticonViewModel.ViewState.Error -> showToast(R.string.bst_retry_suggestion_message)
            }
        }
    }

    private fun showToast(
        @StringRes messageRes: Int,
    ) {
        Toast.makeText(requireActivity(), messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Throws once onDestroy has nulled the adapter.
     */
    private val gifticonAdapter: GifticonListAdapter
        get() = checkNotNull(gifticonListAdapter)

    private fun getBinding(): BstFragmentGifticonListBinding {
        return checkNotNull(binding)
    }
}
