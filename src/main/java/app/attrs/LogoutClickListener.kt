/*
 * On click, runs logout on the IO scheduler and wires the handlers: show progress on subscribe,
 * hide it on terminate, finish on success, and report and toast on error.
 */
package app.attrs

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lanviria.LogoutActivity

class LogoutClickListener(
    private val activity: LogoutActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Results are observed on the main thread because the handlers update views and finish the
        // activity, and the subscription is added to the activity's composite disposable.
        activity.logoutUsecase.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LogoutProgressConsumer(activity))
            .doOnTerminate(LogoutProgressHider(activity))
            .subscribe(
                LogoutFinishAction(activity),
                LogoutErrorConsumer(activity),
            ).addTo(activity.compositeDisposable)
    }
}
