/*
 * Dagger factory that supplies a SessionId from the module. get asks the module again on every
 * call, and the static provideSessionId passes the module's result through Preconditions.d before
 * returning it.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.paymentsheet.analytics.SessionId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowControllerModule_ProvideSessionIdFactory implements Factory<SessionId> {
  private final FlowControllerModule module;

  public FlowControllerModule_ProvideSessionIdFactory(FlowControllerModule module) {
    this.module = module;
  }

  @Override
  public SessionId get() {
    return provideSessionId(module);
  }

  public static FlowControllerModule_ProvideSessionIdFactory create(FlowControllerModule module) {
    return new FlowControllerModule_ProvideSessionIdFactory(module);
  }

  public static SessionId provideSessionId(FlowControllerModule instance) {
    return Preconditions.d(instance.provideSessionId());
  }
}
