/*
 * Supplies MapGoFragmentV2 with its TrackVM: injectMembers pulls one TrackVM from the provider
 * that create wrapped, and the static injectTrackVM assigns it directly to the fragment's trackVM
 * field.
 */
package com.lorlelio.driver3.view.fragment;

import com.lorlelio.driver3.viewmodel.TrackVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGoFragmentV2_MembersInjector implements MembersInjector<MapGoFragmentV2> {
  private final Provider<TrackVM> trackVMProvider;

  public MapGoFragmentV2_MembersInjector(Provider<TrackVM> trackVMProvider) {
    this.trackVMProvider = trackVMProvider;
  }

  public static MembersInjector<MapGoFragmentV2> create(Provider<TrackVM> trackVMProvider) {
    return new MapGoFragmentV2_MembersInjector(trackVMProvider);
  }

  @Override
  public void injectMembers(MapGoFragmentV2 instance) {
    // Each call asks the provider again; the provider's scope decides whether the instance is
    // shared.
    injectTrackVM(instance, trackVMProvider.get());
  }

  public static void injectTrackVM(MapGoFragmentV2 instance, TrackVM trackVM) {
    instance.trackVM = trackVM;
  }
}
