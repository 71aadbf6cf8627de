/*
 * Binds a list of CityEntity items to rows of a BaseQuickAdapter, showing each city's name in one
 * text view.
 */
package com.ca.jalvabex.customer.app.homev2.card.adapter;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.dao.cities.CityEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopularCitiesAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {

    public PopularCitiesAdapter(List<CityEntity> data) {
        super(R.layout.item_popular_cities_home_error, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        // Only the city field is displayed; other CityEntity fields are not used here.
        helper.setText(R.id.tv_popular_city, item.city);
    }
}
