/*
 * Lets the user change their email address. The field is prefilled from the launching intent, and
 * on OK the entered text goes to UpdateEmailViewModel, whose LiveData result drives the screen. In
 * onCreate, dependencies are injected first, then the binding and view model are built and the
 * result is observed, and only then are the buttons wired. While a check runs, the field is locked
 * and a spinner is shown. Any result unlocks the field: VALID closes the screen with a toast, and
 * every other result shows an error under the field.
 */
package lanviria.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.mypopsy.android.R
import javax.inject.Inject
import lanviria.analytics.ErrorReporter
import lanviria.api.entities.EmailValidationResponse
import lanviria.app.App
import lanviria.databinding.DialogUpdateEmailBinding
import lanviria.util.ToastUtils

class UpdateEmailActivity : AppCompatActivity() {

    companion object {
        private val TAG = UpdateEmailActivity::class.simpleName

        private const val EXTRA_EXISTING_EMAIL = "extra_existing_email"

        @JvmStatic
        fun startActivity(context: Context, existingEmail : String) {
            val i = Intent(context, UpdateEmailActivity::class.java)
            i.putExtra(EXTRA_EXISTING_EMAIL, existingEmail)
            // Starting an activity from a non-activity context, such as the application context,
            // requires this flag.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(i)
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var errorReporter : ErrorReporter

    private lateinit var viewModel : UpdateEmailViewModel
    private lateinit var binding : DialogUpdateEmailBinding

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the view model lookup, which reads the lateinit viewModelFactory
        // and would throw if it were not yet injected.
        App.get(this).component().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_update_email)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UpdateEmailViewModel::class.java)
        viewModel.onValidationResult().observe(this,
                Observer<EmailValidationResponse.Result> { res -> onValidationResult(res) }
        )

        setupView()
    }

    private fun setupView() {
        intent.extras?.let { extras ->
            extras.getString(EXTRA_EXISTING_EMAIL)?.let {
                binding.etEmail.setText(it)
                // Selecting the whole prefilled address lets the user's first keystroke replace
                // it.
                binding.etEmail.setSelection(0, binding.etEmail.text.length)
            }
        }
        binding.btnOk.setOnClickListener {
            // onValidationResult undoes both of these changes for every outcome, including null.
            binding.etEmail.isEnabled = false
            binding.progress.visibility = View.VISIBLE

            viewModel.validateEmail(binding.etEmail.text.toString());
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }

    private fun onValidationResult(result : EmailValidationResponse.Result?) {
        binding.etEmail.isEnabled = true
        binding.progress.visibility = View.GONE

        when (result) {
            EmailValidationResponse.Result.VALID -> showSuccess()
            EmailValidationResponse.Result.NOT_VALID -> showError(R.string.error_email_not_valid)
            EmailValidationResponse.Result.ALREADY_EXISTS -> showError(R.string.error_login_already_exists)
            else -> showError(R.string.toast_unknown_error)
        }
    }

    private fun showError(@StringRes idMsg : Int?) {
        // Passing null clears the error text. showSuccess relies on this before finishing.
        binding.etInputLayout.error = idMsg?.let { getString(it) }
    }

    private fun showSuccess() {
        ToastUtils.quickToast(this, R.string.mesage_forgot_confirmation, true)
        showError(null)
        finish()
    }
}
