/*
 * Shows the text on a filled Button when selected and on an OutlinedButton otherwise; both use the
 * same click handler and modifier.
 */
package com.rentetia.core_ui.components

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A filled button when selected, an outlined one otherwise.
 */
@Composable
fun SelectableButton(
    text: String,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Two different composables are used, so the kind of button changes with isSelected, not only
    // its colours.
    if (isSelected) Button(onClick = onClick, modifier = modifier) { Text(text = text) }
    else OutlinedButton(onClick = onClick, modifier = modifier) { Text(text = text) }
}
