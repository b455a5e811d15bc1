/*
 * Closed set of three text color levels, each a singleton object.
 */
package com.rentetia.core_ui.components

sealed class TextColor {
    object DefaultColor : TextColor()
    object HighColor : TextColor()
    object MediumColor : TextColor()
}
