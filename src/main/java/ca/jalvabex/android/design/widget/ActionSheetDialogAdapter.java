/*
 * Renders IActionSheet entries as rows of the item layout, each showing the entry's name. Tapping
 * a row first runs that entry's own onSheetClick and then the shared listener passed to the
 * constructor. CommonActionSheetDialog passes itself as that listener so that any tap dismisses
 * it.
 */
package ca.jalvabex.android.design.widget;

import android.view.View;

import ca.jalvabex.android.design.model.IActionSheet;
import ca.jalvabex.android.designapi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActionSheetDialogAdapter extends BaseQuickAdapter<IActionSheet, BaseViewHolder> {

    private View.OnClickListener listener;

    public ActionSheetDialogAdapter(View.OnClickListener listener) {
        super(R.layout.item_action_sheet_dialog_content_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, IActionSheet item) {
        helper.setText(R.id.action_sheet_dialog_content_item, item.getName());
        // The click handler is set again on every bind, so a recycled row always acts on the entry
        // it currently shows; a null listener skips only the second step.
        helper.getView(R.id.action_sheet_dialog_content_item).setOnClickListener(v -> {
            item.onSheetClick();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

}
