/*
 * Material 3 typography with the library's default text styles, unchanged.
 */
package com.rentetia.core_ui.theme

import androidx.compose.material3.Typography

val typography = Typography()
