/*
 * Signs a user in with an email prefilled from the arguments and a typed password, which is hashed
 * with SHA-256 and sent as a basic credential; success finishes the host activity. Back and
 * forgot-password hand control to the host activity through navigator interfaces. Sign-in
 * subscriptions go into a composite cleared when the view is destroyed, so a late result does not
 * reach the view.
 */
package app.email

import analytics.CrashReporter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.anim.ViewAnimations
import app.auth.AuthRepository
import com.mypopsy.android.R
import lanviria.databinding.DialogSigninBinding
import app.extensions.viewBinding
import lanviria.util.DigestUtils
import lanviria.extensions.getDrawable
import app.ui.form.BackKeyListener
import app.ui.form.validate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.chat.LoginDialogNavigator
import app.chat.PasswordDialogNavigator
import lanviria.app.LanviriaApp
import lanviria.auth.data.remote.BasicCredential
import validation.Validations
import app.view.util.setOnDoneActionListener

class SignInDialog : DialogFragment() {

    /**
     * These lateinit fields are set only in onViewCreated; reading them earlier throws.
     */
    @Inject
    lateinit var sessionManager: AuthRepository

    @Inject
    lateinit var constraintProvider: Validations

    @Inject
    lateinit var analyticsTracker: CrashReporter

    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Throws IllegalArgumentException if the argument is missing or not a String, so build the
     * dialog through newInstance.
     */
    private val email: String by lazy {
        arguments?.get("arg_email") as? String ?: throw IllegalArgumentException("arg_email")
    }

    private val binding by viewBinding(DialogSigninBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        // Taps outside the dialog do not dismiss it; only back or a result does.
        dialog.setCanceledOnTouchOutside(false)
        // On back, the host must implement LoginDialogNavigator, or this cast throws
        // ClassCastException; it gets the edited email text.
        dialog.setOnKeyListener(BackKeyListener({
            val activity = activity as LoginDialogNavigator
            activity.showEmailInput(binding.editEmail.text.toString())
            dismiss()
        }, dialog, context))
        // requestFeature must run before content is set, which onCreateDialog precedes.
        requireNotNull(dialog.window).apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes.windowAnimations = R.style.LoginDialogAnimation
            setBackgroundDrawable(getDrawable(context, R.drawable.inset_round_dialog))
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_signin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before any listener below can reach the injected fields.
        LanviriaApp.component().inject(this)
        super.onViewCreated(view, savedInstanceState)

        binding.editEmail.setText(email)
        binding.editPassword.requestFocus()
        binding.btnForgot.setOnClickListener {
            // The host must implement PasswordDialogNavigator; it receives the argument email, not
            // the edited one.
            val navigator = requireActivity() as PasswordDialogNavigator
            navigator.showForgotPassword(email)
            dismiss()
        }

        // The button and the keyboard done action both submit only while the button is enabled.
        binding.btnSubmit.setOnClickListener {
            if (binding.btnSubmit.isEnabled) {
                submitSignIn()
            }
        }

        binding.editPassword.setOnDoneActionListener {
            if (binding.btnSubmit.isEnabled) {
                submitSignIn()
            }
        }
    }

    override fun onDestroyView() {
        // Disposes any pending sign-in so its callbacks do not touch a destroyed view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Only the two fields and the progress bar change; the submit button is left as it is.
     */
    private fun setFormEnabled(isEnabled: Boolean) {
        binding.editEmail.apply { this.isEnabled = isEnabled }
        binding.editPassword.apply { this.isEnabled = isEnabled }
        binding.progress.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    private fun submitSignIn() {
        // Uses the edited email text, which may differ from the argument.
        val email = binding.editEmail.text.toString()
        val password = binding.editPassword.text.toString()

        // A blank password shakes the field and sends nothing; the email is checked only after
        // this.
        if (password.isBlank()) {
            ViewAnimations.shake(binding.editPassword).start()
            return
        }
        // Returns without a request when validate rejects the email field.
        if (!validate(Validations.FieldKind.EMAIL, binding.inputEmail, constraintProvider)) {
            return
        }

        // Only the hash, not the typed password, goes into the credential.
        val hash = DigestUtils.sha256(password)
        val credential = BasicCredential(email, hash)

        // Work runs on the io scheduler and results come back on the main thread, where the view
        // is touched.
        sessionManager
            .signInWithBasic(credential)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Locks the form and clears old errors before the request starts.
                setFormEnabled(false)
                binding.inputEmail.error = null
                binding.inputPassword.error = null
            }
            .subscribeBy(
                onError = {
                    setFormEnabled(true)
                    binding.inputPassword.error = it.localizedMessage
                },
                onSuccess = { activity?.finish() })
            .addTo(compositeDisposable)
    }

    companion object {
        /**
         * Stores the email under "arg_email", the key the lazy email property reads.
         */
        fun newInstance(email: String) = SignInDialog().apply {
            arguments = Bundle().apply { putString("arg_email", email) }
        }
    }
}
