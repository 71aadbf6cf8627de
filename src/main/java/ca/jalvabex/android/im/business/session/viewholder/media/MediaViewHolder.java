/*
 * Recycler row holder for a media item, caching the thumbnail image and the play-icon overlay so
 * binding doesn't repeat findViewById.
 */
package ca.jalvabex.android.im.business.session.viewholder.media;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;

public class MediaViewHolder extends RecyclerView.ViewHolder {

    public ImageView mediaImage;
    public ImageView playImage;

    public MediaViewHolder(View itemView) {
        super(itemView);

        mediaImage = itemView.findViewById(R.id.media_image);
        playImage = itemView.findViewById(R.id.play_image);
    }
}
