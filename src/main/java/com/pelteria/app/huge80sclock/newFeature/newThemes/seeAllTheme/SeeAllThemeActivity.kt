/*
 * Shows one category's themes in a grid and handles taps the same way the category list does. A
 * premium tap opens the purchase sheet, a free or own theme is applied through useTheme, and the
 * more button opens the edit and delete menu. selectId remembers the last tapped theme, so that a
 * later userEarnReward call from the purchase sheet unlocks that theme. checkSavedIDSExpiryDate
 * runs before the list is filled, so expired unlocks are already removed.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.seeAllTheme

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.ActivitySeeAllThemeBinding
import com.pelteria.app.huge80sclock.fragments.PurchaseThemeBottomSheetDialogFragment
import com.pelteria.app.huge80sclock.newFeature.newThemes.adapter.SeeAllThemeAdapter
import com.pelteria.app.huge80sclock.newFeature.newThemes.checkSavedIDSExpiryDate
import com.pelteria.app.huge80sclock.newFeature.newThemes.grantThemeHours
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.newFeature.newThemes.showThemePurchase
import com.pelteria.app.huge80sclock.newFeature.newThemes.showUpdateThemeDialog
import com.pelteria.app.huge80sclock.newFeature.newThemes.useTheme
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.DataConstants
import com.pelteria.app.huge80sclock.utils.SpacesItemDecoration

/**
 * Every theme of one category, passed by CategoryAdapter as "data" with the category name as
 * "title".
 */
class SeeAllThemeActivity : AppCompatActivity(), SeeAllThemeAdapter.OnItemClick, SeeAllThemeAdapter.OnMoreClick,
    PurchaseThemeBottomSheetDialogFragment.PurchaseListener {
    private lateinit var binding: ActivitySeeAllThemeBinding
    private lateinit var adapter: SeeAllThemeAdapter
    private var selectId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomManager().setLanguage(this)
        binding = ActivitySeeAllThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No native ad is loaded and there is nothing to search or wait for on this screen.
        binding.llAdContainer.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.searchBtn.visibility = View.GONE
        binding.title.text = intent.getStringExtra("title")
        binding.backBtn.setOnClickListener { finish() }
        checkSavedIDSExpiryDate()
        adapter = SeeAllThemeAdapter(this, this, this)
        binding.themesRecycler.layoutManager = GridLayoutManager(this, DataConstants.ColumnCount)
        binding.themesRecycler.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.space_05)))
        binding.themesRecycler.adapter = adapter
        // The list arrives serialized from the caller. If the extra is missing, the cast throws
        // instead of showing an empty grid.
        @Suppress("UNCHECKED_CAST")
        adapter.addAll(intent.getSerializableExtra("data") as ArrayList<Theme>)
    }

    override fun onItemClick(isPremium: Boolean, isCustom: Boolean, datum: Theme) {
        selectId = datum.id.toString()
        if (isPremium) {
            showThemePurchase(datum, this)
        } else {
            useTheme(datum, isCustom)
        }
    }

    override fun onMoreClick(position: Int, datum: Theme) {
        // After the database delete, only that position is cleared from this adapter; nothing is
        // reloaded.
        showUpdateThemeDialog(datum) { adapter.clearListItem(position) }
    }

    fun userEarnReward(userGranted: Int) {
        grantThemeHours(selectId, userGranted)
        // The adapter's preference state is refreshed first and only then are the rows redrawn, so
        // the redraw sees the newly granted id.
        adapter.updatePref()
        adapter.notifyDataSetChanged()
    }

    // After a purchase the premium themes of this list show as paid.
    override fun grantThemeReward() {
        // Only the items in memory change: every "Premium" entry becomes "Paid". Three Premium and
        // two Free themes end as three Paid and two Free. Nothing is saved, and values2 must not
        // be null here.
        adapter.values2!!.filter { it.subCategoryName == "Premium" }.forEach { it.subCategoryName = "Paid" }
        adapter.notifyDataSetChanged()
    }
}
