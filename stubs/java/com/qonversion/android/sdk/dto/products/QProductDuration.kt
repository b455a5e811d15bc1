// Stand-in for Qonversion's QProductDuration: the billing periods the app shows.
package com.qonversion.android.sdk.dto.products

enum class QProductDuration {
    Weekly,
    Monthly,
    ThreeMonthly,
    SixMonthly,
    Annual,
}
