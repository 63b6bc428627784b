/*
 * Dagger factory for ViewPdfVM that keeps one interactor provider; each get() resolves a
 * ViewPdfInteractor from it and constructs a new ViewPdfVM via newInstance, which callers already
 * holding an interactor can also use without a provider.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.ViewPdfInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPdfVM_Factory implements Factory<ViewPdfVM> {
  private final Provider<ViewPdfInteractor> interactorProvider;

  public ViewPdfVM_Factory(Provider<ViewPdfInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ViewPdfVM get() {
    return newInstance(interactorProvider.get());
  }

  public static ViewPdfVM_Factory create(Provider<ViewPdfInteractor> interactorProvider) {
    return new ViewPdfVM_Factory(interactorProvider);
  }

  public static ViewPdfVM newInstance(ViewPdfInteractor interactor) {
    return new ViewPdfVM(interactor);
  }
}
