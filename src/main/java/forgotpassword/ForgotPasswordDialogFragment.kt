/*
 * Shows a dialog that asks for an e-mail address and sends a password-reset request for it.
 * newInstance stores the e-mail and an optional title as arguments. onCreateDialog styles the
 * window and handles the back key, and onViewCreated fills in the field and connects the submit
 * button and the keyboard's done action to requestPassword. The request runs as a Completable held
 * in rxRequestEmail, and the host activity is told to show a confirmation only on success.
 */
package forgotpassword

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import analytics.CrashReporter
import app.auth2.ResetPasswordJob
import app.auth2.ResetPasswordUsecase
import app.chat.LoginDialogNavigator
import app.chat.PasswordDialogNavigator
import app.extensions.viewBinding
import app.ui.form.BackKeyListener
import app.view.util.setOnDoneActionListener
import com.mypopsy.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import lanviria.app.LanviriaApp
import lanviria.databinding.DialogForgotPasswordBinding
import lanviria.extensions.getDrawable

class ForgotPasswordDialogFragment : DialogFragment() {

    @Inject
    lateinit var resetPasswordUsecase: ResetPasswordUsecase

    @Inject
    lateinit var errorReporter: CrashReporter

    /**
     * Holds the reset-request subscription so onDestroy can cancel a request that is still
     * running.
     */
    private val rxRequestEmail = CompositeDisposable()

    // Required argument: fails when the e-mail was not passed to newInstance
    private val email: String by lazy {
        arguments?.get(ARG_EMAIL) as? String ?: throw IllegalArgumentException(ARG_EMAIL)
    }

    private val binding by viewBinding(DialogForgotPasswordBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The injected fields are first read in requestPassword, which can only run after the
        // listeners below are set.
        LanviriaApp.component().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Throws if the input layout has no EditText child.
        val editEmail = requireNotNull(binding.textInputForgot.editText)
        editEmail.setText(email)
        // The button is disabled while a request is loading, so this check stops the done key from
        // sending a second request.
        editEmail.setOnDoneActionListener {
            if (binding.btnSubmit.isEnabled) {
                requestPassword()
            }
        }
        binding.btnSubmit.setOnClickListener { requestPassword() }
        arguments?.getString(ARG_TITLE)?.let { binding.txtTitle.text = it }
    }

    override fun onDestroy() {
        rxRequestEmail.dispose()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        dialog.setCanceledOnTouchOutside(false)
        // The back key returns to sign-in with the e-mail from the arguments, not any edited text.
        dialog.setOnKeyListener(BackKeyListener({
            (activity as? LoginDialogNavigator)?.showSignIn(email)
            dismiss()
            Unit
        }, dialog, context))
        requireNotNull(dialog.window).run {
            // Android requires window features to be requested before content is added, so this
            // must stay in onCreateDialog.
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes.windowAnimations = R.style.LoginDialogAnimation
            setBackgroundDrawable(getDrawable(context, R.drawable.inset_round_dialog))
        }
        return dialog
    }

    private fun requestPassword() {
        val input = binding.textInputForgot
        // Reads the field's current text, so the user can change the address before sending.
        val email = input.editText!!.text.toString()
        if (activity != null) {
            // observeOn moves doOnTerminate and both callbacks to the main thread, where views and
            // Toast can be touched.
            rxCompletable { ResetPasswordJob(resetPasswordUsecase, email).run() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setLoading(true) }
                    .doOnTerminate { setLoading(false) }
                    .subscribeBy({
                        // doOnTerminate has already re-enabled the button, so the user can try
                        // again after this error.
                        Toast.makeText(context, R.string.error_login_unknown, Toast.LENGTH_SHORT).show()
                        errorReporter.reportException("ErrorReporter", it)
                    }, {
                        (activity as? PasswordDialogNavigator)?.showPasswordResetConfirmation()
                        // Runs only when the reset job completes without error.
                        dismiss()
                    })
                    .addTo(rxRequestEmail)
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.btnSubmit.isEnabled = !loading
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            // Clears any earlier field error once a new request starts.
            binding.textInputForgot.error = null
        }
    }

    companion object {
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_TITLE = "arg_title"

        @JvmStatic
        fun newInstance(email: String, title: String? = null) = ForgotPasswordDialogFragment().apply {
            arguments = Bundle().apply {
                // When no title is given, onViewCreated keeps the title from the layout.
                if (title != null) {
                    putString(ARG_TITLE, title)
                }
                putString(ARG_EMAIL, email)
            }
        }
    }
}
