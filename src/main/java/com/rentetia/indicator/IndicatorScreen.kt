/*
 * Shows a full-screen placeholder with the title "Indicator" centered both vertically and
 * horizontally in the theme's display-medium text style.
 */
package com.rentetia.indicator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.LocalSpacing

@Composable
fun IndicatorScreen(
    onNavigate: (UiEvent.Navigate) -> Unit
){

    // The inset comes from the spacing values in LocalSpacing, so it follows whatever spacing the
    // surrounding composition provides.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(LocalSpacing.current.xs),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Text(text = "Indicator",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayMedium)
    }

}
