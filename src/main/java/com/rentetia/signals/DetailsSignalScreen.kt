/*
 * Renders the detail page for one trading signal with Jetpack Compose. DetailsSignalScreen asks
 * SignalDetailsViewModel to load the signal by id and passes the view model's navigation events to
 * the caller. It shows a waiting screen until state.signal is set, then hands off to
 * DetailsSignalsView, which lays out the signal image, price card, optional ad, currency-strength
 * button, calendar entries and app links. Label/value tables are built as Triples of label, text
 * and TextColor, and createRow draws them, turning each TextColor into a real color. User actions
 * either go back to the view model as DetailsSignalsEvent values or start Android intents
 * directly.
 */
package com.rentetia.signals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowOutward
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.rentetia.core.util.AppDateTime
import com.rentetia.core.util.Resource
import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.core_ui.Spacing
import com.rentetia.core_ui.R
import com.rentetia.core_ui.components.ActionButtonCard
import com.rentetia.core_ui.components.ActionTextCard
import com.rentetia.core_ui.components.CanvasWaitingScreen
import com.rentetia.core_ui.components.ImageCurrency
import com.rentetia.core_ui.components.createRoundedCornerShape
import com.rentetia.core_ui.components.SignalTopAppBarOnlyTitle
import com.rentetia.core_ui.components.TextCard
import com.rentetia.core_ui.components.TextColor
import com.rentetia.core_ui.components.admob.AdBannerSize
import com.rentetia.core_ui.components.admob.BannerAdView
import com.rentetia.signals.data.toTimeFrameLabel
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.presentation.details.DetailsSignalsEvent
import com.rentetia.signals.presentation.details.SignalDetailsViewModel

@Composable
fun DetailsSignalScreen(
    detailsId: String,
    onNavigate: (UiEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    model: SignalDetailsViewModel = hiltViewModel()
) {
    // state is read from the view model on every recomposition, so when the fetch fills
    // state.signal this composable recomposes and switches from the waiting screen to the details
    // view.
    val state = model.state
    // Keyed on detailsId, so the view model receives FetchSignalByIdEvent once per signal shown,
    // not on every recomposition.
    LaunchedEffect(key1 = detailsId) {
        model.onEvent(DetailsSignalsEvent.FetchSignalByIdEvent(signalId = detailsId))
    }


    // Keyed on the constant true, this collector starts once when the screen enters composition
    // and runs until it leaves. It is not restarted when detailsId changes.
    LaunchedEffect(key1 = true) {
        // Forward navigation events from the view model to the caller
        model.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event)
                is UiEvent.NavigateUp -> onNavigateUp()
                else -> Unit
            }
        }
    }
    // While state.signal is null, CanvasWaitingScreen is shown. Nothing in this function tells
    // loading apart from any other reason the signal is missing.
    state.signal?.let {
        DetailsSignalsView(
            it,
            state.forexNews,
            model, state.imageBaseUrl
        )
    } ?: run { CanvasWaitingScreen() }
}

