/*
 * Hosts a looping Lottie animation for inline loading, restarting it from the first frame on each
 * start.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ca.jalvabex.android.designapi.R;

import com.airbnb.lottie.LottieAnimationView;

public class CommonLoadingView extends FrameLayout {


    /**
     * Found inside the inflated layout; null if the layout lacks that id, which would make
     * startPlay and stopPlay fail.
     */
    private LottieAnimationView mLoadingImgView;

    public CommonLoadingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonLoadingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonLoadingView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the child is added with FrameLayout's default parameters
        // rather than its XML root ones.
        View headerLayout = inflate(context, R.layout.layout_design_api_common_refresh_header_view, null);
        addView(headerLayout);
        mLoadingImgView = findViewById(R.id.design_api_common_refresh_header_view);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startPlay() {
        // Resetting progress first makes every start begin at frame zero, even after a stop
        // partway through.
        mLoadingImgView.setProgress(0);
        mLoadingImgView.playAnimation();
    }

    public void stopPlay() {
        mLoadingImgView.cancelAnimation();
    }

}
