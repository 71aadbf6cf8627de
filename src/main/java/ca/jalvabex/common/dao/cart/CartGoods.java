/*
 * Holds one cart line item: dish fields from JSON, the chosen quantity in numbers, the chosen
 * options in selected_attrs, and a derived _sku. generateSKU first rewrites selected_attrs into a
 * canonical order with sortMap, then hashes restaurant_id, id and that ordered JSON, so the same
 * dish with the same options gets the same _sku in whatever order the options were picked. The
 * item and its attribute beans also travel through Android Parcels, where each constructor reads
 * back exactly the sequence its writeToParcel writes.
 */
package ca.jalvabex.common.dao.cart;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.payment.util.MD5Util;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 购物车商品信息
 */
public class CartGoods implements Parcelable{
    //购物车菜品数量
    public int numbers;
    //购物车菜品ID
    public long _id;
    //购物车商品关联订单的UID
    public int uid;
    //菜品ID
    public int id;
    //餐厅ID
    public int restaurant_id;
    //菜品名称
    public String name;
    //菜品价格
    public double price;
    //进货价格
    public String purchase_price;
    //自定义的生成sku字段,md5(restaurant_id#id#selected_attrs)
    public String _sku;
    //菜品分类
    public CategoryBean category;
    //菜品分类ID
    public int category_id;
    //一口价
    public String dash_price;
    //已选的属性
    public Map<String, LinkedHashMap<String, SelectedAttrsBean>> selected_attrs;
    //可选属性
    public List<AttrsBean> attrs;
    //菜品图片
    public String photo;
    //其他图片
    public List<String> detail_photos;
    //原价
    public double origin_price;
    //菜品描述
    public String desc;
    //标签
    public List<String> tags;
    public String userId;
    //库存
    public int stock;
    //已售
    public int daily_saled;
    //限购个数
    public int limited;
    /**
     * Crosses a Parcel as one byte, 1 for true and 0 for false.
     */
    public boolean off_sale_for_day;
    //下架状态
    public int on_sale;
    public int real_on_sale;
    //是否为补货状态
    public int is_stock;
    public int need_ID;
    //是否有属性
    public int has_attr;
    //属性是否错误
    public int error;

    //供应时间
    public HoursBean sale_hours;
    //自提时间
    public List<HoursBean> pick_hours;
    //营业日
    public List<Integer> business_days;
    //是否是预约菜品
    public int is_appoint;
    //预约到货日
    public String arrived_at;
    //需提前几天预约
    public int appoint_days;
    //日限购
    public int daily_limit;
    //创建时间
    public String created_at;
    //更新时间
    public String updated_at;
    //是否删除
    public int is_deleted;
    //消费税
    public double gst;
    public double pst;
    //重量
    public int weights;
    //最小称重值
    public int min;
    //单位
    public String unit;
    //国家编码
    public String countryCode;
    public String sn;


    public CartGoods() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a read without the matching write shifts every later value into the wrong field. category,
     * selected_attrs, sale_hours, pick_hours and business_days are never written, so after a
     * parcel round trip they are null.
     */
    protected CartGoods(Parcel in) {
        id = in.readInt();
        restaurant_id = in.readInt();
        category_id = in.readInt();
        name = in.readString();
        price = in.readDouble();
        purchase_price = in.readString();
        photo = in.readString();
        userId = in.readString();
        stock = in.readInt();
        on_sale = in.readInt();
        desc = in.readString();
        is_deleted = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        limited = in.readInt();
        is_stock = in.readInt();
        is_appoint = in.readInt();
        arrived_at = in.readString();
        appoint_days = in.readInt();
        daily_limit = in.readInt();
        gst = in.readDouble();
        pst = in.readDouble();
        weights = in.readInt();
        min = in.readInt();
        unit = in.readString();
        dash_price = in.readString();
        need_ID = in.readInt();
        has_attr = in.readInt();
        numbers = in.readInt();
        daily_saled = in.readInt();
        off_sale_for_day = in.readByte() != 0;
        real_on_sale = in.readInt();
        origin_price = in.readDouble();
        // Both lists come back as new ArrayLists, or null if a null list was written.
        tags = in.createStringArrayList();
        detail_photos = in.createStringArrayList();
        // Attribute groups are rebuilt through AttrsBean.CREATOR, which in turn rebuilds each
        // ValuesBean.
        attrs = in.createTypedArrayList(AttrsBean.CREATOR);
        error = in.readInt();
        countryCode = in.readString();
        _id = in.readLong();
        _sku = in.readString();
        uid = in.readInt();
        sn = in.readString();
    }

