/*
 * Hosts the day-count calculator. initView sets the title bar and back arrow, then places a
 * LeftCalculatorFragment into the fl_calculator container.
 */
package com.fentano.user.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.fragment.LeftCalculatorFragment;

/**
 * 计算器：承载天数计算（LeftCalculatorFragment）
 */
public class CalculatorActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;

    @Override
    protected int setContentView() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("天数计算");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);
        // When the activity is recreated, the fragment manager restores the fragment already in
        // fl_calculator. Adding one only when none is found keeps a single calculator instead of
        // stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_calculator) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_calculator, new LeftCalculatorFragment())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
