/*
 * Declares every server call as a Retrofit method that POSTs a caller-built body to a path
 * relative to the base URL and returns an RxJava Observable of the parsed Result. Nothing is sent
 * until an Observable is subscribed, and each new subscription sends the request again. HTTP
 * errors and network failures arrive through onError, while a 2xx reply that carries a failure
 * inside Result still arrives through onNext. Several calls share one bean type, so changing a
 * bean changes every call that parses it.
 */
package com.fentano.user.rest;

import com.fentano.frame.result.Result;
import com.fentano.user.bean.AllCase;
import com.fentano.user.bean.AskConfigs;
import com.fentano.user.bean.CheckVersionBean;
import com.fentano.user.bean.CityDataBean;
import com.fentano.user.bean.CollectionContractBean;
import com.fentano.user.bean.CollectionLawfirmBean;
import com.fentano.user.bean.CollectionLawyerBean;
import com.fentano.user.bean.CollectionQuestionBean;
import com.fentano.user.bean.CommentList;
import com.fentano.user.bean.ContractConfigBean;
import com.fentano.user.bean.ContractResult;
import com.fentano.user.bean.EntrustAllBean;
import com.fentano.user.bean.EntrustDetailBean;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.H5_URL;
import com.fentano.user.bean.HomeNewsBean;
import com.fentano.user.bean.HomeTabBean;
import com.fentano.user.bean.HomeTabBean_user;
import com.fentano.user.bean.IssueDetail;
import com.fentano.user.bean.IssueList;
import com.fentano.user.bean.LawsFirmResult;
import com.fentano.user.bean.LawsResult;
import com.fentano.user.bean.MyAnswerBean;
import com.fentano.user.bean.MyCommentBean;
import com.fentano.user.bean.MyQuestionBean;
import com.fentano.user.bean.OpenActivityBean;
import com.fentano.user.bean.QiNiuPicBean;
import com.fentano.user.bean.QiNiuTokenBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.bean.ReportBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口。每个请求都是 POST "<分组>/<方法名>"，JSON 请求体，返回 {@code Result<X>}，
 * X 为调用方对 getData() 所做的强转类型（不读 data 的为 Object）。
 */
public interface ApiManager {

    //———— 用户相关（user/）
    @POST("user/login")
    Observable<Result<RegisterBean>> login(@Body RequestBody body);

    @POST("user/register")
    Observable<Result<RegisterBean>> register(@Body RequestBody body);

    /**
     * Result<Object> means data is parsed without a bean, so callers reading it get whatever
     * generic form the converter produces.
     */
    @POST("user/verificationCode")
    Observable<Result<Object>> verificationCode(@Body RequestBody body);

    @POST("user/getVerificationCode")
    Observable<Result<Object>> getVerificationCode(@Body RequestBody body);

    @POST("user/checkMobileRegister")
    Observable<Result<Object>> checkMobileRegister(@Body RequestBody body);

    @POST("user/resetPassword")
    Observable<Result<Object>> resetPassword(@Body RequestBody body);

    @POST("user/getCityList")
    Observable<Result<CityDataBean>> getCityList(@Body RequestBody body);

    /**
     * The List type argument is kept in the method signature, so the converter can build a list of
     * FieldBean rows; the same holds for every List return here.
     */
    @POST("user/getLawyerField")
    Observable<Result<List<FieldBean>>> getLawyerField(@Body RequestBody body);

    @POST("user/userInfo")
    Observable<Result<Object>> userInfo(@Body RequestBody body);

    /**
     * getQiNiuToken and getQiNiuImgUrl are separate calls with separate beans: one yields the
     * token and domain, the other an image address.
     */
    @POST("user/getQiNiuToken")
    Observable<Result<QiNiuTokenBean>> getQiNiuToken(@Body RequestBody body);

    @POST("user/getQiNiuImgUrl")
    Observable<Result<QiNiuPicBean>> getQiNiuImgUrl(@Body RequestBody body);

    @POST("user/authLogin")
    Observable<Result<RegisterBean>> authLogin(@Body RequestBody body);

    @POST("user/bindMobile")
    Observable<Result<RegisterBean>> bindMobile(@Body RequestBody body);

    /**
     * login, register, authLogin, bindMobile and getUserInfo all parse into RegisterBean, so a
     * field added there is read from each of these replies.
     */
    @POST("user/getUserInfo")
    Observable<Result<RegisterBean>> getUserInfo(@Body RequestBody body);

