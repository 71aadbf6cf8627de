/*
 * Shows a short text in a tooltip-style bubble that fades in, stays for about three seconds, then
 * fades out and becomes GONE. The arrow and placement depend on type. The constructor stores
 * margn, infor and type and then calls initView once, so all layout and animation setup happens at
 * construction. Types 0 and 1 show the upper arrow and push the bubble down by margn. Types 2 to 5
 * hide that arrow, show the lower one, and anchor the bubble either at the parent's bottom or so
 * that its text ends at margn. Tapping the text starts the fade-out at once.
 */
package com.ca.jalvabex.customer.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

public class TimeZoneBubbleView extends LinearLayout {


    private Context context;

    private int margn;
    private String infor;
    private View view;

    /**
     * Holds the running fade-in/fade-out pair so that a later bubbleAnimation call can cancel it
     * first.
     */
    AnimatorSet animatorSetResult;
    private int type;

    public TimeZoneBubbleView(Context context,int margn,String infor,int type) {
        super(context);
        this.context = context;
        this.margn = margn;
        this.infor = infor;
        this.type = type;

        initView();
    }


    private void initView(){
        // With attachToRoot true, inflate returns the root, so view is this bubble itself and each
        // setLayoutParams below sets how it sits in its parent.
        view = LayoutInflater.from(context).inflate(R.layout.layout_time_zone_bubble, this, true);

        TextView tv_marketName  = view.findViewById(R.id.tv_bubble_zone);
        ImageView ivLeft = view.findViewById(R.id.iv_triangle);
        ImageView ivTopRight = view.findViewById(R.id.iv_triangle_under);

        RelativeLayout rl_bubble_text =  view.findViewById(R.id.rl_bubble_text);
        rl_bubble_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endAnimator();

            }
        });


        tv_marketName.setText(infor);

        // These are RelativeLayout params, so the margin and rules below take effect when this
        // view's parent is a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // A type outside 0 to 5 keeps the default params and starts no animation, so the bubble
        // stays fully visible until endAnimator is called.
        if(type == 0){

            lp.topMargin = margn;
            view.setLayoutParams(lp);

            LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(ivLeft.getLayoutParams());//取控件当前的布局参数
            ivlp.gravity = Gravity.CENTER_HORIZONTAL;
            ivLeft.setLayoutParams(ivlp);

            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rlp.gravity = Gravity.CENTER_HORIZONTAL;
            rl_bubble_text.setLayoutParams(rlp);

            bubbleAnimation(view);
        }else if(type == 1){

            lp.topMargin =  margn;

            view.setLayoutParams(lp);
            LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(ivLeft.getLayoutParams());//取控件当前的布局参数
            ivlp.gravity = Gravity.END;

            // Puts the arrow at the end edge, 50dp in from it, and the text block 10dp from either
            // side.
            ivlp.setMargins(0,0, Utils.dip2px(context,50),0);
            ivLeft.setLayoutParams(ivlp);

            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            rlp.gravity = Gravity.END;
            rlp.setMargins( Utils.dip2px(context,10),0,  Utils.dip2px(context,10),0);
            rl_bubble_text.setLayoutParams(rlp);

            bubbleAnimation(view);
        }else if(type == 2||type==3||type==4||type==5){

            if(type!=4&&type!=5){
                // Types 2 and 3 pin the bubble to the parent's bottom and lift its content by
                // margn through bottom padding.
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                view.setPadding(0,0,0,margn);
            }else{

                // Types 4 and 5 need the text block's measured height, which is 0 until layout, so
                // the Runnable is posted to run after that pass. Example: margn 400 and height 120
                // give topMargin 280, so the text's bottom edge lands at 400.
                rl_bubble_text.post(new Runnable() {
                    @Override
                    public void run() {
                        lp.topMargin =  margn - rl_bubble_text.getHeight();

                        view.setLayoutParams(lp);
                    }
                });
            }

            // Applied now so the bubble has params before the posted update replaces its top
            // margin.
            view.setLayoutParams(lp);

            LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(ivLeft.getLayoutParams());//取控件当前的布局参数
            ivlp.gravity = Gravity.START;

            ivlp.setMargins(Utils.dip2px(context,50),0,0,0);
            // These params go to the lower arrow, not ivLeft, which is hidden just below.
            ivTopRight.setLayoutParams(ivlp);

            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rlp.gravity = Gravity.START;
            rlp.setMargins(Utils.dip2px(context,10),0, Utils.dip2px(context,10),0);

            rl_bubble_text.setLayoutParams(rlp);

            ivLeft.setVisibility(View.GONE);
            ivTopRight.setVisibility(View.VISIBLE);

            bubbleAnimation(view);
        }


    }


    public void endAnimator(){

        // Builds a fresh fade-out that starts from alpha 1 whatever the current alpha is and ends
        // by setting the view GONE. It leaves animatorSetResult running.
        endAnimator(view).start();
    }



    private ObjectAnimator startAnimator(View animationView)
    {

        LinearInterpolator interpolator = new LinearInterpolator();
        // Fades alpha from 0 to 1 over 300 ms at a constant rate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(animationView,"alpha",0,1);
        animator.setDuration(300);
        animator.setInterpolator(interpolator);

        return animator;
    }



    private ObjectAnimator endAnimator(View animationView)
    {

        LinearInterpolator interpolator = new LinearInterpolator();
        ObjectAnimator animator = ObjectAnimator.ofFloat(animationView,"alpha",1,0);
        animator.setDuration(300);
        animator.setInterpolator(interpolator);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Sets GONE rather than leaving the view transparent, so the hidden bubble takes
                // no space and gets no taps.
                animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return animator;
    }



    private void bubbleAnimation(View animationView) {

        if (animatorSetResult != null && animatorSetResult.isRunning()){
            animatorSetResult.cancel();
        }



        ObjectAnimator animatorStart = startAnimator(animationView);
        ObjectAnimator animatorEnd = endAnimator(animationView);

        // Both animators start together, so this delay gives the timeline: fade-in 0–300 ms, hold,
        // fade-out 3000–3300 ms, then GONE.
        animatorEnd.setStartDelay(3000);

        animatorSetResult = new AnimatorSet();
        animatorSetResult.playTogether(animatorStart, animatorEnd);
        animatorSetResult.start();

    }


}
