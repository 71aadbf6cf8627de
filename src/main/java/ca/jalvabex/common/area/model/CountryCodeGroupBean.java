/*
 * Holds a list of country entries that share one group and group type. getAreaCodes writes both
 * values onto every entry before it returns the same list, so an entry's getLetterId and
 * isHotGroup reflect its group only after that call. getOriginAreaCodes returns the list
 * untouched.
 */
package ca.jalvabex.common.area.model;

import java.io.Serializable;
import java.util.List;

public class CountryCodeGroupBean implements Serializable {

    /**
     * 分组字母
     */
    private String group;

    /**
     * 分组类型
     */
    private String groupType;

    /**
     * 该分组下的国家列表
     */
    private List<CountryCodeBean> areaCodes;

    public String getGroup() {
        return group;
    }

    public List<CountryCodeBean> getAreaCodes() {
        if (areaCodes == null) {
            return null;
        }
        for (CountryCodeBean countryCodeBean : areaCodes) {
            countryCodeBean.setGroup(group);
            countryCodeBean.setGroupType(groupType);
        }
        return areaCodes;
    }

    public List<CountryCodeBean> getOriginAreaCodes() {
        return areaCodes;
    }
}
