/*
 * Collects an e-mail address, checks it with the server and hands the outcome to the host
 * activity. onViewCreated injects dependencies, fills the field from an optional argument and
 * enables Next only for text matching a loose pattern; the keyboard search action and Next both
 * call submitEmail. submitEmail locks the input, runs validateEmail on the io scheduler and
 * delivers on the main thread to helper objects. ResultMapper turns the response into an enum,
 * ValidationResultConsumer routes it, ErrorConsumer shows and reports failures, and
 * EnableInputAction unlocks the input. onPause drops pending requests through the shared
 * CompositeDisposable.
 */
package app.email

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import app.auth.AuthRepository
import app.chat.LoginDialogNavigator
import analytics.CrashReporter
import app.extensions.viewBinding
import app.ui.form.BackKeyListener
import app.view.util.setOnSearchActionListener
import com.mypopsy.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import lanviria.app.LanviriaApp
import lanviria.databinding.DialogEmailInputBinding

class EmailInputDialog : DialogFragment() {

    val emailArg: String? by lazy {
        // Null when there are no arguments; newInstance never sets "arg_email".
        arguments?.get("arg_email") as? String
    }

    @Inject
    lateinit var sessionManager: AuthRepository

    @Inject
    lateinit var errorReporter: CrashReporter

    /**
     * clear() rather than dispose() keeps the container usable, so requests can be added again
     * after onPause.
     */
    private val disposables by lazy { CompositeDisposable() }

    val binding: DialogEmailInputBinding by viewBinding(DialogEmailInputBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        // The host activity must implement LoginDialogNavigator, or the !! throws on back.
        val onBack: () -> Unit = {
            (activity as LoginDialogNavigator?)!!.showLoginOptions()
            dismiss()
        }
        with(dialog) {
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener(onBack, this, context))
        }
        with(requireNotNull(dialog.window)) {
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes.windowAnimations = R.style.LoginDialogAnimation
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.inset_round_dialog))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_email_input, container, false)

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before any handler reads sessionManager or errorReporter; the lateinit
        // fields throw if read earlier.
        LanviriaApp.component().inject(this)
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            editEmail.setText(emailArg)
            // Only allow submitting text that roughly looks like an e-mail address
            editEmail.doAfterTextChanged { text ->
                binding.btnNext.isEnabled = text?.toString()?.matches(Regex(".+?@.+?\\..\\w*")) == true
            }
            // The search key submits only while Next is enabled, so the keyboard follows the same
            // check as the button.
            editEmail.setOnSearchActionListener {
                if(binding.btnNext.isEnabled) submitEmail()
            }
            // Any non-empty prefilled address enables Next without the pattern being applied.
            btnNext.isEnabled = !emailArg.isNullOrEmpty()
            btnNext.setOnClickListener {
                submitEmail()
            }
        }
    }

    /**
     * false locks the field and button and shows the spinner; true reverses it. It is called by
     * submitEmail and, once the request ends, by EnableInputAction.
     */
    fun setInputEnabled(enabled: Boolean) {
        with(binding) {
            editEmail.isEnabled = enabled
            loading.isVisible = !enabled
            btnNext.isEnabled = enabled
        }
    }

    fun submitEmail() {
        setInputEnabled(false)
        val email = binding.editEmail.text.toString()
        // Cancels any earlier request, so only one validation is in flight and an older one cannot
        // route a stale address.
        disposables.clear()
        // doFinally re-enables input after success, error or disposal. The address captured above
        // is passed to the result consumer instead of being read again from the field.
        disposables.add(sessionManager.validateEmail(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(EnableInputAction(this))
            .map(ResultMapper)
            .subscribe(ValidationResultConsumer(this, email), ErrorConsumer(this)))
    }

    companion object {
        /**
         * No arguments, so emailArg is null and the field starts empty.
         */
        fun newInstance() = EmailInputDialog()
    }
}
