/*
 * Launch screen that routes on each resume. It reads the isTermsAccepted preference and opens
 * MainActivity if it is set, otherwise TermActivity, then finishes itself. The BaseActivity hooks
 * are left empty.
 */
package com.rentetia.harmonic.features.main

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import butterknife.ButterKnife
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.local.PreferencesHelper
import com.rentetia.harmonic.features.base.BaseActivity
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override val layout: Int
        get() = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layout)
        ButterKnife.bind(this)

    }

    /**
     * Opens the next screen and finishes, so back from that screen does not return here.
     */
    override fun onResume() {
        super.onResume()

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // This reads the same default shared preferences that TermActivity writes on accept. A
        // missing key counts as not accepted.
        if (preferences.getBoolean("isTermsAccepted", false))
            startmain()
        else
            startTerm()
        finish()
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
        // onResume finishes the splash activity, so it does not stay on the back stack.
        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun startTerm() {
        startActivity(Intent(this, TermActivity::class.java))
    }
}
