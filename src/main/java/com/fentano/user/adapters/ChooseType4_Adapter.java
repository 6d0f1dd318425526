/*
 * Renders each AskConfigsFields entry as a row with its name, its topic count followed by "个问题",
 * and an add button, reusing rows through a ViewHolder kept in the view's tag. The button's label
 * and colours follow the entry's isChoose flag. A tap calls back into the owning
 * ChooseIssueType4Activity with the entry's add number and this adapter's type, but only while the
 * label reads "添加".
 */
package com.fentano.user.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.issue.ChooseIssueType4Activity;
import com.fentano.user.bean.AskConfigs;

import java.util.List;

public class ChooseType4_Adapter extends BasicAdapter<AskConfigs.AskConfigsFields> {
    private ChooseIssueType4Activity context;
    /**
     * Passed unchanged as the second argument of every context.add call made from this adapter.
     */
    private int type;

    public ChooseType4_Adapter(ChooseIssueType4Activity context, List<AskConfigs.AskConfigsFields> list, int type) {
        super(list);
        this.context = context;
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // With no row to recycle, inflate one and look up its three text views once, keeping them
        // in the tag; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_issue_choosetype4, null);

            holder.item_issue_choosetype4_text = convertView
                    .findViewById(R.id.item_issue_choosetype4_text);
            holder.item_issue_choosetype4_num = convertView
                    .findViewById(R.id.item_issue_choosetype4_num);
            holder.item_issue_choosetype4_add = convertView
                    .findViewById(R.id.item_issue_choosetype4_add);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AskConfigs.AskConfigsFields data = list.get(position);

        holder.item_issue_choosetype4_text.setText(data.getName());
        holder.item_issue_choosetype4_num.setText(data.getTopic_num() + "个问题");
        // Only the exact string "1" marks an entry as already added; null, "0" or any other value
        // gives the add state. The null check runs first so equals is never called on null.
        if (data.getIsChoose() != null && data.getIsChoose().equals("1")) {
            holder.item_issue_choosetype4_add.setText("已添加");
            holder.item_issue_choosetype4_add
                    .setTextColor(Color.rgb(154, 154, 154));
            holder.item_issue_choosetype4_add.setBackgroundResource(R.mipmap.choose_type_dark);
        } else {
            holder.item_issue_choosetype4_add.setText("添加");
            holder.item_issue_choosetype4_add
                    .setTextColor(Color.rgb(53, 53, 53));
            holder.item_issue_choosetype4_add.setBackgroundResource(R.mipmap.choose_type_yellow);
        }
        // The listener is replaced on every bind, so a recycled row calls back with the entry now
        // at this position.
        holder.item_issue_choosetype4_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard reads the label set just above, so a row showing "已添加" ignores taps.
                if (holder.item_issue_choosetype4_add.getText().toString().trim().equals("添加")) {
                    context.add(data.getAddNum(), type);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView item_issue_choosetype4_text;
        TextView item_issue_choosetype4_num;
        TextView item_issue_choosetype4_add;
    }
}
