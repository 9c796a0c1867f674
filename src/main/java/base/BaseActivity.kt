package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens' activities; each subclass injects itself.
 */
abstract class BaseActivity : AppCompatActivity()
