/*
 * Produces ViewPdfVM objects for Dagger by resolving a ViewPdfInteractor from its provider on each
 * get() and delegating to the module's provideViewPdfViewModel through the static helper.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.ViewPdfInteractor;
import com.lorlelio.driver3.viewmodel.ViewPdfVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideViewPdfViewModelFactory implements Factory<ViewPdfVM> {
  private final ViewModelsModule module;

  private final Provider<ViewPdfInteractor> interactorProvider;

  public ViewModelsModule_ProvideViewPdfViewModelFactory(ViewModelsModule module,
      Provider<ViewPdfInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ViewPdfVM get() {
    return provideViewPdfViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideViewPdfViewModelFactory create(ViewModelsModule module,
      Provider<ViewPdfInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideViewPdfViewModelFactory(module, interactorProvider);
  }

  public static ViewPdfVM provideViewPdfViewModel(ViewModelsModule instance,
      ViewPdfInteractor interactor) {
    // The helper can be called directly with a module and an interactor; the check turns a null
    // from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPdfViewModel(interactor));
  }
}
