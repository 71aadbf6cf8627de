/*
 * Assigns the simplePreferences field of an OrderCheckoutRequest through injectMembers, taking a
 * new value from the provider on each call.
 */
package com.talmetec.talmetec.api.request.order;

import com.talmetec.talmetec.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCheckoutRequest_MembersInjector implements MembersInjector<OrderCheckoutRequest> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  public OrderCheckoutRequest_MembersInjector(Provider<SimplePreferences> simplePreferencesProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<OrderCheckoutRequest> create(
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new OrderCheckoutRequest_MembersInjector(simplePreferencesProvider);
  }

  @Override
  public void injectMembers(OrderCheckoutRequest instance) {
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectSimplePreferences(
      OrderCheckoutRequest instance, SimplePreferences simplePreferences) {
    // A plain field write: the field is package-private and this class shares its package, so no
    // setter is needed.
    instance.simplePreferences = simplePreferences;
  }
}
