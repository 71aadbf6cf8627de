/*
 * A handle to a running dot animation on one TextView.
 */
package ca.jalvabex.android.payment.dropin.widget.jumping;

import android.animation.Animator;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文字末尾跳动的点：持有文字控件和让字符跳动的动画；stopJumping 结束动画并还原为普通文字。
 */
public final class JumpingBeans {
    /**
     * The view is held weakly, so the beans don't keep a closed screen's view alive. Once the view
     * is gone, stopJumping skips the text reset.
     */
    private final WeakReference<TextView> textView;
    private final List<Animator> animators;

    JumpingBeans(TextView textView, List<Animator> animators) {
        this.textView = new WeakReference<>(textView);
        this.animators = animators;
    }

    public void stopJumping() {
        for (Animator animator : animators) {
            animator.cancel();
        }
        TextView view = textView.get();
        if (view != null) {
            // Setting the String copy drops any spans on the text and keeps the same characters.
            view.setText(view.getText().toString());
        }
    }
}
