/*
 * Wraps a Retrofit-generated implementation of ApiManager and exposes one pass-through method per
 * backend call, covering login and registration, verification codes, lawyer and law-firm lookup,
 * orders, home-page content, questions and answers, search, favourites and contracts. The
 * constructor builds the proxy once from the supplied Retrofit instance. Every later method only
 * forwards its RequestBody to the same-named or near-named ApiManager method and hands back the
 * resulting Observable untouched. The class keeps no state besides that proxy and adds no
 * threading, caching, retries or error mapping, so callers choose schedulers and handle failures
 * themselves.
 */
package com.fentano.user.rest;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * 主要的网络请求manager
 *
 */
public class ApiManagerService {
    /**
     * Proxy produced by Retrofit in the constructor; it is the only state here and is shared by
     * all forwarding methods, each of which dereferences it without a null check.
     */
    private ApiManager apiManager;

    /**
     * Retrofit.create builds a dynamic proxy for the ApiManager interface and throws
     * IllegalArgumentException if ApiManager is not an interface. The base URL, converters and
     * call adapter that turn each interface method into an Observable all come from the Retrofit
     * instance passed in, so it must already be configured for RxJava return types.
     */
    public ApiManagerService(Retrofit retrofit) {
        this.apiManager = retrofit.create(ApiManager.class);
    }

    //———————————————————— 用户相关 ——————————————————————————
    //登陆
    public Observable login(RequestBody body) {
        // The return type is the raw Observable, so whatever element type ApiManager declares is
        // erased here and subscribers receive Object-typed items that they must cast; the same
        // holds for every method below.
        return apiManager.login(body);
    }


    public Observable register(RequestBody body) {
        return apiManager.register(body);
    }

    //验证码验证
    public Observable verificationCode(RequestBody body) {
        return apiManager.verificationCode(body);
    }

    //验证码接口
    public Observable getVerificationCode(RequestBody body) {
        return apiManager.getVerificationCode(body);
    }

    //手机号检查
    public Observable checkMobileRegister(RequestBody body) {
        return apiManager.checkMobileRegister(body);
    }

    //密码重置
    public Observable resetPassword(RequestBody body) {
        return apiManager.resetPassword(body);
    }

    //城市列表
    public Observable getCityList(RequestBody body) {
        return apiManager.getCityList(body);
    }

    //擅长领域类型
    public Observable getLawyerField(RequestBody body) {
        return apiManager.getLawyerField(body);
    }
    /**
     * Forwards to ApiManager.userInfo, a different interface method from the getUserInfo one used
     * further down, so the two are not interchangeable even though their names are close.
     */
    public Observable userInfo(RequestBody body) {
        return apiManager.userInfo(body);
    }


    //七牛token
    public Observable getQiNiuToken(RequestBody body) {
        return apiManager.getQiNiuToken(body);
    }

    //七牛上传图片返回Url
    public Observable getQiNiuImgUrl(RequestBody body) {
        return apiManager.getQiNiuImgUrl(body);
    }

    //授权登录
    public Observable authLogin(RequestBody body) {
        return apiManager.authLogin(body);
    }

    //绑定手机号
    public Observable bindMobile(RequestBody body) {
        return apiManager.bindMobile(body);
    }

    /**
     * ApiManager.getUserInfo is reached through this method and also through UserInfo, which
     * differs only in capitalisation; both send the body to the same interface method.
     */
    public Observable getUserInfo(RequestBody body) {
        return apiManager.getUserInfo(body);
    }

    public Observable updateUserInfo(RequestBody body) {
        return apiManager.updateUserInfo(body);
    }

    //搜索
    public Observable searchList(RequestBody body) {
        return apiManager.searchList(body);
    }

    public Observable feedBack(RequestBody body) {
        return apiManager.feedBack(body);
    }

    //创建订单
    public Observable createOrder(RequestBody body) {
        return apiManager.createOrder(body);
    }

    //律师详情
    public Observable lawyerDetail(RequestBody body) {
        return apiManager.lawyerDetail(body);
    }

