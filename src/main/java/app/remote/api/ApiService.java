package app.remote.api;

import d.a.f_2;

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

/**
 * Retrofit endpoints. Every call returns the raw ResponseBody, so parsing and error checks happen
 * at the caller. Paths with a leading slash resolve against the host root, which drops any path
 * part of the base URL.
 */
public interface ApiService {

    /**
     * Takes a prebuilt body, such as multipart, instead of url-encoded fields. An interceptor that
     * copies only FormBody fields will not see its content.
     */
    @POST("/v2base/common/uploadimg")
    f_2<ResponseBody> uploadImage(@Body RequestBody requestBody);

    @POST("/v2base/common/getimgcode")
    @FormUrlEncoded
    f_2<ResponseBody> getImgCode(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/getsmscode")
    @FormUrlEncoded
    f_2<ResponseBody> getSmsCode(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/userlogin")
    @FormUrlEncoded
    f_2<ResponseBody> userLogin(@FieldMap Map<String, Object> map);

    /**
     * "." resolves to the base URL itself. The base URL needs a trailing slash for this to post to
     * its full path.
     */
    @POST(".")
    @FormUrlEncoded
    f_2<ResponseBody> postRoot(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/bootup")
    @FormUrlEncoded
    f_2<ResponseBody> bootUp(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/updateuserinfo")
    @FormUrlEncoded
    f_2<ResponseBody> updateUserInfo(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/deluser")
    @FormUrlEncoded
    f_2<ResponseBody> deleteUser(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/qryuserallinfo")
    @FormUrlEncoded
    f_2<ResponseBody> queryUserAllInfo(@FieldMap Map<String, Object> map);


    @POST("/v2base/common/updatedeviceinfo")
    @FormUrlEncoded
    f_2<ResponseBody> updateDeviceInfo(@FieldMap Map<String, Object> map);

    @POST("/v2app/peiyin/customerservice")
    @FormUrlEncoded
    f_2<ResponseBody> customerService(@FieldMap Map<String, Object> map);

    @POST("/v2base/common/addsuggest")
    @FormUrlEncoded
    f_2<ResponseBody> addSuggest(@FieldMap Map<String, Object> map);

    /**
     * Returns a plain Call rather than f_2, so it can be executed synchronously or enqueued.
     */
    @POST("/v2base/common/osssign")
    @FormUrlEncoded
    Call<ResponseBody> getOssSign(@FieldMap Map<String, Object> map);

    /**
     * GET with no parameters. Interceptors that rewrite only POST bodies leave it unchanged.
     */
    @GET("/api/get_beauty_version")
    f_2<ResponseBody> getBeautyVersion();

    @POST("/id/photo/qryhomedata")
    @FormUrlEncoded
    f_2<ResponseBody> queryHomeData(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryspec")
    @FormUrlEncoded
    f_2<ResponseBody> querySpec(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qrypiclist")
    @FormUrlEncoded
    f_2<ResponseBody> queryPicList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/managepic")
    @FormUrlEncoded
    f_2<ResponseBody> managePic(@FieldMap Map<String, Object> map);

    @POST("/id/photo/delpic")
    @FormUrlEncoded
    f_2<ResponseBody> deletePic(@FieldMap Map<String, Object> map);

    @GET
    @Streaming
    f_2<ResponseBody> downloadUrl(@Url String url);

    @POST("/id/photo/qryregion")
    @FormUrlEncoded
    f_2<ResponseBody> queryRegion(@FieldMap Map<String, Object> map);

    @POST("/id/photo/searchspec")
    @FormUrlEncoded
    f_2<ResponseBody> searchSpec(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryclothes")
    @FormUrlEncoded
    f_2<ResponseBody> queryClothes(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/qryorderinfo")
    @FormUrlEncoded
    f_2<ResponseBody> queryOrderInfo(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryaddress")
    @FormUrlEncoded
    f_2<ResponseBody> queryAddress(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryspecdetails")
    @FormUrlEncoded
    f_2<ResponseBody> querySpecDetails(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryorderlist")
    @FormUrlEncoded
    f_2<ResponseBody> queryOrderList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/delorder")
    @FormUrlEncoded
    f_2<ResponseBody> deleteOrder(@FieldMap Map<String, Object> map);

    @POST("/v2base/user/qryuserrich")
    @FormUrlEncoded
    f_2<ResponseBody> queryUserRich(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/updatecrgstatus")
    @FormUrlEncoded
    f_2<ResponseBody> updateCrgStatus(@FieldMap Map<String, Object> map);

    @POST("/peiyin/music/qrybanner")
    @FormUrlEncoded
    f_2<ResponseBody> queryBanner(@FieldMap Map<String, Object> map);
    
    @POST("/v2base/business/openvip")
    @FormUrlEncoded
    f_2<ResponseBody> openVip(@FieldMap Map<String, Object> map);

    @POST("/id/photo/qryhotsearch")
    @FormUrlEncoded
    f_2<ResponseBody> queryHotSearch(@FieldMap Map<String, Object> map);

    @POST("/v2base/thirdlogin/login4aliyun")
    @FormUrlEncoded
    f_2<ResponseBody> loginAliyun(@FieldMap Map<String, Object> map);

    @POST("/v2base/business/qryuserjbviplist")
    @FormUrlEncoded
    f_2<ResponseBody> queryUserJbVipList(@FieldMap Map<String, Object> map);

    @POST("/id/photo/passthrough")
    @FormUrlEncoded
    f_2<ResponseBody> passThrough(@FieldMap Map<String, Object> map);

    @POST("/v2base/busupgrade/getbusupgradeinfo")
    @FormUrlEncoded
    f_2<ResponseBody> getBusUpgradeInfo(@FieldMap Map<String, Object> map);

}
