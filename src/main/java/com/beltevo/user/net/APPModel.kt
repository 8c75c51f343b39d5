/*
 * Single entry point for the app's HTTP calls. Each function builds the request parameters,
 * usually as a fresh HashMap of named fields, and hands them to one lazily created
 * APPRetrofitService, returning its LiveData unchanged. Callers that pass their own HashMap must
 * supply the field names the service expects, since nothing here checks them. Phone editing and
 * code login add push identifiers to the map, and uploads wrap files as multipart parts. download
 * is the only callback-based call and runs through enqueue.
 */
package com.beltevo.user.net

import androidx.lifecycle.LiveData

import cn.jpush.android.api.JPushInterface

import com.welnonia.library_base.entity.BaseListEntity
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.network.RetrofitUtils
import com.beltevo.user.application.AppApplication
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

import com.welnonia.library_base.application.BaseApplication

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

object APPModel {
    /**
     * Null until the first getService call, then reused for the life of the process.
     */
    private var mService: APPRetrofitService? = null

    /**
     * Builds the service from RetrofitUtils.getRetrofit() on first use only; later calls return
     * the cached instance, so a Retrofit changed after that first call is not picked up here.
     */
    private fun getService(): APPRetrofitService {
        if (mService == null) {
            mService = RetrofitUtils.getRetrofit().create(APPRetrofitService::class.java)
        }
        return mService!!
    }

    /**
     * 获取开屏广告接口
     */
    fun httpGetStartPage(): LiveData<BaseTEntity<LaunchImageEntity>> {
        return getService().httpGetStartPage()
    }

    /**
     * 协议确认接口
     */
    fun httpOnlineCount(): LiveData<BaseTEntity<Any>> {
        return getService().httpOnlineCount()
    }

    /**
     * 检查版本接口
     */
    fun httpCheckVersion(): LiveData<BaseTEntity<UpDateEntity>> {
        // Both fields are constants, so every version check sends platform 1 and the same fixed
        // version string, whatever the caller.
        val params = HashMap<String, Any>()
        params["platform"] = 1
        params["versionCode"] = "2.0.7"
        return getService().httpCheckVersion(params)
    }

    /**
     * 获取用户信息接口
     */
    fun httpGetUserInfo(): LiveData<BaseTEntity<UserInfoEntity>> {
        return getService().httpGetUserInfo()
    }

    /**
     * 编辑用户信息接口
     */
    fun httpEditUserInfo(hashMap: HashMap<String, Any>): LiveData<BaseTEntity<Any>> {
        return getService().httpEditUserInfo(hashMap)
    }

    /**
     * 编辑手机号接口
     */
    fun httpCheckPhone(phone: String): LiveData<BaseTEntity<Any>> {
        // Only mobile is sent; httpSendRebindPhoneCode builds the identical map but calls a
        // different service method.
        val params = HashMap<String, Any>()
        params["mobile"] = phone
        return getService().httpCheckPhone(params)
    }

    /**
     * 编辑手机号接口
     */
    fun httpEditPhone(
        code: String,
        newMobile: String,
        oldMobile: String,
    ): LiveData<BaseTEntity<String>> {
        val params = HashMap<String, Any>()
        // memberId is added only when the running application is an AppApplication; otherwise the
        // as? cast yields null and the field is left out, while code and both mobiles are always
        // sent.
        val application = BaseApplication.getInstance() as? AppApplication
        application?.let {
            params["memberId"] = application.initJPush()
        }
        params["code"] = code
        params["newMobile"] = newMobile
        params["oldMobile"] = oldMobile
        return getService().httpEditPhone(params)
    }

    /**
     * 编辑手机号接口
     */
    fun httpSendRebindPhoneCode(phone: String): LiveData<BaseTEntity<Any>> {
        val params = HashMap<String, Any>()
        params["mobile"] = phone
        return getService().httpSendRebindPhoneCode(params)
    }

    /**
     * 退出登录接口
     */
    fun httpLoginOut(): LiveData<BaseTEntity<Any>> {
        return getService().httpLoginOut()
    }

    /**
     * 验证码登录，获取验证码接口
     */
    fun httpSendLoginCode(mobile: String): LiveData<BaseTEntity<Any>> {
        val params = HashMap<String, Any>()
        params["mobile"] = mobile
        // type is fixed at 1 here; the rebind code request sends only mobile.
        params["type"] = 1
        return getService().httpSendLoginCode(params)
    }

    /**
     * 验证码登录，接口
     */
    fun httpLogin(code: String, mobile: String): LiveData<BaseTEntity<UserInfoEntity>> {
        val params = HashMap<String, Any>()
        // Same optional memberId as httpEditPhone; registrationId is put in the map
        // unconditionally, with whatever value JPushInterface returns.
        val application = BaseApplication.getInstance() as? AppApplication
        application?.let {
            params["memberId"] = application.initJPush()
        }
        val registrationId =
            JPushInterface.getRegistrationID(BaseApplication.getInstance())
        params["registrationId"] = registrationId
        params["code"] = code
        params["mobile"] = mobile
        return getService().httpLogin(params)
    }

