/*
 * Named spacing steps from 8 to 56 dp; LocalSpacing gives composables this default scale unless a
 * provider supplies another.
 */
package com.rentetia.core_ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacing(
    val xs: Dp = 8.dp,
    val s: Dp = 12.dp,
    val m: Dp = 16.dp,
    val l: Dp = 20.dp,
    val xl: Dp = 24.dp,
    val xxl: Dp = 32.dp,
    val xxxl: Dp = 40.dp,
    val xxxxl: Dp = 56.dp
)

val LocalSpacing = compositionLocalOf { Spacing() }
