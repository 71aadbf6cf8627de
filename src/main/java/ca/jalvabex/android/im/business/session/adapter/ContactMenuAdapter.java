/*
 * Builds a popup menu from a strategy and shows each entry as an icon with a label. The strategy's
 * function fills the entry list, then the list is filtered by earphone mode so that only one of
 * the two voice-playback entries is kept. A row click hands the chosen enum to the listener, and
 * isData lets the caller check whether any entry is left.
 */
package ca.jalvabex.android.im.business.session.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.enu.PopupMenuEnum;
import ca.jalvabex.android.im.business.enu.StrategyEnum;
import ca.jalvabex.android.im.business.preference.UserPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ContactMenuAdapter extends RecyclerView.Adapter<ContactMenuAdapter.PopupMenuHolder> {

    private List<PopupMenuEnum> popupMenuEnums = new ArrayList<>();
    private StrategyEnum strategyEnum;

    public ContactMenuAdapter(StrategyEnum strategyEnum) {
        // A null strategy leaves the list empty, so getItemCount is 0 and isData is false.
        if (null == strategyEnum) {
            return;
        }
        this.strategyEnum = strategyEnum;
        // Only the changes the function makes to the passed list are kept; the return value of
        // apply is discarded.
        strategyEnum.getFunction().apply(popupMenuEnums);
        // Earphone mode is read once, at construction, so toggling it later does not change an
        // existing adapter. The two playback entries are never both shown: mode on removes the
        // receiver entry, and mode off removes the speaker entry.
        popupMenuEnums = popupMenuEnums.stream().filter(popupMenuEnum -> {
            // Earphone mode on: hide the "play through receiver" entry
            if (UserPreferences.isEarPhoneModeEnable() && PopupMenuEnum.PLAY_VOICE_RECEIVER.equals(popupMenuEnum)) {
                return false;
            }
            // Earphone mode off: hide the "play through speaker" entry
            if (!UserPreferences.isEarPhoneModeEnable() && PopupMenuEnum.PLAY_VOICE_SPEAKER.equals(popupMenuEnum)) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
    }

    @NonNull
    @Override
    public PopupMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View popupView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ft_contact_popup_menu, parent, false);
        return new PopupMenuHolder(popupView);
    }

    @Override
    public void onBindViewHolder(@NonNull PopupMenuHolder holder, int position) {
        PopupMenuEnum popupMenuEnum = popupMenuEnums.get(position);
        holder.ivMenu.setBackgroundResource(popupMenuEnum.getRes());
        holder.tvMenuName.setText(popupMenuEnum.getTxt());
        // The listener is read when the click happens, so setting it after binding still takes
        // effect.
        holder.itemView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onItemClick(popupMenuEnum);
            }
        });
    }

    @Override
    public int getItemCount() {
        return popupMenuEnums.size();
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * True when at least one entry is left after filtering.
     */
    public boolean isData() {
        return popupMenuEnums.size() > 0;
    }

    public static class PopupMenuHolder extends RecyclerView.ViewHolder {

        public final ImageView ivMenu;
        public final TextView tvMenuName;

        public PopupMenuHolder(View itemView) {
            super(itemView);
            ivMenu = itemView.findViewById(R.id.ivMenu);
            tvMenuName = itemView.findViewById(R.id.tvMenuName);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(PopupMenuEnum popupMenuEnum);
    }

}
