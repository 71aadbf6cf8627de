/*
 * Action sheet dialog built on BaseBottomSheetDialog that lists IActionSheet entries. Each
 * constructor sets the content layout, finds the cancel view and the RecyclerView, and attaches an
 * ActionSheetDialogAdapter. Callers chain bindData to supply entries and enableCancel to control
 * cancelling. Tapping an entry runs that entry's action and then reaches onClick, which dismisses
 * the dialog.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.design.model.IActionSheet;
import ca.jalvabex.android.designapi.R;

import java.util.List;

public class CommonActionSheetDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ActionSheetDialogAdapter sheetDialogAdapter;
    private View cancel;

    public CommonActionSheetDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonActionSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }

    protected CommonActionSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // Going through setContentView also applies the base class's transparent container,
        // skip-collapsed and expand-on-show setup.
        setContentView(getLayoutView());
        findView();
    }

    /**
     * A subclass layout must still contain the cancel and content list ids, because setupViews
     * uses both views without null checks.
     */
    protected int getLayoutView() {
        return R.layout.action_sheet_dialog_common_layout;
    }

    private void findView() {
        cancel = findViewById(R.id.action_sheet_dialog_cancel);
        recyclerView = findViewById(R.id.action_sheet_dialog_content_list);
        setupViews();
    }


    private void setupViews() {
        // The cancel view calls cancel rather than dismiss, so a cancel listener, if set, is
        // notified; entry taps go through onClick and only dismiss.
        cancel.setOnClickListener(v -> cancel());
        // Passing the dialog as the adapter's listener makes every entry tap end in dismiss.
        sheetDialogAdapter = new ActionSheetDialogAdapter(this);
        sheetDialogAdapter.bindToRecyclerView(recyclerView);
    }

    public CommonActionSheetDialog bindData(List<IActionSheet> list) {
        sheetDialogAdapter.setNewData(list);
        return this;
    }

    public CommonActionSheetDialog enableCancel(boolean enable) {
        // With false, back-press and outside-touch cancelling stop; the method returns this for
        // chaining.
        setCancelable(enable);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
