/*
 * Passes its title, text style, icon and click handler straight to ButtonCard, with a rounded
 * forward arrow as the default icon.
 */
package com.rentetia.core_ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

/**
 * A ButtonCard for an action, with the title first.
 */
@Composable
fun ActionButtonCard(
    title: String,
    textStyle: TextStyle,
    imageVector: ImageVector = Icons.Rounded.ArrowForward,
    onClick: () -> Unit
) {
    // Named arguments, so the parameter order here need not match ButtonCard's.
    ButtonCard(title = title, imageVector = imageVector, textStyle = textStyle, onClick = onClick)
}
