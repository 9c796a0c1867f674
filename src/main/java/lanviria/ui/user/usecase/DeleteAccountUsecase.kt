/*
 * Deletes the signed-in account on the server. The request runs on the io scheduler and completion
 * is handled on the main thread, where analytics record the deletion and a logout job is
 * scheduled.
 */
package lanviria.ui.user.usecase

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviria.analytics.AnalyticsController
import lanviria.backend.LanviriaRemoteService
import lanviria.jobv2.LogoutJob

class DeleteAccountUsecase(private val remoteService: LanviriaRemoteService,
                           private val analyticsController: AnalyticsController) {

    fun run(): Completable = remoteService.deleteAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                analyticsController.onAccountDeleted()
                LogoutJob.scheduleJob()
            }

}
