/*
 * Lays out one signal as a card row, with sizes taken from LocalSpacing. The left side holds the
 * pair's flags. The middle column stretches and holds the pair in bold over its timeframe label.
 * The action sits in a fixed-width box on the right.
 */
package com.rentetia.core_ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.signals.data.toTimeFrameLabel
import com.rentetia.signals.domain.model.Signal

/**
 * One signal in the list: the pair's flags, the pair, its timeframe label and its action.
 */
@Composable
fun ItemSignalCard(signal: Signal, modifier: Modifier) {
    val spacing = LocalSpacing.current
    // The caller's modifier comes first; full width and the m side inset are then added to it.
    Card(modifier = modifier.fillMaxWidth().padding(horizontal = spacing.m)) {
        Row(modifier = Modifier.padding(spacing.s), verticalAlignment = Alignment.CenterVertically) {
            ImageCurrency(currencyPair = signal.pair, modifier = Modifier)
            // weight(1f) gives this column all the width left over by the flags and the action
            // box, so the action box keeps its place.
            Column(modifier = Modifier.weight(1f).padding(horizontal = spacing.s)) {
                Text(text = signal.pair, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text(text = signal.timeframe.toTimeFrameLabel(), style = MaterialTheme.typography.bodyMedium)
            }
            // With the default spacing this box is xxxxl + m = 56 + 16 = 72 dp wide.
            ActionTextCard(action = signal.action, modifier = Modifier.width(spacing.xxxxl + spacing.m))
        }
    }
}
