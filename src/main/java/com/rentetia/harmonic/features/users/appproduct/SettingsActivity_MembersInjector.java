/*
 * Fills the mSettingsPresenter field of a SettingsActivity for Dagger. The field is filled from a
 * provider of AppProductPresenter objects, so that is the type the activity receives.
 * injectMembers() rejects a null activity before assigning.
 */
package com.rentetia.harmonic.features.users.appproduct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<AppProductPresenter> mSettingsPresenterProvider;

    public SettingsActivity_MembersInjector(Provider<AppProductPresenter> mSettingsPresenterProvider) {
        this.mSettingsPresenterProvider = mSettingsPresenterProvider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<AppProductPresenter> mSettingsPresenterProvider) {
        return new SettingsActivity_MembersInjector(mSettingsPresenterProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // There is one provider call per injection, and the provider's scope decides whether the
        // presenter is shared.
        instance.mSettingsPresenter = mSettingsPresenterProvider.get();
    }
}
