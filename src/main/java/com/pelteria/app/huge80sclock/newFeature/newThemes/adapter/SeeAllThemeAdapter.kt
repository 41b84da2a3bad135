/*
 * Shows clock theme previews in a RecyclerView. Each card shows the current hour and minute in the
 * theme's font and colour, over a background taken from an image or a colour. The theme's
 * subCategoryName decides the badge, the "more" icon and the click flags. Items are appended with
 * add/addAll. onBind reads saveIds, which updatePref loads from the "showIDS" preference in init.
 * Binding changes the Theme objects themselves (subCategoryName), so those changes stay in values2
 * after the row scrolls away. Clicks go back to the caller through the OnItemClick and OnMoreClick
 * callbacks.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.Typeface.createFromAsset
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.themes.BaseViewHolder
import com.pelteria.app.huge80sclock.utils.DataConstants
import com.pelteria.app.huge80sclock.utils.Preferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * context1 supplies resources, assets and the Glide context for every row, so it must outlive the
 * adapter's use.
 */
class SeeAllThemeAdapter(
    var context1: Context,
    val onItemClick: OnItemClick,
    val onMoreClick: OnMoreClick
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Read once at construction; the !! throws if Preferences has no preferences object.
     */
    private val SP: SharedPreferences = Preferences.getInstance(context1).preferences!!
    /**
     * Comma-split theme ids. An empty preference yields a single empty string, which onBind skips.
     */
    private var saveIds: List<String>? = null

    /**
     * Runs after SP is set (declaration order), since updatePref reads SP; values2 is initialised
     * only after this block.
     */
    init {
        updatePref()
    }

    /**
     * Backing list for all rows. It is declared nullable, and getItemCount treats null as zero
     * rows.
     */
    var values2: ArrayList<Theme>? = ArrayList()
    /**
     * Appends and announces one insertion at the new last index, e.g. a list of 2 becomes 3 and
     * index 2 is notified.
     */
    fun add(datum: Theme ) {
        values2!!.add(datum)
        notifyItemInserted(values2!!.size - 1)

    }

    /**
     * The parameter shadows the property; each element goes through add, so every insertion is
     * notified separately.
     */
    fun addAll(values2: ArrayList<Theme>) {
        for (datum in values2) {
            add(datum)
        }

    }

    /**
     * Removing every element of the list's own set empties it, then the whole list is redrawn.
     */
    fun clearList() {
        values2!!.removeAll(values2!!.toSet())
        notifyDataSetChanged()
    }

    /**
     * Throws if position is outside 0 until size. The full refresh after the removal notice
     * rebinds every row, so click listeners pick up their shifted positions.
     */
    fun clearListItem(position : Int) {
        values2!!.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return if (values2 == null) 0 else values2!!.size
    }

    /**
     * All binding happens in the holder's onBind, reached through BaseViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every row uses the same layout and holder type.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.theme_adapter_layout, parent, false)
        )
    }

    /**
     * Inner so it can read context1, values2, saveIds and the two callbacks.
     */
    inner class ViewHolder(v: View) : BaseViewHolder(v) {
        var textView: TextView? = v.findViewById(R.id.theme_title)
        var premiumImg: ImageView? = v.findViewById(R.id.premiumImg)
        var moreIcon: ImageView = v.findViewById(R.id.more)
        var theme_image: RelativeLayout? = v.findViewById(R.id.theme_image)
        var textViewHours: TextView? = v.findViewById(R.id.hours)
        var textViewMinute: TextView? = v.findViewById(R.id.minute)

        var cardViewTheme: CardView = v.findViewById(R.id.card_view_theme)

        /**
         * Card height and clock text size are fixed here, at holder creation, from
         * DataConstants.ColumnCount: 3 columns give 150sdp cards and 15sdp text; any other count
         * gives 190sdp cards and the layout's text size.
         */
        init {

            // The title is always hidden, though onBind still fills it.
            textView?.visibility = View.GONE
            if (DataConstants.ColumnCount == 3) {
                cardViewTheme.layoutParams.height =
                    context1.resources.getDimension(R.dimen._150sdp).toInt()
                textViewHours!!.textSize = context1.resources.getDimension(R.dimen._15sdp)
                textViewMinute!!.textSize = context1.resources.getDimension(R.dimen._15sdp)
            } else {
                cardViewTheme.layoutParams.height =
                    context1.resources.getDimension(R.dimen._190sdp).toInt()
            }


        }

        override fun clear() {

        }

        /**
         * Order matters: saved ids first strip the sub-category, then "Preview" becomes "Paid",
         * and only then is the display branch chosen.
         */
        override fun onBind(position: Int) {
            super.onBind(position)

            textView!!.text = values2!![position].categoryName
            // Themes whose ids are stored under "showIDS" lose their sub-category
            for (s in saveIds!!) {
                if (s.isNotEmpty()) {
                    // Each non-empty entry must be a plain integer; parseInt throws on anything
                    // else, including surrounding spaces.
                    val value: Int = Integer.parseInt(s)
                    if (value == values2!![position].id!!) {
                        // Nulling the field sends this theme to the final else branch on this and
                        // every later bind.
                        values2!![position].subCategoryName = null
                    }
                }
            }


            if (values2!![position].subCategoryName != null) {
                if (values2!![position].subCategoryName == "Preview")
                    // The rename is stored in the Theme, so later binds and clicks see "Paid".
                    values2!![position].subCategoryName = "Paid"
            }

            // Premium: badge shown, more icon hidden, image fetched at 300x300 and set as the card
            // background when ready.
            if (values2!![position].subCategoryName == "Premium") {
                premiumImg!!.visibility = View.VISIBLE
                moreIcon.visibility = View.GONE
                Glide.with(context1).load(values2!![position].background!!.potraitImage)
                    .override(300, 300)
                    .into(object : CustomTarget<Drawable>() {
                        // Clearing leaves the current background in place.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Don't do anything
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            theme_image!!.background = resource
                        }
                    })

            } else if (values2!![position].subCategoryName == "Paid") {
                premiumImg!!.visibility = View.GONE
                moreIcon.visibility = View.GONE
                Glide.with(context1).load(values2!![position].background!!.potraitImage)
                    .override(300, 300)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Don't do anything
                        }
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            theme_image!!.background = resource
                        }
                    })
            } else if (values2!![position].subCategoryName == "Custom") {
                if (position != 0) {
                    moreIcon.visibility = View.VISIBLE
                } else {
                    moreIcon.visibility = View.GONE
                }
                premiumImg!!.visibility = View.GONE
                // A non-empty potraitImage is treated as a file path and decoded at 250x250.
                if (values2!![position].background!!.potraitImage != "") {
                    val myBitmap =
                        DigitalClockScreen.decodeFile(values2!![position].background!!.potraitImage, 250, 250)
                    theme_image?.background = BitmapDrawable(context1.resources, myBitmap)
                } else {
                    // The colour is stored without '#', e.g. "FF0000" becomes "#FF0000".
                    theme_image?.setBackgroundColor(Color.parseColor("#" + values2!![position].background!!.color))
                }
            } else {
                premiumImg!!.visibility = View.GONE
                moreIcon.visibility = View.GONE
                if (values2!![position].background!!.color != null) {
                    theme_image!!.setBackgroundColor(Color.parseColor(values2!![position].background!!.color))
                } else {
                    if (values2!![position].background!!.potraitImage != null) {

                        Glide.with(context1).load(values2!![position].background!!.potraitImage)
                            .override(300, 300)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // Don't do anything
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    theme_image!!.background = resource
                                }
                            })

                    }
                }


            }



            // Current device time, not the theme's, so the preview reflects the moment of binding.
            textViewHours!!.visibility = View.VISIBLE
            textViewMinute!!.visibility = View.VISIBLE

            // Twelve-hour pattern, e.g. 9:05 pm gives "09.05 PM"; splitting on the space then on
            // '.' gives "09" and "05".
            val timeStamp: String = SimpleDateFormat(
                "hh.mm aa", Locale.getDefault()
            ).format(Date()).toString()

            val a = timeStamp.split(" ").toTypedArray()
            val time = a[0].split(Regex("\\.")).toTypedArray()

            textViewHours!!.text = time[0]
            textViewMinute!!.text = time[1]

            textViewHours!!.includeFontPadding = false
            textViewMinute!!.includeFontPadding = false

            // Printed to standard output on every bind.
            println("Current time in AM/PM: $timeStamp")

            // For non-custom themes font.family holds "Name#RRGGBB", e.g. "Poppins#FFFFFF" gives
            // ["Poppins", "FFFFFF"].
            val strArr = values2!![position].font.family.split("#").toTypedArray()

            if (values2!![position].subCategoryName == "Custom") {
                // For custom themes font.family is a numeric index; toInt throws on non-digits. 5
                // and any unlisted number give the default typeface.
                val item: Typeface = when (values2!![position].font.family.toInt()) {
                    0 -> createFromAsset(context1.assets, "TickingTimebombBB.ttf")
                    1 -> createFromAsset(context1.assets, "XanhMono-Regular.ttf")
                    2 -> createFromAsset(context1.assets, "monofonto.ttf")
                    3 -> createFromAsset(context1.assets, "lion_king.ttf")
                    4 -> createFromAsset(context1.assets, "UbuntuMono-Regular.ttf")
                    5 -> Typeface.DEFAULT
                    6 -> createFromAsset(context1.assets, "CrimsonText-SemiBold.ttf")
                    7 -> createFromAsset(context1.assets, "CourierPrime-Regular.ttf")
                    8 -> createFromAsset(context1.assets, "digital.ttf")
                    9 -> createFromAsset(context1.assets, "Roboto-Bold.ttf")
                    10 -> createFromAsset(context1.assets, "RobotoMono-Medium.ttf")
                    else -> Typeface.DEFAULT
                }
                textViewHours!!.typeface = item
                textViewMinute!!.typeface = item
                // font.color is hex without '#'; if parsing fails, both views fall back to one
                // fixed colour.
                try {
                    textViewHours!!.setTextColor(Color.parseColor("#" + values2!![position].font.color))
                    textViewMinute!!.setTextColor(Color.parseColor("#" + values2!![position].font.color))
                } catch (e: java.lang.Exception) {
                    textViewHours!!.setTextColor(Color.parseColor("#FFDF112A"))
                    textViewMinute!!.setTextColor(Color.parseColor("#FFDF112A"))
                }
            } else {
                // A family name not listed here leaves the typeface and colour unchanged.
                when (strArr[0]) {
                    "Monument" -> {
                        val regular: Typeface =
                            createFromAsset(
                                context1.assets,
                                "font/monument_extended_regular400.otf"
                            )
                        val ultrabold: Typeface =
                            createFromAsset(
                                context1.assets,
                                "font/monument_extended_ultrabold800.otf"
                            )
                        textViewHours!!.typeface = regular
                        textViewMinute!!.typeface = regular
                        // Needs a colour after '#' in the family string; a missing part throws an
                        // index error, and a bad colour throws, since this branch has no try.
                        textViewHours!!.setTextColor(Color.parseColor("#" + strArr[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + strArr[1]))
                    }

                    "Qanelas Soft" -> {
                        val medium = createFromAsset(
                            context1.assets,
                            "font/qanelas_soft_medium.otf"
                        )
                        val heavy =
                            createFromAsset(
                                context1.assets,
                                "font/qanelas_soft_heavy.otf"
                            )
                        val bold =
                            createFromAsset(
                                context1.assets,
                                "font/qanelas_soft_bold.otf"
                            )
                        // Both views get the medium weight.
                        textViewHours!!.typeface = medium
                        textViewMinute!!.typeface = medium
                        textViewHours!!.setTextColor(Color.parseColor("#" + strArr[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + strArr[1]))
                    }

                    "Pulp Display" -> {
                        val regular =
                            createFromAsset(
                                context1.assets,
                                "font/pulp_display_regular.ttf"
                            )
                        val bold =
                            createFromAsset(
                                context1.assets,
                                "font/pulp_display_bold.ttf"
                            )
                        val extraBold =
                            createFromAsset(
                                context1.assets,
                                "font/pulp_display_extra_bold.ttf"
                            )
                        textViewHours!!.typeface = regular
                        textViewMinute!!.typeface = regular
                        textViewHours!!.setTextColor(Color.parseColor("#" + strArr[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + strArr[1]))
                    }

                    "Poppins" -> {
                        val item: Typeface =
                            createFromAsset(context1.assets, "font/poppins_bold700.ttf")
                        textViewHours!!.typeface = item
                        textViewMinute!!.typeface = item
                        textViewHours!!.setTextColor(Color.parseColor("#" + strArr[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + strArr[1]))
                        // Padding is already turned off above for every theme; this repeats it.
                        textViewHours!!.includeFontPadding = false
                        textViewMinute!!.includeFontPadding = false
                    }

                    "Gilroy" -> {
                        val regular =
                            createFromAsset(context1.assets, "font/gilroy_regular.ttf")
                        val heavy =
                            createFromAsset(context1.assets, "font/gilroy_heavy.ttf")
                        val bold =
                            createFromAsset(context1.assets, "font/gilroy_bold.ttf")

                        // Gilroy uses the bold weight for both views.
                        textViewHours!!.typeface = bold
                        textViewMinute!!.typeface = bold
                        textViewHours!!.setTextColor(Color.parseColor("#" + strArr[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + strArr[1]))
                    }
                }

            }

            // The listener captures the position from this bind; it is replaced whenever the row
            // is bound again.
            moreIcon.setOnClickListener {
                onMoreClick.onMoreClick(position, values2!![position])
            }


            theme_image!!.setOnClickListener {

                // Premium sends (true, false), Custom (false, true); Free, Paid, null and anything
                // else send (false, false).
                when (values2!![position].subCategoryName) {
                    "Premium" -> {
                        onItemClick.onItemClick(true, false, values2!![position])
                    }

                    "Custom" -> {
                        onItemClick.onItemClick(false, true, values2!![position])
                    }

                    "Free" -> {
                        onItemClick.onItemClick(false, false, values2!![position])
                    }
                    else -> {
                        onItemClick.onItemClick(false, false, values2!![position])
                    }

                }


            }

        }
    }

    /**
     * Reloads the hidden-id list. Rows already on screen change only after they are rebound. The
     * default "" splits to [""].
     */
    fun updatePref() {
        val getIds: String? = SP!!.getString("showIDS", "")
        saveIds = getIds!!.split(",")
    }

    interface OnItemClick {
        /**
         * The flags come from the sub-category after onBind's rewrites, not from the raw data.
         */
        fun onItemClick(isPremium: Boolean, isCustom: Boolean, datum: Theme)
    }

    interface OnMoreClick {
        /**
         * position is the adapter position captured at bind time.
         */
        fun onMoreClick(position: Int, datum: Theme)
    }


}
