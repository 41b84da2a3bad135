/*
 * Supplies onboarding pages to the pager. Each holder's vertical LinearLayout is built in code,
 * with a Lottie view taking the spare height above two centred white text views. Binding loads the
 * item's raw animation and texts into that holder. The holder keeps direct references to its three
 * child views, so binding needs no view lookups.
 */
package com.pelteria.app.huge80sclock.newFeature.onBoarding

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelteria.app.huge80sclock.R

/**
 * One page per item: its Lottie animation above its title and description. No layout exists for
 * a page, so the page is built here.
 */
class OnBoardingAdapter(
    private val onBoardingItems: List<OnBoardingItem>,
    private val context: Context
) : RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER_HORIZONTAL
        // ViewPager2 requires every page to fill it.
        page.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val animation = LottieAnimationView(context)
        // INFINITE keeps the animation looping instead of stopping after one play.
        animation.repeatCount = LottieDrawable.INFINITE
        // An animation that cannot be parsed leaves the space empty instead of throwing.
        animation.setFailureListener { }
        // A height of 0 with weight 1 gives the animation whatever height the two text views leave
        // free.
        page.addView(animation, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val title = textView(24f)
        // Only the title is bold; the description keeps the default style at 16sp.
        title.setTypeface(title.typeface, Typeface.BOLD)
        page.addView(title)
        val description = textView(16f)
        page.addView(description)
        return OnBoardingViewHolder(page, animation, title, description)
    }

    private fun textView(sizeSp: Float): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.textSize = sizeSp
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The padding is 16dp converted to pixels: at density 2.0 that is 32px left and right, and
        // 16px top and bottom.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        return textView
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        val item = onBoardingItems[position]
        // A recycled holder is given the new item's animation here and restarted, so it never
        // keeps the previous page's animation.
        holder.animation.setAnimation(item.rawLottieRes)
        holder.animation.playAnimation()
        holder.title.text = item.title
        holder.description.text = item.description
    }

    override fun getItemCount() = onBoardingItems.size

    class OnBoardingViewHolder(
        page: LinearLayout,
        val animation: LottieAnimationView,
        val title: TextView,
        val description: TextView
    ) : RecyclerView.ViewHolder(page)
}
