/*
 * Shows a subscription screen: SubscriptionScreen reads the view model's state and renders either
 * a waiting animation or a scrolling list with a header and one product card per offering. One-off
 * events are collected from the model's uiEvent flow in a coroutine, and NavigateUp is forwarded
 * to the caller's onNavigateUp. Both the back icon and each card's refresh callback send
 * NavigateUp into the model through onEvent, so navigation happens only once the model emits that
 * event back on uiEvent.
 */
package com.rentetia.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.core_ui.components.CanvasWaitingScreen
import com.rentetia.core_ui.components.ProductCard
import com.rentetia.core_ui.components.SignalTopAppBarOnlyTitle

@Composable
fun SubscriptionScreen(
    onNavigate: (UiEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    model: SubscriptionViewModel = hiltViewModel()
) {
    // Read on each recomposition; the loading branch and the list below both use this same state
    // object.
    val state = model.state
    // The key is a constant, so collection starts once when the screen enters composition, is not
    // restarted on recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(true) {
        // Only NavigateUp triggers an action; every other event type falls into the empty else
        // branch.
        model.uiEvent.collect { event ->
            when (event) {
                is SubscriptionEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }
    // The container is transparent and content insets are zero, so the padding passed to the
    // content comes from the top bar rather than system bars.
    Scaffold(topBar = {
        SignalTopAppBarOnlyTitle(
            "Subscriptions",
            actions = {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { model.onEvent(SubscriptionEvent.NavigateUp) },
                    tint = MaterialTheme.colorScheme.surfaceTint
                )
            }
        )
    },
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // Loading takes precedence; offerings render only when isLoading is false, and an empty
        // offerings list leaves just the header visible.
        when {
            state.isLoading -> CanvasWaitingScreen()
            else -> subscriptionList(state = state, refresh = {
                model.onEvent(SubscriptionEvent.NavigateUp)
            }, it)
        }
    }
}

/**
 * Builds the scrolling body: a header item, then the offerings, inset by the scaffold padding.
 */
@Composable
fun subscriptionList(
    state: SubscriptionScreenState,
    refresh: () -> Unit,
    paddingValues: PaddingValues,
) {
    val dimens = LocalSpacing.current
    // Only top and bottom padding are applied so the first item starts below the top bar;
    // horizontal padding from the scaffold is not used.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(
            top = paddingValues.calculateTopPadding(),
            bottom = paddingValues.calculateBottomPadding()
        ),
    ) {
        // The header is one lazy item, so it scrolls away together with the product cards.
        item {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = dimens.xxl),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title uses a fixed literal, unlike the three feature lines below, which come
                // from string resources.
                Text(
                    style = MaterialTheme.typography.titleLarge,
                    text = "Harmonic Signal Premium",
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(dimens.xs))
                // Each feature line gets 12 dp of end padding only, keeping long text off the
                // right edge.
                Text(
                    stringResource(R.string.premium_get_notification),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(dimens.s))
                Text(
                    stringResource(R.string.premium_no_banner),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(dimens.s))
                Text(
                    stringResource(id = R.string.premium_no_ads),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // One ProductCard per offering, in list order, all sharing the refresh lambda that sends
        // NavigateUp to the model.
        items(state.offerings) { offering ->
            ProductCard(
                offering = offering,
                refresh = refresh,
            )
        }
    }
}
