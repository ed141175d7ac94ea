/*
 * Shows a horizontal list of category labels and reports a tapped category's index to the
 * callback. The adapter stores no selection of its own. Each row is styled from its item's
 * isSelected flag, so the caller changes the highlight by submitting a new list with updated
 * flags.
 */
package ru.ixtefen.ui.unity.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.ixtefen.R

/**
 * Адаптер для отображения горизонтального списка категорий
 */
class CategoryAdapter(
    private val onCategoryClick: (Int) -> Unit
) : ListAdapter<CategoryItem, CategoryAdapter.CategoryViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // The view comes from item_category, which must contain a TextView with the id
        // categoryText.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        return CategoryViewHolder(view, onCategoryClick)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * ViewHolder для элемента категории
     */
    class CategoryViewHolder(
        itemView: View,
        private val onCategoryClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The label is looked up once when the holder is created, not on every bind.
         */
        private val categoryText: TextView = itemView.findViewById(R.id.categoryText)

        /**
         * Привязывает данные к ViewHolder
         */
        fun bind(item: CategoryItem) {
            categoryText.text = item.name

            // Устанавливаем стиль в зависимости от состояния выбора
            if (item.isSelected) {
                // Both branches set the background and the text color, so a recycled row drops its
                // earlier style.
                categoryText.setBackgroundResource(R.drawable.category_selected_background)
                categoryText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
            } else {
                categoryText.setBackgroundResource(R.drawable.category_unselected_background)
                categoryText.setTextColor(ContextCompat.getColor(itemView.context, R.color.category_unselected_text))
            }

            // Устанавливаем обработчик клика
            itemView.setOnClickListener {
                // This sends the item's index field, which can differ from the adapter position.
                onCategoryClick(item.index)
            }
        }
    }

    /**
     * DiffUtil для эффективного обновления списка
     */
    private class DiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            // Categories are matched by index.
            return oldItem.index == newItem.index
        }

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            // CategoryItem is a data class, so a change in isSelected alone counts as changed
            // content and the row is rebound with its new style.
            return oldItem == newItem
        }
    }
}
