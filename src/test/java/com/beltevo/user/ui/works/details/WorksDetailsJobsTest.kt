/*
 * Drives the works-details page and its reply thread end to end under Robolectric. Each test first
 * seeds server data through APPModel calls, switching accounts with Phone.login, and then opens
 * WorksDetailsFragment inside SimpleFragmentActivity and clicks its views. The shared `work` field
 * holds the id of the work published in the current test, and comment, reply and launchDetails all
 * read it, so a publishWork call (direct or through newWork) must come first. Phone.waitUntil and
 * Phone.run advance time until the asynchronous loads land. Assertions read the RecyclerView
 * adapter's dataList and the bound view holders.
 */
package com.beltevo.user.ui.works.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.entity.CommentItemEntity
import com.beltevo.user.entity.CommentReplyItemEntity
import com.beltevo.user.entity.RefreshWorkEntity
import com.beltevo.user.net.APPModel
import com.beltevo.user.tools.view.VideoFragment
import com.beltevo.user.ui.login.LoginSelectActivity
import com.beltevo.user.ui.works.await
import com.beltevo.user.ui.works.fragmentOf
import com.beltevo.user.ui.works.loginNewUser
import com.beltevo.user.ui.works.mine.MineSquareActivity
import com.beltevo.user.ui.works.publishWork
import com.beltevo.user.ui.works.reply.WorksReplyFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.manager.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** J11 作品详情（点赞、评论、回复、删除、分享），J12 一条评论的回复 */
@RunWith(RobolectricTestRunner::class)
class WorksDetailsJobsTest {

    /**
     * Set by newWork or directly by a test; because it is lateinit, calling comment, reply or
     * launchDetails before any publish throws UninitializedPropertyAccessException.
     */
    private lateinit var work: String

    /** 当前用户发表作品，王老师评论一条，返回王老师的评论ID */
    private fun newWork(video: Boolean = false): String {
        // Publishes as whichever account is logged in, so callers log in first, usually with
        // loginNewUser.
        work = publishWork(111, "详情里的画", video)
        // Switching to the teacher account makes the comment below the teacher's comment. Callers
        // are left logged in as that account, which is why tests log back in as the owner
        // afterwards.
        Phone.login("13800000003")
        return comment("老师点评")
    }

    /**
     * await blocks until the request's LiveData yields, and data!! makes the test fail right at
     * the seeding step when the server returns no data.
     */
    private fun comment(content: String) = await(APPModel.httpWorkComment(work, content)).data!!.commentId

    /**
     * Posts n replies in order with contents 回复1 to 回复n, so the newest reply carries the highest
     * number; the reply-thread test depends on that numbering.
     */
    private fun reply(commentId: String, n: Int) = repeat(n) {
        await(APPModel.httpWorkReply(hashMapOf("worksId" to work, "commentId" to commentId, "content" to "回复${it + 1}")))
    }

    /** 像 WorksDetailsFragment.launch 那样打开详情 */
    private fun launchDetails(): WorksDetailsFragment {
        // Section 111, chapter 11 and course 1 match the section passed to publishWork, and the
        // share check later looks for sectionId=111 in the link.
        val bundle = Bundle().apply { putInt("courseId", 1); putInt("chapterId", 11); putInt("sectionId", 111); putString("worksId", work) }
        // Returns as soon as the activity is open and does not wait for any data; openDetails adds
        // that wait, and the video test uses this directly because its work has no comments.
        return fragmentOf(Phone.open(Intent(Phone.app, SimpleFragmentActivity::class.java)
            .putExtra("SIMPLE_FRAGMENT", SimpleClazzEntity(WorksDetailsFragment::class.java))
            .putExtra("SIMPLE_PARAMS", bundle).putExtra("IS_USE_IMMERSION", true)))
    }

    /** 打开详情，等到评论出来 */
    private fun openDetails(): WorksDetailsFragment {
        val page = launchDetails()
        // Every caller of openDetails has seeded at least two top-level comments, so the wait ends
        // once both have loaded.
        assertTrue(Phone.waitUntil { rows<CommentItemEntity>(page.view).size >= 2 })
        return page
    }

    /**
     * Falls back to an empty list when the view is null, has no rv_list, or its adapter is not a
     * BindingRecycleAdapter, so waitUntil can poll before the page binds; E is not checked at
     * runtime because of the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E> rows(view: View?) = (view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as? BindingRecycleAdapter<E>)?.dataList ?: emptyList()

    /**
     * Only works for positions that have a bound view holder; the !! throws for rows that are not
     * laid out.
     */
    private fun row(view: View, index: Int): View = view.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(index)!!.itemView

    private fun comments(page: WorksDetailsFragment) = rows<CommentItemEntity>(page.view)

