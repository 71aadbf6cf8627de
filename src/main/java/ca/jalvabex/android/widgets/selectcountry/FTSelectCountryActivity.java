/*
 * Screen that lets the user pick a country area code and hands it back to the calling activity.
 * onCreate inflates the layout, initView wires the list, close button and letter index bar, and
 * initData then loads the grouped codes on an IO thread. The groups are flattened into rows and
 * letters and delivered on the main thread to CountryCodeAdapter and QuickIndexBar. Tapping a row
 * returns the bean with RESULT_OK under FT_INTENT_COUNTRY_DATA; the load subscription is kept in a
 * CompositeDisposable that onDestroy clears.
 */
package ca.jalvabex.android.widgets.selectcountry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeBean;
import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeGroupBean;
import ca.jalvabex.android.widgets.selectcountry.service.AreaInfoLoader;
import ca.jalvabex.android.login.bean.BothValue;
import ca.jalvabex.android.widgets.selectcountry.stickyheader.StickyRecyclerHeadersDecoration;

import jalvabex.app.android.widgets.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FTSelectCountryActivity extends AppCompatActivity {
    /**
     * Extra key under which the chosen CountryCodeBean is placed in the result Intent.
     */
    public static final String FT_INTENT_COUNTRY_DATA = "FT_INTENT_COUNTRY_DATA";
    private RecyclerView recyclerView;
    private CountryCodeAdapter countryCodeAdapter;
    private QuickIndexBar quickIndexBar;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The caller gets the choice in onActivityResult with this requestCode, or no data if the
     * screen is closed without a pick.
     */
    public static void startCountryCodeActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FTSelectCountryActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        initView();
        // Must follow initView, because the load callback writes into countryCodeAdapter and
        // quickIndexBar, which initView creates or finds.
        initData();
    }

    private void initView() {
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        TextView title = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.recycler);
        quickIndexBar = findViewById(R.id.quick_index_bar);
        initRecyclerView(recyclerView);
        initCloseImageView(findViewById(R.id.close_iv));
        initQuickIndexBar(quickIndexBar);
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        countryCodeAdapter = new CountryCodeAdapter();
        countryCodeAdapter.setOnCountryCodeItemClickListener((view, data) -> {
            Intent intent = new Intent();
            // The bean is put in as a Parcelable, so CountryCodeBean has to implement Parcelable
            // or this cast throws on the tap.
            intent.putExtra(FT_INTENT_COUNTRY_DATA, (Parcelable) data);
            setResult(RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(countryCodeAdapter);
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(countryCodeAdapter));
        // Draws a divider under each row except the last row of each group, using the adapter's
        // isGroupEndIndex.
        recyclerView.addItemDecoration(new GroupEndDividerItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.ft_select_country_code_list_divider_shape)));
    }

    protected void initCloseImageView(ImageView closeImageView) {
        closeImageView.setOnClickListener(v -> finish());
    }

    protected void initQuickIndexBar(QuickIndexBar quickIndexBar) {
        quickIndexBar.setLetterChangeListener(letter -> {
            // Empty letters, and letters with no matching row (position -1), are ignored instead
            // of scrolling.
            if (TextUtils.isEmpty(letter)) return;
            int pos = countryCodeAdapter.getPositionByLetter(letter);
            if (pos < 0) return;
            // scrollToPosition alone only brings the row into view; the offset scroll that follows
            // pins the group's first row to the top of the list.
            recyclerView.scrollToPosition(pos);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        });
    }

    private void initData() {
        disposables.add(loadCountryCodeByRxJava(this));
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes a load still in flight, so its callback does not touch views of a
        // destroyed activity.
        if (disposables != null) {disposables.clear();}
        super.onDestroy();
    }

    private Disposable loadCountryCodeByRxJava(Context context) {
        return Observable.create((ObservableOnSubscribe<BothValue<List<CountryCodeBean>, ArrayList<String>>>) emitter -> {
            if (emitter == null) return;
            // If the subscriber is already gone, the emitter completes without doing the blocking
            // load.
            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            // Runs on the IO scheduler chosen below, so this load does not block the main thread.
            List<CountryCodeGroupBean> groupList = AreaInfoLoader.getInstance().execute(context);
            List<CountryCodeBean> countryCodeList = new ArrayList<>();
            ArrayList<String> letterList = new ArrayList<>();
            // Each non-null group adds its codes, if any, and always its letter, so a group with
            // no codes still shows a letter that then maps to position -1 and is ignored on tap.
            for (CountryCodeGroupBean   item: groupList){
                if(item == null) continue;
                List<CountryCodeBean> countryCodes = item.getAreaCodes();
                if(countryCodes != null) countryCodeList.addAll(countryCodes);
                letterList.add(item.getGroup());
            }
            emitter.onNext(BothValue.of(countryCodeList, letterList));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn(throwable -> BothValue.empty()).subscribe(bothValue -> {
            // Any load error is turned into BothValue.empty() and handled here; a null row list
            // leaves the adapter unchanged, and a null or empty letter list hides the index bar.
            updateCountryCodeList(bothValue.getValue1());
            updateLetterList(bothValue.getValue2());
        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
    }

    public void updateCountryCodeList(List<CountryCodeBean> countryCodeList) {
        countryCodeAdapter.setCountryCodeList(countryCodeList);
    }

    public void updateLetterList(ArrayList<String> letterList) {
        if (letterList == null || letterList.size() == 0) {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
            quickIndexBar.setVisibility(View.INVISIBLE);
            return;
        }
        quickIndexBar.setLetters(letterList);
        quickIndexBar.setVisibility(View.VISIBLE);
        // Both calls are needed: the new letters must be redrawn, and the bar's size may change
        // with their count.
        quickIndexBar.invalidate();
        quickIndexBar.requestLayout();
    }
}
