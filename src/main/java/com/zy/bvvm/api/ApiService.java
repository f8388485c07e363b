/*
 * Declares the backend HTTP endpoints as a Retrofit interface, each returning an RxJava Observable
 * of a response bean or, for netReConnect, a raw ResponseBody. Paths are joined at compile time
 * from ApiUrl prefixes and an endpoint name and carry no leading slash, so Retrofit resolves them
 * relative to the path of its configured base URL. Most calls pass their data as a query-string
 * map even when the verb is POST; a few send url-encoded form fields or a User as the request
 * body. With Retrofit's RxJava adapter the request is only made once the Observable is subscribed.
 */
package com.zy.bvvm.api;

import com.zy.bvvm.ui.bean.CategoryTimesBean;
import com.zy.bvvm.ui.bean.CityBean;
import com.zy.bvvm.ui.bean.CompanyBean;
import com.zy.bvvm.ui.bean.LikeBean;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.User;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VersonBean;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.bean.VnNameBean;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import static com.zy.bvvm.api.ApiUrl.AREA;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_CATEGORY_TIMES;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_CHIP;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_INOCULATOR;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_LIST;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_MANAGER;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_REVIEW;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_USER;
import static com.zy.bvvm.api.ApiUrl.ARTICLE_VACCINEMANAGEMENT;

public interface ApiService {
    //验证码
    @POST(ARTICLE_LIST + "sendVerificationCodeByPhone")
    Observable<VerificationCodeBean> getCode(@QueryMap Map<String, String> params);
    /**
     * getceshi and getVersonInfo are the only GET calls; getceshi hits the ARTICLE_LIST prefix
     * itself, "api/auth/", with no endpoint name added, unlike login, which becomes
     * "api/auth/login", and getVersonInfo writes its path literally instead of using a constant.
     * Every QueryMap here is typed Map<String, String>; Retrofit fails the call with an exception
     * when the request is built if the map, a key or a value is null, so callers must leave such
     * entries out rather than put null.
     */
    @GET(ARTICLE_LIST)
    Observable<ToreviewBean> getceshi(@QueryMap Map<String, String> params);
    //拼接接口
    @POST("api/{pathurl}/{pathname}")
    @FormUrlEncoded
    Observable<ResponseBody> netReConnect(@Path(value = "pathurl") String pathUrl,
                                          @Path(value = "pathname")String pathName
            ,@FieldMap Map<String, Object> params);
    //登陆 密码登陆
    @POST(ARTICLE_LIST + "login")
    Observable<LoginBean> login(@QueryMap Map<String, String> params);
    //验证码登陆
    @POST(ARTICLE_LIST + "login1")
    Observable<LoginBean> loginCode(@QueryMap Map<String, String> params);
    //医生注册接口
    @POST(ARTICLE_LIST + "register")
    Observable<VerificationCodeBean> register(@QueryMap Map<String, String> params);
    //接种人认证审核失败原因
    @POST(ARTICLE_USER+"auditFailureReasons")
    Observable<VerificationCodeBean> failureReasons(@QueryMap Map<String, String> params);
    //指定医生用户或接种人用户填写信息或刷新状态用户当前状态
    @POST(ARTICLE_LIST+"validator")
    Observable<LoginBean> refreshToken(@QueryMap Map<String, String> params);
    //厂商审核-待审核列表
    @POST(ARTICLE_REVIEW + "factoryNotReview")
    Observable<ToreviewBean> factorNotreview(@QueryMap Map<String, String> params);
    //厂商审核
    @POST(ARTICLE_REVIEW + "factoryReview")
    Observable<VerificationCodeBean> getToReview(@QueryMap Map<String, String> params, @Body User requestBody);

    //修改密码验证
    @POST(ARTICLE_LIST + "updatePasswordByTelephone")
    Observable<VerificationCodeBean> findpwd(@QueryMap Map<String, String> params);

