/*
 * Builds lawyer rows from item_search_lawyer: an avatar loaded as a circle through GlideUtil, the
 * true name, the office name, and field names resolved from cid against fieldList. getFieldName is
 * public and static, and AllCaseListAdapter calls it with its own dictionary.
 */
package com.fentano.user.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.LawsResult;

import java.util.List;

/**
 * 律师列表的适配器（搜索律师、找律师）：头像、姓名、律所，擅长领域 cid 经领域字典 fieldList 换成名称
 */
public class SearchListLawAdapter extends BasicAdapter<LawsResult.LawsBean> {

    private List<FieldBean> fieldList;

    public SearchListLawAdapter(List<LawsResult.LawsBean> list, List<FieldBean> fieldList) {
        super(list);
        this.fieldList = fieldList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_lawyer, parent, false);
            holder.iv_item_lawyer_avatar = convertView.findViewById(R.id.iv_item_lawyer_avatar);
            holder.tv_item_lawyer_name = convertView.findViewById(R.id.tv_item_lawyer_name);
            holder.tv_item_lawyer_firm = convertView.findViewById(R.id.tv_item_lawyer_firm);
            holder.tv_item_lawyer_field = convertView.findViewById(R.id.tv_item_lawyer_field);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LawsResult.LawsBean data = list.get(position);
        // The avatar request is made on every bind so a recycled row is pointed at the new
        // lawyer's image.
        GlideUtil.getInstance().loadCircleImage(parent.getContext(), holder.iv_item_lawyer_avatar, data.getAvatar());
        holder.tv_item_lawyer_name.setText(data.getTrue_name());
        holder.tv_item_lawyer_firm.setText(data.getOffice_name());
        holder.tv_item_lawyer_field.setText(getFieldName(data.getCid(), fieldList));
        return convertView;
    }

    /**
     * cid 为逗号分隔的领域值，名称用“ · ”连接；字典里没有的值不显示。律所、案源列表和详情页也用它。
     */
    public static String getFieldName(String cid, List<FieldBean> fieldList) {
        String names = "";
        // An empty or null cid, or a null dictionary, returns "" without splitting.
        if (TextUtils.isEmpty(cid) || fieldList == null) {
            return names;
        }
        // Pieces are not trimmed and trailing empty pieces are dropped, so "2,5," gives 2 and 5.
        for (String value : cid.split(",")) {
            for (FieldBean field : fieldList) {
                // Each dictionary entry whose value equals the piece appends its typename, so cid
                // "2,5" with 2 mapped to A and 5 to B gives "A · B", and a piece missing from the
                // dictionary adds nothing.
                if (value.equals(field.getValue())) {
                    names = names.length() == 0 ? field.getTypename() : names + " · " + field.getTypename();
                }
            }
        }
        return names;
    }

    class ViewHolder {
        ImageView iv_item_lawyer_avatar;
        TextView tv_item_lawyer_name, tv_item_lawyer_firm, tv_item_lawyer_field;
    }
}
