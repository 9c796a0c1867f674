/*
 * Shows a login dialog that offers email, Google and Facebook sign-in and turns each provider's
 * result into a session through the injected repository. On creation it injects its dependencies
 * and starts the one-tap Google flow in a coroutine, showing a toast for each kind of failure. The
 * Google button launches the sign-in activity and subscribes to the use case's result subject.
 * onActivityResult later pushes either a credential or an exception into that subject, and the
 * subscription made at click time takes the first value. Rx subscriptions share one
 * CompositeDisposable that is cleared in onDestroy, and cancelling the dialog or pressing back
 * finishes the host activity.
 */
package login

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import lanviria.app.LanviriaApp
import lanviria.auth.data.remote.GoogleCredential
import lanviria.auth.usecase.LoginCancellationException
import lanviria.databinding.DialogLoginBinding
import lanviria.session.AccountNotFoundException
import lanviria.session.WrongPasswordException
import lanviria.util.ErrorMessageFactory
import app.auth.AuthRepository
import app.auth.Session
import app.auth2.FacebookLoginConfig
import app.auth2.FacebookLoginSource
import app.auth2.GoogleLoginUsecase
import app.auth2.GoogleOneTapLoginUsecase
import app.auth2.GoogleOneTapRunCoroutine
import app.ui.form.BackKeyListener
import app.chat.LoginDialogNavigator
import com.mypopsy.android.R
import analytics.CrashReporter
import app.extensions.setStartDrawables
import app.extensions.showToast
import app.extensions.viewBinding
import lanviria.extensions.getDrawable
import lanviria.retrofit.isNetworkException

class LoginDialogFragment : DialogFragment() {

    @Inject lateinit var googleLoginUsecase: GoogleLoginUsecase

    @Inject lateinit var googleOneTapLoginUsecase: GoogleOneTapLoginUsecase

    @Inject lateinit var loginConfig: FacebookLoginConfig

    @Inject lateinit var sessionManager: AuthRepository

    @Inject lateinit var errorReporter: CrashReporter

    private val binding by viewBinding(DialogLoginBinding::bind)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Cancelling closes the host activity as well, not only this dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    /**
     * INVISIBLE rather than GONE keeps the login container's space, so the dialog does not shrink
     * while the spinner shows.
     */
    private fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        binding.containerLogin.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Shared error handler for the Google and Facebook chains. A LoginCancellationException,
     * pushed when the user backs out of a provider, only resets the UI. Any other error also shows
     * a toast and is reported under the ErrorReporter tag.
     */
    private fun onError(e: Throwable) {
        binding.btnGoogle.isEnabled = true
        if (isAdded) {
            showLoading(false)
            if (e !is LoginCancellationException) {
                showToast(this, ErrorMessageFactory.get(e, getString(R.string.error_login_unknown)))
                errorReporter.reportException(ErrorReporter, e)
            }
        }
    }

