/*
 * Builds the content of an app update notice from a CheckVersionModel, all at once in the
 * constructor. With a null model nothing is inflated and the view stays empty. Otherwise it shows
 * the version with a "V" prefix. It joins the update lines with newlines into a scrollable text
 * block, or hides the tip and the text when there are no lines.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.model.CheckVersionModel;

import java.util.List;

/**
 * @Description 版本更新内容视图
 */
public class SubstantialView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private CheckVersionModel newestBean;

    public SubstantialView(Context context, CheckVersionModel newestBean) {
        super(context);
        this.context = context;
        this.newestBean = newestBean;
        initView();
    }

    private void initView() {
        if (newestBean == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_substantial_updating,
                this, true);
        TextView versionTv = view.findViewById(R.id.tv_app_version_substantial);
        // When the version is empty, the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(newestBean.getVersion())) {
            versionTv.setText("V" + newestBean.getVersion());
        }
        TextView tvContentTip  = view.findViewById(R.id.tv_update_content_tip);
        TextView tvUpdateContent = view.findViewById(R.id.tv_update_infor);
        List<String> updateContents = newestBean.getUpdateContent();
        if (updateContents != null && updateContents.size() != 0) {
            //更新内容不会全部拼接在一起显示，在中间会加上\n
            StringBuilder updateContent = new StringBuilder();
            for(String content : updateContents) {
                // A newline is added only once the builder has text, so there is no leading
                // separator: ["Fix A", "Add B"] becomes "Fix A\nAdd B". An empty first entry
                // leaves the builder empty, so the next entry gets no separator.
                if(!TextUtils.isEmpty(updateContent.toString())) {
                    updateContent.append("\n");
                }
                updateContent.append(content);
            }

            tvContentTip.setVisibility(VISIBLE);
            tvUpdateContent.setVisibility(VISIBLE);
            tvUpdateContent.setText(updateContent.toString());
            // The scrolling movement method lets long text scroll inside the view's bounds.
            // Turning off scrollbar fading keeps the bar visible.
            tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvUpdateContent.setScrollbarFadingEnabled(false);
        } else {
            // INVISIBLE rather than GONE keeps the space these views take, so the layout around
            // them does not shift.
            tvContentTip.setVisibility(INVISIBLE);
            tvUpdateContent.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
