/*
 * Opaque base colors that ColorLight and ColorDark reuse by name to build their light and dark
 * schemes.
 */
package com.rentetia.core_ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Lower suffixes are darker tones: ColorLight takes 40 as primary, ColorDark takes 80.
 */
val Pelorous10 = Color(0xFF0B1F28)

val Pelorous20 = Color(0xFF173D4F)

val Pelorous30 = Color(0xFF225C77)

val Pelorous40 = Color(0xFF2E7B9E)

val Pelorous80 = Color(0xFFB0D6E8)
val Pelorous90 = Color(0xFFD7EBF4)
val Pelorous100 = Color(0xFFFFFFFF)

val DarkPelorous10 = Color(0xFF05222E)
val DarkPelorous20 = Color(0xFF0A455C)
val DarkPelorous30 = Color(0xFF0F678A)
val DarkPelorous40 = Color(0xFF138AB9)
val DarkPelorous80 = Color(0xFFA3DEF5)
val DarkPelorous90 = Color(0xFFD1EEFA)

/**
 * These sit outside both scheme objects, so they do not switch between light and dark.
 */
val BUY_COLOR = Color.Blue
val SELL_COLOR = Color.Red
