/*
 * Builds the app's Material 3 theme by choosing one colour scheme and passing it, with shared
 * shapes and typography, to MaterialTheme. On Android 12 (API 31, VERSION_CODES.S) and later the
 * scheme is derived from the device through LocalContext. Below that, one of two fixed palettes is
 * used, LightColors or DarkColors. darkTheme decides light or dark on every branch.
 */
package com.rentetia.harmonic.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.rentetia.core_ui.theme.ColorDark
import com.rentetia.core_ui.theme.ColorLight
import com.rentetia.core_ui.theme.shapes
import com.rentetia.core_ui.theme.typography

/**
 * Maps each Material 3 colour role one to one onto ColorLight. It is picked only below API 31 with
 * darkTheme false; roles not listed keep the lightColorScheme defaults.
 */
private val LightColors = lightColorScheme(
    primary = ColorLight.primary,
    onPrimary = ColorLight.onPrimary,
    primaryContainer = ColorLight.primaryContainer,
    onPrimaryContainer = ColorLight.onPrimaryContainer,
    inversePrimary = ColorLight.inversePrimary,
    secondary = ColorLight.secondary,
    onSecondary = ColorLight.onSecondary,
    secondaryContainer = ColorLight.secondaryContainer,
    onSecondaryContainer = ColorLight.onSecondaryContainer,
    tertiary = ColorLight.tertiary,
    onTertiary = ColorLight.onTertiary,
    tertiaryContainer = ColorLight.tertiaryContainer,
    onTertiaryContainer = ColorLight.onTertiaryContainer,
    background = ColorLight.background,
    onBackground = ColorLight.onBackground,
    surface = ColorLight.surface,
    onSurface = ColorLight.onSurface,
    surfaceVariant = ColorLight.surfaceVariant,
    onSurfaceVariant = ColorLight.onSurfaceVariant,
    surfaceTint = ColorLight.surfaceTint,
    inverseSurface = ColorLight.inverseSurface,
    inverseOnSurface = ColorLight.inverseOnSurface,
    error = ColorLight.error,
    onError = ColorLight.onError,
    errorContainer = ColorLight.errorContainer,
    onErrorContainer = ColorLight.onErrorContainer,
    outline = ColorLight.outline,
    outlineVariant = ColorLight.outlineVariant,
    scrim = ColorLight.scrim,
)
/**
 * Dark counterpart built from ColorDark. It is used only below API 31 when darkTheme is true, so
 * on newer devices these values never show.
 */
private val DarkColors = darkColorScheme(
    primary = ColorDark.primary,
    onPrimary = ColorDark.onPrimary,
    primaryContainer = ColorDark.primaryContainer,
    onPrimaryContainer = ColorDark.onPrimaryContainer,
    inversePrimary = ColorDark.inversePrimary,
    secondary = ColorDark.secondary,
    onSecondary = ColorDark.onSecondary,
    secondaryContainer = ColorDark.secondaryContainer,
    onSecondaryContainer = ColorDark.onSecondaryContainer,
    tertiary = ColorDark.tertiary,
    onTertiary = ColorDark.onTertiary,
    tertiaryContainer = ColorDark.tertiaryContainer,
    onTertiaryContainer = ColorDark.onTertiaryContainer,
    background = ColorDark.background,
    onBackground = ColorDark.onBackground,
    surface = ColorDark.surface,
    onSurface = ColorDark.onSurface,
    surfaceVariant = ColorDark.surfaceVariant,
    onSurfaceVariant = ColorDark.onSurfaceVariant,
    surfaceTint = ColorDark.surfaceTint,
    inverseSurface = ColorDark.inverseSurface,
    inverseOnSurface = ColorDark.inverseOnSurface,
    error = ColorDark.error,
    onError = ColorDark.onError,
    errorContainer = ColorDark.errorContainer,
    onErrorContainer = ColorDark.onErrorContainer,
    outline = ColorDark.outline,
    outlineVariant = ColorDark.outlineVariant,
    scrim = ColorDark.scrim,
)

/**
 * darkTheme defaults to the system dark setting, read during composition, so callers can force
 * either mode by passing a value.
 */
@Composable
fun HarmonicTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // Dynamic colors on Android 12+, static palettes otherwise
    val colors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && darkTheme) {
        // For example, SDK_INT 33 with darkTheme true takes this first branch and ignores the
        // custom dark palette.
        dynamicDarkColorScheme(LocalContext.current)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !darkTheme) {
        // Both SDK checks repeat the same comparison, so on API 31+ one of the first two branches
        // always wins.
        dynamicLightColorScheme(LocalContext.current)
    } else if (darkTheme) {
        // Reached only below API 31, for example SDK_INT 30 with darkTheme true.
        DarkColors
    } else {
        LightColors
    }
    // Shapes and typography come from the shared core_ui theme whichever colour branch ran, and
    // content reads all three through MaterialTheme.
    MaterialTheme(
        colorScheme = colors,
        shapes = shapes,
        typography = typography,
        content = content
    )
}
