/*
 * Shows a Material alert dialog whose message, title and buttons are read from the arguments
 * bundle written by newInstance. It reports the button pressed as a fragment result under the
 * caller's result key. Each argument is read lazily on first use, so the bundle must be set before
 * onCreateDialog runs, as newInstance does. onCreateDialog picks one button layout from the flags
 * and wires each button to one of two result methods. onStart then makes links in the HTML message
 * clickable, and the result bundle carries a single action code from BaseFragment.
 */
package ru.ixtefen.ui.core

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.ixtefen.R

class AppDialogFragment : DialogFragment() {

    companion object {
        private const val ARGS_RESULT_KEY = "ARGS_RESULT_KEY"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_SHOW_RETRY = "ARGS_SHOW_RETRY"
        private const val ARGS_SHOW_CANCEL = "ARGS_SHOW_CANCEL"
        private const val ARGS_YES_NO = "ARGS_YES_NO"
        private const val ARGS_ACCEPT_DECLINE = "ARGS_ACCEPT_DECLINE"
        private const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        private const val ARGS_NEUTRAL_BUTTON_TEXT = "ARGS_NEUTRAL_BUTTON_TEXT"

        /**
         * Optional strings are stored only when non-null, so their getters later return null and
         * the dialog falls back to its default button labels; the four boolean flags are always
         * stored.
         */
        fun newInstance(
            resultKey: String,
            message: String,
            title: String? = null,
            canRetry: Boolean = false,
            canCancel: Boolean = false,
            isYesNo: Boolean = false,
            isAcceptDecline: Boolean = false,
            positiveButtonText: String? = null,
            neutralButtonText: String? = null,
        ): DialogFragment {
            return AppDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        title?.let { putString(ARGS_TITLE, it) }
                        putString(ARGS_RESULT_KEY, resultKey)
                        putString(ARGS_MESSAGE, message)
                        putBoolean(ARGS_SHOW_RETRY, canRetry)
                        putBoolean(ARGS_SHOW_CANCEL, canCancel)
                        putBoolean(ARGS_YES_NO, isYesNo)
                        putBoolean(ARGS_ACCEPT_DECLINE, isAcceptDecline)
                        positiveButtonText?.let { putString(ARGS_POSITIVE_BUTTON_TEXT, it) }
                        neutralButtonText?.let { putString(ARGS_NEUTRAL_BUTTON_TEXT, it) }
                    }
                }
        }
    }

    /**
     * Read only inside the click handlers, so a missing key fails with this message when a button
     * is pressed, not when the dialog is shown.
     */
    private val resultKey: String by lazy {
        requireNotNull(arguments?.getString(ARGS_RESULT_KEY)) {
            "Must provide the result key!"
        }
    }

    private val message: String by lazy {
        arguments?.getString(ARGS_MESSAGE).orEmpty()
    }

    private val title: String? by lazy {
        arguments?.getString(ARGS_TITLE)
    }

    private val showRetry: Boolean by lazy {
        arguments?.getBoolean(ARGS_SHOW_RETRY) ?: false
    }

    private val showCancel: Boolean by lazy {
        arguments?.getBoolean(ARGS_SHOW_CANCEL) ?: false
    }

    private val isYesNo: Boolean by lazy {
        arguments?.getBoolean(ARGS_YES_NO) ?: false
    }

    private val isAcceptDecline: Boolean by lazy {
        arguments?.getBoolean(ARGS_ACCEPT_DECLINE) ?: false
    }

    private val positiveButtonText: String? by lazy {
        arguments?.getString(ARGS_POSITIVE_BUTTON_TEXT)
    }

    private val neutralButtonText: String? by lazy {
        arguments?.getString(ARGS_NEUTRAL_BUTTON_TEXT)
    }

    private var dialogView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        dialogView = onCreateView(LayoutInflater.from(requireContext()), null, savedInstanceState)
        dialogView?.let { onViewCreated(it, savedInstanceState) }
        builder.setView(dialogView)
        // The message is parsed as HTML in legacy mode, so plain text containing angle brackets or
        // ampersands is interpreted as markup rather than shown literally.
        builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
        title?.let { builder.setTitle(it) }

        // The branches are exclusive in this order: with isYesNo and isAcceptDecline both true,
        // only the Yes/No buttons appear, and the negative choice always goes on the neutral
        // button and reports cancel.
        if (isYesNo) {
            val neutralButtonText = neutralButtonText ?: getString(R.string.NO)
            builder.setNeutralButton(neutralButtonText) { _, _ ->
                onCancelButtonClicked()
            }

            val positiveButtonText = positiveButtonText ?: getString(R.string.YES)
            builder.setPositiveButton(positiveButtonText) { _, _ ->
                onActionButtonClicked(retry = false)
            }
        } else if (isAcceptDecline) {
            val neutralButtonText = neutralButtonText ?: getString(R.string.DECLINE)
            builder.setNeutralButton(neutralButtonText) { _, _ ->
                onCancelButtonClicked()
            }

            val positiveButtonText = positiveButtonText ?: getString(R.string.ACCEPT)
            builder.setPositiveButton(positiveButtonText) { _, _ ->
                onActionButtonClicked(retry = false)
            }
        } else if (showCancel) {
            val neutralButtonText = neutralButtonText ?: getString(R.string.CANCEL)
            builder.setNeutralButton(neutralButtonText) { _, _ ->
                onCancelButtonClicked()
            }
        }

        // Reached only for the OK or retry layout; for example, showRetry true with no custom text
        // gives a Retry button that reports retry, while showRetry is ignored in the yes/no and
        // accept/decline layouts.
        if (!isYesNo && !isAcceptDecline) {
            val defaultPositiveButtonText = getString(if (showRetry) R.string.RETRY else R.string.OK)
            val positiveButtonText = positiveButtonText ?: defaultPositiveButtonText
            builder.setPositiveButton(positiveButtonText) { _, _ ->
                onActionButtonClicked(retry = showRetry)
            }
        }

        return builder.create()
    }

    override fun onStart() {
        // The dialog is shown by super.onStart, so the message lookup comes after it; the safe
        // cast skips the link setup when no message TextView is found.
        super.onStart()
        (dialog?.findViewById<View>(android.R.id.message) as? TextView)?.movementMethod =
            LinkMovementMethod.getInstance()
    }

    // Result codes: 0 = ok, 1 = cancel, 2 = retry
    private fun onActionButtonClicked(retry: Boolean) {
        setFragmentResult(
            resultKey,
            bundleOf(
                BaseFragment.RESULT_DIALOG_ACTION_KEY to
                        if (retry) BaseFragment.RESULT_DIALOG_ACTION_RETRY else BaseFragment.RESULT_DIALOG_ACTION_OK,
            )
        )
    }

    private fun onCancelButtonClicked() {
        setFragmentResult(
            resultKey,
            bundleOf(BaseFragment.RESULT_DIALOG_ACTION_KEY to BaseFragment.RESULT_DIALOG_ACTION_CANCEL)
        )
    }

    /**
     * Returns the view built in onCreateDialog, which stays null when onCreateView produced none.
     */
    override fun getView(): View? {
        return dialogView
    }
}
