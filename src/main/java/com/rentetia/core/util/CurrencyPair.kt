package com.rentetia.core.util

/**
 * Splits a six-letter pair such as "EURUSD" into its two currencies.
 */
fun String.getCurrencyPair(): Pair<String, String> = Pair(substring(0, 3), substring(3, 6))
