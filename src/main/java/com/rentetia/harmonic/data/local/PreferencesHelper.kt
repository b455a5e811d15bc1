/*
 * Singleton holder for a private SharedPreferences file, opened with the application context when
 * it is constructed.
 */
package com.rentetia.harmonic.data.local

import android.content.Context
import android.content.SharedPreferences

import com.rentetia.harmonic.injection.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesHelper @Inject constructor(@ApplicationContext context: Context) {

    companion object {
        /**
         * Only the companion can reassign this, since the setter is private.
         */
        var PREF_FILE_NAME = "mvpstarter_pref_file"
            private set
    }

    private val mPref: SharedPreferences

    fun clear() {
        // Removes every key; apply writes to disk asynchronously.
        mPref.edit().clear().apply()
    }

    init {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    }

}
