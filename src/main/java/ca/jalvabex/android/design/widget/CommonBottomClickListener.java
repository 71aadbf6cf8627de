/*
 * Callback for the positive button of CommonBottomSheetDialog; it receives the dialog that was
 * clicked.
 */
package ca.jalvabex.android.design.widget;

public interface CommonBottomClickListener {

    void onClick(CommonBottomSheetDialog dialog);
}
