/*
 * Immutable subscription screen state whose defaults describe loading, with no offerings, no
 * premium permission and no user yet.
 */
package com.rentetia.subscription

import com.rentetia.core.domain.model.UserInfo
import com.qonversion.android.sdk.dto.offerings.QOffering

data class SubscriptionScreenState(
    val isLoading: Boolean = true,
    val isSuccessful: Boolean = false,
    val errorMessage: String = "",
    val offerings: List<QOffering> = emptyList(),
    val hasPremiumPermission: Boolean = false,
    val user: UserInfo? = null
)
