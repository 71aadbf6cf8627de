/*
 * Loads the country list from an asset JSON file chosen by AreaLanguageUtils and parses it with
 * Gson into CountryCodeGroupBean groups. The result is cached per asset name in a synchronized map
 * owned by the single instance. execute reads synchronously. load and the two Observable find
 * methods run the read on the io scheduler, fill the cache when it holds no non-empty list, and
 * turn errors into an empty list or an empty SimpleOptional. The list-based find methods do the
 * actual search and fall back to the first group's first entry.
 */
package ca.jalvabex.android.widgets.selectcountry.service;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeBean;
import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeGroupBean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : area
 * </pre>
 */

public class AreaInfoLoader {

    /**
     * Keyed by asset file name, so each language keeps its own parsed list. Nothing in this class
     * removes entries.
     */
    private final Map<String, List<CountryCodeGroupBean>> mCacheData =
            Collections.synchronizedMap(new HashMap<String, List<CountryCodeGroupBean>>());

    private AreaInfoLoader() {
    }

    public static AreaInfoLoader getInstance() {
        return AreaInfoLoader.SingleTon.INSTANCE;
    }

    /**
     * 同步获取国家列表数据
     *
     * @param context 上下文
     * @return 国家列表数据
     * @throws IOException 读取asset中数据异常
     */
    public List<CountryCodeGroupBean> execute(Context context) throws IOException {
        // Returns an empty list rather than throwing when the asset cannot be opened or read,
        // because readAssetData swallows those errors; only a failing close propagates
        // IOException.
        String areaCodeJson = readAssetData(context, AreaLanguageUtils.getAreaLanguage(context));
        return parseArrayJson(areaCodeJson, CountryCodeGroupBean.class);
    }

