package app.blocked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import block.BlockReason
import lanviria.di.DaggerAppComponent

/**
 * View models need assisted injection for passing non-global dependencies (here the block reason)
 */
class AppBlockedViewModelFactory(
	private val component: AppBlockedViewModel.AppBlockedViewModelComponent,
	private val blockReason: BlockReason
) : ViewModelProvider.Factory {

	/**
	 * The component must also implement DaggerAppComponentMarker, or the cast throws. modelClass
	 * is not checked, so every call returns an AppBlockedViewModel.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T =
		(component as DaggerAppComponent.DaggerAppComponentMarker).appComponent
			.appBlockedViewModel(blockReason) as T
}