    /**
     * This write order is the wire format shared with the Parcel constructor; a new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(restaurant_id);
        dest.writeInt(category_id);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeString(purchase_price);
        dest.writeString(photo);
        dest.writeString(userId);
        dest.writeInt(stock);
        dest.writeInt(on_sale);
        dest.writeString(desc);
        dest.writeInt(is_deleted);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(limited);
        dest.writeInt(is_stock);
        dest.writeInt(is_appoint);
        dest.writeString(arrived_at);
        dest.writeInt(appoint_days);
        dest.writeInt(daily_limit);
        dest.writeDouble(gst);
        dest.writeDouble(pst);
        dest.writeInt(weights);
        dest.writeInt(min);
        dest.writeString(unit);
        dest.writeString(dash_price);
        dest.writeInt(need_ID);
        dest.writeInt(has_attr);
        dest.writeInt(numbers);
        dest.writeInt(daily_saled);
        dest.writeByte((byte) (off_sale_for_day ? 1 : 0));
        dest.writeInt(real_on_sale);
        dest.writeDouble(origin_price);
        dest.writeStringList(tags);
        dest.writeStringList(detail_photos);
        dest.writeTypedList(attrs);
        dest.writeInt(error);
        dest.writeString(countryCode);
        dest.writeLong(_id);
        dest.writeString(_sku);
        dest.writeInt(uid);
        dest.writeString(sn);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild CartGoods from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<CartGoods> CREATOR = new Creator<CartGoods>() {
        @Override
        public CartGoods createFromParcel(Parcel in) {
            return new CartGoods(in);
        }

        @Override
        public CartGoods[] newArray(int size) {
            return new CartGoods[size];
        }
    };

    /**
     * Sets _sku to the MD5 of restaurant_id#id#orderedJson; with restaurant_id 12, id 345 and no
     * selected options the hashed text is "12#345#{}". It also replaces selected_attrs with its
     * sorted copy, and a null or empty map becomes null. If MD5Util gives an empty string, the
     * previous _sku is kept.
     */
    public void generateSKU() {
        this.selected_attrs = sortMap(this.selected_attrs);
        String orderedSelectedAttrs = orderedSelectedAttrs();
        String id2key = this.restaurant_id + "#" + this.id + "#" + orderedSelectedAttrs;
        String sku = MD5Util.md5(id2key);
        if (!TextUtils.isEmpty(sku)) this._sku = sku;
    }

