/*
 * A view contract for the image screen that adds nothing to MvpView.
 */
package com.rentetia.harmonic.features.main.details

import com.rentetia.harmonic.features.base.MvpView

interface ImageViewMvpView : MvpView{

}
