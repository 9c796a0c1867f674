/*
 * Logs a blocked-screen analytics event tagged with the block reason, then checks for an app
 * update in the background and exposes the answer through updateAvailable. That value is null
 * until the check finishes, then true or false, and any failure is logged and published as false.
 */
package app.blocked

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import block.BlockReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger2
import analytics.AnalyticsTracker
import update.AppUpdater
import util.EnumNames

class AppBlockedViewModel(
	val appUpdater: AppUpdater,
	val analytics: AnalyticsTracker,
	blockReason: BlockReason
) : BaseViewModel() {

	interface AppBlockedViewModelComponent

	private val updateAvailableState = MutableStateFlow<Boolean?>(null)
	val updateAvailable: StateFlow<Boolean?> = updateAvailableState.asStateFlow()

	init {

		// The when is used as a value, so it must cover every BlockReason, and a new reason needs
		// its own number here.
		val reasonFormatted = when (blockReason) {
			BlockReason.APP_OUTDATED -> 1
			BlockReason.USER_BANNED -> 2
		}
		analytics.providers.forEach { it.logEvent("on_app_blocked_screen_seen", mapOf("reason" to EnumNames.reasonName(reasonFormatted))) }

		viewModelScope.launch {
				try {
					val updateAvail = appUpdater.checkUpdateAvailable().await()

					updateAvailableState.emit(updateAvail)
				} catch (error: Throwable) {
					Logger2.logError(error)

					// Emit false if error
					updateAvailableState.emit(false)
				}
		}
	}
}
