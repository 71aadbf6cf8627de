/*
 * Adds bottom space below wallet rows that are not marked fully shown, so that each row plus its
 * space spans twice the card_size_1_x_2 dimension. The provider supplies the fully shown positions
 * and each row's height. Without a provider no row counts as fully shown, and measured heights are
 * used.
 */
package com.talmetec.talmetec.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.R;

import java.util.ArrayList;

public class RewardWalletDecoration extends RecyclerView.ItemDecoration {
    private final CurrentFullShowedItemsProvider itemProvider;

    public RewardWalletDecoration(CurrentFullShowedItemsProvider provider) {
        itemProvider = provider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter the total is -1, so no position matches the last-item test below.
        int totalItemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : -1;

        // The last adapter item never gets extra space.
        boolean isFullShowed = isFullShowed(position) || position == totalItemCount - 1;

        int height = heightOf(position);
        // Example: a dimension of 100 px and a row height of 120 px give a bottom offset of 80 px.
        // A height of 0 from the provider falls back to the view's measured height.
        outRect.bottom = isFullShowed ? 0
                : (view.getContext().getResources().getDimensionPixelOffset(R.dimen.card_size_1_x_2) * 2) - (height == 0 ? view.getMeasuredHeight() : height);
    }

    private boolean isFullShowed(int position) {
        if (itemProvider == null) {
            return false;
        }
        return itemProvider.fullShowedItems().contains(position);
    }

    private int heightOf(int position) {
        if (itemProvider == null) {
            return 0;
        }
        return itemProvider.getViewHeight(position);
    }

    public interface CurrentFullShowedItemsProvider {
        ArrayList<Integer> fullShowedItems();

        int getViewHeight(int viewPosition);
    }
}
