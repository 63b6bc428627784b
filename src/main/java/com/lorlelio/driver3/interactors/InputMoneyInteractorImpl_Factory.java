package com.lorlelio.driver3.interactors;

import com.lorlelio.driver3.core.repositories.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InputMoneyInteractorImpl. Each get() asks the providers again and builds a new instance;
 * sharing comes from how the component scopes the binding.
 */
public final class InputMoneyInteractorImpl_Factory
    implements Factory<InputMoneyInteractorImpl> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public InputMoneyInteractorImpl_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public InputMoneyInteractorImpl get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static InputMoneyInteractorImpl_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new InputMoneyInteractorImpl_Factory(paymentRepositoryProvider);
  }

  public static InputMoneyInteractorImpl newInstance(PaymentRepository paymentRepository) {
    return new InputMoneyInteractorImpl(paymentRepository);
  }
}
