/*
 * Shared ListView adapter for rows built from item_me_text. getView inflates or recycles the row
 * and caches its title, body and info views in a ViewHolder tag. It then hands the row's data and
 * those three views to the subclass's show.
 */
package com.fentano.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.adapters.BasicAdapter;

import java.util.List;

/**
 * 我的页面文字列表（item_me_text：标题、正文、说明）的共同部分；子类只写一行显示什么。
 */
public abstract class MeTextAdapter<T> extends BasicAdapter<T> {

    public MeTextAdapter(List<T> list) {
        super(list);
    }

    /**
     * Called on every bind, including for recycled rows, so an implementation must set every view
     * it changes each time, body visibility included.
     */
    protected abstract void show(T data, TextView title, TextView body, TextView info);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_text, parent, false);
            holder = new ViewHolder();
            holder.item_me_title = convertView.findViewById(R.id.item_me_title);
            holder.item_me_body = convertView.findViewById(R.id.item_me_body);
            holder.item_me_info = convertView.findViewById(R.id.item_me_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        show(list.get(position), holder.item_me_title, holder.item_me_body, holder.item_me_info);
        return convertView;
    }

    static class ViewHolder {
        TextView item_me_title;
        TextView item_me_body;
        TextView item_me_info;
    }
}
