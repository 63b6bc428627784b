/*
 * Creates PaymentRepositoryImpl for Dagger by resolving an Api from its provider on each get() and
 * passing it to newInstance, which constructs the repository with no extra checks.
 */
package com.lorlelio.driver3.core.repositories;

import com.lorlelio.driver3.core.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<Api> driverApiProvider;

  public PaymentRepositoryImpl_Factory(Provider<Api> driverApiProvider) {
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Every call yields a new repository object.
    return newInstance(driverApiProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(Provider<Api> driverApiProvider) {
    return new PaymentRepositoryImpl_Factory(driverApiProvider);
  }

  public static PaymentRepositoryImpl newInstance(Api driverApi) {
    return new PaymentRepositoryImpl(driverApi);
  }
}
