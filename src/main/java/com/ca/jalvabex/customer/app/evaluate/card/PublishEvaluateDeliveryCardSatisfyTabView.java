/*
 * A two-option satisfied/dissatisfied picker for the delivery part of an evaluation form. Each
 * option is a layout holding a label and a Lottie animation. Tapping an option selects it,
 * deselects the other, swaps both animations between their selected and normal assets, plays them,
 * and then notifies the registered listener. The selection lives only in the views' selected
 * flags, which isSatisfyTabSelected reads back. bindData sets the two labels from the deliverer
 * data, or hides the whole view when there is none.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;

public class PublishEvaluateDeliveryCardSatisfyTabView extends LinearLayout {

    private LinearLayout llDissatisfied;
    private TextView tvDissatisfied;
    private LottieAnimationView lottDissatisfied;

    private LinearLayout llSatisfied;
    private TextView tvSatisfied;
    private LottieAnimationView lottSatisfied;

    private OnSatisfyTabClickListener onSatisfyTabClickListener;

    /**
     * Lottie asset names. Each option switches between its normal and its selected file as the
     * selection moves.
     */
    private static final String DISSATISFIED_NORMAL_JSON = "lott_dissatisfied_normal.json";
    private static final String DISSATISFIED_SELECTED_JSON = "lott_dissatisfied_selected.json";
    private static final String SATISFIED_NORMAL_JSON = "lott_satisfied_normal.json";
    private static final String SATISFIED_SELECTED_JSON = "lott_satisfied_selected.json";


    public PublishEvaluateDeliveryCardSatisfyTabView(Context context) {
        super(context);
        initView(context);
    }

    public PublishEvaluateDeliveryCardSatisfyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishEvaluateDeliveryCardSatisfyTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishEvaluateDeliveryCardSatisfyTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here, so the child views and click handlers exist before bindData or
     * any tap uses them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.publish_evaluate_delivery_card_satisfy_tab, this, true);
        llDissatisfied = findViewById(R.id.ll_dissatisfied);
        llDissatisfied.setOnClickListener(v -> deliveryPleasedClick(false));
        tvDissatisfied = findViewById(R.id.tv_dissatisfied);
        lottDissatisfied = findViewById(R.id.lott_dissatisfied);
        llSatisfied = findViewById(R.id.ll_satisfied);
        llSatisfied.setOnClickListener(v -> deliveryPleasedClick(true));
        tvSatisfied = findViewById(R.id.tv_satisfied);
        lottSatisfied = findViewById(R.id.lott_satisfied);
    }

    /**
     * Sets only the labels and the visibility, and leaves any existing selection as it was.
     */
    public void bindData(PublishEvaluateBean.DelivererInfoDTO delivererData) {
        if (delivererData == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvDissatisfied.setText(delivererData.getDissatisfiedBtn());
        tvSatisfied.setText(delivererData.getSatisfyBtn());
    }

    /**
     * A tap on the option that is already selected returns early, so the animations do not replay
     * and the listener is not called again. For example, tapping satisfied twice plays and
     * notifies only once.
     */
    private void deliveryPleasedClick(boolean isPleased) {
        if (isPleased) {
            if (llSatisfied.isSelected()) {
                return;
            }
            llDissatisfied.setSelected(false);
            tvSatisfied.setSelected(true);
            tvDissatisfied.setSelected(false);
            lottSatisfied.setAnimation(SATISFIED_SELECTED_JSON);
            lottSatisfied.playAnimation();
            lottDissatisfied.setAnimation(DISSATISFIED_NORMAL_JSON);
            lottDissatisfied.playAnimation();
            // This container flag is set last, and it is the one the early-return check reads on
            // the next tap.
            llSatisfied.setSelected(true);
        } else {
            if (llDissatisfied.isSelected()) {
                return;
            }
            llSatisfied.setSelected(false);
            tvSatisfied.setSelected(false);
            tvDissatisfied.setSelected(true);
            lottDissatisfied.setAnimation(DISSATISFIED_SELECTED_JSON);
            lottDissatisfied.playAnimation();
            lottSatisfied.setAnimation(SATISFIED_NORMAL_JSON);
            lottSatisfied.playAnimation();
            llDissatisfied.setSelected(true);
        }

        // Runs after the selected flags are updated, so a listener that calls isSatisfyTabSelected
        // sees true.
        if (onSatisfyTabClickListener != null) {
            onSatisfyTabClickListener.onTabSelected(isPleased);
        }
    }

    /**
     * False until the first tap. After that it stays true, because a tap only moves the selection
     * between the two options and never clears both.
     */
    public boolean isSatisfyTabSelected() {
        return tvDissatisfied.isSelected() || tvSatisfied.isSelected();
    }

    public void setOnSatisfyTabClickListener(OnSatisfyTabClickListener onSatisfyTabClickListener) {
        this.onSatisfyTabClickListener = onSatisfyTabClickListener;
    }

    public interface OnSatisfyTabClickListener {
        void onTabSelected(boolean isPleased);
    }
}
