/*
 * Single no-argument callback, onFinish, carrying no result or error detail.
 */
package ca.jalvabex.android.im.api;

public interface UIKitInitStateListener {
      void onFinish();
}
