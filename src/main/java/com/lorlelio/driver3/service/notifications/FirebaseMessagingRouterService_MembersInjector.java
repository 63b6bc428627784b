/*
 * Fills the interactor field of FirebaseMessagingRouterService. create wraps a provider,
 * injectMembers takes a value from it on each call, and the static helper writes that value
 * straight into the service's package-private field.
 */
package com.lorlelio.driver3.service.notifications;

import com.lorlelio.driver3.interactors.FirebaseMessagingInteractor;

import dagger.MembersInjector;

public final class FirebaseMessagingRouterService_MembersInjector
        implements MembersInjector<FirebaseMessagingRouterService> {
    private final javax.inject.Provider<FirebaseMessagingInteractor> firebaseMessagingInteractorProvider;

    public FirebaseMessagingRouterService_MembersInjector(
            javax.inject.Provider<FirebaseMessagingInteractor> firebaseMessagingInteractorProvider) {

        this.firebaseMessagingInteractorProvider = firebaseMessagingInteractorProvider;
    }

    public static MembersInjector<FirebaseMessagingRouterService> create(
            javax.inject.Provider<FirebaseMessagingInteractor> firebaseMessagingInteractorProvider) {
        return new FirebaseMessagingRouterService_MembersInjector(firebaseMessagingInteractorProvider);
    }

    @Override
    public void injectMembers(FirebaseMessagingRouterService instance) {
        // A new get() runs for every injection; whether the instance is shared depends on the
        // provider's binding.
        injectFirebaseMessagingInteractor(instance, firebaseMessagingInteractorProvider.get());
    }

    public static void injectFirebaseMessagingInteractor(
            FirebaseMessagingRouterService instance, FirebaseMessagingInteractor firebaseMessagingInteractor) {
        // Direct field access means the field must stay non-private and in this package.
        instance.firebaseMessagingInteractor = firebaseMessagingInteractor;
    }
}
