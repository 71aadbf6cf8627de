/*
 * Hosts a promo-code dialog whose body is a child fragment built from the given PromoCode. A back
 * button pops the child back stack, and a close button reports the cancel and dismisses the
 * dialog. The listener goes both to the child and to the close action, so it must be set before
 * the view is created if the child is to receive it.
 */
package com.talmetec.talmetec.fragment.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.fragment.base.BaseDialogFragment;
import com.talmetec.talmetec.model.benefit.PromoCode;

import unnamed.PromoCodeDialogBinding;

public class MultiUsagePromoCodeDialogFragment extends BaseDialogFragment {
    @Nullable
    private OnMultiUsagePromoCodeListener listener;
    /**
     * Holds a value only between onCreateView and onDestroyView; setBackButtonVisible and the
     * click handlers rely on it being non-null.
     */
    private PromoCodeDialogBinding _binding;

    @NonNull
    private PromoCode promoCode = new PromoCode();

    public MultiUsagePromoCodeDialogFragment(){}

    private void setUpViews() {
        _binding.backButton.setOnClickListener(this::onBackClicked);
        _binding.closeButton.setOnClickListener(this::onCancelClicked);

        // The child FragmentManager restores its fragments after re-creation, so the usage
        // fragment is added only when the container is still empty, which avoids a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.fl_promo_code) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_promo_code, PromoCodeUsageFragment.newInstance(promoCode, listener))
                    .commit();
        }

        // Starts hidden because nothing has been pushed onto the child back stack yet.
        setBackButtonVisible(false);
    }

    private void onBackClicked(View view) {
        // Pops one child entry and hides the back button again.
        getChildFragmentManager().popBackStack();
        setBackButtonVisible(false);
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancelledClicked();
        }

        // The listener is told first, then the dialog is dismissed even when no listener is set.
        MultiUsagePromoCodeDialogFragment.this.dismiss();
    }

    @NonNull
    public static MultiUsagePromoCodeDialogFragment newInstance(@NonNull PromoCode promoCode) {
        MultiUsagePromoCodeDialogFragment promoCodeDialogFragment = new MultiUsagePromoCodeDialogFragment();
        promoCodeDialogFragment.promoCode = promoCode;

        return promoCodeDialogFragment;
    }

    public void setListener(@Nullable OnMultiUsagePromoCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Touches the binding, so it must not be called after onDestroyView has cleared it.
     */
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            _binding.backButton.setVisibility(View.VISIBLE);
        }

        else _binding.backButton.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _binding = PromoCodeDialogBinding.inflate(inflater, container, false);
        setUpViews();
        return _binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        _binding = null;
    }

    public interface OnMultiUsagePromoCodeListener {
        void onConfirmedClicked();
        void onCancelledClicked();
    }
}
