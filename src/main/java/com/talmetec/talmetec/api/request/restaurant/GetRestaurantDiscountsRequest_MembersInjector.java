/*
 * Supplies GetRestaurantDiscountsRequest with its SimplePreferences field for the
 * dependency-injection framework. create wraps a provider, and injectMembers takes a value from
 * that provider on each call and passes it to injectSimplePreferences. That method assigns the
 * field directly, so the field must stay visible within the package.
 */
package com.talmetec.talmetec.api.request.restaurant;

import com.talmetec.talmetec.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRestaurantDiscountsRequest_MembersInjector implements MembersInjector<GetRestaurantDiscountsRequest> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  public GetRestaurantDiscountsRequest_MembersInjector(
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<GetRestaurantDiscountsRequest> create(
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new GetRestaurantDiscountsRequest_MembersInjector(simplePreferencesProvider);
  }

  @Override
  public void injectMembers(GetRestaurantDiscountsRequest instance) {
    // The provider is asked again on every injection; whether it hands back the same instance
    // depends on its binding.
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectSimplePreferences(GetRestaurantDiscountsRequest instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
