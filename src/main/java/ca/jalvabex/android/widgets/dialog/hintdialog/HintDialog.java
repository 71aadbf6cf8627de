/*
 * Bottom popup with a title, an optional description, a list of item rows and one button. Builder
 * gathers texts, given directly or as string resources resolved through its activity, plus
 * layouts, items and a button listener. show() builds a HintDialog from it and displays it. The
 * constructor copies the builder's values once. initView then fills tv_title, tv_desc, ll_items
 * and tv_btn from the main layout, and tv_title and tv_desc from each item layout, so custom
 * layouts must contain those ids.
 */
package ca.jalvabex.android.widgets.dialog.hintdialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;

import jalvabex.app.android.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见的三个部分的Dialog
 * <p>
 * |-------------------|<br>
 * |      title        |<br>
 * |-------------------|<br>
 * |     |-----|       |<br>
 * |     |     |       |<br>
 * |     |-----|       |<br>
 * |     |-----|       |<br>
 * |     |     |       |<br>
 * |     |-----|       |<br>
 * |-------------------|<br>
 * |       btn         |<br>
 * |-------------------|<br>
 */
public class HintDialog extends CustomBottomDialog implements View.OnClickListener {

    private final String title;
    private final CharSequence desc;
    private final String button;
    private final int layout;
    private final int itemLayout;
    /**
     * The builder's list itself, taken by reference, so later appends to it through the same
     * builder also reach this dialog.
     */
    private final List<Builder.Item> items;
    private final View.OnClickListener btnClickListener;
    /**
     * Made from the dialog's context and used to inflate one view per item.
     */
    private final LayoutInflater inflater;

    protected HintDialog(Builder builder) {
        // The builder's activity becomes the popup's context.
        super(builder.getActivity());
        this.title = builder.getTitle();
        this.desc = builder.getDesc();
        this.button = builder.getButton();
        this.layout = builder.getLayout();
        this.itemLayout = builder.getItemLayout();
        this.items = builder.getItems();
        this.btnClickListener = builder.getBtnClickListener();
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    protected int getLayoutId() {
        // dialog_hint_layout unless the builder set another layout.
        return layout;
    }

    @Override
    protected void initView() {
        final TextView titleView = findViewById(R.id.tv_title);
        final LinearLayout linearLayout = findViewById(R.id.ll_items);
        final TextView descView = findViewById(R.id.tv_desc);
        final TextView buttonView = findViewById(R.id.tv_btn);
        titleView.setText(title);
        // A null or empty description hides its view; the text is still set.
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
        descView.setText(desc);
        buttonView.setText(button);
        // Removing old rows first keeps rows from doubling if initView runs again.
        linearLayout.removeAllViews();
        // A null or empty list hides the whole row container.
        if (items != null && items.size() > 0) {
            linearLayout.setVisibility(VISIBLE);
            for (Builder.Item item : items) {
                View child = getItemView(item);
                linearLayout.addView(child);
            }
        } else {
            linearLayout.setVisibility(GONE);
        }
        buttonView.setOnClickListener(this);
    }

    private View getItemView(Builder.Item item) {
        // With a null parent the item root's layout attributes are not applied, so addView gives
        // the row default LinearLayout parameters.
        View view = inflater.inflate(itemLayout, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView descView = view.findViewById(R.id.tv_desc);

        titleView.setText(item.getTitle());

        // Example: Item("Fee", null) gets a normal-weight title and no description; Item("Fee",
        // "<b>5</b>") keeps the layout's title style and shows the content parsed as HTML.
        if (TextUtils.isEmpty(item.getContent())) {
            Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            // ItemView的标题内容使用的是NORMAL风格
            titleView.setTypeface(typeface);
            // 如果内容为空，则把显示内容布局隐藏
            descView.setVisibility(GONE);
        } else {
            descView.setText(Html.fromHtml(item.getContent()));
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the button is handled. The dialog is dismissed before the listener runs, and the
        // listener gets the button view.
        if (R.id.tv_btn == v.getId()) {
            dismissDialog();
            if (btnClickListener != null) {
                btnClickListener.onClick(v);
            }
        }
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private CharSequence desc;
        private String button;
        /**
         * Defaults used unless setLayout or setItemLayout replace them.
         */
        private int layout = R.layout.dialog_hint_layout;
        private int itemLayout = R.layout.dialog_hint_item_layout;
        private List<Item> items;
        private View.OnClickListener btnClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(int title) {
            // The int overloads take string resource ids and resolve them at once through the
            // activity.
            this.title = getActivity().getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CharSequence getDesc() {
            return desc;
        }

        public Builder setDesc(CharSequence desc) {
            this.desc = desc;
            return this;
        }

        public Builder setDesc(int desc) {
            this.desc = getActivity().getString(desc);
            return this;
        }

        public String getButton() {
            return button;
        }

        public Builder setButton(String button) {
            this.button = button;
            return this;
        }

        public Builder setButton(int button) {
            this.button = getActivity().getString(button);
            return this;
        }

        public int getLayout() {
            return layout;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public int getItemLayout() {
            return itemLayout;
        }

        public Builder setItemLayout(int itemLayout) {
            this.itemLayout = itemLayout;
            return this;
        }

        public List<Item> getItems() {
            return items;
        }

        public Builder setItems(List<Item> items) {
            // Replaces the whole list; a later setItem appends to this same list object.
            this.items = items;
            return this;
        }

        /**
         * Appends, creating the list on first use. Two setItem calls give two rows in call order.
         */
        public Builder setItem(Item item) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
            return this;
        }

        public View.OnClickListener getBtnClickListener() {
            return btnClickListener;
        }

        public Builder setBtnClickListener(View.OnClickListener btnClickListener) {
            this.btnClickListener = btnClickListener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog from the builder's current values.
         */
        public void show() {
            new HintDialog(this).showDialog();
        }

        /**
         * A row of the dialog, Parcelable so it can be put in a Parcel or Bundle.
         */
        public static class Item implements Parcelable {

            private String title;
            private String content;
            private String value;
            private String iconUrl;

            /**
             * Leaves value and iconUrl null; they are still written to a Parcel as null strings.
             */
            public Item(String title, String content) {
                this.title = title;
                this.content = content;
            }

            /** An item that also carries an amount and an icon beside its text. */
            public Item(String title, String content, String value, String iconUrl) {
                this(title, content);
                this.value = value;
                this.iconUrl = iconUrl;
            }

            /**
             * Reads in the same order writeToParcel writes: title, content, value, iconUrl.
             * Changing one order without the other would mix up the fields.
             */
            protected Item(Parcel in) {
                title = in.readString();
                content = in.readString();
                value = in.readString();
                iconUrl = in.readString();
            }

            public static final Creator<Item> CREATOR = new Creator<Item>() {
                @Override
                public Item createFromParcel(Parcel in) {
                    return new Item(in);
                }

                @Override
                public Item[] newArray(int size) {
                    return new Item[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getValue() {
                return value;
            }

            public String getIconUrl() {
                return iconUrl;
            }


            @Override
            public int describeContents() {
                // No file descriptors are written, so no special content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(value);
                dest.writeString(iconUrl);
            }
        }
    }
}
