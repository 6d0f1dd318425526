/*
 * Shows a list of news items in a RecyclerView, with an optional header view at position 0.
 * getItemViewType maps each item's template string to a view type, and onCreateViewHolder inflates
 * the matching row layout and holder. onBindViewHolder then fills that holder's text and images
 * from the item, loading images through GlideUtil. A header shifts every list index by one, so
 * getItemCount, getRealPosition and getItemViewType all adjust for it. Every body row carries its
 * adapter position as a tag, and a tap on it goes through onClick to the listener given to the
 * constructor.
 */
package com.fentano.user.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.bean.HomeNewsBean;

import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These are the body view types returned by getItemViewType. They run from 1 to 5, so none
     * collides with TYPE_HEADER, which is 0.
     */
    public static final int IMAGE1_LEFT = 1;
    public static final int IMAGE1_RIGHT = 2;
    public static final int IMAGE1_BOTTOM = 3;
    public static final int IMAGE3_BOTTOM = 4;
    public static final int TEXT_TITLE = 5;


    private Context context;
    /**
     * The caller's list itself is kept, not a copy. The header is not part of it, so with a header
     * the item at index i is shown at adapter position i + 1.
     */
    private List<HomeNewsBean.HomeNews> list;
    private View mHeaderView;//头部view

    /**
     * onClick calls this for every tap on a body row without checking it for null, so the
     * constructor must receive a listener.
     */
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;

    public int have_head = 0;//有无头
    //头布局类型
    public static final int TYPE_HEADER = 0;

    public HomeTabAdapter(Context context, List<HomeNewsBean.HomeNews> list, OnRecyclerviewItemClickListener itemClickListener) {

        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // A header adds one position, so 10 items and a header give 11.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    /**
     * Turns a holder's layout position into a list index by removing the header's slot. For
     * example, with a header, layout position 3 reads list.get(2).
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header reuses BodyHolder_a, whose constructor sees the header view and skips
        // binding, so its fields stay null. The header also gets no click listener.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            return new BodyHolder_a(mHeaderView);
        RecyclerView.ViewHolder holder = null;
        // IMAGE1_RIGHT inflates layout a and IMAGE1_LEFT inflates layout b. Any other type,
        // including TEXT_TITLE, falls through to layout e.
        if (viewType == IMAGE1_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab_a, parent, false);
            // The adapter is the click listener, and onClick reads the position tag that
            // onBindViewHolder puts on this view.
            view.setOnClickListener(this);
            holder = new BodyHolder_a(view);
        } else if (viewType == IMAGE1_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab_b, parent, false);
            view.setOnClickListener(this);
            holder = new BodyHolder_b(view);
        } else if (viewType == IMAGE1_BOTTOM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab_c, parent, false);
            view.setOnClickListener(this);
            holder = new BodyHolder_c(view);
        } else if (viewType == IMAGE3_BOTTOM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab_d, parent, false);
            view.setOnClickListener(this);
            holder = new BodyHolder_d(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab_e, parent, false);
            view.setOnClickListener(this);
            holder = new BodyHolder_e(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header holder is also a BodyHolder_a, so without this check the branch below would
        // write to its null fields.
        if (type != TYPE_HEADER) {
            // At most one of these branches matches, because the five holder classes are unrelated
            // subclasses of RecyclerView.ViewHolder.
            if (holder instanceof BodyHolder_a) {//图片在右
                HomeNewsBean.HomeNews data = list.get(getRealPosition(holder));
                BodyHolder_a bodyHolder = (BodyHolder_a) holder;
                // Only the first entry of a comma-separated pics string is shown, so "u1,u2" loads
                // u1, while a string without a comma is loaded whole. For "," split returns no
                // entries, and the length check then skips loading.
                if (data.getPics().contains(",")) {
                    String[] img = data.getPics().split(",");
                    if (img != null && img.length >= 1) {
                        GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img, img[0]);
                    }
                }else{
                    GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img, data.getPics());
                }
                bodyHolder.iv_homeTab_title.setText(data.getTitle());
                bodyHolder.iv_homeTab_text.setText(data.getSummary());
                bodyHolder.iv_homeTab_time.setText(data.getCreate_time());
                // The tag is the adapter position including the header. With a header, the first
                // item is tagged 1 and onClick reports 1, not list index 0.
                bodyHolder.itemView.setTag(position);
            }
            if (holder instanceof BodyHolder_b) {//图片在左
                HomeNewsBean.HomeNews data = list.get(getRealPosition(holder));
                BodyHolder_b bodyHolder = (BodyHolder_b) holder;
                if (data.getPics().contains(",")) {
                    String[] img = data.getPics().split(",");
                    if (img != null && img.length >= 1) {
                        GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img, img[0]);
                    }
                }else{
                    GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img, data.getPics());
                }

                bodyHolder.iv_homeTab_title.setText(data.getTitle());
                bodyHolder.iv_homeTab_text.setText(data.getSummary());
                bodyHolder.iv_homeTab_time.setText(data.getCreate_time());
                bodyHolder.itemView.setTag(position);
            }
            // The image follows the same first-entry rule as above, and this row has no summary
            // view.
            if (holder instanceof BodyHolder_c) {//1张图片
                HomeNewsBean.HomeNews data = list.get(getRealPosition(holder));
                BodyHolder_c bodyHolder = (BodyHolder_c) holder;
                if (data.getPics().contains(",")) {
                    String[] img = data.getPics().split(",");
                    if (img != null && img.length >= 1) {
                        GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img, img[0]);
                    }
                }else{
                    GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img, data.getPics());
                }
                bodyHolder.iv_homeTab_title.setText(data.getTitle());
                bodyHolder.iv_homeTab_time.setText(data.getCreate_time());
                bodyHolder.itemView.setTag(position);
            }
            if (holder instanceof BodyHolder_d) {//3张图片
                HomeNewsBean.HomeNews data = list.get(getRealPosition(holder));
                BodyHolder_d bodyHolder = (BodyHolder_d) holder;
                // Entries fill the three images in order. For example, "u1,u2" loads img_1 and
                // img_2 and clears img_3. Entries past the third are ignored.
                String[] img = data.getPics().split(",");
                if (img != null && img.length >= 1) {
                    GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img_1, img[0]);
                }
                if (img != null && img.length >= 2) {
                    GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img_2, img[1]);
                } else {
                    // Clearing the unused slots stops a recycled holder from still showing
                    // pictures bound to an earlier item that had more of them.
                    Glide.clear(bodyHolder.iv_homeTab_img_2);
                }
                if (img != null && img.length >= 3) {
                    GlideUtil.getInstance().loadCornerImage(context, bodyHolder.iv_homeTab_img_3, img[2]);
                } else {
                    Glide.clear(bodyHolder.iv_homeTab_img_3);
                }
                bodyHolder.iv_homeTab_title.setText(data.getTitle());
                bodyHolder.iv_homeTab_time.setText(data.getCreate_time());
                bodyHolder.itemView.setTag(position);
            }
            // This is a text-only row, so no image is loaded.
            if (holder instanceof BodyHolder_e) {//标题
                HomeNewsBean.HomeNews data = list.get(getRealPosition(holder));
                BodyHolder_e bodyHolder = (BodyHolder_e) holder;
                bodyHolder.iv_homeTab_title.setText(data.getTitle());
                bodyHolder.iv_homeTab_time.setText(data.getCreate_time());
                bodyHolder.itemView.setTag(position);
            }
        }
    }

    /**
     * No change is signalled to the RecyclerView here. getItemCount and all position math include
     * the header from their next call on.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        have_head = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when one has been set; otherwise it is the first item.
        if (position == 0 && mHeaderView != null) return TYPE_HEADER;

        int t = -1;//-1没有模板
        int positions = position;
        if (mHeaderView != null) {
            positions = position - 1;
        }

        // The template must not be null, since a switch on a null String throws
        // NullPointerException.
        String template = list.get(positions).getTemplate();
        // The type is picked in two steps: the template gives an index t, and t gives the type
        // constant. For example, "image1_right" gives t = 1 and then IMAGE1_RIGHT (2), which
        // onCreateViewHolder builds from layout a with BodyHolder_a. Unknown templates give t = -1
        // and end as TEXT_TITLE, the same as "title".
        switch (template) {
            case "image1_left":
                t = 0;
                break;
            case "image1_right":
                t = 1;
                break;
            case "image1_bottom":
                t = 2;
                break;
            case "image3_bottom":
                t = 3;
                break;
            case "title":
                t = 4;
                break;
            default:
                t = -1;
                break;
        }

        int type = t;
        switch (type) {
            case 0:
                type = IMAGE1_LEFT;//图片在左
                break;
            case 1:
                type = IMAGE1_RIGHT;//图片在右
                break;
            case 2:
                type = IMAGE1_BOTTOM;//图片在下
                break;
            case 3:
                type = IMAGE3_BOTTOM;//图片在下1
                break;
            case 4:
                type = TEXT_TITLE;
                break;
            default:
                type = TEXT_TITLE;
                break;
        }
        return type;
    }


    public interface OnRecyclerviewItemClickListener {
        /**
         * Receives the tapped row view and its adapter position, which counts the header slot.
         */
        void onItemClickListener(View view, int position);

    }

    //图片在右
    class BodyHolder_a extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_homeTab_img)
        ImageView iv_homeTab_img;
        @BindView(R.id.iv_homeTab_title)
        TextView iv_homeTab_title;
        @BindView(R.id.iv_homeTab_text)
        TextView iv_homeTab_text;
        @BindView(R.id.iv_homeTab_time)
        TextView iv_homeTab_time;

        public BodyHolder_a(View itemView) {
            super(itemView);
            //如果是headview则不进行绑定
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    //图片在左
    class BodyHolder_b extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_homeTab_img)
        ImageView iv_homeTab_img;
        @BindView(R.id.iv_homeTab_title)
        TextView iv_homeTab_title;
        @BindView(R.id.iv_homeTab_text)
        TextView iv_homeTab_text;
        @BindView(R.id.iv_homeTab_time)
        TextView iv_homeTab_time;

        public BodyHolder_b(View itemView) {
            super(itemView);
            //如果是headview则不进行绑定
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    //图片在下
    class BodyHolder_c extends RecyclerView.ViewHolder {
        /**
         * This holder has the same views as BodyHolder_a except the summary, so its layout needs
         * no iv_homeTab_text.
         */
        @BindView(R.id.iv_homeTab_img)
        ImageView iv_homeTab_img;
        @BindView(R.id.iv_homeTab_title)
        TextView iv_homeTab_title;
        @BindView(R.id.iv_homeTab_time)
        TextView iv_homeTab_time;

        public BodyHolder_c(View itemView) {
            super(itemView);
            //如果是headview则不进行绑定
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    //图片在下
    class BodyHolder_d extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder fills these three slots in order from the pics entries and clears the
         * slots that have no entry.
         */
        @BindView(R.id.iv_homeTab_img_1)
        ImageView iv_homeTab_img_1;
        @BindView(R.id.iv_homeTab_img_2)
        ImageView iv_homeTab_img_2;
        @BindView(R.id.iv_homeTab_img_3)
        ImageView iv_homeTab_img_3;
        @BindView(R.id.iv_homeTab_title)
        TextView iv_homeTab_title;
        @BindView(R.id.iv_homeTab_time)
        TextView iv_homeTab_time;

        public BodyHolder_d(View itemView) {
            super(itemView);
            //如果是headview则不进行绑定
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    //标题
    class BodyHolder_e extends RecyclerView.ViewHolder {
        /**
         * This holder has text fields only and serves the "title" template and any template that
         * is not recognised.
         */
        @BindView(R.id.iv_homeTab_title)
        TextView iv_homeTab_title;
        @BindView(R.id.iv_homeTab_time)
        TextView iv_homeTab_time;

        public BodyHolder_e(View itemView) {
            super(itemView);
            //如果是headview则不进行绑定
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view together with the Integer position stored by onBindViewHolder.
        mOnRecyclerviewItemClickListener.onItemClickListener(v, (Integer) v.getTag());
    }
}
