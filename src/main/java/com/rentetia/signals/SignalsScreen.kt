/*
 * Shows the signals list screen and connects it to SignalsScreenViewModel. A lifecycle observer
 * sends resume events to the view model and starts loading an interstitial when the screen is
 * created. A collector turns the view model's one-shot UI events into navigation callbacks. The
 * body then chooses between a waiting screen, an interstitial and the list, based on loading, pro
 * status and the resume count. For users who are not pro, signalList adds an upsell card, a
 * subscription button and banners between the cards, and showPrimeMessage draws that card.
 */
package com.rentetia.signals

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.rentetia.core.navigation.Route
import com.rentetia.core.util.Resource
import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.core_ui.R
import com.rentetia.core_ui.components.CanvasWaitingScreen
import com.rentetia.core_ui.components.ItemSignalCard
import com.rentetia.core_ui.components.SignalTopAppBarOnlyTitle
import com.rentetia.core_ui.components.admob.BannerAdView
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.presentation.SignalsEvent

/**
 * Reads viewModel.state on each composition and sends all user and lifecycle actions back through
 * viewModel.onEvent. Navigation leaves this screen only through onNavigate, called from the
 * uiEvent collector.
 */
@Composable
fun SignalsScreen(
    onNavigate: (UiEvent.Navigate) -> Unit,
    viewModel: SignalsScreenViewModel = hiltViewModel<SignalsScreenViewModel>()
) {

    val state = viewModel.state
    val lifecycleOwner = LocalLifecycleOwner.current

    val context = LocalContext.current

    // Intersticial Admob
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a lifecycle that has already started replays the earlier events,
        // so ON_CREATE still reaches this observer when the effect first runs. Loading success and
        // loading failure both send AdmobInterstitialLoaded, so the view model cannot tell them
        // apart.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onEvent(SignalsEvent.OnResume)
                Lifecycle.Event.ON_CREATE -> viewModel.admobInterstitial.loadInterstitial(
                    context = context,
                    onAdLoaded = {viewModel.onEvent(SignalsEvent.AdmobInterstitialLoaded) },
                    onAdFailedToLoad = { viewModel.onEvent(SignalsEvent.AdmobInterstitialLoaded)}
                )
                else -> {}
            }
        }
        // Because the effect is keyed on lifecycleOwner, a new owner removes the old observer and
        // registers a new one, and that replays ON_CREATE and loads another interstitial.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A constant key runs this collector once for the life of the composition, and it is cancelled
    // when the screen leaves composition.
    LaunchedEffect(key1 = true)
    {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UiEvent.ShowDetails -> {
                    // Builds the details route from the SIGNALS_DETAILS base and the event's id,
                    // then wraps the result in a fresh Navigate.
                    onNavigate(
                        UiEvent.Navigate(
                            route = UiEvent.Navigate(
                                route = Route.SIGNALS_DETAILS
                            ).createDetailsRoute(event.id)
                        )
                    )
                }

                is UiEvent.Navigate -> {
                    onNavigate(UiEvent.Navigate(route = event.route))
                }

            }
        }
    }

    // The waiting screen needs both flags. For example, with isLoading true but isPro already
    // Success, the code moves on to the else branch.
    if (state.isLoading && state.isPro is Resource.Loading) CanvasWaitingScreen()
    else {
        // Loading and error results count as not pro here, so only a Success holding true skips
        // the interstitial.
        val isPro = state.isPro is Resource.Success && state.isPro.data == true
        // For example, with adsShowRatios 3, resume counts 1, 4 and 7 leave a remainder of 1 and
        // show an ad, while 2, 3 and 5 do not. With a ratio of 1 the remainder is always 0, so no
        // ad is shown.
        val showInterstitial = state.isAdsLoading && state.onResumeCount % state.adsShowRatios == 1
        if (isPro.not() && showInterstitial)
        {
            CanvasWaitingScreen()
            // Keyed on the resume count, so the interstitial is shown once per qualifying resume,
            // not on every recomposition while the condition holds.
            LaunchedEffect(key1 = state.onResumeCount) {
                // All three callbacks are empty, so this branch keeps the waiting screen up until
                // the view model's state stops meeting the condition above.
                viewModel.admobInterstitial.showInterstitial(
                    context = context,
                    onAdDismissed = { },
                    onAdLoaded = { },
                    onAdFailedToLoad = { }
                )
            }

        } else signalList(list = state.signals, viewModel = viewModel)

    }

}


