/*
 * Drives a multi-select RecyclerView of FieldBean entries; each row shows the entry's typename and
 * a check icon that is visible only while the entry is in selectedItem. A tap toggles membership,
 * refreshes that row and then notifies the listener. setSelectItem seeds the selection, and
 * getSelectedItem returns a copy of it. Membership is matched by getValue through
 * TextUtils.equals, not by object identity.
 */
package com.fentano.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.FieldBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长领域多选列表：点一项切换其选中状态，再通知 OnItemClickListener。
 * 选中项按 cid 比较，所以经 Intent 传回的副本也能认出。
 */
public class SkillRecycleViewAdapter extends RecyclerView.Adapter<SkillRecycleViewAdapter.ViewHolder> {

    private final List<FieldBean> list;
    /**
     * Owned by the adapter: setSelectItem copies entries into it and getSelectedItem hands out a
     * copy, so callers never hold this list itself.
     */
    private final ArrayList<FieldBean> selectedItem = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SkillRecycleViewAdapter(List<FieldBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the whole selection and rebinds all rows, since any row's check may change.
     */
    public void setSelectItem(ArrayList<FieldBean> items) {
        selectedItem.clear();
        selectedItem.addAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<FieldBean> getSelectedItem() {
        return new ArrayList<>(selectedItem);
    }

    /**
     * A linear scan that returns the index of the first selected entry whose value equals the
     * field's, or -1; two null values also count as equal under TextUtils.equals.
     */
    private int indexOfSelected(FieldBean field) {
        for (int i = 0; i < selectedItem.size(); i++) {
            if (TextUtils.equals(selectedItem.get(i).getValue(), field.getValue())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FieldBean field = list.get(position);
        holder.item_skill_name.setText(field.getTypename());
        // INVISIBLE rather than GONE keeps the icon's space in the layout whether it is checked or
        // not.
        holder.item_skill_check.setVisibility(indexOfSelected(field) >= 0 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(field);
                if (index >= 0) {
                    selectedItem.remove(index);
                } else {
                    selectedItem.add(field);
                }
                // The position is read at click time, because the position captured at bind time
                // can be stale after items move.
                int pos = holder.getAdapterPosition();
                notifyItemChanged(pos);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_skill_name;
        ImageView item_skill_check;

        ViewHolder(View itemView) {
            super(itemView);
            item_skill_name = itemView.findViewById(R.id.item_skill_name);
            item_skill_check = itemView.findViewById(R.id.item_skill_check);
        }
    }
}