@Composable
fun DetailsSignalsView(
    signal: Signal,
    news: List<ForexNews>,
    viewModel: SignalDetailsViewModel,
    mediaUrl: String
) {
    val spacing = LocalSpacing.current
    // The image address is the base URL and the signal's image name joined by one slash. For
    // example, base "m" and image "a.png" give "m/a.png".
    val painter = rememberAsyncImagePainter(model = "$mediaUrl/${signal.image}")
    // isNotPro and isPro are both false while isPro is anything other than Resource.Success. Until
    // the pro status is known, neither the subscription button nor pro-only content appears.
    val isNotPro = (viewModel.state.isPro as? Resource.Success)?.data == false
    val isPro = (viewModel.state.isPro as? Resource.Success)?.data == true
    val context = LocalContext.current
    // This requires the composition to be hosted directly by an Activity; the cast throws
    // otherwise.
    val activity = context as Activity

    // These are the five price rows for the summary card. Each value is the field's toString, and
    // each row always uses the default color.
    val rowsItem: List<Triple<String, String, TextColor>> = listOf(
        Triple(
            "Open", signal.open.toString(),
            TextColor.DefaultColor
        ),
        Triple(
            "Stop Loss", signal.stopLoss.toString(),
            TextColor.DefaultColor
        ),
        Triple(
            "Take Profit 1", signal.tp1.toString(),
            TextColor.DefaultColor
        ),
        Triple(
            "Take Profit 2", signal.tp2.toString(),
            TextColor.DefaultColor
        ),
        Triple(
            "Take Profit 3", signal.tp3.toString(),
            TextColor.DefaultColor
        )
    )
    // The transparent container and zero content insets leave the background and system-bar
    // spacing to whatever hosts this screen.
    Scaffold(
        topBar = {
            SignalTopAppBarOnlyTitle(
                title = "${signal.pair} (${signal.timeframe.toTimeFrameLabel()})",
                actions = { signalTopBarActions(viewModel) }
            )
        },
        floatingActionButton = {
            if (isNotPro)
                SubscriptionIcon(onClick = { openSubscription(viewModel) })
        },
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { paddingValues ->
            val scrollState = rememberScrollState()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateStartPadding(
                            LayoutDirection.Ltr
                        ),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(346.dp),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // This is the same condition as isNotPro, so the medium-rectangle ad shows
                    // only after the pro status has loaded as false.
                    if (viewModel.state.isPro is Resource.Success && viewModel.state.isPro.data == false) {
                        BannerAdView(
                            size = AdBannerSize.AdSizeMEDIUM_RECTANGLE
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Card(
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surface
                        )
                    ) { signalSummary(signal, spacing, rowsItem) }

                    // Currency Strength appears for pro users, or for everyone when
                    // currencyStrengthVisibleForAll is set. Its click sends NavigateToHeatMap with
                    // the signal's timeframe.
                    if (isPro || viewModel.state.currencyStrengthVisibleForAll) {
                        Spacer(modifier = Modifier.height(spacing.xxl))
                        ActionButtonCard(
                            title = "Currency Strength",
                            textStyle = MaterialTheme.typography.titleMedium,
                            onClick = {
                                openCurrencyStrength(viewModel, signal)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(spacing.xs))

                    // The calendar icon is drawn even when news is empty; only the heading and the
                    // entries are skipped.
                    Icon(
                        imageVector = Icons.Rounded.CalendarMonth,
                        contentDescription = "Calendar",
                        modifier = Modifier.size(width = 50.dp, height = 50.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    if (news.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.calendar),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineLarge
                        )
                        Spacer(modifier = Modifier.height(spacing.xs))
                        // In list order, each news item becomes a title card followed by a
                        // five-row table from newsItemPair.
                        news.forEach {
                            TextCard(
                                title = it.title,
                                textStyle = MaterialTheme.typography.titleLarge
                            )
                            createRow(items = newsItemPair(it))
                            Spacer(modifier = Modifier.height(spacing.xxl))
                        }
                    }
                    Spacer(modifier = Modifier.height(spacing.xs))
                    // The two link buttons below start intents from the activity themselves
                    // instead of going through the view model.
                    ActionButtonCard(
                        "Other Apps",
                        textStyle = MaterialTheme.typography.titleMedium,
                        imageVector = Icons.Default.ArrowOutward,
                        onClick = { goToForexTrend(activity) }
                    )
                    Spacer(modifier = Modifier.height(spacing.xs))
                    ActionButtonCard(
                        "Share This App",
                        textStyle = MaterialTheme.typography.titleMedium,
                        imageVector = Icons.Default.Share,
                        onClick = { shareApp(activity) }
                    )

                    Spacer(modifier = Modifier.height(spacing.xxxxl))
                }
            }
        },
    )
}

/**
 * Impact text picks the color by exact, case-sensitive match. "High" and "Medium" get their own
 * colors, and any other value, such as "Low" or "high", falls back to the default. The date row
 * formats news.timestamp with AppDateTime.toDateTimeFormat.
 */
fun newsItemPair(news: ForexNews): List<Triple<String, String, TextColor>> {
    val impactColor = when (news.impact) {
        "High" -> TextColor.HighColor
        "Medium" -> TextColor.MediumColor
        else -> TextColor.DefaultColor
    }
    // Row order here is the display order: Country, Date, Impact, Forecast, Previous. Only the
    // Impact row can be colored.
    return listOf(
        Triple(
            "Country",
            news.country,
            TextColor.DefaultColor
        ),
        Triple(
            "Date",
            AppDateTime.toDateTimeFormat(news.timestamp),
            TextColor.DefaultColor
        ),
        Triple("Impact", news.impact, impactColor),
        Triple(
            "Forecast",
            news.forecast,
            TextColor.DefaultColor
        ),
        Triple(
            "Previous",
            news.previous,
            TextColor.DefaultColor
        )
    )

}

/**
 * Draws each triple as a row inside one rounded, translucent box, with the label taking 40% of the
 * width and the value 60% through the weights. A divider follows every row except the last, so
 * three items get dividers after index 0 and index 1 only.
 */
@Composable
fun createRow(items: List<Triple<String, String, TextColor>>) {

    val cardColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f)
    val spacing = LocalSpacing.current
    Column(
        modifier = Modifier
            .createRoundedCornerShape(
                bgColor = cardColor
            )
            .padding(spacing.xs),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items.forEachIndexed { index, textTripple ->
            val color = when (textTripple.third) {
                TextColor.HighColor -> Color.Red
                TextColor.MediumColor -> Color(0xFFE9923C)
                else -> MaterialTheme.colorScheme.primary
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = textTripple.first,
                    modifier = Modifier
                        .weight(0.4f)
                        .padding(start = 12.dp, end = 12.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(spacing.xs))
                Text(
                    text = textTripple.second,
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = 0.dp, end = 12.dp),
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // Comparing against items.size - 1 skips the trailing divider. An empty list draws no
            // rows and no dividers.
            if (index != items.size - 1) {
                createDivider()
            }
        }
    }
}

/**
 * Draws a 1 dp line in translucent secondary color, inset horizontally by spacing.xl, used between
 * createRow rows.
 */
@Composable
fun createDivider() {
    val spacing = LocalSpacing.current
    val colorDivider = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
    Divider(
        modifier = Modifier
            .padding(horizontal = spacing.xl, vertical = spacing.xs)
            .fillMaxWidth()
            .height(1.dp),
        color = colorDivider
    )
}


/**
 * Opens the system share sheet for plain text, with the app name from resources as the title and a
 * fixed store listing address as the shared text.
 */
fun shareApp(context: Context) {
    val title: String = context.getString(R.string.app_name)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TITLE, title)
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=com.example.harmonic"
    )
    // Wrapping the intent in createChooser with a null title makes the system show its picker
    // every time instead of using a remembered default app.
    context.startActivity(Intent.createChooser(intent, null))
}