    //修改密码确认修改
    @POST(ARTICLE_LIST + "updatePasswordByToken")
    Observable<VerificationCodeBean> newPassword(@QueryMap Map<String, String> params);

    //医生注册用户填写信息
    @POST(ARTICLE_USER + "doctorModify")
    Observable<VerificationCodeBean> informationdoc(@QueryMap Map<String, String> params, @Body User requestBody);

    //获取公司列表
    @POST(AREA + "companies")
    Observable<CompanyBean> getCompanyList(@QueryMap Map<String, String> params);

    //获取城市列表
    @POST(AREA + "areas")
    Observable<CityBean> getCityList(@QueryMap Map<String, String> params);

    //保存喜好列表
    @POST(ARTICLE_LIST + "saveQuconnect")
    Observable<VerificationCodeBean> saveLikes(@QueryMap Map<String, String> params);

    //获取喜好列表
    @POST(ARTICLE_LIST + "questionnaireList")
    Observable<LikeBean> getLikeList(@QueryMap Map<String, String> params);

    //接种人认证审核-待审核列表
    @POST(ARTICLE_REVIEW + "doctorNotReview")
    Observable<ToreviewBean> notreview(@QueryMap Map<String, String> params);
    //01已审核列表
    @POST(ARTICLE_REVIEW + "doctorHasReview")
    Observable<ToreviewBean> review(@QueryMap Map<String, String> params);


    //医生线上接种-添加接种（通过芯片或二维码录入填写信息）接种人邀请
    @POST(ARTICLE_INOCULATOR + "addInoculator")
    Observable<VerificationCodeBean> addInoculator(@QueryMap Map<String, String> params);

    //疫苗品类-品类接种次数列表
    @POST(ARTICLE_CATEGORY_TIMES + "categoryTimesList")
    Observable<CategoryTimesBean> categoryTimesList(@QueryMap Map<String, String> params);


    //同意协议
    @POST(ARTICLE_USER + "agreeProtocol")
    Observable<VerificationCodeBean> agreeProtocol(@QueryMap Map<String, String> params);

    //疫苗芯片登记
    @POST(ARTICLE_CHIP + "saveChip")
    @FormUrlEncoded
    Observable<VnDetailBean> saveChip(@FieldMap Map<String, Object> params);

    //获取应用版本信息
    @GET("api/app/version")
    Observable<VersonBean> getVersonInfo(@QueryMap Map<String, String> params);

    //更换芯片信息
    @POST(ARTICLE_CHIP + "uploadChip")
    @FormUrlEncoded
    Observable<VnDetailBean> uploadChip(@FieldMap Map<String, Object> params);

    //发送邮件
    @POST(ARTICLE_CHIP + "sendMailToInoculator")
    Observable<VnDetailBean> sendMailToInoculator(@QueryMap Map<String, String> params);


    // 厂商

    // 疫苗芯片报告列表
    @POST(ARTICLE_CHIP + "vaccineReport")
    @FormUrlEncoded
    Observable<VnListBean> searchVnList(@Field(value = "chipNumber") String chipNumber, @Field(value = "vaccineManagementId") String vaccineManagementId,
                                        @Field(value = "factoryId") String factoryId, @Field(value = "status") String status, @Field(value = "beginTime") String beginTime, @Field(value = "endTime") String endTime, @Field(value = "page") int page, @Field(value = "size") int size);

    // 全部疫苗名
    @POST(ARTICLE_VACCINEMANAGEMENT + "listVaccineManagement")
    Observable<VnNameBean> getVnName(@QueryMap Map<String, String> params);

    // 获取消息类型
    @POST(ARTICLE_MANAGER+"messageModelList")
    Observable<ModelListBean> messageModelList(@QueryMap Map<String, String> params);
    // 疫苗芯片报告详情
    @POST(ARTICLE_CHIP + "vaccineReportDetail")
    Observable<VnDetailBean> getVnReportDetail(@QueryMap Map<String, String> params);
}
