/*
 * Builds TrackVM objects for Dagger: get() fetches a TrackInteractor from its provider and hands
 * it, with the stored module, to the static provideTrackViewModel helper.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.TrackInteractor;
import com.lorlelio.driver3.viewmodel.TrackVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideTrackViewModelFactory implements Factory<TrackVM> {
  private final ViewModelsModule module;

  private final Provider<TrackInteractor> interactorProvider;

  public ViewModelsModule_ProvideTrackViewModelFactory(ViewModelsModule module,
      Provider<TrackInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrackVM get() {
    return provideTrackViewModel(module, interactorProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is resolved until get() runs.
   */
  public static ViewModelsModule_ProvideTrackViewModelFactory create(ViewModelsModule module,
      Provider<TrackInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideTrackViewModelFactory(module, interactorProvider);
  }

  public static TrackVM provideTrackViewModel(ViewModelsModule instance,
      TrackInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackViewModel(interactor));
  }
}
