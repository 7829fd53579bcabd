/*
 * Walks the user through a three-level place picker. Provinces load at start, a province click
 * loads its cities, and a city click loads its districts. A district click submits that district's
 * id as the profile's area_id and closes the screen. level records which list is showing, and each
 * level's items are cached so back can restore the previous list and scroll to the remembered row.
 * One list, displayedItems, is shared with the adapter and refilled in place.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.PlaceAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AreaBean;
import com.valrira.mchelp.bean.CityBean;
import com.valrira.mchelp.bean.ProviceBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class PlaceSettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.listview)
    ListView listview;
    private PlaceAdapter adapter;
    /**
     * The adapter is built on this exact list object, so the code clears and refills it rather
     * than assigning a new list.
     */
    private List<PlaceItem> displayedItems;
    /**
     * Cached per level so stepping back needs no new request.
     */
    private List<PlaceItem> provinceItems;
    private List<PlaceItem> cityItems;
    private List<PlaceItem> districtItems;
    private int level;//0省份,1城市,2县区
    /**
     * Row positions rather than ids; onBackPressed uses them to scroll back to the earlier choice.
     */
    private int selectedProvinceIndex;
    private int selectedCityIndex;


    @Override
    public int getLayoutId() {
        return R.layout.activity_placesetting;
    }

    @Override
    public void initView() {
        displayedItems = new ArrayList<>();
        provinceItems = new ArrayList<>();
        cityItems = new ArrayList<>();
        districtItems = new ArrayList<>();
    }

    @Override
    public void initListener() {
        level = 0;
        // level and the adapter are set before the province request so its callback has a list to
        // fill.
        adapter = new PlaceAdapter(this, displayedItems, -1);
        listview.setAdapter(adapter);
        initNetworkListener();

    }

    @Override
    public void initData() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PlaceItem item = displayedItems.get(position);
                // The adapter receives the item's id here, while level itself changes only in the
                // request callbacks.
                adapter.setSelectedPosition(item.id);
                if (level == 0) {
                    // The index is stored before the request, so it is already in place when the
                    // city list arrives.
                    selectedProvinceIndex = position;
                    loadCities(item.id);
                } else if (level == 1) {
                    selectedCityIndex = position;
                    loadDistricts(item.id);
                } else if (level == 2) {
                    // At the last level a click submits instead of loading another list.
                    submitArea(item.id);
                }
            }
        });

    }


    //网络请求省
    private void initNetworkListener() {
        apiService.getProviceInfo().enqueue(new HttpCallback<BaseResponse<Map<String, ProviceBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, ProviceBean>>> call, BaseResponse<Map<String, ProviceBean>> response) {
                Map<String, ProviceBean> map = response.getData();
                Set<Map.Entry<String, ProviceBean>> entrys = map.entrySet();
                // Province items are appended without clearing, and this request is made only from
                // initListener.
                level = 0;
                for (Map.Entry<String, ProviceBean> entry : entrys) {
                    ProviceBean o = entry.getValue();
                    PlaceItem item = new PlaceItem();
                    // Ids arrive as strings and are parsed, so a non-numeric id throws
                    // NumberFormatException. Rows follow the map's entry iteration order.
                    item.id = Integer.parseInt(o.getId());
                    item.name = o.getName();
                    provinceItems.add(item);
                    displayedItems.add(item);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    //加载城市
    private void loadCities(int areaId) {
        apiService.getCityInfo(areaId).enqueue(new HttpCallback<BaseResponse<Map<String, CityBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, CityBean>>> call, BaseResponse<Map<String, CityBean>> response) {
                Map<String, CityBean> map = response.getData();
                Set<Map.Entry<String, CityBean>> entrys = map.entrySet();
                // level changes only on success, so a failed request leaves the current list and
                // level as they were.
                level = 1;
                cityItems.clear();
                displayedItems.clear();
                for (Map.Entry<String, CityBean> entry : entrys) {
                    CityBean o = entry.getValue();
                    PlaceItem item = new PlaceItem();
                    item.id = Integer.parseInt(o.getId());
                    item.name = o.getName();
                    cityItems.add(item);
                    displayedItems.add(item);
                }
                adapter.notifyDataSetChanged();
                // Scrolls back to the top because the new list replaces the old one.
                listview.setSelection(0);
                topbar.setTitle("选择城市");
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //加载区县
    private void loadDistricts(int areaId) {
        apiService.getDistrictInfo(areaId).enqueue(new HttpCallback<BaseResponse<Map<String, AreaBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, AreaBean>>> call, BaseResponse<Map<String, AreaBean>> response) {
                Map<String, AreaBean> map = response.getData();
                Set<Map.Entry<String, AreaBean>> entrys = map.entrySet();
                level = 2;
                districtItems.clear();
                displayedItems.clear();
                for (Map.Entry<String, AreaBean> entry : entrys) {
                    AreaBean o = entry.getValue();
                    PlaceItem item = new PlaceItem();
                    item.id = Integer.parseInt(o.getId());
                    item.name = o.getName();
                    districtItems.add(item);
                    displayedItems.add(item);
                }
                adapter.notifyDataSetChanged();
                listview.setSelection(0);
                topbar.setTitle("选择地区");
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    //提交
    private void submitArea(int areaId) {
        // The id is sent as a decimal string under the field name area_id, so id 1101 is sent as
        // "1101".
        apiService.postUpdateProfile(areaId + "", "area_id").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(PlaceSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();

            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(PlaceSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // At level 0 back leaves the activity. The top bar's left button also routes here, so it
        // steps back one level first.
        if (level == 0) {
            super.onBackPressed();
        } else if (level == 1) {
            level = 0;
            displayedItems.clear();
            displayedItems.addAll(provinceItems);

            // Selection is reset to -1 before the remembered index is set. For example, returning
            // from cities with selectedProvinceIndex 3 marks row 3 and scrolls to it.
            adapter.setSelectedPositionSilently(-1);
            adapter.setSelectedPosition(selectedProvinceIndex);

            listview.setSelection(selectedProvinceIndex);
        } else if (level == 2) {
            // Going back from districts restores the cached city list rather than requesting it
            // again.
            level = 1;
            displayedItems.clear();
            displayedItems.addAll(cityItems);

            adapter.setSelectedPositionSilently(-1);
            adapter.setSelectedPosition(selectedCityIndex);

            listview.setSelection(selectedCityIndex);
        }
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("地址设置修改页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("地址设置修改页面");
        super.onPause();
    }

    /**
     * One row at any level: the numeric id used for the next request or submit, and the name
     * shown. As a non-static inner class, each instance holds a reference to the activity.
     */
    public class PlaceItem {
        public int id;
        public String name;
    }
}
