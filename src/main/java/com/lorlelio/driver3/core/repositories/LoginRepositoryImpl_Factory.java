/*
 * Creates LoginRepositoryImpl for Dagger: get() resolves an Api from the stored provider and
 * newInstance passes it straight to the constructor, giving a new repository on every call.
 */
package com.lorlelio.driver3.core.repositories;

import com.lorlelio.driver3.core.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<Api> driverApiProvider;

  public LoginRepositoryImpl_Factory(Provider<Api> driverApiProvider) {
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(driverApiProvider.get());
  }

  /**
   * Only stores the provider; the Api is not requested until get().
   */
  public static LoginRepositoryImpl_Factory create(Provider<Api> driverApiProvider) {
    return new LoginRepositoryImpl_Factory(driverApiProvider);
  }

  public static LoginRepositoryImpl newInstance(Api driverApi) {
    return new LoginRepositoryImpl(driverApi);
  }
}
