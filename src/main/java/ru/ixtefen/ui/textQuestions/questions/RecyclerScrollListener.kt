package ru.ixtefen.ui.textQuestions.questions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.ixtefen.databinding.FragmentTextQuestionsCardsBinding

/**
 * Follows swipes through the card carousel. Once a swipe settles on a card, the slider and its hint
 * move to that card, and the view model is told which card is shown (the bookmark and the paywall
 * limit hang on that).
 */
class RecyclerScrollListener(
    private val binding: FragmentTextQuestionsCardsBinding,
    private val fragment: TextQuestionsCardsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        // The slider counts cards from 1, the carousel from 0.
        if (binding.slider.isEnabled) binding.slider.value = (position + 1).toFloat()
        fragment.updateProgressHint(position + 1)
        fragment.viewModel.onCardVisible(position)
    }
}
