/*
 * Shows a short preview of an order's goods, at most three rows. The first two rows show each
 * item's name and its option names joined by "/", or hide the detail line when there are no
 * options. When there are three or more goods, the third row shows "..." in place of an item.
 */
package ca.jalvabex.android.im.business.session.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.model.OrderInfoModel.Goods;
import ca.jalvabex.android.im.business.model.OrderInfoModel.Goods.Options;

import java.util.ArrayList;
import java.util.List;

public class ShopFoodInfoAdapter extends RecyclerView.Adapter<ShopFoodInfoAdapter.ShopFoodHolder> {

    private List<Goods> data = new ArrayList<>();

    /**
     * Copies the goods into the adapter's own list; a null argument leaves it empty.
     */
    public ShopFoodInfoAdapter(List<Goods> data) {
        if (null != data) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    /**
     * Keeps the caller's list itself and does not notify, unlike the constructor.
     */
    public void setData(List<Goods> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ShopFoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ft_item_order_food_msg, parent, false);
        return new ShopFoodHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopFoodHolder holder, int position) {
        // Position 2 exists only when there are three or more goods. For 5 goods the rows are
        // name1, name2, "...", so the third item's name is never shown.
        if(position == 2){
            holder.tvOrderShopFoodName.setText("...");
            holder.shopItemDetail.setVisibility(View.GONE);
            return;
        }
        Goods goods = data.get(position);
        holder.tvOrderShopFoodName.setText(goods.getName());
        List<Options> options = goods.getOptions();
        // Options ["Large", "No ice"] become "Large/No ice"; no separator is added after the last
        // option.
        if(null != options && options.size()>0){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < options.size(); i++) {
                builder.append(options.get(i).getName());
                if(i != options.size()-1){
                    builder.append("/");
                }
            }
            holder.shopItemDetail.setText(builder.toString());
            holder.shopItemDetail.setVisibility(View.VISIBLE);
        }else {
            // Hidden when options are null or empty, so a reused row does not show an earlier
            // item's options.
            holder.shopItemDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Capped at three rows: 5 goods give 3 rows, and 2 goods give 2.
        int size = data.size();
        return (size > 3 ? 3 : size);
    }

    public static class ShopFoodHolder extends RecyclerView.ViewHolder {

        public final TextView tvOrderShopFoodName;
        public final TextView shopItemDetail;

        public ShopFoodHolder(View itemView) {
            super(itemView);
            tvOrderShopFoodName = itemView.findViewById(R.id.tvOrderShopFoodName);
            shopItemDetail = itemView.findViewById(R.id.shopItemDetail);
        }
    }

}
