/*
 * Draws a currency pair as two overlapping circular flag images inside a 70dp square.
 * ImageCurrency splits a six-letter pair into two three-letter codes. getCountryFlag then maps
 * each code, ignoring case, to a drawable resource. Codes it does not list fall back to a default
 * image.
 */
package com.rentetia.core_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rentetia.core_ui.R

@Composable
fun ImageCurrency(
    currencyPair: String,
    modifier: Modifier,
) {
    // substring throws if currencyPair has fewer than six characters, and anything past the sixth
    // is ignored, so "EURUSDX" still yields EUR and USD.
    val firstCurrency = currencyPair.substring(0, 3) // EUR
    val secondCurrency = currencyPair.substring(3, 6) // USD

    // The second flag is offset 12dp right and down and drawn later, so it overlaps the first
    // one's lower-right part. Its far edge reaches 40+12=52dp, inside the 70dp box.
    Box(
        modifier = modifier
            .height(70.dp) // Total size of the image container
            .width(70.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // First Image
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
                .offset(0.dp, 0.dp)
        ) {
            // Crop scales the flag to fill the whole 40dp circle, cutting off edges instead of
            // leaving empty gaps.
            Image(
                painter = painterResource(getCountryFlag(firstCurrency)),
                contentDescription = firstCurrency,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape), // Ensure the image is a perfect circle
                contentScale = ContentScale.Crop
            )
        }

        // Second Image
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
                .offset(x = 12.dp, y = 12.dp)
        ) {
            Image(
                painter = painterResource(getCountryFlag(secondCurrency)),
                contentDescription = secondCurrency,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape), // Ensure the image is a perfect circle
                contentScale = ContentScale.Crop
            )
        }
    }
}

// Helper function to map currency codes to their respective drawable flags
fun getCountryFlag(countryName: String): Int {
    // Matching uses the lowercased code, so "USD" and "usd" both give R.drawable.usd. Any unlisted
    // code, including an empty string, gets the fallback image.
    return when (countryName.lowercase()) {
        "aud" -> R.drawable.aud
        "cad" -> R.drawable.cad
        "chf" -> R.drawable.chf
        "eur" -> R.drawable.eur
        "gbp" -> R.drawable.gbp
        "jpy" -> R.drawable.jpy
        "nzd" -> R.drawable.nzd
        "usd" -> R.drawable.usd
        "xag" -> R.drawable.xag
        "xau" -> R.drawable.aux
        else -> R.drawable.unknow_country // Fallback for unknown currencies
    }
}
