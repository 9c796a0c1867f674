/*
 * Shows a sign-up form as a dialog with the email already filled in, checks the fields locally,
 * then sends the sign-up request in the background. The host activity is reached through the
 * LoginDialogNavigator cast to change screens. A tap on the submit button or the done key on the
 * last field calls submitForm, which shows every field error at once. A request is sent only when
 * no field has an error. The request's subscription lives in a CompositeDisposable that is cleared
 * when the fragment is destroyed.
 */
package app.signup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import app.anim.ViewAnimations
import app.auth.AuthRepository
import app.chat.LoginDialogNavigator
import androidx.fragment.app.DialogFragment
import app.extensions.showToast
import app.extensions.viewBinding
import app.ui.form.BackKeyListener
import app.ui.form.validate
import lanviria.util.DigestUtils
import lanviria.util.ErrorMessageFactory
import app.view.util.setOnDoneActionListener
import com.mypopsy.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import lanviria.app.LanviriaApp
import lanviria.databinding.DialogSignupBinding
import lanviria.extensions.getDrawable
import retrofit2.HttpException
import validation.Validations

class SignupDialog: DialogFragment() {

    @Inject
    lateinit var mConstraintProvider: Validations
    /**
     * Fails with IllegalArgumentException naming the key if the arguments lack a String under
     * ARG_EMAIL, so create the dialog through newInstance.
     */
    private val emailArg by lazy { arguments?.get(ARG_EMAIL) as? String ?: throw IllegalArgumentException(ARG_EMAIL) }
    private val binding by viewBinding(SignupBindingFactory)
    @Inject
    lateinit var sessionManager: AuthRepository
    private val disposables by lazy(DisposableFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? =
        inflater.inflate(R.layout.dialog_signup, container, false)

    /**
     * Disposing cancels any running sign-up so its callbacks never run on a destroyed fragment;
     * reading the lazy here creates an empty container if no request was made.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)
        .also {
            val ctx = requireContext()
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener(
                BackKeyListener(dialog = it,
                    context = ctx,
                    onBack = { activity?.finish() }))

            // Android requires requestFeature before the dialog's content is set, which is why the
            // window is set up here rather than after the view exists.
            requireNotNull(it.window).run {
                requestFeature(Window.FEATURE_NO_TITLE)
                attributes.windowAnimations = R.style.LoginDialogAnimation
                setBackgroundDrawable(getDrawable(ctx, R.drawable.inset_round_dialog))
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must happen before submitForm can run, because it reads mConstraintProvider
        // and sessionManager.
        LanviriaApp.component().inject(this)
        binding.editEmail.setText(emailArg)
        binding.editUsername.requestFocus()
        // The host activity must implement LoginDialogNavigator, or this cast throws.
        binding.editEmail.setOnClickListener {
            (activity as LoginDialogNavigator).showEmailInput(binding.editEmail.text.toString())
            dismiss()
            dismiss()
        }
        // The button is disabled while a request runs, so this check keeps taps from sending a
        // second request.
        binding.btnSubmit.setOnClickListener { if (it.isEnabled) submitForm() }
        binding.editConfirmationPassword.setOnDoneActionListener { submitForm() }
    }

    private fun clearErrors() {
        binding.inputEmail.error = null
        binding.inputPassword.error = null
        binding.inputUsername.error = null
        binding.inputConfirmationPassword.error = null
    }

    private fun setInputsEnabled(enabled: Boolean) {
        binding.inputEmail.isEnabled = enabled
        binding.inputUsername.isEnabled = enabled
        binding.inputPassword.isEnabled = enabled
        binding.inputConfirmationPassword.isEnabled = enabled
        binding.btnSubmit.isEnabled = enabled
        // The progress indicator is shown exactly while the inputs are locked.
        binding.progress.isVisible = enabled.not()
    }

    /**
     * Every check runs even after one fails, so the user sees all problems in one pass.
     */
    private fun submitForm() {
        clearErrors()
        val email = binding.editEmail.text.toString()
        val username = binding.editUsername.text.toString()
        val password = binding.editPassword.text.toString()
        val confirmPass = binding.editConfirmationPassword.text.toString()
        // Empty fields match each other, so the mismatch check below never fires for them; this
        // line is what blocks them.
        var hasError = password.isEmpty() || confirmPass.isEmpty()

        if (password.isEmpty()) {
            ViewAnimations.shake(binding.inputPassword).start()
        }

        if (confirmPass.isEmpty()) {
            ViewAnimations.shake(binding.inputConfirmationPassword).start()
        }

        // For example, "abc" and "abd" shake both password fields and set the same error on each.
        if (password != confirmPass) {
            ViewAnimations.shake(binding.inputPassword).start()
            ViewAnimations.shake(binding.inputConfirmationPassword).start()
            binding.inputPassword.error = getString(R.string.error_match_password)
            binding.inputConfirmationPassword.error = getString(R.string.error_match_password)
            hasError = true
        }

        // Kotlin's infix or evaluates both sides, so validate still runs and marks its field when
        // hasError is already true.
        hasError = hasError
            .or(validate(Validations.FieldKind.USERNAME,
                binding.inputUsername,
                mConstraintProvider).not())
        hasError = hasError
            .or(validate(Validations.FieldKind.EMAIL,
                binding.inputEmail,
                mConstraintProvider).not())

        if (!hasError) {
            // The password is only ever sent as its SHA-256 digest
            disposables.add(sessionManager.signup(username,
                email,
                DigestUtils.sha256(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    clearErrors()
                    setInputsEnabled(false)
                }
                .doAfterTerminate { setInputsEnabled(true) }
                .subscribe({ (activity as LoginDialogNavigator).showSignupConfirmation()
                    dismiss() },
                    { error ->
                        if (error is HttpException && error.code() == 403) {
                            ViewAnimations.shake(binding.inputEmail).start()
                            binding.inputEmail.error = getString(R.string.error_login_already_exists)
                        } else showToast(this, ErrorMessageFactory.get(error,
                            getString(R.string.error_login_unknown)))
                    }))
        }
    }

    /**
     * Kept as a single object so the viewBinding delegate can bind the inflated layout.
     */
    private object SignupBindingFactory: (View) -> DialogSignupBinding {
        override fun invoke(view: View) = DialogSignupBinding.bind(view)
    }

    private object DisposableFactory: () -> CompositeDisposable {
        override fun invoke() = CompositeDisposable()
    }

    companion object {
        private const val ARG_EMAIL = "arg_email"

        /**
         * The email is the only argument.
         */
        fun newInstance(email: String) = SignupDialog().apply {
            arguments = Bundle().apply { putString(ARG_EMAIL, email) }
        }
    }
}
