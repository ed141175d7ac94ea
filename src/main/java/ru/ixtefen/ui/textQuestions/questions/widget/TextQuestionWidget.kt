/*
 * A card view that shows one text question with its answer list, an answer-visibility toggle icon
 * and a correct-answer marker. Each property setter pushes its value straight into the bound
 * views. A toggle click only calls onAnswerToggleClicked, so the owner must set
 * displayCorrectAnswers itself. setAnswers hands the list to the answers view and then reapplies
 * the current display flag.
 */
package ru.ixtefen.ui.textQuestions.questions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import coil.Coil
import coil.request.ImageRequest

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTextQuestionBinding
import ru.ixtefen.utils.toVisibility

open class TextQuestionWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: WidgetTextQuestionBinding

  var question: String = ""
    set(value) {
      binding.question.text = value
      field = value
    }

  var allAnswers: List<Pair<String, Boolean>> = emptyList()

  var displayCorrectAnswers = false
    set(value) {
      val iconRes = if (value) R.drawable.ic_32_answers_shown else R.drawable.ic_32_answers_hidden
      val toggleAnswer = binding.toggleAnswer
      Coil.imageLoader(toggleAnswer.context).enqueue(
        ImageRequest.Builder(toggleAnswer.context).data(iconRes).target(toggleAnswer).build()
      )
      binding.answers.setState(emptyList(), value)

      field = value
    }

  var isAnsweredCorrectly = false
    set(value) {
      binding.correctAnswer.visibility = value.toVisibility(View.INVISIBLE)
      field = value
    }

  var isAddScrollBottomMargin: Boolean = false
    set(value) {
      binding.spacer.visibility = value.toVisibility()
      field = value
    }

  var onAnswerToggleClicked: (() -> Unit)? = null

  init {
    binding = WidgetTextQuestionBinding.inflate(LayoutInflater.from(context), this)

    // Card styling is read using the theme's cardStyleSmall, falling back to the small card style,
    // rather than the constructor's defStyleAttr. Missing dimensions become 0f.
    val ta = context.obtainStyledAttributes(
      attrs,
      R.styleable.Card,
      R.attr.cardStyleSmall,
      R.style.Widget_IxteFen_CardStyle_Small
    )

    binding.card.radius = ta.getDimension(R.styleable.Card_cardCornerRadius, 0f)
    binding.card.cardElevation = ta.getDimension(R.styleable.Card_cardElevation, 0f)
    binding.container.background = AppCompatResources.getDrawable(context, ta.getResourceId(R.styleable.Card_cardBackground, 0))

    // The TypedArray must be recycled only after every value has been read from it.
    ta.recycle()

    binding.toggleAnswer.setOnClickListener {
      onAnswerToggleClicked?.invoke()
    }
  }

  fun setAnswers(answers: List<Pair<String, Boolean>>) {
    binding.answers.setAnswers(answers)
    // Self-assignment runs the setter again, so the freshly set answers get the current show/hide
    // state and the icon reloads.
    displayCorrectAnswers = displayCorrectAnswers
  }

}
