/*
 * View model for the report screen, holding report services, a session provider, analytics and the
 * submission result.
 */
package app.report.listeners

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.auth.Session
import base.BaseViewModel
import javax.inject.Provider
import uploader.ReportServices

class ReportViewModel(
	val reportUsecase: ReportServices,
	val currentSession: Provider<Session>,
	val analytics: AnalyticsTracker
) : BaseViewModel() {

	/**
	 * Set to true on completion or false on error by the Rx actions, through postValue.
	 */
	val submitResult: MutableLiveData<Boolean> = MutableLiveData()
}