    /**
     * Sets the text and fires IME_ACTION_SEND, the same path the keyboard's send key takes, so no
     * send button is involved.
     */
    private fun send(view: View, text: String) =
        view.findViewById<TextView>(R.id.edit_comment).apply { this.text = text }.onEditorAction(EditorInfo.IME_ACTION_SEND)

    /** 确认对话框里点"删除" */
    private fun confirm() {
        // The first wait lets the dialog window appear so it is the last window; the second lets
        // the confirmed delete start before the caller polls.
        Phone.run(50)
        Phone.windows().last().findViewById<View>(R.id.btn_confirm).performClick()
        Phone.run(50)
    }

    /**
     * createdFromResId tells which drawable resource the icon was made from, so callers compare it
     * against R.mipmap ids.
     */
    private fun icon(view: View) = shadowOf(view.findViewById<ImageView>(R.id.iv_comment).drawable).createdFromResId

    @Test
    fun detailsShowCommentsAndCommentingReplyingLikingSharingUpdateInPlace() {
        // Keeps the new owner account so later Phone.login(owner) calls can return to it after the
        // seeding switches.
        val owner = loginNewUser()
        newWork()
        Phone.login("13800000002")
        val lele = comment("乐乐的评论")
        Phone.login(owner)
        // Three replies by the owner on the second account's comment give that row the "共3条回复"
        // total.
        reply(lele, 3)
        val page = openDetails()
        val view = page.requireView()
        assertEquals(listOf("老师点评", "乐乐的评论"), comments(page).map { it.content })
        // The teacher marker is visible only on the teacher's row.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { row(view, it).findViewById<View>(R.id.view_teacher).visibility })
        assertEquals("共3条回复", row(view, 1).findViewById<TextView>(R.id.tv_more).text)
        // Only two of the three replies appear inline; tv_more carries the full count.
        assertEquals(2, row(view, 1).findViewById<RecyclerView>(R.id.recycle_comment).adapter!!.itemCount)
        assertTrue(Phone.texts().containsAll(listOf("详情里的画", "1/2", "评论 (2)")))

        send(view, "我的评论")
        assertTrue(Phone.waitUntil { comments(page).size == 3 })
        // The new comment lands directly under the teacher's and ahead of the older comment, so
        // the teacher row stays on top and the rest run newest first.
        assertEquals(listOf("老师点评", "我的评论", "乐乐的评论"), comments(page).map { it.content })
        assertEquals("评论 (3)", view.findViewById<TextView>(R.id.tv_comment_count).text.toString())
        // After the insert, position 2 holds the second account's comment; clicking the row
        // targets a reply at its author, as the hint shows.
        row(view, 2).performClick()
        assertEquals("回复 乐乐", view.findViewById<TextView>(R.id.edit_comment).hint)
        send(view, "谢谢乐乐")
        // The reply total rises from 3 to 4 in place, without reopening the page.
        assertTrue(Phone.waitUntil { row(view, 2).findViewById<TextView>(R.id.tv_more).text == "共4条回复" })

        // Three like targets: the work itself, the teacher's comment, and the first inline reply
        // under row 2.
        val praises = listOf(view.findViewById(R.id.tv_praise), row(view, 0).findViewById(R.id.tv_praise),
            row(view, 2).findViewById<RecyclerView>(R.id.recycle_comment).getChildAt(0).findViewById<TextView>(R.id.tv_reply_praise))
        praises.forEach { it.performClick() }
        // Each one shows selected with a count of 1 straight after its click.
        assertTrue(praises.all { it.isSelected && it.text == "1" })

        Phone.run(600)  // ClickInformBack 忽略 526 ms 内的再次点击
        view.findViewById<View>(R.id.iv_share).performClick()
        Phone.run(50)
        // Picks the open action in the share dialog; the logged share text must carry this work's
        // sectionId and worksId.
        Phone.click("打开")
        assertTrue(ShadowLog.getLogsForTag("UMShare").any { it.msg.contains("sectionId=111&worksId=$work \"晨光园\"") })

        // Kept before going back, because once the activity finishes the fragment can no longer
        // hand it out.
        val activity = page.requireActivity()
        Phone.run(600)
        view.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(2002, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent.getParcelableExtra<RefreshWorkEntity>("Entity")!!
        // The result carries the like made above (true, 1) and the comment count after adding one
        // (3).
        assertEquals(listOf(true, 1, 3), listOf(back.isLiked, back.likeCount, back.commentCount))
    }

    @Test
    fun replyThreadPagesRepliesLikesAndDeletesUpToItsHeadComment() {
        val owner = loginNewUser()
        newWork()
        Phone.login(owner)
        // The owner's own comment follows the teacher's, so it sits at row 1 on the details page.
        val mine = comment("我的评论")
        Phone.login("13800000002")
        reply(mine, 11)
        Phone.login(owner)
        val details = openDetails()
        row(details.requireView(), 1).findViewById<TextView>(R.id.tv_more).performClick()
        Phone.run(50)
        // Phone.top is the activity that tv_more opened, which hosts the reply thread.
        val thread = fragmentOf<WorksReplyFragment>(Phone.top)
        val view = thread.requireView()
        val replies = { rows<CommentReplyItemEntity>(view) }
        // The first page holds 10 replies, newest first, from 回复11 down to 回复2.
        assertTrue(Phone.waitUntil { replies().size == 10 })
        assertTrue(Phone.texts().contains("我的评论"))
        assertEquals(listOf("回复11", "回复2"), listOf(replies().first().content, replies().last().content))
        // Swiping up loads the next page, which holds only the remaining reply.
        Phone.swipeUp(view.findViewById(R.id.rv_list))
        assertTrue(Phone.waitUntil { replies().size == 11 })
        assertEquals("回复1", replies().last().content)

        send(view, "我来回复")
        assertTrue(Phone.waitUntil { replies().firstOrNull()?.content == "我来回复" })
        // The thread sets RESULT_OK once it has changed, so the details page can know to refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(thread.requireActivity()).resultCode)
        // Adapter position 0 is the head comment, so reply i is at position i + 1.
        val item = { i: Int -> view.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(i + 1)!!.itemView }
        item(1).findViewById<TextView>(R.id.tv_reply_praise).apply { performClick(); assertTrue(isSelected); assertEquals("1", text) }
        // item(0) is the owner's own new reply, and its reply icon acts as delete.
        item(0).findViewById<View>(R.id.iv_comment_reply).performClick()
        confirm()
        // After the delete the list holds one page of 10 again, starting at 回复11, rather than the
        // 11 loaded before.
        assertTrue(Phone.waitUntil { replies().size == 10 && replies().first().content == "回复11" })

        // Deleting the head comment itself closes the thread and returns to details, which no
        // longer lists that comment.
        view.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_comment).performClick()
        confirm()
        assertTrue(Phone.waitUntil { Phone.top == details.requireActivity() })
        assertEquals(listOf("老师点评"), comments(details).map { it.content })
    }

