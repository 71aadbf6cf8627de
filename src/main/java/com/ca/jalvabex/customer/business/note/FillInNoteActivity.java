/*
 * Order-note screen. It prefills the text from the intent and shows tappable tags built from the
 * restaurant's remark strings plus remarks cached from earlier orders. isEditState switches
 * between two modes. In fill mode a tapped tag is appended to the text. In manage mode history
 * tags get a close button that deletes them, and restaurant tags are dimmed. Leaving by either
 * toolbar button or back calls confirmCompleted. It stores the trimmed note per restaurant and may
 * move it to the front of the cached history. It then returns the note to the caller.
 */
package com.ca.jalvabex.customer.business.note;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.cache.ApplicationMemory;

import com.ca.jalvabex.customer.R;
import ca.jalvabex.common.base.view.BaseActivity;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.customer.widget.flow.FlowLayout;
import com.ca.jalvabex.customer.widget.flow.TagAdapter;
import com.ca.jalvabex.customer.widget.flow.TagFlowLayout;
import com.ca.jalvabex.datastore.order.OrderRemarkMemoryCacheUtil;
import com.ca.jalvabex.model.common.RemarkBean;

import java.util.ArrayList;
import java.util.List;

public class FillInNoteActivity extends BaseActivity implements CusToolBar.ClickListener {

    private TagFlowLayout tagFlowLayout;

    private EditText etContentNote;

    private TextView tvSaveNote;

    private LinearLayout llEditNote;

    private RelativeLayout rlState;

    private TextView tvRemarkTagLabel;

    /**
     * Type stored in RemarkBean to tell restaurant tags apart from history tags. Only history
     * beans are written to the cache.
     */
    private static final int RESTAURANT_REMARK = 1;

    private static final int HISTORY_REMARK = 2;

    private List<RemarkBean> historyRemarkBeanList = new ArrayList<>();

    private List<RemarkBean> restaurantRemarkBeanList = new ArrayList<>();

    //default to fill state
    private boolean isEditState = true;

    /**
     * Replaced in initData by the intent extra. The note is stored under this key in
     * OrderRemarkMemoryCacheUtil.
     */
    private String restaurantId = "";

    /**
     * Held so the adapter's anonymous classes can inflate views and reach CacheManager with the
     * activity as context.
     */
    private final Context context = this;

