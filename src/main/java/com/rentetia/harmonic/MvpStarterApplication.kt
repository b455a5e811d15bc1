/*
 * Sets up the process-wide services when the app starts: in order, mobile ads, a Realm database
 * with a default configuration, and crash reporting. The Dagger component is built lazily on its
 * first read and kept for later reads. The companion object holds one interstitial ad and the time
 * it was created, and hands the same ad back to any caller for up to a minute.
 */
package com.rentetia.harmonic

import android.content.Context

import androidx.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.rentetia.harmonic.injection.component.AppComponent
import com.rentetia.harmonic.injection.component.DaggerAppComponent
import com.rentetia.harmonic.injection.module.AppModule
import com.rentetia.harmonic.injection.module.NetworkModule

import io.fabric.sdk.android.Fabric
import io.realm.Realm
import io.realm.RealmConfiguration

import kotlin.jvm.JvmStatic

class MvpStarterApplication : MultiDexApplication() {

    /**
     * Realm file name passed to the builder in initRealm.
     */
    val CALENDAR_REALM_NAME = "calendar"

    /**
     * Assigned only in initRealm, so it stays null until onCreate has run.
     */
    internal var realmConfiguration: RealmConfiguration? = null

    internal var mAppComponent: AppComponent? = null

    var component: AppComponent
        get() {
            // Built once, on the first read, with both modules given this application; a component
            // assigned through the setter is returned as it is and is never rebuilt.
            if (mAppComponent == null) {
                mAppComponent = DaggerAppComponent.builder()
                        .appModule(AppModule(this))
                        .networkModule(NetworkModule(this))
                        .build()
            }
            return mAppComponent as AppComponent
        }
        set(appComponent) {
            mAppComponent = appComponent
        }

    override fun onCreate() {
        super.onCreate()
        // Crash reporting is set up last, so a crash in ads or Realm setup happens before
        // Crashlytics is registered.
        intitAds()
        initRealm()
        initCrash()
    }

    private fun initCrash() {
        Fabric.with(Fabric.Builder(this)
                .kits(Crashlytics())
                .debuggable(false)
                .build())
    }

    private fun intitAds() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
    }

    private fun initRealm() {
        // Realm.init must come before the builder, which throws if Realm has not been initialised.
        Realm.init(this)
        realmConfiguration = RealmConfiguration.Builder()
                .name(CALENDAR_REALM_NAME)
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build()
        // Later Realm.getDefaultInstance calls open this "calendar" file.
        Realm.setDefaultConfiguration(realmConfiguration)
    }

    companion object {

        operator fun get(context: Context): MvpStarterApplication {
            // Throws ClassCastException if the application context is not this class.
            return context.getApplicationContext() as MvpStarterApplication
        }

        private var mInterstitialAd: InterstitialAd? = null
        /**
         * Epoch seconds of the last ad creation; 0 forces a new ad on the next request.
         */
        var adsSecound: Long = 0

        @JvmStatic
        fun resetAdsAdsSecound() {
            adsSecound = 0
        }

        // Reuses the cached ad if it was requested less than 60 seconds ago
        @JvmStatic
        fun getInterstitialAd(context: Context, adUnitId: String): InterstitialAd? {
            val nowAdsSecound = System.currentTimeMillis() / 1000
            // An ad created at second 1000 is reused at 1059 (59 < 60), but a call at 1060 builds
            // and loads a new one.
            if (adsSecound > 0 && nowAdsSecound - adsSecound < 60 && mInterstitialAd != null) {
                return mInterstitialAd
            }
            adsSecound = nowAdsSecound
            mInterstitialAd = InterstitialAd(context)
            mInterstitialAd?.adUnitId = adUnitId
            // loadAd is asynchronous, so the returned ad may not have finished loading.
            mInterstitialAd?.loadAd(AdRequest.Builder().build())
            return mInterstitialAd
        }
    }

}
