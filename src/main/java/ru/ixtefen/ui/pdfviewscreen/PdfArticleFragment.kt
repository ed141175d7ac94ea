/*
 * Shows an article PDF in a PDF view, downloading it through the view model when the local copy is
 * missing or empty, and passes in-document actions (audio, video, subsections, atlas items) to the
 * view model. onViewCreated starts one collector for view state and one for one-shot events, then
 * opens the file from getTargetFile(articleId). A finished download arrives as DownloadFileSuccess
 * and reopens the viewer. Render errors go through handlePdfRenderError, which escalates using
 * three flags kept in this fragment. The viewer opens on the page stored in view-model state and
 * writes each page change back, so every reopen resumes on that page.
 */
package ru.ixtefen.ui.pdfviewscreen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentPdfArticleBinding
import ru.ixtefen.ui.videos.video.VideoActivity
import ru.ixtefen.utils.ClickDebounce
import ru.ixtefen.utils.audio.AudioPlayer

@AndroidEntryPoint
class PdfArticleFragment :
    Hilt_PdfArticleFragment(R.layout.fragment_pdf_article) {

    companion object {
        /**
         * Argument keys, filled only by newInstance and read back lazily by the properties below.
         */
        private const val ARGS_ARTICLE_ID = "ARGS_ARTICLE_ID"
        private const val ARGS_PDF_ARTICLE_URL = "ARGS_PDF_ARTICLE_URL"
        private const val ARGS_READ_ARTICLES_NUMBER = "ARGS_READ_ARTICLES_NUMBER"

        fun newInstance(
            articleId: String,
            pdfArticleUrl: String,
            readArticlesNumber: Int,
        ): PdfArticleFragment {
            return PdfArticleFragment().apply {
                arguments = bundleOf(
                    ARGS_ARTICLE_ID to articleId,
                    ARGS_PDF_ARTICLE_URL to pdfArticleUrl,
                    ARGS_READ_ARTICLES_NUMBER to readArticlesNumber,
                )
            }
        }
    }

    @Inject
    lateinit var audioPlayer: AudioPlayer

    /**
     * Set by the second render failure and cleared in redownloadPdf, so each fresh download gets
     * one more delayed retry.
     */
    private var isPdfOpenRetryScheduled: Boolean = false
    private var isSoftwareRenderingForced: Boolean = false
    /**
     * Guards the single forced redownload; once true, a failure that gets past the retry step ends
     * in an error dialog.
     */
    private var isPdfRedownloadDone: Boolean = false

    @Inject
    lateinit var viewModelFactory: PdfArticleViewModel.Factory

    /**
     * Missing arguments give an empty string or 0; an empty URL makes every download go by id
     * instead.
     */
    private val articleId: String by lazy { arguments?.getString(ARGS_ARTICLE_ID) ?: "" }
    private val pdfArticleUrl: String by lazy { arguments?.getString(ARGS_PDF_ARTICLE_URL) ?: "" }
    private val numberOfReadArticles: Int by lazy { arguments?.getInt(ARGS_READ_ARTICLES_NUMBER) ?: 0 }

    private val binding by viewBinding(FragmentPdfArticleBinding::bind)
    /**
     * The factory gets the same file path the fragment opens, so both sides agree on where the PDF
     * lives. getTargetFile needs a context, so this lazy must first be read after attach.
     */
    private val viewModel: PdfArticleViewModel by viewModels {
        PdfArticleViewModel.provideFactory(
            targetFile = getTargetFile(articleId),
            numberOfReadArticles = numberOfReadArticles,
            assistedFactory = viewModelFactory,
        )
    }
    /**
     * Used by checkIfCanOpenVideo, keyed by lesson id.
     */
    private val clickDebounce: ClickDebounce = ClickDebounce()

    /**
     * Registered as a property so the launcher exists before the fragment is created. A grant
     * starts the same download as onStorageUsePermissionGranted; a denial only shows a dialog.
     */
    private val storagePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onStorageUsePermissionGranted()
        } else {
            showDialog(getString(R.string.error_permission_denied))
        }
    }

    /**
     * The name is the article id plus .pdf, inside the app's external Documents directory.
     */
    private fun getTargetFile(targetName: String): File {
        val pdfFile = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "$targetName.pdf"
        )
        return pdfFile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appToolbar.onBackPressedListener = { onBackPressed() }
        }

        // The collector suspends while the view is below STARTED; renderState sets both loading
        // indicators on each emission.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { state ->
                renderState(state)
            }
        }
        // flowWithLifecycle stops collecting events when the view stops and starts again on the
        // next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::renderEvent)
        }
        val targetFile = getTargetFile(articleId)
        // A zero-length or absent file starts a download instead of opening.
        openPdfFile(targetFile)
    }

    private fun openPdfFile(targetFile: File) {
        // For example, a file left at 0 bytes by an interrupted download counts as missing.
        if (
            !targetFile.exists()
            || targetFile.length() == 0L
        ) {
            redownloadPdf()
            return
        }
        openFileInPdfViewer(targetFile)
    }

    private fun openFileInPdfViewer(pdfFile: File) {
        // Runs on every open, including the delayed retries and the open after a redownload.
        viewModel.markArticleAsRead(articleId)

        // The layer type is set on each open so it always matches the flag; after the first
        // failure it stays software.
        if (isSoftwareRenderingForced) {
            binding.pdfView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            binding.pdfView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        binding.pdfView
            .fromFile(pdfFile)
            .enableAntialiasing(true)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .autoSpacing(false)
            .pageSnap(false)
            .pageFling(false)
            .defaultPage(viewModel.viewStateFlow.value.currentPage)
            .onPageChange { page, pageCount ->
                viewModel.setCurrentPage(page)
            }
            .onError {
                handlePdfRenderError(pdfFile)
            }
            .onPageError { _, _ ->
                handlePdfRenderError(pdfFile)
            }
            .load()
        // Called right after load() starts, not after rendering succeeds.
        viewModel.checkForAppReview()
    }

    /**
     * Rendering failures escalate in three steps: the first switches the view to software
     * rendering and reopens, the second retries once more, and a later one deletes the file and
     * downloads it again once; after that an error is shown. isSoftwareRenderingForced is never
     * cleared, so once set the view stays
     * on software rendering for the life of this fragment.
     */
    private fun handlePdfRenderError(pdfFile: File) {
        if (!isSoftwareRenderingForced) {
            isSoftwareRenderingForced = true
            // Any exception from reading the current page is swallowed so the reopen is still
            // scheduled.
            runCatching { viewModel.setCurrentPage(binding.pdfView.currentPage) }
            binding.pdfView.postDelayed({ openFileInPdfViewer(pdfFile) }, 200)
            return
        }

        if (!isPdfOpenRetryScheduled) {
            isPdfOpenRetryScheduled = true
            binding.pdfView.postDelayed({ openFileInPdfViewer(pdfFile) }, 300)
            return
        }

        // Traced: failure 1 forces software and reopens after 200 ms; failure 2 retries after 300
        // ms; failure 3 redownloads. redownloadPdf clears the retry flag, so failure 4 gets
        // another 300 ms retry, and failure 5 reaches this branch.
        if (isPdfRedownloadDone) {
            showLoadingBar(false)
            showDialog(getString(R.string.error_general), getString(R.string.Oops))
            return
        }
        isPdfRedownloadDone = true

        // Last resort: force a fresh download so we get a new file.
        runCatching {
            if (pdfFile.exists()) {
                // The delete result is not checked; the download is requested either way.
                pdfFile.delete()
            }
        }

        showLoadingBar(true)
        redownloadPdf()
    }

    /**
     * The URL is preferred; the id is used only when no URL was passed.
     */
    private fun redownloadPdf() {
        if (pdfArticleUrl.isNotEmpty()) {
            viewModel.loadPdfArticleByUrl(pdfArticleUrl)
        } else {
            viewModel.loadPdfArticleById(articleId)
        }
        // Clearing the flag gives the freshly downloaded file its own delayed retry.
        isPdfOpenRetryScheduled = false
    }

    private fun playVideoById(lessonId: String) {
        startActivity(
            VideoActivity.createIntent(
                context = requireContext(),
                lessonId = lessonId,
                vimeoVideoId = null,
                youtubeVideoId = null,
            )
        )
    }

    /**
     * Each failure event hides the loading bar that loadAtlasForAudio, loadSubsectionById or
     * loadAtlasItemById showed. Any other event type falls through to the empty else.
     */
    fun renderEvent(event: PdfArticleViewEvent) {
        when(event) {
            is PdfArticleViewEvent.PlayAudioEvent -> {
                showLoadingBar(false)
                audioPlayer.playAudio(event.audioUrl)
            }
            is PdfArticleViewEvent.LoadAudioFailure -> {
                showLoadingBar(false)
                showDialog(getString(R.string.audio_error), getString(R.string.Oops))
            }
            is PdfArticleViewEvent.LoadSubsectionFailure -> {
                showLoadingBar(false)
                showDialog(getString(R.string.error_general), getString(R.string.Oops))
            }
            is PdfArticleViewEvent.LoadAtlasFailure -> {
                showLoadingBar(false)
                showDialog(getString(R.string.error_general), getString(R.string.Oops))
            }
            is PdfArticleViewEvent.DownloadFileFailure -> {
                showLoadingBar(false)
                showDialog(getString(R.string.error_general), getString(R.string.Oops))
            }
            is PdfArticleViewEvent.DownloadFileSuccess -> {
                // Opens the file carried by the event, not the path from getTargetFile.
                openFileInPdfViewer(event.pdfFile)
            }
            is PdfArticleViewEvent.PlayVideoLesson -> {
                playVideoById(lessonId = event.videoId)
            }
            PdfArticleViewEvent.ReviewAppEvent -> {
                openAppReviewDialog()
            }
            PdfArticleViewEvent.CheckSubscriptionFailure -> {
                showLoadingBar(false)
                showDialog(getString(R.string.error_general), getString(R.string.Oops))
            }
            else -> { }
        }
    }

    private fun openAppReviewDialog() {
        // The request runs asynchronously; its result arrives in the listener below.
        val manager = ReviewManagerFactory.create(requireContext())
        val request: Task<ReviewInfo> = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result

                // If the fragment is detached by then, the review is dropped and
                // onAppReviewFinished is not called.
                val hostActivity = activity ?: return@addOnCompleteListener
                val flow: Task<Void> = manager.launchReviewFlow(hostActivity, reviewInfo)
                // This listener does not check whether the flow succeeded, so onAppReviewFinished
                // runs on any completion.
                flow.addOnCompleteListener {
                    Log.d("mylogs", "App review dialog succesfully opened")
                    viewModel.onAppReviewFinished()
                }
            } else {
                // Review flow request failed; only logged.
                Log.d("mylogs", "App review exception = ${task.exception}")
            }
        }
    }

    fun renderState(state: PdfArticleViewState) {
        // State drives both indicators, so the next state emission can override a showLoadingBar
        // call made from an event.
        showLoadingBar(state.isLoading)
        binding.loading.root.isVisible = state.isVideoLoading
    }

    private fun performStoragePermissionsCheck() {
        // Only below API 33 is WRITE_EXTERNAL_STORAGE checked and requested; from 33 on the
        // download starts without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                onStorageUsePermissionGranted()
            }
        } else {
            onStorageUsePermissionGranted()
        }
    }

    private fun onStorageUsePermissionGranted() {
        if (pdfArticleUrl.isNotEmpty()) {
            viewModel.loadPdfArticleByUrl(pdfArticleUrl)
        } else {
            viewModel.loadPdfArticleById(articleId)
        }
    }

    fun checkIfCanOpenVideo(videoLessonId: String) {
        // Taps on the same lesson id are filtered by clickDebounce before the access check reaches
        // the view model.
        if (clickDebounce.isAllowed(videoLessonId)) {
            viewModel.checkIfCanOpenVideo(videoLessonId)
        }
    }

    fun loadAtlasForAudio(atlasId: String) {
        // The spinner is hidden again by PlayAudioEvent or LoadAudioFailure.
        showLoadingBar(true)
        viewModel.loadAudioByAtlasId(atlasId)
    }

    fun loadSubsectionById(subSectionId: String) {
        // LoadSubsectionFailure hides the spinner; on success, hiding depends on later state.
        showLoadingBar(true)
        viewModel.loadSubsectionById(subSectionId)
    }

    fun loadAtlasItemById(atlasItemId: String) {
        // LoadAtlasFailure hides the spinner on error.
        showLoadingBar(true)
        viewModel.loadAtlasItemById(atlasItemId)
    }

    private fun showLoadingBar(isShow: Boolean) {
        if (isShow) {
            binding.loadingBar.visibility = View.VISIBLE
        } else {
            binding.loadingBar.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // The toolbar back listener set in onViewCreated also ends here.
        viewModel.backPressed()
    }
}
