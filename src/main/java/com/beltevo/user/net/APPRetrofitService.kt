/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps to one request
 * on a path relative to the configured base URL. Most methods return LiveData wrapping a
 * BaseTEntity envelope. The Retrofit instance therefore needs a call adapter that produces
 * LiveData and a converter that parses the JSON responses into these entity types. Request data
 * travels as a HashMap serialized into a JSON body, as path segments, or as multipart parts. Only
 * the download method returns a plain Call with the raw body.
 */
package com.beltevo.user.net

import androidx.lifecycle.LiveData

import com.welnonia.library_base.entity.BaseListEntity
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.beltevo.user.entity.ChapterItemEntity
import com.beltevo.user.entity.CommentItemEntity
import com.beltevo.user.entity.CommentReplyItemEntity
import com.beltevo.user.entity.CommentSucceedEntity
import com.beltevo.user.entity.CourseDetailsEntity
import com.beltevo.user.entity.CourseEntity
import com.beltevo.user.entity.ExchangeCourseEntity
import com.beltevo.user.entity.ExtendItemEntity
import com.beltevo.user.entity.LaunchImageEntity
import com.beltevo.user.entity.LessonDetailsEntity
import com.beltevo.user.entity.LessonItemEntity
import com.beltevo.user.entity.LessonStartEntity
import com.beltevo.user.entity.MessageItemEntity
import com.beltevo.user.entity.MineProductionEntity
import com.beltevo.user.entity.PutWorksEntity
import com.beltevo.user.entity.WorkDetailsEntity

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * <APP 接口>
 *
 */
