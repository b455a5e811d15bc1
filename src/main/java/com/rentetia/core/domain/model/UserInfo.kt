/*
 * Holds the terms flag, pro flag and identifier that DefaultPreferences builds.
 */
package com.rentetia.core.domain.model

data class UserInfo(
    val isTermAccepted: Boolean,
    val isPro: Boolean,
    val uuid: String
)
