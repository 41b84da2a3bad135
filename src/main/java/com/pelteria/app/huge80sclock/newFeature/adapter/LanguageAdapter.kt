/*
 * Displays language names and marks the one whose index is stored under the "language" preference
 * key, defaulting to index 0. Clicking a row writes its index to the same SharedPreferences and
 * redraws every row, so the mark moves from the old selection to the new one.
 */
package com.pelteria.app.huge80sclock.newFeature.adapter

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.R

class LanguageAdapter(
    val langList: ArrayList<String>,
    val sp: SharedPreferences
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return langList.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = langList[position]
        // Selection is matched by position, so reordering langList changes which name appears
        // selected. Both branches set the background and check visibility because recycled holders
        // keep the previous row's state.
        if (position == sp.getInt("language", 0)) {
            holder.check.visibility = View.VISIBLE
            holder.layoutBg.background =
                ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.timer_bg_boder, null)
        } else {
              holder.layoutBg.background = null
            holder.check.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // SharedPreferences.apply updates the in-memory value at once, so the rebinds
            // triggered next already read the new index.
            sp.edit().putInt("language", position).apply()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.selec_language_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.language)
        val check: ImageView = itemView.findViewById(R.id.select)
        val layoutBg: ConstraintLayout = itemView.findViewById(R.id.main_bg)
    }
}