/**
 * Opens a store listing in whichever app handles the VIEW intent. Any exception during the start
 * shows a long toast instead of propagating.
 */
private fun goToForexTrend(activity: Activity) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.forextrend")
        }
        activity.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(activity, "Sorry, something went wrong.", Toast.LENGTH_LONG).show()
    }
}

/**
 * The top bar's action: back to the list.
 */
@Composable
fun RowScope.signalTopBarActions(viewModel: SignalDetailsViewModel) {
    // Back goes through the view model as NavigateUpEvent rather than calling onNavigateUp
    // directly. The uiEvent collector in DetailsSignalScreen forwards whatever the view model
    // emits in response.
    IconButton(onClick = { viewModel.onEvent(DetailsSignalsEvent.NavigateUpEvent) }) {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
}

/**
 * Sends SubscriptionDetails only; any resulting navigation is up to the view model and reaches the
 * screen through uiEvent.
 */
fun openSubscription(viewModel: SignalDetailsViewModel) {
    viewModel.onEvent(DetailsSignalsEvent.SubscriptionDetails)
}

/**
 * Only the signal's timeframe goes into the heat-map event; the pair is not passed.
 */
fun openCurrencyStrength(viewModel: SignalDetailsViewModel, signal: Signal) {
    viewModel.onEvent(DetailsSignalsEvent.NavigateToHeatMap(signal.timeframe))
}

/**
 * The pair's flags and its action, then the signal's price rows.
 */
@Composable
fun signalSummary(signal: Signal, spacing: Spacing, rowsItem: List<Triple<String, String, TextColor>>) {
    Column(modifier = Modifier.padding(spacing.m), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The flags and the action sit side by side in one row, centered vertically against
            // each other.
            ImageCurrency(currencyPair = signal.pair, modifier = Modifier)
            ActionTextCard(action = signal.action, textStyle = MaterialTheme.typography.titleLarge)
        }
        Spacer(modifier = Modifier.height(spacing.xs))
        // The price rows use the same createRow as the calendar entries, so both tables share
        // layout, colors and divider rules.
        createRow(items = rowsItem)
    }
}
