/*
 * Dagger factory producing a PaymentConfiguration from the module and the Application. The static
 * providePaymentConfiguration lets callers build the value directly from a module and an
 * Application, with no factory instance.
 */
package com.stripe.android.paymentsheet.injection;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSheetViewModelModule_ProvidePaymentConfigurationFactory implements Factory<PaymentConfiguration> {
  private final PaymentSheetViewModelModule module;

  private final Provider<Application> applicationProvider;

  public PaymentSheetViewModelModule_ProvidePaymentConfigurationFactory(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentConfiguration get() {
    // Nothing is cached: each call resolves the Application and asks the module again.
    return providePaymentConfiguration(module, applicationProvider.get());
  }

  public static PaymentSheetViewModelModule_ProvidePaymentConfigurationFactory create(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider) {
    return new PaymentSheetViewModelModule_ProvidePaymentConfigurationFactory(module, applicationProvider);
  }

  public static PaymentConfiguration providePaymentConfiguration(
      PaymentSheetViewModelModule instance, Application application) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.d(instance.providePaymentConfiguration(application));
  }
}
