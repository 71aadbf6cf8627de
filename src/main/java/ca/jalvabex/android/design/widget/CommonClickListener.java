/*
 * Click callback that receives the CommonDialog it belongs to.
 */
package ca.jalvabex.android.design.widget;

public interface CommonClickListener {

    void onClick(CommonDialog dialog);
}
