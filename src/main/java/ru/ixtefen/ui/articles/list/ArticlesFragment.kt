/*
 * Shows a list of articles of one ArticlesType, which is read from the fragment arguments written
 * by newInstance. That type picks the view model through the injected factory and picks one of two
 * Epoxy controllers, and both choices must agree. View states from the view model drive the
 * loading shade, the warning, and either the recycler or the empty view. View events open error
 * dialogs. Both the dialog's OK and back are passed to the view model's onBackPressed.
 */
package ru.ixtefen.ui.articles.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentArticlesBinding
import ru.ixtefen.domain.ArticlesType
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.showOrHideWithFade
import timber.log.Timber

@AndroidEntryPoint
class ArticlesFragment :
    Hilt_ArticlesFragment(R.layout.fragment_articles), FailureDialogCallback {

    @Inject
    lateinit var viewModelFactory: ArticlesViewModel.Factory

    private val binding: FragmentArticlesBinding by viewBinding(FragmentArticlesBinding::bind)

    /**
     * The arguments must hold ARTICLES_TYPE, as newInstance puts it. If the key or the bundle is
     * missing, the null cast to the non-null type throws on first access.
     */
    private val articlesType: ArticlesType by lazy { arguments?.getSerializable(ARTICLES_TYPE) as ArticlesType }
    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when arguments is null.
     */
    private val numberOfReadArticles: Int? by lazy { arguments?.getInt(ARTICLES_READ_NUMBER) }
    /**
     * The factory lambda runs on first access, which happens in onViewCreated. By then
     * viewModelFactory must already be injected and articlesType readable.
     */
    private val viewModel by viewModels<ArticlesViewModel> {
        ArticlesViewModel.provideFactory(viewModelFactory, articlesType)
    }

    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    /**
     * Assigned in setupRecycler. renderState casts it to the controller class that matches
     * articlesType.
     */
    private lateinit var epoxyController: EpoxyController

    companion object {
        const val ARTICLES_TYPE = "ARTICLES_TYPE"
        const val ARTICLES_READ_NUMBER = "ARTICLES_READ_NUMBER"

        fun newInstance(articlesType: ArticlesType, numberOfReadArticles: Int): Fragment {
            return ArticlesFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(ARTICLES_TYPE, articlesType)
                    it.putInt(ARTICLES_READ_NUMBER, numberOfReadArticles)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted waits until the view is STARTED, which is after onViewCreated has
        // returned. So setupRecycler has already assigned epoxyController before the first
        // renderState reads it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it, articlesType) }
        }

        // Collects only while the view is at least STARTED; the collection is cancelled when
        // it drops below that and starts again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        binding.appToolbar.onBackPressedListener = { onBackPressed() }
        setupRecycler(articlesType)
    }

    private fun setupRecycler(articlesType: ArticlesType) {
        binding.articlesRecycler.apply {
            applyInsetter {
                type(
                    navigationBars = true
                ) {
                    margin()
                }
            }
            layoutManager = StickyHeaderLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val controller = chooseEpoxyController(articlesType)
            epoxyController = controller
            setController(controller)

            // Attached after the controller is set, so visibility is tracked for the models that
            // controller builds.
            epoxyVisibilityTracker.attach(binding.articlesRecycler)
        }
    }

    /**
     * The when is exhaustive over ArticlesType. A new type needs a branch here and a matching cast
     * branch in renderState.
     */
    private fun chooseEpoxyController(articlesType: ArticlesType): EpoxyController = when (articlesType) {
        ArticlesType.TYPE_SIMPLE -> getEpoxyArticleController()
        ArticlesType.TYPE_PDF -> getEpoxyPdfArticleController()
    }

    /**
     * The second callback takes two arguments and is left empty, so only clicks on an article
     * reach the view model.
     */
    private fun getEpoxyArticleController() = ArticlesController(
        requireContext(),
        { articleId -> viewModel.onArticleClicked(articleId) },
        { _, _ -> }
    )

    /**
     * Passes numberOfReadArticles, which may be null, along with the clicked PDF article's id,
     * title and url.
     */
    private fun getEpoxyPdfArticleController() = PdfArticlesController(
        requireContext(),
        { articleId, title, url ->
            viewModel.onPdfArticleClicked(articleId, title, url, numberOfReadArticles)
        },
        { _, _ -> }
    )

    fun renderState(vs: ArticlesViewState, articlesType: ArticlesType) {
        Timber.d("ViewState:\n$vs")
        binding.loadingShade.showOrHideWithFade(vs.isLoading, duration = AnimationConstants.durationLoadingShade, startDelay = AnimationConstants.delayLoadingShade)
        binding.loading.loadingLayout.isVisible = vs.isArticleLoading
        binding.warning.isVisible = vs.showWarning

        when {
            // The list stays visible while loading, even when it is empty. With isLoading false
            // and an empty articlesWithProgress, the else branch swaps in the noArticles view.
            vs.isLoading || vs.articlesWithProgress.isNotEmpty() -> {
                binding.noArticles.isVisible = false
                binding.articlesRecycler.isVisible = true
                when (articlesType) {
                    // These casts succeed only because chooseEpoxyController built the controller
                    // from the same articlesType.
                    ArticlesType.TYPE_SIMPLE -> (epoxyController as ArticlesController).renderState(
                        vs
                    )
                    ArticlesType.TYPE_PDF -> (epoxyController as PdfArticlesController).renderState(
                        vs
                    )
                }
            }
            else -> {
                binding.noArticles.isVisible = true
                binding.articlesRecycler.isVisible = false
            }
        }
    }

    fun renderEvent(event: ArticlesViewEvent) {
        when (event) {
            is ArticlesViewEvent.ArticlesFailure ->
                showErrorDialog(
                    event.failure,
                    canRetry = false,
                    canCancel = false
                )
        }
    }

    /**
     * Pressing OK on the failure dialog has the same effect as back. The dialog is opened with
     * canRetry and canCancel set to false.
     */
    override fun onDialogResultOk() {
        viewModel.onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
