/*
 * Renders quick-setting tiles from a list of QuickSettingItem, giving each one a localized title,
 * an icon and a text colour, and handles taps on them. Two tiles, matched by a redirectedUrl of
 * "night mode" or "torch", act as toggles. Their on/off state lives in the shared preferences from
 * Preferences under "night" and "torciaOn". That state decides whether a tile shows the fixed
 * active drawable in blue_light or its own icon in white. A tap on any tile either opens its
 * redirectedUrl as an ACTION_VIEW intent when it starts with "http", or passes the position to the
 * OnSettingClick callback.
 */
package com.pelteria.app.huge80sclock.newFeature.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.model.QuickSettingItem
import com.pelteria.app.huge80sclock.utils.Preferences
import java.util.Locale

class QuickSettingAdapter(
    context: Context,
    list: List<QuickSettingItem>,
    onSettingClick: OnSettingClick
) : RecyclerView.Adapter<QuickSettingAdapter.ViewHolder>() {

    val context = context
    val list = list
    val onSettingClick = onSettingClick
    /**
     * Both binding and the click handlers read and write this instance, so the toggle state
     * persists between binds.
     */
    val SP: SharedPreferences = Preferences.getInstance(context).preferences

      /**
       * Returns true only for an Activity context that is neither finishing nor destroyed. Any
       * other Context, such as an application context, returns false.
       */
      private fun isActivityRunning(): Boolean {
          return context is Activity && !(context.isDestroyed || context.isFinishing)
      }
    /**
     * Matches the item's title case-insensitively against known English names, lowercasing with
     * Locale.ROOT so the result does not depend on the device language. For example, "Night Mode"
     * becomes "night mode" and gets R.string.night_mode. Unmatched titles are shown exactly as
     * stored.
     */
    private fun setTitles(title: TextView, position: Int) {
        val item = list[position]
        when (item.title.lowercase(Locale.ROOT)) {
            "night mode" -> {
                title.text = context.getString(R.string.night_mode)
            }

            "torch" -> {
                title.text = context.getString(R.string.torch)
            }

            "theme" -> {
                title.text = context.getString(R.string.themes)
            }

            "alarm" -> {
                title.text = context.getString(R.string.alarm)
            }

            "timer" -> {
                title.text = context.getString(R.string.timer)
            }

            "calendar" -> {
                title.text = context.getString(R.string.calendar)
            }

            "rotate" -> {
                title.text = context.getString(R.string.rotate)
            }

            "clock display" -> {
                title.text = context.getString(R.string.clock_display)
            }

            "screensaver" -> {
                title.text = context.getString(R.string.screensaver)
            }

            "more apps" -> {
                title.text = context.getString(R.string.more_apps)
            }

            else -> {
                title.text = list[position].title
            }
        }

    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        setTitles(holder.title, position)
        // Icons and colours are set only while isActivityRunning holds. Otherwise the row gets its
        // title, but its icon and colour stay as the reused view had them.
        if (isActivityRunning()) {

            // Toggle tiles are identified by redirectedUrl, not by title. When the stored flag is
            // on, the tile shows the fixed active drawable in blue_light; otherwise it shows the
            // item's icon, loaded through Glide, in white.
            if (list[position].redirectedUrl == ("night mode")) {
                if (SP.getBoolean("night", false)) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.ic_night_mode))
                    holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context,
                        R.color.blue_light))
                } else {
                    Glide.with(holder.itemView)
                        .load(list[position].icon)
                        .into(holder.icon)
                    holder.title.setTextColor(Color.WHITE)

                }
            } else if (list[position].redirectedUrl == ("torch")) {
                if (SP.getBoolean("torciaOn", false)) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.torch_active_fill))
                    holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context,
                        R.color.blue_light))
                } else {
                    Glide.with(holder.itemView)
                        .load(list[position].icon)
                        .into(holder.icon)
                    holder.title.setTextColor(Color.WHITE)

                }
            } else {
                Glide.with(holder.itemView)
                    .load(list[position].icon)
                    .into(holder.icon)
                holder.title.setTextColor(Color.WHITE)

            }

        }


        // The listener captures the position from this bind. Toggle tiles flip their preference
        // and update the icon and colour in place, with no notify call, so the change shows
        // immediately.
        holder.itemView.setOnClickListener {
            if (list[position].redirectedUrl == ("night mode")) {
                if (!SP.getBoolean("night", false)) {
                    SP.edit().putBoolean("night", true).apply()
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.ic_night_mode))
                    holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context,
                        R.color.blue_light))
                } else {
                    SP.edit().putBoolean("night", false).apply()
                    Glide.with(holder.itemView)
                        .load(list[position].icon)
                        .into(holder.icon)
                    holder.title.setTextColor(Color.WHITE)


                }
            }

            if (list[position].redirectedUrl == ("torch")) {
                if (!SP.getBoolean("torciaOn", false)) {
                    SP.edit().putBoolean("torciaOn", true).apply()
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.torch_active_fill))
                    holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context,
                        R.color.blue_light))
                } else {
                    SP.edit().putBoolean("torciaOn", false).apply()
                    Glide.with(holder.itemView)
                        .load(list[position].icon)
                        .into(holder.icon)
                    holder.title.setTextColor(Color.WHITE)


                }
            }

            // This check runs after the toggle checks for every tile. "https" already starts with
            // "http", so the first test alone decides the branch. For example, a tile with
            // redirectedUrl "torch" flips its flag and then also reaches onSettingClick(position).
            if (list[position].redirectedUrl.startsWith("http") || list[position].redirectedUrl.startsWith(
                    "https")
            ) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(list[position].redirectedUrl)))
            } else {
                onSettingClick.onSettingClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quick_setting_item, parent, false)
        return ViewHolder(view)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    /**
     * Receives the adapter position of any tapped tile whose redirectedUrl does not start with
     * "http".
     */
    interface OnSettingClick {
        fun onSettingClick(position: Int)
    }
}
