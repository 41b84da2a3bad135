/*
 * Backs a two-level expandable list: group rows come from titleList in order, and each group's
 * child rows are the list stored in mapList under that group's title. The list widget asks for
 * group and child counts, then calls getGroupView and getChildView. Those methods inflate a layout
 * only when no recycled view is passed in, then rebind text, divider and icons on every call. The
 * adapter only reads titleList and mapList and never changes them.
 */
package com.pelteria.app.huge80sclock.newFeature.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.pelteria.app.huge80sclock.R

class ExpandableAdapter(
    private val titleList: ArrayList<String>,
    private val mapList: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {
    /**
     * Precondition: every title in titleList must be a key in mapList, because a missing key makes
     * the !! throw. A child index past the end of that group's list throws from the list itself.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return mapList[titleList[listPosition]]!![expandedListPosition]
    }

    /**
     * Child ids are just the child index, so the same id repeats across groups; for example, the
     * first child of every group has id 0. hasStableIds returns false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int, expandedListPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        var mConVertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        // A null convertView means there is no view to recycle and a new one is inflated.
        // Otherwise the passed view is reused, and only its text and divider are rebound.
        if (mConVertView == null) {
            val layoutInflater = parent!!
                .context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mConVertView = layoutInflater.inflate(R.layout.expandable_list_layout, null)
        }
        val expandedListTextView = mConVertView!!
            .findViewById<View>(R.id.child_title) as TextView
        val div = mConVertView
            .findViewById<View>(R.id.div)
        expandedListTextView.text = expandedListText
        // The divider shows only under the last child of a group: with three children, index 2
        // shows it while indices 0 and 1 hide it. Both branches set visibility because a reused
        // view keeps its previous state.
        if (isLastChild) {
            div.visibility = View.VISIBLE
        } else {
            div.visibility = View.GONE
        }
        return mConVertView
    }

    /**
     * This uses the same lookup as getChild, so a title with no map entry throws here as soon as
     * its group is counted.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return mapList[titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    /**
     * Group ids are plain positions, so they change if titleList is reordered.
     */
    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View {
        var mConvertView = convertView
        val listTitle = getGroup(listPosition) as String
        if (mConvertView == null) {
            val layoutInflater = parent!!
                .context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mConvertView = layoutInflater.inflate(
                R.layout.expandable_header,
                parent,
                false
            )
        }
        val listTitleTextView = mConvertView!!
            .findViewById<View>(R.id.list_title) as TextView

        val indicator = mConvertView
            .findViewById<View>(R.id.indicator) as ImageView

        val pref_icon = mConvertView
            .findViewById<View>(R.id.pref_icon) as ImageView


        listTitleTextView.text = listTitle

        // The arrow is reset from the current expansion state on every bind: up when the group is
        // expanded, down when it is collapsed.
        if (isExpanded) {

            indicator.setImageDrawable(
                ResourcesCompat.getDrawable(
                    parent!!.resources,
                    R.drawable.ic_arrow_up,
                    null
                )
            )
        } else {
            indicator.setImageDrawable(
                ResourcesCompat.getDrawable(
                    parent!!.resources,
                    R.drawable.ic_arrow_down,
                    null
                )
            )
        }
        // parent is smart-cast to non-null after the parent!! above. Only positions 0 and 1 set an
        // icon; any other group keeps whatever icon its layout or its reused view already shows.
        when (listPosition) {
            0 -> {
                pref_icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        parent.resources,
                        R.drawable.ic_clock_pref,
                        null
                    )
                )
            }

            1 -> {
                pref_icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        parent.resources,
                        R.drawable.ic_functionality,
                        null
                    )
                )
            }
        }


        return mConvertView
    }

    /**
     * Returning false tells the list widget that ids may not identify the same item across data
     * changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child reports selectable, so the list can deliver child click events for all rows.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
