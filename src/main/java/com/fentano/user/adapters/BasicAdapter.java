/*
 * Holds the data list for the ListView adapters here and answers count, item and id from it,
 * leaving getView to subclasses.
 */
package com.fentano.user.adapters;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：持有数据列表，子类只写 getView
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected List<T> list;

    public BasicAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so ListView then asks for no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
