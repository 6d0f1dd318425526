/*
 * Shows one news category as a paged list with an optional rotating banner on top, and opens a
 * detail screen when a row or banner is tapped. initData reads the category id, sets up the list
 * and the row click listener, then calls getHomeData with action 1, which builds the adapter and
 * any banner header. Pull-to-refresh (action 2) resets page_num to 1 and replaces the rows, and
 * load-more (action 3) appends the next page. Every response is kept in `result`, whose total sets
 * the counter text and decides whether load-more asks for another page. A Handler plays the
 * counter's exit animation and then hides it.
 */
package com.fentano.user.fragment.home_tab;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.GlideUtil;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.news.WebNewsActivity;
import com.fentano.user.adapters.HomeTabAdapter;
import com.fentano.user.bean.HomeNewsBean;
import com.fentano.user.fragment.BaseFragment;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页每个分类标签下的资讯列表Fragment
 */

public class HomeTabFragment extends BaseFragment {

    /**
     * Category id taken from the "TAB" argument and sent as "typeid" on every request.
     */
    private String type_id;
    @BindView(R.id.home_list_smartrefreshlayout)
    SmartRefreshLayout home_list_smartrefreshlayout;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;
    @BindView(R.id.tv_home_num)
    TextView tv_home_num;

    /**
     * Built in initData before the first request, so each adapter that getHomeData creates
     * receives it.
     */
    private HomeTabAdapter.OnRecyclerviewItemClickListener onRecyclerviewClickListener;
    private HomeTabAdapter tabAdapter;

    /**
     * Data of the latest successful response from any action; it is null before the first success
     * and whenever a response carries no data.
     */
    private HomeNewsBean result;
    /**
     * The same list object is handed to HomeTabAdapter, so refresh and load-more change it in
     * place and then notify the adapter; it stays null until a first or refresh response with data
     * arrives.
     */
    private List<HomeNewsBean.HomeNews> list;
    /**
     * Replaced by the response's banner list, which may be null; the banner click handlers read
     * this field at click time.
     */
    private List<HomeNewsBean.HomeBanner> bannerList = new ArrayList<>();

