/*
 * Loads merchant picture URLs into a horizontal strip of rounded images and uses edge spacer views
 * so only the first and last items get outer padding.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import ca.jalvabex.common.ui.glide.GlideUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MechantPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public MechantPictureAdapter(Context context, List<String> list){
        super(R.layout.item_merchant_picture, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        int position = helper.getLayoutPosition();

        // In this library, setGone(id, true) makes the view visible, so only the first item shows
        // the left spacer.
        if (position == 0) {
            helper.setGone(R.id.v_left_picture, true);
        }else{
            helper.setGone(R.id.v_left_picture, false);
        }

        // With three items, item 0 shows the left spacer and a divider, item 1 shows only a
        // divider, and item 2 shows the right spacer and no divider; a single item shows both
        // spacers.
        if (position == getData().size()-1) {
            helper.setGone(R.id.v_right_picture, true);
            helper.setGone(R.id.v_divider_picture, false);
        }else{
            helper.setGone(R.id.v_right_picture, false);
            helper.setGone(R.id.v_divider_picture, true);
        }

        ImageView mPicture = helper.getView(R.id.iv_merchant_picture);

        // The raw item is turned into a full URL before loading, the corners are rounded with
        // radius 4, and ph_goods is used for both the loading and the error image.
        GlideUtils.getInstance().loadRoundRadiusBitmap(helper.itemView.getContext(), RequestUtils.assembleImageUrl(item), mPicture, 4.0F, R.mipmap.ph_goods, R.mipmap.ph_goods);
    }
}
