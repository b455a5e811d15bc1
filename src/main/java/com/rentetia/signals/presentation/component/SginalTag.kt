/*
 * Shows a trading action as a small rounded chip. SignalTag picks the chip color from the action
 * text, and ChipView draws that text in white over the chosen color.
 */
package com.rentetia.signals.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.rentetia.core_ui.theme.BUY_COLOR
import com.rentetia.core_ui.theme.SELL_COLOR

@Composable
fun SignalTag(action: String) {
    ChipView(
        action,
        if (action == "BUY") {
            BUY_COLOR
        } else {
            SELL_COLOR
        }
    )
}

@Composable
fun ChipView(
    action: String,
    colorResource: Color
) {
    Box(
        Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource.copy(alpha = .5f))
    ) {
        Text(
            text = action,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 6.dp,
                end = 12.dp,
                bottom = 6.dp
            ),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
