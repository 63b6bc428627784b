/*
 * Builds TrackInteractorImpl for Dagger from three providers: map settings preferences, the maps
 * API client and the tracks DAO. The factory only holds the providers. get resolves all three in
 * argument order and passes them to newInstance, which invokes the constructor. Each call
 * therefore produces a separate interactor that shares whatever instances the providers hand out.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.api.GoogleMapsApi;
import com.lorlelio.driver3.core.cache.MapSettingsSharedPref;
import com.lorlelio.driver3.core.database.dao.TracksDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackInteractorImpl_Factory
    implements Factory<TrackInteractorImpl> {
  private final Provider<MapSettingsSharedPref> mapSettingsSharedPrefProvider;

  private final Provider<GoogleMapsApi> googleMapsApiProvider;

  private final Provider<TracksDao> tracksDaoProvider;

  public TrackInteractorImpl_Factory(
      Provider<MapSettingsSharedPref> mapSettingsSharedPrefProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider,
      Provider<TracksDao> tracksDaoProvider) {
    this.mapSettingsSharedPrefProvider = mapSettingsSharedPrefProvider;
    this.googleMapsApiProvider = googleMapsApiProvider;
    this.tracksDaoProvider = tracksDaoProvider;
  }

  @Override
  public TrackInteractorImpl get() {
    // Arguments are positional, but the three parameter types differ, so a swapped order would not
    // compile.
    return newInstance(mapSettingsSharedPrefProvider.get(), googleMapsApiProvider.get(), tracksDaoProvider.get());
  }

  public static TrackInteractorImpl_Factory create(
      Provider<MapSettingsSharedPref> mapSettingsSharedPrefProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider, Provider<TracksDao> tracksDaoProvider) {
    return new TrackInteractorImpl_Factory(mapSettingsSharedPrefProvider, googleMapsApiProvider, tracksDaoProvider);
  }

  public static TrackInteractorImpl newInstance(MapSettingsSharedPref mapSettingsSharedPref,
      GoogleMapsApi googleMapsApi, TracksDao tracksDao) {
    return new TrackInteractorImpl(mapSettingsSharedPref, googleMapsApi, tracksDao);
  }
}
