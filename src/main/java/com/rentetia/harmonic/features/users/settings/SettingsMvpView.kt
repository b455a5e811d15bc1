/*
 * Marker view contract for the settings screen; it adds nothing to MvpView.
 */
package com.rentetia.harmonic.features.users.settings

import com.rentetia.harmonic.features.base.MvpView

interface SettingsMvpView : MvpView {
}
