/*
 * Shows a floating action button with a premium badge icon and hands every tap straight to the
 * caller's onClick, keeping no state of its own.
 */
package com.rentetia.signals

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun SubscriptionIcon(onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick
    ) {
        Icon(
            Icons.Filled.WorkspacePremium,
            contentDescription = "Subscribe"
        )
    }
}
