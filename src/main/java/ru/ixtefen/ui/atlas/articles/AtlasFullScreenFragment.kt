/*
 * Shows atlas article images full screen in a horizontal carousel. Arguments written by
 * newInstance are read lazily. onViewCreated starts collecting view state and events from the view
 * model, asks it to load cards, then configures the carousel. Each state is rendered either as the
 * whole article list with a position counter, or, when opened from a test, as one article. The
 * close button, back navigation and the error dialog's OK all go to the view model's
 * onBackPressed.
 */
package ru.ixtefen.ui.atlas.articles

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentAtlasFullScreenBinding
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.atlas.articles.epoxyModel.AtlasFullScreenModelModel_
import ru.ixtefen.utils.toVisibility
import timber.log.Timber

@AndroidEntryPoint
class AtlasFullScreenFragment :
  Hilt_AtlasFullScreenFragment(R.layout.fragment_atlas_full_screen) {

  private val binding by viewBinding(FragmentAtlasFullScreenBinding::bind)
  private val viewModel: AtlasArticlesViewModel by viewModels()
  /**
   * Ids are null when the key is absent; newInstance only stores ids that are non-null.
   */
  private val sectionId: String? by lazy { arguments?.getString(ARGS_SECTION_ID) }
  private val subsectionId: String? by lazy { arguments?.getString(ARGS_SUBSECTION_ID) }
  private val articleId: String? by lazy { arguments?.getString(ARGS_ARTICLE_ID) }
  /**
   * getBoolean gives false for a missing key, and the elvis also covers a fragment with no
   * arguments.
   */
  private val isFromTest by lazy { arguments?.getBoolean(ARGS_FROM_TEST) ?: false }
  private val isShowSingleArticle by lazy { arguments?.getBoolean(ARGS_SHOW_SINGLE) ?: false }
  private val isShowOnlyErrors by lazy { arguments?.getBoolean(ARGS_ONLY_ERRORS) ?: false }
  /**
   * Makes the jump to articleId happen once, so later state emissions do not pull the user back
   * from a page they swiped to.
   */
  private var scrolledToArticle = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // State is rendered only while the view lifecycle is at least STARTED.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.viewStateFlow.collect { renderState(it) }
    }
    // Events follow the view lifecycle and are only delivered while it is at least STARTED.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel
        .viewEventFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { renderEvent(it) }
    }
    // Runs after both collectors are launched, so the view model's emissions from this load have
    // collectors.
    viewModel.loadCardsFor(
      sectionId,
      subsectionId,
      articleId,
      isShowOnlyErrors,
      isShowSingleArticle = isShowSingleArticle
    )
    setupRecycler()
  }

  private fun setupRecycler() {
    with(binding) {
      // Margins keep the carousel clear of the status bar, navigation bar and gesture areas, while
      // the close button only avoids the status bar.
      imagesCarousel.applyInsetter {
        type(
          navigationBars = true,
          statusBars = true,
          systemGestures = true
        ) {
          margin()
        }
      }
      close.applyInsetter {
        type(
          statusBars = true
        ) {
          margin()
        }
      }
    }
    binding.close.setOnClickListener { onBackPressed() }
    // With one full-width item per screen and no padding, the first visible position is the
    // current page, which the counter below relies on.
    binding.imagesCarousel.setNumViewsToShowOnScreen(1.0f)
    binding.imagesCarousel.setPaddingDp(0)
    binding.imagesCarousel.layoutManager = LinearLayoutManager(
      requireContext(), RecyclerView.HORIZONTAL, false
    )
    // The counter is only kept in list mode; single-article mode clears it in renderOneArticle.
    if (!isFromTest) {
      binding.imagesCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val llm = binding.imagesCarousel.layoutManager as LinearLayoutManager
            // After settling on the third of 10 items, pos is 2 and the text gets "3" and "10".
            // With nothing laid out, pos is negative and the guard skips the update.
            val pos = llm.findFirstVisibleItemPosition()
            if (pos >= 0 && llm.itemCount > 0) {
              binding.articleNumber.text = resources.getString(
                R.string.test_n_out_of_n,
                (pos + 1).toString(),
                llm.itemCount.toString()
              )
            }
          }
        }
      })
    }
  }

  private fun renderState(state: AtlasArticlesViewState) {
    Timber.d("ViewState:\n$state")
    binding.loading.loadingLayout.setBackgroundColor(Color.TRANSPARENT)
    binding.loading.loadingLayout.visibility = state.isLoading.toVisibility()
    if (!isFromTest) {
      renderAllArticles(state)
    } else {
      // Without a section id, the article's names are shown; otherwise the answer is hidden.
      renderOneArticle(state, sectionId == null)
    }
  }

  private fun renderAllArticles(state: AtlasArticlesViewState) {
    // An empty list only clears the counter; setModels is not called.
    if (state.articles.isEmpty()) {
      binding.articleNumber.text = ""
    }
    if (state.articles.isNotEmpty()) {
      binding.imagesCarousel.setModels(
        state.articles.map {
          val article = it.article
          AtlasFullScreenModelModel_()
            .id(article.id)
            .imageUrl(article.imageUrl)
            .answer(article.getName(state.language).trim())
            .answerLatin(article.getName(Language.LATIN).trim())
        }
      )
      // Waits until loading ends, so the id is searched in the complete list.
      if (!state.isLoading && !scrolledToArticle && articleId != null) {
        scrolledToArticle = true
        // For articleId at index 4 of 12, the carousel scrolls to 4 and shows "5" of "12". Index 0
        // needs no scroll. A missing id gives -1, so there is no scroll and the counter shows "1".
        val idx = state.articles.indexOfFirst { it.article.id == articleId }
        if (idx > 0) {
          binding.imagesCarousel.scrollToPosition(idx)
        }
        binding.articleNumber.text = resources.getString(
          R.string.test_n_out_of_n,
          (idx.coerceAtLeast(0) + 1).toString(),
          state.articles.size.toString()
        )
      }
    }
  }

  private fun renderOneArticle(state: AtlasArticlesViewState, isTraining: Boolean) {
    binding.articleNumber.text = ""
    if (state.articles.isNotEmpty()) {
      // If articleId is null or not in the list, no model is set and the counter stays empty.
      val article = state.articles.find { it.article.id == articleId }?.article ?: return
      binding.imagesCarousel.setModels(
        listOf(
          AtlasFullScreenModelModel_()
            .id(article.id)
            .imageUrl(article.imageUrl)
            .apply {
              if (isTraining) {
                answer(article.getName(state.language).trim())
                answerLatin(article.getName(Language.LATIN).trim())
              } else {
                answer("")
                // In this mode the state's title is shown in the Latin-name field instead of the
                // article's names.
                answerLatin(state.title ?: "")
              }
            }
        )
      )
    }
  }

  private fun renderEvent(event: AtlasArticlesViewEvent) {
    when (event) {
      is AtlasArticlesViewEvent.AtlasCardsFailure -> {
        // Load failures open an error dialog; confirming it leads to onDialogResultOk, which
        // leaves the same way as back.
        showErrorDialog(event.failure, false, false)
      }
    }
  }

  override fun onDialogResultOk() {
    viewModel.onBackPressed()
  }

  override fun onBackPressed() {
    viewModel.onBackPressed()
  }

  companion object {

    /**
     * Bundle keys shared by newInstance and the lazy argument readers above; changing one breaks
     * the other.
     */
    private const val ARGS_SECTION_ID = "sectionId"
    private const val ARGS_SUBSECTION_ID = "subsectionId"
    private const val ARGS_ARTICLE_ID = "articleId"
    private const val ARGS_FROM_TEST = "isFromTest"
    private const val ARGS_ONLY_ERRORS = "onlyErrors"
    private const val ARGS_SHOW_SINGLE = "isShowSingleArticle"

    fun newInstance(
      sectionId: String?,
      subsectionId: String?,
      atlasArticleId: String?,
      isFromTest: Boolean,
      onlyErrors: Boolean,
      isShowSingleArticle: Boolean
    ): Fragment {
      val fragment = AtlasFullScreenFragment()
      fragment.arguments = Bundle().apply {
        // Null ids are left out of the bundle rather than stored as null values.
        if (sectionId != null) putString(ARGS_SECTION_ID, sectionId)
        if (subsectionId != null) putString(ARGS_SUBSECTION_ID, subsectionId)
        if (atlasArticleId != null) putString(ARGS_ARTICLE_ID, atlasArticleId)
        putBoolean(ARGS_FROM_TEST, isFromTest)
        putBoolean(ARGS_ONLY_ERRORS, onlyErrors)
        putBoolean(ARGS_SHOW_SINGLE, isShowSingleArticle)
      }
      return fragment
    }
  }
}
