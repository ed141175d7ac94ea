/*
 * Serves as the static bridge that Unity calls to drive a native bottom sheet and audio playback,
 * and through which native events go back to Unity. Each entry point moves its work onto the
 * Android main thread, gets UnityBottomSheetManager or AudioPlayer from the Hilt singleton
 * component via UnityBridgeEntryPoint, and delegates to it. Results return through
 * sendUnityMessage as string payloads, mostly JSON, addressed to the NativeBottomSheetBridge and
 * AudioStateManager GameObjects. Failures are caught and logged rather than thrown into Unity, and
 * some are also sent to Unity as error messages.
 */
package ru.ixtefen.ui.unity

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.unity3d.player.UnityPlayer
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmStatic
import ru.ixtefen.ui.unity.bottomsheet.NativeBottomSheetData
import ru.ixtefen.ui.unity.bottomsheet.UnitySelectionData
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.audio.AudioPlayer
import timber.log.Timber

object UnityBridge {
    /**
     * Private and touched only by dismissDialog; resetting it to null after dismissal makes a
     * repeated call a no-op.
     */
    private var currentDialog: CustomDialogFragment? = null

    /**
     * Runs on the caller's thread, unlike the other entry points, which first hop to the main
     * thread.
     */
    @JvmStatic
    fun dismissDialog() {
        currentDialog?.dismiss()

        currentDialog = null
    }

    /**
     * Показывает нативный BottomSheet
     * Вызывается из Unity через JSON данные
     */
    @JvmStatic
    fun showNativeBottomSheet(
        activity: Activity,
        jsonData: String,
    ) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the sheet is always built on the main thread.
        activity.runOnUiThread {
            try {
                Timber.d("Showing native bottom sheet with data: $jsonData")

                val gson = Gson()
                // Malformed JSON makes Gson throw, and the catch below turns that into an
                // OnBottomSheetError message for Unity.
                val data = gson.fromJson(jsonData, NativeBottomSheetData::class.java)
                // The entry point is resolved from the application context on every call instead
                // of being cached in this object.
                val entryPoint =
                    EntryPointAccessors.fromApplication(
                        activity.applicationContext,
                        UnityBridgeEntryPoint::class.java,
                    )
                val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()

                // The selection callback passes the chosen item and category index to
                // onBottomSheetItemSelected, which reports them to Unity.
                bottomSheetManager.showBottomSheet(activity, data) { itemId, categoryIndex ->
                    onBottomSheetItemSelected(itemId, categoryIndex)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to show native bottom sheet")
                // Unity always gets an error payload; an exception without a message is reported
                // as Unknown error.
                sendUnityMessage("NativeBottomSheetBridge", "OnBottomSheetError", e.message ?: "Unknown error")
            }
        }
    }

    /**
     * Скрывает нативный BottomSheet
     */
    @JvmStatic
    fun hideNativeBottomSheet() {
        // Posting to the main looper queues the work even when already on the main thread, so the
        // hide happens after the current message finishes.
        Handler(Looper.getMainLooper()).post {
            // With no current Unity activity the request is dropped silently, with no log and no
            // message back to Unity.
            val activity = UnityPlayer.currentActivity ?: return@post
            val entryPoint =
                EntryPointAccessors.fromApplication(
                    activity.applicationContext,
                    UnityBridgeEntryPoint::class.java,
                )
            val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()

            bottomSheetManager.hideBottomSheet(activity)
        }
    }

    /**
     * Сворачивает нативный BottomSheet в положение collapsed
     */
    @JvmStatic
    fun collapseNativeBottomSheet() {
        // Same main-thread hop and null-activity drop as hideNativeBottomSheet; only the manager
        // call differs.
        Handler(Looper.getMainLooper()).post {
            val activity = UnityPlayer.currentActivity ?: return@post
            val entryPoint =
                EntryPointAccessors.fromApplication(
                    activity.applicationContext,
                    UnityBridgeEntryPoint::class.java,
                )
            val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()

            bottomSheetManager.setSmall(activity)
        }
    }

