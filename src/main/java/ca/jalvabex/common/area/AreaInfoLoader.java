/*
 * Loads country code groups from a JSON asset whose name comes from AreaLanguageUtils. Parsed
 * lists are cached per file name in a synchronized map that every lookup shares. execute reads the
 * asset and turns each array element into a CountryCodeGroupBean with Gson. load and the two
 * Observable finders run on the io scheduler, fill the cache on a miss, and turn any error into an
 * empty list or an empty SimpleOptional. findCountryCode does the same work synchronously. The
 * list-based finders search each group's origin codes and otherwise fall back to the first group's
 * first area code.
 */
package ca.jalvabex.common.area;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.area.model.CountryCodeGroupBean;
import ca.jalvabex.android.widgets.selectcountry.service.SimpleOptional;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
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
 * 资源加载工具类，单例类
 */
public class AreaInfoLoader {
    /**
     * 按区域语言缓存数据
     */
    private final Map<String, List<CountryCodeGroupBean>> mCacheData;

    /**
     * The holder class creates the single instance on first use, relying on the JVM's thread-safe
     * class initialisation.
     */
    public static AreaInfoLoader getInstance() {
        return SingleTon.INSTANCE;
    }

    private AreaInfoLoader() {
        // Each get or put is atomic, but a miss check and the put after it are separate calls.
        // Concurrent misses may each parse the asset, and the last put wins.
        mCacheData = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Read failures inside readAssetData produce "", which parses to an empty list. Only a failing
     * close propagates an IOException.
     */
    public List<CountryCodeGroupBean> execute(final Context mContext) throws IOException {
        final String filename = AreaLanguageUtils.getAreaLanguage(mContext);
        List<CountryCodeGroupBean> groupBeans = parseArrayJson(readAssetData(mContext, filename), CountryCodeGroupBean.class);
        return groupBeans;
    }


    /**
     * 加载数据
     * <p>
     * Observable.create => 创建原始数据事件
     * Observable.onErrorReturn => 发生错误就返回空列表，不会触发onError
     */
    public Observable<List<CountryCodeGroupBean>> load(final Context mContext) {
        final String filename = AreaLanguageUtils.getAreaLanguage(mContext);
        // A hit needs a non-empty list, so a cached empty result is reloaded on the next call. A
        // hit is emitted through just() without switching schedulers.
        if (mCacheData.containsKey(filename) && mCacheData.get(filename) != null && mCacheData.get(filename).size() > 0) {
            //有缓存数据
            return Observable.just(mCacheData.get(filename));
        }
        // Nothing is read until subscription, and then the work runs on an io thread because of
        // subscribeOn.
        return Observable.<List<CountryCodeGroupBean>>create(emitter -> {
            // A subscriber that has already disposed gets only completion, and no asset is read.
            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            List<CountryCodeGroupBean> groupBeans = execute(mContext);
            if (groupBeans == null) {
                groupBeans = new ArrayList<>();
            }
            // Even an empty list is stored, though the hit check above ignores it.
            mCacheData.put(filename, groupBeans);
            //发射数据事件
            emitter.onNext(groupBeans);
            emitter.onComplete();
        }).onErrorReturn(throwable -> {
            // Any failure, including an IOException from execute, reaches the subscriber as an
            // empty list rather than onError.
            return new ArrayList<>();
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Synchronous variant: it fills the cache on a miss and returns null on any exception or when
     * the group list is null or empty.
     */
    public CountryCodeBean findCountryCode(Context mContext, String mCountryName) {
        try {
            String filename = AreaLanguageUtils.getAreaLanguage(mContext);
            List<CountryCodeGroupBean> codeGroupBeans;
            codeGroupBeans = mCacheData.get(filename);
            if (CollectionUtils.checkCollectionEmpty(codeGroupBeans)) {
                codeGroupBeans = execute(mContext);
                mCacheData.put(filename, codeGroupBeans);
            }
            return findItemByCountryName(codeGroupBeans, mCountryName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据countryCode查询对应的国家数据
     */
    public Observable<SimpleOptional<CountryCodeBean>> findItemByCountryCode(final Context context, final String countryCode) {
        // Same cache-or-load step as load, but it wraps the list in a SimpleOptional so map can
        // turn it into a single matching bean.
        return Observable.<SimpleOptional<List<CountryCodeGroupBean>>>create(emitter -> {
            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            String filename = AreaLanguageUtils.getAreaLanguage(context);
            //查找缓存
            if (!mCacheData.containsKey(filename) || mCacheData.get(filename) == null || mCacheData.get(filename).isEmpty()) {
                //缓存不存在 就去加载数据
                mCacheData.put(filename, execute(context));
            }
            //发射数据事件
            emitter.onNext(SimpleOptional.of(mCacheData.get(filename)));
            emitter.onComplete();
        }).map((Function<SimpleOptional<List<CountryCodeGroupBean>>, SimpleOptional<CountryCodeBean>>) optional -> {
            if (optional.get() == null) {
                return SimpleOptional.empty();
            }
            // Delegates to the list overload, which falls back to the first group's first entry
            // when no code matches.
            CountryCodeBean item = findItemByCountryCode(optional.get(), countryCode);
            return SimpleOptional.of(item);
        }).onErrorReturn(throwable -> SimpleOptional.empty())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 根据country_name查询对应的国家数据
     * <p>
     * 使用SimpleOptional封装数据，发生错误或没有数据时返回SimpleOptional.Empty
     */
    public Observable<SimpleOptional<CountryCodeBean>> findItemByCountryName(final Context context,
                                                                             final String countryName) {
        // Mirrors findItemByCountryCode but matches on country name. Errors become
        // SimpleOptional.empty().
        return Observable.<SimpleOptional<List<CountryCodeGroupBean>>>create(emitter -> {
            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            String filename = AreaLanguageUtils.getAreaLanguage(context);
            //查找缓存
            if (!mCacheData.containsKey(filename) || mCacheData.get(filename) == null || mCacheData.get(filename).isEmpty()) {
                //缓存不存在 就去加载数据
                mCacheData.put(filename, execute(context));
            }
            //发射数据事件
            emitter.onNext(SimpleOptional.of(mCacheData.get(filename)));
            emitter.onComplete();
        }).map((Function<SimpleOptional<List<CountryCodeGroupBean>>, SimpleOptional<CountryCodeBean>>) optional -> {
            if (optional.get() == null) {
                return SimpleOptional.empty();
            }
            CountryCodeBean item = findItemByCountryName(optional.get(), countryName);
            return SimpleOptional.of(item);
        }).onErrorReturn(throwable -> SimpleOptional.empty())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 根据countryCode查找，找不到时返回第一组的第一项
     */
    public CountryCodeBean findItemByCountryCode(List<CountryCodeGroupBean> mCountryCodeBean, String countryCode) {
        // A null or empty list returns null before any search or fallback.
        if (mCountryCodeBean == null || mCountryCodeBean.size() == 0) {
            return null;
        }
        for (CountryCodeGroupBean provinceBeenItem : mCountryCodeBean) {
            if (provinceBeenItem == null) {
                continue;
            }
            // The search walks getOriginAreaCodes of each group and skips null groups, empty lists
            // and null entries.
            List<CountryCodeBean> mCountryCodeItem = provinceBeenItem.getOriginAreaCodes();
            if (mCountryCodeItem == null || mCountryCodeItem.size() == 0) {
                continue;
            }
            for (CountryCodeBean cityItem : mCountryCodeItem) {
                if (cityItem == null) {
                    continue;
                }
                // TextUtils.equals is null-safe, so a null countryCode matches an entry whose code
                // is also null.
                if (TextUtils.equals(cityItem.getCountry_code(), countryCode)) {
                    return cityItem;
                }
            }
        }
        // The fallback reads getAreaCodes, not the origin list: an unknown code such as "ZZ"
        // yields the first group's first area code.
        return mCountryCodeBean.get(0).getAreaCodes().get(0);
    }

    /**
     * 根据country_name查找，找不到时返回第一组的第一项
     */
    public CountryCodeBean findItemByCountryName(List<CountryCodeGroupBean> mCountryCodeBean, String countryName) {
        if (mCountryCodeBean == null || mCountryCodeBean.size() == 0) {
            return null;
        }
        for (CountryCodeGroupBean provinceBeenItem : mCountryCodeBean) {
            if (provinceBeenItem == null) {
                continue;
            }
            List<CountryCodeBean> mCountryCodeItem = provinceBeenItem.getOriginAreaCodes();
            if (mCountryCodeItem == null || mCountryCodeItem.size() == 0) {
                continue;
            }
            for (CountryCodeBean cityItem : mCountryCodeItem) {
                if (cityItem == null) {
                    continue;
                }
                if (TextUtils.equals(cityItem.getCountry_name(), countryName)) {
                    return cityItem;
                }
            }
        }
        // Same fallback as the code search, taken when no name matches.
        return mCountryCodeBean.get(0).getAreaCodes().get(0);
    }


    /**
     * 获取assets文件夹下的地区的json数据
     *
     * @param filename assets中的文件名
     */
    private String readAssetData(Context mContext, String filename) throws IOException {
        AssetManager mAssetManager;
        InputStream mInputStream = null;
        try {
            mAssetManager = mContext.getAssets();
            mInputStream = mAssetManager.open(filename);
            // The buffer is sized from available(), and a single read fills it. new String uses
            // the platform default charset.
            int length = mInputStream.available();
            byte[] buffer = new byte[length];
            mInputStream.read(buffer);
            return new String(buffer);
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            if (mInputStream != null) {
                // Closing runs on both paths, and an IOException from close leaves the method.
                mInputStream.close();
            }
        }
        return "";
    }

    private <T> List<T> parseArrayJson(String objStr, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (!TextUtils.isEmpty(objStr)) {
            try {
                JsonParser jsonParser = new JsonParser();
                //Gson解析
                JsonElement jsonElement = jsonParser.parse(objStr);
                // The top level must be a JSON array. Any other shape throws, and the catch
                // returns the list built so far, here empty.
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                Gson gson = new Gson();
                if (jsonArray != null) {
                    for (int i = 0, size = jsonArray.size(); i < size; i++) {
                        // If one element fails to convert, the elements already added are kept and
                        // the rest are skipped.
                        list.add(gson.fromJson(jsonArray.get(i), clazz));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    private static class SingleTon {
        private static final AreaInfoLoader INSTANCE = new AreaInfoLoader();
    }
}
