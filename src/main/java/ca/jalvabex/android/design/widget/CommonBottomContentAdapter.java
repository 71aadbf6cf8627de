/*
 * List adapter for CommonBottomSheetDialog rows. Each BottomValue item fills the row's title and
 * message views, so any row layout passed in must contain both ids.
 */
package ca.jalvabex.android.design.widget;

import ca.jalvabex.android.design.model.BottomValue;
import ca.jalvabex.android.designapi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonBottomContentAdapter<T extends BottomValue> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The given list goes straight to the base adapter; CommonBottomSheetDialog hands the same
     * list over again through setNewData.
     */
    public CommonBottomContentAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.common_dialog_content_list_title, item.getCrlTitle());
        helper.setText(R.id.common_dialog_content_list_message, item.getCrlMessage());
    }
}
