/*
 * Defines the contract for saving user flags and an identifier, plus the SharedPreferences key
 * names that implementations share; loadUserInfo returns all three values together.
 */
package com.rentetia.core.domain.preferences

import com.rentetia.core.domain.model.UserInfo

interface Preferences {
    companion object { //keys for SharedPreferences
        const val KEY_TERMS_ACCEPTED = "termsAccepted"
        const val KEY_USER_PRO = "pro_user"
        const val KEY_USER_UUID = "user_uuid"
    }

    fun saveIsTermsAccepted(accepted: Boolean)
    fun saveIsPRO(accepted: Boolean)
    fun saveUserUUID(uuid: String)
    fun loadUserInfo(): UserInfo
}
