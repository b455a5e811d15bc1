/*
 * Builds ImageViewPresenter instances for Dagger: each get() calls the no-argument constructor,
 * then passes the new object through a members injector before returning it.
 */
package com.rentetia.harmonic.features.main.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageViewPresenter_Factory implements Factory<ImageViewPresenter> {
    private final MembersInjector<ImageViewPresenter> imageViewPresenterMembersInjector;

    public ImageViewPresenter_Factory(
            MembersInjector<ImageViewPresenter> imageViewPresenterMembersInjector) {
        this.imageViewPresenterMembersInjector = imageViewPresenterMembersInjector;
    }

    @Override
    public ImageViewPresenter get() {
        // injectMembers applies field injection to the new presenter and returns that same
        // instance, so every call yields a separate, injected presenter.
        return MembersInjectors.injectMembers(imageViewPresenterMembersInjector, new ImageViewPresenter());
    }

    public static Factory<ImageViewPresenter> create(
            MembersInjector<ImageViewPresenter> imageViewPresenterMembersInjector) {
        return new ImageViewPresenter_Factory(imageViewPresenterMembersInjector);
    }
}
