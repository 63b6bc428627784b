/*
 * Supplies ViewPdfInteractorImpl to Dagger from one Api provider. Each get resolves the provider
 * and calls the constructor through newInstance, creating a new interactor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPdfInteractorImpl_Factory
    implements Factory<ViewPdfInteractorImpl> {
  private final Provider<Api> driverApiProvider;

  public ViewPdfInteractorImpl_Factory(Provider<Api> driverApiProvider) {
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public ViewPdfInteractorImpl get() {
    return newInstance(driverApiProvider.get());
  }

  public static ViewPdfInteractorImpl_Factory create(
      Provider<Api> driverApiProvider) {
    return new ViewPdfInteractorImpl_Factory(driverApiProvider);
  }

  /**
   * Static path used by get, also callable with an Api instance obtained elsewhere.
   */
  public static ViewPdfInteractorImpl newInstance(Api driverApi) {
    return new ViewPdfInteractorImpl(driverApi);
  }
}
