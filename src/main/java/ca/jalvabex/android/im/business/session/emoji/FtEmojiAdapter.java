/*
 * Recycler adapter that lists every emoji EmojiManager reports for display and sends an emoji's
 * text to a listener when its cell is tapped. EmojiManager supplies the item count, each cell's
 * drawable and, on tap, its text, all looked up by adapter position.
 */
package ca.jalvabex.android.im.business.session.emoji;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;

public class FtEmojiAdapter extends RecyclerView.Adapter<FtEmojiAdapter.FtEmojiHolder> {

    private IEmoticonSelectedListener listener;

    @Override
    public FtEmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.ft_emoticon_item, null);
        return new FtEmojiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FtEmojiHolder holder, int position) {
        holder.emoji.setBackgroundDrawable(EmojiManager.getDisplayDrawable(holder.itemView.getContext(), position));

        // The click reads the listener when it happens, so setting it later still reaches cells
        // that are already bound; taps with no listener or with empty text are dropped.
        holder.rcContainer.setOnClickListener((View view) -> {
            if (listener != null) {
                String text = EmojiManager.getDisplayText(position);
                if (!TextUtils.isEmpty(text)) {
                    listener.onEmojiSelected(text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return EmojiManager.getDisplayCount();
    }


    /**
     * Holds the emoji image and its clickable container, looked up once for each inflated item
     * view.
     */
    public static class FtEmojiHolder extends RecyclerView.ViewHolder {
        public final ImageView emoji;
        public final View rcContainer;

        public FtEmojiHolder(View itemView) {
            super(itemView);
            emoji = itemView.findViewById(R.id.imgEmoji);
            rcContainer = itemView.findViewById(R.id.rcContainer);
        }
    }


    public void setIEmoticonSelectedListener(IEmoticonSelectedListener listener) {
        this.listener = listener;
    }
}
