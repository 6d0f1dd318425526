/*
 * Lets the user pick which news columns to show. It loads the full column tree from the server,
 * flattens parents and children into one grid list, and shows the stored selection in a header
 * grid above it. Tapping a grid item appends it to the selection. In edit mode, tapping a header
 * item removes it; otherwise the tap saves the selection and returns that item's position. Both
 * grids share the chosen flag on list entries and the defaultList, so each change notifies both
 * adapters. Closing through the title button saves the selection to the server when user info
 * exists, or only locally otherwise, and returns result 15.
 */
package com.fentano.user.activity.news;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.adapters.ColumnChildAdapter;
import com.fentano.user.adapters.ColumnHeadAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.ColumnBean;
import com.fentano.user.bean.HomeTabBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择栏目
 */
public class ChooseColumnActivity extends FentanoUserBaseActivity {

    @BindView(R.id.tv_title_center) TextView tv_title_center;
    @BindView(R.id.tv_title_right) ImageView tv_title_right;
    @BindView(R.id.recyclerView_list) RecyclerView recyclerView_list;

    /**
     * When non-null, backFinish saves the selection to the server before closing; when null, it
     * saves only locally.
     */
    private RegisterBean userInfo;

    /**
     * Current selection shown in the header grid. It is built in setData, so it stays null until
     * the column request succeeds, and its order is the order that gets saved.
     */
    private List<HomeTabBean.HomeTabBean_default> defaultList;//已选择的
    /**
     * Flat list of all columns, each parent followed by its children, with each entry's num set to
     * its own index.
     */
    private List<ColumnBean> list;//全部
    /**
     * Selection stored on an earlier visit, read once in initView and copied into defaultList by
     * setData.
     */
    private List<ColumnBean> columnlist;//上一个的

    private ColumnChildAdapter adapter;
    private ColumnHeadAdapter adapter_head;
    private ColumnChildAdapter.OnRecyclerviewItemClickListener onRecyclerviewClickListener;
    private ColumnHeadAdapter.OnRecyclerviewItemClickListener onRecyclerviewClickListener_head;

    /**
     * False is browse mode and true is edit mode. It decides what a header tap does and which
     * status new header entries get.
     */
    private boolean edit_status = false;

    /**
     * The right title button closes through backFinish, so the selection is saved before the
     * screen finishes.
     */
    private void initTitle(){
        tv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFinish();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_column;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        userInfo = UserInfoUtil.getUserInfo(this);
        // The stored selection must be read before the request starts, because setData copies it
        // when the response arrives.
        columnlist = UserInfoUtil.getColumn(this);
        getDataList_default();
    }

