/*
 * Loads the "home" banner and entrance data and keeps a copy in a cache file under a key that
 * depends on the app language. execute stores the caller's observer so that a later background
 * refresh can deliver to the same observer. getObserver, which the NetUseCase base subscribes to,
 * uses only the network path. loadCacheDataObserver emits cached data first and also starts a
 * separate network refresh, or it falls back to the network when nothing is cached.
 */
package com.ca.jalvabex.domain.home;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.cache.sp.CacheUtils;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.utils.GeneralKeyKt;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository;
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * description: 菜单数据查询
 *
 */
public class BannerAndEntranceUseCase extends
        NetUseCase<Void, HomeBannerAndEntranceBean, ExtraData> {

    private final HomePageApiRepository repository;
    /**
     * Preferences File Name
     */
    public static final String CACHE_FILE = "HomeBannerFile";
    /**
     * key to get values
     */
    protected static final String CACHE_KEY = "key";

    /**
     * Observer from the most recent execute call, reused by doExecuteNetData; it stays null until
     * execute runs.
     */
    private BizResultObserver<HomeBannerAndEntranceBean, ExtraData> observer;

    public BannerAndEntranceUseCase(LifecycleOwner lifecycleOwner, HomePageApiRepository repository) {
        super(lifecycleOwner);
        this.repository = repository;
    }

    @Override
    public void execute(Void aVoid, BizResultObserver<HomeBannerAndEntranceBean, ExtraData> observer) {
        // Must be stored before super.execute, because the cache path can call doExecuteNetData
        // while it is being subscribed, and that call needs this observer.
        this.observer = observer;
        super.execute(aVoid, this.observer);
    }

    @Override
    protected Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>> getObserver(
            Void aVoid) {
        return loadNetDataObserver();
    }

    protected Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>> loadNetDataObserver() {
        // Only responses that are non-null and carry data overwrite the cache, so an empty reply
        // leaves the previous copy in place.
        return repository.queryBannerAndEntrance("home")
                .doOnNext(value -> {
                    if (value != null && value.getData() != null) {
                        // The key comes from the app language, so each language keeps its own
                        // cached entry, read back by loadCacheDataObserver.
                        CacheUtils.getCache(CACHE_FILE)
                                .put(GeneralKeyKt.getGeneralVersionKeyLanguage(BaseApplication.getApplication()),
                                        value.getData());
                    }
                });
    }

    /**
     * 先读取缓存数据，缓存为空时再请求网络
     */
    protected Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>> loadCacheDataObserver() {
        return Observable.create((ObservableEmitter<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>> emitter) -> {
            String cache = CacheUtils.getCache(CACHE_FILE)
                            .getString(GeneralKeyKt.getGeneralVersionKeyLanguage(BaseApplication.getApplication()),
                                    "");
            // A missing or empty cache emits a response with null data instead of an error, so the
            // flatMap below switches to the network.
            if (TextUtils.isEmpty(cache)) {
                emitter.onNext(createResponse(null));
                emitter.onComplete();
                return;
            }
            HomeBannerAndEntranceBean dataBean = JsonParseUtils.parseObjectJson(cache,
                    HomeBannerAndEntranceBean.class);
            emitter.onNext(createResponse(dataBean));
            emitter.onComplete();
        }).flatMap((Function<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>, ObservableSource<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>>>) response -> {
            if (response == null || response.getData() == null) {
                return loadNetDataObserver();
            }
            // 有缓存数据时，另发起一次网络请求刷新数据
            doExecuteNetData();
            // The cached response is returned at once, and the refreshed data arrives later
            // through the stored observer, so that observer can receive two results: the cached
            // one first and then the network one.
            return Observable.just(response);
        });
    }

    protected BaseResponse2<HomeBannerAndEntranceBean, ExtraData> createResponse(HomeBannerAndEntranceBean data) {
        BaseResponse2<HomeBannerAndEntranceBean, ExtraData> response = new BaseResponse2<>();
        response.setData(data);
        // Marks the synthesized response with the success code, so cached data passes the same
        // status checks as a real network reply.
        response.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
        return response;
    }

    protected void doExecuteNetData() {
        Observable<BaseResponse2<HomeBannerAndEntranceBean, ExtraData>> observable = loadNetDataObserver();
        // Runs the request on the io scheduler and delivers on the main thread, tied to the
        // lifecycle owner. It is separate from the chain handed back to the base class.
        FTRetrofitClientV3.INSTANCE.doHttpRequest(
                getLifecycleOwner(),
                observable,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                observer
        );
    }
}
