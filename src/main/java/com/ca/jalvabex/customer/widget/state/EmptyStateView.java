/*
 * Builds the empty-data page on the base error layout, hiding the reload button and setting the
 * empty icon and prompt text; it reports the EMPTY state.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;

public class EmptyStateView extends BaseStateView{

    @Override
    public View create(Context context) {
        View view = super.create(context);
        ImageView imageView = view.findViewById(R.id.state_iv);
        TextView reloadTv = view.findViewById(R.id.reload);
        TextView textView = view.findViewById(R.id.state_text_tv);
        // No reload listener is attached, and the button is hidden.
        reloadTv.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.common_empty_data_icon);
        textView.setText(R.string.common_empty_data_prompt_text);
        return view;
    }

    @Override
    public int state() {
        return EMPTY;
    }
}
