/*
 * Keeps an observable premium flag in step with the Qonversion entitlement check and the locally
 * stored user info. The flow starts as Loading(false) and leaves that state only after
 * updatePermissions runs and its asynchronous callback fires. On success the "Premium" entitlement
 * sets the flow and is written to preferences if it differs; on error the stored flag is used
 * instead.
 */
package com.rentetia.harmonic.di.qonversion

import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.util.Resource
import com.rentetia.core.util.qonversion.QonversionUtils
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class QonversionUtilsImp(private val preferences: Preferences) : QonversionUtils {
    /**
     * Initial value seen by collectors until the first callback, so screens get false while
     * loading.
     */
    private val _premiumResource: Resource<Boolean> = Resource.Loading(false)
    private val _premiumState = MutableStateFlow(_premiumResource)


    override fun updatePermissions() {

        Qonversion.sharedInstance.checkEntitlements(object : QonversionEntitlementsCallback {
            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                premiumValidation(entitlements)
            }

            override fun onError(error: QonversionError) {
                // Fall back to the locally stored premium flag
                Timber.d("onError: ${error.description}")
                val userInfo = preferences.loadUserInfo()
                _premiumState.value = Resource.Success(userInfo.isPro)
            }
        })
    }

    override fun isPremiumActive(): StateFlow<Resource<Boolean>> {
        return _premiumState
    }

    private fun premiumValidation(permissions: Map<String, QEntitlement>) {
        // A missing "Premium" key counts as not premium, the same as an inactive one.
        val premium = permissions["Premium"]?.isActive ?: false
        _premiumState.value = Resource.Success(premium)
        // Writing only on change skips a save when the stored flag already matches.
        if (preferences.loadUserInfo().isPro != premium){
            preferences.saveIsPRO(premium)
        }
    }

}
