package com.pelteria.app.huge80sclock.newFeature

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelteria.app.huge80sclock.databinding.ActivitySelectLanguageBinding
import com.pelteria.app.huge80sclock.newFeature.adapter.LanguageAdapter
import com.pelteria.app.huge80sclock.newFeature.onBoarding.OnBoardingActivity
import com.pelteria.app.huge80sclock.utility.CustomConstants
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.Preferences

/**
 * Lists the languages of CustomConstants.languages; a tap stores its index under "language" (see
 * LanguageAdapter), and proceed applies it through CustomManager.setLanguage. On the first run
 * (extra "fromSetting" false) onboarding follows; from the settings the screen just closes.
 */
class SelectLanguageActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivitySelectLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomManager().setLanguage(this)
        mBinding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val names = ArrayList(CustomConstants.languages.map { getString(it) })
        mBinding.languageRv.layoutManager = LinearLayoutManager(this)
        mBinding.languageRv.adapter = LanguageAdapter(names, Preferences.getInstance(this).preferences)
        mBinding.proceedButton.setOnClickListener {
            CustomManager().setLanguage(this)
            if (!intent.getBooleanExtra("fromSetting", false)) {
                startActivity(Intent(this, OnBoardingActivity::class.java).putExtra("fromSetting", false))
            }
            finish()
        }
    }
}
