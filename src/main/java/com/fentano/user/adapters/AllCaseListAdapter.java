/*
 * Builds case-listing rows from item_allcase. Each row shows the content text, field names
 * resolved from the case's cid through SearchListLawAdapter.getFieldName, the city name looked up
 * by code in cityList, and a shortened creation time. Both dictionaries are passed in once and
 * read on every bind.
 */
package com.fentano.user.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.AllCase;
import com.fentano.user.bean.CityListBean;
import com.fentano.user.bean.FieldBean;

import java.util.List;

/**
 * 案源列表的适配器：描述、领域（cid 经领域字典换成名称）、城市（编码经城市字典换成名称）和日期
 */
public class AllCaseListAdapter extends BasicAdapter<AllCase.CaseBean> {

    private List<FieldBean> fieldList;
    private List<CityListBean> cityList;

    public AllCaseListAdapter(List<AllCase.CaseBean> list, List<FieldBean> fieldList, List<CityListBean> cityList) {
        super(list);
        this.fieldList = fieldList;
        this.cityList = cityList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allcase, parent, false);
            holder.tv_item_case_content = convertView.findViewById(R.id.tv_item_case_content);
            holder.tv_item_case_field = convertView.findViewById(R.id.tv_item_case_field);
            holder.tv_item_case_city = convertView.findViewById(R.id.tv_item_case_city);
            holder.tv_item_case_time = convertView.findViewById(R.id.tv_item_case_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AllCase.CaseBean data = list.get(position);
        holder.tv_item_case_content.setText(data.getContent());
        holder.tv_item_case_field.setText(SearchListLawAdapter.getFieldName(data.getCid(), fieldList));
        holder.tv_item_case_city.setText(getCityName(data.getCity(), cityList));
        String ctime = data.getCtime();
        // Times longer than 10 characters keep only their first 10, so a 19-character value shows
        // its leading 10; null values and values of 10 or fewer characters are shown as they are.
        holder.tv_item_case_time.setText(ctime != null && ctime.length() > 10 ? ctime.substring(0, 10) : ctime);
        return convertView;
    }

    /**
     * 城市编码对应的城市名，找不到时为 ""
     */
    public static String getCityName(String code, List<CityListBean> cityList) {
        // A null code or null dictionary returns "" at once; otherwise the scan returns the city
        // of the first entry whose code equals the given one, so a code that matches the third
        // entry gives that entry's city.
        if (code != null && cityList != null) {
            for (CityListBean city : cityList) {
                if (code.equals(city.getCode())) {
                    return city.getCity();
                }
            }
        }
        return "";
    }

    /**
     * Inner class holding the four text views, found once per inflated row.
     */
    class ViewHolder {
        TextView tv_item_case_content, tv_item_case_field, tv_item_case_city, tv_item_case_time;
    }
}
