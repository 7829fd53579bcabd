/*
 * Declares the Retrofit endpoints the app uses to reach its backend. They cover course chapters
 * and videos, exercises, messages, the cart and orders, payments and coupons, profile and account
 * flows, feedback, region and school lookups, and rebates. Each method maps one relative path to
 * GET or POST and carries its arguments as query parameters, form fields, a path segment or
 * multipart parts. Responses decode into BaseResponse, typed with a bean when the caller reads a
 * payload and left raw when only the outcome matters. Several paths are declared by more than one
 * method, and the declared return type decides how that path's response is parsed.
 */
package com.valrira.mchelp.net;

import android.database.Observable;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AdsData;
import com.valrira.mchelp.bean.AliPayBean;
import com.valrira.mchelp.bean.AliPayInfoBean;
import com.valrira.mchelp.bean.AppShareBean;
import com.valrira.mchelp.bean.AreaBean;
import com.valrira.mchelp.bean.CashBackInfoBean;
import com.valrira.mchelp.bean.CashBackListBean;
import com.valrira.mchelp.bean.ChapterData;
import com.valrira.mchelp.bean.ChapterNameBean;
import com.valrira.mchelp.bean.CheckVersionData;
import com.valrira.mchelp.bean.CityBean;
import com.valrira.mchelp.bean.CsrfTokenBean;
import com.valrira.mchelp.bean.CustomizedConditionBean;
import com.valrira.mchelp.bean.CustomizedPackageBean;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.bean.ExcersizeResultBean;
import com.valrira.mchelp.bean.ExchangeAllCourseBean;
import com.valrira.mchelp.bean.ExerciseBean;
import com.valrira.mchelp.bean.FeedbackBean;
import com.valrira.mchelp.bean.FindMoreAppBean;
import com.valrira.mchelp.bean.HostDataBean;
import com.valrira.mchelp.bean.HotSearchBean;
import com.valrira.mchelp.bean.ImageUploadData;
import com.valrira.mchelp.bean.KeywordSearchBean;
import com.valrira.mchelp.bean.LastVideoSeeData;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.bean.LookQuestionBean;
import com.valrira.mchelp.bean.LotteryListBean;
import com.valrira.mchelp.bean.LotteryResultBean;
import com.valrira.mchelp.bean.MessageBean;
import com.valrira.mchelp.bean.ModuleDoQuestionBean;
import com.valrira.mchelp.bean.ModuleQuestionInfoBean;
import com.valrira.mchelp.bean.MyChapterBean;
import com.valrira.mchelp.bean.MyCouponBean;
import com.valrira.mchelp.bean.MyQuestionSubjectData;
import com.valrira.mchelp.bean.NewsDataBean;
import com.valrira.mchelp.bean.OndemadVideoBean;
import com.valrira.mchelp.bean.OnlineExcerciseData;
import com.valrira.mchelp.bean.OrderBean;
import com.valrira.mchelp.bean.OrderInfoBean;
import com.valrira.mchelp.bean.PackageDetailBean;
import com.valrira.mchelp.bean.PackageOrderBean;
import com.valrira.mchelp.bean.PagckageBean;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.PersonalDetailBean;
import com.valrira.mchelp.bean.ProviceBean;
import com.valrira.mchelp.bean.QuestionBean;
import com.valrira.mchelp.bean.QuestionHistoryCountBean;
import com.valrira.mchelp.bean.RecharHistoryBean;
import com.valrira.mchelp.bean.RechargeBean;
import com.valrira.mchelp.bean.RechargeOrderData;
import com.valrira.mchelp.bean.RefundDetailBean;
import com.valrira.mchelp.bean.RegisterBean;
import com.valrira.mchelp.bean.SchoolBean;
import com.valrira.mchelp.bean.ShopCarAddData;
import com.valrira.mchelp.bean.ShopCarCountData;
import com.valrira.mchelp.bean.ShopCarDelData;
import com.valrira.mchelp.bean.ShoppingCartBean;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.bean.SubmitAnswerData;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.bean.SuperRemindBean;
import com.valrira.mchelp.bean.UseCouponCourseBean;
import com.valrira.mchelp.bean.UseCouponPackageBean;
import com.valrira.mchelp.bean.UselessCouponBean;
import com.valrira.mchelp.bean.VerifyToken;
import com.valrira.mchelp.bean.VideoCommentBeanNew;
import com.valrira.mchelp.bean.VideoDetailBean;
import com.valrira.mchelp.bean.VideoHistoryData;
import com.valrira.mchelp.bean.VideoInfoBean;
import com.valrira.mchelp.bean.VideoLearnInfoBean;
import com.valrira.mchelp.bean.VideoRankBean;
import com.valrira.mchelp.bean.VideoWatchTimeBean;
import com.valrira.mchelp.bean.WXPayBean;
import com.valrira.mchelp.bean.WxPayInfoBean;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state beyond the two address constants. Every method is abstract and is implemented by
 * the proxy Retrofit generates from these annotations, so changing an annotation changes the
 * request on the wire.
 */
