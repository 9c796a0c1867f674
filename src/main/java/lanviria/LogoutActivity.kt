/*
 * Shows a logout confirmation screen with OK and Cancel buttons and a progress bar. It also offers
 * a result contract so callers can launch it and read back a Boolean. onCreate injects
 * dependencies and inflates the layout. It then checks that each required child view exists,
 * builds the binding by hand, and attaches click listeners that are given the activity itself. The
 * contract returns true only for RESULT_OK, so any other result code, including cancellation,
 * reads as false.
 */
package lanviria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.material.button.MaterialButton
import com.mypopsy.android.R
import io.reactivex.disposables.CompositeDisposable
import app.account.LogoutUseCase
import analytics.CrashReporter
import app.attrs.LogoutCancelListener
import app.attrs.LogoutClickListener
import app.ui.binding.ActivityLogoutBinding
import app.view.util.inflaterFrom
import base.BaseActivity
import javax.inject.Inject
import lanviria.app.LanviriaApp
import androidx.viewbinding.ViewBindings

class LogoutActivity : BaseActivity() {

    @Inject
    lateinit var logoutUsecase : LogoutUseCase
    @Inject
    lateinit var errorReporter : CrashReporter

    lateinit var binding: ActivityLogoutBinding
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else in onCreate, so logoutUsecase and errorReporter are
        // assigned before any later code could touch them.
        LanviriaApp.component().inject(this)
        super.onCreate(savedInstanceState)

        // The null parent and attachToRoot false keep the layout detached until setContentView
        // hands its root to the activity.
        val view = inflaterFrom().inflate(R.layout.activity_logout, null, false)

        // Look up every required child view and fail with its resource name when one is missing
        val viewId = R.id.button_cancel
        val buttonCancel = ViewBindings.findChildViewById<MaterialButton>(view, viewId)
        if (buttonCancel == null) {
            val missingId = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        else {
            val viewId = R.id.button_ok
            val buttonOk = ViewBindings.findChildViewById<MaterialButton>(view, viewId)
            if (buttonOk == null) {
                val missingId = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            else {
                val viewId = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, viewId)
                if (progress == null) {
                    val missingId = view.resources.getResourceName(viewId)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                else {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    this.binding = ActivityLogoutBinding(view as LinearLayout, buttonCancel, buttonOk, progress)
                    setContentView(binding.getRoot())
                }
            }
        }

        // Each missing view above throws before this point, so binding is always assigned when the
        // listeners are attached.
        binding.buttonOk.setOnClickListener(LogoutClickListener(this))
        binding.buttonCancel.setOnClickListener(LogoutCancelListener(this))

    }

    override public fun onDestroy() {
        // clear disposes every subscription held in the container but, unlike dispose, leaves it
        // usable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    class LogoutResultContract : ActivityResultContract<Unit, Boolean>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            // The Unit input carries no data, so the intent only names the activity.
            return Intent(context, LogoutActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }
    companion object {

        const val REQUEST_CODE = 0
    }


}