    /**
     * Its reply data is untyped; a typed user comes only from the calls that return RegisterBean,
     * such as getUserInfo.
     */
    @POST("user/updateUserInfo")
    Observable<Result<Object>> updateUserInfo(@Body RequestBody body);

    @POST("user/searchList")
    Observable<Result<Object>> searchList(@Body RequestBody body);

    @POST("user/feedBack")
    Observable<Result<Object>> feedBack(@Body RequestBody body);

    @POST("user/createOrder")
    Observable<Result<Object>> createOrder(@Body RequestBody body);

    /**
     * Parses into LawsResult's row type, so the detail reply and the lawyer search rows share one
     * structure and change together.
     */
    @POST("user/lawyerDetail")
    Observable<Result<LawsResult.LawsBean>> lawyerDetail(@Body RequestBody body);

    /**
     * Likewise shares LawsFirmResult's row type with the firm search.
     */
    @POST("user/lawFirmDetail")
    Observable<Result<LawsFirmResult.LawsFirm>> lawFirmDetail(@Body RequestBody body);

    @POST("user/orderList")
    Observable<Result<Object>> orderList(@Body RequestBody body);

    @POST("user/orderDetail")
    Observable<Result<Object>> orderDetail(@Body RequestBody body);

    @POST("user/serverLawyer")
    Observable<Result<Object>> serverLawyer(@Body RequestBody body);

    @POST("user/firmgrid")
    Observable<Result<Object>> firmgrid(@Body RequestBody body);

    //———— 律师律所（lawyer/）
    @POST("lawyer/getLawyerList")
    Observable<Result<LawsResult>> getLawyerList(@Body RequestBody body);

    /**
     * Typed as Object, so unlike getSearch_lawfirm this reply is not parsed into LawsFirmResult.
     */
    @POST("lawyer/getLawFirmList")
    Observable<Result<Object>> getLawFirmList(@Body RequestBody body);

    @POST("lawyer/check")
    Observable<Result<Object>> check(@Body RequestBody body);

    @POST("lawyer/orderClose")
    Observable<Result<Object>> orderClose(@Body RequestBody body);

    @POST("lawyer/comment")
    Observable<Result<Object>> comment(@Body RequestBody body);

    @POST("lawyer/complain")
    Observable<Result<Object>> complain(@Body RequestBody body);

    @POST("lawyer/meetDetail")
    Observable<Result<Object>> meetDetail(@Body RequestBody body);

    @POST("lawyer/systemMsg")
    Observable<Result<Object>> systemMsg(@Body RequestBody body);

    @POST("lawyer/checkVersion")
    Observable<Result<CheckVersionBean>> checkVersion(@Body RequestBody body);

    //———— 我的相关（my/）
    @POST("my/editQuestion")
    Observable<Result<Object>> editQuestion(@Body RequestBody body);

    /**
     * The my/ edits and deletes read no typed data, so success can be judged only from Result
     * itself.
     */
    @POST("my/editComment")
    Observable<Result<Object>> editComment(@Body RequestBody body);

    @POST("my/deleteQuestion")
    Observable<Result<Object>> deleteQuestion(@Body RequestBody body);

    @POST("my/deleteComment")
    Observable<Result<Object>> deleteComment(@Body RequestBody body);

    //———— 配置（config/）
    @POST("config/getContractConfig")
    Observable<Result<List<ContractConfigBean>>> getContractConfig(@Body RequestBody body);

    //———— 首页（home/）
    @POST("home/getHomeData")
    Observable<Result<IssueList>> getHomeData(@Body RequestBody body);

    /**
     * getColumn and getColumn_user hit different paths and parse into different beans, so their
     * replies are not interchangeable.
     */
    @POST("home/getColumn")
    Observable<Result<HomeTabBean>> getColumn(@Body RequestBody body);

    @POST("home/getColumn_user")
    Observable<Result<HomeTabBean_user>> getColumn_user(@Body RequestBody body);

    @POST("home/getReport")
    Observable<Result<List<ReportBean>>> getReport(@Body RequestBody body);

    @POST("home/getH5_URL")
    Observable<Result<H5_URL>> getH5_URL(@Body RequestBody body);

    @POST("home/report")
    Observable<Result<Object>> report(@Body RequestBody body);

    @POST("home/update")
    Observable<Result<Object>> update(@Body RequestBody body);

    @POST("home/getHomeList")
    Observable<Result<HomeNewsBean>> getHomeList(@Body RequestBody body);

    @POST("home/getContractList")
    Observable<Result<ContractResult>> getContractList(@Body RequestBody body);

    @POST("home/commentLike")
    Observable<Result<Object>> commentLike(@Body RequestBody body);

