/*
 * Lets the user pick a question type from the Q&A configuration, cached as a JSON string under
 * "AskConfig": each group gets a tab, and the list below the tabs shows that group's types.
 * initView parses the cache, marks the type whose addNum matches the incoming extra, builds the
 * tabs and shows group 0; selecting another tab swaps the list adapter. The adapter calls add with
 * the chosen addNum and the group position, which returns the result and closes the screen.
 */
package com.fentano.user.activity.issue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.adapters.ChooseType4_Adapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.AskConfigs;
import com.fentano.user.utils.wechat.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 选问题类型：问答配置（缓存 "AskConfig"）每组一个标签，组内类型列表；“添加”一项即带回
 * "type_id"（组）、"addNum"、"name"。传入的 "addNum" 为已选的类型，显示“已添加”。
 */
public class ChooseIssueType4Activity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.choose_issue_tabLayout)
    TabLayout choose_issue_tabLayout;
    @BindView(R.id.lv_choose_issue_list)
    ListView lv_choose_issue_list;

    private List<AskConfigs> groups;

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_issue_type4;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_base_activity_back.setVisibility(View.VISIBLE);
        tv_title_center.setText("选择问题类型");
        // If the cache parses to null, the method returns here and the screen shows only its title
        // bar.
        groups = new Gson().fromJson(SPUtil.getString(this, "AskConfig"), new TypeToken<List<AskConfigs>>() {
        }.getType());
        if (groups == null) {
            return;
        }
        String chosen = getIntent().getStringExtra("addNum");
        for (AskConfigs group : groups) {
            for (AskConfigs.AskConfigsFields field : group.getFields()) {
                // Every field's flag is reset, so only types matching the caller's addNum show as
                // already added; a null extra marks none.
                field.setIsChoose(field.getAddNum().equals(chosen) ? "1" : "0");
            }
            choose_issue_tabLayout.addTab(choose_issue_tabLayout.newTab().setText(group.getName()));
        }
        choose_issue_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The tabs were added before the listener, so the first group is shown directly here; with
        // an empty config the list gets no adapter.
        if (groups.size() > 0) {
            showType(0);
        }
    }

    /**
     * type 为组在 groups 中的位置，交给适配器，点“添加”时原样传回 add。
     */
    private void showType(int type) {
        lv_choose_issue_list.setAdapter(new ChooseType4_Adapter(this, groups.get(type).getFields(), type));
    }

    public void add(String addNum, int type) {
        Intent data = new Intent();
        data.putExtra("type_id", groups.get(type).getValue());
        data.putExtra("addNum", addNum);
        // All fields are scanned, so if several share the addNum, the last one's name is returned;
        // if none match, no "name" extra is set.
        for (AskConfigs.AskConfigsFields field : groups.get(type).getFields()) {
            if (field.getAddNum().equals(addNum)) {
                data.putExtra("name", field.getName());
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.iv_base_activity_back)
    public void onClick(View v) {
        finish();
    }
}
