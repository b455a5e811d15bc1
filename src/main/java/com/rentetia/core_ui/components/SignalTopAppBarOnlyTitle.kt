package com.rentetia.core_ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Top bar with a title and one slot for its action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignalTopAppBarOnlyTitle(
    title: String,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // With the default empty actions, the bar shows the title alone.
    TopAppBar(title = { Text(text = title) }, actions = actions)
}
