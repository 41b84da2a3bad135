/*
 * Shows search results from a list supplied through filterList, starting empty, and reports a
 * tapped result to OnClickItem with its position in the current list and its text. Rows reuse the
 * expandable_list_layout child row and its child_title view.
 */
package com.pelteria.app.huge80sclock.newFeature.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.R

class SearchAdapter(

    val onClickItem: OnClickItem
) :RecyclerView.Adapter<SearchAdapter.ViewHolder>(){

    private var titleList = ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterList: ArrayList<String>){
        // The passed list is stored as is and every row is redrawn. Positions from later clicks
        // therefore refer to this list, not to any full unfiltered list.
        titleList = filterList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return titleList.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = titleList[position]
        holder.itemView.setOnClickListener {
            onClickItem.OnClickItemFilter(position, titleList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expandable_list_layout,parent,false)
        return ViewHolder(view)
    }

    class ViewHolder(ItemView : View) : RecyclerView.ViewHolder(ItemView) {
        var title: TextView = itemView.findViewById(R.id.child_title)
    }

    interface OnClickItem{
            fun OnClickItemFilter(position: Int, text: String)
    }
}
