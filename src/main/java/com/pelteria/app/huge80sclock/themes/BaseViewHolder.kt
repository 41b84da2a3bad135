package com.pelteria.app.huge80sclock.themes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder whose onBind first clears what the previous item left in the views.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected open fun clear() {}

    open fun onBind(position: Int) {
        clear()
    }
}
