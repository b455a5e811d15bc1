package com.rentetia.core_ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Light palette: it mirrors the ColorDark names, with tones flipped, such as primary 40 here
 * against 80 in dark.
 */
object ColorLight {
    val primary = Pelorous40

    // Texto sobre el color primario.
    val onPrimary = Pelorous100

    // Otra capa.
    val primaryContainer = Pelorous90

    // Texto sobre otra capa.
    val onPrimaryContainer = Pelorous10

    // Segundo color de acento.
    val secondary = DarkPelorous40

    // Figuras sobre el segundo acento.
    val onSecondary = Pelorous100

    // Tercera capa.
    val secondaryContainer = DarkPelorous90

    // Figuras o texto sobre la tercera capa.
    val onSecondaryContainer = DarkPelorous10

    // Cuarto color de acento.
    val tertiary = Color(0xFF006782)

    // Texto sobre el cuarto acento.
    val onTertiary = Color(0xFFFFFFFF)

    // Cuarto capa.
    val tertiaryContainer = Color(0xFFBBE9FF)

    // Texto breve sobre la cuarta capa.
    val onTertiaryContainer = Color(0xFF001F29)

    // Color para los errores.
    val error = Color(0xFFBA1A1A)

    /**
     * Background for error messages; onErrorContainer is the text color on it.
     */
    val errorContainer = Color(0xFFFFDAD6)

    val onError = Color(0xFFFFFFFF)
    val onErrorContainer = Color(0xFF410002)

    // Color de fondo.
    val background = Color(0xFFFBFCFF)

    // Texto sobre el fondo.
    val onBackground = Color(0xFF191C1E)

    // Primera capa.
    val surface = Color(0xFFFBFCFF)

    // Texto sobre la primera capa.
    val onSurface = Color(0xFF191C1E)

    /**
     * Differs from surface so that variant areas stand apart from the page background.
     */
    val surfaceVariant = Color(0xFFDDE3EA)

    val onSurfaceVariant = Color(0xFF41484D)

    // Color de bordes
    val outline = Color(0xFF71787E)

    /**
     * Dark surface inside the light theme; inverseSurface and inverseOnSurface swap roles against
     * the normal pair.
     */
    val inverseOnSurface = Color(0xFFF0F1F3)

    val inverseSurface = Color(0xFF2E3133)

    /**
     * Same value as the dark palette's surfaceTint.
     */
    val inversePrimary = Color(0xFF7FD0FF)

    val shadow = Color(0xFF000000)
    /**
     * Same value as the dark palette's inversePrimary.
     */
    val surfaceTint = Color(0xFF00658B)
    val outlineVariant = Color(0xFFC1C7CE)
    val scrim = Color(0xFF000000)
}
