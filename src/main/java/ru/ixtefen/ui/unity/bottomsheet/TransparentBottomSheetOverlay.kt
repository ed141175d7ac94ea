/*
 * Shows a bottom sheet card over the activity's content view, inside a full-screen transparent
 * container, and lets it be dragged or switched between three heights. setData must run first: it
 * builds the container, the card and the inner NativeBottomSheetView, and forwards item selections
 * to the given callback. show then attaches the container and slides the card up. dismiss slides
 * it down, detaches it and clears the views, so setData is needed again before the next show.
 * Dragging, the state methods and the private animator all share one card height and currentState.
 */
package ru.ixtefen.ui.unity.bottomsheet

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.utils.audio.AudioPlayer
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber


/**
 * Transparent overlay that manages bottom sheet display over Unity
 */
class TransparentBottomSheetOverlay(
    private val activity: Activity,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val audioPlayer: AudioPlayer,
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * These three views stay null until setData and are set back to null once the dismiss
     * animation ends; every method that uses them does nothing when they are null.
     */
    private var overlayContainer: FrameLayout? = null
    private var bottomSheetView: NativeBottomSheetView? = null
    private var cardView: CardView? = null
    /**
     * Read each time an item is selected, not when the inner view is wired, so a later setData
     * call replaces the callback that existing views use.
     */
    private var onItemSelectedListener: ((String, Int) -> Unit)? = null
    
    /**
     * Starts at SMALL to match the card's first height. Dragging keeps it at the nearest state,
     * and the state methods set it as soon as their animation starts.
     */
    private var currentState = BottomSheetState.SMALL
    
    private val smallHeightFraction = 0.25f // 25% of screen
    private val mediumHeightFraction = 0.5f // 50% of screen
    /**
     * This value is in dp, while the other two are fractions of the screen height in pixels. On a
     * 2000 px screen at density 2.625 the three states are 500, 1000 and 2000 px, as the expanded
     * height is capped at the screen height.
     */
    private val expandedHeightDp = 800 // 800dp
    
    /**
     * Heights are read from displayMetrics on every call, so they follow the current screen size.
     * For example, SMALL on a 2000 px screen is (2000 * 0.25).toInt() = 500.
     */
    private fun getHeightForState(state: BottomSheetState): Int {
        return when (state) {
            BottomSheetState.SMALL -> {
                val screenHeight = activity.resources.displayMetrics.heightPixels
                (screenHeight * smallHeightFraction).toInt()
            }
            BottomSheetState.MEDIUM -> {
                val screenHeight = activity.resources.displayMetrics.heightPixels
                (screenHeight * mediumHeightFraction).toInt()
            }
            BottomSheetState.EXPANDED -> minOf(dpToPx(expandedHeightDp), activity.resources.displayMetrics.heightPixels)
        }
    }
    
    
    /**
     * Picks the state whose height is closest to the given height. On a 2000 px screen (500, 1000,
     * 2000), a height of 1400 is 900, 400 and 600 away from them, so the result is MEDIUM.
     */
    private fun getNearestState(height: Int): BottomSheetState {
        val smallHeight = getHeightForState(BottomSheetState.SMALL)
        val mediumHeight = getHeightForState(BottomSheetState.MEDIUM)
        val expandedHeight = getHeightForState(BottomSheetState.EXPANDED)
        
        val distances = mapOf(
            BottomSheetState.SMALL to kotlin.math.abs(height - smallHeight),
            BottomSheetState.MEDIUM to kotlin.math.abs(height - mediumHeight),
            BottomSheetState.EXPANDED to kotlin.math.abs(height - expandedHeight)
        )
        
        // The map is never empty, so the SMALL fallback is not used. On a tie, the first entry in
        // insertion order wins: 1500 is 500 away from both MEDIUM and EXPANDED and gives MEDIUM.
        return distances.minByOrNull { it.value }?.key ?: BottomSheetState.SMALL
    }
    
    /**
     * Set data for the bottom sheet
     */
    fun setData(data: NativeBottomSheetData, onItemSelected: (String, Int) -> Unit) {
        onItemSelectedListener = onItemSelected
        
        // Create container
        overlayContainer = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            
            // Besides the plain tag, the overlay instance itself is stored on the container under
            // a keyed tag.
            tag = OVERLAY_TAG
            setTag("overlay_instance".hashCode(), this@TransparentBottomSheetOverlay)
            
            // Transparent background
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            
            // Consume touches inside the card, pass the rest through
            setOnTouchListener { _, event ->
                // Get touch coordinates
                val touchX = event.x
                val touchY = event.y
                
                // Check if touch is inside the card
                cardView?.let { card ->
                    val location = IntArray(2)
                    // Gives the card's position in absolute screen pixels; its right and bottom
                    // edges are then found by adding its width and height.
                    card.getLocationOnScreen(location)
                    
                    val cardLeft = location[0].toFloat()
                    val cardTop = location[1].toFloat()
                    val cardRight = cardLeft + card.width
                    val cardBottom = cardTop + card.height
                    
                    // If touch is inside card bounds, consume it
                    if (touchX >= cardLeft && touchX <= cardRight && 
                        touchY >= cardTop && touchY <= cardBottom) {
                        Timber.d("Touch inside bottom sheet at (\$x, \$y)")
                        // Returning true consumes the event. Returning false below leaves it
                        // unconsumed, so it can reach views beneath the overlay.
                        return@setOnTouchListener true
                    } else {
                        // Touch is outside card - let it pass through to Unity
                        Timber.d("Touch outside bottom sheet at (\$x, \$y) - passing to Unity")
                        return@setOnTouchListener false
                    }
                }
                
                // Reached only when no card exists, so the touch is not consumed.
                false
            }
        }
        
        // Create card view for the bottom sheet
        cardView = CardView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getHeightForState(BottomSheetState.SMALL)
            ).apply { gravity = Gravity.BOTTOM }
            
            // Both values are truncated by dpToPx: at density 2.625 this gives a 21 px elevation
            // and a 42 px corner radius.
            cardElevation = dpToPx(8).toFloat()
            radius = dpToPx(16).toFloat()
            setCardBackgroundColor(android.graphics.Color.parseColor("#000000"))
            
            // Drag handling
            var startY = 0f
            // These are captured by the listener and hold the finger position and card height from
            // the last ACTION_DOWN.
            var startHeight = 0
            
            setOnTouchListener { _, event ->
                when (event.action) {
                    // Returning true on DOWN is what makes the card receive the MOVE and UP events
                    // that follow.
                    MotionEvent.ACTION_DOWN -> {
                        startY = event.rawY
                        startHeight = layoutParams.height
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Moving the finger up lowers rawY and makes the card taller. From 500 px,
                        // a 300 px upward drag gives 800, which is then clamped between the SMALL
                        // and EXPANDED heights.
                        val deltaY = startY - event.rawY
                        val newHeight = (startHeight + deltaY.toInt()).coerceIn(
                            getHeightForState(BottomSheetState.SMALL),
                            getHeightForState(BottomSheetState.EXPANDED)
                        )
                        
                        // The layout params are changed in place, so requestLayout is needed for
                        // the new height to show.
                        layoutParams.height = newHeight
                        requestLayout()
                        
                        // Update current state based on height
                        currentState = getNearestState(newHeight)
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Snap to nearest state
                        val targetHeight = getHeightForState(currentState)
                        animateToHeight(targetHeight)
                        true
                    }
                    else -> false
                }
            }
        }
        
        // Create bottom sheet view
        bottomSheetView = NativeBottomSheetView(activity, userPreferencesRepository, audioPlayer, analyticsTracker).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            
            // Set up the view
            setData(data) { itemId, categoryIndex ->
                onItemSelectedListener?.invoke(itemId, categoryIndex)
            }
        }
        
        // Add views to hierarchy
        cardView?.addView(bottomSheetView)
        // Only the card becomes a child of the container; the container joins the window in show.
        cardView?.let { overlayContainer?.addView(it) }
    }
    
    /**
     * Show the bottom sheet overlay
     */
    fun show() {
        overlayContainer?.let { container ->
            // Add to activity's content view
            val contentView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
            // The container fills android.R.id.content and is added on top of the content's
            // existing children.
            contentView.addView(container)
            
            // Animate in
            cardView?.let { card ->
                card.translationY = card.layoutParams.height.toFloat()
                card.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }
            
            Timber.d("TransparentBottomSheetOverlay shown")
        }
    }
    
    /**
     * Hide and dismiss the overlay
     */
    fun dismiss() {
        // Does nothing when setData has not run. The log line below runs at once, not when the
        // animation ends.
        cardView?.let { card ->
            card.animate()
                .translationY(card.height.toFloat())
                .setDuration(300)
                .withEndAction {
                    // Removing the container and dropping all three views happens only when the
                    // slide-out finishes.
                    overlayContainer?.let { container ->
                        val contentView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
                        contentView.removeView(container)
                    }
                    overlayContainer = null
                    bottomSheetView = null
                    cardView = null
                }
                .start()
        }
        
        Timber.d("TransparentBottomSheetOverlay dismissed")
    }
    
    /**
     * Collapse to small state
     */
    fun collapse() {
        // The animation starts from whatever height the card has now, so it works from a partial
        // drag as well.
        animateToHeight(getHeightForState(BottomSheetState.SMALL))
        currentState = BottomSheetState.SMALL
    }
    
    /**
     * Expand to expanded state
     */
    fun expand() {
        animateToHeight(getHeightForState(BottomSheetState.EXPANDED))
        currentState = BottomSheetState.EXPANDED
    }
    
    /**
     * Set to medium state
     */
    fun setMedium() {
        animateToHeight(getHeightForState(BottomSheetState.MEDIUM))
        currentState = BottomSheetState.MEDIUM
    }
    
    /**
     * Toggle between states
     */
    fun toggle() {
        // Cycles SMALL to MEDIUM to EXPANDED and back to SMALL.
        when (currentState) {
            BottomSheetState.SMALL -> setMedium()
            BottomSheetState.MEDIUM -> expand()
            BottomSheetState.EXPANDED -> collapse()
        }
    }
    
    
    /**
     * Update selection
     */
    fun updateSelection(itemId: String, categoryIndex: Int) {
        // Passed straight to the inner view; does nothing before setData or after dismiss.
        bottomSheetView?.updateSelection(itemId, categoryIndex)
    }
    
    /**
     * Clear selection
     */
    fun clearSelection() {
        bottomSheetView?.clearSelection()
    }
    
    /**
     * Runs from the card's current layout height to the target over 300 ms and sets the height on
     * each frame; it does nothing when there is no card.
     */
    private fun animateToHeight(targetHeight: Int) {
        cardView?.let { card ->
            val animator = ValueAnimator.ofInt(card.layoutParams.height, targetHeight)
            animator.duration = 300
            animator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                card.layoutParams.height = height
                card.requestLayout()
            }
            animator.start()
        }
    }
    
    /**
     * Truncates toward zero: 800 dp at density 2.625 is 2100 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * activity.resources.displayMetrics.density).toInt()
    }
    
    companion object {
        const val OVERLAY_TAG = "TransparentBottomSheetOverlay"
        /**
         * Same string as the literal that is hashed for the keyed tag in setData.
         */
        const val OVERLAY_INSTANCE_KEY = "overlay_instance"
    }
}
