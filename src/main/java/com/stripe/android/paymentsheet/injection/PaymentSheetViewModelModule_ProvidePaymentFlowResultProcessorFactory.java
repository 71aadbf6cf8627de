/*
 * Dagger factory that assembles a PaymentFlowResultProcessor from the module and four providers.
 * get resolves the Application, the PaymentSheetContract.Args and the StripeApiRepository at once.
 * The PaymentConfiguration instead reaches the module only as a Lazy made by DoubleCheck.a, so the
 * module decides when to read it. Each call builds again, since the factory keeps no result.
 */
package com.stripe.android.paymentsheet.injection;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.StripeIntentResult;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.payments.PaymentFlowResultProcessor;
import com.stripe.android.paymentsheet.PaymentSheetContract;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The wildcard leaves the intent type open, while results are typed as StripeIntentResult of
 * StripeIntent.
 */
public final class PaymentSheetViewModelModule_ProvidePaymentFlowResultProcessorFactory implements Factory<PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>>> {
  private final PaymentSheetViewModelModule module;

  /**
   * Each provider stays unresolved until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PaymentSheetContract.Args> starterArgsProvider;

  private final Provider<PaymentConfiguration> paymentConfigProvider;

  private final Provider<StripeApiRepository> stripeApiRepositoryProvider;

  public PaymentSheetViewModelModule_ProvidePaymentFlowResultProcessorFactory(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider,
      Provider<PaymentSheetContract.Args> starterArgsProvider,
      Provider<PaymentConfiguration> paymentConfigProvider,
      Provider<StripeApiRepository> stripeApiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.starterArgsProvider = starterArgsProvider;
    this.paymentConfigProvider = paymentConfigProvider;
    this.stripeApiRepositoryProvider = stripeApiRepositoryProvider;
  }

  @Override
  public PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>> get() {
    // Argument order follows providePaymentFlowResultProcessor: application, args, lazy
    // configuration, then repository.
    return providePaymentFlowResultProcessor(module, applicationProvider.get(), starterArgsProvider.get(), DoubleCheck.a(paymentConfigProvider), stripeApiRepositoryProvider.get());
  }

  public static PaymentSheetViewModelModule_ProvidePaymentFlowResultProcessorFactory create(
      PaymentSheetViewModelModule module, Provider<Application> applicationProvider,
      Provider<PaymentSheetContract.Args> starterArgsProvider,
      Provider<PaymentConfiguration> paymentConfigProvider,
      Provider<StripeApiRepository> stripeApiRepositoryProvider) {
    return new PaymentSheetViewModelModule_ProvidePaymentFlowResultProcessorFactory(module, applicationProvider, starterArgsProvider, paymentConfigProvider, stripeApiRepositoryProvider);
  }

  public static PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>> providePaymentFlowResultProcessor(
      PaymentSheetViewModelModule instance, Application application,
      PaymentSheetContract.Args starterArgs, Lazy<PaymentConfiguration> paymentConfig,
      StripeApiRepository stripeApiRepository) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.d(instance.providePaymentFlowResultProcessor(application, starterArgs, paymentConfig, stripeApiRepository));
  }
}
