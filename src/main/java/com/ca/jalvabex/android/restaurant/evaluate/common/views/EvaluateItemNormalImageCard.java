/*
 * Lays out every attachment of a review in a grid inside a RecyclerView, choosing the column count
 * and width from how many attachments there are. initView builds the adapter, spacing and click
 * handling once. bindData then swaps in a new layout manager, new layout params and the attachment
 * list for each review. A tapped cell passes its adapter position to showImageList. This works
 * because the adapter holds the attachment list itself, so adapter positions equal attachment
 * indexes.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.android.restaurant.evaluate.common.adapter.EvaluateListItemImageAdapter;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateItemNormalImageCard extends BaseEvaluateImageCard {

    private RecyclerView recyclerView;
    private EvaluateListItemImageAdapter adapter;

    public EvaluateItemNormalImageCard(Context context) {
        super(context);
    }

    public EvaluateItemNormalImageCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateItemNormalImageCard(Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EvaluateItemNormalImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int providerLayoutId() {
        return R.layout.restaurant_evaluate_item_normal_image_card;
    }

    @Override
    public void initView(Context context) {
        recyclerView = findViewById(R.id.rv_evaluate_image);
        // The adapter starts empty; bindData later replaces its data with setNewData.
        adapter = new EvaluateListItemImageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets 10dp of space on its right and 9dp below, converted to pixels
                // with the context given to initView. The top and left offsets stay 0.
                outRect.set(0,0, Utils.dip2px(context,10f),Utils.dip2px(context,9f));
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> showImageList(position, null));
    }

    @Override
    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO dataDTO) {
        super.bindData(dataDTO);

        if(dataDTO == null
                || CollectionUtils.checkCollectionEmpty(dataDTO.getAttachmentsVoList())){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO>
                    attachmentsVoList = dataDTO.getAttachmentsVoList();

            // Up to four attachments use two columns and five or more use three. For example, four
            // images form a 2x2 grid, and seven form rows of 3, 3 and 1.
            int spanCount = 2;
            if (attachmentsVoList.size() > 4) {
                spanCount = 3;
            }
            GridLayoutManager layoutManger = new GridLayoutManager(getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManger);

            // Five or more images fill the parent's width, while fewer wrap their content. These
            // new params replace the ones from the layout file, so any margins or gravity set
            // there are dropped on each bind.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    attachmentsVoList.size() > 4 ? ViewGroup.LayoutParams.MATCH_PARENT
                            : ViewGroup.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);

            adapter.setNewData(attachmentsVoList);
        }
    }
}
