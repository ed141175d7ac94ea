package ru.ixtefen.ui.articles.article

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentArticleBinding
import ru.ixtefen.domain.Language
import timber.log.Timber

@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment(R.layout.fragment_article) {

    private val binding: FragmentArticleBinding by viewBinding(FragmentArticleBinding::bind)
    private val viewModel: ArticleViewModel by viewModels()

    private val articleId: String by lazy { requireArguments().getString(ARTICLE_ID).orEmpty() }

    companion object {
        const val ARTICLE_ID = "ARTICLE_ID"

        /**
         * The article id alone picks the Description row, and with it the article's language, so
         * the language the caller chose the article by is not needed to load it.
         */
        fun newInstance(articleId: String, language: Language?): Fragment {
            return ArticleFragment().apply {
                arguments = Bundle().also { it.putString(ARTICLE_ID, articleId) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading also marks the article read, so it runs once per view model, not per view.
        if (viewModel.state.article == null) viewModel.loadArticle(articleId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        binding.appToolbar.onBackPressedListener = { onBackPressed() }
    }

    private fun renderState(state: ArticleViewState) {
        Timber.d("ViewState:\n$state")
        binding.loading.root.isVisible = state.isLoading
        state.article?.let {
            binding.appToolbar.setTitle(it.title)
            binding.articleText.text = it.text
        }
    }

    private fun renderEvent(event: ArticleViewEvent) {
        when (event) {
            is ArticleViewEvent.ArticleFailure -> showErrorDialog(event.failure)
        }
    }

    /**
     * Confirming the failure dialog leaves the screen, as the list screens do.
     */
    override fun onDialogResultOk() {
        viewModel.onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
