/*
 * Dagger factory that builds a PaymentMethodsRepository from the module, a StripeApiRepository and
 * the PaymentConfiguration. The repository provider is resolved on every get. The configuration
 * provider is wrapped by DoubleCheck.a and handed to the module as a Lazy, so the module decides
 * when to read it.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.paymentsheet.repositories.PaymentMethodsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSheetViewModelModule_ProvidePaymentMethodsApiRepositoryFactory implements Factory<PaymentMethodsRepository> {
  private final PaymentSheetViewModelModule module;

  private final Provider<StripeApiRepository> stripeApiRepositoryProvider;

  private final Provider<PaymentConfiguration> paymentConfigProvider;

  public PaymentSheetViewModelModule_ProvidePaymentMethodsApiRepositoryFactory(
      PaymentSheetViewModelModule module,
      Provider<StripeApiRepository> stripeApiRepositoryProvider,
      Provider<PaymentConfiguration> paymentConfigProvider) {
    this.module = module;
    this.stripeApiRepositoryProvider = stripeApiRepositoryProvider;
    this.paymentConfigProvider = paymentConfigProvider;
  }

  @Override
  public PaymentMethodsRepository get() {
    // Repository comes first and configuration second, matching
    // providePaymentMethodsApiRepository. Each call asks the module again.
    return providePaymentMethodsApiRepository(module, stripeApiRepositoryProvider.get(), DoubleCheck.a(paymentConfigProvider));
  }

  public static PaymentSheetViewModelModule_ProvidePaymentMethodsApiRepositoryFactory create(
      PaymentSheetViewModelModule module,
      Provider<StripeApiRepository> stripeApiRepositoryProvider,
      Provider<PaymentConfiguration> paymentConfigProvider) {
    return new PaymentSheetViewModelModule_ProvidePaymentMethodsApiRepositoryFactory(module, stripeApiRepositoryProvider, paymentConfigProvider);
  }

  public static PaymentMethodsRepository providePaymentMethodsApiRepository(
      PaymentSheetViewModelModule instance, StripeApiRepository stripeApiRepository,
      Lazy<PaymentConfiguration> paymentConfig) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.d(instance.providePaymentMethodsApiRepository(stripeApiRepository, paymentConfig));
  }
}
