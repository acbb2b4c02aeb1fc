/*
 * Shows a user's point redemption history as a scrolling list. The list is built only once the
 * user is confirmed as logged in; otherwise an error message is shown. When the view is created,
 * the fragment subscribes to the login state, builds the view model from the injected factory,
 * wires the adapter and scroll listener, and then renders each Loading, Loaded or Error state from
 * the view model. Scroll positions are passed back to the view model so it can decide when to load
 * more. Subscriptions are tied to the view's lifetime.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PointRedemptionHistoryFragment : Fragment() {

    companion object {
        const val TAG = "PointRedemptionHistoryFragment"

        @JvmStatic
        fun newInstance() = PointRedemptionHistoryFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: PointRedemptionHistoryViewModelFactory

    /**
     * Assigned only in setUpRecyclerView, so it stays uninitialized until a logged-in result
     * arrives.
     */
    private lateinit var pointRedemptionHistoryListAdapter: PointRedemptionHistoryListAdapter
    private lateinit var compositeDisposable: CompositeDisposable

    private var viewBinding: BstFragmentPointRedemptionHistoryBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, because viewBinding is nulled in
     * onDestroyView.
     */
    private val binding get() = viewBinding!!
    /**
     * Created only after login is confirmed, so every later use guards it with isInitialized.
     */
    private lateinit var viewModel: PointRedemptionHistoryViewModel

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach. userComponent can be null here, in which case
        // viewModelFactory stays unset until the logged-in branch injects again.
        BuzzBooster.userComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lives from onCreate to onDestroy, longer than the view; subscriptions from each
        // onCreateView are cleared in onDestroyView.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BstFragmentPointRedemptionHistoryBinding.inflate(inflater, container, false)
        // The login check runs on the io scheduler and its result is handled on the main thread,
        // where the views and the view model are touched.
        val disposable = BuzzBooster
            .isUserLoggedIn
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isUserLoggedIn ->
                if (isUserLoggedIn) {
                    // Injects again, since userComponent may only exist once the user is logged
                    // in.
                    BuzzBooster.userComponent?.inject(this)

                    // Scoped to this fragment rather than its view, so the same view model and its
                    // loaded state survive a view being destroyed and recreated.
                    viewModel = ViewModelProvider(this, viewModelFactory).get(PointRedemptionHistoryViewModel::class.java)
                    setUpRecyclerView()
                    observeViewState()
                } else {
                    showError()
                }
            }, { })
        compositeDisposable.add(disposable)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() drops this view's subscriptions but keeps the container usable for the next
        // onCreateView. dispose() in onDestroy ends it for good.
        compositeDisposable.clear()
        viewBinding = null
    }

    /**
     * Can be called from outside at any time. It does nothing until login has been confirmed and
     * the view model exists.
     */
    fun loadViewState() {
        if (::viewModel.isInitialized) {
            viewModel.loadViewState()
        }
    }

    private fun setUpRecyclerView() {
        pointRedemptionHistoryListAdapter = PointRedemptionHistoryListAdapter()
        binding.pointHistoryRecyclerView.adapter = pointRedemptionHistoryListAdapter
        // The divider is added on each setup, which happens once per created view.
        val dividerItemDecoration = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.HORIZONTAL,
        )
        binding.pointHistoryRecyclerView.addItemDecoration(dividerItemDecoration)
        addScrollListener()
    }

    // Reports the last fully visible position so more items can be loaded, unless a load is in progress
    private fun addScrollListener() {
        binding.pointHistoryRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // The progress bar doubles as the "load in progress" flag, so scrolling during
                    // a load does not ask for another page.
                    if (binding.progressBar.isVisible) return
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    viewModel.handleLastVisibleItem(lastVisibleItemPosition)
                }
            },
        )
    }

    private fun observeViewState() {
        if (::viewModel.isInitialized) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so stale bindings are never updated.
            viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is PointRedemptionHistoryViewModel.ViewState.Loading -> showLoading()
                    is PointRedemptionHistoryViewModel.ViewState.Loaded -> showHistories(viewState.items, viewState.brandColorTheme)
                    is PointRedemptionHistoryViewModel.ViewState.Error -> showError()
                }
            }
        }
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    private fun showHistories(
        list: List<PointRedemptionHistoryItemViewState>,
        brandColorTheme: BrandColorTheme
    ) {
        binding.progressBar.visibility = View.GONE
        // An empty result reuses the error view with the empty-history message and returns early,
        // leaving the RecyclerView's visibility unchanged.
        if (list.isEmpty()) {
            binding.errorView.run {
                visibility = View.VISIBLE
                setMessage(R.string.bst_empty_campaign_point_redemption_history)
            }
            return
        }

        binding.errorView.visibility = View.GONE
        binding.pointHistoryRecyclerView.visibility = View.VISIBLE
        // toList() passes a new list instance. ListAdapter skips a submitList call that receives
        // the same instance it already holds.
        pointRedemptionHistoryListAdapter.submitList(list.toList())
        // The theme is read only when rows are bound, so setting it does not redraw rows that are
        // already bound.
        pointRedemptionHistoryListAdapter.brandColorTheme = brandColorTheme
    }

    private fun showError() {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.pointHistoryRecyclerView.visibility = View.GONE
        binding.errorView.setMessage(R.string.bst_fail_to_load_point_redemption_history)
    }
}
