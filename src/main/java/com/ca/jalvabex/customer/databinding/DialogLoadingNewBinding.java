/*
 * Wraps the dialog_loading_new layout, whose root is itself a ViewStub, so the binding exposes
 * that one stub both as the root and as loadViewstub. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an already inflated view straight to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class DialogLoadingNewBinding implements ViewBinding {
    @NonNull
    private final ViewStub rootView;

    @NonNull
    public final ViewStub loadViewstub;

    private DialogLoadingNewBinding(@NonNull ViewStub rootView, @NonNull ViewStub loadViewstub) {
        this.rootView = rootView;
        this.loadViewstub = loadViewstub;
    }

    @Override
    @NonNull
    public ViewStub getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching; attaching happens
        // below only when requested, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingNewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the root is a ViewStub; the same object then
        // fills both fields.
        ViewStub view = (ViewStub) rootView;

        return new DialogLoadingNewBinding((ViewStub) rootView, view);
    }
}
