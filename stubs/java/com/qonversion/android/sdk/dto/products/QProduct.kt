// Stand-in for Qonversion's QProduct: a subscription product with its billing period and its store details
// (only the price); either may be missing in the offerings file.
package com.qonversion.android.sdk.dto.products

class QProduct internal constructor(
    internal val id: String,
    val duration: QProductDuration?,
    val skuDetail: QSkuDetail?,
)
