package com.fentano.user.activity.common;

import android.content.Intent;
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
import com.fentano.user.activity.common.contract.FieldContract;
import com.fentano.user.activity.common.presenter.FieldPresenterImp;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 选择执业领域（单选，第一行为全部）。传入 int "intent_pick_field" 为当前领域 id；
 * 返回 String "intent_pick_field"（领域 id，"0" 为全部）和 "intent_pick_field_name"。
 */
public class FieldActivity extends FentanoUserBaseActivity implements FieldContract.View {

    private static final String ALL_NAME = "全部领域";

    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.lv_field_list)
    ListView lv_field_list;

    private final List<FieldBean> fields = new ArrayList<>();
    private String pickedCid;
    private FieldAdapter adapter;
    FieldPresenterImp mFieldPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_field_list;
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
        pickedCid = String.valueOf(getIntent().getIntExtra("intent_pick_field", 0));
        adapter = new FieldAdapter();
        lv_field_list.setAdapter(adapter);
        lv_field_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("intent_pick_field", cid(position));
                data.putExtra("intent_pick_field_name", name(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // 启动页缓存的领域字典；没有缓存时向服务器取
        List<FieldBean> cached = WQUtils.getFieldBean(this);
        if (cached != null) {
            fields.addAll(cached);
        } else {
            mFieldPresenter = new FieldPresenterImp(this);
            retrofitManager.setBaseUrl("https://server.example");
            apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
            mFieldPresenter.getField();
        }
    }

    private String cid(int position) {
        return position == 0 ? "0" : fields.get(position - 1).getValue();
    }

    private String name(int position) {
        return position == 0 ? ALL_NAME : fields.get(position - 1).getTypename();
    }

    @Override
    public void getFieldSuccess(Result response) {
        List<FieldBean> list = (List<FieldBean>) response.getData();
        fields.clear();
        if (list != null) {
            fields.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFieldError(Throwable e) {

    }

    @Override
    public RequestBody fieldBody() {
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

    private class FieldAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fields.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : fields.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_field_list, parent, false);
            }
            TextView tvName = (TextView) convertView;
            tvName.setText(name(position));
            // 当前选中的领域用强调色
            tvName.setTextColor(getResources().getColor(pickedCid.equals(cid(position)) ? R.color.colorAccent : R.color.black_text_color));
            return convertView;
        }
    }
}
