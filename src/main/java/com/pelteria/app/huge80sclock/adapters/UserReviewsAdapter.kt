/*
 * Shows a list of user reviews in a RecyclerView, one row per review, filling the row's review,
 * name and initials text views. The list is read by position on every bind, so a change to it
 * appears only after the adapter is notified.
 */
package com.pelteria.app.huge80sclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelteria.app.huge80sclock.databinding.UserReviewsRowBinding
import com.pelteria.app.huge80sclock.model.UserReviewModel

class UserReviewsAdapter(
    private val reviews: ArrayList<UserReviewModel>,
    private val context: Context
) : RecyclerView.Adapter<UserReviewsAdapter.ViewHolder>() {

    class ViewHolder(val binding: UserReviewsRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(UserReviewsRowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val review = reviews[position]
        holder.binding.txtReview.text = review.review
        holder.binding.txtName.text = review.name
        holder.binding.txtInitials.text = review.initials
    }
}
