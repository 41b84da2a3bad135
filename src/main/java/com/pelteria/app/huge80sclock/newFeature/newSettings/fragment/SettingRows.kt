package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.newFeature.newSettings.TopFeatureBottomSheet

/**
 * Rows the settings destinations share. They read and write the same keys, with the same
 * defaults, as Settings/SettingsFrag1-4.
 */
fun Fragment.prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

fun Fragment.navigateUpOn(back: View) =
    back.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }

fun CompoundButton.bindPref(
    sp: SharedPreferences, key: String, default: Boolean, onChange: (Boolean) -> Unit = {}
) {
    isChecked = sp.getBoolean(key, default)
    onChange(isChecked)
    setOnCheckedChangeListener { _, checked ->
        sp.edit().putBoolean(key, checked).apply()
        onChange(checked)
    }
}

/**
 * A feature is open during its rewarded trial, or when it, the subscription, all features or the
 * gold plan was bought.
 */
fun isFeatureLocked(sp: SharedPreferences, oneDayKey: String, purchaseKey: String) =
    System.currentTimeMillis() > sp.getLong(oneDayKey, 0) && !sp.getBoolean(purchaseKey, false) &&
            !sp.getBoolean("huge_digital_clock_subscription", false) &&
            !sp.getBoolean("purchase_all_features_upgrade", false) &&
            sp.getInt("NEW_USER_IAP_PLAN", 0) != 2

/**
 * A locked row offers the unlock sheet and runs nothing; returns whether it was locked.
 */
fun Fragment.offerIfLocked(title: Int, oneDayKey: String, purchaseKey: String): Boolean {
    if (!isFeatureLocked(prefs(), oneDayKey, purchaseKey)) return false
    TopFeatureBottomSheet.newInstance(getString(title), purchaseKey, oneDayKey)
        .show(childFragmentManager, "TopFeature")
    return true
}

/**
 * A premium switch: while locked it stays off and opens the unlock sheet.
 */
fun Fragment.bindPremiumSwitch(
    switch: CompoundButton, key: String, title: Int, oneDayKey: String, purchaseKey: String,
    onChange: (Boolean) -> Unit = {}
) {
    val sp = prefs()
    switch.isChecked = sp.getBoolean(key, false)
    onChange(switch.isChecked)
    switch.setOnClickListener {
        if (offerIfLocked(title, oneDayKey, purchaseKey)) {
            switch.isChecked = false
        } else {
            sp.edit().putBoolean(key, switch.isChecked).apply()
            onChange(switch.isChecked)
        }
    }
}

/**
 * A row whose int preference indexes the string ids of items, picked from a list.
 */
fun Fragment.bindChoice(
    row: View, summary: TextView?, title: Int, items: IntArray, key: String, default: Int,
    locked: () -> Boolean = { false }, onChange: (Int) -> Unit = {}
) {
    val sp = prefs()
    summary?.setText(items[sp.getInt(key, default)])
    row.setOnClickListener {
        if (locked()) return@setOnClickListener
        AlertDialog.Builder(requireContext(), R.style.PreferencesTheme).setTitle(title)
            .setSingleChoiceItems(items.map { getString(it) }.toTypedArray(), sp.getInt(key, default)) { dialog, which ->
                sp.edit().putInt(key, which).apply()
                summary?.setText(items[which])
                onChange(which)
                dialog.dismiss()
            }.show()
    }
}
