/*
 * Records that the current user has read an ordinary article or a PDF article within an anatomy
 * system, running on the injected dispatcher. Each method first asks GetArticlesProgressUseCase
 * for that system's read list and writes nothing if the article's id is already there. Otherwise
 * it builds a Parse progress object linking user, article and system, pins it locally under a
 * per-system, per-user tag, and queues it with saveEventually. It then sends an app notification
 * so observers can refresh. A missing user raises an ApplicationFailure, and errors while building
 * or saving the object are logged and rethrown through the failure mapper.
 */
package ru.ixtefen.usecase.article

import android.util.Log

import com.parse.ParseObject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Article
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.appNotifications.AppNotification
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository

import timber.log.Timber

class SetArticleReadUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getArticlesProgressUseCase: GetArticlesProgressUseCase,
    private val appNotificationsRepository: AppNotificationsRepository,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val dispatcher: CoroutineDispatcher,
)
{
    suspend fun setArticleProgress(anatomySystem: AnatomySystem, article: Article): Unit = withContext(dispatcher)
    {
        Log.d("mylogs", "Setting simple article "+article.id+" progress")
            // Nothing to do if the article is already marked as read
            getArticlesProgressUseCase.getArticlesProgress(anatomySystem).readArticles.find{ it.id == article.id }
                ?: run {
                    // The null-user ApplicationFailure is thrown outside the try, so it reaches
                    // the caller without passing through failureMapper.
                    val userObject = getCurrentUserUseCase.getParseUserObject()
                    if (userObject != null) {
                        // For anatomy system id 7 and user objectId abc this gives the tag
                        // ArticlesProgress7{abc}.
                        val tag = "ArticlesProgress" + anatomySystem.id + "{" + userObject.objectId + "}"
                        try {
                            ParseObject("ArticlesProgress").apply {
                                put("userPointer", userObject)
                                // The !! throws if the article has no Parse object; that happens
                                // inside the try, so it comes back as a mapped Failure.
                                put("descriptionPointer", article.parseObject!!)
                                put(KEY_ANATOMY_SYSTEM_POINTER, anatomySystem.parseObject!!)
                                // Pinning stores the record in the local datastore under the tag;
                                // saveEventually only queues the server write, so the notification
                                // below can fire before the server has the row.
                                pin(tag)
                                saveEventually()
                                Timber.i("PARSE-I/O [W] $tag")
                                appNotificationsRepository.notifyChanged(AppNotification.ArticleProgressChanged)
                            }
                        } catch (e: Throwable) {
                            Timber.e(e, "Failed to set the user's progress on articles")
                            throw failureMapper.map(e)
                        }
                    } else throw Failure.ApplicationFailure("Current user not found")
                }
    }
    /**
     * Follows the same flow as setArticleProgress, but uses the PdfArticleProgress class, the
     * pdfArticleItemPointer key and a PDF-specific notification.
     */
    suspend fun setPdfArticleProgress(anatomySystem: AnatomySystem, article: PdfArticle): Unit = withContext(dispatcher)
    {
        getArticlesProgressUseCase.getPdfArticlesProgress(anatomySystem).readArticles.find{ it.id == article.id }
            ?: run {
                val userObject = getCurrentUserUseCase.getParseUserObject()
                if (userObject != null) {
                    val tag = "PdfArticleProgress" + anatomySystem.id + "{" + userObject.objectId + "}"
                    try {
                        ParseObject("PdfArticleProgress").apply {
                            put("userPointer", userObject)
                            put("pdfArticleItemPointer", article.parseObject!!)
                            put(KEY_ANATOMY_SYSTEM_POINTER, anatomySystem.parseObject!!)
                            pin(tag)
                            saveEventually()
                            Timber.i("PARSE-I/O [W] $tag")
                            appNotificationsRepository.notifyChanged(AppNotification.PdfArticlesProgressChanged)
                        }

                        // Reached only when the pin, queueing and notification all finished
                        // without throwing.
                        Log.d("mylogs", "Article "+article.id+" progress updated")
                    } catch (e: Throwable) {
                        Timber.e(e, "Failed to set the user's progress on articles")
                        throw failureMapper.map(e)
                    }
                } else throw Failure.ApplicationFailure("Current user not found")
            }
    }

    companion object {
        /**
         * Both progress classes store the anatomy system pointer under this shared key.
         */
        private const val KEY_ANATOMY_SYSTEM_POINTER = "anatomySystemPointer"
    }
}