    //律所详情
    public Observable lawFirmDetail(RequestBody body) {
        return apiManager.lawFirmDetail(body);
    }

    //订单列表
    public Observable orderList(RequestBody body) {
        return apiManager.orderList(body);
    }

    //订单详情
    public Observable orderDetail(RequestBody body) {
        return apiManager.orderDetail(body);
    }

    //服务律师
    public Observable serverLawyer(RequestBody body) {
        return apiManager.serverLawyer(body);
    }

    //获取地图律所marker点
    public Observable firmgrid(RequestBody body) {
        return apiManager.firmgrid(body);
    }


    //****************************************************律师律所

    //律师列表
    public Observable getLawyerList(RequestBody body) {
        return apiManager.getLawyerList(body);
    }

    public Observable getLawFirmList(RequestBody body) {
        return apiManager.getLawFirmList(body);
    }

    /**
     * As elsewhere, the body is passed through as given; this class neither builds nor inspects
     * it, so the fields it must contain are set entirely by the caller and the server.
     */
    public Observable check(RequestBody body) {
        return apiManager.check(body);
    }

    public Observable orderClose(RequestBody body) {
        return apiManager.orderClose(body);
    }
    public Observable comment(RequestBody body) {
        return apiManager.comment(body);
    }


    public Observable complain(RequestBody body) {
        return apiManager.complain(body);
    }

    public Observable meetDetail(RequestBody body) {
        return apiManager.meetDetail(body);
    }


    public Observable systemMsg(RequestBody body) {
        return apiManager.systemMsg(body);
    }
    //版本检查
    public Observable checkVersion(RequestBody body) {
        return apiManager.checkVersion(body);
    }

    //我的相关——修改问题
    public Observable editQuestion(RequestBody body) {
        return apiManager.editQuestion(body);
    }

    //我的相关——修改回答
    public Observable editComment(RequestBody body) {
        return apiManager.editComment(body);
    }


    //我的相关——删除问题
    public Observable deleteQuestion(RequestBody body) {
        return apiManager.deleteQuestion(body);
    }

    //我的相关——删除回答
    public Observable deleteComment(RequestBody body) {
        return apiManager.deleteComment(body);
    }

    //配置——合同
    public Observable getContractConfig(RequestBody body) {
        return apiManager.getContractConfig(body);
    }


    //首页——首页数据
    public Observable getHomeData(RequestBody body) {
        return apiManager.getHomeData(body);
    }

    //首页——获取首页tab
    public Observable getColumn(RequestBody body) {
        return apiManager.getColumn(body);
    }

    //首页___获取用户首页Tab
    public Observable getColumn_user(RequestBody body) {
        return apiManager.getColumn_user(body);
    }

    //首页——举报
    public Observable getReport(RequestBody body) {
        // Although its comment matches the one on report below, this calls ApiManager.getReport, a
        // separate interface method from ApiManager.report.
        return apiManager.getReport(body);
    }

    //首页——获取不同类型的H5 URL
    public Observable getH5_URL(RequestBody body) {
        return apiManager.getH5_URL(body);
    }

    //首页——举报
    public Observable report(RequestBody body) {
        return apiManager.report(body);
    }


    //首页——更新
    public Observable update(RequestBody body) {
        return apiManager.update(body);
    }

    //首页——首页新闻
    public Observable getHomeList(RequestBody body) {
        return apiManager.getHomeList(body);
    }


    //首页 合同列表
    public Observable getContractList(RequestBody body) {
        return apiManager.getContractList(body);
    }

    //首页——点赞
    public Observable commentLike(RequestBody body) {
        return apiManager.commentLike(body);
    }


    //首页——收藏
    public Observable favorite_add(RequestBody body) {
        return apiManager.favorite_add(body);
    }


    //首页——取消收藏
    public Observable favorite_delete(RequestBody body) {
        return apiManager.favorite_delete(body);
    }


