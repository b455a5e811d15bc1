// Stand-in for Qonversion's QOfferings: the offerings read from qonversion/offerings.json.
package com.qonversion.android.sdk.dto.offerings

class QOfferings internal constructor(val availableOfferings: List<QOffering>)
