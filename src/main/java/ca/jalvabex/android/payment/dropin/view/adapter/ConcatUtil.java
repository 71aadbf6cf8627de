/*
 * Helps adapters that are combined in a ConcatAdapter: it turns a position in the combined list
 * into one inside a child adapter, and it defines the view tags that mark each row kind.
 */
package ca.jalvabex.android.payment.dropin.view.adapter;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ConcatUtil {

    //获取ConcatAdapter真实的BindingAdapterPosition
    public static int getBindingAdapterPosition(ConcatAdapter adapter, RecyclerView.Adapter childAdapter, int position) {
        int index = 0;
        List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = adapter.getAdapters();
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> ad : adapters) {
            if (ad == childAdapter) {
                return position - index;
            }
            index += ad.getItemCount();
        }
        return position;
    }

    public interface ItemType {
        int Type_CD = 100;              //CD Tile
        int Type_Group = 200;           //分组
        int Type_Method = 300;          //绑卡的method
        int Type_Channel = 400;        //绑卡渠道列表
    }
}
