/*
 * View contract for the registration screen, adding nothing to MvpView.
 */
package com.rentetia.harmonic.features.users.register

import com.rentetia.harmonic.features.base.MvpView

interface RegisterMvpView : MvpView {


}
