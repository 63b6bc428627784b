/*
 * Supplies OrderDetailInteractorImpl from three repository providers: trips, driver and payment.
 * create() or the constructor stores the providers without calling them. get() resolves all three
 * and newInstance() hands them to the constructor in the same order.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.DriverRepository;
import com.lorlelio.driver3.core.repositories.PaymentRepository;
import com.lorlelio.driver3.core.repositories.TripsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderDetailInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class OrderDetailInteractorImpl_Factory
    implements Factory<OrderDetailInteractorImpl> {
  /**
   * First of three final provider fields. The factory holds no other state.
   */
  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Payment repository provider, resolved last in get().
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public OrderDetailInteractorImpl_Factory(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public OrderDetailInteractorImpl get() {
    // Resolved left to right: trips, driver, payment. If one provider throws, the later ones are
    // not asked.
    return newInstance(tripsRepositoryProvider.get(), driverRepositoryProvider.get(), paymentRepositoryProvider.get());
  }

  public static OrderDetailInteractorImpl_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new OrderDetailInteractorImpl_Factory(tripsRepositoryProvider, driverRepositoryProvider, paymentRepositoryProvider);
  }

  /**
   * A plain constructor call. Unlike the view model factory for OrderDetailVM2, it has no
   * checkNotNullFromProvides, since a constructor cannot return null.
   */
  public static OrderDetailInteractorImpl newInstance(TripsRepository tripsRepository, DriverRepository driverRepository, PaymentRepository paymentRepository) {
    return new OrderDetailInteractorImpl(tripsRepository, driverRepository, paymentRepository);
  }
}
