/*
 * Supplies the title and message text shown for each row by CommonBottomContentAdapter.
 */
package ca.jalvabex.android.design.model;

public interface BottomValue {

    String getCrlTitle();

    String getCrlMessage();

}
