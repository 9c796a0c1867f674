/*
 * Entry screen that loads a delivery by id and passes the result on for routing. It can be reached
 * through createIntent or through a deep link. DeepLinking builds a back stack of HomeActivity
 * followed by this activity, and takes the id from the last path segment of the link. For a
 * logged-in session, onCreate fetches the delivery on the io scheduler and maps it through
 * EligibleToConfirmFunction. It then delivers the value to EligibilityRouter, or any error to
 * DeliveryErrorHandler, on the main thread. The subscription is kept in compositeDisposable and
 * disposed in onDestroy.
 */
package lanviria.delivery.loader.view

import analytics.CrashReporter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.app.TaskStackBuilder
import base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import app.delivery.loading.DeliveryErrorHandler
import app.delivery.loading.EligibilityRouter
import app.delivery.loading.EligibleToConfirmFunction
import app.session.isUserLogged
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import app.auth.Session
import app.delivery2.GetDeliveryUsecase
import timber.log.Timber

class DeliveryLoadingActivity : BaseActivity() {

    companion object {
        private const val EXTRA_DELIVERY_ID = "extra_delivery_id"
        private const val EXTRA_DEEPLINK_URI = "deep_link_uri"

        @JvmStatic
        fun createIntent(context: Context, deliveryId: String): Intent {
            return Intent(context, DeliveryLoadingActivity::class.java).apply {
                putExtra(
                    EXTRA_DELIVERY_ID, deliveryId
                )
            }
        }
    }

    object DeepLinking {
        @JvmStatic
        @Keep
        fun deepLink(context: Context, extras: Bundle): TaskStackBuilder {
            val deliveryLink = extras.getString(EXTRA_DEEPLINK_URI)
            val deliveryUri = Uri.parse(deliveryLink)
            // For example, a link ending in /deliveries/42 yields the id "42". A missing extra or
            // a link with no path segment yields null, and the !! below then throws
            // NullPointerException.
            val deliveryId = deliveryUri.lastPathSegment

            Timber.i("Requested delivery via deeplink: ${extras.getString("deep_link_uri")}")

            // Task stack: home screen first, then the requested delivery
            val stackBuilder = TaskStackBuilder.create(context)
            val deliveryIntent = createIntent(
                context,
                deliveryId!!
            )
            // Home is added first, so pressing back from the delivery screen returns to home
            // instead of leaving the app.
            stackBuilder.addNextIntent(Intent(context, HomeActivity::class.java))
            stackBuilder.addNextIntent(deliveryIntent)
            return stackBuilder
        }
    }

    @Inject
    lateinit var getDeliveryUsecase: GetDeliveryUsecase

    @Inject
    lateinit var currentSession: Provider<Session>

    @Inject
    lateinit var errorReporter: CrashReporter

    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanviriaApp.component()
            .deliveryComponent()
            .build()
            .inject(this)

        // If there are no extras, or the session is not logged in, no request is made and onCreate
        // does nothing more.
        intent?.extras?.let { bundle ->
            val currentSession = currentSession.get()

            if (!currentSession.isUserLogged()) {
                Timber.i("Attempted to access to a delivery without being logged")
            } else {
                // checkNotNull throws IllegalStateException when the delivery id extra is absent.
                checkNotNull(bundle.getString(EXTRA_DELIVERY_ID)).let { deliveryId ->

                    getDeliveryUsecase.run(deliveryId)
                        .map(EligibleToConfirmFunction(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            EligibilityRouter(
                                this,
                                deliveryId
                            ),
                            DeliveryErrorHandler(this)
                        )
                        .addTo(compositeDisposable)
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super cancels a fetch still in flight, so neither the router nor the
        // error handler is called after the activity is destroyed.
        compositeDisposable.dispose()

        super.onDestroy()
    }
}
