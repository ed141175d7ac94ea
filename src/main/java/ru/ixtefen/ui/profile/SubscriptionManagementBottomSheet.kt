/*
 * Bottom sheet that lets the user delete their subscription or close the sheet. The binding is
 * inflated lazily, and its root is returned from onCreateView. onViewCreated then sets up the
 * container background and wires both buttons. Delete only runs the host-assigned callback, so the
 * sheet does not close itself on delete.
 */
package ru.ixtefen.ui.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ixtefen.databinding.DialogSubscriptionManagementBinding
import ru.ixtefen.utils.fragmentViewBinding

class SubscriptionManagementBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "PropertyDocumentsBottomDialog"

        @JvmStatic
        fun newInstance(): SubscriptionManagementBottomSheet {
            return SubscriptionManagementBottomSheet()
        }
    }

    private val _binding by fragmentViewBinding {
        DialogSubscriptionManagementBinding.inflate(layoutInflater)
    }

    /**
     * The host assigns this after creating the sheet. The default does nothing, so if it is never
     * set, the delete button has no effect.
     */
    var onDeleteButtonClick: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogState()
        initListeners()
    }

    private fun initListeners() {
        _binding.buttonDecline.setOnClickListener {
            dismiss()
        }
        _binding.deleteSubscriptionButton.setOnClickListener { onDeleteButtonClick() }
    }

    private fun initDialogState() {
        // Only a BottomSheetDialog gets the show listener; any other dialog type, or no dialog,
        // leaves the container background unchanged.
        dialog?.let { dialog ->
            if (dialog is BottomSheetDialog) {
                // Waits until the sheet is shown, when the view has been placed inside its
                // container.
                dialog.setOnShowListener {
                    // Clears the sheet container's background so the layout's own shape is visible
                    (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
                }
            }
        }
    }
}
