/*
 * Shows at most one bottom-sheet overlay over an activity's content view and forwards selection
 * and size commands to it. The manager keeps no reference to the overlay. Each command looks it up
 * among the children of android.R.id.content by the view tag "TransparentBottomSheetOverlay" and
 * by an instance stored under the key "overlay_instance".hashCode(). The isShown flag gates
 * everything: showBottomSheet sets it, hideBottomSheet clears it, and while it is false the
 * update, clear, size and toggle calls log a warning and return. Because this is a singleton,
 * callers must pass the activity the sheet was shown on.
 */
package ru.ixtefen.ui.unity

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import javax.inject.Inject
import javax.inject.Singleton

import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.ui.unity.bottomsheet.NativeBottomSheetData
import ru.ixtefen.ui.unity.bottomsheet.TransparentBottomSheetOverlay
import ru.ixtefen.utils.audio.AudioPlayer
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber


@Singleton
class UnityBottomSheetManager @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val audioPlayer: AudioPlayer,
    private val analyticsTracker: AnalyticsTracker
) {
    
    /**
     * Tracks only what this manager did. If the overlay is removed some other way, the flag stays
     * true, and later commands find no overlay and log a warning.
     */
    private var isShown = false
    
    /**
     * Показывает BottomSheet поверх Activity
     */
    fun showBottomSheet(
        activity: Activity,
        data: NativeBottomSheetData,
        onItemSelected: (itemId: String, categoryIndex: Int) -> Unit
    ) {
        // Закрываем предыдущий если открыт
        hideBottomSheet(activity)
        
        // Создаем новый overlay
        val overlay = TransparentBottomSheetOverlay(activity, userPreferencesRepository, audioPlayer, analyticsTracker)
        // Data and callback are handed over before show, so the overlay has them when it appears.
        // The callback receives the chosen item id and category index.
        overlay.setData(data, onItemSelected)
        overlay.show()
        
        // Set only after show returns. If show throws, the flag stays false.
        isShown = true
        Timber.d("BottomSheet shown")
    }
    
    /**
     * Скрывает BottomSheet
     */
    fun hideBottomSheet(activity: Activity) {
        // When the flag is false, nothing is searched, so an overlay added by other code is left
        // in place.
        if (!isShown) return
        
        // Находим и удаляем overlay из Activity
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // Scans from the top-most child downward and stops at the first match, so each call
        // removes at most one overlay.
        for (i in contentView.childCount - 1 downTo 0) {
            val child = contentView.getChildAt(i)
            if (child.tag == "TransparentBottomSheetOverlay") {
                val wrapper = child as? FrameLayout
                // When the wrapper holds an overlay instance, removal is delegated to its dismiss.
                // If the child is not a FrameLayout, or the instance tag is missing or of another
                // type, the view is removed directly.
                wrapper?.getTag("overlay_instance".hashCode())?.let { tag ->
                    (tag as? TransparentBottomSheetOverlay)?.dismiss()
                } ?: run {
                    // Если не нашли tag, просто удаляем view
                    contentView.removeViewAt(i)
                }
                break
            }
        }
        
        // Cleared even when no tagged child was found.
        isShown = false
        Timber.d("BottomSheet hidden")
    }
    
    /**
     * Обновляет выбор в BottomSheet
     */
    fun updateSelection(activity: Activity, itemId: String, categoryIndex: Int) {
        if (!isShown) {
            Timber.w("Cannot update selection - bottom sheet is not shown")
            return
        }
        
        // Looked up again on every call, because no reference is kept between calls.
        val overlay = findBottomSheetOverlay(activity)
        if (overlay != null) {
            overlay.updateSelection(itemId, categoryIndex)
            Timber.d("BottomSheet selection updated: itemId=$itemId, categoryIndex=$categoryIndex")
        } else {
            Timber.w("BottomSheet overlay not found for selection update")
        }
    }
    
    /**
     * Очищает выбор в BottomSheet
     */
    fun clearSelection(activity: Activity) {
        if (!isShown) {
            Timber.w("Cannot clear selection - bottom sheet is not shown")
            return
        }
        
        val overlay = findBottomSheetOverlay(activity)
        if (overlay != null) {
            overlay.clearSelection()
            Timber.d("BottomSheet selection cleared")
        } else {
            Timber.w("BottomSheet overlay not found for selection clear")
        }
    }
    
    /**
     * Находит TransparentBottomSheetOverlay в Activity
     */
    private fun findBottomSheetOverlay(activity: Activity): TransparentBottomSheetOverlay? {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // Scans from index 0 upward, unlike hide. It returns the instance of the first tagged
        // FrameLayout, even when that instance is null, instead of trying later children.
        for (i in 0 until contentView.childCount) {
            val child = contentView.getChildAt(i)
            if (child.tag == "TransparentBottomSheetOverlay" && child is FrameLayout) {
                val overlay = child.getTag("overlay_instance".hashCode()) as? TransparentBottomSheetOverlay
                return overlay
            }
        }
        return null
    }
    
    /**
     * Проверяет, открыт ли BottomSheet
     */
    fun isBottomSheetShown(): Boolean = isShown
    
    /**
     * Переключение BottomSheet в маленькое состояние
     */
    fun setSmall(activity: Activity) {
        if (!isShown) {
            Timber.w("Cannot set small - bottom sheet is not shown")
            return
        }
        
        val overlay = findBottomSheetOverlay(activity)
        if (overlay != null) {
            // The small state maps to the overlay's collapse.
            overlay.collapse()
            Timber.d("BottomSheet set to small state (20%)")
        } else {
            Timber.w("BottomSheet overlay not found for setSmall")
        }
    }
    
    /**
     * Переключение BottomSheet в среднее состояние
     */
    fun setMedium(activity: Activity) {
        if (!isShown) {
            Timber.w("Cannot set medium - bottom sheet is not shown")
            return
        }
        
        val overlay = findBottomSheetOverlay(activity)
        if (overlay != null) {
            overlay.setMedium()
            Timber.d("BottomSheet set to medium state (50%)")
        } else {
            Timber.w("BottomSheet overlay not found for setMedium")
        }
    }
    
    /**
     * Переключение BottomSheet в развёрнутое состояние
     */
    fun setExpanded(activity: Activity) {
        if (!isShown) {
            Timber.w("Cannot set expanded - bottom sheet is not shown")
            return
        }
        
        val overlay = findBottomSheetOverlay(activity)
        if (overlay != null) {
            overlay.expand()
            Timber.d("BottomSheet set to expanded state")
        } else {
            Timber.w("BottomSheet overlay not found for setExpanded")
        }
    }
    
    /**
     * Переключает BottomSheet между состояниями
     */
    fun toggle(activity: Activity) {
        if (!isShown) {
            Timber.w("Cannot toggle - bottom sheet is not shown")
            return
        }
        
        val overlay = findBottomSheetOverlay(activity)
        if (overlay != null) {
            // The order of states it cycles through is decided by the overlay.
            overlay.toggle()
            Timber.d("BottomSheet state toggled")
        } else {
            Timber.w("BottomSheet overlay not found for toggle")
        }
    }
}
