/*
 * A bottom sheet where the user picks one delivery option from a tag flow and types a delivery
 * note of at most 150 characters. bindData stores the options, the note and an amount prompt, and
 * initView later reads them to build the tags, prefill the note and show or hide the prompt row,
 * so bindData has to run before the view is built. Tag taps go through OptionsTagAdapter, which
 * flips the selected flag on the stored items and refreshes the note hint. The save button reads
 * that state back and passes it to the OnOptionSelectedListener.
 */
package com.ca.jalvabex.customer.app.order.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.widgets.WidgetsUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryOptionsEntity.DeliveryOptionItem;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryOptionsEntity.DeliverySubOptionItem;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum;
import com.lxj.xpopup.XPopup;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.ArrayList;
import java.util.List;

public class OrderDeliveryOptionsDialog extends CustomBottomDialog {
    private OnOptionSelectedListener mOptionSelectedListener;
    private MaterialTagFlowLayout selectFlow;
    private EditText mInputEt;
    /**
     * The adapter changes the selected flags of these items, and the whole list is handed back on
     * save.
     */
    private final List<DeliveryOptionItem> optionItems = new ArrayList<>();
    private String note;
    private String amountPrompt;
    /**
     * Height cap in dp, converted to pixels in configXPopup.
     */
    private static final int MAX_HEIGHT = 445;

    public OrderDeliveryOptionsDialog(Context context) {
        super(context);
    }

