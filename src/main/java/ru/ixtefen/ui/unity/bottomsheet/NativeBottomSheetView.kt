/*
 * Shows a category strip above a list of structures and keeps the chosen category and item in step
 * with the Unity side. Categories whose viewLevel is "originsInsertions" are dropped, and every
 * index kept here points into that filtered list. Call setData before anything else: until then
 * `data` is null and the click, update and selection paths do nothing. From then on, category
 * taps, item taps and outside calls to updateSelection all rebuild the category highlights and the
 * item list through updateItemsRecyclerView.
 */
package ru.ixtefen.ui.unity.bottomsheet

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.ixtefen.R
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.ui.unity.UnityBridge
import ru.ixtefen.utils.audio.AudioPlayer
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository


class NativeBottomSheetView(
    context: Context,
    userPreferencesRepository: UserPreferencesRepository,
    audioPlayer: AudioPlayer,
    analyticsTracker: AnalyticsTracker
) : LinearLayout(context) {

    private lateinit var categoriesRecyclerView: RecyclerView
    private lateinit var itemsRecyclerView: RecyclerView
    private lateinit var categoriesAdapter: CategoryAdapter
    private lateinit var itemsAdapter: BottomSheetAdapter

    private var data: NativeBottomSheetData? = null
    /**
     * Index into filteredCategories, not into data.categories; it is clamped in setData and
     * changed by category taps or updateSelection.
     */
    private var selectedCategoryIndex = 0
    private var onItemSelectedListener: ((objectId: String, categoryIndex: Int) -> Unit)? = null

    private var filteredCategories: List<Category> = emptyList()

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bottom_sheet_transparent_background)
        setPadding(0, 20, 0, 20)

        LayoutInflater.from(context).inflate(R.layout.fragment_native_bottom_sheet, this, true)

        categoriesRecyclerView = findViewById(R.id.categoriesRecyclerView)
        itemsRecyclerView = findViewById(R.id.itemsRecyclerView)

        categoriesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Unity is told only when data is set and the index is in range, but the item list is
        // rebuilt in any case. The second argument is the same filtered index.
        categoriesAdapter = CategoryAdapter { categoryIndex ->
            selectedCategoryIndex = categoryIndex
            if (data != null && selectedCategoryIndex < filteredCategories.size) {
                val originalCategoryIndex = categoryIndex

                UnityBridge.onBottomSheetCategoryChanged(
                    filteredCategories[selectedCategoryIndex].viewLevel,
                    originalCategoryIndex
                )
            }
            updateItemsRecyclerView()
        }
        categoriesRecyclerView.adapter = categoriesAdapter

        itemsRecyclerView.layoutManager = LinearLayoutManager(context)
        itemsAdapter = BottomSheetAdapter(userPreferencesRepository, audioPlayer, analyticsTracker)
        // A second tap on the selected item clears the selection. The listener fires either way,
        // so it receives the objectId even on deselection.
        itemsAdapter.setOnItemClickListener { structure ->
            if (itemsAdapter.getSelectedItemId() == structure.objectId) {
                itemsAdapter.setSelectedItem(null)
            } else {
                itemsAdapter.setSelectedItem(structure.objectId)
            }
            onItemSelectedListener?.invoke(structure.objectId, selectedCategoryIndex)
        }
        itemsRecyclerView.adapter = itemsAdapter

        val alphaValue = 0.95f
        categoriesRecyclerView.alpha = alphaValue
        itemsRecyclerView.alpha = alphaValue
    }

    /**
     * A press outside both lists returns true, which sends the gesture to onTouchEvent. That
     * returns false, so this view does not consume it and the touch reaches the views beneath. A
     * press inside either list, and every other action, is left to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val x = ev.x
            val y = ev.y
            val isTouchInCategories = isPointInsideView(categoriesRecyclerView, x, y)
            val isTouchInItems = isPointInsideView(itemsRecyclerView, x, y)

            return !isTouchInCategories && !isTouchInItems
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * The child's left, top, right and bottom are in this layout's coordinates, as are ev.x and
     * ev.y. The edges count as inside.
     */
    private fun isPointInsideView(view: RecyclerView, x: Float, y: Float): Boolean {
        val left = view.left.toFloat()
        val top = view.top.toFloat()
        val right = view.right.toFloat()
        val bottom = view.bottom.toFloat()
        return left <= x && x <= right && y >= top && y <= bottom
    }

    fun setData(data: NativeBottomSheetData, onItemSelected: (objectId: String, categoryIndex: Int) -> Unit) {
        this.data = data
        this.onItemSelectedListener = onItemSelected

        filteredCategories = data.categories.filter { it.viewLevel != "originsInsertions" }

        // Keeps the index valid for the filtered list. With 4 filtered categories, a requested
        // index of 7 becomes 3. With none, coerceIn(0, 0) gives 0, and updateItemsRecyclerView
        // then skips its work because 0 < 0 is false.
        selectedCategoryIndex = data.selectedCategoryIndex.coerceIn(0, (filteredCategories.size - 1).coerceAtLeast(0))

        Log.d("NativeBottomSheet", "setData: originalIndex=${data.selectedCategoryIndex}, filteredIndex=$selectedCategoryIndex, filteredCategories.size=${filteredCategories.size}")

        val categoryItems = filteredCategories.mapIndexed { index, category ->
            CategoryItem(index, category.localizedName, index == selectedCategoryIndex)
        }
        categoriesAdapter.submitList(categoryItems)

        updateItemsRecyclerView()
    }

    /**
     * Clears the item selection before it submits the structures whose viewLevel matches the
     * current category. It also resubmits the category items so the highlight follows
     * selectedCategoryIndex.
     */
    private fun updateItemsRecyclerView() {
        data?.let { currentData ->
            if (selectedCategoryIndex < filteredCategories.size) {
                val currentViewLevel = filteredCategories[selectedCategoryIndex].viewLevel
                val filteredStructures = currentData.structures.filter { it.viewLevel == currentViewLevel }
                itemsAdapter.setSelectedItem(null)
                itemsAdapter.submitList(filteredStructures)
                val categoryItems = filteredCategories.mapIndexed { index, category ->
                    CategoryItem(index, category.localizedName, index == selectedCategoryIndex)
                }
                categoriesAdapter.submitList(categoryItems)
            }
        }
    }

    /**
     * Selects an item chosen from outside. An unknown itemId is only marked, and the category
     * stays as it is. If the item's viewLevel has no filtered category (for example
     * "originsInsertions"), indexOfFirst returns -1 and the category also stays.
     */
    fun updateSelection(itemId: String, categoryIndex: Int) {
        val currentData = data ?: return

        val structureItem = currentData.structures.find { it.objectId == itemId }
        if (structureItem == null) {
            itemsAdapter.setSelectedItem(itemId)
            return
        }

        val targetViewLevel = structureItem.viewLevel
        val correctCategoryIndex = filteredCategories.indexOfFirst { it.viewLevel == targetViewLevel }

        Log.d("NativeBottomSheet", "updateSelection: itemId=$itemId, targetViewLevel=$targetViewLevel, correctCategoryIndex=$correctCategoryIndex, currentSelectedCategoryIndex=$selectedCategoryIndex")

        if (correctCategoryIndex != -1 && correctCategoryIndex != selectedCategoryIndex) {
            selectedCategoryIndex = correctCategoryIndex

            val categoryItems = filteredCategories.mapIndexed { index, category ->
                CategoryItem(index, category.localizedName, index == selectedCategoryIndex)
            }
            categoriesAdapter.submitList(categoryItems)

            categoriesRecyclerView.smoothScrollToPosition(correctCategoryIndex)
            updateItemsRecyclerView()
        }

        Log.d("NativeBottomSheet", "setSelectedItem: itemId=$itemId, currentAdapterListSize=${itemsAdapter.currentList.size}")
        // This must come after updateItemsRecyclerView, which clears the selection.
        itemsAdapter.setSelectedItem(itemId)

        // Posted so that the scroll runs after the list just submitted has had a chance to be
        // applied and laid out.
        itemsRecyclerView.post {
            scrollToSelectedItem(itemId)
        }
    }

    private fun scrollToSelectedItem(itemId: String) {
        // A view with no parent is detached, so this ends any chain of retries.
        if (itemsRecyclerView.parent == null) return

        val currentList = itemsAdapter.currentList
        val targetPosition = currentList.indexOfFirst { it.objectId == itemId }

        if (targetPosition != -1) {
            (itemsRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPosition, 0)
        } else {
            // The item is not in the current list yet; try again shortly
            val currentViewLevel = filteredCategories.getOrNull(selectedCategoryIndex)?.viewLevel
            val itemViewLevel = data?.structures?.find { it.objectId == itemId }?.viewLevel
            if (currentList.isNotEmpty() && currentViewLevel != null && itemViewLevel == currentViewLevel) {
                // Retries every 100 ms until the item appears, the list is empty, the item no
                // longer belongs to the current category, or the view has no parent.
                itemsRecyclerView.postDelayed({
                    scrollToSelectedItem(itemId)
                }, 100)
            }
        }
    }

    /**
     * Clears only the item highlight; the selected category and the list stay as they are.
     */
    fun clearSelection() {
        itemsAdapter.setSelectedItem(null)
    }
}
