/*
 * Builds the reset-screen page on the base layout, with an empty-result icon, a prompt and a
 * visible reload button showing reset text, and reports the RESET state. Tapping the button calls
 * the reload listener.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;

public class ResetScreenStateView extends BaseStateView{

    @Override
    public View create(Context context) {
        View view = super.create(context);
        ImageView imageView = view.findViewById(R.id.state_iv);
        TextView reloadTv = view.findViewById(R.id.reload);
        TextView textView = view.findViewById(R.id.state_text_tv);
        reloadTv.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.common_server_empty_icon);
        textView.setText(R.string.ch_screen_empty);
        reloadTv.setText(R.string.ch_screen_reset);
        // The listener is read at tap time, so one set after create still takes effect; with none
        // set, the tap does nothing.
        reloadTv.setOnClickListener(v -> {
            if(getReloadListener() != null){
                getReloadListener().load();
            }
        });
        return view;
    }

    @Override
    public int state() {
        return RESET;
    }
}