    /**
     * 异步获取国家列表数据
     *
     * @param context 上下文
     * @return 国家列表数据
     */
    public Observable<List<CountryCodeGroupBean>> load(final Context context) {
        // The cache is checked when the Observable is built, not when it is subscribed. An
        // Observable created before the cache was filled still reads the asset on subscription.
        final String areaLanguage = AreaLanguageUtils.getAreaLanguage(context);
        /* 判断是否已缓存有区域信息 */
        if (mCacheData.containsKey(areaLanguage)
                && mCacheData.get(areaLanguage) != null
                && mCacheData.get(areaLanguage).size() > 0) {
            // A cache hit emits on the subscribing thread at once; the subscribeOn below applies
            // only to the create branch.
            return Observable.just(mCacheData.get(areaLanguage));
        }
        return Observable.create(new ObservableOnSubscribe<List<CountryCodeGroupBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CountryCodeGroupBean>> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    emitter.onComplete();
                    return;
                }
                List<CountryCodeGroupBean> groupBeans = execute(context);
                if (groupBeans == null) {
                    groupBeans = new ArrayList<>();
                }
                /* 赋值到缓存中 */
                mCacheData.put(areaLanguage, groupBeans);
                // An empty list is still cached, but the size check above treats it as a miss, so
                // the next load reads the asset again.
                emitter.onNext(groupBeans);
                emitter.onComplete();
            }
        }).onErrorReturn(new Function<Throwable, List<CountryCodeGroupBean>>() {
            @Override
            public List<CountryCodeGroupBean> apply(@NonNull Throwable e) throws Exception {
                // Subscribers get an empty list instead of onError, and a failed read leaves the
                // cache unchanged.
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 根据地区编码查询地区信息
     *
     * @param context 上下文
     * @return 地区信息
     */
    public Observable<SimpleOptional<CountryCodeBean>> findItemByCountryCode(final Context context, final String countryCode) {
        return Observable.create(new ObservableOnSubscribe<SimpleOptional<List<CountryCodeGroupBean>>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SimpleOptional<List<CountryCodeGroupBean>>> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    emitter.onComplete();
                    return;
                }
                String areaLanguage = AreaLanguageUtils.getAreaLanguage(context);
                // Runs on the io scheduler, so the map may be touched from several threads at once;
                // the map itself is synchronized.
                if (!mCacheData.containsKey(areaLanguage)
                        || mCacheData.get(areaLanguage) == null
                        || mCacheData.get(areaLanguage).isEmpty()) {
                    /* 赋值到缓存中 */
                    List<CountryCodeGroupBean> groupBeans = execute(context);
                    // An empty result is stored too, and the check above treats it as a miss on
                    // the next call.
                    mCacheData.put(areaLanguage, groupBeans);
                }
                emitter.onNext(SimpleOptional.of(mCacheData.get(areaLanguage)));
                emitter.onComplete();
            }
        }).map(new Function<SimpleOptional<List<CountryCodeGroupBean>>, SimpleOptional<CountryCodeBean>>() {
            @Override
            public SimpleOptional<CountryCodeBean> apply(
                @NonNull SimpleOptional<List<CountryCodeGroupBean>> listSimpleOptional) throws Exception {
                if (listSimpleOptional.get() == null) {
                    return SimpleOptional.empty();
                }
                // Wrapped with of, not ofNullable, so a null lookup result gives an optional whose
                // get is null and isPresent is false.
                return SimpleOptional.of(findItemByCountryCode(listSimpleOptional.get(), countryCode));
            }
        }).onErrorReturn(new Function<Throwable, SimpleOptional<CountryCodeBean>>() {
            @Override
            public SimpleOptional<CountryCodeBean> apply(@NonNull Throwable e) throws Exception {
                // Any failure, including one thrown while taking the lookup's fallback entry,
                // becomes an empty optional rather than onError.
                return SimpleOptional.empty();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 根据地区名称查询地区信息
     *
     * @param context 上下文
     * @return 地区信息
     */
    public Observable<SimpleOptional<CountryCodeBean>> findItemByCountryName(final Context context, final String countryName) {
        return Observable.create(new ObservableOnSubscribe<SimpleOptional<List<CountryCodeGroupBean>>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SimpleOptional<List<CountryCodeGroupBean>>> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    emitter.onComplete();
                    return;
                }
                String areaLanguage = AreaLanguageUtils.getAreaLanguage(context);
                // Same cache-fill logic as findItemByCountryCode; only the lookup in map differs.
                if (!mCacheData.containsKey(areaLanguage)
                        || mCacheData.get(areaLanguage) == null
                        || mCacheData.get(areaLanguage).isEmpty()) {
                    /* 赋值到缓存中 */
                    List<CountryCodeGroupBean> groupBeans = execute(context);
                    mCacheData.put(areaLanguage, groupBeans);
                }
                emitter.onNext(SimpleOptional.of(mCacheData.get(areaLanguage)));
                emitter.onComplete();
            }
        }).map(new Function<SimpleOptional<List<CountryCodeGroupBean>>, SimpleOptional<CountryCodeBean>>() {
                @Override
                public SimpleOptional<CountryCodeBean> apply(
                    @NonNull SimpleOptional<List<CountryCodeGroupBean>> listSimpleOptional) throws Exception {
                    if (listSimpleOptional.get() == null) {
                        return SimpleOptional.empty();
                    }
                    return SimpleOptional.of(findItemByCountryName(listSimpleOptional.get(), countryName));
                }
            })
            .onErrorReturn(new Function<Throwable, SimpleOptional<CountryCodeBean>>() {
                @Override
                public SimpleOptional<CountryCodeBean> apply(@NonNull Throwable e) throws Exception {
                    return SimpleOptional.empty();
                }
            }).subscribeOn(Schedulers.io());
    }

    /**
     * 根据地区编码查找地区信息，未找到时返回第一个地区
     *
     * @param areaCodeBeanList 所有的地区信息
     * @param countryCode 地区编码
     * @return 地区信息
     */
    public CountryCodeBean findItemByCountryCode(final List<CountryCodeGroupBean> areaCodeBeanList, String countryCode){
        // A null or empty list returns null; otherwise either a match or the fallback entry is
        // returned.
        if (areaCodeBeanList != null && areaCodeBeanList.size() != 0) {
            for (CountryCodeGroupBean bean: areaCodeBeanList) {
                if (bean == null) {
                    continue;
                }
                // Searches the raw lists, so matching does not stamp group fields onto every
                // entry.
                List<CountryCodeBean> childrenCodes = bean.getOriginAreaCodes();
                if (childrenCodes == null || childrenCodes.size() == 0) {
                    continue;
                }
                for (CountryCodeBean childrenCode: childrenCodes) {
                    if (childrenCode == null) {continue;}
                    // TextUtils.equals matches null to null, so a null countryCode finds the first
                    // entry that has no code.
                    if (TextUtils.equals(childrenCode.getCountry_code(), countryCode)) {
                        return childrenCode;
                    }
                }
            }
            // With no match, this falls back to the first group's first entry, fetched through
            // getAreaCodes so that group's entries get their group fields. For example, searching
            // "XX" when no entry has that code returns the first country in the file.
            return areaCodeBeanList.get(0).getAreaCodes().get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据地区名称查找地区信息，未找到时返回第一个地区
     *
     * @param areaCodeBeanList 所有的地区信息
     * @param countryName 地区名称
     * @return 地区信息
     */
    public CountryCodeBean findItemByCountryName(final List<CountryCodeGroupBean> areaCodeBeanList, String countryName){
        if (areaCodeBeanList != null && areaCodeBeanList.size() != 0) {
            for (CountryCodeGroupBean bean: areaCodeBeanList) {
                if (bean == null) {
                    continue;
                }
                List<CountryCodeBean> childrenCodes = bean.getOriginAreaCodes();
                if (childrenCodes == null || childrenCodes.size() == 0) {
                    continue;
                }
                for (CountryCodeBean childrenCode: childrenCodes) {
                    if (childrenCode == null) {continue;}
                    // Compared by country name, with the same null matching and fallback as the
                    // code search.
                    if (TextUtils.equals(childrenCode.getCountry_name(), countryName)) {
                        return childrenCode;
                    }
                }
            }
            return areaCodeBeanList.get(0).getAreaCodes().get(0);
        } else {
            return null;
        }
    }

    private String readAssetData(Context context, String areaName) throws IOException {
        byte[] buffer = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(areaName);
            // Sizes the buffer from available(), reads once, then decodes with the platform
            // default charset.
            int lenght = is.available();
            buffer = new byte[lenght];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException ex) {
            // An open or read failure is printed and falls through to return "", which
            // parseArrayJson turns into an empty list. An exception from close in finally is still
            // thrown.
            ex.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return "";
    }

    private <T> List<T> parseArrayJson(String json, Class<T> clazz) {
        List<T> resultList = new ArrayList<>();
        // Null or empty input gives an empty, modifiable list, never null.
        if (TextUtils.isEmpty(json)) {
            return resultList;
        }
        try {
            JsonParser parser = new JsonParser();
            // A top-level value that is not an array throws here and is caught below, giving an
            // empty list.
            JsonArray array = parser.parse(json).getAsJsonArray();
            Gson gson = new Gson();
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    // Each element is bound separately, so the result keeps the order of the file.
                    T t = gson.fromJson(array.get(i), clazz);
                    resultList.add(t);
                }
            }
        } catch (Exception e) {
            /* 解析失败时返回已解析的部分 */
        }
        return resultList;
    }

    /* 单例内部类 */
    private static class SingleTon {
        /**
         * Created once, when SingleTon is first loaded by getInstance.
         */
        private static final AreaInfoLoader INSTANCE = new AreaInfoLoader();
    }
}
