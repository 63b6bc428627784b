/*
 * Builds LoginVM objects from providers of LoginInteractor, Gson and CountryCodeInteractor. get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor,
 * so each call yields a new LoginVM; create builds the factory itself from the three providers.
 */
package com.lorlelio.driver3.viewmodel;

import com.google.gson.Gson;
import com.lorlelio.driver3.interactors.CountryCodeInteractor;
import com.lorlelio.driver3.interactors.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CountryCodeInteractor> countryCodeInteractorProvider;

  public LoginVM_Factory(Provider<LoginInteractor> interactorProvider, Provider<Gson> gsonProvider,
      Provider<CountryCodeInteractor> countryCodeInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.gsonProvider = gsonProvider;
    this.countryCodeInteractorProvider = countryCodeInteractorProvider;
  }

  @Override
  public LoginVM get() {
    // The argument order must match the LoginVM constructor: the login interactor, then Gson, then
    // the country-code interactor.
    return newInstance(interactorProvider.get(), gsonProvider.get(), countryCodeInteractorProvider.get());
  }

  public static LoginVM_Factory create(Provider<LoginInteractor> interactorProvider,
      Provider<Gson> gsonProvider, Provider<CountryCodeInteractor> countryCodeInteractorProvider) {
    return new LoginVM_Factory(interactorProvider, gsonProvider, countryCodeInteractorProvider);
  }

  public static LoginVM newInstance(LoginInteractor interactor, Gson gson,
      CountryCodeInteractor countryCodeInteractor) {
    return new LoginVM(interactor, gson, countryCodeInteractor);
  }
}
