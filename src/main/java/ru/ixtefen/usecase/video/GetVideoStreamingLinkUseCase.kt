package ru.ixtefen.usecase.video

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.utils.vimeo.VimeoVideoRepository
import timber.log.Timber

class GetVideoStreamingLinkUseCase @Inject constructor(
    private val failureMapper: ParseExceptionToFailureMapper,
    private val dispatcher: CoroutineDispatcher,
    private val vimeoVideoRepository: VimeoVideoRepository,
) {

    /**
     * The Yandex Cloud Video player page of the video; no request is made.
     */
    suspend fun getYandexVideoLink(yandexVideoId: String): String =
        "$YANDEX_PLAYER_URL$yandexVideoId"

    /**
     * Asks the Vimeo API for the video and returns its player embed URL. Every error leaves as a
     * mapped Failure.
     */
    suspend fun getVimeoVideoLink(vimeoVideoId: String): String = withContext(dispatcher) {
        try {
            vimeoVideoRepository.getVimeoVideoById(vimeoVideoId, VIMEO_TOKEN).videoUrl
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the Vimeo link for video $vimeoVideoId")
            throw failureMapper.map(e)
        }
    }

    companion object {
        private const val YANDEX_PLAYER_URL = "https://runtime.video.cloud.yandex.net/player/video/"
        /**
         * The Vimeo access token is not part of this source.
         */
        private const val VIMEO_TOKEN = "bearer VIMEO_TOKEN_PLACEHOLDER"
    }
}
