/*
 * Builds a two-button confirmation dialog entirely in code and reports which button was pressed to
 * the hosting activity. newInstance stores the title, message and button labels in the fragment
 * arguments, onCreate reads them back into fields, and onCreateDialog assembles the views from
 * those fields. The listener is taken from the activity in onAttach, so callbacks only reach an
 * activity that implements CustomDialogListener. A click calls the listener method first and then
 * dismisses the dialog.
 */
package ru.ixtefen.ui.unity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import ru.ixtefen.R

import timber.log.Timber

class CustomDialogFragment : DialogFragment() {

    /**
     * Set in onAttach. It stays null when the activity does not implement the interface, and then
     * both buttons only dismiss the dialog.
     */
    private var listener: CustomDialogListener? = null

    /**
     * These four fields are filled from the arguments in onCreate. They stay null when the
     * fragment was created without newInstance, and onCreateDialog then falls back to default
     * texts.
     */
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null

    /**
     * Overrides the Activity overload of the platform DialogFragment. The host is checked for the
     * listener interface here, before onCreate and onCreateDialog run.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = if (activity is CustomDialogListener) {
            Timber.d("Activity implements CustomDialogListener - listener set successfully")
            activity
        } else {
            Timber.e("Activity does NOT implement CustomDialogListener!")
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Texts come from the arguments Bundle rather than constructor values, because the
        // arguments are restored when the fragment is recreated.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            message = it.getString(ARG_MESSAGE)
            positiveText = it.getString(ARG_POSITIVE)
            negativeText = it.getString(ARG_NEGATIVE)
            Timber.d("Dialog arguments: title='%s', message='%s', positive='%s', negative='%s'", 
                title, message, positiveText, negativeText)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("=================== CustomDialogFragment.onCreateDialog ===================")
        Timber.d("onCreateDialog called")
        
        val context = activity as Context
        
        // Создаем кастомный диалог
        val dialog = Dialog(context)
        // Removes the platform title bar so that only the custom titleView is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        // Создаем контейнер с отступами
        val container = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins, padding and the corner radius below are raw pixels, not dp, so they
                // look smaller on denser screens.
                setMargins(32, 32, 32, 32)
            }
        }
        
        // Создаем основной layout диалога
        val dialogLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(64, 48, 64, 32)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            
            // Создаем фон с закругленными углами
            val drawable = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 32f
            }
            background = drawable
        }
        
        // Заголовок
        val titleView = TextView(context).apply {
            // Falls back to "Dialog" when no title argument was given.
            text = title ?: "Dialog"
            textSize = 20f
            setTextColor(Color.BLACK)
            setPadding(0, 0, 0, 16)
            gravity = Gravity.CENTER
        }
        dialogLayout.addView(titleView)
        
        // Сообщение
        val messageView = TextView(context).apply {
            text = message ?: ""
            textSize = 15f
            setTextColor(Color.BLACK)
            setPadding(0, 0, 0, 32)
            gravity = Gravity.CENTER
        }
        dialogLayout.addView(messageView)
        
        // Контейнер для кнопок
        val buttonContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // END gravity groups the buttons on the trailing side. The negative button is added
            // first, so it sits before the positive one.
            gravity = Gravity.END
        }
        
        // Кнопка "Нет" (негативная)
        val negativeButton = Button(context).apply {
            // Button has no getString, so this resolves to the fragment's getString. The NO
            // resource is used when no negative text was passed.
            text = negativeText ?: getString(R.string.NO)
            setTextColor(context.getColor(R.color.primary))
            setBackgroundColor(Color.TRANSPARENT)
            textSize = 14f
            // The listener is called before dismiss. When it is null, the click only closes the
            // dialog.
            setOnClickListener {
                Timber.d("=================== CustomDialogFragment.negativeButton.clicked ===================")
                Timber.d("Negative button clicked")
                Timber.d("Listener: %s", listener?.javaClass?.simpleName)
                listener?.onNegative()
                Timber.d("onNegative() called on listener")
                dismiss()
                Timber.d("Dialog dismissed")
            }
        }
        buttonContainer.addView(negativeButton)
        
        // Кнопка "Да" (позитивная)
        val positiveButton = Button(context).apply {
            text = positiveText ?: getString(R.string.YES)
            setTextColor(Color.RED)
            setBackgroundColor(Color.TRANSPARENT)
            textSize = 14f
            setOnClickListener {
                Timber.d("=================== CustomDialogFragment.positiveButton.clicked ===================")
                Timber.d("Positive button clicked")
                Timber.d("Listener: %s", listener?.javaClass?.simpleName)
                listener?.onPositive()
                Timber.d("onPositive() called on listener")
                dismiss()
                Timber.d("Dialog dismissed")
            }
        }
        buttonContainer.addView(positiveButton)
        
        dialogLayout.addView(buttonContainer)
        container.addView(dialogLayout)
        
        dialog.setContentView(container)
        
        // Настраиваем окно диалога
        dialog.window?.apply {
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            
            // Используем 70% ширины экрана для портретной ориентации
            val desiredWidth = if (screenWidth > screenHeight) {
                (screenWidth * 0.5).toInt() // Для ландшафта - 50%
            } else {
                (screenWidth * 0.7).toInt() // Для портрета - 70%
            }
            
            // Width is 50% of the screen in landscape and 70% in portrait, capped at 400 dp.
            // Example: a 1080x2400 portrait screen gives 756 px, and the cap at density 2.625 is
            // 1050 px, so the width stays 756. A 2400x1080 landscape screen gives 1200 px, which
            // is capped to 1050.
            setLayout(
                minOf(desiredWidth, 400.dpToPx(context)), // Максимум 400dp
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            
            // Hides the window's own background so that only the rounded panel is visible.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        
        Timber.d("Dialog created successfully")
        return dialog
    }
    
    // Расширенная функция для конвертации dp в px
    private fun Int.dpToPx(context: Context): Int {
        // Multiplies by the display density and truncates toward zero with toInt. Example: 400 dp
        // at density 2.625 gives 1050 px.
        return android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Implemented by the host activity, which onAttach checks. Each button click calls exactly one
     * of these methods.
     */
    interface CustomDialogListener {
        fun onPositive()
        fun onNegative()
    }

    companion object {
        /**
         * These keys are shared by newInstance and onCreate. If only one side changes, the fields
         * stay null and the defaults are shown.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        /**
         * JvmStatic lets Java callers call CustomDialogFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            positive: String,
            negative: String
        ): CustomDialogFragment {
            Timber.d("=================== CustomDialogFragment.newInstance ===================")
            Timber.d("newInstance called: title='%s', message='%s', positive='%s', negative='%s'", 
                title, message, positive, negative)
            
            val fragment = CustomDialogFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positive)
                putString(ARG_NEGATIVE, negative)
            }
            // The arguments must be set before the fragment is shown, because onCreate reads the
            // texts from them.
            fragment.arguments = args
            return fragment
        }
    }
}
