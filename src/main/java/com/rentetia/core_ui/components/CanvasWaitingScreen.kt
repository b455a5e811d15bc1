/*
 * Fills all the space it is given and centres an indeterminate circular progress indicator in it.
 */
package com.rentetia.core_ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Full-screen waiting indicator, centred.
 */
@Composable
fun CanvasWaitingScreen() {
    // fillMaxSize makes the Box take the whole area, so Center puts the spinner in its middle.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