    /**
     * Builds a canonical copy of selected_attrs: outer keys in String.compareTo order, and each
     * group's entries reordered by name under a Chinese-locale Collator. For a group {k1: Spicy,
     * k2: Mild, k3: ""} the names sort to "", Mild, Spicy, giving {k2, k1}; entries with a null or
     * empty name are dropped. Every inner map and every value must be non-null, or the loop throws
     * NullPointerException. Returns null for null or empty input.
     */
    private Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>>
    sortMap(Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> selected_attrs) {
        // 字典序按照key排序, 再对value按照name排序
        if (selected_attrs == null || selected_attrs.isEmpty()) return null;
        // The TreeMap keeps outer keys sorted as they are inserted, so the later JSON lists groups
        // in the same order every time.
        Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> rst = new TreeMap<>(
                new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        return obj1.compareTo(obj2);
                    }
                }
        );
        for (Map.Entry<String, LinkedHashMap<String, SelectedAttrsBean>> s : selected_attrs.entrySet()) {
            LinkedHashMap<String, CartGoods.SelectedAttrsBean> sortedValues = new LinkedHashMap<>();
            LinkedHashMap<String, CartGoods.SelectedAttrsBean> attrs = s.getValue();
            String key = s.getKey();
            int length = attrs.size();
            // namesSrc holds one name per entry, duplicates included, in the group's current
            // order.
            String[] namesSrc = new String[length];

            Iterator<Map.Entry<String, CartGoods.SelectedAttrsBean>> iterator = attrs.entrySet().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, CartGoods.SelectedAttrsBean> next = iterator.next();
                CartGoods.SelectedAttrsBean selectedAttrsBean = next.getValue();
                namesSrc[i] = selectedAttrsBean.name;
                i++;
            }

            // 把namesSrc里的所有name, 按照字典序排序
            Arrays.sort(namesSrc,  (o1, o2) -> o1 == null ? (o2 == null ? 0 : -1)
                    : o2 == null ? 1 : Collator.getInstance(Locale.CHINESE).compare(o1, o2));

            // For each sorted name the whole group is scanned and every entry with that name is
            // copied. When two entries share a name both are copied on the first match, and the
            // repeat only overwrites them in place, keeping their original relative order.
            for (int j = 0; j < length; j++) {
                String name = namesSrc[j];
                for (Map.Entry<String, CartGoods.SelectedAttrsBean> entry : attrs.entrySet()) {
                    CartGoods.SelectedAttrsBean selectedAttrsBean = entry.getValue();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(selectedAttrsBean.name) &&
                            TextUtils.equals(name, selectedAttrsBean.name)) {
                        // 把字典序`最小`的放到前面
                        sortedValues.put(entry.getKey(), selectedAttrsBean);
                    }
                }
            }

            rst.put(key, sortedValues);
        }
        return rst;
    }

    /**
     * Serializes the sorted map with JsonParseUtils; a null or empty map gives the fixed text
     * "{}", so the SKU key always has three parts.
     */
    private String orderedSelectedAttrs() {
        if (this.selected_attrs != null && !selected_attrs.isEmpty()){
            return JsonParseUtils.parseObjectToJson(this.selected_attrs);
        }
        return "{}";
    }

    /**
     * Omits countryCode and sn. category, sale_hours, pick_hours and attrs print through
     * Object.toString, since only SelectedAttrsBean overrides it among the nested beans.
     */
    @Override
    public String toString() {
        return "CartGoods{" +
                "id=" + id +
                ", restaurant_id=" + restaurant_id +
                ", category_id=" + category_id +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", purchase_price='" + purchase_price + '\'' +
                ", photo='" + photo + '\'' +
                ", stock=" + stock +
                ", on_sale=" + on_sale +
                ", desc='" + desc + '\'' +
                ", is_deleted=" + is_deleted +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", limited=" + limited +
                ", is_stock=" + is_stock +
                ", is_appoint=" + is_appoint +
                ", arrived_at='" + arrived_at + '\'' +
                ", pick_hours=" + pick_hours +
                ", appoint_days=" + appoint_days +
                ", daily_limit=" + daily_limit +
                ", sale_hours=" + sale_hours +
                ", gst=" + gst +
                ", pst=" + pst +
                ", weights=" + weights +
                ", min=" + min +
                ", unit='" + unit + '\'' +
                ", dash_price='" + dash_price + '\'' +
                ", userId='" + userId + '\'' +
                ", need_ID=" + need_ID +
                ", has_attr=" + has_attr +
                ", numbers=" + numbers +
                ", selected_attrs=" + selected_attrs +
                ", category=" + category +
                ", daily_saled=" + daily_saled +
                ", off_sale_for_day=" + off_sale_for_day +
                ", real_on_sale=" + real_on_sale +
                ", origin_price=" + origin_price +
                ", business_days=" + business_days +
                ", tags=" + tags +
                ", detail_photos=" + detail_photos +
                ", attrs=" + attrs +
                ", error=" + error +
                ", _id=" + _id +
                ", _sku='" + _sku + '\'' +
                ", uid=" + uid +
                '}';
    }

    /**
     * Plain JSON-bound data with no Parcel support, so it is lost when a CartGoods is parceled.
     */
    public static class CategoryBean {
        public int id;
        public int restaurant_id;
        public String name;
        public int weight;
        public String created_at;
        public String updated_at;
    }

    /**
     * Time range for sale and pickup hours, kept as raw strings and not parceled.
     */
    public static class HoursBean {
        public String fromtime;
        public String totime;
    }

    /**
     * One selectable attribute group with its allowed values, carried through Parcels as part of
     * CartGoods.attrs.
     */
    public static class AttrsBean implements Parcelable {
        public int id;
        public int restaurant_id;
        public String name;
        public String symbol;
        public int min;
        public int max;
        public String created_at;
        public String updated_at;

        public List<ValuesBean> values;

        /**
         * Read order matches writeToParcel: ids, name, symbol, min, max, timestamps, then the
         * typed list of values.
         */
        protected AttrsBean(Parcel in) {
            id = in.readInt();
            restaurant_id = in.readInt();
            name = in.readString();
            symbol = in.readString();
            min = in.readInt();
            max = in.readInt();
            created_at = in.readString();
            updated_at = in.readString();
            values = in.createTypedArrayList(ValuesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(restaurant_id);
            dest.writeString(name);
            dest.writeString(symbol);
            dest.writeInt(min);
            dest.writeInt(max);
            dest.writeString(created_at);
            dest.writeString(updated_at);
            dest.writeTypedList(values);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AttrsBean> CREATOR = new Creator<AttrsBean>() {
            @Override
            public AttrsBean createFromParcel(Parcel in) {
                return new AttrsBean(in);
            }

            @Override
            public AttrsBean[] newArray(int size) {
                return new AttrsBean[size];
            }
        };

        public AttrsBean() {
        }

        /**
         * One option inside an attribute group, with both prices kept as strings.
         */
        public static class ValuesBean implements Parcelable {
            public String price;
            public String name;
            public String purchase_price;

            /**
             * Reads name, then price, then purchase_price, matching writeToParcel rather than the
             * field declaration order.
             */
            protected ValuesBean(Parcel in) {
                name = in.readString();
                price = in.readString();
                purchase_price = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(price);
                dest.writeString(purchase_price);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ValuesBean> CREATOR = new Creator<ValuesBean>() {
                @Override
                public ValuesBean createFromParcel(Parcel in) {
                    return new ValuesBean(in);
                }

                @Override
                public ValuesBean[] newArray(int size) {
                    return new ValuesBean[size];
                }
            };
        }
    }

    /**
     * One chosen option as stored in selected_attrs; sortMap orders options by name.
     * purchase_price is typed Object, so Gson accepts any JSON value for it.
     */
    public static class SelectedAttrsBean implements Parcelable {
        public String price;
        public String name;
        public Object purchase_price;

        /**
         * Only name and price cross a Parcel; purchase_price is not written and comes back null.
         */
        protected SelectedAttrsBean(Parcel in) {
            name = in.readString();
            price = in.readString();
        }

        @Override
        public String toString() {
            return "SelectedAttrsBean{" +
                    "name='" + name + '\'' +
                    ", price='" + price + '\'' +
                    ", purchase_price=" + purchase_price +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SelectedAttrsBean> CREATOR = new Creator<SelectedAttrsBean>() {
            @Override
            public SelectedAttrsBean createFromParcel(Parcel in) {
                return new SelectedAttrsBean(in);
            }

            @Override
            public SelectedAttrsBean[] newArray(int size) {
                return new SelectedAttrsBean[size];
            }
        };

        /**
         * The no-argument constructor lets callers build an empty bean and fill its public fields.
         */
        public SelectedAttrsBean() {

        }

    }
}