    @POST("home/favorite_add")
    Observable<Result<Object>> favorite_add(@Body RequestBody body);

    @POST("home/favorite_delete")
    Observable<Result<Object>> favorite_delete(@Body RequestBody body);

    //———— 问答（ask/）
    @POST("ask/getComment")
    Observable<Result<CommentList>> getComment(@Body RequestBody body);

    /**
     * Shares IssueList with getHomeData, so both replies need the same total and rows shape.
     */
    @POST("ask/getQuestion")
    Observable<Result<IssueList>> getQuestion(@Body RequestBody body);

    @POST("ask/take_comment")
    Observable<Result<Object>> take_comment(@Body RequestBody body);

    @POST("ask/getQuestionDetail")
    Observable<Result<IssueDetail>> getQuestionDetail(@Body RequestBody body);

    @POST("ask/getQuestionAskconfig")
    Observable<Result<List<AskConfigs>>> getQuestionAskconfig(@Body RequestBody body);

    @POST("ask/ask_question")
    Observable<Result<Object>> ask_question(@Body RequestBody body);

    /**
     * OpenActivityBean keeps the switch as a string, so it is compared as text.
     */
    @POST("ask/openActivity")
    Observable<Result<OpenActivityBean>> openActivity(@Body RequestBody body);

    //———— 搜索（search/）
    @POST("search/getSearch_ask")
    Observable<Result<Object>> getSearch_ask(@Body RequestBody body);

    /**
     * Uses the same LawsResult as getLawyerList, so search rows and listing rows parse
     * identically.
     */
    @POST("search/getSearch_lawyer")
    Observable<Result<LawsResult>> getSearch_lawyer(@Body RequestBody body);

    @POST("search/getSearch_lawfirm")
    Observable<Result<LawsFirmResult>> getSearch_lawfirm(@Body RequestBody body);

    /**
     * getContractList and getSearch_contract share ContractResult, and getContractDetail parses
     * its row type ContractBean.
     */
    @POST("search/getSearch_contract")
    Observable<Result<ContractResult>> getSearch_contract(@Body RequestBody body);

    //———— 案例/订单/入驻（case/）
    @POST("case/getLawCase")
    Observable<Result<AllCase>> getLawCase(@Body RequestBody body);

    /**
     * Parses the row type of AllCase, the same type that getLawCase lists.
     */
    @POST("case/caseDetail")
    Observable<Result<AllCase.CaseBean>> caseDetail(@Body RequestBody body);

    @POST("case/getOrder")
    Observable<Result<Object>> getOrder(@Body RequestBody body);

    @POST("case/lawyerAuth")
    Observable<Result<Object>> lawyerAuth(@Body RequestBody body);

    //———— C端个人（personal/）
    @POST("personal/entrustAll")
    Observable<Result<EntrustAllBean>> entrustAll(@Body RequestBody body);

    /**
     * The four collection calls each parse a separate bean type, so changing one does not affect
     * the others.
     */
    @POST("personal/collectionQuestion")
    Observable<Result<CollectionQuestionBean>> collectionQuestion(@Body RequestBody body);

    @POST("personal/collectionLawyer")
    Observable<Result<CollectionLawyerBean>> collectionLawyer(@Body RequestBody body);

    @POST("personal/collectionLawfirm")
    Observable<Result<CollectionLawfirmBean>> collectionLawfirm(@Body RequestBody body);

    @POST("personal/collectionContract")
    Observable<Result<CollectionContractBean>> collectionContract(@Body RequestBody body);

    /**
     * getMyQuestion, getMyAnswer and getMyComment each parse their own bean, and all three hold a
     * textual total and rows.
     */
    @POST("personal/getMyQuestion")
    Observable<Result<MyQuestionBean>> getMyQuestion(@Body RequestBody body);

    @POST("personal/getMyAnswer")
    Observable<Result<MyAnswerBean>> getMyAnswer(@Body RequestBody body);

    @POST("personal/getMyComment")
    Observable<Result<MyCommentBean>> getMyComment(@Body RequestBody body);

    @POST("personal/getEntrustDetail")
    Observable<Result<EntrustDetailBean>> getEntrustDetail(@Body RequestBody body);

    /**
     * data is a boxed Integer; unboxing it to int when the reply carries no data throws
     * NullPointerException.
     */
    @POST("personal/getUnreadMsg")
    Observable<Result<Integer>> getUnreadMsg(@Body RequestBody body);

    @POST("personal/getContractDetail")
    Observable<Result<ContractResult.ContractBean>> getContractDetail(@Body RequestBody body);
}
