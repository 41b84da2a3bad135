/*
 * Shows a list of strings as RecyclerView rows. Each string is bound into the feature_title text
 * of an inflated expire_dialog_item, and the list's size is the item count.
 */
package com.pelteria.app.huge80sclock.newFeature.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.R

class ExpireDialogAdapter(
    val list: ArrayList<String>

  ) : RecyclerView.Adapter<ExpireDialogAdapter.ViewHolder>() {

      override fun getItemCount(): Int {
          return list.size;
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
          holder.feature.text = list[position]
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
          val view =
              LayoutInflater.from(parent.context).inflate(R.layout.expire_dialog_item, parent, false)
          return ViewHolder(view)
      }

      /**
       * The text view is looked up once per holder, so binding only has to set the text.
       */
      inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
          val feature: TextView = itemView.findViewById(R.id.feature_title)
      }
  }
