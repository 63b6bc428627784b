/*
 * Supplies AlarmVM instances for dependency injection. Each get call pulls an AlarmInteractor from
 * the provider and passes it to newInstance, which calls the constructor directly.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.AlarmInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmVM_Factory implements Factory<AlarmVM> {
  private final Provider<AlarmInteractor> interactorProvider;

  public AlarmVM_Factory(Provider<AlarmInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AlarmVM get() {
    return newInstance(interactorProvider.get());
  }

  public static AlarmVM_Factory create(Provider<AlarmInteractor> interactorProvider) {
    return new AlarmVM_Factory(interactorProvider);
  }

  public static AlarmVM newInstance(AlarmInteractor interactor) {
    return new AlarmVM(interactor);
  }
}
