/*
 * Shows lawyer, law-firm and contract search results as three fragments in a tabbed ViewPager and
 * sends one keyword to all three at once. initView creates the fragments, or reuses restored ones,
 * and wires the pager and tabs through mListener. Only after that does it select the tab named by
 * the "SearchType" extra. Pressing the keyboard search key reads the trimmed text and starts a
 * search only when it differs from the last keyword sent, which search_cache remembers.
 */
package com.fentano.user.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.adapters.SearchViewPagerAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.fragment.SearchContractFragment;
import com.fentano.user.fragment.SearchLawFirmFragment;
import com.fentano.user.fragment.SearchLawyerFragment;
import com.fentano.user.utils.WQUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search_ask)
    EditText et_search_ask;
    @BindView(R.id.tv_search_back)
    TextView tv_search_back;
    @BindView(R.id.search_tabLayout)
    TabLayout search_tabLayout;
    @BindView(R.id.vp_search_viewpager)
    ViewPager vp_search_viewpager;

    private SearchLawyerFragment lawyerTab;
    private SearchLawFirmFragment lawFirmTab;
    private SearchContractFragment contractTab;

    /**
     * Keyword taken from the field on the latest search key press, already trimmed.
     */
    private String wd;
    /**
     * Last keyword actually sent to the fragments; null until the first non-empty search.
     */
    private String search_cache = null;
    private List<Fragment> mFragments = null;
    /**
     * Value of the "SearchType" extra: "lawyer", "firm" or "contract" picks tab 0, 1 or 2, and
     * anything else leaves the first tab shown.
     */
    private String searchType;

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        searchType = getIntent().getStringExtra("SearchType");
        mFragments = new ArrayList<>();
        lawyerTab = new SearchLawyerFragment();
        lawFirmTab = new SearchLawFirmFragment();
        contractTab = new SearchContractFragment();
        // After a recreation the pager shows the fragments restored by the fragment manager, so
        // those are the ones the keyword must go to.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof SearchLawyerFragment) lawyerTab = (SearchLawyerFragment) restored;
            if (restored instanceof SearchLawFirmFragment) lawFirmTab = (SearchLawFirmFragment) restored;
            if (restored instanceof SearchContractFragment) contractTab = (SearchContractFragment) restored;
        }
        // List order fixes the page index, which the switch below relies on: lawyer 0, firm 1,
        // contract 2.
        mFragments.add(lawyerTab);//添加到集合
        mFragments.add(lawFirmTab);//添加到集合
        mFragments.add(contractTab);//添加到集合


        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so all
        // three fragments stay created while getSearch calls them.
        vp_search_viewpager.setOffscreenPageLimit(2);//预加载页面数量
        // Must run before the switch, because mListener sets the adapter and builds the tabs;
        // before that getTabAt would find no tab.
        mListener();
        if (!TextUtils.isEmpty(searchType)) {
            switch (searchType) {
                case "lawyer":
                    vp_search_viewpager.setCurrentItem(0);//显示第一个item
                    search_tabLayout.getTabAt(0).select();
                    break;
                case "firm":
                    vp_search_viewpager.setCurrentItem(1);//显示第二个item
                    search_tabLayout.getTabAt(1).select();
                    break;
                case "contract":
                    vp_search_viewpager.setCurrentItem(2);//显示第三个item
                    search_tabLayout.getTabAt(2).select();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Gives the same keyword to each of the three fragments, each with its own type string; an
     * empty keyword only shows a toast.
     */
    private void getSearch() {
        if (!TextUtils.isEmpty(wd)) {
            lawyerTab.getSearch_Lawyer(10010, "lawyer", wd);
            lawFirmTab.getSearch_LawFirm(10010, "firm", wd);
            contractTab.getSearch_Contract(10010, "contract", wd);
        } else {
            WQUtils.showToast(this, "请输入搜索内容");
        }
    }

    /**
     * Tab切换和其他监听事件
     */
    private void mListener() {

        et_search_ask.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入类型
        et_search_ask.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置回车按钮显示样式

        //soft input listener between et_search_ask and keyboard
        et_search_ask.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but returning true below consumes every
                // editor action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        //点击了键盘上search键后
                        wd = et_search_ask.getText().toString().trim();
                        if (!TextUtils.isEmpty(wd)) {
                            // Example: searching "lease" twice in a row sends it once; a following
                            // "rent" replaces the cache and searches again.
                            if (search_cache == null) {
                                search_cache = wd;
                                getSearch();
                            } else if (!wd.equals(search_cache)) {
                                search_cache = wd;
                                getSearch();
                            }
                        } else {
                            // The empty-keyword branch leaves search_cache unchanged, so
                            // re-entering the previous keyword still counts as a repeat.
                            getSearch();//空关键字只提示
                        }
                        break;
                    default:
                        break;
                }

                return true;

            }
        });
        //使用adapter将页卡与自定义的适配器关联
        SearchViewPagerAdapter adapter = new SearchViewPagerAdapter(getSupportFragmentManager()
                , mFragments);

        vp_search_viewpager.setAdapter(adapter);
        // Creates one tab per adapter page and keeps the tab selection in step with swiping.
        search_tabLayout.setupWithViewPager(vp_search_viewpager);
        tv_search_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back text view is registered, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_search_back:
                finish();
                break;
        }
    }

}
