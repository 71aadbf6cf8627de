/*
 * Draws an upload overlay from one inflated layout, made of a mask image, a reload text and a
 * Lottie animation. setProgress is the only entry point. It reads -2, 0, -1 and 100 as the
 * selected, ready, failed and done states, and reads any other value as a percent that lowers the
 * mask's drawable level. Only the selected state plays the animation, and only the failed state
 * shows the reload text.
 */
package com.ca.jalvabex.customer.app.evaluate.view.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public class UploadMaskProgressView extends ConstraintLayout {

    /**
     * Drawable levels run from 0 to 10000, so each percent of progress is worth 100 levels.
     */
    private static final int MAX_LEVEL = 10000;
    private ImageView imageView;
    private TextView textView;
    private LottieAnimationView lottieView;

    private static final int NUM_FAILED = -1;
    private static final int NUM_0 = 0;
    private static final int NUM_100 = 100;
    private static final int NUM_SELECTED = -2;

    public UploadMaskProgressView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UploadMaskProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadMaskProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UploadMaskProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.upload_process_view, this, true);
        imageView = findViewById(R.id.iv_mask);
        textView = findViewById(R.id.tv_reload);
        lottieView = findViewById(R.id.lott_view);
    }

    /**
     * Checked in this order, so the state codes never reach the percent branch.
     */
    public void setProgress(int progress) {
        if (progress == NUM_SELECTED) {
            uploadSelected();
        } else if (progress == NUM_0) {
            uploadReady();
        } else if (progress == NUM_FAILED) {
            uploadFailed();
        } else if (progress == NUM_100) {
            uploadSuccess();
        } else {
            // Progress p sets the level to 10000 - 100p, so 30 gives 7000. This branch changes no
            // visibility.
            Drawable drawable = imageView.getDrawable();
            drawable.setLevel(MAX_LEVEL - progress * 100);
        }
    }

    /**
     * Done hides the whole overlay; a later 0, -1 or -2 shows it again.
     */
    private void uploadSuccess() {
        lottieView.setVisibility(View.GONE);
        lottieView.pauseAnimation();

        textView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Failed stops the animation, shows the reload text and resets the mask to the full level.
     */
    private void uploadFailed() {
        lottieView.setVisibility(View.GONE);
        lottieView.pauseAnimation();

        textView.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        Drawable drawable = imageView.getDrawable();
        drawable.setLevel(MAX_LEVEL);
    }

    private void uploadReady() {
        lottieView.setVisibility(View.GONE);
        lottieView.pauseAnimation();

        textView.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        Drawable drawable = imageView.getDrawable();
        drawable.setLevel(MAX_LEVEL);
    }

    /**
     * Selected is the one state that shows and plays the animation, over a full mask.
     */
    private void uploadSelected() {
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();

        textView.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        Drawable drawable = imageView.getDrawable();
        drawable.setLevel(MAX_LEVEL);
    }

}
