/*
 * Room entity in table_config that holds one nation's unit, rate and currency settings as strings.
 * The static converter copies a NationSettings into a new bean. It leaves _id at 0, which Room's
 * autoGenerate treats as unset and replaces with a new key on insert. The converter never fills
 * domain.
 */
package com.ca.jalvabex.customer.dao.nation;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import ca.jalvabex.common.entity.NationSettings;

@Entity(tableName = "table_config")
public class ConfigUnitBean {
    @PrimaryKey(autoGenerate = true)
    public long _id;
    public String domain;
    public String nation;
    public String distance;
    public String rate2;
    public String rate1;
    public String ios_code;
    public String dig_code;
    public String money_code;
    public String weight;
    public String zero_tips;
    public String nation_name;


    /**
     * Lists every field except nation_name.
     */
    @Override
    public String toString() {
        return "ConfigUnitBean{" +
                "_id=" + _id +
                ", domain='" + domain + '\'' +
                ", nation='" + nation + '\'' +
                ", distance='" + distance + '\'' +
                ", rate2='" + rate2 + '\'' +
                ", rate1='" + rate1 + '\'' +
                ", ios_code='" + ios_code + '\'' +
                ", dig_code='" + dig_code + '\'' +
                ", money_code='" + money_code + '\'' +
                ", weight='" + weight + '\'' +
                ", zero_tips='" + zero_tips + '\'' +
                '}';
    }

    /**
     * Never returns null. A null settings gives a bean whose string fields are all null and whose
     * _id is 0.
     */
    public static ConfigUnitBean replaceNationSettingsToConfigUnitBean(NationSettings settings) {
        ConfigUnitBean result = new ConfigUnitBean();
        if (settings != null) {
            result.nation = settings.getNation();
            result.distance = settings.getDistance();
            result.rate2 = settings.getRate2();
            result.rate1 = settings.getRate1();
            result.ios_code = settings.getIosCode();
            result.dig_code = settings.getDigCode();
            result.money_code = settings.getMoneyCode();
            result.weight = settings.getWeight();
            result.zero_tips = settings.getZeroTips();
            result.nation_name = settings.getNationName();
        }
        return result;
    }
}
