/*
 * Shows premium plans as rows with a title, a lock-or-check icon, a divider and a forward arrow,
 * and passes row taps back to the caller as an adapter position. The caller must assign list
 * before the RecyclerView first asks for a count, because getItemCount reads it. Binding reads the
 * two flags on each DataItem: purchased items are dimmed to half opacity, hide the arrow, and
 * answer a tap with a toast instead of calling onItemClick. The locale code passed to the
 * constructor decides whether the arrow is flipped for right-to-left languages.
 */
package com.pelteria.app.huge80sclock.newFeature.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.newFeature.newSettings.DataItem
import com.pelteria.app.huge80sclock.utils.Preferences
import com.google.android.material.divider.MaterialDivider

class TopPremiumFeaturesAdapter(
    val context: Context,
    val localeLanguage: String,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TopPremiumFeaturesAdapter.ViewHolder>() {
    /**
     * Read once when the adapter is constructed; if the key is missing the value is 0.
     */
    val language = Preferences(context).getPreferences().getInt("language", 0)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before attaching the adapter.
     */
    lateinit var list: List<DataItem>

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvFeatureTitle.text = list[position].planName

        // Either flag shows the check icon, but only isPurchasedFeature also dims and blocks the
        // row, so an ad-viewed item shows a check and can still be tapped.
        if (list[position].isAdViewed || list[position].isPurchasedFeature)
            holder.ivIconLock.setImageResource(R.drawable.icon_check_white)
        else
            holder.ivIconLock.setImageResource(R.drawable.gold_lock)

        // INVISIBLE keeps the divider's space, so every row has the same height; with 3 items,
        // only position 2 hides it.
        if (position == list.size - 1) {
            holder.dividerTopFeatures.visibility = View.INVISIBLE
        } else {
            holder.dividerTopFeatures.visibility = View.VISIBLE
        }

        var alpha = 1.0F
        if (list[position].isPurchasedFeature) {
            alpha = 0.5f
        }

        holder.tvFeatureTitle.alpha = alpha
        holder.ivIconLock.alpha = alpha
        holder.dividerTopFeatures.alpha = alpha
        holder.ivIconForwardArrow.alpha = alpha

        // Both branches set the value because holders are recycled and would otherwise keep the
        // previous item's state.
        if (list[position].isPurchasedFeature) {
            holder.ivIconForwardArrow.visibility = View.INVISIBLE
        } else {
            holder.ivIconForwardArrow.visibility = View.VISIBLE
        }
        // Right-to-left languages get the arrow flipped
        if (localeLanguage != "ar" && localeLanguage != "fa")
            // Any code other than "ar" or "fa", including an empty one, keeps the arrow unrotated.
            holder.ivIconForwardArrow.rotation = 0F
        else
            holder.ivIconForwardArrow.rotation = 180F
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_top_premium_features_item, parent, false)

        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var tvFeatureTitle: TextView = itemView.findViewById(R.id.tv_feature_title)
        var clRvTopFeatures: ConstraintLayout = itemView.findViewById(R.id.cl_rv_top_features)
        var dividerTopFeatures: MaterialDivider = itemView.findViewById(R.id.divider_top_features)
        var ivIconLock: ImageView = itemView.findViewById(R.id.iv_icon_lock)
        var ivIconForwardArrow: ImageView = itemView.findViewById(R.id.iv_icon_forward_arrow)


        /**
         * Registered once per holder, and only on the row's ConstraintLayout.
         */
        init {
            clRvTopFeatures.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read at tap time, so the lookup follows the item's current place in
            // list.
            if(!list[bindingAdapterPosition].isPurchasedFeature) {
                onItemClick(bindingAdapterPosition)
            } else {
                Toast.makeText(context.applicationContext, "Already Purchased", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
