/*
 * Shows a confirmation dialog that ends the e-mail step, with one button to leave and one to open
 * the device's e-mail app. Its only argument is a boolean, stored by the companion's invoke, that
 * decides whether leaving also finishes the host activity. That flag is read lazily, so it is
 * first needed when a handler runs. onCreateDialog sets up the window and routes the back key, and
 * onViewCreated wires both buttons through the view binding.
 */
package app.email

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.extensions.viewBinding
import app.ui.form.BackKeyListener
import com.mypopsy.android.R
import lanviria.databinding.DialogEmailConfirmationBinding

class EmailConfirmationDialog : DialogFragment() {

    private val binding: DialogEmailConfirmationBinding by viewBinding(DialogEmailConfirmationBinding::bind)

    private val closeActivityArg: Boolean by lazy {
        // Throws IllegalArgumentException with the message "closeActivity" when the key is absent
        // or not a Boolean, for example when the dialog is built with the plain constructor
        // instead of invoke.
        requireNotNull(arguments?.get("closeActivity") as? Boolean) { "closeActivity" }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        val onBack: () -> Unit = {
            if(closeActivityArg) {
                dismiss()
                activity?.finish()
            }
            else {
                dismiss()
            }
        }
        with(dialog) {
            // An outside tap cannot close the dialog, so it ends only through back or the buttons.
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener(onBack, this, context))
        }
        with(requireNotNull(dialog.window)) {
            // requestFeature has to run before the window gets content, which the fragment adds
            // later from the view inflated in onCreateView.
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
    ) = inflater.inflate(R.layout.dialog_email_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnSubmit.setOnClickListener {
                // Unlike the back path, this finishes the activity without calling dismiss first.
                if(closeActivityArg) activity?.finish()
                else dismiss()
            }
            val emailAppIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                // NEW_TASK opens the mail app in its own task rather than on this app's back
                // stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            with(btnOpenEmail) {
                // Visible again on every view creation; it hides only after a launch throws
                // because no activity handles CATEGORY_APP_EMAIL.
                isVisible = true
                setOnClickListener {
                    try {
                        startActivity(emailAppIntent)
                    } catch (e: ActivityNotFoundException) {
                        isVisible = false
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Lets callers write EmailConfirmationDialog(true); keeping the flag in arguments lets it
         * survive fragment recreation.
         */
        @JvmStatic
        operator fun invoke(closeActivity: Boolean): EmailConfirmationDialog =
            EmailConfirmationDialog().apply {
                arguments = bundleOf(
                    "closeActivity" to closeActivity
                )
            }

    }

}
