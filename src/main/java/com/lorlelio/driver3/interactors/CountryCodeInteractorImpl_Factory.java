/*
 * Supplies CountryCodeInteractorImpl from a web repository provider and a PhoneManager provider.
 * The constructor or create() stores both. Each get() resolves them and forwards the pair to
 * newInstance(), which runs the constructor.
 */
package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.CommonWebRepository;
import com.lorlelio.driver3.utils.PhoneManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CountryCodeInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class CountryCodeInteractorImpl_Factory
    implements Factory<CountryCodeInteractorImpl> {
  /**
   * Named after the mCommonWebRepository parameter of newInstance(), which keeps the m prefix.
   */
  private final Provider<CommonWebRepository> mCommonWebRepositoryProvider;

  private final Provider<PhoneManager> phoneManagerProvider;

  public CountryCodeInteractorImpl_Factory(
      Provider<CommonWebRepository> mCommonWebRepositoryProvider,
      Provider<PhoneManager> phoneManagerProvider) {
    this.mCommonWebRepositoryProvider = mCommonWebRepositoryProvider;
    this.phoneManagerProvider = phoneManagerProvider;
  }

  @Override
  public CountryCodeInteractorImpl get() {
    // Repository first, phone manager second, matching newInstance() and the constructor.
    return newInstance(mCommonWebRepositoryProvider.get(), phoneManagerProvider.get());
  }

  public static CountryCodeInteractorImpl_Factory create(
      Provider<CommonWebRepository> mCommonWebRepositoryProvider,
      Provider<PhoneManager> phoneManagerProvider) {
    return new CountryCodeInteractorImpl_Factory(mCommonWebRepositoryProvider, phoneManagerProvider);
  }

  /**
   * Static entry point that takes already-built objects instead of providers, for callers outside
   * the graph.
   */
  public static CountryCodeInteractorImpl newInstance(CommonWebRepository mCommonWebRepository, PhoneManager phoneManager) {
    return new CountryCodeInteractorImpl(mCommonWebRepository, phoneManager);
  }
}
