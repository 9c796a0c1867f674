package base

import androidx.appcompat.app.AppCompatActivity
import app.events.EventBusApi
import javax.inject.Inject

/**
 * Base of the screens' activities. Each subclass injects itself, which also fills the bus.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var bus: EventBusApi
}
