// Stand-in for the store details of a Qonversion product (Google Play's SKU details): only the shown price.
package com.qonversion.android.sdk.dto.products

class QSkuDetail internal constructor(val price: String)
