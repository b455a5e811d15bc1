/*
 * Presenter for the image screen, built by Dagger and scoped with ConfigPersistent, with no
 * behavior beyond BasePresenter.
 */
package com.rentetia.harmonic.features.main.details

import com.rentetia.harmonic.features.base.BasePresenter
import com.rentetia.harmonic.injection.ConfigPersistent

import javax.inject.Inject

@ConfigPersistent
class ImageViewPresenter @Inject constructor() : BasePresenter<ImageViewMvpView>() {

}
