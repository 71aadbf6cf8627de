/*
 * Holds one page of pick-up restaurant results: the items, whether another page exists, the
 * recommendation flag and session id, and spell-check data. The bean can travel between Android
 * components as a Parcelable, and the constructor and writeToParcel must handle the same fields in
 * the same order. The two transient fields are set by callers through their setters. The parcel
 * code does not carry them, so after unparcelling the module list is back to its empty initial
 * list and restList is null.
 */
package com.ca.jalvabex.customer.app.pickupv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;

import java.util.ArrayList;
import java.util.List;

public class PickUpRestaurantsListBean implements Parcelable {

    private List<RestaurantListItemBean> restaurantItems;
    private boolean hasNext;//是否有下一页
    private boolean needRecommend;// 是否需要拉取智能推荐   false 表示刚刚拉取过智能推荐, true 表示可以进行拉取智能推荐
    private String sessionId;                   //智能推荐的标记
    /**
     * Starts as an empty list rather than null. This initializer also runs for the Parcel
     * constructor, so the getter returns an empty list there too.
     */
    private transient List<UIModuleBean> uiModuleBeans = new ArrayList<>();
    /**
     * Holds a string set by callers, for example a JSON list of restaurant ids. It is never
     * written to or read from a parcel.
     */
    private transient String restList;
    private SpellCheckVoBean spellCheckVo;

    /**
     * Reads in exactly the order writeToParcel writes: items, hasNext, sessionId, needRecommend,
     * spellCheckVo. Changing either side alone shifts every later read.
     */
    protected PickUpRestaurantsListBean(Parcel in) {
        restaurantItems = in.createTypedArrayList(RestaurantListItemBean.CREATOR);
        // Each boolean is stored as one byte. Any non-zero byte reads back as true, matching the 1
        // or 0 that writeToParcel writes.
        hasNext = in.readByte() != 0;
        sessionId = in.readString();
        needRecommend = in.readByte() != 0;
        spellCheckVo = in.readParcelable(SpellCheckVoBean.class.getClassLoader());
    }

    public static final Creator<PickUpRestaurantsListBean> CREATOR = new Creator<PickUpRestaurantsListBean>() {
        @Override
        public PickUpRestaurantsListBean createFromParcel(Parcel in) {
            return new PickUpRestaurantsListBean(in);
        }

        @Override
        public PickUpRestaurantsListBean[] newArray(int size) {
            return new PickUpRestaurantsListBean[size];
        }
    };

    public List<RestaurantListItemBean> getRestaurantItems() {
        return restaurantItems;
    }

    public List<UIModuleBean> getUiModuleBeans() {
        return uiModuleBeans;
    }

    public void setUiModuleBeans(List<UIModuleBean> uiModuleBeans) {
        this.uiModuleBeans = uiModuleBeans;
    }

    public String getRestList() {
        return restList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isNeedRecommend() {
        return needRecommend;
    }

    public void setNeedRecommend(boolean needRecommend) {
        this.needRecommend = needRecommend;
    }

    public void setRestList(String restList) {
        this.restList = restList;
    }

    public void setSpellCheckVo(SpellCheckVoBean spellCheckVo) {
        this.spellCheckVo = spellCheckVo;
    }

    public SpellCheckVoBean getSpellCheckVo() {
        return spellCheckVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list is written without class names, so it must be read back with
        // RestaurantListItemBean.CREATOR, as the constructor does.
        dest.writeTypedList(restaurantItems);
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeString(sessionId);
        dest.writeByte((byte) (needRecommend ? 1 : 0));
        // The nested bean is written with its class name, so the constructor reads it with
        // SpellCheckVoBean's class loader.
        dest.writeParcelable(spellCheckVo, flags);
    }
}