    /**
     * Clears earlier data so repeated calls do not pile up; a null list or null entries are
     * dropped, and each kept item is stored as the result of its copy() call, so selection changes
     * land on those stored objects.
     */
    public void bindData(List<DeliveryOptionItem> data, String note, String amountPrompt) {
        optionItems.clear();
        if (data != null) {
            for (DeliveryOptionItem item : data) {
                if (item == null) continue;
                optionItems.add(item.copy());
            }
        }
        this.note = note;
        this.amountPrompt = amountPrompt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_delivery_options_dialog_layout;
    }
    
    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        builder.enableDrag(false);
        builder.maxHeight(WidgetsUtils.dp2px(getContext(), MAX_HEIGHT));
        builder.autoFocusEditText(false);
        builder.autoOpenSoftInput(false);
        builder.hasStatusBar(true);
        return super.configXPopup(builder);
    }

    @Override
    protected void initView() {
        ImageView closeIcon = findViewById(R.id.close_icon);
        mInputEt = findViewById(R.id.marker_input);
        TextView saveBtn = findViewById(R.id.save_btn);
        selectFlow = findViewById(R.id.select_flow);
        OptionsTagAdapter adapter = new OptionsTagAdapter(optionItems);
        selectFlow.setTagFlowAdapter(adapter, 3);

        // The hint comes from whichever item is already selected when the dialog opens; with none,
        // the empty hint falls back to the default note text in updateNoteHint.
        DeliveryOptionItem item = getSelectedItem();
        String hint = item == null ? "" : item.getDeliverer_remark_prompt();
        updateNoteHint(hint);
        mInputEt.setText(note);
        // Replaces any filters on the field with LengthFilter, which enforces the 150 character
        // limit.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new LengthFilter();
        mInputEt.setFilters(filters);
        closeIcon.setOnClickListener(view -> dismissDialog());

        saveBtn.setOnClickListener(view -> {
            // Without a listener the save button does nothing, not even close the dialog.
            if (mOptionSelectedListener == null) {
                return;
            }
            DeliveryOptionItem item1 = getSelectedItem();
            // With no option chosen, a toast is shown and the dialog stays open so the user can
            // pick one.
            if (item1 == null) {
                FTToast.INSTANCE.showToast(getContext(), R.string.confirm_order_delivery_option_error_toast);
                return;
            }
            // The note is read before dismissing; then the full list with its selected flags, the
            // chosen item's sub-options and the note go to the listener.
            String note = getInputDeliveryNotes();
            dismissDialog();
            mOptionSelectedListener.onSelected(optionItems, item1.getSub_options(), note);
        });
        LinearLayout amountPromptLayout = findViewById(R.id.amount_prompt_layout);
        // The amount prompt row is shown only when bindData received a non-empty prompt.
        if (TextUtils.isEmpty(amountPrompt)) {
            amountPromptLayout.setVisibility(View.GONE);
        } else {
            amountPromptLayout.setVisibility(View.VISIBLE);
            TextView amountPromptTv = findViewById(R.id.amount_prompt_tv);
            amountPromptTv.setText(amountPrompt);
        }
    }

    private void updateNoteHint(String hint) {
        mInputEt.setHint(TextUtils.isEmpty(hint) ? getResources().getString(R.string.confirm_order_delivery_option_dialog_def_note) : hint);
    }

    /**
     * Scans in list order and returns the first item flagged as selected, or null when none is.
     */
    protected DeliveryOptionItem getSelectedItem() {
        for (DeliveryOptionItem item : optionItems) {
            if (item == null) continue;
            if (item.isSelected()) return item;
        }
        return null;
    }

    protected String getInputDeliveryNotes() {
        return mInputEt.getText().toString();
    }


    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        mOptionSelectedListener = listener;
    }

    /**
     * Shares the same list object as optionItems, so the flag changes made here are what
     * getSelectedItem later sees.
     */
    public class OptionsTagAdapter extends MaterialTagFlowLayout.TagFlowAdapter {
        private List<DeliveryOptionItem> labelItems;

        public OptionsTagAdapter(List<DeliveryOptionItem> labelItems) {
            this.labelItems = labelItems;
        }


        @Override
        public View onCreateView(Context context, MaterialTagFlowLayout parent, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_delivery_options_tag, null);
            view.setSelected(labelItems.get(position).isSelected());
            return view;
        }

        @Override
        public void onBindView(View view, int position) {
            AppCompatTextView titleTv = (AppCompatTextView) view.findViewById(R.id.tv_rapid_tag);
            AppCompatTextView markViewTv = (AppCompatTextView) view.findViewById(R.id.marker_view);

            DeliveryOptionItem item = labelItems.get(position);
            titleTv.setText(item.getTitle());
            // The marker badge is hidden when the item has no marker text.
            if (TextUtils.isEmpty(item.getMarker())) {
                markViewTv.setVisibility(View.GONE);
            } else {
                markViewTv.setVisibility(View.VISIBLE);
                markViewTv.setText(item.getMarker());
            }
        }

        /**
         * Selected tags get the MIDDLE text style and unselected ones NORMAL, along with the
         * matching selected state.
         */
        private void updateLabelStyle(View parent, boolean isSelected) {
            AppCompatTextView tagTitleView = (AppCompatTextView) parent.findViewById(R.id.tv_rapid_tag);
            if (isSelected) {
                tagTitleView.setSelected(true);
                tagTitleView.setTextStyleCompat(TextStyleCompatEnum.MIDDLE);
            } else {
                tagTitleView.setSelected(false);
                tagTitleView.setTextStyleCompat(TextStyleCompatEnum.NORMAL);
            }
        }

        @Override
        public int getCount() {
            return labelItems == null ? 0 : labelItems.size();
        }

        @Override
        public void onViewSelected(View view, int position) {
            // Updating the model keeps getSelectedItem in step with the screen, and the note hint
            // switches to this option's remark prompt.
            labelItems.get(position).setSelected(true);
            updateNoteHint(labelItems.get(position).getDeliverer_remark_prompt());
            updateLabelStyle(view, true);
        }

        @Override
        public void onViewUnSelected(View view, int position) {
            labelItems.get(position).setSelected(false);
            updateLabelStyle(view, false);
        }
    }
    
    
    
    public interface OnOptionSelectedListener {

        void onSelected(List<DeliveryOptionItem> items, List<DeliverySubOptionItem> checkedSubOptions, String note);
    }
    
    public class LengthFilter implements InputFilter {
        private final int mMax = 150;

        public LengthFilter() {
         
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is how many characters still fit: the limit minus the text left after the
            // replaced range is removed. For example, with 148 characters present, nothing
            // replaced and 5 characters pasted from start 0, keep is 2, so only the first 2 are
            // inserted.
            int keep = mMax - (dest.length() - (dend - dstart));
            // When the field is already full, the input is rejected and the user is told why.
            if (keep <= 0) {
                FTToast.INSTANCE.showToast(getContext(), R.string.confirm_order_delivery_option_input_toast);
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                // Turns keep into an end index within source; if the cut would fall just after a
                // high surrogate, it steps back one so a surrogate pair is never split, and it
                // inserts nothing if that leaves no characters.
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }

}
