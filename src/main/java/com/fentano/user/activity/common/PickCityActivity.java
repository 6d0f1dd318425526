package com.fentano.user.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.activity.common.contract.CityContract;
import com.fentano.user.activity.common.pickcity.LocateState;
import com.fentano.user.activity.common.pickcity.PinyinUtils;
import com.fentano.user.activity.common.presenter.CityPresenterImp;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CityDataBean;
import com.fentano.user.bean.CityListBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 选择城市：城市字典按拼音首字母分组，最上面是"定位"城市（取登录用户资料里的城市）。
 * 选中后返回 "picked_city"（城市名）和 "picked_city_code"（城市编码）。
 */
public class PickCityActivity extends FentanoUserBaseActivity implements CityContract.View {

    public static final String KEY_PICKED_CITY = "picked_city";
    public static final String KEY_PICKED_CITY_CODE = "picked_city_code";

    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.lv_pick_city_list)
    ListView lv_pick_city_list;

    /**
     * 第 0 行是定位城市（city 为 null 时显示定位状态），其后是排好序的城市
     */
    private final List<CityListBean> cities = new ArrayList<>();
    private int locateState = LocateState.LOCATING;
    private CityListBean locatedCity;
    private CityAdapter adapter;
    CityPresenterImp mCityPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_pick_city;
    }

    @Override
    protected void initView() {
        super.initView();
        left_back.setVisibility(View.VISIBLE);
        left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CityAdapter();
        lv_pick_city_list.setAdapter(adapter);
        lv_pick_city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityListBean city = position == 0 ? locatedCity : cities.get(position - 1);
                if (city != null) {
                    Intent data = new Intent();
                    data.putExtra(KEY_PICKED_CITY, city.getCity());
                    data.putExtra(KEY_PICKED_CITY_CODE, city.getCode());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        mCityPresenter = new CityPresenterImp(this);
        retrofitManager.setBaseUrl("https://server.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        mCityPresenter.getCity();
    }

    /**
     * 分组用的字符串：有拼音用拼音，否则用城市名
     */
    private static String sortKey(CityListBean city) {
        String key = TextUtils.isEmpty(city.getPinyin()) ? city.getCity() : city.getPinyin();
        return key == null ? "" : key;
    }

    @Override
    public void getCitySuccess(Result response) {
        CityDataBean cityDataBean = (CityDataBean) response.getData();
        cities.clear();
        if (cityDataBean != null && cityDataBean.getAll() != null) {
            cities.addAll(cityDataBean.getAll());
        }
        Collections.sort(cities, new Comparator<CityListBean>() {
            @Override
            public int compare(CityListBean a, CityListBean b) {
                return sortKey(a).toLowerCase().compareTo(sortKey(b).toLowerCase());
            }
        });
        locatedCity = null;
        RegisterBean user = UserInfoUtil.getUserInfo(getApplicationContext());
        if (user != null && !TextUtils.isEmpty(user.getCity())) {
            for (CityListBean city : cities) {
                if (user.getCity().equals(city.getCode())) {
                    locatedCity = city;
                }
            }
        }
        locateState = locatedCity != null ? LocateState.SUCCESS : LocateState.FAILED;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCityError(Throwable e) {
        locateState = LocateState.FAILED;
        adapter.notifyDataSetChanged();
    }

    @Override
    public RequestBody cityBody() {
        return RequestBodyUtil.getRequest(new ArrayMap<String, String>(), this);
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return this;
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? locatedCity : cities.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 分组标题：定位行为 "0"（定位），城市取拼音首字母；与上一行相同时不显示
         */
        private String letter(int position) {
            return PinyinUtils.getFirstLetter(position == 0 ? "0" : sortKey(cities.get(position - 1)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_city_list, parent, false);
            }
            TextView tvLetter = convertView.findViewById(R.id.tv_item_city_letter);
            TextView tvName = convertView.findViewById(R.id.tv_item_city_name);
            String letter = letter(position);
            if (position > 0 && letter.equals(letter(position - 1))) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
            }
            if (position > 0) {
                tvName.setText(cities.get(position - 1).getCity());
            } else if (locateState == LocateState.SUCCESS) {
                tvName.setText(locatedCity.getCity());
            } else if (locateState == LocateState.FAILED) {
                tvName.setText("定位失败");
            } else {
                tvName.setText("正在定位...");
            }
            return convertView;
        }
    }
}
