/*
 * Shows a scrollable list of country codes with sticky letter headers and an alphabet index bar,
 * and hands the tapped entry back to the caller as an activity result. Callers open it through one
 * of the three static starters, then read the "INTENT_COUNTRY_DATA" extra when the result is
 * RESULT_OK. initView wires up the list, the close button and the index bar, and initData asks the
 * presenter to load the data. The presenter answers through updateCountryCodeList and
 * updateLetterList. countryCodeAdapter is assigned only in initRecyclerView, and both the
 * presenter callbacks and the index bar listener read it, so the list has to be set up before
 * either of them fires.
 */
package ca.jalvabex.android.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.BaseLoginActivity;
import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.adapter.CountryCodeAdapter;
import ca.jalvabex.android.login.contact.SelectCountryContact;
import ca.jalvabex.android.login.databinding.SelectCountryLayoutBinding;
import ca.jalvabex.android.login.presenter.SelectCountryPresenter;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.android.widgets.selectcountry.GroupEndDividerItemDecoration;
import ca.jalvabex.android.widgets.selectcountry.QuickIndexBar;
import ca.jalvabex.android.widgets.selectcountry.stickyheader.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseLoginActivity<SelectCountryLayoutBinding, SelectCountryPresenter> implements SelectCountryContact.View {
    /**
     * Built in initRecyclerView and null until then. It supplies the rows, the sticky headers and
     * the letter-to-position lookup.
     */
    private CountryCodeAdapter countryCodeAdapter;

    /**
     * 启动国家选择页
     * @param activity
     * @param requestCode
     */
    public static void startCountryCodeActivity(Activity activity, int requestCode) {
        // The result comes back to this activity's onActivityResult under the given requestCode.
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 启动国家选择页
     * @param fragment
     * @param requestCode
     */
    public static void startCountryCodeActivity(Fragment fragment, int requestCode) {
        // Uses the host activity only to build the Intent. Starting through the fragment itself
        // sends the result to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), SelectCountryActivity.class);
        fragment.startActivityForResult(intent, requestCode);

    }

    /**
     * The context only builds the Intent. The result reaches whatever callback the caller
     * registered with the launcher, so no request code is needed.
     */
    public static void startCountryCodeActivity(Context context, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        launcher.launch(intent);
    }


    @Override
    protected IPresenter.Factory<SelectCountryPresenter> createFactory() {
        // The base class calls this factory to build the presenter through its constructor.
        return SelectCountryPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_country_layout;
    }

    @Override
    public SelectCountryLayoutBinding createViewBinding() {
        return SelectCountryLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        initRecyclerView(getViewBinding().recycler);
        initCloseImageView(getViewBinding().closeIv);
        initQuickIndexBar(getViewBinding().quickIndexBar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passes this activity as the view. The presenter returns its data through
        // updateCountryCodeList and updateLetterList.
        getSupportPresenter().loadCountryCodeList(this);
    }

    /**
     * 初始化列表
     * @param mRecycler
     */
    protected void initRecyclerView(RecyclerView mRecycler) {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        countryCodeAdapter = new CountryCodeAdapter();
        // A tap packs the chosen bean as a Parcelable under "INTENT_COUNTRY_DATA", sets RESULT_OK
        // and closes the page. The cast throws ClassCastException at tap time unless the bean
        // implements Parcelable.
        countryCodeAdapter.setOnCountryCodeItemClickListener((view, countryCode) -> {
            Intent intent = new Intent();
            intent.putExtra("INTENT_COUNTRY_DATA", (Parcelable) countryCode);
            setResult(RESULT_OK, intent);
            finish();
        });
        mRecycler.setAdapter(countryCodeAdapter);
        // The sticky header decoration reads its group headers from the same adapter instance that
        // was set on the list, so the two must stay paired.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(countryCodeAdapter);
        mRecycler.addItemDecoration(decoration);
        // Decorations draw in the order they are added, so the group-end divider is drawn after
        // the sticky headers.
        GroupEndDividerItemDecoration groupEndDividerItemDecoration = new GroupEndDividerItemDecoration(this, androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ft_login_country_code_list_divider_shape));
        mRecycler.addItemDecoration(groupEndDividerItemDecoration);
    }

    /**
     * close
     * @param imageView
     */
    protected void initCloseImageView(ImageView imageView) {
        // Finishing without setResult leaves the default RESULT_CANCELED, so callers receive no
        // country extra.
        imageView.setOnClickListener(v -> finish());
    }

    /**
     * quick index bar
     * @param quickIndexBar
     */
    protected void initQuickIndexBar(QuickIndexBar quickIndexBar) {
        quickIndexBar.setLetterChangeListener(text -> {
            // A null or empty letter from the bar is ignored.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // A negative position means no row belongs to that letter, and nothing scrolls.
            int position = countryCodeAdapter.getPositionByLetter(text);
            if (position >= 0) {
                // scrollToPosition only brings the row into view. scrollToPositionWithOffset with
                // offset 0 then pins the group's first row to the top of the list.
                getViewBinding().recycler.scrollToPosition(position);
                ((LinearLayoutManager) getViewBinding().recycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
    }


    @Override
    public void updateCountryCodeList(List<CountryCodeBean> list) {
        // Replaces the adapter's rows with the presenter's list.
        countryCodeAdapter.setCountryCodeList(list);
    }

    @Override
    public void updateLetterList(ArrayList<String> letterList) {
        // A null or empty letter list hides the bar with INVISIBLE, so it still keeps its space in
        // the layout.
        if (letterList != null && !letterList.isEmpty()) {
            getViewBinding().quickIndexBar.setLetters(letterList);
            getViewBinding().quickIndexBar.setVisibility(View.VISIBLE);
            // Both calls are needed: the bar redraws for the new letters and is measured again for
            // the new letter count.
            getViewBinding().quickIndexBar.invalidate();
            getViewBinding().quickIndexBar.requestLayout();
        } else {
            getViewBinding().quickIndexBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected boolean supportAutoSize() {
        return false;
    }


}
