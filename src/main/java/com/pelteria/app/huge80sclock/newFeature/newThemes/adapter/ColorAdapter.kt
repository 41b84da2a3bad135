/*
 * Turns each colour string in colorList into a swatch card and marks the one chosen colour with a
 * check, tracked in clickPosition. Binding shows the check only where the position matches
 * clickPosition. A tap moves the selection, refreshes the old and new rows and reports the index
 * through OnColorClick. changeToCustom leaves no row checked.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.R

class ColorAdapter(
    val context: Context, val colorList: ArrayList<String>,
    val onColorClick: OnColorClick
) :
    RecyclerView.Adapter<ColorAdapter.ViewHolder>() {

    /**
     * 0 preselects the first colour; RecyclerView.NO_POSITION (-1) marks that no colour is chosen,
     * as after changeToCustom.
     */
    var clickPosition = 0

    // Clears the current selection and redraws the previously selected item
    fun changeToCustom(){
        val value = clickPosition
        clickPosition = RecyclerView.NO_POSITION
        notifyItemChanged(value)
    }
    interface OnColorClick {
        fun onColorClick(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val check: ImageView = itemView.findViewById(R.id.radio_check)
        val background: CardView = itemView.findViewById(R.id.color_background)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // colorList entries must be valid colour strings.
        holder.background.setCardBackgroundColor(Color.parseColor(colorList[position]))

        if (clickPosition != RecyclerView.NO_POSITION && position == clickPosition) holder.check.visibility = View.VISIBLE
        else holder.check.visibility = View.GONE

        holder.itemView.setOnClickListener {

            val previous = clickPosition
            clickPosition = position

            // The old row is skipped when nothing was checked, e.g. after changeToCustom; the
            // tapped row is always redrawn.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(clickPosition)

            onColorClick.onColorClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val vHolder = LayoutInflater.from(context)
            .inflate(R.layout.color_background_layout, parent, false)
        return ViewHolder(vHolder)
    }
}
