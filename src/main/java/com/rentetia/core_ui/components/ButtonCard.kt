/*
 * Draws a full-width button with a title on the left and an icon on the right, both tinted with
 * one colour, and forwards clicks to the caller's callback.
 */
package com.rentetia.core_ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.rentetia.core_ui.LocalSpacing

@Composable
fun ButtonCard(
    modifier : Modifier = Modifier,
    title : String = "",
    imageVector : ImageVector = Icons.Rounded.ArrowForward,
    textStyle : TextStyle = LocalTextStyle.current,
    textColor : Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit = {}
) {

    // Spacing comes from the composition local, so the padding follows whatever LocalSpacing the
    // surrounding theme provides.
    val dimensions = LocalSpacing.current
    
    // The caller's modifier is applied first, then full width, then a 13dp rounded clip, with xs
    // padding inside that clipped area.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(13.dp))
            .padding(dimensions.xs)
    ) {

        // Weights 4f and 1f split the width: a 250dp row gives the title 200dp and the icon 50dp
        // before padding.
        Row(verticalAlignment = Alignment.Top) {

            Text(
                text = title,
                modifier = Modifier
                    .padding(end = dimensions.xs)
                    .weight(4f),
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle,
            )

            // With a null contentDescription, accessibility services skip the icon and only the
            // title is announced.
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f),
                tint = textColor
            )

        }

    }

}
