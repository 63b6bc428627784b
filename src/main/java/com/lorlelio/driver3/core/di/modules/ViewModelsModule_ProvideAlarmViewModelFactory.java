/*
 * Supplies AlarmVM by resolving an AlarmInteractor and passing it to
 * ViewModelsModule.provideAlarmViewModel. The view model depends only on that interactor. Each get
 * call returns whatever the module builds at that moment, so several calls can yield several view
 * models unless the factory is wrapped for scoping.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.interactors.AlarmInteractor;
import com.lorlelio.driver3.viewmodel.AlarmVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideAlarmViewModelFactory implements Factory<AlarmVM> {
  private final ViewModelsModule module;

  private final Provider<AlarmInteractor> interactorProvider;

  public ViewModelsModule_ProvideAlarmViewModelFactory(ViewModelsModule module,
      Provider<AlarmInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AlarmVM get() {
    // The interactor is fetched from its provider on every call, so the interactor's own binding
    // decides whether it is shared.
    return provideAlarmViewModel(module, interactorProvider.get());
  }

  public static ViewModelsModule_ProvideAlarmViewModelFactory create(ViewModelsModule module,
      Provider<AlarmInteractor> interactorProvider) {
    return new ViewModelsModule_ProvideAlarmViewModelFactory(module, interactorProvider);
  }

  public static AlarmVM provideAlarmViewModel(ViewModelsModule instance,
      AlarmInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null view model is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmViewModel(interactor));
  }
}
