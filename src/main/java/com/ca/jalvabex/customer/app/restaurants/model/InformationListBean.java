/*
 * Holds one page of search results over SearchResultBaseInfo: hasNext, needRecommend, sessionId, a
 * list of InformationModuleBean blocks and a spell-check result. A fan-deals banner and a UI
 * module list are attached afterward through setters; both are transient and never parceled. The
 * protected Parcel constructor reads the five parceled fields in the order writeToParcel writes
 * them. The public constructors set only hasNext and optionally sessionId, which leaves blocks
 * null.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class InformationListBean extends SearchResultBaseInfo implements Parcelable {
    public static final Creator<InformationListBean> CREATOR = new Creator<InformationListBean>() {
        @Override
        public InformationListBean createFromParcel(Parcel in) {
            return new InformationListBean(in);
        }

        @Override
        public InformationListBean[] newArray(int size) {
            return new InformationListBean[size];
        }
    };
    private transient LandingFanDealsSearchGoodsResultBean fanDealsSearchGoodsBannerModel;
    /**
     * The initializer runs in every constructor, the Parcel one included, so this starts as an
     * empty list, and only setUiModuleBeans can make it null.
     */
    private transient List<UIModuleBean> uiModuleBeans = new ArrayList<>();
    /**
     * This leaves sessionId, blocks and spellCheckVo null and needRecommend false.
     */
    public InformationListBean(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public InformationListBean(boolean hasNext, String sessionId) {
        this.hasNext = hasNext;
        this.sessionId = sessionId;
    }

    public LandingFanDealsSearchGoodsResultBean getFanDealsSearchGoodsBannerModel() {
        return fanDealsSearchGoodsBannerModel;
    }

    public void setFanDealsSearchGoodsBannerModel(LandingFanDealsSearchGoodsResultBean fanDealsSearchGoodsBannerModel) {
        this.fanDealsSearchGoodsBannerModel = fanDealsSearchGoodsBannerModel;
    }

    public void setUiModuleBeans(List<UIModuleBean> uiModuleBeans) {
        this.uiModuleBeans = uiModuleBeans;
    }


    private boolean hasNext;
    private boolean needRecommend;
    private String sessionId;
    private List<InformationModuleBean> blocks;
    private SpellCheckVoBean spellCheckVo;

    protected InformationListBean(Parcel in) {
        // The explicit super() reads nothing for SearchResultBaseInfo, and writeToParcel writes
        // nothing for it either, so superclass state does not cross a parcel.
        super();
        hasNext = in.readByte() != 0;
        needRecommend = in.readByte() != 0;
        sessionId = in.readString();
        // A null blocks list written by writeTypedList reads back as null here, not as an empty
        // list.
        blocks = in.createTypedArrayList(InformationModuleBean.CREATOR);
        spellCheckVo = in.readParcelable(SpellCheckVoBean.class.getClassLoader());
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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List<InformationModuleBean> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<InformationModuleBean> blocks) {
        this.blocks = blocks;
    }

    public List<UIModuleBean> getUiModuleBeans() {
        return uiModuleBeans;
    }

    public SpellCheckVoBean getSpellCheckVo() {
        return spellCheckVo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeByte((byte) (needRecommend ? 1 : 0));
        dest.writeString(sessionId);
        // The order must match the Parcel constructor: two flag bytes, sessionId, blocks, then
        // spellCheckVo.
        dest.writeTypedList(blocks);
        dest.writeParcelable(spellCheckVo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
