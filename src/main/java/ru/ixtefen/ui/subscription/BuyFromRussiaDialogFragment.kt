/*
 * Shows a Material alert dialog with a title, an HTML message and three buttons. Each button sends
 * a fixed action code to the caller through the Fragment Result API, under a result key the caller
 * supplies. newInstance stores the key, title and message as arguments, and lazy properties read
 * them back. onCreateDialog builds the dialog. onStart makes links in the message clickable once
 * the dialog exists.
 */
package ru.ixtefen.ui.subscription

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
import ru.ixtefen.ui.core.BaseFragment

class BuyFromRussiaDialogFragment : DialogFragment() {

    companion object {

        /**
         * An empty title or message is left out of the arguments; the lazy readers then fall back
         * to "", which gives the same result.
         */
        fun newInstance(resultKey: String, title: String = "", message: String = ""): DialogFragment {
            val fragment = BuyFromRussiaDialogFragment()

            val bundle = Bundle()
            bundle.putString(ARGS_RESULT_KEY, resultKey)
            if (title.isNotEmpty()) {
                bundle.putString(ARGS_DIALOG_TITLE, title)
            }
            if (message.isNotEmpty()) {
                bundle.putString(ARGS_DIALOG_MESSAGE, message)
            }

            fragment.arguments = bundle
            return fragment
        }

        private const val ARGS_RESULT_KEY = "ARGS_RESULT_KEY"
        private const val ARGS_DIALOG_TITLE = "ARGS_DIALOG_TITLE"
        private const val ARGS_DIALOG_MESSAGE = "ARGS_DIALOG_MESSAGE"

    }

    private var dialogView: View? = null
    /**
     * Read only on the first button click, so a missing key fails at that point with
     * IllegalArgumentException, not when the dialog opens.
     */
    private val resultKey: String by lazy {
        arguments?.getString(ARGS_RESULT_KEY)
            ?: throw IllegalArgumentException("Must provide the result key!")
    }
    private val dialogTitle: String by lazy {
        arguments?.getString(ARGS_DIALOG_TITLE) ?: ""
    }
    private val dialogMessage: String by lazy {
        arguments?.getString(ARGS_DIALOG_MESSAGE) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        // onCreateView and onViewCreated are called by hand, so any view they return goes inside
        // the alert dialog; getView returns it as well.
        dialogView = onCreateView(LayoutInflater.from(requireContext()), null, savedInstanceState)
        dialogView?.let {
            onViewCreated(it, savedInstanceState)
        }
        builder.setView(dialogView)
        // Result codes: 11 - WhatsApp, 13 - Telegram, 12 - cancel
        builder
            .setMessage(Html.fromHtml(dialogMessage, Html.FROM_HTML_MODE_LEGACY))
            .setTitle(dialogTitle)
            .setPositiveButton(R.string.social_whatsapp) { _, _ ->
                onActionButtonClicked(BaseFragment.RESULT_DIALOG_ACTION_CUSTOM_POSITIVE)
            }
            .setNegativeButton(R.string.social_telegram) { _, _ ->
                onActionButtonClicked(BaseFragment.RESULT_DIALOG_ACTION_CUSTOM_NEGATIVE)
            }
            .setNeutralButton(R.string.CANCEL) { _, _ ->
                onActionButtonClicked(BaseFragment.RESULT_DIALOG_ACTION_CUSTOM_NEUTRAL)
            }
        return builder.create()
    }

    /**
     * super.onStart shows the dialog, so the message TextView can only be looked up after this
     * call.
     */
    override fun onStart() {
        super.onStart()
        // A missing message view is skipped through the safe cast; LinkMovementMethod makes the
        // HTML anchors respond to taps.
        val linkTextView = dialog?.findViewById<View>(android.R.id.message) as? TextView
        linkTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The bundle holds only the action code under RESULT_DIALOG_ACTION_KEY; a listener registered
     * for the same resultKey receives it.
     */
    private fun onActionButtonClicked(result: Int) {
        val bundle = bundleOf(
            BaseFragment.RESULT_DIALOG_ACTION_KEY to result
        )
        setFragmentResult(resultKey, bundle)
    }

    /**
     * Returns the manually created view, because this fragment never goes through the usual view
     * creation.
     */
    override fun getView(): View? {
        return dialogView
    }
}
