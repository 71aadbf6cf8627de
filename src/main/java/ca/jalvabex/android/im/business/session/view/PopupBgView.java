/*
 * Draws the body of a message pop-up menu: a horizontal RecyclerView of menu items with one arrow
 * image above and one below, only one of which is visible at a time. MsgPopupWindow supplies the
 * adapter through setData, picks the arrow with setTopArrow and may move it with setArrowLocation.
 * The flag set by setTopArrow decides which arrow setArrowLocation moves. Item taps pass from the
 * adapter to the listener set here.
 */
package ca.jalvabex.android.im.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.enu.PopupMenuEnum;
import ca.jalvabex.android.im.business.session.adapter.ContactMenuAdapter;
import ca.jalvabex.android.im.business.session.adapter.SpacesItemDecoration;
import ca.jalvabex.android.im.business.utils.DensityUtils;

public class PopupBgView extends FrameLayout {

    private RecyclerView rlMenuRecycleView;
    private ImageView ivTopArrow;
    private ImageView ivButtonArrow;
    private ContactMenuAdapter contactMenuAdapter;
    /**
     * Starts false, so the bottom arrow shows until setTopArrow is called.
     */
    private boolean topArrow = false;
    /**
     * Kept from the inflated layout so setArrowLocation can change and reapply them; the cast
     * needs the arrows' parent to be a LinearLayout.
     */
    private LinearLayout.LayoutParams buttonLayoutParams;
    private LinearLayout.LayoutParams topLayoutParams;
    private OnItemClickListener onItemClickListener;

    public PopupBgView(Context context) {
        super(context);
        initView(context);
    }

    public PopupBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopupBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PopupBgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The arrow layout params are captured right after inflation, and setTopArrow at the end
     * brings visibility in line with the default flag.
     */
    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.ft_message_popuwind_bg, null);
        rlMenuRecycleView = contentView.findViewById(R.id.rlMenuRecycleView);
        ivButtonArrow = contentView.findViewById(R.id.ivButtonArrow);
        buttonLayoutParams = (LinearLayout.LayoutParams) ivButtonArrow.getLayoutParams();
        ivTopArrow = contentView.findViewById(R.id.ivTopArrow);
        topLayoutParams = (LinearLayout.LayoutParams) ivTopArrow.getLayoutParams();
        addView(contentView);
        setTopArrow(topArrow);
    }

    /**
     * Items are laid out horizontally with 16dp spacing. The adapter's lambda reads the listener
     * field at tap time, so setOnItemClickListener may be called before or after this method.
     */
    public void setData(Context context, ContactMenuAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.contactMenuAdapter = adapter;
        int spacingInPixels = DensityUtils.dp2px(context, 16);
        rlMenuRecycleView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        rlMenuRecycleView.setLayoutManager(linearLayoutManager);
        rlMenuRecycleView.setAdapter(contactMenuAdapter);
        contactMenuAdapter.notifyDataSetChanged();
        contactMenuAdapter.setListener(popupMenuEnum -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(popupMenuEnum);
            }
        });
    }

    public void setOnItemClickListener(PopupBgView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Besides toggling visibility, the flag records which arrow a later setArrowLocation call
     * moves.
     */
    public void setTopArrow(boolean isUp) {
        this.topArrow = isUp;
        if (isUp) {
            ivTopArrow.setVisibility(View.VISIBLE);
            ivButtonArrow.setVisibility(View.GONE);
        } else {
            ivTopArrow.setVisibility(View.GONE);
            ivButtonArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * left is in pixels. Clearing gravity to 0 lets the left margin place the arrow from the left
     * edge instead of a layout gravity.
     */
    public void setArrowLocation(int left) {
        if (topArrow) {
            topLayoutParams.leftMargin = left;
            topLayoutParams.gravity = 0;
            ivTopArrow.setLayoutParams(topLayoutParams);
        } else {
            buttonLayoutParams.leftMargin = left;
            buttonLayoutParams.gravity = 0;
            ivButtonArrow.setLayoutParams(buttonLayoutParams);
        }
    }

    /**
     * Receives the PopupMenuEnum of the tapped item.
     */
    public interface OnItemClickListener {
        void onItemClick(PopupMenuEnum popupMenuEnum);
    }
}
