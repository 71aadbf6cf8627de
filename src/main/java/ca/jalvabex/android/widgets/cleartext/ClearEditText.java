/*
 * Turns an EditText's right or end compound drawable into a clear button: lifting a finger over it
 * empties the text. init captures that drawable from the attributes the superclass constructor
 * applied, hides it, and registers this view as its own focus and text listener. After that, focus
 * changes and text edits recompute whether the icon shows. Normally it needs both focus and
 * non-empty text. With clearIconDisplayIgnoreFocus set, non-empty text alone decides.
 */
package ca.jalvabex.android.widgets.cleartext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import jalvabex.app.android.widgets.R;

/**
 * 带清除按钮的EditText
 */
public class ClearEditText extends AppCompatEditText
        implements TextWatcher, View.OnFocusChangeListener {

  /**
   * Outside code observes focus here, because init takes the view's own OnFocusChangeListener
   * slot; each change is forwarded after the icon is updated.
   */
  public interface ClearEditOnFocusChangeListener {
    void onFocusChange(View view, boolean b);
  }

  /**
   * Kept even while hidden, since hiding removes it from the compound drawables and it could not
   * be found there again.
   */
  private Drawable mClearDrawable;
  /**
   * Cached so afterTextChanged can decide visibility without querying focus.
   */
  private boolean hasFocus;
  private ClearEditOnFocusChangeListener clearEditOnFocusChangeListener;

  // 是否忽略焦点变化,只要显示内容不为空则显示
  private boolean isIgnoreFocus = false;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    // Defaulting to editTextStyle keeps the normal EditText look when inflated from XML.
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initStyleAttr(context, attrs, defStyleAttr);
    init();
  }

  private void initStyleAttr(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
    isIgnoreFocus = ta.getBoolean(R.styleable.ClearEditText_clearIconDisplayIgnoreFocus, false);
    ta.recycle();
  }

  protected void init() {
    hasFocus = hasFocus();
    // Index 2 is the right slot of (left, top, right, bottom); the relative end slot is used when
    // only an end drawable was given.
    mClearDrawable = getCompoundDrawables()[2];
    if (mClearDrawable == null) {
      mClearDrawable = getCompoundDrawablesRelative()[2];
    }
    if (mClearDrawable != null) {
      // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
      // intrinsic size here.
      mClearDrawable.setBounds(
          0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
    }
    setClearIconVisible(false);
    this.setOnFocusChangeListener(this);
    this.addTextChangedListener(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && mClearDrawable != null
        && getCompoundDrawables()[2] == mClearDrawable) {
      // Example: width 400, total right padding 60, drawable padding 8 gives 332, so an ACTION_UP
      // with x between 332 and 400 clears the text.
      int clearIconWidth = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
      if (event.getX() > clearIconWidth && event.getX() < getWidth()) {
        // The change reaches afterTextChanged, which hides the icon; the event still goes to super
        // for normal cursor handling.
        setText("");
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    ClearEditText.this.hasFocus = hasFocus;
    // In ignore-focus mode only text changes move the icon.
    if (!isIgnoreFocus) {
      setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
    }
    if (clearEditOnFocusChangeListener != null) {
      clearEditOnFocusChangeListener.onFocusChange(view, hasFocus);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    boolean hasContent = s.length() > 0;
    if (isIgnoreFocus) {
      setClearIconVisible(hasContent);
    } else {
      setClearIconVisible(hasFocus && hasContent);
    }
  }

  protected void setClearIconVisible(boolean visible) {
    if (mClearDrawable == null) {
      return;
    }
    // The other three slots are read back and passed unchanged, so only the right one toggles.
    Drawable right = visible ? mClearDrawable : null;
    setCompoundDrawables(
        getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
  }

  public void setClearEditOnFocusChangeListener(
      ClearEditOnFocusChangeListener clearEditOnFocusChangeListener) {
    this.clearEditOnFocusChangeListener = clearEditOnFocusChangeListener;
  }
}
