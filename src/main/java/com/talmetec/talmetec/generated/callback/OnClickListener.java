/*
 * Forwards a view click to a Listener along with the integer callback id it was created with,
 * running ViewSwazzledHooks' pre-click hook first. One instance serves one id, so a single
 * listener can tell many views apart.
 */
package com.talmetec.talmetec.generated.callback;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * getMarker returns this same static field, so the check in onClick compares it with itself.
     */
    static long marker = 1062446912L;
    final int callbackId;
    final Listener listener;
    
    public OnClickListener(final Listener listener, final int n) {
        this.listener = listener;
        this.callbackId = n;
    }
    
    /**
     * The listener receives the id given to the constructor, not anything read from the view.
     */
    private void dispatchClick(final View view) {
        this.listener._internalCallbackOnClick(this.callbackId, view);
    }
    
    public long getMarker() {
        return marker;
    }
    
    @Override
    public void onClick(final View view) {
        // the click hook runs only while the marker is unchanged
        if (this.getMarker() != marker) {
            this.dispatchClick(view);
            return;
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        this.dispatchClick(view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int p0, final View p1);
    }
}
