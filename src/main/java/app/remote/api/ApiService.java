/*
 * Declares the Retrofit endpoints the app calls. Retrofit builds an implementation at runtime, and
 * each method yields one HTTP request against the configured base URL. Most calls are form-encoded
 * POSTs whose fields come from a caller-built map, which Retrofit turns into an OkHttp FormBody
 * before any interceptor sees it. Every method returns the raw ResponseBody, so parsing it into
 * model types, for example through Gson type tokens, is left to callers. All but requestSign
 * return RxJava Observables, which send their request only when subscribed.
 */
package app.remote.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Paths that start with "/" resolve from the host root, so any path segment in the base URL is
     * dropped for them. This method takes a prebuilt RequestBody instead of a field map, so the
     * caller chooses its content and content type. Because it is not a FormBody, an interceptor
     * that only unpacks FormBody fields cannot read what it carries.
     */
    @POST("/v2base/common/uploadimg")
    Observable<ResponseBody> uploadImage(@Body RequestBody requestBody);

    @POST("/v2base/common/getimgcode")
    @FormUrlEncoded
    Observable<ResponseBody> getImageCode(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/getsmscode")
    @FormUrlEncoded
    Observable<ResponseBody> sendSmsCode(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/userlogin")
    @FormUrlEncoded
    Observable<ResponseBody> loginBySms(@FieldMap Map<String, Object> map);

    /**
     * The relative path "." resolves to the base URL's own directory, so this posts to whatever
     * base URL the Retrofit instance was built with rather than to a fixed endpoint.
     */
    @POST(".")
    @FormUrlEncoded
    Observable<ResponseBody> uploadFile(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/bootup")
    @FormUrlEncoded
    Observable<ResponseBody> reportActive(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/updateuserinfo")
    @FormUrlEncoded
    Observable<ResponseBody> updateUserInfo(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/deluser")
    @FormUrlEncoded
    Observable<ResponseBody> logOff(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/qryuserallinfo")
    @FormUrlEncoded
    Observable<ResponseBody> appBootUp(@FieldMap Map<String, Object> map);


    @POST("/v2base/common/updatedeviceinfo")
    @FormUrlEncoded
    Observable<ResponseBody> getDeviceInfo(@FieldMap Map<String, Object> map);

    @POST("/v2app/peiyin/customerservice")
    @FormUrlEncoded
    Observable<ResponseBody> sendServiceMessage(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/addsuggest")
    @FormUrlEncoded
    Observable<ResponseBody> submitFeedback(@FieldMap Map<String, Object> map);

    /**
     * Returns a plain Call rather than Observable, so it can be executed synchronously or enqueued.
     */
    @POST("/v2base/common/osssign")
    @FormUrlEncoded
    Call<ResponseBody> requestSign(@FieldMap Map<String, Object> map);

    /**
     * The only GET with a fixed path; it sends no parameters, and an interceptor that rewrites
     * only POST bodies leaves it as is.
     */
    @GET("/api/get_beauty_version")
    Observable<ResponseBody> getBeautyVersion();

    @POST("/id/photo/qryhomedata")
    @FormUrlEncoded
    Observable<ResponseBody> getHomeData(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryspec")
    @FormUrlEncoded
    Observable<ResponseBody> getSpecCategories(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qrypiclist")
    @FormUrlEncoded
    Observable<ResponseBody> getAlbums(@FieldMap Map<String, Object> map);

    @POST("/id/photo/managepic")
    @FormUrlEncoded
    Observable<ResponseBody> savePhoto(@FieldMap Map<String, Object> map);

    @POST("/id/photo/delpic")
    @FormUrlEncoded
    Observable<ResponseBody> deletePhotos(@FieldMap Map<String, Object> map);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @POST("/id/photo/qryregion")
    @FormUrlEncoded
    Observable<ResponseBody> queryRegion(@FieldMap Map<String, Object> map);

    @POST("/id/photo/searchspec")
    @FormUrlEncoded
    Observable<ResponseBody> searchSpecs(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryclothes")
    @FormUrlEncoded
    Observable<ResponseBody> getClothesCategories(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/qryorderinfo")
    @FormUrlEncoded
    Observable<ResponseBody> getOrderStatus(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryaddress")
    @FormUrlEncoded
    Observable<ResponseBody> queryAddress(@FieldMap Map<String, Object> map);

    @POST("/id/photo/addaddress")
    @FormUrlEncoded
    Observable<ResponseBody> addAddress(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryspecdetails")
    @FormUrlEncoded
    Observable<ResponseBody> getSpecInfo(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryorderlist")
    @FormUrlEncoded
    Observable<ResponseBody> queryOrderList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/delorder")
    @FormUrlEncoded
    Observable<ResponseBody> deleteOrder(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/qryuserrich")
    @FormUrlEncoded
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/updatecrgstatus")
    @FormUrlEncoded
    Observable<ResponseBody> setOrderHandled(@FieldMap Map<String, Object> map);

    @POST("/peiyin/music/qrybanner")
    @FormUrlEncoded
    Observable<ResponseBody> getBannerList(@FieldMap Map<String, Object> map);
    
    @POST("/v2base/business/openvip")
    @FormUrlEncoded
    Observable<ResponseBody> getCashOrder(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryhotsearch")
    @FormUrlEncoded
    Observable<ResponseBody> getSpecTags(@FieldMap Map<String, Object> map);

    @POST("/v2base/thirdlogin/login4aliyun")
    @FormUrlEncoded
    Observable<ResponseBody> oneKeyLogin(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/qryuserjbviplist")
    @FormUrlEncoded
    Observable<ResponseBody> getVipPriceList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/passthrough")
    @FormUrlEncoded
    Observable<ResponseBody> apiCall(@FieldMap Map<String, Object> map);

    @POST("/v2base/busupgrade/getbusupgradeinfo")
    @FormUrlEncoded
    Observable<ResponseBody> checkVersion(@FieldMap Map<String, Object> map);

    @POST("/v2base/thirdlogin/login4wx")
    @FormUrlEncoded
    Observable<ResponseBody> wxLogin(@FieldMap Map<String, Object> map);

    @POST("/id/exam/qrycategory")
    @FormUrlEncoded
    Observable<ResponseBody> getCategories(@FieldMap Map<String, Object> map);

    @POST("/id/exam/searchexam")
    @FormUrlEncoded
    Observable<ResponseBody> searchExam(@FieldMap Map<String, Object> map);

    @POST("/id/exam/qryarticles")
    @FormUrlEncoded
    Observable<ResponseBody> getArticles(@FieldMap Map<String, Object> map);

    @POST("/id/exam/qryspec")
    @FormUrlEncoded
    Observable<ResponseBody> getSpec(@FieldMap Map<String, Object> map);

    @POST("/id/exam/qrypackages")
    @FormUrlEncoded
    Observable<ResponseBody> getPackages(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/addreport")
    @FormUrlEncoded
    Observable<ResponseBody> report(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/qryreporttags")
    @FormUrlEncoded
    Observable<ResponseBody> getReportList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qrylifecfg")
    @FormUrlEncoded
    Observable<ResponseBody> getPrintConfig(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryprintcfg")
    @FormUrlEncoded
    Observable<ResponseBody> getPrintSpecList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/createorder")
    @FormUrlEncoded
    Observable<ResponseBody> createOrder(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryorderdetail")
    @FormUrlEncoded
    Observable<ResponseBody> getOrderDetail(@FieldMap Map<String, Object> map);

    @POST("/id/photo/updateorderaddress")
    @FormUrlEncoded
    Observable<ResponseBody> updateOrderAddress(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/payorder")
    @FormUrlEncoded
    Observable<ResponseBody> payOrder(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/qrycoupons")
    @FormUrlEncoded
    Observable<ResponseBody> getCoupons(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryexpress")
    @FormUrlEncoded
    Observable<ResponseBody> getExpressList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qrybgcolor")
    @FormUrlEncoded
    Observable<ResponseBody> getBackgroundColors(@FieldMap Map<String, Object> map);

    @POST("/id/photo/onekeypic")
    @FormUrlEncoded
    Observable<ResponseBody> makeOneKeyPhoto(@FieldMap Map<String, Object> map);

    @POST("/id/photo/division")
    @FormUrlEncoded
    Observable<ResponseBody> division(@FieldMap Map<String, Object> map);

    @POST("/id/photo/phototool")
    @FormUrlEncoded
    Observable<ResponseBody> photoTool(@FieldMap Map<String, Object> map);

    /**
     * Like the other Observable calls, nothing is sent until something subscribes; dropping the
     * returned Observable unsubscribed means the log entry is never posted.
     */
    @POST("/v2base/common/addlog")
    @FormUrlEncoded
    Observable<ResponseBody> addLog(@FieldMap Map<String, Object> map);

}
