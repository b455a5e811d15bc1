/*
 * Shows a centered text label as a full-width, rounded, tinted card that runs the given action
 * when tapped. Sizes come from LocalSpacing and default colors from the Material theme.
 */
package com.rentetia.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.rentetia.core_ui.LocalSpacing

@Composable
fun TextCard(
    modifier: Modifier = Modifier,
    title: String = "",
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = MaterialTheme.colorScheme.primary,
    bgColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .2f),
    onClick: () -> Unit = {},
) {
    val spaces = LocalSpacing.current
    // The caller's modifier comes first, so extra caller modifiers sit outside this card styling.
    // Clip goes before clickable and background so the touch ripple and the tint both follow the
    // rounded corners. Padding comes last, so the space sits inside the tinted, clickable area.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(13.dp))
            .clickable { onClick() }
            .background(bgColor)
            .padding(spaces.xs),
        text = title,
        color = textColor,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
