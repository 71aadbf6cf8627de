/*
 * Dagger factory that builds a StripeApiRepository through the module from the Application and the
 * PaymentConfiguration. The Application is resolved on each get, while the configuration reaches
 * the module only as a Lazy wrapped by DoubleCheck.a.
 */
package com.stripe.android.paymentsheet.injection;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.networking.StripeApiRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSheetViewModelModule_ProvideStripeApiRepositoryFactory implements Factory<StripeApiRepository> {
  private final PaymentSheetViewModelModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PaymentConfiguration> paymentConfigurationProvider;

  public PaymentSheetViewModelModule_ProvideStripeApiRepositoryFactory(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider,
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public StripeApiRepository get() {
    // No result is cached, so each call asks the module again.
    return provideStripeApiRepository(module, applicationProvider.get(), DoubleCheck.a(paymentConfigurationProvider));
  }

  public static PaymentSheetViewModelModule_ProvideStripeApiRepositoryFactory create(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider,
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    return new PaymentSheetViewModelModule_ProvideStripeApiRepositoryFactory(module, applicationProvider, paymentConfigurationProvider);
  }

  public static StripeApiRepository provideStripeApiRepository(PaymentSheetViewModelModule instance,
      Application application, Lazy<PaymentConfiguration> paymentConfiguration) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.d(instance.provideStripeApiRepository(application, paymentConfiguration));
  }
}
