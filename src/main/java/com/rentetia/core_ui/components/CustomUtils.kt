/*
 * Adds a Modifier extension giving a full-width box with a rounded, colored background.
 */
package com.rentetia.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun Modifier.createRoundedCornerShape(bgColor: Color): Modifier {
    // Clipping comes before background, so the color fills only the 13dp rounded shape.
    return this
        .fillMaxWidth()
        .clip(RoundedCornerShape(13.dp))
        .background(color = bgColor)
}
