package app.blocked

import block.BlockReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.block.view.AppBlockedActivity

/**
 * Collects the update availability and wires the update button when the app is outdated
 */
class BlockedStateCollector(private val flow: Flow<Boolean?>, private val activity: AppBlockedActivity) {

	suspend fun collect() {
		flow.collect {
			// Null and false leave the button's listener unchanged. It is set only when an update
			// is available and the block reason is APP_OUTDATED.
			if (it != null) {
				if (it && activity.blockReason == BlockReason.APP_OUTDATED) {
					activity.binding.button.setOnClickListener {
						activity.viewModel.appUpdater.startUpdate(activity)
					}
				}
			}
		}
	}
}
