/*
 * Base fragment that injects a Logger from the app component and logs each main lifecycle callback
 * under the concrete subclass's name. Injection happens in onCreate, which runs before the other
 * logged callbacks, so logger is set before they use it; onStop and onDestroy log before calling
 * super.
 */
package lanviria.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import javax.inject.Inject

import lanviria.app.App
import lanviria.logging.Logger

open class BaseFragment : Fragment() {

    @Inject
    lateinit var logger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.get(context).component().inject(this)
        logger.info(tag(), "onCreate: savedInstance: $savedInstanceState")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logger.info(tag(), "onCreate: savedInstance: $savedInstanceState")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        logger.info(tag(), "onResume")
    }

    override fun onStart() {
        super.onStart()
        logger.info(tag(), "onStart")
    }

    override fun onPause() {
        super.onPause()
        logger.info(tag(), "onPause")
    }

    override fun onStop() {
        logger.info(tag(), "onStop")
        super.onStop()
    }

    override fun onDestroy() {
        logger.info(tag(), "onDestroy")
        super.onDestroy()
    }

    /**
     * Uses the runtime class, so each subclass logs under its own simple name rather than
     * BaseFragment.
     */
    private fun tag(): String = javaClass.simpleName
}
