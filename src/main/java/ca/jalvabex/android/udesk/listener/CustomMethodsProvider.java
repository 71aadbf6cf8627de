package ca.jalvabex.android.udesk.listener;

/**
 * Implemented by the host app so the library can toggle its customer-service entry point.
 */
public interface CustomMethodsProvider {
    /**
     *  use for customer service entrance
     */
    void showUDeskServiceIcon(boolean show);
}
