/*
 * Binds the one zoom image view of an ImageViewActivity, found optionally under the window's decor
 * view or a given root, and clears it on unbind. A missing id yields null rather than an error.
 */
package com.rentetia.harmonic.features.main.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class ImageViewActivity_ViewBinding implements Unbinder {
    private ImageViewActivity target;

    public ImageViewActivity_ViewBinding(ImageViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
        this.target = target;

        target.zoomImageView = Utils.findOptionalViewAsType(source, R.id.zoom_imageView, "field 'zoomImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageViewActivity target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zoomImageView = null;
    }
}
