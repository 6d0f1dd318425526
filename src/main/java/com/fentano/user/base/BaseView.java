package com.fentano.user.base;

import com.fentano.user.rest.ApiManagerService;

/**
 * MVP 中 View 的公共部分：presenter 发请求时从这里取服务和页面
 */
public interface BaseView {

    ApiManagerService getApiManager();

    FentanoUserBaseActivity getBaseActivity();
}