    /**
     * Разворачивает нативный BottomSheet в положение expanded
     */
    @JvmStatic
    fun expandNativeBottomSheet() {
        // Mirrors collapseNativeBottomSheet but asks the manager for the expanded state.
        Handler(Looper.getMainLooper()).post {
            val activity = UnityPlayer.currentActivity ?: return@post
            val entryPoint =
                EntryPointAccessors.fromApplication(
                    activity.applicationContext,
                    UnityBridgeEntryPoint::class.java,
                )
            val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()

            bottomSheetManager.setExpanded(activity)
        }
    }

    /**
     * Переключает состояние нативного BottomSheet
     */
    @JvmStatic
    fun toggleNativeBottomSheet() {
        // UnityBottomSheetManager.toggle decides which state the sheet moves to, not this method.
        Handler(Looper.getMainLooper()).post {
            val activity = UnityPlayer.currentActivity ?: return@post
            val entryPoint =
                EntryPointAccessors.fromApplication(
                    activity.applicationContext,
                    UnityBridgeEntryPoint::class.java,
                )
            val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()

            bottomSheetManager.toggle(activity)
        }
    }

    /**
     * Callback для обработки выбора элемента в BottomSheet
     * Отправляет сообщение обратно в Unity
     */
    internal fun onBottomSheetItemSelected(
        itemId: String,
        categoryIndex: Int,
    ) {
        // Internal and not @JvmStatic; in this file it is reached only from the bottom sheet
        // callback set up in showNativeBottomSheet.
        Timber.d("Bottom sheet item selected: $itemId, category: $categoryIndex")

        // Builds the payload by string interpolation, with itemId quoted and categoryIndex as a
        // bare number; for itemId chair and categoryIndex 2, trimIndent yields {"selectedItemId":
        // "chair", "selectedCategoryIndex": 2} across four lines.
        val resultJson =
            """
            {
                "selectedItemId": "$itemId",
                "selectedCategoryIndex": $categoryIndex
            }
            """.trimIndent()

        sendUnityMessage("NativeBottomSheetBridge", "OnBottomSheetItemSelected", resultJson)
    }

    /**
     * Callback для передачи информации об изменении категории
     * Отправляет сообщение обратно в Unity
     */
    @JvmStatic
    fun onBottomSheetCategoryChanged(
        viewLevel: String,
        categoryIndex: Int,
    ) {
        Timber.d("Bottom sheet category changed: viewLevel=$viewLevel, categoryIndex=$categoryIndex")

        // viewLevel is quoted as a string and categoryIndex is written as a number, so viewLevel
        // items with categoryIndex 0 gives {"viewLevel": "items", "categoryIndex": 0}.
        val resultJson =
            """
            {
                "viewLevel": "$viewLevel",
                "categoryIndex": $categoryIndex
            }
            """.trimIndent()

        sendUnityMessage("NativeBottomSheetBridge", "OnBottomSheetCategoryChanged", resultJson)
    }

