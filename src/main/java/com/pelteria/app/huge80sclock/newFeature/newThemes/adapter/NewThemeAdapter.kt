/*
 * Shows up to five theme previews in a RecyclerView, each card drawing the theme's background and
 * the current time in that theme's font and color. The adapter keeps a mutable list of Theme
 * objects that add, addAll and clearList change. onCreateViewHolder always builds a ViewHolder,
 * whose onBind reads the theme at the bound position and picks a rendering branch from its
 * subCategoryName. A comma-separated id list, read from shared preferences under "showIDS" at
 * construction and on each updatePref call, is checked in onBind before that choice is made. Taps
 * on a card or its more icon go to the ItemClick and OnMoreClick callbacks passed to the
 * constructor.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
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
 * The context is used for preferences, Glide requests, resources and font assets. The two
 * callbacks receive every tap from the bound rows.
 */
class NewThemeAdapter(

    var context1: Context,
    var onItemClick: ItemClick,
    val onMoreClick: OnMoreClick
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Backing list for all rows, changed in place. onBind both reads it and rewrites
     * subCategoryName on its elements, so a Theme's category can differ from what the caller first
     * added.
     */
    var values2: ArrayList<Theme>? = ArrayList()
    /**
     * Fetched once from the Preferences singleton when the adapter is built. It is the store that
     * updatePref reads "showIDS" from.
     */
    private val SP:SharedPreferences = Preferences.getInstance(context1).preferences
    /**
     * Filled by updatePref in init, and split always returns at least one element. An empty stored
     * value therefore becomes a one-element list holding an empty string, which onBind skips.
     */
    private var saveIds: List<String>? = null

    /**
     * Property initializers and init blocks run in declaration order, so SP is already set when
     * updatePref reads it here, and saveIds is filled before any bind.
     */
    init {
            updatePref()
    }
    /**
     * Appends to the end of the list and reports an insertion at the last index.
     */
    fun add(datum: Theme) {
        values2!!.add(datum)
        notifyItemInserted(values2!!.size - 1)
    }

    /**
     * The parameter shadows the property, so the loop walks the incoming list. Each theme goes
     * through add, which sends one insertion notification per item.
     */
    fun addAll(values2: List<Theme>) {
        for (theme in values2) {
            add(theme)
        }
    }

    /**
     * Removing the list's own elements from itself empties it. A full data-set refresh then
     * follows, because no item ranges are reported.
     */
    fun clearList() {

            values2!!.removeAll(values2!!)


        notifyDataSetChanged()

    }

    /**
     * Caps the visible rows at five. With 3 themes the count is 3. With 8 themes it is 5, so the
     * themes at indexes 5 to 7 are never bound.
     */
    override fun getItemCount(): Int {
        return if (values2?.size!! <= 5)  values2!!.size else 5
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * There is only one view type, so every row inflates new_theme_list_item into a ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_theme_list_item, parent, false)
        return ViewHolder(view)

    }
    inner class CustomizeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var cardViewCustom: CardView = itemView.findViewById(R.id.custom_theme_card)

        init {
            if (DataConstants.ColumnCount == 3){
                cardViewCustom.layoutParams.height = context1.resources.getDimension(R.dimen._150sdp).toInt()
            }else{
                cardViewCustom.layoutParams.height =context1.resources.getDimension(R.dimen._190sdp).toInt()
            }

        }

        override fun clear() {
        }
    }
    /**
     * The more icon is cast to a non-null ImageView, so the layout must contain R.id.more. The
     * other views are nullable but are later dereferenced with !!.
     */
    inner class ViewHolder(v: View) : BaseViewHolder(v) {
        var textView : TextView? = null
        var premiumImg : ImageView? = null
        var moreIcon : ImageView
        var theme_image : RelativeLayout? = null
        var textViewHours : TextView? = null
        var textViewMinute : TextView? = null
        init {
            textView = v.findViewById(R.id.theme_title) as TextView?
            premiumImg = v.findViewById(R.id.premiumImg) as ImageView?
            theme_image = v.findViewById(R.id.theme_image) as RelativeLayout?
            textViewHours = v.findViewById(R.id.hours) as TextView?
            textViewMinute = v.findViewById(R.id.minute) as TextView?
            moreIcon = v.findViewById(R.id.more) as ImageView
            // The title is hidden on every row, even though onBind still sets its text.
            textView?.visibility = View.GONE

        }

        override fun clear() {

        }


        /**
         * Bind order matters. First the hidden-id list clears the subcategory, then "Preview" is
         * turned into "Paid", and only then is a background branch chosen. The clock and font are
         * applied after that, and the click listeners come last.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            textView!!.text = values2!![position].categoryName

            // Themes whose ids are stored under "showIDS" lose their subcategory
            for (id in saveIds!!) {
                // Empty entries are skipped, such as the one produced by an empty preference or a
                // trailing comma. Any other entry goes through toInt, which throws
                // NumberFormatException if it is not numeric.
                if (!id.isNullOrEmpty()) {
                    if (id.toInt() == values2!![position].id) {
                        // This change lands on the shared Theme object. Later binds and the click
                        // handler see null, so the theme falls into the default branch, and
                        // re-reading the preferences never restores it.
                        values2!![position].subCategoryName = null
                    }
                }
            }


            if (values2!![position].subCategoryName != null) {
                // The rewrite is stored on the Theme itself, so the card is drawn by the "Paid"
                // branch now and on every later bind.
                if (values2!![position].subCategoryName == "Preview") {
                    values2!![position].subCategoryName = "Paid"
                }
            }
            if (values2!![position].subCategoryName == "Premium") {
                premiumImg!!.visibility = View.VISIBLE
                moreIcon.visibility = View.GONE
                // Glide loads the portrait image at 300x300 into a custom target, because the
                // image becomes the background of a RelativeLayout rather than an ImageView
                // source.
                Glide.with(context1)
                    .load(values2!![position].background.potraitImage)
                    .override(300, 300)
                    .into(object :
                        CustomTarget<Drawable>() {
                        // Nothing is reset when the request is cleared, so the last background set
                        // stays in place.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            theme_image!!.background = resource
                        }
                    })

            } else if (values2!![position].subCategoryName == "Paid") {
                // Drawn the same way as Premium, except that the premium badge is hidden.
                premiumImg!!.visibility = View.GONE
                moreIcon.visibility = View.GONE
                Glide.with(context1)
                    .load(values2!![position].background.potraitImage)
                    .override(300, 300)
                    .into(object :
                        CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            theme_image!!.background = resource
                        }
                    })

            } else if (values2!![position].subCategoryName == "Custom") {
                premiumImg!!.visibility = View.GONE
                // A custom theme at position 0 never shows the more icon. Custom themes at any
                // other position do.
                if (position != 0) {
                    moreIcon.visibility = View.VISIBLE

                } else {
                    moreIcon.visibility = View.GONE

                }



                // A non-empty portrait path is decoded straight from the file through
                // DigitalClockScreen.decodeFile at 250x250. With an empty path the stored color is
                // used instead, and it is kept without a leading '#', so one is prepended.
                if (values2!![position].background.potraitImage != "") {

                    val bitmap =
                        DigitalClockScreen.decodeFile(values2!![position].background.potraitImage, 250, 250)
                    val drawable = BitmapDrawable(context1.resources, bitmap)
                    theme_image.let {
                        it?.background = drawable

                    }

                } else {
                    theme_image?.let {
                        it.setBackgroundColor(Color.parseColor("#" + (values2!![position].background.color)))
                    }
                }





            } else {

                // In this branch a non-null color takes priority over the image. The color is
                // parsed as stored, with no '#' added, so it must already carry its prefix. The
                // image is loaded without a size override.
                premiumImg!!.visibility = View.GONE
                moreIcon.visibility = View.GONE
                if (values2!![position].background.color != null)
                    theme_image!!.setBackgroundColor(Color.parseColor(values2!![position].background.color))
                else if (values2!![position].background.potraitImage != null) {
                    Glide.with(context1)
                        .load(values2!![position].background.potraitImage)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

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


            textViewHours!!.visibility = View.VISIBLE
            textViewMinute!!.visibility = View.VISIBLE


            // The hour is a 12-hour value. At 14:05 the formatted text is "02.05 PM". Splitting on
            // the space keeps "02.05", and splitting on a literal dot gives "02" and "05" for the
            // two text views.
            val sdf = SimpleDateFormat("hh.mm aa", Locale.getDefault())
            val currenttime: String = sdf.format(Date()).toString()




            var time = currenttime.split(" ").toTypedArray()[0].split("\\.".toRegex()).toTypedArray()

             textViewHours!!.text = time[0]
             textViewMinute!!.text = time[1]
            textViewHours!!.includeFontPadding = false
            textViewMinute!!.includeFontPadding = false



            val hours24 = currenttime

            println("Current time in AM/PM: $hours24")







            // The family field holds a name and a color joined by '#', so "Poppins#FFFFFF" gives
            // "Poppins" and "FFFFFF". Only the non-custom branch reads these parts.
            val fontValues: Array<String> = values2!![position].font.family!!.split("#").toTypedArray()
            if (values2!![position].subCategoryName == "Custom"){


                // Custom themes store the family as an index from 0 to 10. Any other number falls
                // back to Typeface.DEFAULT, while a non-numeric value makes toInt throw
                // NumberFormatException.
                var fontStyle = when(values2!![position].font.family!!.toInt()){
                    0 -> Typeface.createFromAsset(context1.assets, "TickingTimebombBB.ttf")
                    1 -> Typeface.createFromAsset(context1.assets, "XanhMono-Regular.ttf")
                    2 -> Typeface.createFromAsset(context1.assets, "monofonto.ttf")
                    3 -> Typeface.createFromAsset(context1.assets, "lion_king.ttf")
                    4 -> Typeface.createFromAsset(context1.assets, "UbuntuMono-Regular.ttf")
                    5 -> Typeface.DEFAULT
                    6 -> Typeface.createFromAsset(context1.assets, "CrimsonText-SemiBold.ttf")
                    7 -> Typeface.createFromAsset(context1.assets, "CourierPrime-Regular.ttf")
                    8 -> Typeface.createFromAsset(context1.assets, "digital.ttf")
                    9 -> Typeface.createFromAsset(context1.assets, "Roboto-Bold.ttf")
                    10 -> Typeface.createFromAsset(context1.assets, "RobotoMono-Medium.ttf")
                    else -> Typeface.DEFAULT
                }
                textViewHours!!.typeface = fontStyle
                textViewMinute!!.typeface = fontStyle
                // The custom color is stored without '#'. If parsing rejects the color, both
                // digits get the fixed fallback color from the catch block.
                try {
                    textViewHours!!.setTextColor(Color.parseColor("#" + values2!![position].font.color))
                    textViewMinute!!.setTextColor(Color.parseColor("#" + values2!![position].font.color))
                } catch (e: java.lang.IllegalArgumentException) {
                    textViewHours!!.setTextColor(Color.parseColor("#FFDF112A"))
                    textViewMinute!!.setTextColor(Color.parseColor("#FFDF112A"))
                }

            }else{

                // Only these five family names are matched. Any other name leaves the typeface and
                // text color unchanged from whatever this recycled view showed before. In each
                // matched branch, the second part of family is used as the text color.
                when (fontValues[0]) {
                    "Monument" -> {
                        val typeface_mc: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/monument_extended_regular400.otf"
                        )
                        val typeface_mc_b: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/monument_extended_ultrabold800.otf"
                        )

                        textViewHours!!.typeface = typeface_mc
                        textViewMinute!!.typeface = typeface_mc
                        textViewHours!!.setTextColor(Color.parseColor("#" + fontValues[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + fontValues[1]))


                    }
                    "Qanelas Soft" -> {
                        val typeface_ss: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/qanelas_soft_medium.otf"
                        )
                        val typeface_ss_bk: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/qanelas_soft_heavy.otf"
                        )
                        val typeface_ss_b: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/qanelas_soft_bold.otf"
                        )

                        textViewHours!!.typeface = typeface_ss
                        textViewMinute!!.typeface = typeface_ss
                        textViewHours!!.setTextColor(Color.parseColor("#" + fontValues[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + fontValues[1]))


                    }


                    "Pulp Display" -> {
                        val typeface_pd: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/pulp_display_regular.ttf"
                        )
                        val typeface_pd_b: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/pulp_display_bold.ttf"
                        )
                        val typeface_p_bd: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/pulp_display_extra_bold.ttf"
                        )

                        textViewHours!!.typeface = typeface_pd
                        textViewMinute!!.typeface = typeface_pd
                        textViewHours!!.setTextColor(Color.parseColor("#" + fontValues[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + fontValues[1]))


                    }
                    "Poppins" -> {
                        val typeface_pp: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/poppins_bold700.ttf"
                        )

                        textViewHours!!.typeface = typeface_pp
                        textViewMinute!!.typeface = typeface_pp
                        textViewHours!!.setTextColor(Color.parseColor("#" + fontValues[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + fontValues[1]))
                        textViewHours!!.includeFontPadding = false
                        textViewMinute!!.includeFontPadding = false
                    }

                    "Gilroy" -> {
                        val typeface_six_zero: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/gilroy_regular.ttf"
                        )
                        val typeface_st_b: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/gilroy_heavy.ttf"
                        )
                        val typeface_zero: Typeface = Typeface.createFromAsset(
                            context1.assets,
                            "font/gilroy_bold.ttf"
                        )


                        // Of the three Gilroy typefaces created above, only the bold one is
                        // applied to the digits.
                        textViewHours!!.typeface = typeface_zero
                        textViewMinute!!.typeface = typeface_zero
                        textViewHours!!.setTextColor(Color.parseColor("#" + fontValues[1]))
                        textViewMinute!!.setTextColor(Color.parseColor("#" + fontValues[1]))


                    }



                }

            }
            // The listener captures the position at bind time and passes the theme currently at
            // that index.
            moreIcon.setOnClickListener{

                onMoreClick.onMoreClick(position, values2!![position])


            }

            // subCategoryName is read when the tap happens. "Premium" maps to (true, false) and
            // "Custom" to (false, true). "Free", "Paid", null and any other value map to (false,
            // false), so hidden-id themes and former "Preview" themes report as neither premium
            // nor custom.
            theme_image!!.setOnClickListener {

                when (values2!![position].subCategoryName) {
                    "Premium" -> onItemClick.onItemClick(true,false,values2!![position])
                    "Free" -> onItemClick.onItemClick(false,false,values2!![position])
                    "Custom" -> onItemClick.onItemClick(false,true,values2!![position])
                    else -> {
                        onItemClick.onItemClick(false,false,values2!![position])
                    }


                }

            }
        }

    }

    /**
     * Called with a premium flag, a custom flag and the tapped theme. The flags are derived only
     * from subCategoryName.
     */
    interface ItemClick{

        fun onItemClick(isPremium : Boolean,isCustom : Boolean,datum : Theme)

    }

    /**
     * Receives the bound position and its theme. It is reachable only from custom themes not at
     * position 0, because those are the only rows that show the icon.
     */
    interface OnMoreClick{
        fun onMoreClick(position: Int, datum: Theme)
    }
    /**
     * Re-reads the hidden ids, but it does not notify the adapter. Rows already drawn keep their
     * current look until they are bound again.
     */
    fun updatePref(){

        saveIds = SP.getString("showIDS", "")!!.split(",")
    }
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_CUSTOMIZE = 2
    }

}
