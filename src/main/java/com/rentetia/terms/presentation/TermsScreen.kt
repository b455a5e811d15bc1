/*
 * Shows a terms screen whose content depends on the view model's state. Unless that state is both
 * successful and not yet accepted, it draws a waiting canvas; otherwise it shows the terms with
 * decline and accept buttons. Navigation events that the model emits on its uiEvent flow are
 * passed to the caller as UiEvent.Navigate. Decline goes straight to the caller's callback, while
 * accept is handed to the model.
 */
package com.rentetia.terms.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.core_ui.R
import com.rentetia.core_ui.components.CanvasWaitingScreen
import com.rentetia.core_ui.components.SelectableButton

import timber.log.Timber

@Composable
fun TermsScreen(
    onNavigate: (UiEvent.Navigate) -> Unit,
    onDecline: () -> Unit,
    model: TermsViewModel = hiltViewModel(),
) {

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it running across recompositions; it is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { event ->
            when (event) {
                is TermsEvent.Navigate -> {
                    // Only Navigate events are forwarded, carrying their route unchanged; any
                    // other TermsEvent is ignored by this screen.
                    onNavigate(UiEvent.Navigate(event.route))
                }
                else -> {}
            }
        }
    }

    val state = model.state
    // Runs on every recomposition, logging the whole state at error level.
    Timber.e("############terms State $state")
    // Once isAccepted is true the waiting screen is drawn again in place of the terms, just as it
    // is whenever isSuccessful is false.
    if (state.isSuccessful && !state.isAccepted) {

        showTermView(onDecline, model)

    } else {
        CanvasWaitingScreen()

    }

}

@Composable
fun showTermView(onDecline: () -> Unit, viewModel: TermsViewModel) {
    val dimensions = LocalSpacing.current
    // The vertical scroll lets long terms text run past the screen; Arrangement.Center only
    // centres the content when it fits.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensions.xs),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Rounded.DoneAll,
            contentDescription = "Terms",
            modifier = Modifier.size(100.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Text(
            text = stringResource(id = R.string.terms_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(Modifier.height(dimensions.xs))
        Text(
            text = stringResource(id = R.string.terms),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(dimensions.xs))

        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Decline passes no isSelected value, so of the two buttons only accept shows the
                // selected look.
                SelectableButton(
                    text = stringResource(id = R.string.decline),
                    onClick = { onDecline() },
                    modifier = Modifier
                        .padding(end = dimensions.xs)
                )
                // The accept button is always shown as selected
                SelectableButton(
                    text = stringResource(id = R.string.accept),
                    isSelected = true,
                    onClick = { viewModel.onTermsAcceptedClick() },
                    modifier = Modifier
                        .padding(start = dimensions.xs)
                )

            }
        }
        // A larger bottom gap (spacing l rather than xs) keeps the buttons clear of the end of the
        // scrolled content.
        Spacer(Modifier.height(dimensions.l))
    }
}
