/*
 * Shows a currency strength screen for one time frame. HeatMapScreen asks the view model for that
 * time frame's data and shows a waiting screen until both the heat map and the pro flag are
 * loaded, then hands over to HeatMapPageView. The page puts a scrolling column inside a scaffold
 * whose back icon sends a navigate-up event to the view model, and the screen calls onNavigateUp
 * when the view model's uiEvent flow emits UiEvent.NavigateUp. BarChart turns the
 * currency-to-value map into one Bar per entry, sized by each value's share of the total, and Bar
 * paints each one as a shaded three-face box with a percentage and a tilted currency label. All
 * the composables read the same view model state, and the nested ones dereference its nullable
 * fields with !!, relying on the null check in HeatMapScreen.
 */
package com.rentetia.heat_map.presentation

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.core_ui.components.CanvasWaitingScreen
import com.rentetia.core_ui.components.SignalTopAppBarOnlyTitle
import com.rentetia.core_ui.components.admob.AdBannerSize
import com.rentetia.core_ui.components.admob.BannerAdView

import kotlin.math.roundToInt

@Composable
fun HeatMapScreen(
    timeFrame: String,
    onNavigateUp: () -> Unit,
    model: HeatMapScreenViewModel = hiltViewModel()
) {
    val state = model.state
    // Keyed on the time frame, so the view model receives the time-frame event once per time
    // frame, not on every recomposition.
    LaunchedEffect(key1 = timeFrame) { model.onEvent(HeatMapEvent.HeatMApByTimeFrame(timeFrame)) }
    // Keyed on a constant, so the collector starts once and runs for as long as the screen stays
    // composed; any UiEvent other than NavigateUp is ignored here.
    LaunchedEffect(key1 = true) { model.uiEvent.collect { if (it == UiEvent.NavigateUp) onNavigateUp() } }
    // Both fields must be non-null before HeatMapPageView is composed, because it and contentView
    // read heatMAp and isPro with !!.
    if (state.heatMAp == null || state.isPro == null){
        CanvasWaitingScreen()
    }else{
        HeatMapPageView(model)
    }
}

@Composable
fun HeatMapPageView(viewModel: HeatMapScreenViewModel){

    val state = viewModel.state

    Scaffold(
        topBar = {
            SignalTopAppBarOnlyTitle(title = "Currency Strength (${state.heatMAp!!.timeFrame.uppercase()})"){
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // The click does not navigate by itself: it goes to the view model,
                            // and navigation happens only when the view model emits
                            // UiEvent.NavigateUp, which HeatMapScreen collects.
                            viewModel.onEvent(HeatMapEvent.NavigateUpEvent)
                        },
                    tint =  MaterialTheme.colorScheme.surfaceTint
                )
            }
        },
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {paddingValues->
        contentView(viewModel, modifier = Modifier.padding(
            start = paddingValues.calculateStartPadding(
                LayoutDirection.Ltr
            ),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
            bottom = paddingValues.calculateBottomPadding()
        ))
    }
}

/**
 * Stacks the date title, the chart, a fixed explanation and, for non-pro users, a medium rectangle
 * banner ad inside a padded box that scrolls vertically.
 */
@Composable
private fun contentView(model:HeatMapScreenViewModel, modifier: Modifier = Modifier){
    val state = model.state
    val spacing = LocalSpacing.current
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Box(
        modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(30.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(spacing.xxxl))

            Text(
                text = "Currency Strength Meter (${state.heatMAp!!.getDate})",
                modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(spacing.xs))


            // The chart gets the full width, and SpaceBetween in BarChart spreads the fixed 40 dp
            // bars across it.
            BarChart(inputList = state.heatMAp!!.currency, modifier = Modifier.fillMaxWidth(), showDescription = true)

            Spacer(modifier = Modifier.height(spacing.xs))

            Text(
                text = "The currency strength meter is a graphical representation of the strength or weakness of currencies in the Forex market." +
                        " You can see the relative strength of all majors.",
                modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )

            Spacer(modifier = Modifier.height(spacing.xs))

            // isPro is non-null here because HeatMapScreen only composes this page once it is
            // loaded.
            if (!state.isPro!!){
                BannerAdView(AdBannerSize.AdSizeMEDIUM_RECTANGLE)
                Spacer(modifier = Modifier.height(spacing.xs))
            }
        }
    }
}

/**
 * Draws one bar per map entry in the map's iteration order, aligned to the bottom so bars of
 * different heights share a baseline.
 */
