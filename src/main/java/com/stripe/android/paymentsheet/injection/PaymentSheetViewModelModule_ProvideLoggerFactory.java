/*
 * Dagger factory that obtains a Logger from the module with no other inputs. Each get calls
 * provideLogger again, and the static provideLogger passes the module's result through
 * Preconditions.d.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentSheetViewModelModule_ProvideLoggerFactory implements Factory<Logger> {
  private final PaymentSheetViewModelModule module;

  public PaymentSheetViewModelModule_ProvideLoggerFactory(PaymentSheetViewModelModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static PaymentSheetViewModelModule_ProvideLoggerFactory create(
      PaymentSheetViewModelModule module) {
    return new PaymentSheetViewModelModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(PaymentSheetViewModelModule instance) {
    return Preconditions.d(instance.provideLogger());
  }
}
