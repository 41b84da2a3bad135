/*
 * Shows background colour swatches built from colour strings, with at most one marked by a check
 * icon. The selection lives only in clickPosition. Binding reads it to show or hide the check. A
 * tap moves it, redraws the old and new rows and reports the index through OnBackColorClick.
 * changeToCustom sets it to NO_POSITION so no swatch is checked.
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

class BackgroundAdapter(
    val context: Context, private val colorList: ArrayList<String>,
    val onBackColour: OnBackColorClick
) :
    RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first colour is checked until a tap or changeToCustom;
     * RecyclerView.NO_POSITION (-1) means none is checked.
     */
    var clickPosition = 0

    // Clears the current selection and redraws the previously selected item
    fun changeToCustom(){
        val pre = clickPosition
        clickPosition = RecyclerView.NO_POSITION
        notifyItemChanged(pre)
    }

    interface OnBackColorClick {
        fun onBackColorClick(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val check: ImageView = itemView.findViewById(R.id.radio_check)
        val background: CardView = itemView.findViewById(R.id.color_background)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry must be a colour string such as "#RRGGBB".
        holder.background.setCardBackgroundColor(Color.parseColor(colorList[position]))
        if (clickPosition != RecyclerView.NO_POSITION && position == clickPosition) holder.check.visibility =
            View.VISIBLE
        else holder.check.visibility = View.GONE

        holder.itemView.setOnClickListener {

            // Example: with 1 checked and item 3 tapped, row 1 is redrawn without the check, row 3
            // with it, and then 3 is passed to the listener.
            val previous = clickPosition
            clickPosition = position

            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(clickPosition)

            onBackColour.onBackColorClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val vHolder = LayoutInflater.from(context)
            .inflate(R.layout.color_background_layout, parent, false)
        return ViewHolder(vHolder)
    }
}
