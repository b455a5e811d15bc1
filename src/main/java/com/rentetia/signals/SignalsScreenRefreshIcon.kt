/*
 * Draws Material's filled refresh icon, tinted with the enclosing theme's onSurface color and
 * described as "refresh" to accessibility services such as screen readers.
 */
package com.rentetia.signals

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun SignalsScreenRefreshIcon() {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "refresh",
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
