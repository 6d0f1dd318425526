/*
 * Shows the list of fields from WQUtils.getFieldBean in a RecyclerView and lets the user pick
 * among them, starting from any selection passed in under "intent_pick_field". Each item click
 * copies the adapter's current selection into selectedItem. Leaving through the done text or the
 * back key returns that list as RESULT_OK under the same key. If nothing was ever selected or
 * passed in, those exits close the screen without setting a result. The back arrow always closes
 * without setting a result.
 */
package com.fentano.user.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.adapter.SkillRecycleViewAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.utils.WQUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterPickSkillActivity extends FentanoUserBaseActivity implements SkillRecycleViewAdapter.OnItemClickListener {

    @BindView(R.id.recycleview_skill)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_base_activity_back)
    ImageView ivBaseActivityBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    SkillRecycleViewAdapter skillRecycleViewAdapter;
    ArrayList<FieldBean> arrayList;
    /**
     * Null until a selection arrives from the intent or from an item click. A null value tells the
     * exit paths to skip setResult.
     */
    private ArrayList<FieldBean> selectedItem;


    @Override
    protected int setContentView() {
        return R.layout.activity_register_pick_skill;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_right.setText("完成");
        tv_title_right.setTextColor(Color.rgb(0x56, 0x56, 0x56));
        tv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == selectedItem) {
                    finish();
                } else {
                    setBackInfo();
                }
            }
        });
        ivBaseActivityBack.setVisibility(View.VISIBLE);
        ivBaseActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        arrayList = new ArrayList<>();
        List<FieldBean> fieldBean = WQUtils.getFieldBean(this);
        // Copies the fields into a fresh list, so the adapter holds its own list rather than the
        // one getFieldBean returned.
        arrayList.addAll(fieldBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        setItemDecoration();
        skillRecycleViewAdapter = new SkillRecycleViewAdapter(arrayList);
        skillRecycleViewAdapter.setOnItemClickListener(this);
        Intent intent = getIntent();
        if (null != intent) {
            // Unchecked cast, so the extra must be an ArrayList<FieldBean>, matching what
            // setBackInfo() puts. A missing extra leaves selectedItem null.
            selectedItem = (ArrayList<FieldBean>) intent.getSerializableExtra("intent_pick_field");
            // The preselection is applied to the adapter before the adapter is attached to the
            // RecyclerView.
            if (null != selectedItem) skillRecycleViewAdapter.setSelectItem(selectedItem);
        }
        mRecycleView.setAdapter(skillRecycleViewAdapter);
    }

    private void setItemDecoration() {
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecycleView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads the whole selection from the adapter after each click instead of tracking
        // positions here.
        selectedItem = skillRecycleViewAdapter.getSelectedItem();
    }

    @Override
    public void onBackPressed() {
        if (null == selectedItem) {
            finish();
        } else {
            setBackInfo();
        }
    }

    private void setBackInfo() {
        Intent intent = new Intent();
        intent.putExtra("intent_pick_field", selectedItem);
        // Returns RESULT_OK with the list under "intent_pick_field", the same key used to pass the
        // initial selection in.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