    /**
     * 微信登录接口
     */
    fun httpWeChatLogin(id: String): LiveData<BaseTEntity<UserInfoEntity>> {
        val params = HashMap<String, Any>()
        // Only the third-party id and a fixed type of 1 are sent; binding a phone uses
        // httpWeChatBindingLogin with a caller-built map.
        params["thirdpartyId"] = id
        params["type"] = 1
        return getService().httpWeChatLogin(params)
    }

    /**
     * 微信绑定手机号登录接口
     */
    fun httpWeChatBindingLogin(hashMap: HashMap<String, Any>): LiveData<BaseTEntity<UserInfoEntity>> {
        // The names differ: this calls the service's httpBindingWeChat, not the httpBindWeChat
        // used below.
        return getService().httpBindingWeChat(hashMap)
    }

    /**
     * 微信绑定接口
     */
    fun httpBindWeChat(hashMap: HashMap<String, Any>): LiveData<BaseTEntity<Any>> {
        return getService().httpBindWeChat(hashMap)
    }

    /**
     * 微信解绑接口
     */
    fun httpUnBindWeChat(): LiveData<BaseTEntity<Any>> {
        // Passes the constant 1 to the service; callers cannot choose the value.
        return getService().httpUnBindWeChat(1)
    }

    /**
     * 获取课程列表接口
     */
    fun httpGetCourseList(): LiveData<BaseTEntity<List<CourseEntity>>> {
        return getService().httpGetCourseList()
    }

    /**
     * 刷新课程接口
     */
    fun httpRefreshCourseRead(courseId: Int): LiveData<BaseTEntity<Boolean>> {
        return getService().httpRefreshCourseRead(courseId)
    }

    /**
     * 校验兑换码接口
     */
    fun httpCheckExchangeCourse(code: String): LiveData<BaseTEntity<ExchangeCourseEntity>> {
        val params = HashMap<String, Any>()
        params["code"] = code
        return getService().httpCheckExchangeCourse(params)
    }

    /**
     * 兑换课程码接口
     */
    fun httpExchangeCourse(code: String): LiveData<BaseTEntity<Any>> {
        val params = HashMap<String, Any>()
        params["code"] = code
        return getService().httpExchangeCourse(params)
    }

    /**
     * 发布图片作品 图片接口
     */
    fun httpPutImage(pathList: List<File>): LiveData<BaseTEntity<List<PutWorksEntity>>> {
        // Each file becomes its own part under the same field name fileList, typed image/jpeg, in
        // list order. For example, a.jpg and b.jpg give two parts, both named fileList, with
        // filenames a.jpg and b.jpg. An empty list passes an empty part list to the service.
        val picParts = arrayListOf<MultipartBody.Part>()
        for (file in pathList) {
            picParts.add(
                MultipartBody.Part.createFormData(
                    "fileList",
                    file.name,
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                )
            )
        }
        return getService().httpPutImage(picParts)
    }