    @Override
    protected void inject() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_note;
    }

    @Override
    protected void initView() {

        CusToolBar cusToolBar = findViewById(R.id.cus_title);
        cusToolBar.setCenterTitle(R.string.title_remarks);
        cusToolBar.setRightText(R.string.title_rightFinished);
        cusToolBar.setTitleClickListener(this);

        tvRemarkTagLabel = findViewById(R.id.tv_remark_tag_label);
        rlState = findViewById(R.id.rl_btn_state);
        etContentNote = findViewById(R.id.et_content_note);
        tagFlowLayout = findViewById(R.id.tfl_tags_layout);
        llEditNote = findViewById(R.id.ll_edit_note);
        llEditNote.setOnClickListener(this::onNotFastClickCallBack);
        tvSaveNote = findViewById(R.id.tv_save_note);
        tvSaveNote.setOnClickListener(this::onNotFastClickCallBack);
        // The length limit comes from ApplicationMemory. Because it is an InputFilter, it also
        // cuts text set with setText, not only typed text.
        etContentNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ApplicationMemory.getInstance().getRemarkLength(100))});
    }

    @Override
    protected void initData() {
        String hint = getIntent().getStringExtra("KEY_FILL_NOTE_CONTENT_HINT");
        String content = getIntent().getStringExtra("KEY_FILL_NOTE_CONTENT");
        restaurantId = getIntent().getStringExtra("KEY_FILL_NOTE_REMARK_RESTAURANT_ID");
        if (!TextUtils.isEmpty(hint)) {
            etContentNote.setHint(hint);
        }

        if (!TextUtils.isEmpty(content)) {
            etContentNote.setText(content);
            etContentNote.setSelection(content.length());
        }

        //get remark list
        String historyRemarks = CacheManager.getHistoryRemarks(context);
        if (!TextUtils.isEmpty(historyRemarks)) {
            // Replaces the empty default only when a cached history string exists.
            historyRemarkBeanList = JsonParseUtils.parseArrayJson(historyRemarks, RemarkBean.class);
        }

        //data is strings of remark that comes from restaurant
        ArrayList<String> currentTagList = getIntent().getStringArrayListExtra("KEY_FILL_NOTE_REMARK_TAGS");

        if (currentTagList != null && currentTagList.size() > 0) {
            for (String strHistoryRemark : currentTagList) {
                // Restaurant strings are wrapped with RESTAURANT_REMARK so the adapter can dim
                // them and never offers to delete them.
                RemarkBean remarkBean = new RemarkBean(strHistoryRemark, RESTAURANT_REMARK);
                restaurantRemarkBeanList.add(remarkBean);
            }
        }

        List<RemarkBean> list = getAllRemarkBeanList();
        if (list != null && list.size() > 0) {
            // The tag area is shown if either source has entries, but updateState below looks only
            // at history.
            tagFlowLayout.setVisibility(View.VISIBLE);
            initTagsView();
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }

        updateState();
    }

    /**
     * Builds a new list on each call, with history first and restaurant tags after. initTagsView
     * uses one such list for both the adapter and the click handler, so positions line up.
     */
    private List<RemarkBean> getAllRemarkBeanList() {
        List<RemarkBean> list = new ArrayList<>();
        if (historyRemarkBeanList != null && historyRemarkBeanList.size() > 0) {
            list.addAll(historyRemarkBeanList);
        }

        if (restaurantRemarkBeanList != null && restaurantRemarkBeanList.size() > 0) {
            list.addAll(restaurantRemarkBeanList);
        }
        return list;
    }

    /**
     * The mode switch and label appear only while history exists, since manage mode can delete
     * only history tags. In fill mode the edit entry (llEditNote) shows; in manage mode the save
     * button shows instead.
     */
    private void updateState() {
        if (historyRemarkBeanList != null && historyRemarkBeanList.size() > 0) {
            tvRemarkTagLabel.setVisibility(View.VISIBLE);
            rlState.setVisibility(View.VISIBLE);
            if (isEditState) {
                llEditNote.setVisibility(View.VISIBLE);
                tvSaveNote.setVisibility(View.GONE);
            } else {
                llEditNote.setVisibility(View.GONE);
                tvSaveNote.setVisibility(View.VISIBLE);
            }
        } else {
            rlState.setVisibility(View.GONE);
            tvRemarkTagLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Called again after every mode change or deletion. It rebuilds the adapter from a fresh
     * merged list so views reflect the current mode and history.
     */
    private void initTagsView() {
        List<RemarkBean> list = getAllRemarkBeanList();
        if (list == null || list.size() == 0) {
            tagFlowLayout.removeAllViews();
            return;
        }

        tagFlowLayout.removeAllViews();
        tagFlowLayout.setMaxSelectCount(0);

        tagFlowLayout.setAdapter(new TagAdapter<RemarkBean>(list) {

            @Override
            public boolean setSelected(int position, RemarkBean remarkBean) {
                return false;
            }

            @Override
            public View getView(FlowLayout parent, int position, RemarkBean remarkBean) {
                // Fill mode renders every tag plainly, whatever its type.
                if (isEditState) {
                    View itemViewNormal = LayoutInflater.from(context).
                            inflate(R.layout.item_note_normal, tagFlowLayout, false);
                    TextView tvNoteNormal = itemViewNormal.findViewById(R.id.tv_note_normal);
                    tvNoteNormal.setText(remarkBean.getNote());
                    return itemViewNormal;
                } else {
                    if (remarkBean.getType() == RESTAURANT_REMARK) {
                        View itemViewNormal = LayoutInflater.from(context).
                                inflate(R.layout.item_note_normal, tagFlowLayout, false);
                        TextView tvNoteNormal = itemViewNormal.findViewById(R.id.tv_note_normal);
                        tvNoteNormal.setText(remarkBean.getNote());
                        // In manage mode restaurant tags are shown at half opacity with no close
                        // button.
                        itemViewNormal.setAlpha(0.5f);
                        return itemViewNormal;
                    } else {
                        View itemView = LayoutInflater.from(context).
                                inflate(R.layout.item_note_edit, tagFlowLayout, false);
                        TextView tvNote = itemView.findViewById(R.id.tv_note_edit);
                        tvNote.setText(remarkBean.getNote());
                        ImageView ivClose = itemView.findViewById(R.id.iv_close_edit);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes this exact bean from history. If that empties the list,
                                // the screen drops back to fill mode, and updateState hides the
                                // mode controls. It then saves the smaller history and redraws.
                                if (historyRemarkBeanList != null && historyRemarkBeanList.size() > 0) {
                                    historyRemarkBeanList.remove(remarkBean);
                                    if (historyRemarkBeanList.size() == 0) {
                                        isEditState = true;
                                        updateState();
                                    }
                                    saveHistoryJson();
                                    initTagsView();
                                }
                            }
                        });
                        return itemView;
                    }
                }
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isEditState) {
                    // Tag taps do anything only in fill mode. list is the one captured when this
                    // adapter was built, so the position maps to the tapped bean.
                    setNotesEditText(list.get(position));
                }
                return false;
            }
        });
    }

    /**
     * 点击备注标签回调
     *
     * @param tag 标签
     */
    private void setNotesEditText(RemarkBean tag) {
        if (etContentNote == null) {
            return;
        }

        // Example: text " spicy " trims to "spicy", and tag "no onion" makes it "spicy no onion".
        // With empty text the result is just "no onion". The cursor then moves to the end.
        String string = etContentNote.getText().toString().trim();
        StringBuilder stringBuilder = new StringBuilder(string);
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            stringBuilder.append(" ");
        }
        stringBuilder.append(tag.getNote());

        etContentNote.setText(stringBuilder.toString());
        String s = etContentNote.getText().toString();
        etContentNote.setSelection(s.length());
    }

    /**
     * ll_edit_note enters manage mode and tv_save_note returns to fill mode. Each one refreshes
     * the controls and rebuilds the tags.
     */
    public void onNotFastClickCallBack(View v) {
        if (v.getId() == R.id.ll_edit_note) {
            isEditState = false;
            updateState();
            initTagsView();
        } else if (v.getId() == R.id.tv_save_note) {
            isEditState = true;
            updateState();
            initTagsView();
        }
    }

    @Override
    public void onLeftClickCallback() {
        confirmCompleted();
    }

    @Override
    public void onRightClickCallback() {
        confirmCompleted();
    }

    /**
     * The per-restaurant cache is updated even when the note is empty. History changes only when
     * isSuccessfullySavedHistoryMarker approves the note.
     */
    private void confirmCompleted() {
        String note = etContentNote.getText().toString().trim();
        OrderRemarkMemoryCacheUtil.Companion.getInstance().updateOrderRemark(restaurantId,note);
        if (isSuccessfullySavedHistoryMarker(note)) {
            saveHistoryMarker(note);
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_FILL_NOTE_CONTENT", note);
        // The caller reads the note under the same extra key it used to prefill the screen.
        setResult(16387, intent);
        finish();
    }

    /**
     * save history marks
     */
    private void saveHistoryMarker(String note) {
        RemarkBean remarkBean = new RemarkBean(note, HISTORY_REMARK);
        historyRemarkBeanList.add(0, remarkBean);
        saveHistoryJson();
    }

    private void saveHistoryJson() {
        String stringJson = JsonParseUtils.parseObjectToJson(historyRemarkBeanList);
        CacheManager.setHistoryRemarks(context, stringJson);
    }

    /**
     * Returns whether the note should be put at the front of history, and prepares the list for
     * it. An empty note, or one equal to a restaurant tag, is rejected. A note already in history
     * is removed so it moves to the front, e.g. [a,b,c,d,e] with "c" gives [c,a,b,d,e]. Otherwise
     * a list of 5 or more loses its last entry, e.g. "f" gives [f,a,b,c,d].
     */
    private boolean isSuccessfullySavedHistoryMarker(String note) {
        if (TextUtils.isEmpty(note)) {
            return false;
        }

        for (RemarkBean remarkBean : restaurantRemarkBeanList) {
            if (TextUtils.equals(remarkBean.getNote(), note)) {
                return false;
            }
        }

        for (RemarkBean remarkBean : historyRemarkBeanList) {
            if (TextUtils.equals(remarkBean.getNote(), note)) {
                // Removing inside the loop is fine only because the method returns right away.
                historyRemarkBeanList.remove(remarkBean);
                return true;
            }
        }

        // keep at most 5 history remarks
        if (historyRemarkBeanList != null && historyRemarkBeanList.size() >= 5) {
            historyRemarkBeanList.remove(historyRemarkBeanList.size() - 1);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so leaving by back also saves and returns the note instead of
        // cancelling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmCompleted();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
