/*
 * Wires the search screen to its data. Invoking it with a CoroutineScope launches eight collectors
 * that push view-model state, pending login actions, login status, conversation ids, adapter load
 * state, loading flags, retry events and item errors into the fragment's views and adapter. The
 * fragment's view and bindings must exist before invoking, because several collectors write to
 * them. Both the Loading branch and the loadingState collector call setFullLoading, so whichever
 * emits last decides the loading overlay.
 */
package lanviria.search.listing

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import com.mypopsy.android.R
import search.SearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lanviria.auth.view.login.LoginActivity
import lanviria.conversation.view.ConversationActivity
import lanviria.rate.AppRateManager
import lanviria.search.results.view.SearchFragment
import search2.LoadEmptyStateCoroutine
import search2.SearchUiState

/**
 * Starts the observers of the search screen.
 * Each collector is launched as its own coroutine in the provided CoroutineScope.
 */
class SearchObserversSetup(
    private val fragment: SearchFragment,
    private val loadingState: Flow<Boolean>,
    private val retryEvents: Flow<*>,
    private val itemsState: Flow<*>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns as soon as every collector is launched, since launch does not suspend. The
     * collectors run until the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Every collector runs in its own child coroutine of the given scope
        with(scope) {
            launch {
                fragment.viewModel.resultItems.collect { state ->
                    when (state) {
                        null -> { /* no-op */ }
                        is SearchUiState.Loading -> {
                            // Nothing in this collector turns full loading off again. Only the
                            // loadingState collector below clears it.
                            fragment.setFullLoading(true)
                        }
                        is SearchUiState.Content -> {
                            // start onSearchSuccess when lifecycle started
                            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                fragment.onSearchSuccess(state)
                            }
                        }
                        is SearchUiState.Empty -> {
                            val emptyState = state.emptyState
                            val isCleared = emptyState == SearchState.Cleared
                            fragment.viewEmptyBinding.buttonView.apply {
                                // Visibility is set before the when. A non-Cleared state that
                                // matches no branch therefore shows the button with whatever text
                                // and listener were set last.
                                visibility = if (isCleared) View.GONE else View.VISIBLE
                                when (emptyState) {
                                    is SearchState.Idle -> {
                                        setText(R.string.action_remove_filters)
                                        // The listener keeps the exact emptyState instance that
                                        // was shown, not a later one.
                                        setOnClickListener(RemoveFiltersClickListener(fragment, emptyState))
                                    }
                                    is SearchState.QueryChanged -> {
                                        text = fragment.getString(
                                            R.string.action_remove_keywords,
                                            emptyState.query
                                        )
                                        setOnClickListener(RemoveKeywordsClickListener(fragment, emptyState))
                                    }
                                    is SearchState.CategorySelected -> {
                                        text = fragment.getString(
                                            R.string.action_try_without_category,
                                            emptyState.categoryName
                                        )
                                        setOnClickListener(CategoryClickListener(fragment, emptyState))
                                    }
                                    else -> { /* no-op */ }
                                }
                            }
                        }
                        else -> { /* no-op */ }
                    }
                }
            }

            launch {
                fragment.viewModel.pendingAction.collect { pending ->
                    pending?.let {
                        // Any non-null pending value opens login, whatever its content. The
                        // request code lets the result be matched when it comes back.
                        fragment.startActivityForResult(
                            LoginActivity.createIntent(fragment.activity),
                            LoginActivity.requestCode
                        )
                    }
                }
            }

            launch {
                fragment.viewModel.loggedIn.collectLatest { loggedIn ->
                    fragment.resultsAdapter.animate = loggedIn
                }
            }

            launch {
                fragment.viewModel.localConversationId.collect { convId ->
                    fragment.appRateManager.maybeAskForRating(fragment, AppRateManager.RateEvent.MESSAGE_SENT)
                    fragment.requireContext().apply {
                        ConversationActivity.startConversation(this, convId)
                    }
                }
            }

            launch {
                fragment.resultsAdapter.loadStateFlow.collectLatest { adapterState ->
                    fragment.spanCount = if (adapterState.append is LoadState.NotLoading) 2 else 1
                }
            }

            launch {
                // Only the latest value matters. A newer value cancels the handling of the
                // previous one.
                loadingState.collectLatest { isLoading ->
                    fragment.setFullLoading(isLoading)
                }
            }

            launch {
                // collectLatest cancels only the check for an older event. The work started on
                // viewModelScope below is not cancelled by a newer event, and it can outlive this
                // scope.
                retryEvents.collectLatest {
                    val vm = fragment.viewModel
                    // A retry does nothing until a paging source exists and filters holds a value.
                    if (vm.pagingSource != null) {
                        // A null filters value ends handling of this event only, and collecting
                        // goes on.
                        val filters = vm.filters.value ?: return@collectLatest
                        vm.viewModelScope.launch {
                            // The coroutine object is built, then invoked as a function.
                            LoadEmptyStateCoroutine(vm, filters)()
                        }
                    }
                }
            }

            launch {
                // Every emission shows error UI, whatever its value. With no items it shows the
                // full-screen error; otherwise it shows the snackbar.
                itemsState.collect {
                    if (fragment.resultsAdapter.itemCount == 0) {
                        fragment.binding.viewNoInternet.apply {
                            // Nothing in this document hides these views again once shown.
                            root.isVisible = true
                            animationView.setAnimation(R.raw.anim_no_internet)
                            descriptionView.setText(R.string.message_status_network_error)
                            descriptionView.isVisible = true
                            titleView.setText(R.string.txt_oops)
                            titleView.isVisible = true
                            actionButton.apply {
                                setText(R.string.action_network_settings)
                                // The listener is given the button itself.
                                setOnClickListener(ContactClickListener(this))
                                isVisible = true
                            }
                        }
                    } else {
                        // If the snackbar is null, nothing is shown.
                        fragment.networkErrorSnackbar?.show()
                    }
                }
            }
        }
    }
}
