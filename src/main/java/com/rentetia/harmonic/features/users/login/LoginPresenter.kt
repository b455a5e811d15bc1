/*
 * Presenter for the login screen, built by injection with a DataManager and typed to LoginMvpView;
 * it has no behaviour of its own.
 */
package com.rentetia.harmonic.features.users.login

import com.rentetia.harmonic.data.DataManager
import com.rentetia.harmonic.features.base.BasePresenter
import com.rentetia.harmonic.injection.ConfigPersistent

import javax.inject.Inject

@ConfigPersistent
class LoginPresenter @Inject
constructor(private val mDataManager: DataManager) : BasePresenter<LoginMvpView>() {

}
