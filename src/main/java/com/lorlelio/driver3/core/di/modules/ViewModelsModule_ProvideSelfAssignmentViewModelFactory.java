/*
 * Supplies SelfAssignmentViewModel instances to Dagger by asking a TripInteractor provider for an
 * interactor on each get() and passing it, with the stored module, to the static
 * provideSelfAssignmentViewModel helper. That helper adds a non-null check, so a module method
 * that returns null fails here with an exception instead of later.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.TripInteractor;
import com.lorlelio.driver3.viewmodel.SelfAssignmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideSelfAssignmentViewModelFactory implements Factory<SelfAssignmentViewModel> {
  private final ViewModelsModule module;

  private final Provider<TripInteractor> interactorProvider;

  public ViewModelsModule_ProvideSelfAssignmentViewModelFactory(ViewModelsModule module,
      Provider<TripInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SelfAssignmentViewModel get() {
    // A fresh interactor is requested from the provider on every call; whether it is shared
    // depends on that provider.
    return provideSelfAssignmentViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideSelfAssignmentViewModelFactory create(
      ViewModelsModule module, Provider<TripInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideSelfAssignmentViewModelFactory(module, interactorProvider);
  }

  public static SelfAssignmentViewModel provideSelfAssignmentViewModel(ViewModelsModule instance,
      TripInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfAssignmentViewModel(interactor));
  }
}
