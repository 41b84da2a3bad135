/*
 * Shows a fixed list of eleven font samples in a RecyclerView, each row drawn in its own typeface
 * with a text label, and highlights the row whose index equals clickPosition. onBindViewHolder
 * picks a typeface and label by position into the shared fields myTypeface and name, then copies
 * them into the row's views. Tapping a row moves clickPosition, rebinds the old and new rows so
 * only one keeps the highlight, and reports the index to OnFontClick. clickPosition starts at 0,
 * so the first row is highlighted until a tap or until a caller sets it.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.utils.Preferences

class FontStyleAdapter(
    val context: Context,
    val onFontClick: OnFontClick,
) :
    RecyclerView.Adapter<FontStyleAdapter.ViewHolder>() {
    /**
     * Index of the highlighted row. It is public and mutable, so a caller can preselect a row by
     * setting it before the list binds.
     */
    var clickPosition = 0
    lateinit var myTypeface: Typeface
    val SP: SharedPreferences = Preferences.getInstance(context).preferences
    /**
     * Row label, written in the same bind pass as myTypeface.
     */
    var name: String = ""

    /**
     * Called with the tapped row index, 0 to 10, after the highlight has moved to that row.
     */
    interface OnFontClick {
        fun onFontClick(position: Int)
    }

    /**
     * Looks up the row's three views once so that later binds can reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textFont: TextView = itemView.findViewById(R.id.text_font)
        val name: TextView = itemView.findViewById(R.id.font_name)
        val background: ConstraintLayout = itemView.findViewById(R.id.font_layout)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(context).inflate(R.layout.font_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Must match the eleven branches 0 to 10 in onBindViewHolder; a count above 10 would reach
        // a position with no branch.
        return 11

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The typeface is loaded from assets again on every bind; nothing caches it.
        when (position) {
            0 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "TickingTimebombBB.ttf")
                name = context.getString(R.string.ticking_bomb)
            }
            1 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "XanhMono-Regular.ttf")
                name = context.getString(R.string.mono_regular)
            }
            2 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "monofonto.ttf")
                name = context.getString(R.string.mono)
            }
            3 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "lion_king.ttf")
                name = context.getString(R.string.lion_king)
            }
            4 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "UbuntuMono-Regular.ttf")
                name = context.getString(R.string.font_ubuntu)
            }
            5 -> {
                // Position 5 is the only one that uses the system default typeface instead of an
                // asset.
                myTypeface =
                   Typeface.DEFAULT
                name = context.getString(R.string.font_default)
            }
            6 -> {
                myTypeface =
                        Typeface.createFromAsset(context.assets, "CrimsonText-SemiBold.ttf")
                name = context.getString(R.string.font_B612Mono)
            }
            7 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "CourierPrime-Regular.ttf")
                name = context.getString(R.string.font_CourierPrime)
            }
            8 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "digital.ttf")
                name = context.getString(R.string.font_segments)
            }
            9 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "Roboto-Bold.ttf")
                name = context.getString(R.string.font_roboto)
            }
            10 -> {
                myTypeface =
                    Typeface.createFromAsset(context.assets, "RobotoMono-Medium.ttf")
                name = context.getString(R.string.font_roboto2)
            }
        }
        holder.textFont.typeface = myTypeface
        holder.name.text = name
        // Recycled views may still carry an old highlight, so the else branch clears it
        // explicitly. After a tap on row 3, row 3 gets the drawable and every other row gets null.
        if (position == clickPosition) {
            holder.background.background =
                ContextCompat.getDrawable(context, R.drawable.save_and_exit_bg)

        } else {
            holder.background.background = null
        }
        // position is captured when the row is bound, and the list never reorders, so it still
        // matches the row when tapped.
        holder.itemView.setOnClickListener {
            // Refresh both the previously and the newly selected item
            val p = clickPosition
            clickPosition = position
            // Example: clickPosition is 0 and row 4 is tapped, so p=0 and clickPosition=4, and
            // rows 0 and 4 rebind. Tapping the row that is already selected rebinds that row
            // twice.
            notifyItemChanged(p);
            notifyItemChanged(clickPosition)
            onFontClick.onFontClick(position)
        }

    }
}
