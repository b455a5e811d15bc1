/*
 * Renders a trade action as a clickable card whose background is a half-transparent buy or sell
 * colour, handing layout and click handling to TextCard.
 */
package com.rentetia.core_ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.rentetia.core_ui.theme.BUY_COLOR
import com.rentetia.core_ui.theme.SELL_COLOR

@Composable
fun ActionTextCard(
    action: String = "",
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.labelSmall,
    onClick: () -> Unit = {}
) {
    // Anything other than "BUY" is shown in the sell colour
    val color = if (action == "BUY") BUY_COLOR else SELL_COLOR
    // The text is always white, and alpha .5f keeps the hue while letting content beneath show
    // through.
    TextCard(
        modifier = modifier,
        title = action,
        textStyle = textStyle,
        textColor = Color.White,
        bgColor = color.copy(alpha = .5f),
        onClick = onClick
    )
}
