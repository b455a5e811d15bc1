package com.rentetia.core_ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Dark palette: each "on" color is paired with the color of the same base name and must stay
 * readable on it, so change both together.
 */
object ColorDark {
    val primary = Pelorous80

    // Texto sobre el color primario.
    val onPrimary = Pelorous20

    // Otra capa.
    val primaryContainer = Pelorous30

    // Texto sobre otra capa.
    val onPrimaryContainer = Pelorous90

    // Segundo color de acento.
    val secondary = DarkPelorous80

    // Figuras sobre el segundo acento.
    val onSecondary = DarkPelorous20

    // Tercera capa.
    val secondaryContainer = DarkPelorous30

    // Figuras o texto sobre la tercera capa.
    val onSecondaryContainer = DarkPelorous90

    // Cuarto color de acento.
    val tertiary = Color(0xFF61D4FF)

    // Texto sobre el cuarto acento.
    val onTertiary = Color(0xFF003545)

    // Cuarto capa.
    val tertiaryContainer = Color(0xFF004D63)

    // Texto breve sobre la cuarta capa.
    val onTertiaryContainer = Color(0xFFBBE9FF)

    // Color para los errores.
    val error = Color(0xFFFFB4AB)

    /**
     * Background for error messages; its text uses onErrorContainer.
     */
    val errorContainer = Color(0xFF93000A)

    val onError = Color(0xFF690005)
    val onErrorContainer = Color(0xFFFFDAD6)

    // Color de fondo.
    val background = Color(0xFF191C1E)

    // Texto sobre el fondo.
    val onBackground = Color(0xFFE1E2E5)

    // Primera capa.
    val surface = Color(0xFF191C1E)

    // Texto sobre la primera capa.
    val onSurface = Color(0xFFE1E2E5)

    /**
     * Used for surfaces that must stand apart from surface, which shares the background value.
     */
    val surfaceVariant = Color(0xFF41484D)

    val onSurfaceVariant = Color(0xFFC1C7CE)

    // Color de bordes
    val outline = Color(0xFF8B9297)

    /**
     * The inverse trio gives a light surface inside the dark theme; inverseSurface matches
     * onSurface here.
     */
    val inverseOnSurface = Color(0xFF191C1E)

    val inverseSurface = Color(0xFFE1E2E5)

    /**
     * Same value as surfaceTint in the light palette, so the two themes point at each other.
     */
    val inversePrimary = Color(0xFF00658B)

    val shadow = Color(0xFF000000)
    /**
     * Tint applied to raised surfaces; kept close to the primary blue.
     */
    val surfaceTint = Color(0xFF7FD0FF)
    val outlineVariant = Color(0xFF41484D)
    val scrim = Color(0xFF000000)
}
