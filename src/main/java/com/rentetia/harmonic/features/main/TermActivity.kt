package com.rentetia.harmonic.features.main

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.local.PreferencesHelper
import com.rentetia.harmonic.features.base.BaseActivity
import javax.inject.Inject

class TermActivity: BaseActivity() {
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override val layout: Int
        get() = R.layout.activity_term

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layout)
        ButterKnife.bind(this)

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Skips straight to the main screen if the terms were already accepted, and finishes so
        // this screen does not stay open behind it.
        if (preferences.getBoolean("isTermsAccepted", false)) {
            startmain()
            finish()
        }
    }

    override fun updateUi() {

    }

    override fun alert(message: String) {

    }

    override fun complain(message: String) {

    }

    override fun initBroadcastReceiver() {

    }

    override fun setWaitScreen(set: Boolean) {

    }
    private fun startmain() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    @OnClick(R.id.decline_btn)
    fun declineBtn() {
        // Declining only leaves this screen; the flag stays false, so the terms appear again at
        // the next start.
        onBackPressed()
    }

    @OnClick(R.id.accept_btn)
    fun acceptBtn() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // apply writes asynchronously; the in-memory value is updated at once, so the next
        // screen's check already sees true.
        preferences.edit().putBoolean("isTermsAccepted", true).apply()
        startmain()
        // Finishing removes the terms screen so back does not return to it.
        finish()
    }
}
