/*
 * Dagger members injector for OrderListVM2: it sets the interactor field directly, replacing the
 * one passed to the constructor. injectMembers takes a value from the provider on each call.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.OrderListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see com.lorlelio.driver3.viewmodel.OrderListVM2
 */
public final class OrderListVM2_MembersInjector implements MembersInjector<OrderListVM2> {
    private final Provider<OrderListInteractor> interactorProvider;

    public OrderListVM2_MembersInjector(
            Provider<OrderListInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<OrderListVM2> create(
            Provider<OrderListInteractor> interactorProvider) {
        return new OrderListVM2_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(OrderListVM2 instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    /**
     * Writes the field directly, so it works only because both classes share a package.
     */
    public static void injectInteractor(OrderListVM2 instance,
                                        OrderListInteractor interactor) {
        instance.interactor = interactor;
    }
}
