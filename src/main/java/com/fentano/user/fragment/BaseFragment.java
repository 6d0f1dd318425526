/*
 * Abstract base for the app's fragments. onCreateView stores the hosting activity as context, gets
 * the shared RetrofitManager, asks the subclass for its root view through initView, binds
 * annotated views with ButterKnife, and then calls initData. Subclasses can therefore use bound
 * views and context inside initData. getDefaultHeader builds the headers that subclasses pass when
 * they build their API service, and onDestroy releases the ButterKnife binding.
 */
package com.fentano.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentano.frame.base.RxBaseFragment;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.utils.Util;
import com.fentano.user.rest.ApiManagerService;

/**
 * 基类fragment
 */

public abstract class BaseFragment extends RxBaseFragment {

    public Context context;
    /**
     * Not set here; subclasses rebuild it before each request, after they set the base URL they
     * need.
     */
    protected ApiManagerService apiManagerService;
    protected RetrofitManager retrofitManager;
    protected Unbinder unbinder;

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        retrofitManager = RetrofitManager.getInstance(context, "https://api.account.example");
        View view = initView(inflater, container);
        // Binding runs after initView returns and before initData, so BindView fields are already
        // assigned when initData runs.
        unbinder = ButterKnife.bind(this, view);
        initData();
        Log.e("onCreateView", "fragment-- onCreateView");
        return view;
    }


    protected ArrayMap<String, String> getDefaultHeader() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("device", "android");
        // Every request built from these headers carries the device marker and the app version
        // read through Util.
        headers.put("version", Util.getVersion(context));
        return headers;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Copies menu visibility onto the root view and uses GONE when hidden; this is skipped
        // while the view does not yet exist.
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        Log.e("onDestroy", "fragment-- onDestroy");
        // The unbinder is null if onCreateView never ran, for example when the fragment is
        // destroyed before its view is created.
        if(unbinder!=null){
            unbinder.unbind();
        }
        super.onDestroy();
    }

}