interface APPRetrofitService {
    /**
     * The converter sends the body map's keys as they are, so they must match the names the server
     * expects; nothing here checks them.
     */
    @POST("v1/api/sendLoginCode")
    fun httpSendLoginCode(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    /**
     * The request carries no user identifier, so any identification must come from what the
     * underlying client attaches to it.
     */
    @POST("v1/api/ownerInfo")
    fun httpGetUserInfo(): LiveData<BaseTEntity<UserInfoEntity>>

    @POST("v1/api/login")
    fun httpLogin(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<UserInfoEntity>>

    @POST("v1/api/logout")
    fun httpLoginOut(): LiveData<BaseTEntity<Any>>

    @PUT("v1/api/updateInfo")
    fun httpEditUserInfo(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    @POST("v1/api/checkExchangeCode")
    fun httpCheckExchangeCourse(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<ExchangeCourseEntity>>

    @POST("v1/api/course/list")
    fun httpGetCourseList(): LiveData<BaseTEntity<List<CourseEntity>>>

    @POST("v1/api/exchangeCourse")
    fun httpExchangeCourse(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    /**
     * The Int courseId is substituted into the {courseId} segment; for example, 12 produces
     * v1/api/chapter/list/12.
     */
    @GET("v1/api/chapter/list/{courseId}")
    fun httpGetChapterList(@Path("courseId") courseId: Int): LiveData<BaseTEntity<List<ChapterItemEntity>>>

    @GET("v1/api/course/details/{courseId}")
    fun httpGetCourseDetails(@Path("courseId") courseId: Int): LiveData<BaseTEntity<CourseDetailsEntity>>

    @GET("v1/api/section/details/{id}")
    fun httpGetLessonDetails(@Path("id") id: Int): LiveData<BaseTEntity<LessonDetailsEntity>>

    @POST("v1/api/sendMobileCode")
    fun httpSendRebindPhoneCode(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    @POST("v1/api/checkOldMobile")
    fun httpCheckPhone(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    @PUT("v1/api/changeMobile")
    fun httpEditPhone(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<String>>

    @POST("v1/api/section/list")
    fun httpGetLessonList(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<List<LessonItemEntity>>>

    @POST("v1/api/thirdparty/login")
    fun httpWeChatLogin(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<UserInfoEntity>>

    @POST("v1/api/bindThirdparty/login")
    fun httpBindingWeChat(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<UserInfoEntity>>

    @PUT("v1/api/bindThirdparty")
    fun httpBindWeChat(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    /**
     * The type argument is sent only as an Int path segment, and the code gives it no further
     * meaning.
     */
    @PUT("v1/api/unBindThirdparty/{type}")
    fun httpUnBindWeChat(@Path("type") type: Int): LiveData<BaseTEntity<Any>>

    @POST("v1/api/version/getUpdateVersion")
    fun httpCheckVersion(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<UpDateEntity>>

    @GET
    fun download(@Url url: String): Call<ResponseBody>

    @GET("v1/api/startupPage")
    fun httpGetStartPage(): LiveData<BaseTEntity<LaunchImageEntity>>

    @POST("v1/api/section/study")
    fun httpLessonStudy(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    @GET("v1/api/section/classBegins/{id}")
    fun httpGetLessonStart(@Path("id") id: Int): LiveData<BaseTEntity<LessonStartEntity>>

    @POST("v1/api/works/details")
    fun httpWorkDetails(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<WorkDetailsEntity>>

    /**
     * The id is a String here, unlike the Int ids of the course calls, and Retrofit URL-encodes it
     * into the path.
     */
    @PUT("v1/api/works/like/{id}")
    fun httpWorkPraise(@Path("id") id: String): LiveData<BaseTEntity<Any>>

    @POST("v1/api/works/addComment")
    fun httpWorkComment(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<CommentSucceedEntity>>

    @POST("v1/api/works/commentReplyList/reload")
    fun httpWorkRefreshComment(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<CommentItemEntity>>

    @PUT("v1/api/works/commentLike/{commentID}")
    fun httpWorkCommentPraise(@Path("commentID") id: String): LiveData<BaseTEntity<Any>>

    @POST("v1/api/works/addCommentReply")
    fun httpWorkReply(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<CommentReplyItemEntity>>

    @PUT("v1/api/works/commentReplyLike/{commentReplyID}")
    fun httpWorkReplyPraise(@Path("commentReplyID") id: String): LiveData<BaseTEntity<Any>>

    @POST("v1/api/pdf/listByCourse")
    fun httpGetExtendList(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<List<ExtendItemEntity>>>

    /**
     * The result type is a bare list with no BaseTEntity envelope, so the converter must find a
     * JSON array at the top level of the response.
     */
    @POST("v1/api/works/myWorksList")
    fun httpGetMineWords(@Body map: HashMap<String, Any>): LiveData<List<MineProductionEntity>>

    @POST("v1/api/onlineCount")
    fun httpOnlineCount(): LiveData<BaseTEntity<Any>>

    /**
     * Each element of fileList becomes its own part of a single multipart request; an empty list
     * sends a request with no file parts.
     */
    @Multipart
    @POST("v1/api/uploadImages")
    fun httpPutImage(@Part fileList: List<MultipartBody.Part>): LiveData<BaseTEntity<List<PutWorksEntity>>>

    /**
     * Sends one video per request, and the response is a single PutWorksEntity rather than a list.
     */
    @Multipart
    @POST("v1/api/uploadVideo")
    fun httpPutVideo(@Part video: MultipartBody.Part): LiveData<BaseTEntity<PutWorksEntity>>

    @POST("v1/api/works/publishingWorks")
    fun httpPutPublishing(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    @DELETE("v1/api/works/delete/{id}")
    fun httpWorkDelete(@Path("id") id: String): LiveData<BaseTEntity<Any>>

    @HTTP(method = "DELETE", path = "v1/api/works/deleteCommentReply", hasBody = true)
    fun httpWorkDeleteReply(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    /**
     * Uses the same body-carrying DELETE as the reply deletion, aimed at a whole comment.
     */
    @HTTP(method = "DELETE", path = "v1/api/works/deleteComment", hasBody = true)
    fun httpWorkDeleteComment(@Body map: HashMap<String, Any>): LiveData<BaseTEntity<Any>>

    @POST("v1/api/message/list")
    fun httpUnreadMessage(): LiveData<BaseTEntity<BaseListEntity<MessageItemEntity>>>

    /**
     * Returns a Boolean payload inside the envelope, and the courseId goes in the path even though
     * this is a POST with no body.
     */
    @POST("v1/api/message/unread/{courseId}")
    fun httpRefreshCourseRead(@Path("courseId") courseId: Int): LiveData<BaseTEntity<Boolean>>


}
