// Stand-in for Qonversion's QEntitlement: one entitlement (e.g. "Premium") and whether it is active.
package com.qonversion.android.sdk.dto.entitlements

class QEntitlement internal constructor(internal val id: String, val isActive: Boolean)
