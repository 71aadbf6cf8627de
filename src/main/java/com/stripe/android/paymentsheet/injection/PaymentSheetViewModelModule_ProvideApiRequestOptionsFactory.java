/*
 * Dagger factory for ApiRequest.Options built by the module. get does not resolve the
 * PaymentConfiguration provider. Instead it wraps the provider with DoubleCheck.a and passes it as
 * a Lazy, so the module decides when the configuration is read.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.networking.ApiRequest;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSheetViewModelModule_ProvideApiRequestOptionsFactory implements Factory<ApiRequest.Options> {
  private final PaymentSheetViewModelModule module;

  private final Provider<PaymentConfiguration> paymentConfigurationProvider;

  public PaymentSheetViewModelModule_ProvideApiRequestOptionsFactory(PaymentSheetViewModelModule module,
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    this.module = module;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public ApiRequest.Options get() {
    // Each call asks the module again; the factory caches nothing.
    return provideApiRequestOptions(module, DoubleCheck.a(paymentConfigurationProvider));
  }

  public static PaymentSheetViewModelModule_ProvideApiRequestOptionsFactory create(PaymentSheetViewModelModule module,
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    return new PaymentSheetViewModelModule_ProvideApiRequestOptionsFactory(module, paymentConfigurationProvider);
  }

  public static ApiRequest.Options provideApiRequestOptions(PaymentSheetViewModelModule instance,
      Lazy<PaymentConfiguration> paymentConfiguration) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.d(instance.provideApiRequestOptions(paymentConfiguration));
  }
}