    /**
     * Обновляет selection в нативном BottomSheet при изменении в Unity
     * Вызывается из Unity при смене выделения
     */
    @JvmStatic
    fun onUnitySelectionChanged(selectionJson: String) {
        // The whole update runs later on the main thread, so a JSON parse failure is only logged
        // and never reaches Unity, unlike in showNativeBottomSheet.
        Handler(Looper.getMainLooper()).post {
            try {
                Timber.d("=================== Unity selection changed ===================")
                Timber.d("Unity selection changed: $selectionJson")
                Timber.d("Current thread: ${Thread.currentThread().name}")

                val gson = Gson()
                val data = gson.fromJson(selectionJson, UnitySelectionData::class.java)

                // A blank itemId, for example one made only of spaces, ends the update without
                // touching the sheet.
                if (data.itemId.isBlank()) {
                    Timber.w("Unity selection has empty itemId, ignoring")
                    return@post
                }

                // The category index is passed through unchanged; the arrow in the next log line
                // reflects no mapping step.
                val targetCategoryIndex = data.categoryIndex
                Timber.d("Parsed selection data: itemId=${data.itemId}, categoryIndex=${data.categoryIndex} -> $targetCategoryIndex")

                val activity = UnityPlayer.currentActivity

                if (activity != null) {
                    Timber.d("Current activity: ${activity::class.simpleName}")
                    val entryPoint =
                        EntryPointAccessors.fromApplication(
                            activity.applicationContext,
                            UnityBridgeEntryPoint::class.java,
                        )
                    val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()
                    Timber.d("BottomSheet manager obtained, isShown: ${bottomSheetManager.isBottomSheetShown()}")

                    // Обновляем selection в нативном BottomSheet
                    if (bottomSheetManager.isBottomSheetShown()) {
                        Timber.d("Calling updateSelection with itemId=${data.itemId}, categoryIndex=$targetCategoryIndex")
                        // Updates are applied only while the sheet is shown; a selection change
                        // that arrives while it is hidden is dropped, not kept for later.
                        bottomSheetManager.updateSelection(activity, data.itemId, targetCategoryIndex)
                        Timber.d("updateSelection call completed successfully")
                    } else {
                        Timber.w("BottomSheet is not shown, cannot update selection")
                    }
                } else {
                    Timber.w("Current activity is null, cannot update selection")
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to handle Unity selection change")
            }
        }
    }

    /**
     * Сбрасывает selection в нативном BottomSheet
     * Вызывается из Unity при очистке выделения
     */
    @JvmStatic
    fun onUnitySelectionCleared() {
        // Follows the same main-thread and logging pattern as onUnitySelectionChanged, but takes
        // no payload.
        Handler(Looper.getMainLooper()).post {
            try {
                Timber.d("=================== Unity selection cleared ===================")
                Timber.d("Unity selection cleared")
                Timber.d("Current thread: ${Thread.currentThread().name}")

                val activity = UnityPlayer.currentActivity

                if (activity != null) {
                    Timber.d("Current activity: ${activity.javaClass.simpleName}")
                    val entryPoint =
                        EntryPointAccessors.fromApplication(
                            activity.applicationContext,
                            UnityBridgeEntryPoint::class.java,
                        )
                    val bottomSheetManager: UnityBottomSheetManager = entryPoint.bottomSheetManager()
                    // isShown is only logged here; clearSelection is called either way, so the
                    // manager handles the hidden-sheet case.
                    Timber.d("BottomSheet manager obtained, isShown: ${bottomSheetManager.isBottomSheetShown()}")

                    // Сбрасываем selection в нативном BottomSheet
                    bottomSheetManager.clearSelection(activity)
                    Timber.d("Selection clear completed")
                } else {
                    Timber.w("Current activity is null!")
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to handle Unity selection clear")
            }
        }
    }

    /**
     * Воспроизводит аудио по URL из Unity
     * Вызывается из Unity для запуска аудио через нативный AudioPlayer
     */
    @JvmStatic
    fun playAudioFromUrl(
        activity: Activity,
        audioUrl: String,
    ) {
        // Uses the activity passed in by Unity rather than UnityPlayer.currentActivity, and only
        // for its application context.
        Handler(Looper.getMainLooper()).post {
            try {
                Timber.d("=================== Unity play audio ===================")
                Timber.d("Playing audio from URL: $audioUrl")
                Timber.d("Current thread: ${Thread.currentThread().name}")

                // A blank URL is ignored without any message to Unity, whereas a URL that cannot
                // be processed is reported below as an error.
                if (audioUrl.isBlank()) {
                    Timber.w("Audio URL is blank, ignoring")
                    return@post
                }

                val entryPoint =
                    EntryPointAccessors.fromApplication(
                        activity.applicationContext,
                        UnityBridgeEntryPoint::class.java,
                    )
                val audioPlayer = entryPoint.audioPlayer()

                Timber.d("AudioPlayer obtained, attempting to play audio: $audioUrl")

                // A null result from processBaseURL leads to the else branch, which reports the
                // original Unity URL with a fixed error text.
                val processedUrl = ParseFileUrlProcessor.processBaseURL(audioUrl)

                if (processedUrl != null) {
                    audioPlayer.playAudio(
                        processedUrl,
                        object : AudioPlayer.AudioPlayerCallbacks {
                            override fun onAudioStarted(audioUrl: String) {
                                Timber.d("Audio started callback: $audioUrl")
                                notifyUnityAudioStarted(audioUrl)
                            }

                            override fun onAudioFinished(audioUrl: String) {
                                Timber.d("Audio finished callback: $audioUrl")
                                notifyUnityAudioFinished(audioUrl)
                            }

                            override fun onAudioError(
                                audioUrl: String,
                                errorMessage: String,
                            ) {
                                Timber.d("Audio error callback: $audioUrl, error: $errorMessage")
                                notifyUnityAudioError(audioUrl, errorMessage)
                            }
                        },
                    )

                    Timber.d("Audio playback initiated for URL: $processedUrl")
                } else {
                    Timber.w("Failed to process audio URL: $audioUrl")
                    notifyUnityAudioError(audioUrl, "Failed to process audio URL")
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to play audio from Unity")
                notifyUnityAudioError(audioUrl, e.message ?: "Unknown error")
            }
        }
    }

    /**
     * Уведомляет Unity о начале воспроизведения аудио
     */
    internal fun notifyUnityAudioStarted(audioUrl: String) {
        try {
            Timber.d("Notifying Unity: Audio started - $audioUrl")
            // The started and finished notifications send the bare URL as the message, not JSON.
            sendUnityMessage("AudioStateManager", "OnNativeAudioStarted", audioUrl)
        } catch (e: Exception) {
            Timber.e(e, "Failed to notify Unity about audio start")
        }
    }

    /**
     * Уведомляет Unity о завершении воспроизведения аудио
     */
    internal fun notifyUnityAudioFinished(audioUrl: String) {
        try {
            Timber.d("Notifying Unity: Audio finished - $audioUrl")
            sendUnityMessage("AudioStateManager", "OnNativeAudioFinished", audioUrl)
        } catch (e: Exception) {
            Timber.e(e, "Failed to notify Unity about audio finish")
        }
    }

    /**
     * Уведомляет Unity об ошибке воспроизведения аудио
     */
    internal fun notifyUnityAudioError(
        audioUrl: String,
        errorMessage: String,
    ) {
        try {
            Timber.d("Notifying Unity: Audio error - $audioUrl, error: $errorMessage")
            // Gson.toJson on a String yields a quoted, escaped JSON literal, so a message such as
            // say "hi" becomes "say \"hi\"" and the object stays valid JSON.
            val errorData =
                """
                {
                    "audioUrl": ${Gson().toJson(audioUrl)},
                    "errorMessage": ${Gson().toJson(errorMessage)}
                }
                """.trimIndent()
            sendUnityMessage("AudioStateManager", "OnNativeAudioError", errorData)
        } catch (e: Exception) {
            Timber.e(e, "Failed to notify Unity about audio error")
        }
    }

    /**
     * Отправляет сообщение в Unity
     */
    private fun sendUnityMessage(
        gameObjectName: String,
        functionName: String,
        data: String,
    ) {
        // Every outgoing message in this object passes through here; a failure is logged with the
        // full payload and never rethrown, so callers carry on regardless.
        try {
            Timber.d("Sending Unity message: $gameObjectName.$functionName($data)")
            // UnitySendMessage names a GameObject and a method on it, and this call references
            // UnityPlayer directly, unlike UnityNotifier's reflective lookup.
            UnityPlayer.UnitySendMessage(gameObjectName, functionName, data)
            Timber.d("Unity message sent successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to send message to Unity: $gameObjectName.$functionName($data)")
        }
    }
}
