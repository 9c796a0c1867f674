/*
 * Follows a listing through the cart. Opening the delivery wizard for it as the signed-in buyer
 * puts it in the cart and schedules an alarm. CartActivity then lists it, and a second item, dated
 * eight days back, is added through the cart repository. A CartCleaningWorker made by the app's
 * worker factory is run directly, after which only the recent item may remain. The test polls the
 * item count of the cart RecyclerView with idleUntil at each step, because loads and removals
 * reach it asynchronously.
 */
package lanviria.delivery.cart.view

import android.app.AlarmManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cart2.CartListing
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import keys.UserKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.cart.background.CartCleaningWorker
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class CartJobTest {

    /** A listing left at checkout waits in the cart with a reminder; the cleaning worker drops only what is a week old. */
    @Test
    fun aListingLeftAtCheckoutWaitsInTheCartUntilItIsStale() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        val app = RuntimeEnvironment.getApplication()
        val backend = TestLanviriaApp.backend!!
        // Gives the backend's listing l1 a picture path on the test server before the wizard
        // opens.
        backend.state.listings["l1"]!!.data.withArray("pictures").addObject().put("path", backend.url() + "images/l1.jpg")
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        Robolectric.buildActivity(CreateDeliveryWizardActivity::class.java,
            CreateDeliveryWizardActivity.createIntent(app, listing, AnalyticsSource.LISTING_DETAIL)).setup()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        idleUntil { alarms.peekNextScheduledAlarm() != null }
        val reminder = alarms.peekNextScheduledAlarm()!!
        // One minute is added before the hours are truncated. With a trigger 2 s short of 6 h, the
        // gap is 21,598,000 ms, and adding 60,000 gives 21,658,000, which counts as 6 hours
        // instead of 5.
        assertEquals(6L, TimeUnit.MILLISECONDS.toHours(reminder.triggerAtMs - System.currentTimeMillis() + 60_000))

        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val items = cart.requireViewById<RecyclerView>(R.id.recycler_cart)
        idleUntil { items.adapter?.itemCount == 1 }
        // Eight days back is more than a week, so this item is the one the cleaning must remove.
        val weekOld = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        runBlocking { cart.viewModel.cartRepository.addToCart(CartListing("l3", "Laptop 14 inch", Price(3200f, CurrencyCode.BRL), Image(""), weekOld)) }
        idleUntil { items.adapter?.itemCount == 2 }

        val workers = (app as LanviriaApp).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // The worker is tagged clean_cart and runs as attempt 1; its progress and foreground
        // updaters return futures that are never completed.
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf("clean_cart"), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), workers, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // createWorker has no reflective fallback, so the app's factory itself must be able to
        // build CartCleaningWorker for the cast to succeed.
        val cleaning = workers.createWorker(app, CartCleaningWorker::class.java.name, parameters) as CartCleaningWorker
        // doWork runs on Dispatchers.IO, off the main thread on which Robolectric runs the test.
        assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.IO) { cleaning.doWork() })
        idleUntil { items.adapter?.itemCount == 1 }
        // The cart view model's own state must agree with the list: only l1 remains.
        assertEquals(listOf("l1"), cart.viewModel.cartItems.value.map { it.listingKey })
    }
}
