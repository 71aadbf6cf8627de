package ca.jalvabex.android.widgets.marqueen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ca.jalvabex.android.widgets.marqueen.util.AnimationListenerAdapter;
import ca.jalvabex.android.widgets.marqueen.util.OnItemClickListener;

import jalvabex.app.android.widgets.R;

import java.util.Observable;
import java.util.Observer;

/**
 * Flipper whose children are built from a MarqueeAdapter; it observes data changes and rebuilds
 * children after the running in-animation ends, or at once when none has started.
 */
public class MarqueeView extends ViewFlipper implements Observer {
	private final int DEFAULT_ANIM_RES_IN = R.anim.in_bottom;
	private final int DEFAULT_ANIM_RES_OUT = R.anim.out_top;
	private int animDuration = 500;
	private MarqueeAdapter marqueeAdapter;
	private OnItemClickListener onItemClickListener;
	private int mMarqueeGravity = Gravity.CENTER_VERTICAL;

	public MarqueeView(Context context) {
		this(context, null);
	}
	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// Defaults apply only when either animation is missing, so both are replaced together to
		// keep the pair matched.
		if(getInAnimation() == null || getOutAnimation() == null) {
			setInAnimation(getContext(), DEFAULT_ANIM_RES_IN);
			setOutAnimation(getContext(), DEFAULT_ANIM_RES_OUT);
		}

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView);
		// The duration is applied only when the attribute is present; otherwise the animation
		// resources keep their own durations.
		if (a.hasValue(R.styleable.MarqueeView_marqueeAnimDuration)){
			animDuration = a.getInt(R.styleable.MarqueeView_marqueeAnimDuration, animDuration);
			getInAnimation().setDuration(animDuration);
			getOutAnimation().setDuration(animDuration);
		}
		if(a.hasValue(R.styleable.MarqueeView_marqueeTextGravity)) {
			mMarqueeGravity = a.getInt(R.styleable.MarqueeView_marqueeTextGravity, mMarqueeGravity);
		}
		a.recycle();

		// One click listener on the flipper itself; the item index comes from whichever child is
		// displayed at click time.
		setOnClickListener(onClickListener);
	}

	/**
	 * Unlike the XML attribute, this does not update the animDuration field, and a null animation
	 * is skipped.
	 */
	public void setAnimDuration(long animDuration) {
		if (getInAnimation() != null)
			getInAnimation().setDuration(animDuration);
		if (getOutAnimation() != null)
			getOutAnimation().setDuration(animDuration);
	}

	public void setInAndOutAnim(Animation inAnim, Animation outAnim) {
		setInAnimation(inAnim);
		setOutAnimation(outAnim);
	}

	public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
		setInAnimation(getContext(), inAnimResId);
		setOutAnimation(getContext(), outAnimResId);
	}

	public void setMarqueeAdapter(MarqueeAdapter adapter) {
		refreshChildViews(adapter);
	}

	private void refreshChildViews(MarqueeAdapter mAdapter) {
		// Children are cleared before the empty check, so a null or empty adapter leaves the view
		// blank but keeps the previous adapter reference.
		removeAllViews();//先清空。

		if (mAdapter == null || mAdapter.getCount() <= 0) {
			return;
		}

		marqueeAdapter = mAdapter;
		int size = mAdapter.getCount();

		for (int i = 0; i < size; i++) {
			View itemView = mAdapter.onCreateView(getContext(), this, i);
			// A null item view is skipped, so child indices can fall behind adapter indices and
			// clicks then report the shifted position.
			if(itemView == null) continue;

			mAdapter.onBindView(itemView, i);
			// -1, -1 is MATCH_PARENT in both directions; the gravity comes from the
			// marqueeTextGravity attribute.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
			params.gravity = mMarqueeGravity;
			itemView.setLayoutParams(params);
			addView(itemView);
		}
	}


	/**
	 * Rebuilds the child views once the running in-animation has ended, or at once when none has
	 * started.
	 * @param o
	 * @param arg
	 */
	@Override
	public void update(Observable o, Object arg) {
		// A null argument or no adapter yet means there is nothing to rebuild.
		if(arg == null || marqueeAdapter == null) {
			return;
		}
		final Animation inAnim = getInAnimation();
		// If no in-animation has started, the update is applied at once.
		if(inAnim != null && inAnim.hasStarted()) {
			inAnim.setAnimationListener(new AnimationListenerAdapter() {
				@Override
				public void onAnimationEnd(Animation animation) {
					refreshChildViews(marqueeAdapter);
					// The listener removes itself so one notification causes only one rebuild.
					if(animation != null) {
						animation.setAnimationListener(null);
					}
				}
			});
		} else {
			refreshChildViews(marqueeAdapter);
		}
	}

	private final OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(onItemClickListener != null) {
				int currChildIndex = getDisplayedChild();
				onItemClickListener.onItemClickListener(currChildIndex);
			}
		}
	};
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public abstract static class MarqueeAdapter {
		/**
		 * create item view
		 *
		 * @param context
		 * @param parent
		 * @param index
		 * @return item view
		 */
		abstract public View onCreateView(Context context, MarqueeView parent, int index);

		/**
		 * bind data with item view
		 *
		 * @param itemView create by Adapter
		 * @param index
		 */
		abstract public void onBindView(View itemView, int index);

		/**
		 * get marquee count
		 *
		 * @return list size
		 */
		abstract public int getCount();
	}

}
