/*
 * Shows a list of app tiles from a MoreAppsDTO in a RecyclerView. Each row gets a title, a
 * subtitle, a logo and a divider, and a tap opens the entry's appURL with a view intent. When
 * isAPICallSuccessful is true the logo is loaded from its url through Glide; otherwise the url
 * text is read as a drawable resource id. isFromActivity picks whether the activity or the
 * fragment is used, both for Glide and for starting the intent, so the matching one must be passed
 * in.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.MoreAppsDTO
import com.pelteria.app.huge80sclock.databinding.ItemAppTileBinding

class MoreAppsAdapter(
    private val moreAppsDTO: MoreAppsDTO,
    private val isAPICallSuccessful: Boolean,
    private val fragment: Fragment? = null,
    private val activity: Activity? = null,
    private val isFromActivity: Boolean = false,
    private val isRTL: Boolean = false
) : RecyclerView.Adapter<MoreAppsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return moreAppsDTO.data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvAppTitle.text = moreAppsDTO.data[position].attributes.appTitle
        holder.binding.tvAppDescription.text = moreAppsDTO.data[position].attributes.appSubtitle
        val url: String
        // formats may be null. In that case the full logo url is loaded; otherwise the smaller
        // thumbnail url is used.
        val thumbnail = moreAppsDTO.data[position].attributes.appLogo.data.attributes.formats
        if (thumbnail == null)
            url = moreAppsDTO.data[position].attributes.appLogo.data.attributes.url
        else
            url = moreAppsDTO.data[position].attributes.appLogo.data.attributes.formats!!.thumbnail.url
        if (isAPICallSuccessful)
            if (isFromActivity)
                Glide.with(activity!!).load(url).into(holder.binding.ivAppLogo)
            else
                Glide.with(fragment!!).load(url).into(holder.binding.ivAppLogo)
        else
            // Offline entries keep a drawable resource id in the thumbnail url
            holder.binding.ivAppLogo.setImageResource(moreAppsDTO.data[position].attributes.appLogo.data.attributes.formats!!.thumbnail.url.toInt())
        // Holders are recycled, so every row must set the divider's visibility. Only the last row
        // hides it, and INVISIBLE keeps the divider's space in the layout.
        if (position == moreAppsDTO.data.size - 1)
            holder.binding.dividerMoreApps.visibility = View.INVISIBLE
        else
            holder.binding.dividerMoreApps.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAppTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemAppTileBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * The margins are set once per holder, because isRTL is fixed for the adapter. The values
         * are raw pixels in left, top, right, bottom order: RTL gives 20 on the left and 10 on the
         * right, and LTR gives 20 on the right only.
         */
        init {
            binding.clMoreAppsContainer.setOnClickListener(this)
            val params: ViewGroup.MarginLayoutParams = binding.tvAppDescription.layoutParams as ViewGroup.MarginLayoutParams
            if (isRTL)
                params.setMargins(20, 0, 10, 0)
            else
                params.setMargins(0, 0, 20, 0)
            binding.tvAppDescription.layoutParams = params
        }

        override fun onClick(view: View?) {
            // bindingAdapterPosition is read when the tap happens, so the intent uses the entry
            // the row shows at that moment.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsDTO.data[bindingAdapterPosition].attributes.appURL.toString()))
            if (isFromActivity)
                // With safe calls, nothing starts if the activity reference is null, or if the
                // fragment has no host activity.
                activity?.startActivity(intent)
            else
                fragment?.activity?.startActivity(intent)
        }
    }
}
