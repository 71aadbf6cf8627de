/*
 * Builds the server error page on the base layout, with an error icon, a prompt and a visible
 * reload button, and reports the ERROR state. Tapping the button calls the reload listener.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;

public class ServerErrorStateView extends BaseStateView{

    @Override
    public View create(Context context) {
        View view = super.create(context);
        ImageView imageView = view.findViewById(R.id.state_iv);
        TextView reloadTv = view.findViewById(R.id.reload);
        TextView textView = view.findViewById(R.id.state_text_tv);
        reloadTv.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.common_server_error_icon);
        textView.setText(R.string.common_servers_error_prompt_text);
        reloadTv.setText(R.string.common_servers_error_reload_text);
        // The listener is looked up on each tap, so setOnReloadListener may be called after
        // create; a tap with no listener is ignored.
        reloadTv.setOnClickListener(v -> {
            if(getReloadListener() != null){
                getReloadListener().load();
            }
        });
        return view;
    }

    @Override
    public int state() {
        return ERROR;
    }
}
