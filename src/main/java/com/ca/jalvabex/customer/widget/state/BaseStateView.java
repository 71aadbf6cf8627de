/*
 * Base for full-page state views that hold an optional reload listener and inflate the shared
 * error page layout, which subclasses then adjust.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ca.jalvabex.customer.R;

public abstract class BaseStateView implements IStateView {

    /**
     * Turns a state code from IStateView into a state view instance.
     */
    public interface Factory {
        BaseStateView create(int state);
    }

    public interface OnReloadListener{
        void load();
    }

    protected OnReloadListener listener;

    public void setOnReloadListener(OnReloadListener onReLoadListener){
        listener = onReLoadListener;
    }

    protected final OnReloadListener getReloadListener(){
        return listener;
    }

    @Override
    public View create(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_error_page_layout,null);
        // The empty click listener makes the page clickable, so it consumes taps and they do not
        // reach the views underneath.
        view.setOnClickListener(v -> {});
        return view;
    }
}
