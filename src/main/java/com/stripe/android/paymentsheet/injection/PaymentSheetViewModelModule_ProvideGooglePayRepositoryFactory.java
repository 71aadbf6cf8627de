/*
 * Dagger factory for GooglePayRepository. get resolves the Application and the
 * PaymentSheetContract.Args from their providers at call time and hands both to the module. The
 * static create and provideGooglePayRepository let the same construction run with or without a
 * factory instance.
 */
package com.stripe.android.paymentsheet.injection;

import android.app.Application;

import com.stripe.android.paymentsheet.GooglePayRepository;
import com.stripe.android.paymentsheet.PaymentSheetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSheetViewModelModule_ProvideGooglePayRepositoryFactory implements Factory<GooglePayRepository> {
  private final PaymentSheetViewModelModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PaymentSheetContract.Args> starterArgsProvider;

  public PaymentSheetViewModelModule_ProvideGooglePayRepositoryFactory(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider,
      Provider<PaymentSheetContract.Args> starterArgsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.starterArgsProvider = starterArgsProvider;
  }

  @Override
  public GooglePayRepository get() {
    // Both providers are read eagerly on each call, so a failure in either one surfaces here
    // before the module is called.
    return provideGooglePayRepository(module, applicationProvider.get(), starterArgsProvider.get());
  }

  public static PaymentSheetViewModelModule_ProvideGooglePayRepositoryFactory create(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider,
      Provider<PaymentSheetContract.Args> starterArgsProvider) {
    return new PaymentSheetViewModelModule_ProvideGooglePayRepositoryFactory(module, applicationProvider, starterArgsProvider);
  }

  public static GooglePayRepository provideGooglePayRepository(PaymentSheetViewModelModule instance,
      Application application, PaymentSheetContract.Args starterArgs) {
    // The module's result passes through Preconditions.d before return.
    return Preconditions.d(instance.provideGooglePayRepository(application, starterArgs));
  }
}
