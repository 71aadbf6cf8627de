/*
 * Compound header view that inflates a layout with an address text and a back icon into itself,
 * then offers setters for the text and for the icon's visibility. Taps on the back icon go through
 * a double-click-filtering listener and are forwarded to an optional ChangeAddressViewListener;
 * with no listener set, a tap does nothing. Each constructor runs initView, so the child views
 * exist before any setter is called.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.utils.NoDoubleClickListener;

import com.ca.jalvabex.customer.R;

public class ChangeAddressView extends LinearLayout {

  private TextView fullAddress;
  private ImageView ivBack;
  private ChangeAddressViewListener listener;

  public ChangeAddressView(Context context) {
    super(context);
    initView(context);
  }

  public ChangeAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ChangeAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public ChangeAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // The layout is attached directly to this LinearLayout (attachToRoot true), so findViewById on
    // this view finds the inflated children.
    LayoutInflater.from(context).inflate(R.layout.home_change_address_view, this, true);
    fullAddress = findViewById(R.id.change_address_full_address);
    ivBack = findViewById(R.id.change_address_back);
    ivBack.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // The listener is read at click time, so one set after construction still receives taps.
        if (listener != null) {
          listener.clickBack();
        }
      }
    });
  }

  public void setAddress(String formatAddress) {
    fullAddress.setText(formatAddress);
  }

  public String getAddress() {
    return fullAddress.getText().toString();
  }

  public void setIvBackVisibly(boolean visibly) {
    // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
    ivBack.setVisibility(visibly ? View.VISIBLE : View.GONE);
  }

  public void setChangeAddressViewListener(ChangeAddressViewListener listener) {
    this.listener = listener;
  }

  public interface ChangeAddressViewListener {

    void clickBack();
  }

}
