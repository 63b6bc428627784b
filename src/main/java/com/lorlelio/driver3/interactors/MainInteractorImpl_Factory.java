/*
 * Assembles MainInteractorImpl, the widest interactor here, from nine providers: an Android
 * Context, three preference stores, three repositories, a chat manager and a chat interactor.
 * create() only records the providers. get() resolves all nine in one pass, and newInstance()
 * forwards them positionally to the constructor, so the constructor, create() and newInstance()
 * lists must stay in the same order.
 */
package com.lorlelio.driver3.interactors;

import android.content.Context;

import com.lorlelio.driver3.core.cache.CacheSharedPref;
import com.lorlelio.driver3.core.cache.OrderSharedPref;
import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.repositories.DriverRepository;
import com.lorlelio.driver3.core.repositories.LocationRepository;
import com.lorlelio.driver3.core.repositories.TripsRepository;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class MainInteractorImpl_Factory
    implements Factory<MainInteractorImpl> {
  /**
   * Supplies whatever the component binds to Context; this factory does not choose which one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SignInSharedPref> signInSharedPrefProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<OrderSharedPref> orderSharedPrefProvider;

  private final Provider<CacheSharedPref> cacheSharedPrefProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Asks for ChatInteractor, not for the ChatInteractorImpl built by ChatInteractorImpl_Factory,
   * so the component's binding decides which object arrives here.
   */
  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * The last provider, resolved ninth in get().
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Provider is invariant in its type argument and all nine types differ, so create() fails to
   * compile if this parameter list is reordered without it.
   */
  public MainInteractorImpl_Factory(
      Provider<Context> contextProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<OrderSharedPref> orderSharedPrefProvider,
      Provider<CacheSharedPref> cacheSharedPrefProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.signInSharedPrefProvider = signInSharedPrefProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.orderSharedPrefProvider = orderSharedPrefProvider;
    this.cacheSharedPrefProvider = cacheSharedPrefProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public MainInteractorImpl get() {
    // Every call asks all nine providers in declaration order. Any unscoped dependency is
    // therefore built again for each MainInteractorImpl, while scoped ones are shared.
    return newInstance(contextProvider.get(), signInSharedPrefProvider.get(), driverRepositoryProvider.get(), tripsRepositoryProvider.get(), orderSharedPrefProvider.get(), cacheSharedPrefProvider.get(), chatManagerProvider.get(), chatInteractorProvider.get(), locationRepositoryProvider.get());
  }

  public static MainInteractorImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<SignInSharedPref> signInSharedPrefProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<OrderSharedPref> orderSharedPrefProvider,
      Provider<CacheSharedPref> cacheSharedPrefProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new MainInteractorImpl_Factory(contextProvider, signInSharedPrefProvider, driverRepositoryProvider, tripsRepositoryProvider, orderSharedPrefProvider, cacheSharedPrefProvider, chatManagerProvider, chatInteractorProvider, locationRepositoryProvider);
  }

  /**
   * Takes the same nine values in the same order as the constructor and passes them through with
   * no checks.
   */
  public static MainInteractorImpl newInstance(Context context, SignInSharedPref signInSharedPref, DriverRepository driverRepository, TripsRepository tripsRepository, OrderSharedPref orderSharedPref, CacheSharedPref cacheSharedPref, ChatManager chatManager, ChatInteractor chatInteractor, LocationRepository locationRepository) {
    return new MainInteractorImpl(context, signInSharedPref, driverRepository, tripsRepository, orderSharedPref, cacheSharedPref, chatManager, chatInteractor, locationRepository);
  }
}
