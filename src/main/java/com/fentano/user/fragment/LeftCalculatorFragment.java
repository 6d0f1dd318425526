/*
 * Counts the days between two dates the user picks. Two text views hold dates as yyyy-MM-dd, both
 * set to today when the fragment starts; tapping either opens a year-month-day wheel picker that
 * writes its choice back into that view. The calculate button parses both texts, subtracts them
 * and shows the signed day count plus a weeks-and-days breakdown. The reset button puts both dates
 * back to today and the results to zero. initData and onClick rely on the fields having been bound
 * in initView first.
 */
package com.fentano.user.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fentano.user.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class LeftCalculatorFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_calculator_day_start)
    TextView tv_calculator_day_start;

    @BindView(R.id.tv_calculator_day_end)
    TextView tv_calculator_day_end;

    @BindView(R.id.tv_calculator_day_result)
    TextView tv_calculator_day_result;

    @BindView(R.id.tv_calculator_day_result1)
    TextView tv_calculator_day_result1;


    @BindView(R.id.tv_calculator_day_go)
    TextView tv_calculator_day_go;

    @BindView(R.id.tv_calculator_day_cz)
    TextView tv_calculator_day_cz;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, since the fragment machinery adds the returned view itself;
        // the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_left_calculator, container, false);
        // Fills the @BindView fields; everything in initData and onClick dereferences them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Starting both dates on today makes the first calculation give 0 until the user changes
        // one.
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = formatter.format(now);
        tv_calculator_day_start.setText(nowDate);
        tv_calculator_day_end.setText(nowDate);
        // All four clickable views share this fragment as listener, and onClick tells them apart
        // by view id.
        tv_calculator_day_start.setOnClickListener(this);
        tv_calculator_day_end.setOnClickListener(this);
        tv_calculator_day_go.setOnClickListener(this);
        tv_calculator_day_cz.setOnClickListener(this);
    }

    /**
     * Builds and shows a new picker on each tap, titled with the given text, and writes the chosen
     * date into tv in the same yyyy-MM-dd pattern that onClick parses.
     */
    private void selectDialog(final TextView tv, String title) {
        // The wheel opens on the current date, not on whatever date tv already shows.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the first day of 2000 to the last day of 2050.
        startDate.set(2000, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.DECEMBER, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This pattern must stay the same as the one used to parse in the calculate
                // branch, or the round trip from picker to calculation breaks.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(formatter.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(0xffe70012)
                .setSubmitColor(0xffe70012)
                .setCancelColor(0xffe70012)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Only date columns are shown (year, month, day), per the boolean array passed to setType.
        pvTime.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calculator_day_start:
                //开始时间
                selectDialog(tv_calculator_day_start, "开始时间");
                break;
            case R.id.tv_calculator_day_end:
                //结束时间
                selectDialog(tv_calculator_day_end, "结束时间");
                break;
            case R.id.tv_calculator_day_go:
                // The texts are trimmed so stray whitespace does not break parsing.
                String s1 = tv_calculator_day_start.getText().toString().trim();
                String s2 = tv_calculator_day_end.getText().toString().trim();
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // Both dates are read as UTC midnights, so a daylight-saving switch between them
                // cannot shorten the gap below whole days.
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d1 = null;
                // In the shown code these views only receive text from initData, the picker
                // callback and the reset branch, each using yyyy-MM-dd.
                try {
                    d1 = df.parse(s1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date d2 = null;
                try {
                    d2 = df.parse(s2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Milliseconds from start to end; negative when the end date is earlier than the
                // start.
                long diff = d2.getTime() - d1.getTime();
                // 1000*60*60*24 = 86,400,000 ms per day, which fits in an int; integer division
                // gives whole days, e.g. the 1st to the 16th of a month gives 15.
                int result = (int) (diff / (1000 * 60 * 60 * 24));
                int result_day;
                int result_week;
                if (result < 0) {
                    // Weeks and days are taken from the magnitude while the main result keeps its
                    // sign; e.g. -10 shows "-10" and "1周3天".
                    result_day = -result % 7;
                    result_week = -result / 7;
                    if (result_week < 0) {
                        result_week = 0;
                    }
                    tv_calculator_day_result.setText(result + "");
                    tv_calculator_day_result1.setText(result_week + "周" + result_day + "天");
                } else {

                    // For a non-negative gap, e.g. 15 days: 15 / 7 = 2 weeks and 15 % 7 = 1 day,
                    // shown as "2周1天".
                    result_day = result % 7;
                    result_week = result / 7;
                    if (result_week < 0) {
                        result_week = 0;
                    }
                    tv_calculator_day_result.setText(result + "");
                    tv_calculator_day_result1.setText(result_week + "周" + result_day + "天");
                }
                break;
            case R.id.tv_calculator_day_cz:
                Date now = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String nowDate = formatter.format(now);
                tv_calculator_day_start.setText(nowDate);
                tv_calculator_day_end.setText(nowDate);
                // The reset results match the reset dates, since today minus today is 0 days.
                tv_calculator_day_result.setText("0");
                tv_calculator_day_result1.setText("0周0天");
                break;
            default:
                break;
        }
    }
}
