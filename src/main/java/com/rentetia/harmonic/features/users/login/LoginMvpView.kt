/*
 * View contract for the login screen, adding nothing to MvpView.
 */
package com.rentetia.harmonic.features.users.login

import com.rentetia.harmonic.features.base.MvpView

interface LoginMvpView : MvpView {

}