    //回答列表
    public Observable getComment(RequestBody body) {
        return apiManager.getComment(body);
    }


    //问题列表
    public Observable getQuestionList(RequestBody body) {
        // The public name and the target differ: getQuestionList forwards to
        // ApiManager.getQuestion, so searching the interface for this wrapper's name will not find
        // the called method.
        return apiManager.getQuestion(body);
    }

    //提交评论
    public Observable take_comment(RequestBody body) {
        return apiManager.take_comment(body);
    }

    //问题详情
    public Observable getQuestionDetai(RequestBody body) {
        // Forwards to ApiManager.getQuestionDetail, whose name is not the same as this wrapper's;
        // callers use getQuestionDetai as spelled here.
        return apiManager.getQuestionDetail(body);
    }

    //配置信息
    public Observable getQuestionAskconfig(RequestBody body) {
        return apiManager.getQuestionAskconfig(body);
    }

    //提问
    public Observable ask_question(RequestBody body) {
        return apiManager.ask_question(body);
    }


    //活动
    public Observable openActivity (RequestBody body) {
        return apiManager.openActivity(body);
    }


//搜索

    //内容
    public Observable getSearch_ask(RequestBody body) {
        return apiManager.getSearch_ask(body);
    }

//律师
    public Observable getSearch_lawyer(RequestBody body) {
        return apiManager.getSearch_lawyer(body);
    }

//律所
    public Observable getSearch_lawfirm(RequestBody body) {
        return apiManager.getSearch_lawfirm(body);
    }

//合同
    public Observable getSearch_contract(RequestBody body) {
        return apiManager.getSearch_contract(body);
    }


    //案例列表
    public Observable getLawCase(RequestBody body) {
        return apiManager.getLawCase(body);
    }

    //案例详情
    public Observable caseDetail(RequestBody body) {
        return apiManager.caseDetail(body);
    }

    //购买
    public Observable getOrder(RequestBody body) {
        return apiManager.getOrder(body);
    }

    //律师入驻
    public Observable lawyerAuth(RequestBody body) {
        return apiManager.lawyerAuth(body);
    }

    //C端获取用户个人信息
    public Observable UserInfo(RequestBody body) {
        // Same target as getUserInfo above, so both wrappers issue the identical request for the
        // same body, and choosing one over the other changes nothing at runtime.
        return apiManager.getUserInfo(body);
    }

    //委托列表
    public Observable entrustAll(RequestBody body) {
        return apiManager.entrustAll(body);
    }

    //数据收藏——问题列表
    public Observable collectionQuestion(RequestBody body) {
        return apiManager.collectionQuestion(body);
    }

    //数据收藏——律师列表
    public Observable collectionLawyer(RequestBody body) {
        return apiManager.collectionLawyer(body);
    }

    //数据收藏——律所列表
    public Observable collectionLawfirm(RequestBody body) {
        return apiManager.collectionLawfirm(body);
    }

    //数据收藏——合同列表
    public Observable collectionContract(RequestBody body) {
        return apiManager.collectionContract(body);
    }

    //我的问题列表
    public Observable getMyQuestion(RequestBody body) {
        return apiManager.getMyQuestion(body);
    }

    //我的回答列表
    public Observable getMyAnswer(RequestBody body) {
        return apiManager.getMyAnswer(body);
    }

    //我的点评列表
    public Observable getMyComment(RequestBody body) {
        return apiManager.getMyComment(body);
    }

    //委托详情
    public Observable getEntrustDetail(RequestBody body) {
        return apiManager.getEntrustDetail(body);
    }

    //首页获取未读消息
    public Observable getUnreadMsg(RequestBody body) {
        return apiManager.getUnreadMsg(body);
    }

    //首页获取合同详情
    public Observable getContractDetail(RequestBody body) {
        // Like the rest, this returns the Observable as soon as Retrofit produces it; when the
        // request actually runs, and on which thread, is decided by the call adapter and by the
        // caller's subscription, not here.
        return apiManager.getContractDetail(body);
    }

}