    /**
     * 发布视频作品 视频接口
     */
    fun httpPutVideo(file: File): LiveData<BaseTEntity<PutWorksEntity>> {
        // A single part named file, typed video/mpeg4, so each call carries exactly one video.
        val videoPart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("video/mpeg4".toMediaTypeOrNull())
        )
        return getService().httpPutVideo(videoPart)
    }

    /**
     * 发布作品集合
     */
    fun httpPutPublishing(hashMap: HashMap<String, Any>): LiveData<BaseTEntity<Any>> {
        return getService().httpPutPublishing(hashMap)
    }

    /**
     * 获取我的作品集 接口
     */
    fun httpGetMineWords(hashMap: HashMap<String, Any>): LiveData<List<MineProductionEntity>> {
        // Unlike the other calls, the result is a bare list with no BaseTEntity wrapper, so
        // callers read the items directly.
        return getService().httpGetMineWords(hashMap)
    }

    /**
     * 获取作品详情 接口
     */
    fun httpWorkDetails(hashMap: HashMap<String, Any>): LiveData<BaseTEntity<WorkDetailsEntity>> {
        return getService().httpWorkDetails(hashMap)
    }

    /**
     * 作品评论接口
     */
    fun httpWorkComment(worksId: String, content: String): LiveData<BaseTEntity<CommentSucceedEntity>> {
        // Posts a top-level comment on a work; replies to a comment go through httpWorkReply with
        // a caller-built map.
        val params = HashMap<String, Any>()
        params["worksId"] = worksId
        params["content"] = content
        return getService().httpWorkComment(params)
    }

    /**
     * 作品评论回复接口
     */
    fun httpWorkReply(hashMap: HashMap<String, Any>):LiveData<BaseTEntity<CommentReplyItemEntity>>{
        return getService().httpWorkReply(hashMap)
    }

    /**
     * 作品点赞接口
     */
    fun httpWorkPraise(worksId:String):LiveData<BaseTEntity<Any>>{
        return getService().httpWorkPraise(worksId)
    }

    /**
     * 作品评论点赞接口
     */
    fun httpWorkCommentPraise(commentId:String):LiveData<BaseTEntity<Any>>{
        return getService().httpWorkCommentPraise(commentId)
    }

    /**
     * 作品回复点赞接口
     */
    fun httpWorkReplyPraise(replyId:String):LiveData<BaseTEntity<Any>>{
        return getService().httpWorkReplyPraise(replyId)
    }

    /**
     * 刷新作品评论点赞状态接口
     */
    fun httpWorkRefreshComment(worksId:String,commentId: String):LiveData<BaseTEntity<CommentItemEntity>>{
        val params = HashMap<String, Any>()
        // authorId is always sent as 0 alongside the two ids passed in.
        params["authorId"] = 0
        params["commentId"] = commentId
        params["worksId"] = worksId
        return getService().httpWorkRefreshComment(params)
    }

    /**
     * 删除作品接口
     */
    fun httpWorkDelete(id:String):LiveData<BaseTEntity<Any>>{
        return getService().httpWorkDelete(id)
    }

    /**
     * 删除作品评论接口
     */
    fun httpWorkDeleteComment(worksId:String,commentId:String):LiveData<BaseTEntity<Any>>{
        val params = HashMap<String, Any>()
        params["worksId"] = worksId
        params["commentId"] = commentId
        return getService().httpWorkDeleteComment(params)
    }

    /**
     * 删除作品回复接口
     */
    fun httpWorkDeleteReply(worksId:String,commentId:String,commentReplyId:String):LiveData<BaseTEntity<Any>>{
        // The reply is identified by all three ids together: work, comment and reply.
        val params = HashMap<String, Any>()
        params["worksId"] = worksId
        params["commentId"] = commentId
        params["commentReplyId"] = commentReplyId
        return getService().httpWorkDeleteReply(params)
    }

    /**
     * 获取课程详情相关信息
     */
    fun httpGetCourseDetails(id: Int): LiveData<BaseTEntity<CourseDetailsEntity>> {
        return getService().httpGetCourseDetails(id)
    }

    /**
     * 获取课文列表
     */
    fun httpGetChapterList(id: Int): LiveData<BaseTEntity<List<ChapterItemEntity>>> {
        return getService().httpGetChapterList(id)
    }

    /**
     * 获取选课列表
     */
    fun httpGetLessonList(courseId: Int, chapterId: Int): LiveData<BaseTEntity<List<LessonItemEntity>>> {
        val params = HashMap<String, Any>()
        // Both ids go as map fields, while the single-id course, chapter and lesson lookups nearby
        // pass the id straight to the service.
        params["courseId"] = courseId
        params["chapterId"] = chapterId
        return getService().httpGetLessonList(params)
    }

    /**
     * 获取选课详情
     */
    fun httpGetSectionDetails(id: Int): LiveData<BaseTEntity<LessonDetailsEntity>> {
        // The public name says Section, but it calls the service's httpGetLessonDetails with the
        // same id.
        return getService().httpGetLessonDetails(id)
    }

    /**
     * 课程课开始接口
     */
    fun httpGetLessonStart(id: Int): LiveData<BaseTEntity<LessonStartEntity>> {
        return getService().httpGetLessonStart(id)
    }

    /**
     * 获取用户消息信息
     */
    fun httpUnreadMessage(): LiveData<BaseTEntity<BaseListEntity<MessageItemEntity>>> {
        return getService().httpUnreadMessage()
    }

    /**
     * 选课完成接口
     */
    fun httpLessonStudy(hashMap: HashMap<String, Any>): LiveData<BaseTEntity<Any>> {
        return getService().httpLessonStudy(hashMap)
    }

    /**
     * 获取用户扩展列表
     */
    fun httpGetExtendList(courseId: Int): LiveData<BaseTEntity<List<ExtendItemEntity>>> {
        val params = HashMap<String, Any>()
        params["courseId"] = courseId
        return getService().httpGetExtendList(params)
    }


    /**
     * 下载图片
     */
    fun download(url:String,failure:((Throwable)->Unit)? = null,success:((ByteArray?)->Unit)){
        // Queued asynchronously with enqueue, so this returns at once and the result arrives only
        // through the callbacks; the url goes to the service's download call as given.
        getService().download(url).enqueue(object :Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A successful response passes the whole body, read into memory as a byte array,
                // or null when there is no body. Any other status is wrapped in HttpException and
                // sent to failure, which is skipped when no failure callback was given.
                if (response.isSuccessful) success.invoke(response.body()?.bytes()) else failure?.invoke(HttpException(response))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network or conversion errors arrive here; if failure is null they are dropped,
                // and success is never called.
                failure?.invoke(t)
            }
        })
    }
}
