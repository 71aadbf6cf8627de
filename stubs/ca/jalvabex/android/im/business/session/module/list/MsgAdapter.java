// Stand-in for the NetEase IM UIKit's message adapter (MsgAdapter; not in the tree, not served): lists a session's
// messages, each drawn by the view holder class the given lookup (a MsgViewHolderAdapter's getViewHolderByType) picks.
package ca.jalvabex.android.im.business.session.module.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.module.Container;
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder> {

    /** What the view holders report back to the message list. */
    public interface ViewHolderEventListener {
        void onPostCallView(IMMessage message);

        void onPostCallClick(IMMessage message);

        void onPostContactsClick(IMMessage message, String contactType);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase msgViewHolder;

        Holder(View itemView, MsgViewHolderBase msgViewHolder) {
            super(itemView);
            this.msgViewHolder = msgViewHolder;
        }
    }

    private final Container container;
    private final Function<IMMessage, Class<? extends MsgViewHolderBase>> viewHolderTypes;
    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();
    private ViewHolderEventListener eventListener;

    public MsgAdapter(Container container, Function<IMMessage, Class<? extends MsgViewHolderBase>> viewHolderTypes) {
        this.container = container;
        this.viewHolderTypes = viewHolderTypes;
    }

    public Container getContainer() {
        return container;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = viewHolderTypes.apply(getItem(position));
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
        try {
            MsgViewHolderBase holder = viewTypes.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            holder.attach(itemView);
            return new Holder(itemView, holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.msgViewHolder.bind(getItem(position));
    }
}
