/*
 * Creates CommonWebRepositoryImpl for Dagger: get() obtains a PhoneApi from the provider and
 * passes it to newInstance, which calls the constructor directly with no null check.
 */
package com.lorlelio.driver3.core.repositories;

import com.lorlelio.driver3.core.api.PhoneApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonWebRepositoryImpl_Factory implements Factory<CommonWebRepositoryImpl> {
  private final Provider<PhoneApi> phoneApiProvider;

  public CommonWebRepositoryImpl_Factory(Provider<PhoneApi> phoneApiProvider) {
    this.phoneApiProvider = phoneApiProvider;
  }

  @Override
  public CommonWebRepositoryImpl get() {
    // Each call constructs a new repository object.
    return newInstance(phoneApiProvider.get());
  }

  public static CommonWebRepositoryImpl_Factory create(Provider<PhoneApi> phoneApiProvider) {
    return new CommonWebRepositoryImpl_Factory(phoneApiProvider);
  }

  public static CommonWebRepositoryImpl newInstance(PhoneApi phoneApi) {
    return new CommonWebRepositoryImpl(phoneApi);
  }
}
