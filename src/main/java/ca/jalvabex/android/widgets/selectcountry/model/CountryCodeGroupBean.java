/*
 * One group of country entries, filled by Gson from the asset JSON in AreaInfoLoader. getAreaCodes
 * copies the group fields into each child, while getOriginAreaCodes returns the list untouched.
 */
package ca.jalvabex.android.widgets.selectcountry.model;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : area code bean
 * </pre>
 */

public class CountryCodeGroupBean implements Serializable {
    private String group;
    private String groupType;
    private List<CountryCodeBean> areaCodes;

    public String getGroup() {
        return group;
    }

    public List<CountryCodeBean> getAreaCodes() {
        if (areaCodes == null) {
            return null;
        }
        // Writes into the list's own objects on every call, so any earlier reference to these
        // entries sees the same values.
        for (CountryCodeBean areaCode : areaCodes) {
            areaCode.setGroup(group);
            areaCode.setGroupType(groupType);
        }
        return areaCodes;
    }

    public List<CountryCodeBean> getOriginAreaCodes(){
        return areaCodes;
    }
}