    //获取是否默认的一级栏目
    private void getDataList_default(){
        // Each request sets the base URL on the shared retrofitManager and rebuilds
        // apiManagerService, because the column list and the update go to different hosts.
        retrofitManager.setBaseUrl("https://api.m.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));

        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("is_default", "1");

        // The subscription ends when the activity is destroyed, and results arrive on the main
        // thread because setData builds views. A null data body leaves the screen empty and
        // defaultList null.
        apiManagerService.getColumn(RequestBodyUtil.getRequest(arrayMap,this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<HomeTabBean>>(this,this, false) {
                    @Override
                    public void onSuccess(Result<HomeTabBean> response) {
                        HomeTabBean data_default = response.getData();
                        if (data_default != null){
                            setData(data_default);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //保存到后台
    private void update_column(){
        // Joins the chosen ids with commas and then drops the last comma. For example, ids 3 and 7
        // give "3,7," and then "3,7".
        String type = "";
        for (int i=0;i<defaultList.size();i++){
            type = type + defaultList.get(i).getId()+",";
        }
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("typeids", type.substring(0,type.length()-1));
        apiManagerService.update(RequestBodyUtil.getRequest(arrayMap,this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(this,this, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // Only errno "0" stores the selection locally and closes with result 15.
                        // Any other reply leaves the screen open.
                        if (response != null && response.getErrno().equals("0")){
                            List<ColumnBean> list_save = new ArrayList<>();
                            for (int i=0;i<defaultList.size();i++){
                                ColumnBean bean = new ColumnBean();
                                bean.setId(defaultList.get(i).getId());
                                bean.setNum(defaultList.get(i).getNum());
                                bean.setParent_id(defaultList.get(i).getParent_id());
                                bean.setIs_default(defaultList.get(i).getIs_default());
                                bean.setTypename(defaultList.get(i).getTypename());
                                list_save.add(bean);
                            }
                            UserInfoUtil.putColumn(ChooseColumnActivity.this,list_save);
                            setResult(15);
                            finish();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void setData(HomeTabBean data_default) {
        defaultList = new ArrayList<>();
        // The stored selection becomes defaultList. Its num values are replaced below by positions
        // in the newly built list.
        for (int i=0;i<columnlist.size();i++){
            HomeTabBean.HomeTabBean_default bean_default = new HomeTabBean.HomeTabBean_default();
            bean_default.setId(columnlist.get(i).getId());
            bean_default.setNum(columnlist.get(i).getNum());
            bean_default.setParent_id(columnlist.get(i).getParent_id());
            bean_default.setTypename(columnlist.get(i).getTypename());
            bean_default.setIs_default(columnlist.get(i).getIs_default());
            defaultList.add(bean_default);
        }
        List<HomeTabBean.HomeTabBean_all> dataList = data_default.getAll();
        list = new ArrayList<>();
        // Flattening keeps each parent directly before its children, and num is the index at
        // insertion. For example, parent A with children B and C, then parent D, gives num 0, 1,
        // 2, 3. Lev "1" marks a parent and "2" a child.
        if (dataList != null && dataList.size()>0){
            for (int i=0;i<dataList.size();i++){
                ColumnBean columnBean = new ColumnBean();
                columnBean.setId(dataList.get(i).getId());
                columnBean.setTypename(dataList.get(i).getTypename());
                columnBean.setParent_id(dataList.get(i).getParent_id());
                columnBean.setIs_default(dataList.get(i).getIs_default());
                columnBean.setLev("1");
                columnBean.setNum(list.size());
                list.add(columnBean);

                List<HomeTabBean.HomeTabBean_all.HomeTabBean_children> child = dataList.get(i).getChildren();
                if (child != null && child.size()>0){
                    for (int j=0;j<child.size();j++){
                        ColumnBean columnBean_c = new ColumnBean();
                        columnBean_c.setId(child.get(j).getId());
                        columnBean_c.setTypename(child.get(j).getTypename());
                        columnBean_c.setParent_id(child.get(j).getParent_id());
                        columnBean_c.setIs_default(child.get(j).getIs_default());
                        columnBean_c.setLev("2");
                        columnBean_c.setNum(list.size());
                        list.add(columnBean_c);
                    }
                }
            }
        }

        // Matching is by id, so an entry is marked whether it is a parent or a child. The chosen
        // entry takes the list index as its num (HomeFragment saves the tab index there).
        for (int i=0;i<list.size();i++){
            for (int j=0;j<defaultList.size();j++){
                if (list.get(i).getId().equals(defaultList.get(j).getId())){
                    list.get(i).setIs_choose(1);
                    defaultList.get(j).setNum(list.get(i).getNum());
                }
            }
        }

        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager myGridLayoutManager = new GridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        // Adapter position 0 is the header, so position n maps to list index n-1. The header and
        // parent rows fill all 4 columns and children take 1. For list [A parent, B child, C
        // child], positions 0 and 1 span 4 while positions 2 and 3 span 1 each.
        myGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0){//头部
                    return 4;
                }else {
                    ColumnBean childsBean = list.get(position-1);
                    if (childsBean.getLev().equals("1")){
                        return 4;
                    }
                    return 1;
                }
            }
        });

        recyclerView_list.setLayoutManager(myGridLayoutManager);
        onRecyclerviewClickListener = new ColumnChildAdapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                bodyClickListener(position);
            }
        };
        // The header view holds the selection grid and the edit button, and it is attached to the
        // main adapter as position 0.
        adapter = new ColumnChildAdapter(this,list,onRecyclerviewClickListener);
        View header = LayoutInflater.from(this).inflate(R.layout.head_column_choose, recyclerView_list, false);
        TextView edit = header.findViewById(R.id.head_edit);
        TextView head_text = header.findViewById(R.id.head_text);
        RecyclerView rv = header.findViewById(R.id.head_recyclerView);
        rv.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager myGridLayoutManager_head = new GridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(myGridLayoutManager_head);
        onRecyclerviewClickListener_head = new ColumnHeadAdapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                headClickListener(position);
            }
        };
        // edit receives the mode before it flips. From browse mode, every status becomes 1 and the
        // labels switch to the finish and delete texts, then edit_status turns true; the next tap
        // reverses all of this.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(edit_status);
                if (edit_status){
                    edit.setText("编辑");
                    head_text.setText("点击进入栏目");
                }else {
                    edit.setText("完成");
                    head_text.setText("点击删除栏目");
                }
                edit_status = !edit_status;
            }
        });
        // Nested scrolling is turned off so the header grid scrolls together with the outer list.
        rv.setNestedScrollingEnabled(false);
        // Both adapters are given this activity's own lists, so changes to list or defaultList
        // appear after notifyDataSetChanged.
        adapter_head = new ColumnHeadAdapter(this,defaultList,onRecyclerviewClickListener_head);
        rv.setAdapter(adapter_head);
        adapter.setHeaderView(header);
        recyclerView_list.setAdapter(adapter);
    }

    /**
     * position is used as an index into defaultList.
     */
    private void headClickListener(int position){
        if (edit_status){
                // Columns with is_default "1" cannot be removed from the selection.
                if (!defaultList.get(position).getIs_default().equals("1")){
                    // The chosen mark is cleared by id before the entry is removed, since the
                    // lookup needs the entry. A stored column the tree no longer has marks nothing.
                    for (int i=0;i<list.size();i++){
                        if (list.get(i).getId().equals(defaultList.get(position).getId())){
                            list.get(i).setIs_choose(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    defaultList.remove(position);
                    adapter_head.notifyDataSetChanged();
                }
        }else {
            // In browse mode the selection is stored locally, and the tapped index is returned as
            // the "position" extra with result 16.
            List<ColumnBean> list_save = new ArrayList<>();
            for (int i=0;i<defaultList.size();i++){
                ColumnBean bean = new ColumnBean();
                bean.setId(defaultList.get(i).getId());
                bean.setNum(defaultList.get(i).getNum());
                bean.setParent_id(defaultList.get(i).getParent_id());
                bean.setIs_default(defaultList.get(i).getIs_default());
                bean.setTypename(defaultList.get(i).getTypename());
                list_save.add(bean);
            }
            UserInfoUtil.putColumn(this,list_save);
            Intent intent = new Intent();
            intent.putExtra("position",position);
            setResult(16,intent);
            finish();
        }
    }

    private void bodyClickListener(int position){
        // Position 0 is the header. Columns with is_default "1" and columns already chosen are
        // ignored, so this path never adds a duplicate id to defaultList.
        if (position != 0){
            if (!list.get(position-1).getIs_default().equals("1")){
                if (list.get(position-1).getIs_choose() != 1){
                    list.get(position-1).setIs_choose(1);
                    adapter.notifyDataSetChanged();
                    HomeTabBean.HomeTabBean_default addBean = new HomeTabBean.HomeTabBean_default();
                    // A new entry's status follows the current mode so it matches the entries
                    // already in the header.
                    if (edit_status){
                        addBean.setStatus(1);
                    }else {
                        addBean.setStatus(0);
                    }
                    addBean.setTypename(list.get(position-1).getTypename());
                    addBean.setId(list.get(position-1).getId());
                    addBean.setIs_default(list.get(position-1).getIs_default());
                    addBean.setParent_id(list.get(position-1).getParent_id());
                    // num carries the entry's index in list, the same value setData gives to
                    // matched stored columns.
                    addBean.setNum(list.get(position-1).getNum());
                    defaultList.add(addBean);
                    adapter_head.notifyDataSetChanged();
                }
            }
        }
    }

    private void edit(boolean stuts){
        // true sets every status to 0 and false sets it to 1; the caller passes the mode before
        // toggling it.
        if (stuts==true) {
            for (int i=0;i<defaultList.size();i++){
                defaultList.get(i).setStatus(0);
            }
            adapter_head.notifyDataSetChanged();
        }else {
            for (int i=0;i<defaultList.size();i++){
                defaultList.get(i).setStatus(1);
            }
            adapter_head.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key events are not passed to the superclass. The title button, which runs
        // backFinish, is the path that saves the selection before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * A logged-in user's selection is saved to the server first. Otherwise it is only stored
     * locally and the screen closes at once. Before the columns have loaded there is no selection,
     * so the screen just closes.
     */
    private void backFinish(){
        if (defaultList == null){
            finish();
        }else if (userInfo != null){
            update_column();
        }else {
            // This conversion, like the ones in update_column and headClickListener, keeps id,
            // num, parent_id, is_default and typename but drops status.
            List<ColumnBean> list_save = new ArrayList<>();
            for (int i=0;i<defaultList.size();i++){
                ColumnBean bean = new ColumnBean();
                bean.setId(defaultList.get(i).getId());
                bean.setNum(defaultList.get(i).getNum());
                bean.setParent_id(defaultList.get(i).getParent_id());
                bean.setIs_default(defaultList.get(i).getIs_default());
                bean.setTypename(defaultList.get(i).getTypename());
                list_save.add(bean);
            }
            UserInfoUtil.putColumn(this,list_save);
            setResult(15);
            finish();
        }
    }

}