public interface APIService {

    /**
     * The trailing slash matters. Relative paths without a leading slash are appended to a base
     * URL that ends in "/", so "chapter/index" resolves to the base plus chapter/index. Interface
     * fields are implicitly public static final.
     */
    public static final String MAIN_ADDRESS = "http://api.learning.example/";
    /**
     * Holds the same string as MAIN_ADDRESS, so choosing either one yields identical request URLs.
     */
    public static final String MAIN_ADDRESS_DEBUG = "http://api.learning.example/";

    /**
     * All six filters become query parameters in declaration order. The five ints are always sent,
     * and a null from is omitted. For example, subject=2, version=1, grade=7, module=0,
     * school_rank=0 gives chapter/index?subject=2&version=1&grade=7&module=0&school_rank=0&from=…
     * .
     */
    @GET("chapter/index")
    Call<BaseResponse<ChapterData>> getChapterData(@Query("subject") int subject, @Query("version") int version, @Query("grade") int grade, @Query("module") int module, @Query("school_rank") int school_rank, @Query("from") String from);

    /**
     * Both ids travel as query strings. A null cid or vid is left out of the URL rather than sent
     * empty.
     */
    @GET("chapter/video")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(@Query("cid") String cid, @Query("vid") String vid);

    @FormUrlEncoded
    @POST("chapter/player_end")
    Call<BaseResponse> postPlayEnd(@Field("video_id") String vid, @Field("position") String position, @Field("start_time") String start_time, @Field("play_length") int play_length);

    @GET("video/info")
    Call<BaseResponse<VideoInfoBean>> getVideoInfoData(@Query("vid") String vid);

    /**
     * Takes no arguments, so the request is the bare path. The response type tells callers to
     * expect a CustomizedConditionBean payload.
     */
    @GET("main/chapter/init")
    Call<BaseResponse<CustomizedConditionBean>> getCustomizedConditionData();

    /**
     * The payload is a JSON list, parsed into List<CustomizedPackageBean> inside BaseResponse.
     */
    @GET("package/custom")
    Call<BaseResponse<List<CustomizedPackageBean>>> getCustomizedPackageData(@Query("grade") int grade, @Query("version") int version);

    @GET("package")
    Call<BaseResponse<List<PagckageBean>>> getPackageListData();

    //ondemand 随身课堂
    @GET("video/order")
    Call<BaseResponse<List<OndemadVideoBean>>> getOndemandVideoListData();