    /**
     * Used only by the load-more check; the request sends the literal "10" as "ps", so the two
     * must stay equal.
     */
    private static final int page_size=10;//10条数据为一个分页
    /**
     * One-based page number read when each request is built; refresh sets it to 1, load-more
     * raises it before fetching, and a failed load-more lowers it again.
     */
    private int page_num=1;//分页（页面）数字
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        return view;
    }

    @Override
    public void initData() {
        // Requires arguments holding a "TAB" string; type_id is null if the key is absent.
        type_id = getArguments().getString("TAB");
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_list.setLayoutManager(mLayoutManager);
        //开启事件监听器，并处理施加的事件
        onRecyclerviewClickListener = new HomeTabAdapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                //有头部轮播图时，列表位置需减去头部
                if (tabAdapter.have_head == 1) {
                    Intent intent = new Intent(context, WebNewsActivity.class);
                    intent.putExtra("title", list.get(position - 1).getTitle());
                    intent.putExtra("body", list.get(position - 1).getSummary());
                    intent.putExtra("id", list.get(position - 1).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebNewsActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("body", list.get(position).getSummary());
                    intent.putExtra("id", list.get(position).getId());
                    startActivity(intent);
                }
            }
        };
        //首次加载数据并创建适配器
        getHomeData(1, type_id);
        // Listeners are attached while the first request is still running, so a refresh can start
        // before the first load has answered.
        mListener();
    }

    /**
     * Both listeners close their indicator after a fixed 2000 ms delay, not when the request
     * finishes.
     */
    private void mListener() {
        home_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_num = 1;//切换刷新分页重新开始
                // Action 2 replaces the rows, or builds the adapter as a first load does if list
                // is still null.
                getHomeData(2, type_id);
                refreshlayout.finishRefresh(2000);
            }
        });

        home_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loads more only while the server total exceeds rows requested so far: total 25,
                // page_num 2 → 25 > 20 asks for page 3; at page 3, 25 > 30 fails and "all shown"
                // appears. `result` holds the latest response of any kind, so the total comes from
                // the last page fetched; an empty total counts as all shown.
                if (result != null && !TextUtils.isEmpty(result.getTotal()) && Integer.valueOf(result.getTotal()) > page_num * page_size) {
                    page_num++;//进行加载更多分页
                    getHomeData(3,type_id);
                    refreshlayout.finishLoadmore(2000);
                } else {
                    // Also shown while result is null, so load-more does nothing until some
                    // request has succeeded.
                    SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                    refreshlayout.finishLoadmore(2000);
                }
            }
        });
    }

    /**
     * The action code selects what onSuccess does: 1 first load, 2 refresh, 3 load-more. The
     * type_id parameter hides the field of the same name; every caller passes that field.
     */
    private void getHomeData(final int action, String type_id) {
        // The base URL is set again on each call, before the service is built from the manager's
        // Retrofit instance.
        retrofitManager.setBaseUrl("https://api.m.legalnews.example");
        // A new service is created per request, using the current default headers.
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("typeid", type_id);
        // Sends page_num as it is at call time, so callers change it before calling.
        arrayMap.put("pn", page_num + "");
        arrayMap.put("ps", "10");
        arrayMap.put("rank", "1");
        // bindUntilEvent ends the stream at DESTROY, so no callback touches views after the
        // fragment is destroyed; the network call runs on the io scheduler and callbacks run on
        // the main thread.
        apiManagerService.getHomeList(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<HomeNewsBean>>(context, this, false) {
                    @Override
                    public void onSuccess(Result<HomeNewsBean> response) {
                        // Assigned before the switch, so a load-more page also replaces `result`
                        // and its total; null data makes actions 1 and 2 skip all work.
                        result = response.getData();
                        switch (action) {
                            case 1:
                                //首次进入获取数据
                                if (result != null) {
                                    tv_home_num.setVisibility(View.VISIBLE);
                                    // A total of "150" shows "99+", while "42" shows 42; an empty
                                    // total skips parsing and is printed as it is.
                                    if (!TextUtils.isEmpty(result.getTotal()) && Integer.valueOf(result.getTotal()) > 99) {
                                        tv_home_num.setText("成功为您推荐" + "99+" + "条新咨询");
                                    } else {
                                        tv_home_num.setText("成功为您推荐" + result.getTotal() + "条新咨询");
                                    }
                                    YoYo.with(Techniques.FlipInX).duration(700).playOn(tv_home_num);
                                    // Drops the hide messages of any earlier response so they
                                    // cannot hide this newer counter early.
                                    handler.removeCallbacksAndMessages(null);
                                    // The flip-out starts at 2300 ms, after the 700 ms flip-in,
                                    // and the view is hidden at 3000 ms, when that 700 ms flip-out
                                    // has ended.
                                    handler.sendEmptyMessageDelayed(9015, 2300);
                                    handler.sendEmptyMessageDelayed(9014, 3000);
                                    // Falls back to an empty list so the adapter and later addAll
                                    // calls never receive null.
                                    list = result.getRows() != null ? result.getRows() : new ArrayList<HomeNewsBean.HomeNews>();
                                    bannerList = result.getBanner();
                                    // The adapter exists before the header is set, and it is
                                    // attached to the RecyclerView only after that, whether or not
                                    // there is a banner.
                                    tabAdapter = new HomeTabAdapter(context, list, onRecyclerviewClickListener);
                                    if (bannerList != null && bannerList.size() > 0) {
                                        final List<String> pic_list = new ArrayList<>();
                                        final List<String> imageTitle = new ArrayList<>();
                                        // Builds image and title lists in bannerList order, so a
                                        // banner click position indexes bannerList directly.
                                        for (int i = 0; i < bannerList.size(); i++) {
                                            pic_list.add(bannerList.get(i).getPic_url());
                                            imageTitle.add(bannerList.get(i).getTitle());
                                        }
                                        // Inflated with the RecyclerView as parent for layout
                                        // params but not attached; the adapter shows it as its
                                        // header row.
                                        View header = LayoutInflater.from(context).inflate(R.layout.head_home_tab, recyclerView_list, false);
                                        final Banner mBanner = header.findViewById(R.id.banner);
                                        mBanner.setImages(pic_list);
                                        mBanner.setBannerTitles(imageTitle);
                                        mBanner.setImageLoader(new GlideImageLoader());
                                        mBanner.setBannerAnimation(Transformer.Stack);
                                        mBanner.setBannerStyle(5);
                                        mBanner.setDelayTime(2000);
                                        mBanner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                // A banner is clickable only if it has a url or
                                                // params, and a url takes priority. Params
                                                // "tag=news&42" split into ["tag=news", "42"] and
                                                // pass id "42"; "tag=video&42" or plain "tag=news"
                                                // add no id, so the detail screen opens with just
                                                // the title and an empty body.
                                                if (!TextUtils.isEmpty(bannerList.get(position).getUrl()) || !TextUtils.isEmpty(bannerList.get(position).getParams())) {
                                                    Intent intent = new Intent(context, WebNewsActivity.class);
                                                    intent.putExtra("title", bannerList.get(position).getTitle());
                                                    intent.putExtra("body", "");
                                                    if (!TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                                                        intent.putExtra("url", bannerList.get(position).getUrl());
                                                    } else {
                                                        //参数形如 tag=news&<资讯id>
                                                        String type = bannerList.get(position).getParams();
                                                        if (!TextUtils.isEmpty(type)) {
                                                            String[] body = type.split("&");
                                                            if (body.length > 1) {
                                                                if (body[0].equals("tag=news")) {
                                                                    intent.putExtra("id", body[1]);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                        //开始轮播
                                        mBanner.start();
                                        // Once the header is set, the row click listener has to
                                        // subtract one from each position.
                                        tabAdapter.setHeaderView(header);
                                    }
                                    recyclerView_list.setAdapter(tabAdapter);
                                }
                                break;
                            case 2:
                                //刷新
                                if (result != null) {
                                    tv_home_num.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(result.getTotal()) && Integer.valueOf(result.getTotal()) > 99) {
                                        tv_home_num.setText("成功为您推荐" + "99+" + "条新咨询");
                                    } else {
                                        tv_home_num.setText("成功为您推荐" + result.getTotal() + "条新咨询");
                                    }
                                    YoYo.with(Techniques.FlipInX).duration(700).playOn(tv_home_num);
                                    handler.removeCallbacksAndMessages(null);
                                    handler.sendEmptyMessageDelayed(9015, 2300);
                                    handler.sendEmptyMessageDelayed(9014, 3000);
                                    // list is null here only if no earlier first or refresh
                                    // response carried data, so this branch builds the adapter and
                                    // banner as a first load does, with a 1500 ms rotation instead
                                    // of 2000 ms.
                                    if (list == null) {
                                        list = result.getRows() != null ? result.getRows() : new ArrayList<HomeNewsBean.HomeNews>();
                                        bannerList = result.getBanner();
                                        tabAdapter = new HomeTabAdapter(context, list, onRecyclerviewClickListener);
                                        if (bannerList != null && bannerList.size() > 0) {
                                            final List<String> pic_list = new ArrayList<>();
                                            final List<String> imageTitle = new ArrayList<>();
                                            for (int i = 0; i < bannerList.size(); i++) {
                                                pic_list.add(bannerList.get(i).getPic_url());
                                                imageTitle.add(bannerList.get(i).getTitle());
                                            }
                                            View header = LayoutInflater.from(context).inflate(R.layout.head_home_tab, recyclerView_list, false);
                                            final Banner mBanner = header.findViewById(R.id.banner);
                                            mBanner.setImages(pic_list);
                                            mBanner.setBannerTitles(imageTitle);
                                            mBanner.setImageLoader(new GlideImageLoader());
                                            mBanner.setBannerAnimation(Transformer.Stack);
                                            mBanner.setBannerStyle(5);
                                            mBanner.setDelayTime(1500);
                                            mBanner.setOnBannerListener(new OnBannerListener() {
                                                @Override
                                                public void OnBannerClick(int position) {
                                                    if (!TextUtils.isEmpty(bannerList.get(position).getUrl()) || !TextUtils.isEmpty(bannerList.get(position).getParams())) {
                                                        Intent intent = new Intent(context, WebNewsActivity.class);
                                                        intent.putExtra("title", bannerList.get(position).getTitle());
                                                        intent.putExtra("body", "");
                                                        if (!TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                                                            intent.putExtra("url", bannerList.get(position).getUrl());
                                                        } else {
                                                            //参数形如 tag=news&<资讯id>
                                                            String type = bannerList.get(position).getParams();
                                                            if (!TextUtils.isEmpty(type)) {
                                                                String[] body = type.split("&");
                                                                if (body.length > 1) {
                                                                    if (body[0].equals("tag=news")) {
                                                                        intent.putExtra("id", body[1]);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                            //开始轮播
                                            mBanner.start();
                                            tabAdapter.setHeaderView(header);
                                        }
                                        recyclerView_list.setAdapter(tabAdapter);
                                    } else {
                                        // Clearing and refilling keeps the object the adapter
                                        // holds, so notifyDataSetChanged shows the new rows while
                                        // the existing banner header stays unchanged.
                                        list.clear();
                                        if (result.getRows() != null) {
                                            list.addAll(result.getRows());
                                        }
                                        tabAdapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            case 3:
                                //加载更多数据
                                if ((list != null) && (result != null) && (result.getRows() != null)) {
                                    list.addAll(result.getRows());
                                    tabAdapter.notifyDataSetChanged();
                                }
                                break;
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The superclass callback runs first; the action check below only corrects
                        // the page count.
                        super.onError(e);
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (action == 3) page_num--;
                    }
                });
    }
    //推荐条数提示：先播放收起动画，再隐藏
    private Handler handler = new Handler() {
        // Created without a Looper, so it runs on the thread that built the fragment, which is the
        // thread that owns tv_home_num. Messages 9015 and 9014 are sent only by the first-load and
        // refresh branches.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9015:
                    // This 700 ms exit ends at 3000 ms, when 9014 removes the counter from the
                    // layout.
                    YoYo.with(Techniques.FlipOutX).duration(700).playOn(tv_home_num);
                    break;
                case 9014:
                    // GONE rather than INVISIBLE also frees the counter's space above the list.
                    tv_home_num.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counter's delayed messages would otherwise reach a view that is unbound.
        handler.removeCallbacksAndMessages(null);
    }

    //轮播图使用Glide加载图片
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // path comes from pic_list, which holds only String URLs taken from the banner list,
            // so the cast holds for images this fragment supplies.
            GlideUtil.getInstance().loadCardImage(context, imageView, (String) path, true);
        }
    }
}