    /**
     * Maps a use case result to a session: a present credential signs in with Google, otherwise
     * the carried exception becomes an error Single. If both fields are null, checkNotNull throws
     * inside flatMap, and Rx delivers that to onError.
     */
    private fun unwrapLoginUsecaseResult(result: GoogleLoginUsecase.GoogleLoginUsecaseResult): Single<Session> {
        binding.btnGoogle.isEnabled = true
        val credential = result.credential
        return if (credential != null) {
            sessionManager.signInWithGoogle(credential)
        } else {
            Single.error<Session>(
                checkNotNull(
                    result.exception
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanviriaApp.component().inject(this)
        // Runs in lifecycleScope, so the one-tap flow is cancelled with the fragment. The isAdded
        // check keeps toasts from firing after detach. AccountNotFoundException and
        // WrongPasswordException show the same message.
        lifecycleScope.launch {
            try {
                GoogleOneTapRunCoroutine(googleOneTapLoginUsecase, this@LoginDialogFragment).run()
            } catch (t: Throwable) {
                // LifeCycle Check
                if (isAdded) when (t) {
                    // Specific Excptions
                    is AccountNotFoundException -> showToast(this@LoginDialogFragment, getString(R.string.error_account_not_found))
                    is WrongPasswordException -> showToast(this@LoginDialogFragment, getString(R.string.error_account_not_found))
                    else -> when {
                        // Network failures only get a toast, and only unrecognised errors are sent
                        // to the crash reporter.
                        t.isNetworkException() -> showToast(this@LoginDialogFragment, getString(R.string.error_no_internet))
                        else -> {
                            errorReporter.reportException(ErrorReporter, t)
                            showToast(this@LoginDialogFragment, getString(R.string.error_login_unknown))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only RC_SIGN_IN results feed the Google use case. Every other request code goes to the
     * Facebook callback manager and then to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = if (requestCode == RC_SIGN_IN) {
        val usecase = googleLoginUsecase

        if (resultCode == Activity.RESULT_OK) {
            val signInResult = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException on a failed sign-in, and that exception is
                // forwarded to the subscriber instead of being rethrown.
                val signInAccount = signInResult.getResult(ApiException::class.java)
                val credential = GoogleCredential(checkNotNull(signInAccount.idToken))
                usecase.resultSubject.onNext(
                    GoogleLoginUsecase.GoogleLoginUsecaseResult(credential = credential)
                )
            } catch (apiException: ApiException) {
                usecase.resultSubject.onNext(
                    GoogleLoginUsecase.GoogleLoginUsecaseResult(exception = apiException)
                )
            }
            Unit
        } else {
            // A non-OK result code is treated as a user cancellation, which onError handles
            // silently.
            usecase.resultSubject.onNext(
                GoogleLoginUsecase.GoogleLoginUsecaseResult(exception = LoginCancellationException())
            )
        }
    } else {
        loginConfig.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            // Makes the dialog span the screen width and fit its content's height.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.attributes?.windowAnimations = R.style.LoginDialogAnimation
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        dialog.apply {
            // Don't close on touch outside
            setCanceledOnTouchOutside(false)
            // The back key finishes the activity instead of only dismissing the dialog, matching
            // onCancel.
            setOnKeyListener(BackKeyListener({ activity?.finish() }, this@apply, context))
            // Customize background
            val win = requireNotNull(window)
            // requestFeature must run before the dialog's content is set, which is why it is
            // called here in onCreateDialog.
            win.requestFeature(Window.FEATURE_NO_TITLE)
            win.attributes.windowAnimations = R.style.LoginDialogAnimation
            win.setBackgroundDrawable(getDrawable(context, R.drawable.inset_round_dialog))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_login, container, false)
    }

    override fun onDestroy() {
        // clear disposes pending login chains, so their callbacks never reach a destroyed
        // fragment.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val iconLogin = getDrawable(context, R.drawable.ic_google)
        binding.btnGoogle.setStartDrawables(iconLogin)

        // Handle email sign-in
        binding.btnEmail.setOnClickListener {
            (activity as LoginDialogNavigator).showEmailInput("")
            dismiss()
        }

        // Handle Google sign-in
        binding.btnGoogle.setOnClickListener {
            // Disabling the button prevents a second sign-in while one is pending. It is
            // re-enabled in unwrapLoginUsecaseResult or onError.
            it.isEnabled = false
            showLoading(true)
            val usecase = googleLoginUsecase
            val intent = GoogleSignIn.getClient(
                requireContext(), usecase.signInOptions
            ).signInIntent
            startActivityForResult(
                intent,
                RC_SIGN_IN
            )
            // firstOrError takes one result per click and then unsubscribes. DROP discards values
            // emitted faster than they are requested. Only errors have a handler here.
            val disposable = usecase.resultSubject
                .toFlowable(BackpressureStrategy.DROP)
                .firstOrError()
                .flatMap(::unwrapLoginUsecaseResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ::onError)
            compositeDisposable.add(disposable)
        }

        // Handle Facebook sign-in
        binding.btnFacebook.setOnClickListener {
            showLoading(true)
            // FacebookLoginSource emits the Facebook result, which sessionManager.login turns into
            // a session. Errors go through the same onError as the Google flow.
            val disposable = Single.create(
                FacebookLoginSource<Unit>(config = loginConfig, fragment = this)
            )
                .flatMap(sessionManager::login)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ::onError)
            compositeDisposable.add(disposable)
        }
    }

    companion object {
        /**
         * Request code that tells the Google result apart from the others in onActivityResult.
         */
        private const val RC_SIGN_IN = 1339
        /**
         * Tag passed with every reportException call in this fragment.
         */
        private const val ErrorReporter = "ErrorReporter"

        fun newInstance() = LoginDialogFragment()
    }
}
