/*
 * Epoxy item view that adapts LanguagesWidget to model props. Each setter method forwards its
 * value straight to the widget, while the Latin flag and the two click listeners are only stored.
 * useProps wires them to the widget once all props of a bind are set. The widget reports a
 * selected index, which useProps turns into a call to one of the two listeners.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.widget.LanguagesWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LanguagesModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LanguagesWidget(context, attrs) {

    @set:CallbackProp
    var userLanguageClickListener: View.OnClickListener? = null

    @set:CallbackProp
    var latinClickListener: View.OnClickListener? = null

    @set:ModelProp
    var disableLatin: Boolean = false

    @ModelProp
    fun setCurrentLanguage(index: Int) {
        setLanguage(index)
    }

    @ModelProp
    fun setUserLanguageTitle(language: Language) {
        // A Latin value is ignored, so the user-language title keeps whatever it showed before.
        if (language != Language.LATIN) {
            setLanguageTitle(language)
        }
    }

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @AfterPropsSet
    fun useProps() {
        isLatinDisabled = disableLatin
        // Index 1 is Latin, any other index is the user's language
        onLanguageSelected = {
            if (it == 1) latinClickListener?.onClick(this)
            else userLanguageClickListener?.onClick(this)
        }
    }
}
