/*
 * Dagger factory for TrackVM: get() asks the stored provider for a TrackInteractor and hands it to
 * newInstance, which calls the constructor; create() and newInstance let callers build either the
 * factory or the view model directly.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.interactors.TrackInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackVM_Factory implements Factory<TrackVM> {
  private final Provider<TrackInteractor> interactorProvider;

  public TrackVM_Factory(Provider<TrackInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrackVM get() {
    return newInstance(interactorProvider.get());
  }

  public static TrackVM_Factory create(Provider<TrackInteractor> interactorProvider) {
    return new TrackVM_Factory(interactorProvider);
  }

  public static TrackVM newInstance(TrackInteractor interactor) {
    return new TrackVM(interactor);
  }
}
