/*
 * Injects an ImageViewActivity's presenter field from a Provider of ImageViewPresenter into an
 * activity that already exists; the injector only assigns the field and never constructs the
 * activity.
 */
package com.rentetia.harmonic.features.main.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewActivity_MembersInjector implements MembersInjector<ImageViewActivity> {
    private final Provider<ImageViewPresenter> mImageViewPresenterProvider;

    public ImageViewActivity_MembersInjector(
            Provider<ImageViewPresenter> mImageViewPresenterProvider) {
        this.mImageViewPresenterProvider = mImageViewPresenterProvider;
    }

    public static MembersInjector<ImageViewActivity> create(
            Provider<ImageViewPresenter> mImageViewPresenterProvider) {
        return new ImageViewActivity_MembersInjector(mImageViewPresenterProvider);
    }

    @Override
    public void injectMembers(ImageViewActivity instance) {
        // A null activity fails fast with an explicit message instead of failing at the field
        // write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called once per injection, so whether presenters are shared depends on
        // the provider's scope.
        instance.mImageViewPresenter = mImageViewPresenterProvider.get();
    }
}
