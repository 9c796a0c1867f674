package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.events.EventBusApi
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the screens' activities. Each subclass injects itself, which also fills the bus.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var bus: EventBusApi

    /** Runs block after delayMillis, unless the activity is destroyed by then. */
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        lifecycleScope.launch {
            delay(delayMillis)
            block()
        }
    }
}
