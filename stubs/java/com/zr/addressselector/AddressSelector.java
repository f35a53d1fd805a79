// Stands in for ZRAddressSelector's AddressSelector: a list showing provinces, then cities, then counties.
package com.zr.addressselector;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zr.addressselector.listener.OnAddressSelectedListener;
import com.zr.addressselector.model.City;
import com.zr.addressselector.model.County;
import com.zr.addressselector.model.Province;

import java.util.List;

public class AddressSelector implements AdapterView.OnItemClickListener {
    private final ListView listView;
    private final ArrayAdapter<Object> adapter;
    OnAddressSelectedListener listener;
    private Province province;
    private City city;

    AddressSelector(Context context) {
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    View getView() {
        return listView;
    }

    public void setProvinces(List<Province> provinces) {
        show(provinces);
    }

    /** Shows the cities of the province just picked. */
    public void setCities(List<City> cities) {
        show(cities);
    }

    /** Shows the counties of the city just picked. */
    public void setCountries(List<County> counties) {
        show(counties);
    }

    private void show(List<?> items) {
        adapter.clear();
        adapter.addAll(items);
        listView.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        if (item instanceof Province) {
            province = (Province) item;
            listener.onProvinceSelected(province);
        } else if (item instanceof City) {
            city = (City) item;
            listener.onCitySelected(city);
        } else {
            County county = (County) item;
            listener.onCountySelected(county);
            listener.onAddressSelected(province, city, county, null);
        }
    }
}