    /**
     * Uses the raw BaseResponse because no payload bean is read. Callers only learn whether the
     * like was accepted.
     */
    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("video_id") String video_id);

    /**
     * pid is a String here, while other package calls use id. The server name is what the
     * annotation says.
     */
    @GET("package/has_bought")
    Call<BaseResponse<PackageOrderBean>> getPackageIsBuy(@Query("pid") String pid);

    @GET("package/get_chapter_names")
    Call<BaseResponse<List<ChapterNameBean>>> getChapterName(@Query("id") String id);

    @GET("package/new_detail")
    Call<BaseResponse<PackageDetailBean>> getPackageDetailInfo(@Query("id") String id);

    /**
     * Paged by a single page index. The element type is the nested MessageBean.OrderMessageBean,
     * not MessageBean itself.
     */
    @GET("message/get_order_messages")
    Call<BaseResponse<List<MessageBean.OrderMessageBean>>> getOrderMessagesData(@Query("page") int page);

    /**
     * device and module are ints and always sent. from is omitted if null.
     */
    @GET("myChapter/my_chapter")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("device") int device, @Query("module") int module, @Query("from") String from);

    @GET("message/index_app")
    Call<BaseResponse<MessageBean>> getMessageData(@Query("sid") int sid);

    /**
     * Marks one message by its id. postDeleteMessage below takes the same id field on a different
     * path.
     */
    @FormUrlEncoded
    @POST("message/set_readed")
    Call<BaseResponse> postMarkMessageReaded(@Field("id") String id);

    @FormUrlEncoded
    @POST("message/delete")
    Call<BaseResponse> postDeleteMessage(@Field("id") String id);

    @GET("question/lottery")
    Call<BaseResponse<LotteryListBean>> getLotteryListData(@Query("video_id") String video_id);

    /**
     * The Java names differ from the wire names: pageSize is sent as page_size and pageNum as
     * page_num.
     */
    @GET("mobile/home/studyCenter")
    Call<BaseResponse<NewsDataBean>> getNewsData(@Query("user_device") int user_device, @Query("page_size") int pageSize, @Query("page_num") int pageNum);

    @GET("message/get_ads")
    Call<BaseResponse<List<AdsData.DataBean>>> getAdsData();

    /**
     * The token is passed explicitly as a query parameter, so it appears in the request URL.
     * ticket_id is a String and is dropped when null.
     */
    @GET("mobile/home/chapter")
    Call<BaseResponse<List<UseCouponCourseBean>>> getUseCouponCouese(@Query("token") String token, @Query("user_device") int user_device, @Query("ticket_id") String ticket_id);

    /**
     * Mirrors getUseCouponCouese but for packages, and it sends no token parameter.
     */
    @GET("mobile/package/list")
    Call<BaseResponse<List<UseCouponPackageBean>>> getUseCouponPackage(@Query("user_device") int user_device, @Query("ticket_id") String ticket_id);

    /**
     * Takes order_id as an int, while the delete, cancel and refund calls below take a String id.
     */
    @FormUrlEncoded
    @POST("mobile/order/re_submit")
    Call<BaseResponse> postNewlyBuy(@Field("order_id") int order_id);

    @FormUrlEncoded
    @POST("mobile/order/delete")
    Call<BaseResponse> postDeleteOrder(@Field("id") String id);

    @FormUrlEncoded
    @POST("mobile/order/cancel")
    Call<BaseResponse> postCancelOrder(@Field("id") String id);

    /**
     * Form fields are written in argument order, so the body lists reason before id.
     */
    @FormUrlEncoded
    @POST("mobile/order/refund")
    Call<BaseResponse> postRefund(@Field("reason") String reason, @Field("id") String id);

    @FormUrlEncoded
    @POST("mobile/order/cancel_refund")
    Call<BaseResponse> postCancelRefundOrder(@Field("id") String id);

    @FormUrlEncoded
    @POST("mobile/ticket/convert")
    Call<BaseResponse<ExchangeAllCourseBean>> exchangeAllCouese(@Field("pid") String pid);

    /**
     * The Java parameter is order_id but the query key is id, so the request is
     * refund_detail?id=….
     */
    @GET("mobile/order/refund_detail")
    Call<BaseResponse<RefundDetailBean>> getRefundDetailData(@Query("id") String order_id);

    /**
     * The parameter pag is sent as page.
     */
    @GET("message/get_superman_remind_by_subject")
    Call<BaseResponse<List<SuperRemindBean>>> getSuperRemindListData(@Query("sid") int sid, @Query("page") int pag);

    /**
     * Takes no arguments; the count comes back inside ShopCarCountData.
     */
    @GET("buy/cart_count")
    Call<BaseResponse<ShopCarCountData>> getNumShopCar();

    /**
     * Shares buy/cart_del with postCartDel. The two send the same fields but parse the reply as
     * ShopCarDelData here and ShoppingCartBean there, so pick the one whose bean matches the
     * fields the caller reads.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShopCarDelData>> postDelShopCar(@Field("chapters") String chapters, @Field("packages") String packages);

    /**
     * is_package is an int flag and is always sent alongside the id.
     */
    @FormUrlEncoded
    @POST("buy/cart_add")
    Call<BaseResponse<ShopCarAddData>> postAddShopCar(@Field("id") String id, @Field("is_package") int is_package);

    @GET("buy/cart_show")
    Call<BaseResponse<ShoppingCartBean>> getShoppingCart();

    /**
     * Same request as postDelShopCar, but the reply is parsed as a ShoppingCartBean.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShoppingCartBean>> postCartDel(@Field("chapters") String chapters, @Field("packages") String packages);


    /**
     * chapters, packages and video are plain strings. Any that is null is omitted from the form
     * body.
     */
    @FormUrlEncoded
    @POST("buy/submit_order")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("chapters") String chapters, @Field("packages") String packages, @Field("video") String video);

    /**
     * Both login methods post to auth/login. This one sends only from, type and token;
     * postUserNameLogin sends username, password, access_token, openid and driver. Null fields are
     * skipped, so unused ones can be passed as null.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postWithTokenLogin(@Field("from") String from, @Field("type") String type, @Field("token") String token);

    /**
     * The password travels as a form field in the POST body under the key password, from the Java
     * parameter passWord.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(@Field("from") String from, @Field("type") String type, @Field("username") String username, @Field("password") String passWord, @Field("access_token") String access_token, @Field("openid") String openid, @Field("driver") String driver);

    /**
     * page and type are ints and both are always in the query string.
     */
    @GET("mobile/order")
    Call<BaseResponse<List<OrderBean>>> getOrder(@Query("page") int page, @Query("type") int type);

    /**
     * This overload omits convert entirely. The other overload always sends it because int cannot
     * be null.
     */
    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id") String order_id);

    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id") String order_id, @Query("convert") int convert);

    /**
     * is_coin is always sent. A null user_ticket_id leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("buy/affirm_pay")
    Call<BaseResponse> postPayOrder(@Field("order_id") String order_id, @Field("is_coin") int is_coin, @Field("user_ticket_id") String user_ticket_id);

    /**
     * Five methods call pay/majia. They differ in which query keys they send and which bean parses
     * the reply; this one sends trade_type, not device, and parses WxPayInfoBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getWxPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("trade_type") String trade_type, @Query("user_device") int user_device);

    /**
     * Same path as getWxPayInfo but sends device instead of trade_type, and parses AliPayBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayBean>> getPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("user_device") int user_device);

    /**
     * Pairs with verifyDianXinPaySms, which posts the same orderid together with a code.
     */
    @GET("pay/telecom")
    Call<BaseResponse> getDianXinPaySms(@Query("orderid") String orderid);

    /**
     * Sends the order id and code as form fields and reads only the raw outcome.
     */
    @FormUrlEncoded
    @POST("pay/telecomCode")
    Call<BaseResponse> verifyDianXinPaySms(@Field("orderid") String orderid, @Field("code") String code);

    /**
     * Takes only the device type, so the home data varies by that value and whatever the request
     * carries beyond these parameters.
     */
    @GET("mobile/home")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("user_device") int user_device);

    /**
     * Both newpass and newpass2 are sent unchanged; this interface does not compare them before
     * sending.
     */
    @FormUrlEncoded
    @POST("verify/changePassword")
    Call<BaseResponse> postChangePassWord(@Field("phone") String phone, @Field("code") String code, @Field("newpass") String newpass, @Field("newpass2") String newpass2);

    @GET("token/verify")
    Call<BaseResponse<VerifyToken>> getVerifyToken();


    /**
     * The current password is posted with the new address under the key new_email.
     */
    @FormUrlEncoded
    @POST("profile/email")
    Call<BaseResponse> postEmail(@Field("password") String password, @Field("new_email") String newEmail);

    @FormUrlEncoded
    @POST("profile/phone")
    Call<BaseResponse> postUpdatePhone(@Field("old_phone") String oldPhone, @Field("new_phone") String newPhone, @Field("new_code") String newCode);

    /**
     * Returns a LoginResponseBean, the same payload type as the auth/login calls. Callers can
     * handle both replies with one code path.
     */
    @FormUrlEncoded
    @POST("verify")
    Call<BaseResponse<LoginResponseBean>> postOneClickVerify(@Field("phone") String phone, @Field("access_code") String access_code, @Field("user_from") String user_from, @Field("channel_name") String channel_name, @Field("agent_id") String agent_id, @Field("user_device") int user_device);

    /**
     * Overloaded on name: this eleven-argument form posts to auth/reg and parses a RegisterBean.
     * The five-argument form posts to verify/sms and parses a LoginResponseBean. Argument count
     * picks the endpoint.
     */
    @FormUrlEncoded
    @POST("auth/reg")
    Call<BaseResponse<RegisterBean>> postReg(@Field("phone") String phone, @Field("password") String password, @Field("code") String code, @Field("from") String from, @Field("user_from") String user_from, @Field("inviteid") String inviteid, @Field("access_token") String access_token, @Field("openid") String openid, @Field("driver") String driver, @Field("channel_name") String channel_name, @Field("user_device") int user_device);

    /**
     * This five-argument overload posts to verify/sms, not auth/reg.
     */
    @FormUrlEncoded
    @POST("verify/sms")
    Call<BaseResponse<LoginResponseBean>> postReg(@Field("phone") String phone, @Field("code") String code, @Field("user_from") String user_from, @Field("channel_name") String channel_name, @Field("user_device") int user_device);


    /**
     * The Java parameter token is sent as access_token.
     */
    @FormUrlEncoded
    @POST("auth/user_bind")
    Call<BaseResponse> postUserBind(@Field("from") String from, @Field("access_token") String token, @Field("openid") String openid, @Field("driver") String driver);

    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> postSMSVerify(@Field("phone") String phone, @Field("code") String code, @Field("type") String type);

    /**
     * Both new password fields are sent unchanged, with the old password, in the form body.
     */
    @FormUrlEncoded
    @POST("profile/change_pass")
    Call<BaseResponse> postResetPasword(@Field("old_password") String old_password, @Field("new_password") String new_password, @Field("new_password2") String new_password2);

    @GET("mobile/index/last_see")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();

    /**
     * Sends id, answer and timelen as strings to question/post. postSubmitAnswer sends ints to
     * questions/submit_answer, yet both parse a SubmitAnswerData.
     */
    @FormUrlEncoded
    @POST("question/post")
    Call<BaseResponse<SubmitAnswerData>> postAnswer(@Field("id") String id, @Field("answer") String answer, @Field("timelen") String timelen);

    /**
     * Overloaded with getQuestion(int). A String argument picks this method, so getQuestion("12")
     * requests question/get?video_id=12. The int overload requests questions?qid=12.
     */
    @GET("question/get")
    Call<BaseResponse<OnlineExcerciseData>> getQuestion(@Query("video_id") String video_id);

    @FormUrlEncoded
    @POST("question/skip")
    Call<BaseResponse> postSkipQuestion(@Field("id") String id);


    /**
     * vid, ishot, page and page_size are all primitives, so every request carries all four keys.
     */
    @GET("video/get_comment")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(@Query("vid") int vid, @Query("ishot") int ishot, @Query("page") int page, @Query("page_size") int page_size);

    @GET("myChapter/subjects_video_history")
    Call<BaseResponse<List<VideoHistoryData>>> getVideoHistory(@Query("device") int device, @Query("page") int page);

    /**
     * Paged like getVideoCommentData; id selects the comment whose replies are listed.
     */
    @GET("video/get_reply")
    Call<BaseResponse<DiscussReplyBean>> getDiscussReplyData(@Query("id") int id, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * The four analyze calls all take device and pattern. The path picks question or video data
     * and distribution or times, and each parses its own bean.
     */
    @GET("analyze/device_question/distribution")
    Call<BaseResponse<ModuleQuestionInfoBean>> getModuleQuestionInfoData(@Query("device") int device, @Query("pattern") String pattern);

    @GET("analyze/device_question/times")
    Call<BaseResponse<ModuleDoQuestionBean>> getModuleDoQuestionData(@Query("device") int device, @Query("pattern") String pattern);

    @GET("analyze/device_video/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("device") int device, @Query("pattern") String pattern);

    @GET("analyze/device_video/times")
    Call<BaseResponse<VideoWatchTimeBean>> getVideoWatchTimeData(@Query("device") int device, @Query("pattern") String pattern);

    /**
     * clearUselessCoupon and exchangeCourse carry csrf_token as a form field, so a caller needs a
     * value before building those requests. This is the interface's only call that returns a
     * CsrfTokenBean.
     */
    @GET("token/csrf")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();

    //绑定邮箱
    @FormUrlEncoded
    @POST("profile/bind_email")
    Call<BaseResponse> postBindEmail(@Field("email") String mail);

    /**
     * Posts only the phone number under the key phone.
     */
    @FormUrlEncoded
    @POST("auth/sms_code/change_new")
    Call<BaseResponse> postSMS(@Field("phone") String phone);

    @Multipart
    @POST("mobile/setting/image_upload")
    Call<BaseResponse<ImageUploadData>> postImageUpload(@Part("type") int type, @PartMap Map<String, RequestBody> params);

    @GET("question/stats")
    Call<BaseResponse<ExcersizeResultBean>> getExcersizeResult(@Query("video_id") int video_id);

    /**
     * All six filters are sent. subject_id, istrue, cid, page and page_size are ints and always
     * present, and time_pattern is dropped when null.
     */
    @GET("question/look")
    Call<BaseResponse<LookQuestionBean>> getLookQuestionData(@Query("subject_id") int subject_id, @Query("time_pattern") String time_pattern, @Query("istrue") int istrue, @Query("cid") int cid, @Query("page") int page, @Query("page_size") int page_size);

    @GET("question/history_count")
    Call<BaseResponse<List<QuestionHistoryCountBean>>> getQuestionHistoryCount(@Query("subject_id") int subject_id);

    /**
     * Overloaded with a form that also sends order_id. This one omits it, and the other always
     * includes it.
     */
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token);

    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token, @Query("order_id") int order_id);

    @GET("mobile/ticket/getUseless")
    Call<BaseResponse<UselessCouponBean>> getUselessCoupon(@Query("token") String token);

    /**
     * token, id and csrf_token are all sent in the form body.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/clear")
    Call<BaseResponse> clearUselessCoupon(@Field("token") String token, @Field("id") String id, @Field("csrf_token") String csrf_token);

    /**
     * ticket_id and order_id are ints here, while getUseCouponCouese passes ticket_id as a String.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/exchange")
    Call<BaseResponse> exchangeCourse(@Field("token") String token, @Field("ticket_id") int ticket_id, @Field("order_id") int order_id, @Field("csrf_token") String csrf_token);

    @GET("profile")
    Call<BaseResponse<PersonalBean>> getPersonal();

    @GET("profile/detail")
    Call<BaseResponse<PersonalDetailBean>> getPersonalDetail();

    /**
     * A single generic update: type names the profile field and value carries its new content,
     * both as form strings.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value, @Field("type") String type);

    @FormUrlEncoded
    @POST("profile/avatar")
    Call<BaseResponse> postProfileAvatar(@Field("type") String type, @Field("data") String data);

    /**
     * Posts only the type to unbind.
     */
    @FormUrlEncoded
    @POST("profile/unbind")
    Call<BaseResponse> postUnbind(@Field("type") String type);

    /**
     * page and page_size are always sent; date_type is omitted if null.
     */
    @GET("charge/log")
    Call<BaseResponse<RecharHistoryBean>> getRecharHistoryInfo(@Query("page") int page, @Query("page_size") int page_size, @Query("date_type") String date_type);


    /**
     * The Java names differ from the wire keys: mDevice is sent as device, mId as version and
     * mGrade as grade.
     */
    @GET("mobile/index/mult_data")
    Call<BaseResponse<SubjectData>> getSubjectData(@Query("device") int mDevice, @Query("version") int mId, @Query("grade") int mGrade);

    /**
     * sid and user_device are ints; from is a String and is dropped when null.
     */
    @GET("mobile/index/subject_app_version")
    Call<BaseResponse<CheckVersionData>> getVersion(@Query("sid") int sid, @Query("from") String from, @Query("user_device") int user_device);

    /**
     * All eight values are strings. Any null one is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("index/device_report")
    Call<BaseResponse> commitDeviceInfo(@Field("client_type") String client_type, @Field("device_id") String device_id, @Field("device_name") String device_name, @Field("app_market") String app_market, @Field("version") String version, @Field("packname") String packname, @Field("idfa") String idfa, @Field("installed_time") String installed_time);

    /**
     * share_type is an int and always sent alongside action.
     */
    @FormUrlEncoded
    @POST("mobile/index/share_log")
    Call<BaseResponse> postShareLog(@Field("action") String action, @Field("share_type") int share_type);

    /**
     * Same pay/majia request shape as getWxPayInfo, but the reply is parsed as WXPayBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("trade_type") String trade_type, @Query("user_device") int user_device);

    /**
     * Same query keys as getPayInfo, but the reply is parsed as AliPayInfoBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayInfoBean>> getAliPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("user_device") int user_device);

    /**
     * orderid is an int here, and this variant sends both device and trade_type along with
     * user_device.
     */
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getVipWxPayInfo(@Query("orderid") int orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("trade_type") String trade_type, @Query("user_device") int user_device);

    /**
     * Uses the path pay rather than pay/majia and sends no user_device.
     */
    @GET("pay")
    Call<BaseResponse<AliPayInfoBean>> getVipAliPayInfo(@Query("orderid") int orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device);

    /**
     * Takes no arguments; the refreshed value comes back in the typed payload.
     */
    @GET("token/refresh")
    Call<BaseResponse<RefreshTokenData>> getRefreshToken();

    @GET("charge")
    Call<BaseResponse<RechargeBean>> getRechargeInfo();

    /**
     * amount and price are ints and always sent; payport and bank are dropped when null.
     */
    @FormUrlEncoded
    @POST("charge/order_submit")
    Call<BaseResponse<RechargeOrderData>> postRechargeOrder(@Field("amount") int amount, @Field("payport") String payport, @Field("bank") String bank, @Field("price") int price);

    /**
     * A GET, so the rating travels in the query string as cid and star.
     */
    @GET("chapter/star")
    Call<BaseResponse> commitCourseEvaluation(@Query("cid") int cid, @Query("star") int star);

    @GET("mobile/index/app_share")
    Call<BaseResponse<AppShareBean>> getAppShareCode();

    /**
     * A different path from getLotteryListData (question/getlottery vs question/lottery), taking
     * the same video_id key.
     */
    @GET("question/getlottery")
    Call<BaseResponse<LotteryResultBean>> getLotteryResultData(@Query("video_id") String video_id);

    /**
     * Paged by page for the given video_id.
     */
    @GET("chapter/video_rank")
    Call<BaseResponse<VideoRankBean>> getVideoRankData(@Query("video_id") String video_id, @Query("page") int page);

    /**
     * Posts a comment with vid as an int and content as text.
     */
    @FormUrlEncoded
    @POST("video/add_comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid, @Field("content") String content);

    /**
     * A GET that sends id and isreply as query parameters.
     */
    @GET("video/comment_like")
    Call<BaseResponse> commitCommentLike(@Query("id") int id, @Query("isreply") int isreply);

    /**
     * This reply and replyParentComment both parse the payload directly as the nested
     * DiscussReplyBean.DataBean. They differ only in path: add_reply vs add_comment_reply.
     */
    @FormUrlEncoded
    @POST("video/add_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentSubComment(@Field("id") int id, @Field("content") String content);

    @FormUrlEncoded
    @POST("video/add_comment_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentComment(@Field("id") int id, @Field("content") String content);

    /**
     * The int counterpart of postAnswer, posting to questions/submit_answer.
     */
    @FormUrlEncoded
    @POST("questions/submit_answer")
    Call<BaseResponse<SubmitAnswerData>> postSubmitAnswer(@Field("id") int id, @Field("answer") String answer, @Field("timelen") int timelen);

    /**
     * The Java names differ from the wire keys: videoId is sent as video_id and questionId as qid.
     */
    @GET("questions/get_video_questions")
    Call<BaseResponse<ExerciseBean>> getVideoQuestion(@Query("video_id") int videoId, @Query("qid") int questionId, @Query("review") int review);

    @GET("questions/lst")
    Call<BaseResponse<List<MyQuestionSubjectData>>> getQuestionSubejects();

    /**
     * The int overload of getQuestion; it requests questions?qid=… .
     */
    @GET("questions")
    Call<BaseResponse<QuestionBean>> getQuestion(@Query("qid") int qid);

    /**
     * Three methods post to feedback. This one sends object_id, type and submit_type as ints with
     * content; postSubmitFeedActivity sends content, submit_type and images as strings.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postExcerciseFeedback(@Field("object_id") int object_id, @Field("type") int type, @Field("submit_type") int submit_type, @Field("content") String content);

    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseResponse> postExcerciseFeedbackRx(@Field("object_id") int object_id, @Field("type") int type, @Field("submit_type") int submit_type, @Field("content") String content);

    /**
     * pageSize is sent as page_size.
     */
    @GET("feedback/my")
    Call<BaseResponse<FeedbackBean>> getFeedback(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * submit_type is a String here but an int in postExcerciseFeedback. Content is sent as content
     * and proofImg as images.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postSubmitFeedActivity(@Field("content") String Content, @Field("submit_type") String submitType, @Field("images") String proofImg);


    /**
     * The payload is a JSON object keyed by strings, parsed into a Map of ProviceBean values.
     */
    @GET("district/province")
    Call<BaseResponse<Map<String, ProviceBean>>> getProviceInfo();

    /**
     * The int is substituted into the path, so getCityInfo(11) requests district/area/11 and
     * parses a Map of CityBean.
     */
    @GET("district/area/{proviceId}")
    Call<BaseResponse<Map<String, CityBean>>> getCityInfo(@Path("proviceId") int proviceId);

    /**
     * getDistrictInfo(5) requests district/city/5 and parses a Map of AreaBean.
     */
    @GET("district/city/{cityId}")
    Call<BaseResponse<Map<String, AreaBean>>> getDistrictInfo(@Path("cityId") int cityId);

    /**
     * area_code is sent as region and grade_id as grade.
     */
    @GET("school")
    Call<BaseResponse<List<SchoolBean>>> getSchoolInfo(@Query("region") String area_code, @Query("grade") int grade_id);

    @FormUrlEncoded
    @POST("verify/code")
    Call<BaseResponse> postSMSCode(@Field("phone") String phone);

    /**
     * Same single phone field as postSMSCode but on the forgetCode path.
     */
    @FormUrlEncoded
    @POST("verify/forgetCode")
    Call<BaseResponse> postSMSCodeFindPSW(@Field("phone") String phone);

    /**
     * Although named get, this is a form POST. The first argument, pid, is sent as mobile.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/joinRebate")
    Call<BaseResponse> getCashBackQualification(@Field("mobile") String pid, @Field("verify_code") String verify_code);

    @GET("mobile/rebate/getRebateBaseInfo")
    Call<BaseResponse<CashBackInfoBean>> getCashBackInfo();

    /**
     * Paged by page only.
     */
    @GET("mobile/rebate/getRebateDetails")
    Call<BaseResponse<CashBackListBean>> getCashBackListInfo(@Query("page") int page);

    /**
     * Go by the annotations: the first argument is sent as alipay_account and the second as
     * alipay_name, whatever the Java names say.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/bindRebateInfo")
    Call<BaseResponse> bindCashBackAccount(@Field("alipay_account") String pid, @Field("alipay_name") String verify_code);

    /**
     * All five values are strings; pid is sent as mobile. Any null one is omitted from the body.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/applyMoney")
    Call<BaseResponse> getCashBack(@Field("mobile") String pid, @Field("verify_code") String verify_code, @Field("type") String type, @Field("account") String account, @Field("money") String money);

    /**
     * A GET, so the phone and the code both travel in the query string.
     */
    @GET("profile/bind_phone")
    Call<BaseResponse> bingPhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * 搜索
     * @param device 设备类型
     * @param keyword 关键词
     */
    @GET("mobile/index/combine_search")
    Call<BaseResponse<KeywordSearchBean>> getKeywordSearchData(@Query("device") int device, @Query("keyword") String keyword);

    /**
     * 热词搜索
     * @param sid 学科id
     */
    @GET("mobile/index/subject_hot_search")
    Call<BaseResponse<HotSearchBean>> getHotSearchData(@Query("sid") int sid);

    /**
     * user_device is a String here, while most other calls take it as an int.
     */
    @GET("mobile/rebate/getAppList")
    Call<BaseResponse<FindMoreAppBean>> getFindMoreAppData(@Query("user_device") String user_device);

    /**
     * Posts only the mobile number to rebate_sms_code.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/rebate_sms_code")
    Call<BaseResponse> sendMessageCaptcha(@Field("mobile") String mobile);
}
