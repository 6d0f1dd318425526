/*
 * Builds contract rows from item_search_contract: the title, plus a type name resolved through
 * getTypeName against contractList. getTypeName is public and static, so it can be called without
 * an adapter instance.
 */
package com.fentano.user.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.ContractConfigBean;
import com.fentano.user.bean.ContractResult;

import java.util.List;

/**
 * 合同列表的适配器（搜索合同、合同列表）：标题，类型 type 经合同类型字典 contractList 换成名称
 */
public class SearchListContractAdapter extends BasicAdapter<ContractResult.ContractBean> {

    /**
     * Type dictionary read on every bind; if it is null, every row's type line is empty.
     */
    private List<ContractConfigBean> contractList;

    public SearchListContractAdapter(List<ContractResult.ContractBean> list, List<ContractConfigBean> contractList) {
        super(list);
        this.contractList = contractList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_contract, parent, false);
            holder.tv_item_contract_title = convertView.findViewById(R.id.tv_item_contract_title);
            holder.tv_item_contract_type = convertView.findViewById(R.id.tv_item_contract_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContractResult.ContractBean data = list.get(position);
        holder.tv_item_contract_title.setText(data.getTitle());
        holder.tv_item_contract_type.setText(getTypeName(data.getType(), contractList));
        return convertView;
    }

    /**
     * 类型值在字典中的名称；没有对应项时为空。合同详情也用它。
     */
    public static String getTypeName(String type, List<ContractConfigBean> contractList) {
        // Returns "" for a null type or dictionary; otherwise the first entry whose value,
        // converted to a string, equals type wins, so type "3" matches a value of 3 and later
        // duplicates are ignored.
        if (type != null && contractList != null) {
            for (ContractConfigBean config : contractList) {
                if (type.equals(config.getValue() + "")) {
                    return config.getTypename();
                }
            }
        }
        return "";
    }

    /**
     * Holds the two text views, found once per inflated row.
     */
    class ViewHolder {
        TextView tv_item_contract_title, tv_item_contract_type;
    }
}
