/*
 * Shows one free-text test answer and its verdict. The owner reads input through onAnswer and
 * onMyAnswerCorrect, then calls setAnswerState to lock the field with coloured feedback or to
 * reset it for a new question. Pressing Done reports the typed text, and the don't-know button
 * reports the iDKAnswer sentinel. The view tag on the input field links the two paths:
 * setAnswerState hides the field while the tag is non-empty and clears the tag on reset.
 */
package ru.ixtefen.ui.test.widget

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetEnterAnswerBinding
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.ui.test.WordWithWrongRanges
import ru.ixtefen.utils.hideKeyboard
import ru.ixtefen.utils.toVisibility
import timber.log.Timber
import java.util.Locale

open class EnterAnswerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: WidgetEnterAnswerBinding

    /**
     * Gets the typed text when the keyboard sends Done, or iDKAnswer when the don't-know button is
     * pressed.
     */
    var onAnswer: ((String) -> Unit)? = null

    var onMyAnswerCorrect: (() -> Unit)? = null


    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = WidgetEnterAnswerBinding.inflate(inflater, this)
        binding.dontKnow.setOnClickListener {
            onAnswer?.invoke(iDKAnswer)
            // A non-empty tag hides the input field on a later setAnswerState call, until a reset
            // sets the tag back to an empty string.
            binding.answer.tag = "IDK"
        }

        binding.iAnsweredCorrectly.setOnClickListener {
            onMyAnswerCorrect?.invoke()
        }

        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The don't-know button is offered only while the field is empty or blank, and it
                // is hidden again as soon as text is typed.
                binding.dontKnow.visibility = (s == null || s.isBlank()).toVisibility(View.INVISIBLE)
            }

        })

        binding.answer.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onAnswer?.invoke(v.text.toString())
            }
            // Returns true for every editor action, so any action the keyboard sends is consumed
            // here, not only Done.
            true
        }
    }

    fun setHint(hint: String) {
        binding.answer.hint = hint
    }

    /**
     * A null isAnsweredCorrectly means the question is still open. In that case the field is
     * re-enabled, emptied and focused, and the don't-know button is shown.
     */
    fun setAnswerState(
        answerText: String,
        isAnsweredCorrectly: Boolean?,
        isDisplayMyAnswerCorrect: Boolean = false,
        wrongRanges: List<WordWithWrongRanges>? = null
    ) {

        val isCorrectAnswer = isAnsweredCorrectly == true
        val isWrongAnswer = isAnsweredCorrectly ==  false

        binding.correctAnswer.text = answerText
        binding.wrongAnswer.text = answerText
        binding.correctAnswer.visibility = isCorrectAnswer.toVisibility()
        binding.wrongAnswer.visibility = (isWrongAnswer).toVisibility()
        binding.dontKnow.visibility = (!isCorrectAnswer && !isWrongAnswer).toVisibility(View.INVISIBLE)
        // The self-correction button appears only on a wrong answer, and only when the caller asks
        // for it.
        binding.iAnsweredCorrectly.visibility = ((isWrongAnswer) && isDisplayMyAnswerCorrect).toVisibility(View.INVISIBLE)
        binding.answer.isEnabled = !(isCorrectAnswer || isWrongAnswer)
        colorTheAnswer(
            isCorrectAnswer = isCorrectAnswer,
            isWrongAnswer = isWrongAnswer,
            wrongRanges = wrongRanges
        )



        if (isCorrectAnswer || isWrongAnswer) hideKeyboard() else {
            // Removes the colour spans from the feedback before clearing, so none carry over into
            // the next typed answer.
            clearColorSpans(binding.answer.text)
            binding.answer.text.clear()
            binding.answer.tag = ""

            binding.answer.requestFocus()
        }

        // After a don't-know answer the tag is still "IDK", so the field stays hidden while the
        // verdict is shown.
        binding.answer.visibility = (binding.answer.tag == "").toVisibility()
    }
    private fun clearColorSpans(text: Editable) {
        val taggedSpans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        taggedSpans.forEach {
            text.removeSpan(it)
        }
    }

    private fun colorTheAnswer(
        isCorrectAnswer: Boolean,
        isWrongAnswer: Boolean,
        wrongRanges: List<WordWithWrongRanges>?
    ) {
        // Rebuilds the answer from the graded words, joined by single spaces, with the first word
        // capitalized.
        if (isWrongAnswer && wrongRanges != null) {
            try {
                val answer = SpannableStringBuilder()
                wrongRanges.forEachIndexed { index, wordWithWrongRanges ->
                    answer.append(
                        if (index == 0) {
                            wordWithWrongRanges.word.capitalize(Locale.getDefault()) + ' '
                        } else {
                            wordWithWrongRanges.word + ' '
                        }
                    )
                }
                // Cuts the trailing space left by the last word, so the text length matches the
                // base span below.
                answer.delete(answer.trimEnd().length, answer.length)

                // Coloring the whole answer
                val baseColorSpan =
                    ForegroundColorSpan(context.getThemeColor(R.attr.colorPrimary))
                answer.setSpan(baseColorSpan, 0, answer.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                var start = 0

                // Coloring the mistakes
                wrongRanges.forEach {
                    it.wrongRanges.forEach { range ->
                        val mistakeColorSpan =
                            ForegroundColorSpan(context.getThemeColor(R.attr.colorSecondary))
                        // Each word's ranges are relative to that word and inclusive, so the
                        // word's start offset is added and the end gets +1. For example, with
                        // "Cat" and "dg", the range 1..1 in "dg" becomes the span 5..6.
                        answer.setSpan(
                            mistakeColorSpan,
                            range.first + start,
                            range.last + start + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // The +1 skips the separating space appended after each word.
                    start += it.word.length + 1
                }


                // Display the text
                binding.answer.setText(answer)
            }catch (t: Throwable) {
                // If a range falls outside the text, setSpan throws. The whole answer is then
                // shown in the mistake colour instead.
                Timber.e(t, "Failed to apply the spans")
                binding.answer.setTextColor(context.getThemeColor(R.attr.colorSecondary))
            }
        } else {
            // This branch also handles a wrong answer given without ranges, which gets plain
            // secondary colouring.
            val attribute = when {
                isCorrectAnswer -> R.attr.colorPrimary
                isWrongAnswer -> R.attr.colorSecondary
                else -> android.R.attr.textColorPrimary
            }

            val color = context.getThemeColor(attribute)
            binding.answer.setTextColor(color)
        }
    }

    companion object {
        /**
         * This sentinel is passed to onAnswer to mean that the user chose "don't know".
         */
        const val iDKAnswer = "#I don't know answer!#"
    }
}
