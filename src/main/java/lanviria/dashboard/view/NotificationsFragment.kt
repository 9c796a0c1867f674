/*
 * Shows a paged list of notifications with pull-to-refresh and an empty-state placeholder. The
 * view model factory comes from the host HomeActivity's component in onCreateView, so viewModel
 * must not be read before that call. Views are inflated in onCreateView and wired for scrolling
 * and refreshing in onViewCreated. In onActivityCreated the view model's live data is observed
 * against the view lifecycle, and each observer is given this fragment so it can update the views.
 */
package lanviria.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.notifications.EmptyStateObserver
import app.notifications.LoadingObserver
import app.notifications.NotificationsAdapter
import app.notifications.NotificationsViewModel
import app.notifications.PagedListObserver
import app.notifications.RefreshListener
import app.notifications.RefreshStateObserver
import app.notifications.UserObserver
import app.ui.binding.FragmentNotificationsBinding
import app.ui.binding.LayoutEmptyNotificationsBinding
import app.view.util.VisibilityOnScrollListener
import com.mypopsy.android.R
import base.BaseFragment
import lanviria.HomeActivity

class NotificationsFragment : BaseFragment() {

    companion object {
        const val ZERO = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: NotificationsViewModel by viewModels { viewModelFactory }

    private var placeholderCache: LayoutEmptyNotificationsBinding? = null

    // Inflated on first access for each view from the empty-state stub
    val placeholderBinding: LayoutEmptyNotificationsBinding get() = placeholderCache ?: run {
        LayoutEmptyNotificationsBinding.bind(binding.emptyNotificationsPlaceholder.inflate())
    }.also { placeholderCache = it }

    lateinit var binding: FragmentNotificationsBinding
    var adapter: NotificationsAdapter? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.notifications.observe(viewLifecycleOwner, PagedListObserver(this))
        viewModel.refreshing.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.user.observe(viewLifecycleOwner, UserObserver(this))
        viewModel.emptyState.observe(viewLifecycleOwner, EmptyStateObserver(this))
        viewModel.refreshStatus.observe(viewLifecycleOwner, RefreshStateObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws ClassCastException if the host is not a HomeActivity. This must run before
        // viewModel is first read, because the viewModels delegate calls this factory on that
        // first read.
        viewModelFactory = (requireActivity() as HomeActivity).homeComponent.viewModelMap()
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Cleared for each new view, so placeholderBinding inflates the new layout's stub and does
        // not return a binding to an earlier, destroyed view.
        placeholderCache = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerNotifications.addOnScrollListener(VisibilityOnScrollListener(binding.divider, -1))
        binding.containerSwipe.apply {
            setOnRefreshListener(RefreshListener(this@NotificationsFragment))
            // Colours the refresh indicator with the accent colour, resolved through the
            // fragment's context.
            setColorSchemeColors(
                    ContextCompat.getColor(requireContext(), R.color.accent))
        }
    }
}
