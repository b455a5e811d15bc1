// Stand-in for Google Mobile Ads' AdActivity: the full-screen page of a shown interstitial, showing "Ad" and a
// "Close" button. Closing it (button or back) tells the shown ad's FullScreenContentCallback
// onAdDismissedFullScreenContent. Declared in the app's manifest as com.google.android.gms.ads.AdActivity.
package com.google.android.gms.ads

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdActivity : ComponentActivity() {

    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val label = TextView(this).apply {
            text = "Ad"
            textSize = 48f
            gravity = Gravity.CENTER
        }
        val close = Button(this).apply {
            text = "Close"
            setOnClickListener { close() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            addView(label)
            addView(close)
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
    }

    private fun close() {
        if (closed) return
        closed = true
        finish()
        val ad = showing
        showing = null
        // Only dismissal is reported here; the real SDK also calls onAdShowedFullScreenContent.
        ad?.fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** The interstitial whose show opened this page. */
        internal var showing: InterstitialAd? = null
    }
}
