/*
 * Turns a ViewModelsModule and two dependency providers into a BlockedService: get() pulls a
 * TripsRepository and a SignInSharedPref, in that order, and hands them with the module to the
 * static provideBlockedService, which calls the module method and rejects a null result. create()
 * and the constructor only store the three references, so nothing is resolved until get() runs.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.TripsRepository;
import com.lorlelio.driver3.viewmodel.BlockedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BlockedService through ViewModelsModule.provideBlockedService from TripsRepository, SignInSharedPref.
 * Each get() builds a new one; the component's DoubleCheck keeps the single instance.
 */
public final class ViewModelsModule_ProvideBlockedServiceFactory implements Factory<BlockedService> {
  private final ViewModelsModule module;

  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  /**
   * Stores the references without calling them; a null provider here only fails later, when get()
   * dereferences it.
   */
  public ViewModelsModule_ProvideBlockedServiceFactory(ViewModelsModule module, Provider<TripsRepository> tripsRepositoryProvider, Provider<SignInSharedPref> signInSharedPrefProvider) {
    this.module = module;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
  }

  @Override
  public BlockedService get() {
    return provideBlockedService(module, tripsRepositoryProvider.get(), signInSharedPrefProvider.get());
  }

  public static ViewModelsModule_ProvideBlockedServiceFactory create(ViewModelsModule module, Provider<TripsRepository> tripsRepositoryProvider, Provider<SignInSharedPref> signInSharedPrefProvider) {
    return new ViewModelsModule_ProvideBlockedServiceFactory(module, tripsRepositoryProvider, signInSharedPrefProvider);
  }

  /**
   * Static so callers that already hold the dependencies can skip the providers;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static BlockedService provideBlockedService(ViewModelsModule instance, TripsRepository tripsRepository, SignInSharedPref signInSharedPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlockedService(tripsRepository, signInSharedPref));
  }
}
