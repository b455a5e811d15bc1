/*
 * Shows a single image from a URL passed in the intent under IMAGE_URL. onCreate injects
 * dependencies, attaches this view to an empty presenter and sets up ads. Each onResume reads the
 * URL and loads it into the zoom ImageView.
 */
package com.rentetia.harmonic.features.main.details

import android.os.Bundle
import android.widget.ImageView

import butterknife.BindView

import com.rentetia.harmonic.R
import com.rentetia.harmonic.features.base.BaseActivity
import com.rentetia.harmonic.util.loadImageFromUrl

import javax.inject.Inject

class ImageViewActivity : BaseActivity(), ImageViewMvpView {
    @Inject
    lateinit var mImageViewPresenter: ImageViewPresenter;

    @JvmField
    @BindView(R.id.zoom_imageView)
    var zoomImageView: ImageView? = null

    companion object {
        /**
         * This is the extra key callers must set to the image URL before they start this activity.
         */
        const val IMAGE_URL = "image_url"
    }

    var imageUrl: String = ""

    override fun getLayout(): Int {
        return R.layout.image_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // Attached right after injection, so mImageViewPresenter is set before use.
        mImageViewPresenter.attachView(this)
        initAdsMobile("YOUR_AD_UNIT_ID")

    }

    override fun onResume() {
        super.onResume()
        loadImageView()
    }
    private fun loadImageView() {
        // The extra is required: if it is absent, getStringExtra gives null and assigning it to
        // this non-null String throws.
        imageUrl=intent.getStringExtra(IMAGE_URL)
        loadImageFromUrl(zoomImageView!!, imageUrl)
    }

    override fun updateUi() {

    }

    override fun initBroadcastReceiver() {

    }

    override fun setWaitScreen(set: Boolean) {
    }

    override fun alert(message: String) {
    }

    override fun complain(message: String) {
    }

}