    @Test
    fun onlyOwnersDeleteAndLoggedOutAsksForLogin() {
        val owner = loginNewUser()
        // teacher is the id of the teacher's comment on a video work, and the owner replies to it
        // once below.
        val teacher = newWork(video = true)
        Phone.login("13800000002")
        comment("乐乐的评论")
        Phone.login(owner)
        reply(teacher, 1)
        // Logs out before the page opens, so the page loads in its logged-out state.
        LoginManager.toLogout()
        Phone.run(50)
        val page = openDetails()
        val view = page.requireView()
        // A video work is shown through a VideoFragment.
        assertTrue(page.requireActivity().supportFragmentManager.fragments.any { it is VideoFragment })
        assertEquals("登录后才可以评论哦~", view.findViewById<TextView>(R.id.edit_comment).hint)
        view.findViewById<View>(R.id.tv_praise).performClick()
        assertTrue(Phone.waitUntil { Phone.top is LoginSelectActivity })
        Phone.top.finish()
        Phone.run(800)  // 登录页 800 毫秒内不再打开
        row(view, 0).findViewById<View>(R.id.tv_praise).performClick()
        assertTrue(Phone.waitUntil { Phone.top is LoginSelectActivity })
        Phone.top.finish()
        Phone.run(50)
        // Neither like took effect: both liked flags stay 0.
        assertEquals(listOf(0, 0), listOf(page.mViewModel.mWorkDetailsEntity!!.liked, comments(page)[0].liked))  // 没登录，没点上

        Phone.login("13800000002")
        // Logging in while the page is open refreshes it; the second account's comment now reports
        // isOwner 1.
        assertTrue(Phone.waitUntil { comments(page).getOrNull(1)?.isOwner == 1 })
        assertEquals("说点什么吧...", view.findViewById<TextView>(R.id.edit_comment).hint)
        // The delete-work button stays hidden for an account that is not the work's owner.
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_delete).visibility)
        // Only the row this account owns shows the delete icon; other rows show the evaluate icon.
        assertEquals(listOf(R.mipmap.icon_evaluate, R.mipmap.icon_delect_2), listOf(icon(row(view, 0)), icon(row(view, 1))))
        // 回复老师评论的是作者（不是老师）：回复他时带的是他的身份
        row(view, 0).findViewById<RecyclerView>(R.id.recycle_comment).getChildAt(0).findViewById<View>(R.id.iv_comment_reply).performClick()
        assertEquals(0, page.mViewModel.mReplyToUser!!.replyUserIsTeacher)
        row(view, 1).findViewById<View>(R.id.iv_comment).performClick()
        confirm()
        assertTrue(Phone.waitUntil { comments(page).map { it.content } == listOf("老师点评") })
        // The count text drops from 2 to 1 along with the list.
        assertEquals("评论 (1)", view.findViewById<TextView>(R.id.tv_comment_count).text.toString())

        Phone.login(owner)
        val square = Phone.open(Intent(Phone.app, MineSquareActivity::class.java)
            .putExtra("courseId", 1).putExtra("chapterId", 11).putExtra("lessonId", 111))
        assertTrue(Phone.waitUntil { Phone.viewWithText("查看我的作品") != null })
        // From the owner's square this opens the same details page, now as the owner.
        Phone.click("查看我的作品")
        val mine = fragmentOf<WorksDetailsFragment>(Phone.top)
        assertTrue(Phone.waitUntil { comments(mine).size == 1 })
        val reply = row(mine.requireView(), 0).findViewById<RecyclerView>(R.id.recycle_comment).getChildAt(0)
        // The reply there was posted by the owner, so it shows the delete icon.
        assertEquals(R.mipmap.icon_delect_2, shadowOf(reply.findViewById<ImageView>(R.id.iv_comment_reply).drawable).createdFromResId)
        reply.findViewById<View>(R.id.iv_comment_reply).performClick()
        confirm()
        assertTrue(Phone.waitUntil { comments(mine).first().replyListTotal == 0 })
        // The delete-work button is visible to the owner.
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.iv_delete).visibility)
        // Waits out the click debounce again before the delete-work click.
        Phone.run(600)
        mine.requireView().findViewById<View>(R.id.iv_delete).performClick()
        confirm()
        // Deleting the work closes details and returns to the square, which then offers 发表作品
        // again.
        assertTrue(Phone.waitUntil { Phone.top == square && Phone.viewWithText("发表作品") != null })
    }

    @Test
    fun goingBackAtOnceFromAVideoWorkLeavesTheAppRunning() {
        loginNewUser()
        // Publishes directly with no comments, so launchDetails is used instead of openDetails.
        work = publishWork(111, "马上就走", video = true)
        val page = launchDetails()
        val activity = page.requireActivity()
        // Waits until the video fragment has a view, meaning the player has been set up.
        assertTrue(Phone.waitUntil { activity.supportFragmentManager.fragments.any { it is VideoFragment && it.view != null } })
        page.requireView().findViewById<View>(R.id.iv_back).performClick()
        Phone.run(50)
        // Back, pressed at once, destroys the activity.
        assertTrue(activity.isDestroyed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))  // 页面关掉后，它延后的播放（500 毫秒）到时
        // 之后别的页面播放视频：关掉的页面不再响应播放器的准备回调
        Phone.open(Intent(Phone.app, SimpleFragmentActivity::class.java).putExtra("SIMPLE_FRAGMENT", SimpleClazzEntity(VideoFragment::class.java))
            .putExtra("SIMPLE_PARAMS", Bundle().apply { putInt("type", 1); putString("url", "${Phone.server.baseUrl()}media/video/lesson-111.mp4") }))
        // Nothing is asserted after this point; the test passes when idling through the new
        // player's callbacks raises nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun failedLikesAreTakenBackAndAGoneCommentOrWorkClosesItsPage() {
        val owner = loginNewUser()
        newWork()
        Phone.login(owner)
        val mine = comment("我的评论")
        Phone.login("13800000002")
        reply(mine, 3)
        Phone.login(owner)
        val details = openDetails()
        row(details.requireView(), 1).findViewById<TextView>(R.id.tv_more).performClick()
        Phone.run(50)
        val thread = fragmentOf<WorksReplyFragment>(Phone.top).requireView()
        assertTrue(Phone.waitUntil { rows<CommentReplyItemEntity>(thread).size == 3 })
        // Deletes the head comment on the server while the thread still shows it.
        assertEquals(0, await(APPModel.httpWorkDeleteComment(work, mine)).code)
        // Liking the head comment that is now gone closes the thread and returns to details.
        thread.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_praise).performClick()
        assertTrue(Phone.waitUntil { Phone.top == details.requireActivity() })
        assertEquals(listOf("老师点评"), comments(details).map { it.content })

        // Deletes the whole work on the server while its details page is open.
        assertEquals(0, await(APPModel.httpWorkDelete(work)).code)
        val praise = details.requireView().findViewById<TextView>(R.id.tv_praise)
        val activity = details.requireActivity()
        praise.performClick()
        // The like shows at once, before the server answers.
        assertTrue(praise.isSelected)
        assertTrue(Phone.waitUntil { activity.isFinishing })
        // After the failed like, the selection is taken back and the page finishes.
        assertFalse(praise.isSelected)
    }
}
