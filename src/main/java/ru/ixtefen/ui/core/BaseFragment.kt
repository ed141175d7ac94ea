/*
 * Shows dialogs through AppDialogFragment and routes each dialog's result back to overridable
 * hooks on the fragment. Each subclass gets a result key built from its class's simple name.
 * onCreate registers a listener for that key on parentFragmentManager, and showDialog hands the
 * same key to a dialog shown in that manager, so both sides meet there. Failures become text
 * through the injected failureToTextMapper, which must be set before an error dialog is shown, or
 * accessing the lateinit field throws.
 */
package ru.ixtefen.ui.core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.core.Failure

abstract class BaseFragment(
    @LayoutRes
    contentLayoutId: Int
) : Fragment(contentLayoutId) {
    @Inject
    lateinit var failureToTextMapper: FailureToTextMapper
    /**
     * Two fragments of the same class share this key, as do classes with the same simple name in
     * different packages.
     */
    protected val dialogResultKey = "BaseFragment.DialogResultKey.${javaClass.simpleName}"

    open val sharedElementView: View?
        get() = null
    open val sharedTransitionName: String?
        get() = null


    protected open fun mapFailureToText(failure: Failure): String {
        return failureToTextMapper.map(failure)
    }

    abstract fun onBackPressed()

    protected fun showErrorDialog(
        failure: Failure?,
        canCancel: Boolean = true,
        canRetry: Boolean = false
    ) {
        // A null failure is shown as an ApplicationFailure, which the mapper renders as the
        // general error text.
        showDialog(
            failureToTextMapper.map(failure ?: Failure.ApplicationFailure()),
            resources.getString(R.string.Oops),
            canRetry,
            canCancel,
            false
        )
    }

    protected fun showDialog(
        message: String,
        title: String? = null,
        canRetry: Boolean = false,
        canCancel: Boolean = false,
        isYesNo: Boolean = false
    ) {
        val dialog = AppDialogFragment.newInstance(
            dialogResultKey,
            message,
            title,
            canRetry,
            canCancel,
            isYesNo
        )
        // This turns off dismissal by back press or outside touch whatever canCancel says;
        // canCancel reaches the dialog only through newInstance.
        dialog.isCancelable = false

        // Results come back through parentFragmentManager, so the dialog is shown in that same
        // manager, where the result listener is registered.
        dialog.show(parentFragmentManager, null)
    }


    /**
     * Each hook below does nothing unless overridden; they are called only from the result
     * listener set in onCreate.
     */
    open fun onDialogResultOk() {

    }

    open fun onDialogResultCustomPositive() {

    }

    open fun onDialogResultCustomNeutral() {

    }

    open fun onDialogResultCustomNegative() {

    }

    open fun onDialogResultCancel() {

    }

    open fun onDialogResultRetry() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // started, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            dialogResultKey,
            this,
            { _, bundle ->
                val result = bundle.getInt(
                    RESULT_DIALOG_ACTION_KEY,
                    RESULT_DIALOG_ACTION_OK
                )
                // A missing action key reads as OK, and any code not listed also lands in
                // onDialogResultOk, so 11 calls onDialogResultCustomPositive while 7 calls
                // onDialogResultOk.
                when (result) {
                    RESULT_DIALOG_ACTION_RETRY -> onDialogResultRetry()
                    RESULT_DIALOG_ACTION_CANCEL -> onDialogResultCancel()
                    RESULT_DIALOG_ACTION_CUSTOM_NEGATIVE -> onDialogResultCustomNegative()
                    RESULT_DIALOG_ACTION_CUSTOM_NEUTRAL -> onDialogResultCustomNeutral()
                    RESULT_DIALOG_ACTION_CUSTOM_POSITIVE -> onDialogResultCustomPositive()
                    else -> onDialogResultOk()
                }
            }
        )
    }

    // Runs the block in the view lifecycle scope while the fragment is at least started.
    protected fun Fragment.launchOnStarted(block: suspend () -> Nothing) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is cancelled with the view lifecycle, but pausing follows the receiver
            // fragment's own lifecycle; since the block returns Nothing, it runs until it is
            // cancelled or throws.
            lifecycle.whenStarted { block() }
        }
    }

    /**
     * Codes 0 to 2 are the standard actions and 11 to 13 the custom buttons; the listener reads
     * one of them from the result bundle under RESULT_DIALOG_ACTION_KEY.
     */
    companion object {
        const val RESULT_DIALOG_ACTION_KEY = "BaseFragment.DIALOG.Result"

        const val RESULT_DIALOG_ACTION_OK = 0
        const val RESULT_DIALOG_ACTION_CANCEL = 1
        const val RESULT_DIALOG_ACTION_RETRY = 2

        const val RESULT_DIALOG_ACTION_CUSTOM_POSITIVE = 11
        const val RESULT_DIALOG_ACTION_CUSTOM_NEUTRAL = 12
        const val RESULT_DIALOG_ACTION_CUSTOM_NEGATIVE = 13
    }
}
