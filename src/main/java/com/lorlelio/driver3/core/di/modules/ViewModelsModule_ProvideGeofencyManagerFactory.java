/*
 * Supplies a GeofencyManager built from a Context and a GeofencySharedPref: get() resolves both
 * through their providers, Context first, and passes them with the module to
 * provideGeofencyManager, which calls the module method and null-checks its result.
 */
package com.lorlelio.driver3.core.di.modules;

import android.content.Context;

import com.lorlelio.driver3.core.cache.GeofencySharedPref;
import com.lorlelio.driver3.utils.GeofencyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GeofencyManager through ViewModelsModule.provideGeofencyManager from Context, GeofencySharedPref.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideGeofencyManagerFactory implements Factory<GeofencyManager> {
  private final ViewModelsModule module;

  /**
   * Context is held behind a Provider, so this object stores no Context instance itself; only the
   * GeofencyManager built in get() receives one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeofencySharedPref> geofencySharedPrefProvider;

  public ViewModelsModule_ProvideGeofencyManagerFactory(ViewModelsModule module, Provider<Context> contextProvider, Provider<GeofencySharedPref> geofencySharedPrefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.geofencySharedPrefProvider = geofencySharedPrefProvider;
  }

  @Override
  public GeofencyManager get() {
    return provideGeofencyManager(module, contextProvider.get(), geofencySharedPrefProvider.get());
  }

  public static ViewModelsModule_ProvideGeofencyManagerFactory create(ViewModelsModule module, Provider<Context> contextProvider, Provider<GeofencySharedPref> geofencySharedPrefProvider) {
    return new ViewModelsModule_ProvideGeofencyManagerFactory(module, contextProvider, geofencySharedPrefProvider);
  }

  /**
   * Static so a GeofencyManager can be made from ready values without a factory instance; a null
   * from the module throws NullPointerException.
   */
  public static GeofencyManager provideGeofencyManager(ViewModelsModule instance, Context context, GeofencySharedPref geofencySharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeofencyManager(context, geofencySharedPref));
  }
}
