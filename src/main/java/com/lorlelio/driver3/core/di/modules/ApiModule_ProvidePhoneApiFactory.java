/*
 * Supplies PhoneApi from ApiModule with no further dependencies. Every get call goes straight to
 * the module.
 */
package com.lorlelio.driver3.core.di.modules;

import com.lorlelio.driver3.core.api.PhoneApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePhoneApiFactory implements Factory<PhoneApi> {
  private final ApiModule module;

  public ApiModule_ProvidePhoneApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PhoneApi get() {
    return providePhoneApi(module);
  }

  public static ApiModule_ProvidePhoneApiFactory create(ApiModule module) {
    return new ApiModule_ProvidePhoneApiFactory(module);
  }

  public static PhoneApi providePhoneApi(ApiModule instance) {
    // A null from providePhoneApi raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneApi());
  }
}
