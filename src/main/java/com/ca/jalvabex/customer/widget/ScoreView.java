/*
 * Shows a score as an icon plus a number with one decimal place, inflated into this layout. Every
 * constructor calls initViews, which must run before any setter because the setters use the two
 * child views. The one-argument setScoreNumber chooses highlighting from a 4.5 threshold and
 * passes it to the two-argument form. That form marks both children as selected, so their selector
 * resources can change appearance.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper;

/**
 * @Description: 评分控件
 */
public class ScoreView extends LinearLayout {

    protected ImageView mScoreIcon;
    protected TextView mScoreNum;

    /**
     * Scores at or above this value are highlighted by default.
     */
    private final static double SCORE = 4.5;

    public ScoreView(Context context) {
        super(context);
        initViews();
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.restaurant_score_view_layout, this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        mScoreNum = findViewById(R.id.score_num_tv);
        mScoreIcon = findViewById(R.id.score_icon_tv);
    }

    protected TextView getScoreNumView() {
        return mScoreNum;
    }

    protected ImageView getScoreArrowView() {
        return mScoreIcon;
    }

    public void setScoreNumber(double score) {
        // Double.compare gives 0 for 4.5 and 1 for 4.8, so both are highlighted, while 4.4 gives
        // -1 and is not. NaN compares above every value here, so it is also highlighted.
        boolean highLight = Double.compare(score, SCORE) >= 0;
        setScoreNumber(score, highLight);
    }

    public void setScoreNumber(double score, boolean highlight) {
        mScoreIcon.setSelected(highlight);
        mScoreNum.setSelected(highlight);
        // The score is formatted with the pattern "0.0" before it is shown as text.
        mScoreNum.setText(String.valueOf(Utils.doubleKeepDecimal(score, "0.0")));
    }

    public void setScoreNumberColor(ColorStateList color) {
        mScoreNum.setTextColor(color);
    }

    public void setTextSize(float textsize){
        mScoreNum.setTextSize(textsize);
    }

    public void setScoreNumBoldStyle(boolean bold) {
        // Both typefaces come from the shared helper singleton, so switching back and forth keeps
        // the helper's fonts.
        mScoreNum.setTypeface(bold? TextStyleCompatHelper.INSTANCE.getTypeFaceBold():
                TextStyleCompatHelper.INSTANCE.getTypeFaceNormal());
    }
}
