/*
 * NewsScreen gets a NewsScreenViewModel from Hilt by default and asks it for the news of the given
 * pair. It then shows a waiting screen or the news view, depending on whether the model's state
 * holds a list. DetailsNewView only renders a centered heading built from the list's size.
 */
package com.rentetia.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.core_ui.components.CanvasWaitingScreen
import com.rentetia.news.presentation.NewsEvent
import com.rentetia.signals.NewsScreenViewModel
import com.rentetia.signals.domain.model.ForexNews

@Composable

fun NewsScreen(pair: String, model: NewsScreenViewModel = hiltViewModel()) {

    val state = model.state

    // Keyed on the pair, so the event is sent once per pair, not on every recomposition.
    LaunchedEffect(key1 = pair) { model.onEvent(NewsEvent.NewsByPair(pair)) }

    // Only null counts as not loaded, so an empty list still reaches DetailsNewView and shows
    // "News0".
    if (state.news != null) {
        DetailsNewView(state.news)
    }else{
        CanvasWaitingScreen()
    }

}

@Composable
fun DetailsNewView(news: List<ForexNews>) {

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(LocalSpacing.current.xs),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The count is appended with no separator, so three items give "News3".
        Text(text = "News"+news.size,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayMedium)
    }

}
