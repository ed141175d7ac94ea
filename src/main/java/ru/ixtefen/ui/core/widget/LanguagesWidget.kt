/*
 * Shows a two-chip language picker, one chip for the user's language and one for Latin, covered by
 * a shimmer while loading. Clicks only report an index through onLanguageSelected, while the
 * chips' checked states and outlines change in onLanguageChanged, reached through setLanguage or a
 * repeat click. Both paths compare against currentLanguageIndex, which starts at -1 so the first
 * setLanguage always applies. Index 0 is the user's language, 1 is Latin and 2 marks both.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetLanguageBinding
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.utils.dpToPx
import ru.ixtefen.utils.showOrHideWithFade
import ru.ixtefen.utils.toVisibility

open class LanguagesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetLanguageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Setting true checks the Latin chip directly without touching currentLanguageIndex; setting
     * false leaves both chips as they are.
     */
    var isLatinDisabled : Boolean = false
        set(value){
            if(value) binding.latin.isChecked = value
            field = value
        }

    var onLanguageSelected: ((Int) -> Unit)? = null

    private var currentLanguageIndex = -1

    /**
     * The chips are passed INVISIBLE as their hidden state, so they keep their space and nothing
     * shifts when the shimmer fades out.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.showOrHideWithFade(value, 200L, 0L)
            binding.userLanguage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.latin.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    init {
        binding.userLanguage.setOnClickListener { onLanguageClicked(0) }
        binding.latin.setOnClickListener { onLanguageClicked(1) }
        background = ColorDrawable(context.getThemeColor(R.attr.fragmentBackground))
    }

    fun setLanguage(languageIndex: Int) {
        Log.d("mylogs", "Set language controller function invoked")
        // A repeated index returns early because the chip states and strokes already match it.
        if(languageIndex == currentLanguageIndex) return
        onLanguageChanged(languageIndex)
    }

    fun setLanguageTitle(userLanguage: Language){
        binding.userLanguage.text = getLanguageText(userLanguage)
    }

    /**
     * Any language not listed falls back to "English".
     */
    private fun getLanguageText(userLanguage: Language) =
        when(userLanguage){
            Language.RUSSIAN -> "Русский"
            Language.ENGLISH -> "English"
            Language.GERMAN -> "Deutsch"
            Language.FRENCH -> "Français"
            Language.KAZAKH -> "Қазақша"
            Language.PORTUGUESE -> "Português"
            Language.SPANISH -> "Español"
            Language.JAPANESE -> "日本語"
            else -> "English"
        }

    /**
     * With isLatinDisabled, the chips are first set to index 2, so currentLanguageIndex becomes 2
     * and a click on chip 0 or 1 always goes on to onLanguageSelected. Otherwise a click on the
     * current chip re-applies its index to restore the chips' states, and a click on the other
     * chip only notifies, leaving the caller to call setLanguage.
     */
    private fun onLanguageClicked(languageIndex: Int) {
        if(isLatinDisabled) onLanguageChanged(2)
        if(languageIndex == currentLanguageIndex) {
            onLanguageChanged(languageIndex)
            return
        }
        onLanguageSelected?.invoke(languageIndex)
    }

    private fun onLanguageChanged(languageIndex: Int) {
        Log.d("mylogs", "Controller current language changed for index $languageIndex")
        currentLanguageIndex = languageIndex
        binding.run {
            when(languageIndex) {
                0 -> {
                    userLanguage.isChecked = true
                    latin.isChecked = false
                }
                1 -> {
                    userLanguage.isChecked = false
                    latin.isChecked = true
                }
                // Index 2 checks both chips at once
                2 -> {
                    userLanguage.isChecked = true
                    latin.isChecked = true
                }
                else -> {}
            }
            // Checked chips drop their outline and unchecked ones get a 2 dp stroke, so index 2
            // leaves both at 0; an unknown index keeps the checks but still recomputes strokes.
            userLanguage.chipStrokeWidth = if(userLanguage.isChecked) 0f else context.dpToPx(2)
            latin.chipStrokeWidth = if(latin.isChecked) 0f else context.dpToPx(2)
        }
    }
}