@Composable
fun BarChart(
    inputList: Map<String, Int>,
    modifier: Modifier = Modifier,
    showDescription: Boolean
) {
    val default = Color(0xffa93400)
    val barData = hashMapOf(
        "CHF" to Color(0xffc76d9d),
        "AUD" to Color(0xff824e91),
        "JPY" to Color(0xff80114a),
        "EUR" to Color(0xff80114a),
        "GBP" to Color(0xffae5436),
        "USD" to Color(0xffe7a668),
        "CAD" to Color(0xff456789),
        "NZD" to Color(0xff3a3a69)
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The sum is remembered per inputList, so a later inputList with a different total is
        // divided by its own sum.
        val sumOfValues = remember(inputList) { mutableStateOf(inputList.values.sum()) }

        for (item in inputList) {
            // ratio is the entry's share of the total, and barHeight scales it so a bar at the
            // average value is 120 dp tall. For example, with eight currencies summing to 800, a
            // value of 100 gives ratio 0.125 and a height of 120 × 0.125 × 8 = 120 dp, while a
            // value of 200 gives 240 dp.
            val ratio: Float = item.value.toFloat() / sumOfValues.value
            val barHeight = 120 * ratio * inputList.size
            val barWidth = 40
            val barModifier = Modifier
                .height(barHeight.dp)
                .width(barWidth.dp)

            // A key missing from barData makes the !! throw, and the catch turns that into the
            // default color, so unknown currencies still draw.
            val color = try {
                barData[item.key]!!
            } catch (e: Exception) {
                default
            }

            // percentage is the same share as ratio, and Bar shows it as a whole percent.
            Bar(
                modifier = barModifier,
                primaryColor = color,
                percentage = item.value.toFloat() / sumOfValues.value,
                description = item.key,
                showDescription = showDescription
            )
        }

    }
}

/**
 * Paints a bar as a pseudo-3D box that fills its modifier's size. The front face, the slanted side
 * and the top face are each filled with a two-color gradient between the theme's secondary color
 * and primaryColor.
 */
@Composable
fun Bar(
    modifier: Modifier = Modifier,
    primaryColor: Color,
    percentage: Float,
    description: String,
    showDescription: Boolean,
) {
    val backgroundColor = MaterialTheme.colorScheme.secondary
    // Converted to an ARGB int because the labels are drawn with android.graphics.Paint on the
    // native canvas.
    val textColor = MaterialTheme.colorScheme.primary.toArgb()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The front face spans the left three fifths of the width and the lower seven eighths of
        // the height; the side and top faces are shifted right by xValue and reach the canvas top.
        // xValue grows with the bar's pixel height. For a bar 100 px wide and 300 px tall, the
        // front is 60 px wide with its top at 37.5 px, and xValue = 40 × 0.6 = 24 px. Above 500 px
        // of height, xValue exceeds the remaining 40 px and the side face reaches past the
        // canvas's right edge.
        Canvas(
            modifier = Modifier
                .fillMaxSize(),
            onDraw = {
                val width = this.size.width
                val height = this.size.height
                val topEdgeWidth = width / 5 * 3
                val sideVerticalEdgeHeight = height / 8 * 7
                val topEdgeHeight = height - sideVerticalEdgeHeight
                val xValue = (width - topEdgeWidth) * (0.002f * height)
                val yValue = 0f


                val path1 = Path()
                path1.moveTo(0f, height)
                path1.lineTo(topEdgeWidth, height)
                path1.lineTo(topEdgeWidth, topEdgeHeight)
                path1.lineTo(0f, topEdgeHeight)
                path1.close()
                drawPath(path1, Brush.linearGradient(listOf(backgroundColor, primaryColor)))

                val path2 = Path()
                path2.moveTo(topEdgeWidth, topEdgeHeight)
                path2.lineTo(topEdgeWidth + xValue, yValue)
                path2.lineTo(topEdgeWidth + xValue, sideVerticalEdgeHeight)
                path2.lineTo(topEdgeWidth, height)
                path2.close()
                drawPath(path2, Brush.linearGradient(listOf(primaryColor, backgroundColor)))

                val path3 = Path()
                path3.moveTo(0f, topEdgeHeight)
                path3.lineTo(topEdgeWidth, topEdgeHeight)
                path3.lineTo(topEdgeWidth + xValue, yValue)
                path3.lineTo(xValue, yValue)
                path3.close()
                drawPath(path3, Brush.linearGradient(listOf(backgroundColor, primaryColor)))

                drawContext.canvas.nativeCanvas.drawText(
                    "${(percentage*100).roundToInt()} %",
                    topEdgeWidth/5f,
                    height + 55f,
                    Paint().apply {
                        // This Paint draws the percentage label at x = topEdgeWidth / 5 and y =
                        // height + 55 px, which is below the canvas bottom; a share of 0.125
                        // prints as "13 %".
                        color = textColor
                        // Converted from dp to pixels through the draw scope's density, since the
                        // native Paint takes pixels.
                        textSize = 11.dp.toPx()
                        isFakeBoldText = true
                    }
                )
                
                if (showDescription){
                    // Pivot for the tilted label, 20 px left of the top face's left corner at
                    // (xValue, 0); for an xValue of 24 px the pivot is (4, 0).
                    val offset =  Offset((xValue - 20), 0f)
                    // The draw size is read before the rotation and written back afterwards, so
                    // any drawing after this block sees the size it had before.
                    val originalSize = drawContext.size

                    // This save and the matching restore limit the rotation to the description
                    // text, leaving the canvas unrotated afterwards.
                    drawContext.canvas.save()
                    // Negative degrees turn the canvas counter-clockwise, so the text, whose
                    // baseline starts at the canvas origin, is tilted 50 degrees about the pivot.
                    drawContext.transform.rotate(-50f, offset)
                    drawContext.canvas.nativeCanvas.drawText(
                        description,
                        0f,
                        0f,
                        Paint().apply {
                            color = textColor
                            textSize = 14.dp.toPx()
                            isFakeBoldText = true
                        }
                    )
                    drawContext.canvas.restore()
                    drawContext.size = originalSize
                }
            }
        )
    }
}
