package com.adyen.checkout.components.compose;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
