/*
 * Builds the app-wide singletons that Hilt injects: preference storage, a remote-config snapshot,
 * messaging, topic subscription, subscription helpers and interstitial ads. Hilt calls each
 * provider at most once per singleton component and fills parameters from other providers here. So
 * SharedPreferences feeds Preferences, which feeds QonversionUtils, and FirebaseMessaging feeds
 * the topic subscriber. The remote-config provider turns remote values into a FirebaseAppConfig,
 * substituting defaults for empty, failing or non-positive values.
 */
package com.rentetia.harmonic.di

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.rentetia.core.data.preferences.DefaultPreferences
import com.rentetia.core.di.firebase.TopicSubscriber
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.util.qonversion.QonversionUtils
import com.rentetia.core_ui.components.admob.AdmobInterstitial
import com.rentetia.harmonic.di.admob.AdmobInterstitialImpl
import com.rentetia.harmonic.di.firebase.FcmTopicSubscriber
import com.rentetia.harmonic.di.qonversion.QonversionUtilsImp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences {
        // Every Preferences consumer shares this one private file, since the provider is a
        // singleton.
        return app.getSharedPreferences("pex_shared_pref", MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun providePreferences(sharedPreferences: SharedPreferences): Preferences {
        return DefaultPreferences(sharedPreferences)
    }

    @Provides
    @Singleton
    fun firebaseAppConfig(): FirebaseAppConfig {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A zero interval lets every fetch go to the server instead of being answered from the
            // cache.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The fetch runs asynchronously and is not awaited, so the getters below read whatever
        // values are active at this moment. If none are active yet, strings read as empty,
        // booleans as false and longs as 0, and the fallbacks below apply.
        remoteConfig.fetchAndActivate()

        val mForexCalendarApiUrl = remoteConfig.getString("FOREX_CALENDAR_API_URL")
        val mMediaUrl = remoteConfig.getString("MEDIA_URL")
        val mSignalUrl = remoteConfig.getString("HARMONIC_SIGNAL_URL")
        val mTrendApiApiUrl = remoteConfig.getString("TrendAPI_API_URL")
        // If the read throws, the meter stays pro-only, so currencyStrengthVisibleForAll becomes
        // false.
        val onlyForPro = try {
            remoteConfig.getBoolean("CURRENCY_STRENGTH_METER_ONLY_FOR_PRO")
        } catch(e: Exception) {
            true
        }

        // Example: a remote 6 yields 6; a throw yields 4; a missing key reads as 0 and is then
        // mapped to 4 below.
        val admobInterstitialCount = try {
            remoteConfig.getLong("ADMOB_AD_INTERSTITIAL").toInt()
        } catch(e: Exception) {
            4
        }

        // Empty remote values fall back to built-in defaults
        return FirebaseAppConfig(
            forexCalendarUrl = mForexCalendarApiUrl.ifEmpty { "https://api.example" },
            mediaUrl = mMediaUrl.ifEmpty { "https://media.example/media/images" },
            signalUrl = mSignalUrl.ifEmpty { "https://signals.example" },
            trendUrl = mTrendApiApiUrl.ifEmpty { "https://api.example" },
            adsInterstitialCount = when {
                // Zero or a negative remote value falls back to 4, the same fallback used
                // when the read throws.
                admobInterstitialCount <= 0 -> 4
                else -> admobInterstitialCount
            },
            currencyStrengthVisibleForAll = !onlyForPro
        )
    }

    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    @Provides
    @Singleton
    fun provideTopicSubscriber(
        firebaseMessaging: FirebaseMessaging
    ): TopicSubscriber {
        return FcmTopicSubscriber(firebaseMessaging)
    }

    @Provides
    @Singleton
    fun qonversionUtils(preferences: Preferences): QonversionUtils {
        return QonversionUtilsImp(preferences)
    }

    @Provides
    @Singleton
    fun admobInterstitialImpl(): AdmobInterstitial {
        return AdmobInterstitialImpl()
    }
}
