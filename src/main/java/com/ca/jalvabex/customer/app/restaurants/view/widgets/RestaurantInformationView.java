/*
 * A horizontal, vertically centred row that shows a restaurant's score, an optional speed icon and
 * an HTML-formatted label, with a dot divider between the score and whatever follows it. Every
 * constructor inflates the same layout and caches the child views. updateView then sets each
 * child's visibility from its arguments and hides the whole row when no child is visible.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.ScoreView;

public class RestaurantInformationView extends LinearLayout {
    private ScoreView mScoreView;
    private TextView tvLabelInfo;
    private ImageView mSpeedIcon;
    private TextView mDividerPointOne;

    public RestaurantInformationView(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * LinearLayout. The score text colour comes from a colour state list, so it follows the view's
     * state rather than staying fixed.
     */
    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_restaurant_information_view_layout,
                this, true);
        mScoreView = findViewById(R.id.score_view);
        mSpeedIcon = findViewById(R.id.speed_icon);
        mDividerPointOne = findViewById(R.id.point_divider_one);
        mScoreView.setScoreNumberColor(getResources().getColorStateList(R.color.restaurant_score_text_color_selector));
        mScoreView.setScoreNumBoldStyle(false);
        tvLabelInfo = findViewById(R.id.label_info);
    }

    /**
     * Order matters: the divider and the row's own visibility are read back from the children. The
     * three child updates above them must therefore run first.
     */
    public void updateView(double score, boolean isShowSpeed, String label) {
        mScoreView.setScoreNumber(score);
        // Double.compare returns 1 only when score is greater than 0 (NaN also compares as
        // greater). So 4.5 shows the score, while 0.0 or -1.0 hides it.
        mScoreView.setVisibility(Double.compare(score, 0f) == 1 ? VISIBLE : GONE);
        mSpeedIcon.setVisibility(isShowSpeed ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(label)) {
            // The label is parsed as HTML, so it may carry markup; a null or empty label hides the
            // view.
            tvLabelInfo.setText(Html.fromHtml(label));
            tvLabelInfo.setVisibility(VISIBLE);
        } else {
            tvLabelInfo.setVisibility(GONE);
        }
        // The dot shows only when the score is visible and at least one item follows it. For
        // example, score 4.5, no speed and an empty label give score only and no dot, so the dot
        // never trails a lone score.
        boolean isShowPointOne = (mSpeedIcon.getVisibility() == VISIBLE || tvLabelInfo.getVisibility() == VISIBLE) && mScoreView.getVisibility() == VISIBLE;
        mDividerPointOne.setVisibility(isShowPointOne ? VISIBLE : GONE);
        // The divider term can be true only when the score is visible, so on its own it never
        // changes the result; the row collapses when all three content views are gone.
        setVisibility(mScoreView.getVisibility() == VISIBLE
                || mSpeedIcon.getVisibility() == VISIBLE
                || tvLabelInfo.getVisibility() == VISIBLE
                || mDividerPointOne.getVisibility() == VISIBLE
                ? VISIBLE : GONE);
    }
}
