/*
 * Bottom sheet dialog with an optional HTML title, optional HTML content, an optional list of
 * BottomValue rows and an optional positive button. The Build class collects these values, and
 * create passes them to the full constructor, which stores them and then sets the layout and fills
 * the views. Each part is hidden when its value is null or empty. The positive button carries tag
 * 1 and is routed through onClick, which calls the positive listener and then cancels the dialog.
 * The two shorter constructors do no view setup, so the view fields stay null.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.design.model.BottomValue;
import ca.jalvabex.android.payment.util.HtmlUtil;
import ca.jalvabex.android.designapi.R;

import java.util.List;

public class CommonBottomSheetDialog<T extends BottomValue> extends BaseBottomSheetDialog implements View.OnClickListener {

    private AppCompatTextView titleView, contentView;
    private RecyclerView contentListView;
    /**
     * 默认全屏显示
     */
    private boolean isFullScreen = true;
    private CommonBottomContentAdapter adapter;

    public CommonBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected CommonBottomSheetDialog(@NonNull Context context, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private String mTitle;

    private String mContent;

    private String mPositiveText;

    private CommonBottomClickListener mPositiveListener;

    private List<T> mContentList;

    private Context mContext;

    public CommonBottomSheetDialog(@NonNull Context context, int theme, boolean isFullScreen, String title, String content, String positiveText, List<T> list,
                                   CommonBottomClickListener positiveListener) {
        super(context, theme);
        this.mContext = context;
        this.isFullScreen = isFullScreen;
        this.mTitle = title;
        this.mContent = content;
        this.mPositiveText = positiveText;
        this.mContentList = list;
        this.mPositiveListener = positiveListener;
        // Runs last because setupView reads the fields assigned above; called earlier, it would
        // see only nulls and hide every part.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private BaseButton positiveView;

    private void initView() {
        // setContentView also triggers the base class's transparent container, skip-collapsed and
        // expand-on-show setup.
        setContentView(getLayoutView());
        findView();
    }


    protected int getLayoutView() {
        return R.layout.bottom_dialog_common_layout;
    }

    private void findView() {
        titleView = findViewById(R.id.common_bottom_dialog_title);
        contentView = findViewById(R.id.common_bottom_dialog_content);
        positiveView = findViewById(R.id.common_bottom_dialog_positive);
        contentListView = findViewById(R.id.common_bottom_dialog_content_list);

        // Tag 1 is the value onClick switches on to recognise the positive button.
        positiveView.setTag(1);
        positiveView.setOnClickListener(this);
        setupView();
    }

    private void setupView() {
        // TextUtils.isEmpty treats null and "" alike, so either hides the view; the text is still
        // set, as an empty string when the value is null.
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        titleView.setText(mTitle == null ? "" : HtmlUtil.fromHtml(mTitle));
        contentView.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);
        contentView.setText(mContent == null ? "" : HtmlUtil.fromHtml(mContent));

        // A null or empty list hides the RecyclerView and creates no adapter, so the adapter field
        // stays null in that case.
        if (mContentList == null || mContentList.size() == 0) {
            contentListView.setVisibility(View.GONE);
        } else {
            contentListView.setVisibility(View.VISIBLE);

            // The same list object is handed over twice, first to the constructor and then through
            // setNewData after binding.
            adapter = new CommonBottomContentAdapter(R.layout.item_bottom_dialog_content_list, mContentList);
            contentListView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.bindToRecyclerView(contentListView);
            adapter.setNewData(mContentList);
        }

        if (TextUtils.isEmpty(mPositiveText)) {
            positiveView.setVisibility(View.GONE);
        } else {
            positiveView.setVisibility(View.VISIBLE);
            positiveView.setText(mPositiveText);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the positive button registers this listener, and it always carries tag 1, so the
        // unboxing switch always finds an Integer here.
        Integer tag = (Integer) v.getTag();
        switch (tag) {
            case 1: // positive click
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(this);
                }
                // cancel runs after the listener, so the listener sees a dialog that is still
                // showing, and any cancel listener also fires on a positive click.
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Builder whose setters return the raw Build type, so chained calls lose T. Strings left unset
     * stay null and hide their views, and the theme defaults to 0.
     */
    public static class Build<T extends BottomValue> {
        private Context mContext;
        private boolean isFullScreen = true;
        private String mTitle;
        private String mContent;
        private String mPositiveText;
        private List<T> mContentList;
        private CommonBottomClickListener mPositiveListener;
        private int theme;

        public Build(Context mContext) {
            this.mContext = mContext;
        }

        @Deprecated
        public Build setIsFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            return this;
        }

        public Build setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Build setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Build setPositiveText(String positiveText) {
            this.mPositiveText = positiveText;
            return this;
        }

        public Build setPositiveListener(CommonBottomClickListener positiveListener) {
            this.mPositiveListener = positiveListener;
            return this;
        }

        public Build setContentList(List<T> contentList) {
            this.mContentList = contentList;
            return this;
        }

        public Build setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Each call builds a new dialog and runs its view setup at once, so one builder can create
         * several independent dialogs.
         */
        public CommonBottomSheetDialog create() {
            CommonBottomSheetDialog commonBottomSheetDialog = new CommonBottomSheetDialog(mContext, theme,
                    isFullScreen, mTitle, mContent, mPositiveText, mContentList, mPositiveListener);
            return commonBottomSheetDialog;
        }
    }

}
