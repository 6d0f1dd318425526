/*
 * Turns each law-firm search result into a list row. getView inflates item_search_lawfirm only
 * when no recycled view is offered, caches its four child views in a ViewHolder stored as the
 * view's tag, then fills in the logo, name, address and practice-area text. The practice-area text
 * comes from passing the firm's cid and the field dictionary given to the constructor to
 * SearchListLawAdapter.getFieldName.
 */
package com.fentano.user.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.LawsFirmResult;

import java.util.List;

/**
 * 搜索律所结果的适配器：标志、名称、地址，擅长领域 cid 经领域字典 fieldList 换成名称
 */
public class SearchListLawFirmAdapter extends BasicAdapter<LawsFirmResult.LawsFirm> {

    /**
     * Stored as the reference passed in, so later changes the caller makes to that list are seen
     * on the next getView.
     */
    private List<FieldBean> fieldList;

    public SearchListLawFirmAdapter(List<LawsFirmResult.LawsFirm> list, List<FieldBean> fieldList) {
        super(list);
        this.fieldList = fieldList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false so the ListView adds the row itself; the holder tag set below
            // lets a recycled row skip these findViewById lookups.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_lawfirm, parent, false);
            holder.iv_item_lawfirm_logo = convertView.findViewById(R.id.iv_item_lawfirm_logo);
            holder.tv_item_lawfirm_name = convertView.findViewById(R.id.tv_item_lawfirm_name);
            holder.tv_item_lawfirm_address = convertView.findViewById(R.id.tv_item_lawfirm_address);
            holder.tv_item_lawfirm_field = convertView.findViewById(R.id.tv_item_lawfirm_field);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LawsFirmResult.LawsFirm data = list.get(position);
        GlideUtil.getInstance().loadCornerImage(parent.getContext(), holder.iv_item_lawfirm_logo, data.getLogo());
        holder.tv_item_lawfirm_name.setText(data.getOffice_name());
        holder.tv_item_lawfirm_address.setText(data.getAddress());
        holder.tv_item_lawfirm_field.setText(SearchListLawAdapter.getFieldName(data.getCid(), fieldList));
        return convertView;
    }

    class ViewHolder {
        ImageView iv_item_lawfirm_logo;
        TextView tv_item_lawfirm_name, tv_item_lawfirm_address, tv_item_lawfirm_field;
    }
}
