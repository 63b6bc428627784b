/*
 * Sets the injected fields of a LoginActivity that already exists. injectMembers asks each
 * Provider for an instance at call time and assigns the view-model factory first, then the
 * GeofencyManager. Since the providers are asked on every call, they decide the scope of what each
 * field gets. The static inject methods assign one field each and can be called without an
 * injector instance.
 */
package com.lorlelio.driver3.view.activity;

import androidx.lifecycle.ViewModelProvider;

import com.lorlelio.driver3.utils.GeofencyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GeofencyManager> geofencyManagerProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GeofencyManager> geofencyManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.geofencyManagerProvider = geofencyManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GeofencyManager> geofencyManagerProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, geofencyManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Neither field is set until this runs, so LoginActivity must not read them before being
    // injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGeofencyManager(instance, geofencyManagerProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Both fields are written directly, so they must stay non-private in LoginActivity.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGeofencyManager(LoginActivity instance,
      GeofencyManager geofencyManager) {
    instance.geofencyManager = geofencyManager;
  }
}
