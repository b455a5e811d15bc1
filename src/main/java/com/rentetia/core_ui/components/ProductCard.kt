/*
 * Shows one Qonversion offering as a tappable subscription card and starts a purchase when the
 * card is tapped. ProductCard reads the offering's first product, resolves its duration to a
 * "saved money" string and passes the price, duration and that string to SubscriptionCardTitle,
 * which draws the label, the price and an optional badge. A tap sends the same first product to
 * Qonversion's purchase flow, shows a toast with the result and calls the caller's refresh only on
 * success. The two duration extensions map each duration to the string resources that the card and
 * the title show.
 */
package com.rentetia.core_ui.components

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rentetia.core_ui.LocalSpacing
import com.rentetia.subscription.R
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

@Composable
fun ProductCard(
    offering: QOffering,
    refresh: ()-> Unit,
    modifier: Modifier = Modifier
) {
    // Only the first product is used. An empty products list throws here, and so does a null
    // skuDetail or duration on the next line, before any UI is built.
    val product = offering.products[0].skuDetail!!
    val productDuration = offering.products[0].duration!!
    val price = product.price
    val spacing = LocalSpacing.current
    val context = LocalContext.current

    // The duration becomes a saved-money string. For example, Annual resolves
    // premium_saved_annual, while Monthly falls to premium_duration_unknow.
    val savedMoney = stringResource(productDuration.toSavedStringSoruceId())
    // A resolved text of exactly "-" means there is no saving to show. Any other text, including
    // the unknown-duration string, counts as a saving.
    val isSavedMoney = savedMoney != "-"
    // The weight is 3 when a saving is shown and 1 otherwise, and it is passed to the title as a
    // Row weight.
    val widthWeight = if (isSavedMoney) 3f else 1f
    val itemShape = RoundedCornerShape(spacing.s)

    Card(
        modifier = modifier.padding(spacing.m),
        shape = itemShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
        elevation = CardDefaults.cardElevation()
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(spacing.m)
                .clickable {
                    // Handle the click event for each item
                    val qonversion = Qonversion.sharedInstance

                    // The cast assumes the composable is hosted directly in an Activity; a wrapped
                    // context throws here. A tap with no first product does nothing, but the first
                    // line of ProductCard would already have failed for that case.
                    qonversion.purchase(
                        context as Activity,
                        offering.products.firstOrNull() ?: return@clickable,
                        object : QonversionEntitlementsCallback {
                            // The toast shows both the error description and its additional
                            // message, and refresh is not called on failure.
                            override fun onError(error: QonversionError) {
                                Toast.makeText(
                                    context,
                                    "Purchase failed: ${error.description}, ${error.additionalMessage}",
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            // The returned entitlements map is not read. Success is reported only
                            // by the toast and by the refresh call that follows.
                            override fun onSuccess(entitlements: MutableMap<String, QEntitlement>) {
                                Toast.makeText(
                                    context,
                                    "Purchase successful",
                                    Toast.LENGTH_LONG
                                ).show()
                                // The caller's refresh runs after the toast, so the screen can
                                // reload its purchase state.
                                refresh()
                            }
                        }
                    )


                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title is built from the caller's modifier with the weight added, not from a
            // fresh Modifier.
            SubscriptionCardTitle(
                price =  price,
                duration = productDuration,
                savedMoney = savedMoney,
                isSavedMoney = isSavedMoney,
                modifier = modifier.weight(widthWeight)
            )
        }
    }
}



@Composable
fun SubscriptionCardTitle(
    price: String,
    duration: QProductDuration,
    savedMoney: String,
    isSavedMoney: Boolean,
    modifier: Modifier = Modifier
){
    val spacing = LocalSpacing.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading is the localized duration label. Durations with no mapping show the
        // unknown-duration string.
        Text(
            text = stringResource(duration.toStringSoruceId()),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(spacing.m))

        Text(
            text = price,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // The badge and the spacer above it are only added when the saved-money text is not "-",
        // so cards without a saving end at the price.
        if(isSavedMoney){
            Spacer(modifier = Modifier.height(spacing.m))

            // The padding keeps the badge text away from its edges. The text colour is fixed white
            // rather than taken from the theme.
            Text(
                modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
                text = savedMoney,
                color = Color.White,
                style = MaterialTheme.typography.bodySmall,
            )

        }


    }
}

/**
 * This is used for the title heading. Weekly, Monthly, ThreeMonthly, SixMonthly and Annual each
 * have their own label, and any other duration gets premium_duration_unknow.
 */
fun QProductDuration.toStringSoruceId(): Int{
    return when(this@toStringSoruceId){
        QProductDuration.Weekly -> R.string.premium_duration_weekly
        QProductDuration.Monthly -> R.string.premium_duration_monthly
        QProductDuration.ThreeMonthly -> R.string.premium_duration_three_monthly
        QProductDuration.SixMonthly -> R.string.premium_duration_six_monthly
        QProductDuration.Annual -> R.string.premium_duration_annual
        else ->  R.string.premium_duration_unknow


    }
}

/**
 * Only ThreeMonthly, SixMonthly and Annual have saving strings. Weekly, Monthly and any other
 * duration return premium_duration_unknow, so whether their badge is hidden depends on that string
 * resolving to exactly "-".
 */
fun QProductDuration.toSavedStringSoruceId():Int{
    return  when(this){
        QProductDuration.ThreeMonthly-> R.string.premium_saved_three_monthly
        QProductDuration.SixMonthly-> R.string.premium_saved_six_monthly
        QProductDuration.Annual-> R.string.premium_saved_annual
        else ->  R.string.premium_duration_unknow

    }
}
