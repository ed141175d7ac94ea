/*
 * Drives a PDF article screen by finding an article, or taking a direct URL, then streaming the
 * PDF over HTTP into the one targetFile given at construction. Each load sets isLoading first,
 * then starts a coroutine on the injected dispatcher that ends in the shared download routine.
 * That routine clears isLoading and emits the finished file. The other actions look up atlas
 * items, subsections, subscription status or the review threshold, then either navigate through
 * the router or publish an event. Caught failures are logged and turned into failure events.
 */
package ru.ixtefen.ui.pdfviewscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.article.GetArticlesUseCase
import ru.ixtefen.usecase.article.SetArticleReadUseCase
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber

/**
 * targetFile and numberOfReadArticles are supplied per screen through assisted injection; every
 * other dependency comes from the injection graph.
 */
class PdfArticleViewModel @AssistedInject constructor(
    @Assisted("targetFile") private val targetFile: File,
    @Assisted("readArticles") private val numberOfReadArticles: Int,
    private val getAtlasArticlesUseCase: GetAtlasArticlesUseCase,
    private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
    private val getAtlasSubsectionsUseCase: GetAtlasSubsectionsUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val setArticleReadUseCase: SetArticleReadUseCase,
    private val userPreferences: UserPreferencesRepository,
    private val router: Router,
    private val dispatcher: CoroutineDispatcher,
    private val analyticsTracker: AnalyticsTracker
) :
    BaseViewModel<PdfArticleViewState, PdfArticleViewEvent>(PdfArticleViewState.initialState) {

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory so the framework can build
         * this view model with the two runtime arguments.
         */
        fun provideFactory(
            targetFile: File,
            numberOfReadArticles: Int,
            assistedFactory: Factory
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // create ignores modelClass and always builds a PdfArticleViewModel, so the result
                // is only correct when this class is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(targetFile, numberOfReadArticles) as T
                }
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("targetFile") targetFile: File,
            @Assisted("readArticles") numberOfReadArticles: Int
        ): PdfArticleViewModel
    }

    /**
     * Blocking network and disk I/O runs on the caller's thread, which is why both load methods
     * call it inside a coroutine on the injected dispatcher. Any exception escapes before state or
     * events are published.
     */
    private fun performFileDownload(fileUrl: String) {
        val file = targetFile

        val url = URL(fileUrl)
        // fileUrl needs an http or https scheme, because the connection is cast to
        // HttpURLConnection.
        val connection = url.openConnection() as HttpURLConnection

        try {
            // use closes both streams even when a read throws. FileOutputStream truncates the
            // existing targetFile, so a failed transfer can leave partial content behind.
            BufferedInputStream(connection.inputStream).use { inputStream ->

                FileOutputStream(file).use { outputStream ->

                    val dataBuffer = ByteArray(4096)
                    var bytesRead: Int

                    // read returns the byte count or -1 at end of stream. For example, 10000 bytes
                    // might arrive as 4096, 4096 and 1808, each chunk written before the next
                    // read.
                    while (inputStream.read(dataBuffer, 0, dataBuffer.size).also { bytesRead = it } != -1) {
                        outputStream.write(dataBuffer, 0, bytesRead)
                    }
                }
            }
        } finally {
            // Runs on success and on failure, releasing the connection either way.
            connection.disconnect()
        }

        // Published only after both streams are closed, so observers never see a half-written file
        // marked as downloaded.
        publishState(
            state.copy(
                isLoading = false,
                isFileDownloaded = true
            )
        )

        publishEvent(
            PdfArticleViewEvent.DownloadFileSuccess(file)
        )
    }

    fun loadPdfArticleById(articleId: String) {
        publishState(
            state.copy(
                isLoading = true
            )
        )
        // Uses the injected dispatcher because performFileDownload blocks the thread.
        viewModelScope.launch(dispatcher) {
            try {
                val currentSystem =
                    getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()

                // With no current anatomy system, the navigation stack is reset to the dashboard
                // and no download starts.
                if (currentSystem == null) {
                    router.newRootScreen(Screens.dashboard())
                } else {
                    val pdfArticle: PdfArticle = getArticlesUseCase.getPdfArticle(articleId)

                    performFileDownload(pdfArticle.pdfArticleUrl)
                }
            } catch (failure: Failure) {
                // This branch publishes no state, so isLoading keeps its current value.
                Timber.e(failure, "Failed to load the pdf article Id=$articleId")
                publishEvent(
                    PdfArticleViewEvent.LoadPdfArticleFailure(failure)
                )
            } catch (e: IOException) {
                Timber.e(e, "Failed to download the pdf article Id=$articleId")
                // A network or file error ends loading before the failure event is sent.
                publishState(
                    state.copy(
                        isLoading = false
                    )
                )
                publishEvent(PdfArticleViewEvent.DownloadFileFailure())
            }
        }
    }

    fun setCurrentPage(page: Int): Job {
        // Returns the Job from publishState, so callers can wait for the page update.
        return publishState(
            state.copy(
                currentPage = page
            )
        )
    }

    fun markArticleAsRead(articleId: String) {
        // Runs without the injected dispatcher, and only Failure is caught here.
        viewModelScope.launch {
            try {
                val currentSystem =
                    getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()

                if (currentSystem == null) {
                    router.newRootScreen(Screens.dashboard())
                } else {
                    val article = getArticlesUseCase.getPdfArticle(articleId)
                    // Progress is recorded against the current system together with the freshly
                    // fetched article.
                    setArticleReadUseCase.setPdfArticleProgress(currentSystem, article)
                }
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load the pdf article Id=$articleId")
                publishEvent(
                    PdfArticleViewEvent.LoadPdfArticleFailure(failure)
                )
            }
        }
    }

    fun loadPdfArticleByUrl(pdfArticleUrl: String) {
        publishState(
            state.copy(
                isLoading = true
            )
        )
        viewModelScope.launch(dispatcher) {
            try {
                // The whole download is wrapped in a Throwable catch. A malformed URL or a wrong
                // connection type therefore also ends as DownloadFileFailure, and isLoading is not
                // reset.
                performFileDownload(pdfArticleUrl)
            } catch (e: Throwable) {
                publishEvent(PdfArticleViewEvent.DownloadFileFailure())
                Timber.e(e, "Failed to load pdf by url")
            }
        }
    }

    fun loadAudioByAtlasId(atlasId: String) {
        viewModelScope.launch {
            try {
                val atlasArticle = getAtlasArticlesUseCase.getArticle(atlasId)
                // A null audioUrl is sent as an empty string, so the receiver must handle an empty
                // URL.
                publishEvent(
                    PdfArticleViewEvent.PlayAudioEvent(atlasArticle.audioUrl.orEmpty())
                )
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load atlas cards")
                publishEvent(PdfArticleViewEvent.LoadAudioFailure(failure))
            }
        }
    }


    fun loadAtlasItemById(atlasItemId: String) {
        viewModelScope.launch {
            try {
                val article = getAtlasArticlesUseCase.getArticle(atlasItemId)

                // Opens the full-screen atlas view for just this article. A null section id
                // becomes empty, while the subsection id is passed through as is.
                router.navigateTo(
                    Screens.atlasArticleFullScreen(
                        sectionId = article.systemSectionId.orEmpty(),
                        subsectionId = article.systemSubsectionId,
                        articleId = atlasItemId,
                        isFromTest = false,
                        isShowOnlyErrors = false,
                        isShowSingleArticle = true
                    )
                )
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load atlas by id")
                publishEvent(PdfArticleViewEvent.LoadAtlasFailure(failure))
            }
        }
    }

    fun loadSubsectionById(subSectionId: String) {
        viewModelScope.launch {
            try {
                val subsection = getAtlasSubsectionsUseCase.getSubsectionById(subSectionId)
                // The section is resolved from the subsection's parent id, because navigation
                // needs both ids.
                val section = getAtlasSectionsUseCase.getSection(subsection.anatomySystemSectionId)

                // An empty section id skips navigation silently and publishes no event.
                if (section.id.isNotEmpty()) {
                    router.navigateTo(Screens.atlasArticles(section.id, subSectionId, false))
                }
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load subsection by id")
                publishEvent(PdfArticleViewEvent.LoadSubsectionFailure(failure))
            }
        }
    }

    fun backPressed() {
        router.exit()
    }

    fun checkIfCanOpenVideo(videoLessonId: String) {
        viewModelScope.launch {
            try {
                // Set inside the try so the finally block below always clears it, whatever path is
                // taken.
                publishState(
                    state.copy(isVideoLoading = true)
                )
                // Promotional access does not count, so only a full subscription lets the video
                // play.
                val isSubActive = getUserSubscriptionUseCase.isSubscriptionActive(includingPromo = false)

                if (isSubActive) {
                    publishEvent(
                        PdfArticleViewEvent.PlayVideoLesson(videoLessonId)
                    )
                } else {
                    // The analytics event is tracked before the subscription screen opens, with
                    // this screen as the trigger.
                    analyticsTracker.trackEvent(
                        SubscriptionOpenedAnalyticsEvent(
                            triggeringEvent = SubscriptionOpenedAnalyticsEvent.Trigger.PDF_ARTICLE
                        )
                    )
                    router.navigateTo(Screens.subscription())
                }
            } catch (t: Throwable) {
                Timber.e(t, "Failed to check subscription")
                // Any Throwable ends up as this single failure event.
                publishEvent(PdfArticleViewEvent.CheckSubscriptionFailure)
            } finally {
                publishState(
                    state.copy(isVideoLoading = false)
                )
            }
        }
    }

    fun checkForAppReview() {
        // Prompts only from the third read article onward, and only while the app is unrated. For
        // example, a count of 2 does nothing, while 3 with isAppRated false leads to a prompt.
        if (numberOfReadArticles >= 3 && !userPreferences.isAppRated) {
            viewModelScope.launch {
                // The 3000 ms wait runs in viewModelScope, so clearing the view model before then
                // cancels the prompt.
                delay(3000)
                publishEvent(PdfArticleViewEvent.ReviewAppEvent)
            }
        }
    }

    fun onAppReviewFinished() {
        // Persisting this flag makes checkForAppReview skip the prompt from then on.
        userPreferences.isAppRated = true
    }

}
