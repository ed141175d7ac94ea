/*
 * Full-screen dialog that shows the privacy policy text with tappable links and reports the user's
 * choice through the Fragment Result API. Callers create it with newInstance, which stores a
 * result key in the arguments. Each button posts a bundle under that key holding BaseFragment's OK
 * or CANCEL action.
 */
package ru.ixtefen.ui.core

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentPrivacyDialogBinding

class PrivacyFullScreenDialogFragment : DialogFragment() {

    private val binding by viewBinding(FragmentPrivacyDialogBinding::bind)

    /**
     * Read lazily on the first button tap, so a missing key throws IllegalArgumentException at
     * that moment and not when the dialog is created.
     */
    private val resultKey by lazy {
        arguments?.getString(ARGS_RESULT_KEY)
            ?: throw IllegalArgumentException("Must provide the result key!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_privacy_dialog, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }

    private fun initListeners() {
        // Without LinkMovementMethod, links in the policy text would be displayed but would not
        // respond to taps.
        binding.appConfidentialPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonAccept.setOnClickListener { onAcceptButtonClicked() }
        binding.buttonDecline.setOnClickListener { onDeclineButtonClicked() }
    }

    private fun onDeclineButtonClicked() {
        setFragmentResult(
            resultKey,
            bundleOf(BaseFragment.RESULT_DIALOG_ACTION_KEY to BaseFragment.RESULT_DIALOG_ACTION_CANCEL)
        )
    }

    private fun onAcceptButtonClicked() {
        setFragmentResult(
            resultKey,
            bundleOf(BaseFragment.RESULT_DIALOG_ACTION_KEY to BaseFragment.RESULT_DIALOG_ACTION_OK)
        )
    }

    /**
     * DialogFragment uses this style when it builds its Dialog, which is what makes the dialog
     * full screen.
     */
    override fun getTheme(): Int = R.style.DialogTheme

    companion object {

        private const val ARGS_RESULT_KEY = "ARGS_RESULT_KEY"

        fun newInstance(resultKey: String): DialogFragment =
            PrivacyFullScreenDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_RESULT_KEY to resultKey
                )
            }
    }
}
