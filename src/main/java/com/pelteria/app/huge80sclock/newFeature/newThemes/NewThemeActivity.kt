package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelteria.app.huge80sclock.databinding.ActivityNewThemeBinding
import com.pelteria.app.huge80sclock.fragments.PurchaseThemeBottomSheetDialogFragment
import com.pelteria.app.huge80sclock.newFeature.newThemes.adapter.CategoryAdapter
import com.pelteria.app.huge80sclock.newFeature.newThemes.adapter.NewThemeAdapter
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.NetworkUtils

/**
 * The theme categories fetched from the server (kept offline in NewDatabase), with "MyTheme" built
 * from the saved settings and the created clocks. A free theme is applied on the clock; a premium
 * one opens its purchase sheet.
 */
class NewThemeActivity : AppCompatActivity(), NewThemeAdapter.ItemClick, NewThemeAdapter.OnMoreClick,
    CategoryAdapter.CreateYourClockClickListener, PurchaseThemeBottomSheetDialogFragment.PurchaseListener {
    private lateinit var binding: ActivityNewThemeBinding
    private lateinit var viewModal: NewThemeViewModal
    private lateinit var categoryAdapter: CategoryAdapter
    private var selectId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomManager().setLanguage(this)
        binding = ActivityNewThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No native ad is loaded on this screen.
        binding.llAdContainer.visibility = View.GONE
        checkSavedIDSExpiryDate()
        viewModal = ViewModelProvider(this)[NewThemeViewModal::class.java]
        // Every list replaces the one shown, since CategoryAdapter only appends.
        viewModal.listThemes.observe(this) { list ->
            binding.progress.visibility = View.GONE
            categoryAdapter = CategoryAdapter(this, this, this, this)
            binding.newThemeRv.adapter = categoryAdapter
            categoryAdapter.updateCategory(list)
        }
        // When the server cannot be read, the themes kept offline are shown.
        viewModal.error.observe(this) { viewModal.getAllOfflineCategoryThemes() }
        if (NetworkUtils.isNetworkAvailable(this)) {
            viewModal.getAllCategorisedTheme()
        } else {
            viewModal.getAllOfflineCategoryThemes()
        }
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
        showUpdateThemeDialog(datum) { viewModal.getAllOfflineCategoryThemes() }
    }

    override fun onCreateYourClockClick() {
        startActivity(Intent(this, CreateClockActivity::class.java))
    }

    /**
     * Called by the purchase sheets after a rewarded ad: the chosen theme is unlocked for the hours
     * granted.
     */
    fun userEarnReward(userGranted: Int) {
        grantThemeHours(selectId, userGranted)
        categoryAdapter.notifyDataSetChanged()
    }

    // After a purchase the list is read again, so the bought themes show as paid.
    override fun grantThemeReward() {
        viewModal.getAllCategorisedTheme()
    }
}
