/*
 * Draws Material's rounded shopping cart icon, described as "Subscription" to accessibility
 * services and tinted with the enclosing theme's surfaceTint color rather than an on-surface
 * content color.
 */
package com.rentetia.signals

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable 
internal fun SubscriptionCartIcon() {
    Icon(
        imageVector = Icons.Rounded.ShoppingCart,
        contentDescription = "Subscription",
        tint = MaterialTheme.colorScheme.surfaceTint,
    )
}
