/*
 * Wraps a Material text field in a FrameLayout: the init block inflates the field's layout into
 * this view, finds its TextInputLayout and edit box, and applies styled attributes to them and to
 * the frame itself. The public methods then forward IME actions, text listeners, enabling and
 * focus to the edit box, and text reads its current content.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.ixtefen.R
import ru.ixtefen.utils.showKeyboard

/**
 * A rounded text field (widget_rounded_textinput) set up from the RoundedTextInput attributes:
 * hint, input type, IME options, end icon mode, corner radius, elevation and paddings.
 */
class RoundedTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.roundedTextInputStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inputLayout: TextInputLayout
    private val editBox: TextInputEditText

    /**
     * Null editor content reads as an empty string.
     */
    val text: String
        get() = editBox.text?.toString().orEmpty()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_rounded_textinput, this)
        inputLayout = findViewById(R.id.inputLayout)
        editBox = findViewById(R.id.editBox)
        // Values come from the tag, then the theme's roundedTextInputStyle, then the fallback
        // style resource; the typed array is recycled once apply returns.
        context.obtainStyledAttributes(attrs, R.styleable.RoundedTextInput, defStyleAttr, R.style.Widget_IxteFen_RoundedTextInput).apply {
            // Without the attribute the field takes plain text and shows a Done action.
            editBox.inputType = getInt(R.styleable.RoundedTextInput_android_inputType, InputType.TYPE_CLASS_TEXT)
            editBox.imeOptions = getInt(R.styleable.RoundedTextInput_android_imeOptions, EditorInfo.IME_ACTION_DONE)
            inputLayout.hint = getString(R.styleable.RoundedTextInput_hint)
            inputLayout.endIconMode = getInt(R.styleable.RoundedTextInput_inputEndIconMode, TextInputLayout.END_ICON_NONE)
            val radius = getDimension(R.styleable.RoundedTextInput_cornerRadius, 0f)
            // One radius is used for all four corners.
            inputLayout.setBoxCornerRadii(radius, radius, radius, radius)
            // Elevation and padding land on the outer frame, not on the inner field.
            elevation = getDimension(R.styleable.RoundedTextInput_elevation, 0f)
            val horizontal = getDimensionPixelSize(R.styleable.RoundedTextInput_paddingHorizontal, 0)
            val vertical = getDimensionPixelSize(R.styleable.RoundedTextInput_paddingVertical, 0)
            setPadding(horizontal, vertical, horizontal, vertical)
        }.recycle()
    }

    /** Sets the IME action of the keyboard and reports the actions; true means handled. */
    fun setOnEditorActionListener(imeAction: Int, listener: (actionId: Int) -> Boolean) {
        // Overrides any IME action read from the attributes.
        editBox.imeOptions = imeAction
        editBox.setOnEditorActionListener { _, actionId, _ -> listener(actionId) }
    }

    /**
     * Each call adds another watcher rather than replacing the last one; the listener gets the
     * whole text after every change.
     */
    fun setOnTextChangedListener(listener: (String) -> Unit) {
        editBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener(s?.toString().orEmpty())
            }
        })
    }

    /**
     * Both the layout and the edit box are switched, so hint and box styling follow the enabled
     * state too.
     */
    fun setEditingEnabled(enabled: Boolean) {
        inputLayout.isEnabled = enabled
        editBox.isEnabled = enabled
    }

    fun setFocus(showKeyboard: Boolean = true) {
        // With false, focus is only requested.
        if (showKeyboard) editBox.showKeyboard() else editBox.requestFocus()
    }
}
