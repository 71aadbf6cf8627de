/*
 * Recycler row holder for a date header, keeping the text view looked up once from the row layout.
 */
package ca.jalvabex.android.im.business.session.viewholder.media;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;

public class DateViewHolder extends RecyclerView.ViewHolder {

    public TextView dateText;

    public DateViewHolder(View itemView) {
        super(itemView);

        dateText = itemView.findViewById(R.id.date_tip);
    }
}
