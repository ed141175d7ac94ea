/*
 * Shows one section's text questions as a horizontal carousel, one card per screen, with a slider
 * for jumping between cards. When the view is created, the fragment asks the view model to load
 * the section. The view model's state flow then drives renderState, which rebuilds the carousel
 * models and resizes the slider, and its event flow drives error dialogs. Dragging the slider
 * shows a preview card; releasing it scrolls the carousel and reports the visible card to the view
 * model. The questions field holds the last non-empty list for the preview text and the
 * first-render jump.
 */
package ru.ixtefen.ui.textQuestions.questions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentTextQuestionsCardsBinding
import ru.ixtefen.domain.AnsweredTextQuestion
import ru.ixtefen.ui.textQuestions.questions.epoxyModel.TextQuestionModelModel_
import timber.log.Timber

@AndroidEntryPoint
class TextQuestionsCardsFragment :
    Hilt_TextQuestionsCardsFragment(R.layout.fragment_text_questions_cards) {

    private val binding: FragmentTextQuestionsCardsBinding by viewBinding<FragmentTextQuestionsCardsBinding>()

    internal val viewModel: TextQuestionsViewModel by viewModels()

    /**
     * Read lazily on first use in onViewCreated. A fragment built without the argument, rather
     * than through newInstance, throws here.
     */
    private val sectionId by lazy {
        arguments?.getString(ARG_SECTION) ?: throw IllegalArgumentException(
            "This fragment needs a section ID"
        )
    }

    /**
     * Stays null until the first state with questions arrives. It marks whether the start-card
     * jump has happened and supplies the slider preview text.
     */
    private var questions: List<AnsweredTextQuestion>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State collection is suspended while the view is below STARTED. Event collection below is
        // cancelled and restarted with the lifecycle instead.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { state ->
                renderState(state)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        viewModel.loadQuestionsFor(sectionId, false, true)

        binding.appToolbar.onBackPressedListener = { onBackPressed() }
        binding.appToolbar.inflateMenu(R.menu.start_test)
        binding.appToolbar.onMenuItemClicked = { viewModel.onStartTestClicked() }

        // The slider is 1-based: slider value N stands for carousel index N-1. The range set here
        // is temporary, because renderState resets valueTo to the real question count.
        binding.slider.apply {
            setLabelBehavior(LabelFormatter.LABEL_GONE)
            setTickVisible(false)
            stepSize = 1f
            valueTo = 20f
            value = 1f
            valueFrom = 1f
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    binding.cardPreview.isVisible = true
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    // For example, releasing at 5 scrolls to index 4 and tells the view model that
                    // card 4 is visible.
                    val position = slider.value.toInt()
                    binding.questionsCarousel.scrollToPosition(position - 1)
                    binding.cardPreview.isGone = true
                    viewModel.onCardVisible(position - 1)
                }

            })
            addOnChangeListener { _, value, _ ->
                val number = value.toInt()
                updateProgressHint(number)
                // Uses value-1 as the list index. The preview stays blank until questions are
                // loaded.
                binding.cardPreviewQuestion.text =
                    if (questions?.isNotEmpty() == true) questions!![number - 1].question.text else ""
            }
        }


        setupRecycler()
    }

    private fun setupRecycler() {
        with(binding) {
            questionsCarousel.applyInsetter {
                type(navigationBars = true) { margin() }
            }
            questionsCarousel.setNumViewsToShowOnScreen(1f)
            questionsCarousel.setPaddingDp(0)
            questionsCarousel.setLayoutManager(
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            )
            questionsCarousel.addOnScrollListener(RecyclerScrollListener(binding, this@TextQuestionsCardsFragment))
        }
    }

    /**
     * Shows the current number against valueTo as the total. When the slider is disabled (a single
     * question), the hint is fixed at 1 of 1 and the preview number is left unchanged.
     */
    internal fun updateProgressHint(currentProgressValue: Int) {
        if (binding.slider.isEnabled) {
            val hintText = resources.getString(
                R.string.test_cards_progress,
                currentProgressValue.toString(),
                binding.slider.valueTo.toInt().toString()
            )
            binding.sliderHint.text = hintText
            val previewText = resources.getString(R.string.test_card_number, "$currentProgressValue")
            binding.cardPreviewNumber.text = previewText
        } else {
            binding.sliderHint.text = resources.getString(R.string.test_cards_progress, "1", "1")
        }
    }

    internal fun renderState(state: TextQuestionsViewState) {
        Timber.d("ViewState:\n$state")
        val binding = binding
        val questionsCount = state.questions.count()
        var scrollTo = -1

        // A state with no questions leaves the title, slider and carousel as they were.
        if (questionsCount > 0) {
            // Jump to the start card only on the first render
            if (questions == null && state.cardsViewStartWithCard >= 0) {
                scrollTo = state.cardsViewStartWithCard
            }
            questions = state.questions
            if (questionsCount > 1) {
                binding.slider.valueTo = questionsCount.toFloat()
                updateProgressHint(binding.slider.value.toInt())
            } else {
                // Material's Slider needs valueTo greater than valueFrom, so 2 is used and the
                // slider is disabled instead of being given a 1..1 range.
                binding.slider.valueTo = 2f
                binding.slider.isEnabled = false
            }

            binding.title.text = state.sectionName ?: ""

            // Each model's id comes from the question id, so Epoxy can match cards between
            // renders. Cards are always shown as not answered correctly.
            binding.questionsCarousel.setModels(state.questions.map { answeredQuestion ->
                val textQuestion = answeredQuestion.question
                TextQuestionModelModel_().apply {
                    id(textQuestion.id)
                    question(textQuestion.text)
                    allAnswers(textQuestion.answers)
                    isAnsweredCorrectly(false)
                    displayCorrectAnswers(state.isShowCorrectAnswers)
                    addScrollBottomMargin(true)
                    answerToggleClickListener { _ -> viewModel.onToggleAnswersClicked() }
                }
            })
        }

        if (scrollTo >= 0) {
            // For example, a start card of 3 sets the slider to 4, which fires the change listener
            // and updates the hint and preview. The carousel then jumps to index 3.
            binding.slider.value = (scrollTo + 1).toFloat()
            binding.questionsCarousel.scrollToPosition(scrollTo)
        }
    }

    internal fun renderEvent(event: TextQuestionsViewEvent) {
        when (event) {
            is TextQuestionsViewEvent.TextQuestionsFailure -> showErrorDialog(
                event.failure,
                false,
                false
            )
        }
    }

    /**
     * Closing an error dialog with OK leaves the screen the same way as the back button.
     */
    override fun onDialogResultOk() {
        viewModel.onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {

        private const val ARG_SECTION = "sectionId"

        /**
         * Stores the section ID under ARG_SECTION, where sectionId reads it.
         */
        fun newInstance(sectionId: String): Fragment = TextQuestionsCardsFragment().apply {
            arguments = bundleOf(ARG_SECTION to sectionId)
        }
    }
}
