/*
 * Shows a panel of saved common words in a RecyclerView backed by CommonWordsAdapter and forwards
 * taps to one listener. setData keeps the list and gives the same list to the adapter, and item
 * taps look the tapped entry up in that stored list by position. An "add" row calls the listener's
 * add callback. That row can be hidden, which also fixes the panel height.
 */
package ca.jalvabex.android.im.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.business.model.CommonWordsModel;
import ca.jalvabex.android.im.business.session.adapter.CommonWordsAdapter;
import ca.jalvabex.android.im.business.utils.DensityUtils;

import java.util.List;

public class CommonWordsView extends FrameLayout {

    private TextView tvAddCommonWords;
    private RecyclerView recyclerView;
    private CommonWordsAdapter adapter;
    /**
     * Must be the same list the adapter shows, because a tap's adapter position indexes straight
     * into it.
     */
    private List<CommonWordsModel.CommonWordsDTO> listData;
    private LinearLayout llCommonWordsContainer;
    private LinearLayout llAddCommonWords;
    /**
     * May stay null; every callback checks it before calling.
     */
    private onItemClickListener onItemClickListener;


    public CommonWordsView(Context context) {
        super(context);
        initView();
    }

    public CommonWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonWordsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setOnItemClickListener(CommonWordsView.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each constructor runs this. initRecycleView must come after addView because it searches this
     * view's own children, and rlRecycleView is only found once contentView is attached.
     */
    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.common_words_view, null);
        tvAddCommonWords = contentView.findViewById(R.id.tvAddCommonWords);
        llCommonWordsContainer = contentView.findViewById(R.id.llCommonWordsContainer);
        // The whole llCommonWords row is the tap target for the add callback.
        llAddCommonWords = contentView.findViewById(R.id.llCommonWords);
        llAddCommonWords.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onAddCommonWordsListener();
            }
        });
        addView(contentView);
        initRecycleView();
    }

    private void initRecycleView() {
        recyclerView = findViewById(R.id.rlRecycleView);
        // The adapter is built in CONTACT page mode.
        adapter = new CommonWordsAdapter(CommonWordsAdapter.PageFromEnum.CONTACT);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CommonWordsAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (onItemClickListener != null) {
                    // The adapter reports only a position, which is turned into the matching entry
                    // of the list last passed to setData.
                    onItemClickListener.onItemClickListener(view, listData.get(position));
                }
            }

            // Child taps are ignored in this view.
            @Override
            public void onItemChildClickListener(View view, int position) {

            }
        });
    }

    /**
     * Hiding the add row also sets the container to a fixed 252dp height; showing it again does
     * not change the height back.
     */
    public void setAddCommonWords(boolean able) {
        if (llAddCommonWords != null) {
            llAddCommonWords.setVisibility(able ? VISIBLE : GONE);
        }
        if (!able) {
            ViewGroup.LayoutParams layoutParams = llCommonWordsContainer.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(FTUIKit.getContext(), 252);
            llCommonWordsContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so any list size, including an empty one, is
     * redrawn.
     */
    public void setData(List<CommonWordsModel.CommonWordsDTO> data) {
        this.listData = data;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onItemClickListener(View view, CommonWordsModel.CommonWordsDTO data);

        void onAddCommonWordsListener();
    }
}
