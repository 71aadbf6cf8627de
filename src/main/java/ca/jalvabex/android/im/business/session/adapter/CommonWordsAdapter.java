/*
 * RecyclerView adapter for common-word entries, with the layout chosen by the page it is shown on.
 * CONTACT inflates ft_view_common_words, and any other page inflates ft_item_common_words. Binding
 * sets the text and shows the menu icon only for entries the user set. Clicks go to the listener
 * with the row position: item clicks come from the text view or the whole row depending on the
 * page, and child clicks come from the menu icon.
 */
package ca.jalvabex.android.im.business.session.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.model.CommonWordsModel.CommonWordsDTO;
import ca.jalvabex.android.im.business.model.CommonWordsModel.UserSetWords;

import java.util.ArrayList;
import java.util.List;

public class CommonWordsAdapter extends RecyclerView.Adapter<CommonWordsAdapter.CommonWordsHolder> {

    private List<CommonWordsDTO> data = new ArrayList<>();
    public enum PageFromEnum {
        CONTACT,
        COMMON_WORDS
    }
    private PageFromEnum pageFromEnum;
    public CommonWordsAdapter(PageFromEnum pageFromEnum) {
        this.pageFromEnum = pageFromEnum;
    }

    /**
     * Keeps the caller's list rather than a copy and does not notify, so the caller must refresh
     * the adapter after calling this.
     */
    public void setData(List<CommonWordsDTO> data) {
        this.data = data;
    }

    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonWordsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactCommonWordView ;
        // pageFromEnum must be non-null, since equals is called on it here and when binding.
        if (pageFromEnum.equals(PageFromEnum.CONTACT)) {
            contactCommonWordView=LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.ft_view_common_words, parent, false);
        }else {
             contactCommonWordView=LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ft_item_common_words, parent, false);
        }
        return new CommonWordsHolder(contactCommonWordView);
    }

    @Override
    public void onBindViewHolder(CommonWordsHolder holder, int position) {
        CommonWordsDTO commonWordsDTO = data.get(position);

        holder.tvCommonWords.setText(commonWordsDTO.getCommonWords());

        // ivMenu is null when the inflated layout has no view with that id, so the menu setup is
        // skipped for that layout.
        if (null != holder.ivMenu) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // the entry is user-set.
            holder.ivMenu.setVisibility(
                    commonWordsDTO.getUseSet() == UserSetWords.USER.getId() ? View.VISIBLE
                            : View.INVISIBLE);
            holder.ivMenu.setOnClickListener(v -> {
                if (null != listener) {
                    // The listener gets the position captured at bind time, and it is checked for
                    // null on each click, so it can be set after binding.
                    listener.onItemChildClickListener(v, position);
                }
            });
        }
        // On the contact page only the text is clickable; elsewhere the whole rlCommonWords row
        // is.
        if (pageFromEnum.equals(PageFromEnum.CONTACT)) {
            holder.tvCommonWords.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onItemClickListener(v, position);
                }
            });
        }else {
            holder.rlCommonWords.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onItemClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class CommonWordsHolder extends RecyclerView.ViewHolder {

        public final TextView tvCommonWords;
        private final RelativeLayout rlCommonWords;
        public final ImageView ivMenu;


        public CommonWordsHolder(View itemView) {
            super(itemView);
            tvCommonWords = itemView.findViewById(R.id.tvCommonWords);
            rlCommonWords = itemView.findViewById(R.id.rlCommonWords);
            ivMenu = itemView.findViewById(R.id.ivMenu);
        }
    }

    /**
     * Item clicks select an entry; child clicks come only from the menu icon.
     */
    public interface onItemClickListener {

        void onItemClickListener(View view, int position);

        void onItemChildClickListener(View view, int position);
    }
}
