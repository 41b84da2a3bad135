/*
 * Builds a list of theme categories, each row holding its title, a nested RecyclerView of that
 * category's themes and a "see all" link. Rows arrive only through add or updateCategory, which
 * append to the private categoryList and announce each insertion. Theme and "more" taps go to a
 * fresh NewThemeAdapter made on each bind. The first row alone offers the create-your-clock entry,
 * and "see all" opens SeeAllThemeActivity with the category's themes and name.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Data
import com.pelteria.app.huge80sclock.newFeature.newThemes.seeAllTheme.SeeAllThemeActivity
import java.io.Serializable

class CategoryAdapter (

    val context: Context,
    val onItemClick: NewThemeAdapter.ItemClick,
    val onMoreClick: NewThemeAdapter.OnMoreClick,
    val onCreateYourClockClickListener: CreateYourClockClickListener
): RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Only grows: no code here removes or clears entries, so an adapter position equals the list
     * index.
     */
    private val categoryList = ArrayList<Data>()

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        val categoryTitle: TextView = itemView.findViewById(R.id.category_name)
        val seeAll: TextView = itemView.findViewById(R.id.see_all)
        val themeRv: RecyclerView = itemView.findViewById(R.id.themes_rv)
        val createYourClockLayout: LinearLayout = itemView.findViewById(R.id.create_your_clock)

    }

    fun add(list: Data){
        categoryList.add(list)
        // The appended item sits at size-1, e.g. the third category added lands at index 2.
        notifyItemInserted(categoryList.size-1)
    }

    override fun getItemCount(): Int {

        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A new NewThemeAdapter is made and filled on every bind, so a recycled row never keeps
        // the themes of the category it showed before.
        val adapter = NewThemeAdapter(context,onItemClick,onMoreClick)
        holder.categoryTitle.text = categoryList[position].categoryName
        holder.themeRv.adapter = adapter

        // Only the first category shows the "create your clock" entry
        if (position == 0)
        {
            holder.createYourClockLayout.visibility = View.VISIBLE
            holder.createYourClockLayout.setOnClickListener {
                onCreateYourClockClickListener.onCreateYourClockClick()
            }
        }
        else
            holder.createYourClockLayout.visibility = View.GONE


        adapter.addAll(categoryList[position].themes)

        holder.seeAll.setOnClickListener {

            val intent = Intent(context, SeeAllThemeActivity::class.java)
            // The extras "data" and "title" carry the themes, cast to Serializable, and the
            // category name to SeeAllThemeActivity.
            intent.putExtra("data",categoryList[position].themes as Serializable)
            intent.putExtra("title",categoryList[position].categoryName)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

      return ViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.category_item_layout,parent,false)
      )
    }
    /**
     * Appends each entry through add in order, giving one insert notification per item, and keeps
     * any categories added earlier.
     */
    fun updateCategory(list: ArrayList<Data>){
        for (i in list){
            add(i)
        }
    }
    interface CreateYourClockClickListener {
        fun onCreateYourClockClick()
    }
}
