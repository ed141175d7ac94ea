/*
 * Shows a fixed set of subscription benefits in a RecyclerView, one row per benefit with an icon
 * and a title. The benefits list sets which rows appear and in what order, while benefitData maps
 * each benefit to its icon, title and subtitle resource ids. onBindViewHolder looks up the benefit
 * for a position in that map and passes only the icon and title to the view holder.
 */
package ru.ixtefen.ui.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.ixtefen.R
import ru.ixtefen.ui.subscription.Benefit

class SubscriptionBenefitsAdapter : RecyclerView.Adapter<SubscriptionBenefitsAdapter.BenefitViewHolder>() {

    /**
     * Order here is the display order and its size is the item count: four rows, with position 0
     * showing ATLAS_3D and position 3 showing VIDEOS.
     */
    private val benefits = listOf(
        Benefit.ATLAS_3D,
        Benefit.ATLAS,
        Benefit.ARTICLES,
        Benefit.VIDEOS
    )

    /**
     * Each Triple holds drawable, title string and subtitle string resource ids, in that order;
     * onBindViewHolder reads them by position through destructuring.
     */
    private val benefitData = mapOf(
        Benefit.ATLAS_3D to Triple(
            R.drawable.ic_3d_32,
            R.string.widget_3d_header,
            R.string.widget_3d_description
        ),
        Benefit.ATLAS to Triple(
            R.drawable.ic_flash_card_32,
            R.string.subscription_benefit_atlas_title,
            R.string.subscription_benefit_atlas_subtitle
        ),
        Benefit.ARTICLES to Triple(
            R.drawable.ic_notes_32,
            R.string.study_notes,
            R.string.subscription_benefit_art_subtitle
        ),
        Benefit.TESTS to Triple(
            R.drawable.ic_tests_32,
            R.string.subscription_benefit_tests_title,
            R.string.subscription_benefit_tests_2d_3d_subtitle
        ),
        Benefit.VIDEOS to Triple(
            R.drawable.ic_video_light,
            R.string.anatomy_videos,
            R.string.subscription_benefit_video_subtitle
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, but parent is still
        // passed so the row's layout params are built against it.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_subscription_benefit,
            parent,
            false
        )
        return BenefitViewHolder(view)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = benefits[position]
        // A benefit missing from the map falls back to the ATLAS icon and title; the subtitle
        // component is discarded either way.
        val (iconResId, titleResId, _) = benefitData[benefit] ?: Triple(
            R.drawable.ic_flash_card_32,
            R.string.subscription_benefit_atlas_title,
            R.string.subscription_benefit_atlas_subtitle
        )
        
        holder.bind(iconResId, titleResId)
    }

    override fun getItemCount(): Int = benefits.size

    /**
     * Finds both child views once per inflated row, so rebinding on scroll only sets resources.
     */
    class BenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.benefitIcon)
        private val title: TextView = itemView.findViewById(R.id.benefitTitle)

        fun bind(iconResId: Int, titleResId: Int) {
            icon.setImageResource(iconResId)
            title.setText(titleResId)
        }
    }

}
