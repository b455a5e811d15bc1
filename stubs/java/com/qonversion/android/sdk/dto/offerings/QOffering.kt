// Stand-in for Qonversion's QOffering: one offering and its products.
package com.qonversion.android.sdk.dto.offerings

import com.qonversion.android.sdk.dto.products.QProduct

class QOffering internal constructor(internal val id: String, val products: List<QProduct>)