/**
 * Defaults to an empty list, which shows only the top bar and, for users who are not pro, the
 * upsell card.
 */
@Composable
private fun signalList(
    list: List<Signal> = emptyList(),
    viewModel: SignalsScreenViewModel
)
{
    val spacing = LocalSpacing.current
    // This check is narrower than isPro in SignalsScreen: while pro status is Loading or failed,
    // it shows no upsell card, no subscription button and no banners.
    val isNotPro = viewModel.state.isPro is Resource.Success && viewModel.state.isPro.data == false
    // Window insets are zeroed, so the padding passed to the content covers only the Scaffold's
    // own top bar. The list applies that padding explicitly.
    Scaffold(
        topBar = {
            SignalTopAppBarOnlyTitle(
                title = "Harmonic Signal",
                actions = {
                    IconButton(onClick = { viewModel.onEvent(SignalsEvent.Refresh) }) {
                        SignalsScreenRefreshIcon()
                    }
                },
            )
        },
        floatingActionButton = { if (isNotPro) SubscriptionIcon { viewModel.onEvent(SignalsEvent.SubscriptionDetails) }  },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        contentColor = MaterialTheme.colorScheme.onBackground,
        containerColor = Color.Transparent,
        content = { paddingValues ->
            val topPadding = paddingValues.calculateTopPadding()
            val bottomPadding = paddingValues.calculateBottomPadding()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, top = topPadding, end = 0.dp, bottom = bottomPadding),
                content = {

                    item {
                        // The first item is always present, but for pro users it draws nothing.
                        if (isNotPro) showPrimeMessage(viewModel)
                    }

                    itemsIndexed(list){
                        // Banners go inside the same item as the card, before the cards at index 3
                        // and 6. A list with fewer than four signals therefore shows no banner.
                        index, signal ->
                        if(viewModel.state.isPro is Resource.Success && viewModel.state.isPro.data == false && (index == 3 || index == 6 )) BannerAdView()
                        ItemSignalCard(
                            signal = signal,
                            modifier = Modifier.clickable {
                                // A tap only reports the signal id. Any navigation still goes
                                // through the uiEvent collector in SignalsScreen.
                                viewModel.onEvent(SignalsEvent.DetailsSignals(signal.id))
                            }
                        )
                        // Adds spacing.xs of space after every card, including the last one.
                        Spacer(modifier = Modifier.height( height = spacing.xs ))
                    }

                }
            )

        }
    )
}

/**
 * Sends the same SubscriptionDetails event as the floating button, so both entry points lead to
 * the same place.
 */
@Composable
fun showPrimeMessage(
    viewModel: SignalsScreenViewModel
) {
    val spacing = LocalSpacing.current
    val shapeDefault = RoundedCornerShape(spacing.s)
    // Padding is applied before clickable, so the spacing.m margin around the card does not
    // respond to taps.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(spacing.m)
        .clickable {
            viewModel.onEvent(SignalsEvent.SubscriptionDetails)
        }

    Card(
        modifier = modifier,
        shape = shapeDefault,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
        elevation = CardDefaults.cardElevation(),
        content = {
            Row(
                modifier = Modifier
                    .padding(spacing.m),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Crops the image to a 40dp circle so it keeps its shape whatever the drawable's
                // aspect ratio is.
                Image(
                    painter = painterResource(id = R.drawable.no_ads),
                    contentDescription = "no Ads",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // The 12dp end padding shifts the centred title slightly left inside the
                    // full-width column.
                    Text(
                        text = stringResource(R.string.remove_ads),
                        style = MaterialTheme.typography.titleLarge,
                        color = MaterialTheme.colorScheme.primary,

                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                    )
                }
            }
        }
    )
}
