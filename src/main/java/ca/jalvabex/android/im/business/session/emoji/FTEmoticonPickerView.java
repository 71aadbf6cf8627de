/*
 * Emoticon panel showing a seven-column grid of emoji from FtEmojiAdapter beside a delete button.
 * Each constructor inflates the content and adds it as a child view. show() then hands one
 * listener to both the delete button and the adapter, so emoji taps and delete taps reach the same
 * receiver. Until show() is called, both kinds of tap are ignored. inputContent swaps the delete
 * button's icon between two drawables.
 */
package ca.jalvabex.android.im.business.session.emoji;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;

public class FTEmoticonPickerView extends FrameLayout {


    private FtEmojiAdapter adapter;
    private IEmoticonSelectedListener emoticonSelectedListener;
    private View rootView;
    private ImageView imageView;

    public FTEmoticonPickerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FTEmoticonPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * These two constructors also call initView, so content is inflated and the image view is set.
     */
    public FTEmoticonPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FTEmoticonPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then attached by addView, so the layout parameters on the
        // XML root are ignored.
        rootView = View.inflate(context, R.layout.ft_emoticon_pick_view, null);
        imageView = rootView.findViewById(R.id.ivDeleteIcon);
        adapter = new FtEmojiAdapter();


        View flDelete = rootView.findViewById(R.id.flDelete);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rcEmoticon);
        recyclerView.setAdapter(adapter);
        // Seven columns filled row by row: adapter position 9 lands in row 1, column 2, counting
        // from zero.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        adapter.notifyDataSetChanged();

        addView(rootView);

        flDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emoticonSelectedListener != null) {
                    emoticonSelectedListener.deleteIcon();
                }
            }
        });
    }

    /**
     * Stores the listener for delete taps and passes it to the adapter for emoji taps; calling it
     * again replaces both.
     */
    public void show(IEmoticonSelectedListener emoticonSelectedListener) {
        this.emoticonSelectedListener = emoticonSelectedListener;
        if (adapter != null) {
            adapter.setIEmoticonSelectedListener(emoticonSelectedListener);
        }
    }

    /**
     * True selects the light delete drawable, and false selects the default one.
     */
    public void inputContent(boolean borNoEmty) {
        if (borNoEmty) {
            imageView.setImageResource(R.drawable.ft_icon_enter_delete_light);
        } else {
            imageView.setImageResource(R.drawable.ft_icon_enter_delete);
        }
    }
}
