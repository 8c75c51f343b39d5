/*
 * Shows one work in detail: its media at the top, praise, delete and share actions, and a comment
 * list with nested replies above a comment input. `launch` puts the ids into a Bundle, and
 * `onInitViews` copies them into the view model and asks it for the details. The view model
 * answers through `onVModelInform` keys such as "Succeed", "ADD_COMMENT" and "DELETE_COMMENT",
 * which update the views and the adapter. App-wide keys arrive through `onAPPInform`. The fragment
 * is also the adapter's bind holder, so `invoke` sets up each comment row. `toInput` keeps the
 * comment box, its hint and the reply target in step with the login state, and `toPraise` flips a
 * praise view at once, parking it in `mPraiseMap` until the view model reports success or failure.
 */
package com.beltevo.user.ui.works.details

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.base.recycle.BaseRecycleFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.canstant.RESULT_REFRESH_ITEM
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.ActivityControlManger
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.SPUtils
import com.welnonia.library_base.utils.ScreenUtils
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.constants.getSizeCount
import com.beltevo.user.databinding.ActivityWorkDetailsBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.CommentItemEntity
import com.beltevo.user.entity.CommentReplyItemEntity
import com.beltevo.user.entity.RefreshWorkEntity
import com.beltevo.user.entity.ReplyToUserEntity
import com.beltevo.user.tools.view.ViewImageEntity
import com.beltevo.user.tools.view.ViewImageFragment
import com.beltevo.user.ui.works.reply.WorksReplyFragment
import com.beltevo.user.view.EditNestedScrollView
import com.google.gson.Gson
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * The class implements the `(View, Int, CommentItemEntity) -> Unit` function type so that
 * `onInitViews` can pass `this` to `setBindHolder`, making `invoke` run for every comment row that
 * is bound.
 */
class WorksDetailsFragment :
    BaseRecycleFragment<WorksDetailsVModel, ActivityWorkDetailsBinding, CommentItemEntity>(),
    (View, Int, CommentItemEntity) -> Unit, ClickInformBack {

    companion object {

        /**
         * Default request code used when launching from an Activity; the result that `toAFinish`
         * sets is returned under this code.
         */
        private const val CODE_WORK = 3017

        fun launch(
            activity: Activity,
            courseId: Int,
            chapterId: Int,
            sectionId: Int,
            worksId: String,
            code: Int = CODE_WORK
        ) {
            // Closes any open activity registered under the same key string that `init` assigns to
            // `mClassKey`, before a new one is opened.
            ActivityControlManger.finishActivity("WorksDetailsFragment")
            val bundle = Bundle()
            bundle.putInt("chapterId", chapterId)
            bundle.putInt("courseId", courseId)
            bundle.putInt("sectionId", sectionId)
            bundle.putString("worksId", worksId)
            // Passing the Activity and a request code lets that caller receive the
            // `RESULT_REFRESH_ITEM` result that `toAFinish` sets on the way back.
            SimpleFragmentActivity.launchImmersion(
                activity,
                SimpleClazzEntity(WorksDetailsFragment::class.java),
                code,
                bundle
            )
        }

        /**
         * Same bundle as the overload above, but with no calling Activity and no request code.
         */
        fun launch(courseId: Int, chapterId: Int, sectionId: Int, worksId: String) {
            ActivityControlManger.finishActivity("WorksDetailsFragment")
            val bundle = Bundle()
            bundle.putInt("chapterId", chapterId)
            bundle.putInt("courseId", courseId)
            bundle.putInt("sectionId", sectionId)
            bundle.putString("worksId", worksId)
            SimpleFragmentActivity.launchImmersion(
                SimpleClazzEntity(WorksDetailsFragment::class.java),
                bundle
            )
        }
    }

    /**
     * 0 means a normal back press, in which case `onFragmentBack` calls `toAFinish`; the "DELETE"
     * inform sets it to -1 so that no refresh result is written for a deleted work.
     */
    private var mInBackResult: Int = 0
    /**
     * commentId of the row whose reply page was opened last from `tv_more`; `onActivityResult`
     * uses it to remove or reload that row.
     */
    private var mRefreshCommentID: String = ""
    /**
     * True while `frame_course` is hosted in `frame_full`. Only `refreshViewState` flips it, and
     * `initCourseFragment` and `onFragmentBack` read it.
     */
    private var isFullView: Boolean = false
    /**
     * Width divided by height of the work. Below 1 (taller than wide) the media frame uses
     * `iMaxHeight`, otherwise `iMinHeight`; for example, 1080×1920 gives 0.5625 and the 500dp
     * height.
     */
    private var mScale: Float = 0f
    private val iMaxHeight = DensityUtil.dip2px(500f)
    private val iMinHeight = DensityUtil.dip2px(375f)
    /**
     * URL string last passed to `initCourseFragment`. A repeat details load with the same string
     * returns early instead of adding a second child fragment.
     */
    private var oldUrls = ""
    /**
     * Collapsed width of the comment box, measured 100ms after `onInitViews`. While this or the
     * max width is still 0, `startValueAnimatorAnim` does nothing.
     */
    private var mCommentEditViewWidth = 0
    /**
     * Expanded width of the comment box: screen width minus 40dp, set in the same delayed block.
     */
    private var mCommentEditViewMaxWidth = 0

    init {
        mClassKey = "WorksDetailsFragment"
        isNotifyAll = true
    }

    override fun getMViewModel(): WorksDetailsVModel {
        // `ViewModelProvider(this)` returns the same instance on every call for this fragment, so
        // `getMViewModel()` and `mViewModel` share one set of state.
        return ViewModelProvider(this).get(WorksDetailsVModel::class.java)
    }
    @get:JvmName("mViewModel")
    val mViewModel get() = getMViewModel()

    override fun getRecycleView(): RecyclerView {
        // `requireView()` throws once the view is gone, so these accessors, like the delayed
        // blocks below, must only run while the view exists.
        return requireView().findViewById(R.id.rv_list)
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout? {
        return requireView().findViewById(R.id.swipe_refresh)
    }

    override fun createAdapter(): BindingRecycleAdapter<CommentItemEntity> {
        // Each comment row binds its `CommentItemEntity` into `item_comment_1` through
        // `item_comment_entity`; `invoke` then sets up the parts that the binding does not.
        return BindingRecycleAdapter(BR.item_comment_entity, R.layout.item_comment_1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? SimpleFragmentActivity)?.viewStateBar?.setBackgroundColor(Color.WHITE)
    }

    override fun onInitViews() {
        super.onInitViews()
        getMViewBinding().click = this
        getMViewBinding().model = getMViewModel()
        // The list sits inside `scroll_view`, so its own nested scrolling is turned off and the
        // outer view scrolls the header and comments together.
        requireView().findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false
        // Pull-to-refresh is disabled for the user, although `initRefresh` still sets the spinner
        // state.
        getSwipeRefresh()?.isEnabled = false

        // Missing arguments fall back to 0 for the int ids and to an empty string for `worksId`.
        getMViewModel().mCourseId = arguments?.getInt("courseId", 0) ?: 0
        getMViewModel().mChapterId = arguments?.getInt("chapterId", 0) ?: 0
        getMViewModel().mSectionId = arguments?.getInt("sectionId", 0) ?: 0
        getMViewModel().mWorksId = arguments?.getString("worksId") ?: ""

        // The details request must come first; its answer arrives as "Succeed" in
        // `onVModelInform`, which then loads the media and the comment list.
        getMViewModel().httpWorkDetails()
        getAdapter().setBindHolder(this)
        initLoadMoreListener(requireView().findViewById(R.id.scroll_view))
        // Keeps up to 100 bound rows cached off-screen, so scrolling back does not rebind them,
        // and therefore does not rebuild their nested reply adapters.
        getRecycleView().setItemViewCacheSize(100)

        // On the IME send action, non-empty text is posted through `toComment` and the box is
        // cleared. Empty input sends nothing, but focus is still restored.
        requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val input =
                        requireView().findViewById<AppCompatEditText>(R.id.edit_comment).text.toString()
                    if (!TextUtils.isEmpty(input)) {
                        getMViewModel().toComment(input)
                        requireView().findViewById<AppCompatEditText>(R.id.edit_comment).setText("")
                    }
                    // The 20ms delay restores focusability and focus after the current editor
                    // action has been handled. `toInput` may have set the box non-focusable, for
                    // example while logged out.
                    requireView().findViewById<AppCompatEditText>(R.id.edit_comment).postDelayed({
                        requireView().findViewById<AppCompatEditText>(R.id.edit_comment).isFocusable =
                            true
                        requireView().findViewById<AppCompatEditText>(R.id.edit_comment).isFocusableInTouchMode =
                            true
                        requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                            .requestFocus()
                    }, 20)
                }
                // Returning false leaves the action unconsumed, so the IME's default handling
                // still runs.
                false
            }

        // When the scroll view reports a size-state change, the button flag is set to the opposite
        // of `open`, the box width animates, and on close `toInput` resets the hint and clears the
        // reply target.
        requireView().findViewById<EditNestedScrollView>(R.id.scroll_view)
            .mSizeStateChange = { open ->
                getMViewModel().mIsShowBtn.set(!open)
                val comment = requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                startValueAnimatorAnim(comment, open)
                if (!open) {
                    toInput("", null, false)
                }
            }
        // Sets the starting state: default hint, no reply target, keyboard closed, and
        // focusability that matches the current login state.
        toInput("", null, false)

        // The 100ms delay lets the first layout pass finish so the heights and widths read below
        // are non-zero. If the view has been destroyed by then, the block exits.
        requireView().findViewById<EditNestedScrollView>(R.id.scroll_view).postDelayed({
            if (view?.findViewById<EditNestedScrollView>(R.id.scroll_view) == null) {
                return@postDelayed
            }

            val emptyLayoutParams =
                requireView().findViewById<FrameLayout>(R.id.frame_empty).layoutParams
            // The empty view fills the scroll view minus the comment-count header and 20dp. For
            // example, 1600px − (60px + 60px) gives 1480px.
            emptyLayoutParams.height =
                requireView().findViewById<EditNestedScrollView>(R.id.scroll_view).height -
                        (requireView().findViewById<TextView>(R.id.tv_comment_count).height + DensityUtil.dip2px(
                            20f
                        ))

            mCommentEditViewWidth =
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment).width

            mCommentEditViewMaxWidth =
                ScreenUtils.getScreenWidth(requireActivity(), true) - DensityUtil.dip2px(40f)

        }, 100)
    }

    /**
     * Animates the comment box width over 300ms, from collapsed to max on open and back on close.
     * Weight is set to 0 first so the explicit width is not overridden by the LinearLayout weight.
     */
    private fun startValueAnimatorAnim(view: View, isOpen: Boolean) {
        if (mCommentEditViewWidth == 0 || mCommentEditViewMaxWidth == 0) {
            return
        }

        val layoutParams = view.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.weight = 0f
        }

        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(
            if (isOpen) mCommentEditViewWidth else mCommentEditViewMaxWidth,
            if (isOpen) mCommentEditViewMaxWidth else mCommentEditViewWidth

        )
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener { animation ->
            val animatedWidth = animation.animatedValue as Int
            view.layoutParams.width = animatedWidth
            // When a close reaches the collapsed width, width 0 and weight 1 hand the size back to
            // the weighted layout.
            if (!isOpen && animatedWidth == mCommentEditViewWidth) {
                layoutParams.width = 0
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.weight = 1f
                }
            }
            view.requestLayout()

            // 100ms after each frame, the box's current width is read back into
            // `mCommentEditViewWidth`, so the next animation starts from the width measured last.
            requireView().findViewById<EditNestedScrollView>(R.id.scroll_view).postDelayed({
                if (getView()?.findViewById<EditNestedScrollView>(R.id.scroll_view) == null) {
                    return@postDelayed
                }
                mCommentEditViewWidth =
                    requireView().findViewById<AppCompatEditText>(R.id.edit_comment).width
            }, 100)
        }
        valueAnimator.start()
    }

    override fun getEmptyView(): View {
        return requireView().findViewById(R.id.frame_empty)
    }

    /**
     * Handles app-wide informs; keys not listed here are ignored after the base class has seen
     * them.
     */
    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        when (t.key) {
            "android.media.AUDIO_BECOMING_NOISY" -> {
                // This is the standard Android "audio becoming noisy" action, sent for example
                // when headphones are unplugged. Every `ViewImageFragment` child is muted.
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is ViewImageFragment) {
                        fragment.needMute()
                    }
                }
            }

            "ViewImageClick" -> {
                // A tap on the media resets the input and then toggles between the inline and
                // full-screen layouts.
                toInput("", null, false)
                refreshViewState()
            }

            "INFORM_LOGIN_STATE" -> {
                // A login change reloads the details so user-specific fields such as `isAuthor`
                // and `liked` match the new user; `toInput` then updates the box's focusability.
                getMViewModel().httpWorkDetails()
                toInput("", null, false)
            }

            "WorksDetailsFragment_Refresh" -> {
                getMViewModel().httpWorkDetails()
                toInput("", null, false)
            }

            else -> {

            }
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        val value = entity.value
        when (entity.key) {
            "Succeed" -> {
                // Background music is stopped for video works; `onDestroy` restarts it if the
                // "SP_KEY_VOICE" preference allows.
                if (getMViewModel().isVideo) {
                    AppApplication.onMusicStop()
                }
                // When `mWorkDetailsEntity` is set, `initRefresh` calls the view model's
                // `initRefresh` instead of fetching the details again.
                initRefresh(true)
                // `isMineWork` is true only when `isAuthor` equals 1; a null value counts as 0.
                getMViewModel().mWorkDetailsEntity?.let { item ->
                    getMViewModel().isMineWork
                        .set((item.isAuthor ?: 0).let { author -> author == 1 })

                    // Missing width or height count as 0 in this ratio. For example, 800×600 gives
                    // 1.33, which selects `iMinHeight`.
                    val scale = ((item.width ?: 0) * 1F) / (item.height ?: 0)
                    // `worksType` 0 maps to view type 1001 and any other value to 1002 inside
                    // `initCourseFragment`; a repeated URL string adds nothing.
                    initCourseFragment(item.worksType ?: 0, item.worksUrl ?: "", scale)

                    requireView().findViewById<TextView>(R.id.tv_name)
                        .setVisibility(isUIVisibility(!TextUtils.isEmpty(item.content)))
                    // Praise selection and colour follow `liked == 1`, the same rule `invoke`
                    // applies to comment rows.
                    requireView().findViewById<TextView>(R.id.tv_praise).isSelected =
                        (item.liked ?: 0) == 1

                    requireView().findViewById<TextView>(R.id.tv_praise).setTextColor(
                        Color.parseColor(
                            if ((item.liked ?: 0) == 1) {
                                "#F5A347"
                            } else {
                                "#373B52"
                            }
                        )
                    )
                }
                // Re-evaluates every binding expression, so text bound to the view model and the
                // entity shows the new values.
                getMViewBinding().invalidateAll()
            }

            "RefreshUICount" -> {
                getMViewBinding().invalidateAll()
            }

            "ADD_COMMENT" -> {
                // A new comment goes before the first non-teacher row and is marked `isOwner = 1`
                // there. An empty list gets it at index 0, and a list of only teacher rows gets it
                // at the end. For example, [T, T, U] places it at index 2.
                val item = value as? CommentItemEntity ?: return
                if (getAdapter().getDataList().isEmpty()) {
                    getAdapter().addItemIndex(0, item)
                    refreshEmpty()
                    moveScrollTop()
                    return
                }
                getAdapter().getDataList().forEachIndexed { index, data ->
                    if (data.isTeacher != 1) {
                        item.isOwner = 1
                        getAdapter().addItemIndex(index, item)
                        moveScrollTop()
                        return
                    } else if (getAdapter().getDataList().size - 1 == index) {
                        getAdapter().addItem(item)
                        moveScrollTop()
                        return
                    }
                }
            }

            "INFORM_REFRESH_ITEM" -> {
                // Replaces the row whose commentId matches; if several match, the last one wins,
                // and if none match, nothing changes.
                val item = value as? CommentItemEntity ?: return
                var index = -1
                getAdapter().getDataList().forEachIndexed { i, data ->
                    if (item.commentId == data.commentId) {
                        index = i
                    }
                }
                if (index != -1) {
                    getAdapter().refreshItem(index, item)
                }
            }

            "COMMENT" -> {
                (value as? String)?.let {
                    // Reloads the new comment by id, with `true` as the second argument, and
                    // raises the count shown.
                    getMViewModel().httpWorkRefreshComment(it, true)
                }
                toInput("", null, false)
                getMViewModel().refreshCommentCount(true)
            }

            "REPLY" -> {
                (value as? String)?.let {
                    // A reply reloads its parent comment by id, without the `true` flag and
                    // without changing the comment count.
                    getMViewModel().httpWorkRefreshComment(it)
                }
                toInput("", null, false)
            }

            "DELETE" -> {
                // Setting -1 keeps `onFragmentBack` from writing a refresh result for the deleted
                // work. Listening lists are told to reload before the activity finishes.
                mInBackResult = -1
                BaseApplication.toSendInform("INFORM_REFRESH_LISTWork")
                requireActivity().finish()
            }

            "PRAISE", "PRAISE_Comment" -> {
                if (value is String) {
                    // The praise succeeded, so the optimistic state already shown is kept and the
                    // view is dropped from the map.
                    mPraiseMap.remove(value)
                }
            }

            "PRAISE_F", "PRAISE_Comment_F" -> {
                if (value is String) {
                    // The praise failed, so the view's selected state is flipped back before its
                    // entry is dropped.
                    mPraiseMap[value]?.apply {
                        isSelected = !isSelected
                    }
                    mPraiseMap.remove(value)
                }
            }

            "DELETE_COMMENT" -> {
                if (value is String) {
                    // Finds the row whose commentId matches, keeping the last match, and removes
                    // it. The count then drops and `refreshEmpty` runs on the shortened list.
                    var index = -1
                    getAdapter().getDataList().forEachIndexed { i, data ->
                        if (value == data.commentId) {
                            index = i
                        }
                    }
                    getAdapter().removeItem(index)
                }
                getMViewModel().refreshCommentCount(false)
                refreshEmpty()
            }

            "refreshInput" -> {
                toInput("", null, false)
            }

            else -> {

            }
        }
    }

    /**
     * Praise views waiting for a result, keyed by the id sent in `toPraise`. "PRAISE*" and
     * "PRAISE*_F" remove the entries.
     */
    private val mPraiseMap = HashMap<String, TextView>()
    /**
     * After 200ms, scrolls to the bottom of the comment-count header plus the heights of the
     * leading teacher rows, which is where "ADD_COMMENT" inserts. For example, 800 + 150 + 120
     * gives 1070.
     */
    private fun moveScrollTop() {
        requireView().findViewById<EditNestedScrollView>(R.id.scroll_view).postDelayed({
            var px: Int =
                requireView().findViewById<TextView>(R.id.tv_comment_count).bottom
            LogUtils.printLogDefault("Height: START $px")

            // Add the heights of the leading teacher comments only
            val dataList = getAdapter().getDataList()
            for (index in dataList.indices) {
                if (dataList[index].isTeacher != 1) {
                    break
                }
                val mHeight = getRecycleView().getChildAt(index).height
                px += mHeight
                LogUtils.printLogDefault("Height: $mHeight")
            }
            LogUtils.printLogDefault("Height: LAST $px")

            requireView().findViewById<EditNestedScrollView>(R.id.scroll_view).smoothScrollTo(0, px)
        }, 200L)
    }

    /**
     * Binds one comment row. Because rows are recycled, every branch below sets the state for both
     * cases (teacher or not, own comment or not) instead of relying on the layout's defaults.
     */
    override fun invoke(itemView: View, position: Int, entity: CommentItemEntity) {
        // For teacher rows at positions 10, 20, 30 and so on, the row above is rebound 50ms later;
        // position 20, for example, rebinds row 19.
        if (position > 9 && (position % 10) == 0 && entity.isTeacher == 1) {
            itemView.postDelayed({
                if (itemView.findViewById<View>(R.id.view_line_common) != null) {
                    getAdapter().notifyItemChanged(position - 1)
                }
            }, 50)
        }

        val isTeacher = entity.isTeacher == 1

        // Teacher rows hide the divider line; other rows show it.
        itemView.findViewById<View>(R.id.view_line_common).setVisibility(isUIVisibility(!isTeacher))

        itemView.findViewById<TextView>(R.id.tv_user_name).setTextColor(
            Color.parseColor(
                if (isTeacher) {
                    "#F5A347"
                } else {
                    "#999999"
                }
            )
        )

        val constraintLayout =
            itemView.findViewById<ConstraintLayout>(R.id.constraint_item).layoutParams
        val lp = itemView.findViewById<ImageView>(R.id.iv_comment).layoutParams

        // `hasPrevious` only checks that the row is not first. With teacher rows at 0, 1 and 2
        // followed by a user row, row 0 gets the rounded-top shape, row 1 the flat colour and row
        // 2 the rounded-bottom shape.
        val hasPrevious = position != 0
        // `getDataItem` returns null past the end, so the last row counts as not followed by a
        // teacher row.
        val nextIsTeacher =
            getAdapter().getDataItem(position + 1)?.isTeacher == 1

        when {
            hasPrevious && nextIsTeacher -> {
                itemView.findViewById<View>(R.id.view_teacher)
                    .setBackgroundColor(Color.parseColor("#F4F6FC"))
            }

            hasPrevious && !nextIsTeacher -> {
                itemView.findViewById<View>(R.id.view_teacher).background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.radius_f4f6fc_15_bottom
                )
            }

            !hasPrevious && nextIsTeacher -> {
                itemView.findViewById<View>(R.id.view_teacher).background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.radius_f4f6fc_15_top
                )
            }

            else -> {
                itemView.findViewById<View>(R.id.view_teacher).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.radius_f4f6fc_15)
            }
        }
        itemView.findViewById<View>(R.id.view_teacher).setVisibility(isUIVisibility(isTeacher))

        // Teacher rows are inset 20dp on each side, get a 10dp top margin only at position 0 and a
        // 10dp bottom margin only when the next row is not a teacher row, so consecutive teacher
        // rows join into one card. Other rows have no margins, and their icon gets a 20dp end
        // margin.
        if (constraintLayout is ConstraintLayout.LayoutParams) {
            if (isTeacher) {
                val start = DensityUtil.dip2px(20f)
                val top = DensityUtil.dip2px(10f)

                constraintLayout.marginStart = start
                constraintLayout.marginEnd = start
                constraintLayout.topMargin = if (hasPrevious) 0 else top
                constraintLayout.bottomMargin = if (nextIsTeacher) 0 else top

                if (lp is ConstraintLayout.LayoutParams) {
                    lp.marginEnd = 0
                }
            } else {
                constraintLayout.marginStart = 0
                constraintLayout.marginEnd = 0
                constraintLayout.topMargin = 0
                constraintLayout.bottomMargin = 0

                if (lp is ConstraintLayout.LayoutParams) {
                    lp.marginEnd = DensityUtil.dip2px(20f)
                }
            }
        }

        // Assigning the edited params back makes each view request a new layout with the new
        // margins.
        itemView.findViewById<ImageView>(R.id.iv_comment).layoutParams = lp
        itemView.findViewById<ConstraintLayout>(R.id.constraint_item).layoutParams = constraintLayout

        itemView.findViewById<TextView>(R.id.tv_praise).isSelected = entity.liked == 1
        itemView.findViewById<TextView>(R.id.tv_praise)
            .setTextColor(
                Color.parseColor(
                    if ((entity.liked ?: 0) == 1) {
                        "#F5A347"
                    } else {
                        "#373B52"
                    }
                )
            )
        itemView.findViewById<TextView>(R.id.tv_praise).setOnClickListener {
            // `liked` is flipped only when logged in; for logged-out users `toPraise` returns the
            // count unchanged.
            if (LoginManager.isLogin()) entity.liked = if (entity.liked == 0) 1 else 0
            // Type 1 sends a comment praise, and the returned count is stored back on the entity.
            entity.praseCount =
                toPraise(
                    entity.commentId,
                    itemView.findViewById<TextView>(R.id.tv_praise),
                    1,
                    entity.praseCount
                )
        }

        // Tapping the row opens the input with a reply hint built from the user's name, and
        // `toInput` stores the reply target in the view model.
        itemView.setOnClickListener {
            val replyTo =
                ReplyToUserEntity(entity.commentId, entity.ownerId, entity.isTeacher)
            toInput("回复 ${entity.userName}", replyTo)
        }

        // Your own comments show a delete icon that opens a confirm dialog; on other comments the
        // icon behaves like tapping the row.
        val isMyComment = entity.isOwner == 1
        val commentRes = if (isMyComment) R.mipmap.icon_delect_2 else R.mipmap.icon_evaluate
        itemView.findViewById<ImageView>(R.id.iv_comment)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), commentRes))
        itemView.findViewById<ImageView>(R.id.iv_comment).setOnClickListener {
            if (isMyComment) {
                CommonHintDialog.instance()
                    .setTitle("删除")
                    .setContent("你确定要删除该评论么?")
                    .setConfirmText("删除")
                    .setConfirmDrawable(R.drawable.solid_radius_ef544b)
                    .setConfirmBack(DeleteCommentConfirmBack(this, entity))
                    .show(childFragmentManager, "")
            } else {
                val replyTo =
                    ReplyToUserEntity(entity.commentId, entity.ownerId, entity.isTeacher)
                toInput("回复 ${entity.userName}", replyTo)
            }
        }

        val commentCount = entity.replyListTotal ?: 0
        // The total link appears only when there are more than two replies; 5 replies, for
        // example, shows "共5条回复".
        if (commentCount > 2) {
            itemView.findViewById<TextView>(R.id.tv_more).text = "共${commentCount}条回复"
            itemView.findViewById<TextView>(R.id.tv_more).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_more).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
            // Saved so `onActivityResult` knows which row the reply page was about.
            mRefreshCommentID = entity.commentId
            WorksReplyFragment.launch(
                requireActivity(),
                getMViewModel().mWorksId,
                getMViewModel().mWorkDetailsEntity?.ownerId ?: 0,
                entity.commentId,
                entity.userName
            )
        }

        // A new reply adapter is built on each bind, and `CommentReplyBindHolder` receives the
        // parent row's teacher flag, the fragment and the entity.
        if (entity.commentReplyList.isNotEmpty()) {
            val adapter = BindingRecycleAdapter<CommentReplyItemEntity>(
                7,
                R.layout.item_comment_2
            )

            itemView.findViewById<RecyclerView>(R.id.recycle_comment).visibility = View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.recycle_comment).layoutManager =
                LinearLayoutManager(requireContext())
            itemView.findViewById<RecyclerView>(R.id.recycle_comment).adapter = adapter
            adapter.refreshList(entity.commentReplyList)
            adapter.setBindHolder(CommentReplyBindHolder(isTeacher, this, entity))
        } else {
            itemView.findViewById<RecyclerView>(R.id.recycle_comment).visibility = View.GONE
        }
    }

    /**
     * Builds the media list from a comma-separated URL string, skipping empty pieces and flagging
     * only the first kept one with 1. For example, "a,,b" gives a(1) and b(0). The list goes to a
     * new `ViewImageFragment` as Gson JSON, with `playType` set to -1.
     */
    private fun initCourseFragment(type: Int, urls: String, mScale: Float) {
        if (oldUrls == urls) {
            return
        }

        oldUrls = urls
        this.mScale = mScale

        val layoutParams = requireView().findViewById<FrameLayout>(R.id.frame_course).layoutParams
        // Same height rule as in `refreshViewState`, so the inline frame height matches whenever
        // full view is left.
        layoutParams.height = if (mScale < 1f) {
            iMaxHeight
        } else {
            iMinHeight
        }
        requireView().findViewById<FrameLayout>(R.id.frame_course).layoutParams = layoutParams

        val viewType = if (type == 0) {
            1001
        } else {
            1002
        }

        val mLists = ArrayList<ViewImageEntity>()
        val list = urls.split(",")
        var isFirst = true
        if (list.isNotEmpty()) {
            list.forEach {
                if (TextUtils.isEmpty(it)) {
                    return@forEach
                }
                mLists.add(ViewImageEntity(viewType, it, if (isFirst) 1 else 0))
                isFirst = false
            }
        } else {
            mLists.add(ViewImageEntity(viewType, urls))
        }

        val json = Gson().toJson(mLists)
        val bundle = Bundle()
        bundle.putInt("playType", -1)
        bundle.putString("json", json)
        val imageFragment = ViewImageFragment()
        imageFragment.arguments = bundle

        // The fragment is added rather than replaced, which is why the `oldUrls` check above
        // matters. `commitAllowingStateLoss` lets the commit go through even after the state has
        // been saved.
        childFragmentManager.beginTransaction()
            .add(R.id.frame_course, imageFragment)
            .commitAllowingStateLoss()

        // After 200ms, tells each media child whether it may move, based on the current full-view
        // state.
        requireView().findViewById<FrameLayout>(R.id.frame_course).postDelayed({
            if (view?.findViewById<FrameLayout>(R.id.frame_course) == null) {
                return@postDelayed
            }

            childFragmentManager.fragments.forEach { fragment ->
                if (fragment is ViewImageFragment) {
                    fragment.isCanMove(isFullView)
                }
            }
        }, 200)
    }

    /**
     * Flips the praise view at once and returns the new count, unless the user is not logged in,
     * in which case the count comes back unchanged. Type 0 praises the work, 1 a comment and 2 a
     * reply. For example, unselected with 9 becomes selected with 10.
     */
    fun toPraise(id: String, view: TextView, type: Int = 0, praise: Int): Int {
        if (!LoginManager.isLogin(requireActivity())) {
            return praise
        }
        when (type) {
            0 -> getMViewModel().httpWorkPraise(id)
            1 -> getMViewModel().httpWorkCommentPraise(id)
            2 -> getMViewModel().httpWorkReplyPraise(id)
        }
        val selected = view.isSelected
        view.isSelected = !selected
        val count = praise + if (selected) -1 else 1
        view.text = getSizeCount(count)
        view.setTextColor(Color.parseColor(if (!selected) "#F5A347" else "#373B52"))
        mPraiseMap[id] = view
        return count
    }

    private fun refreshViewState() {
        if (isFullView) {
            requireView().findViewById<FrameLayout>(R.id.frame_full).visibility = View.GONE
            // Emptying `frame_full` detaches `frame_course`. A view that still has a parent cannot
            // be added to another one.
            requireView().findViewById<FrameLayout>(R.id.frame_full).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.frame_details)
                .addView(requireView().findViewById<FrameLayout>(R.id.frame_course))

            val layoutParams =
                requireView().findViewById<FrameLayout>(R.id.frame_course).layoutParams
            // Restores the inline height from `mScale` on the way out of full view.
            layoutParams.height = if (mScale < 1f) {
                iMaxHeight
            } else {
                iMinHeight
            }
            requireView().findViewById<FrameLayout>(R.id.frame_course).layoutParams = layoutParams

        } else {
            requireView().findViewById<FrameLayout>(R.id.frame_full).visibility = View.VISIBLE
            // Removes all of `frame_details`'s children, not only `frame_course`, before
            // `frame_course` moves into `frame_full` at full height.
            requireView().findViewById<FrameLayout>(R.id.frame_details)
                .removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.frame_full)
                .addView(requireView().findViewById<FrameLayout>(R.id.frame_course))

            val layoutParams =
                requireView().findViewById<FrameLayout>(R.id.frame_course).layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            requireView().findViewById<FrameLayout>(R.id.frame_course).layoutParams = layoutParams

        }
        // Flipped only after the move, so the children below receive the new state.
        isFullView = !isFullView

        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is ViewImageFragment) {
                fragment.toChangeState(isFullView)
                fragment.toChangeImageMode(isFullView)
                fragment.isCanMove(isFullView)
            }
        }
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                requireActivity().onBackPressed()
            }

            R.id.tv_praise -> {
                // The work's `liked` value is flipped only when logged in; `toPraise` below sends
                // type 0 using the work id.
                if (LoginManager.isLogin()) getMViewModel().mWorkDetailsEntity?.let { item ->
                    item.liked = if (getMViewModel().mWorkDetailsEntity?.liked == 0) 1 else 0
                }
                getMViewModel().mWorkDetailsEntity?.let { item ->
                    item.praseCount =
                        toPraise(
                            getMViewModel().mWorksId,
                            requireView().findViewById<TextView>(R.id.tv_praise),
                            0,
                            getMViewModel().mWorkDetailsEntity?.praseCount ?: 0
                        )
                }
            }

            R.id.iv_delete -> {
                // Confirming calls `httpWorkDelete`; a successful delete comes back as the
                // "DELETE" inform.
                CommonHintDialog.instance()
                    .setTitle("删除")
                    .setContent("你确定要删除该作品么?")
                    .setConfirmText("删除")
                    .setConfirmDrawable(R.drawable.solid_radius_ef544b)
                    .setConfirmBack { getMViewModel().httpWorkDelete() }
                    .show(childFragmentManager, "")
            }

            // After confirmation, shares a web link to the WEIXIN platform. The link carries the
            // four ids as query parameters, and the thumbnail is the cover, or the launcher icon
            // when the cover is empty.
            R.id.iv_share -> {
                CommonHintDialog.instance()
                    .setTitle("分享")
                    .setContent("\"晨光园\"想要打开微信")
                    .setConfirmText("打开")
                    .setConfirmBack {
                        val mCommentUrl =
                            "http://admin.app-host.example/#/download?" +
                                    "courseId=${getMViewModel().mCourseId}&" +
                                    "chapterId=${getMViewModel().mChapterId}&" +
                                    "sectionId=${getMViewModel().mSectionId}&" +
                                    "worksId=${getMViewModel().mWorksId}"

                        val web = UMWeb(mCommentUrl)
                        web.title = "晨光园"
                        val cover = getMViewModel().mWorkDetailsEntity?.cover
                        web.thumb =
                            if (TextUtils.isEmpty(cover)) {
                                UMImage(
                                    requireContext(),
                                    R.mipmap.ic_launcher_foreground
                                )
                            } else {
                                UMImage(requireContext(), cover)
                            }
                        web.description = "我在晨光园分享了一个作品，一起来看看吧！"

                        ShareAction(requireActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .withMedia(web)
                            .share()
                    }
                    .show(childFragmentManager, "")
            }

            R.id.tv_comment -> {
                // Toggles the scroll: when scrolled it goes back to the top, and when at the top
                // it jumps to the bottom of `view_line`.
                val bottom = requireView().findViewById<View>(R.id.view_line).bottom

                if (requireView().findViewById<EditNestedScrollView>(R.id.scroll_view).scrollY > 0) {
                    requireView().findViewById<EditNestedScrollView>(R.id.scroll_view)
                        .smoothScrollTo(0, 0)
                } else {
                    requireView().findViewById<EditNestedScrollView>(R.id.scroll_view)
                        .smoothScrollTo(0, bottom)
                }
            }
        }
    }

    /**
     * When `show` is true and the user is not logged in, returns before changing anything.
     * Otherwise it sets focusability, cursor and tap handling from the login state, shows the
     * given hint or the default one, then opens or closes the keyboard through `BaseActivity`.
     */
    internal fun toInput(
        hint: String = "",
        replyTo: ReplyToUserEntity? = null,
        show: Boolean = true
    ) {
        if (show && !LoginManager.isLogin(requireActivity())) {
            return
        }

        val mHint: String =
            if (LoginManager.isLogin()) {
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                    .isCursorVisible = true
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment).isFocusable = true
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                    .isFocusableInTouchMode = true
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                    .setOnClickListener { }
                "说点什么吧..."
            } else {
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                    .isCursorVisible = false
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment).isFocusable = false
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
                    .isFocusableInTouchMode = false
                // While logged out the box cannot take focus, so a tap triggers the login check
                // instead.
                requireView().findViewById<AppCompatEditText>(R.id.edit_comment).setOnClickListener {
                    isLogin(EmptyLoginSucceedBack)
                }
                "登录后才可以评论哦~"
            }

        requireView().findViewById<AppCompatEditText>(R.id.edit_comment)
            .setHint(if (TextUtils.isEmpty(hint)) mHint else hint)

        if (show) {
            requireView().findViewById<AppCompatEditText>(R.id.edit_comment).requestFocus()
            (requireActivity() as? BaseActivity<*, *>)?.let { activity ->
                activity.toInputOpen(
                    activity.findViewById<AppCompatEditText>(
                        R.id.edit_comment
                    )
                )
            }
        } else {
            (requireActivity() as? BaseActivity<*, *>)?.toInputExit()
        }
        // Set on every call, including closing ones, so calls without a target clear any earlier
        // reply target.
        getMViewModel().mReplyToUser = replyTo
    }

    /**
     * Shows the spinner, then fetches the details if they are still missing, or otherwise reloads
     * through the view model's `initRefresh`.
     */
    override fun initRefresh(isDelayed: Boolean) {
        getSwipeRefresh()?.isRefreshing = true
        if (getMViewModel().mWorkDetailsEntity == null) {
            getMViewModel().httpWorkDetails()
        } else {
            getMViewModel().initRefresh()
        }
    }

    override fun onFragmentBack(): Boolean {
        // In full view, back first returns to the inline layout and returns false without calling
        // the superclass.
        if (isFullView) {
            refreshViewState()
            return false
        }

        val isBack = super.onFragmentBack()
        // The refresh result is set only when the base class allows going back and the work was
        // not deleted. An empty inform is sent in every case that reaches this point.
        if (isBack && mInBackResult == 0) {
            toAFinish()
        }
        BaseApplication.toSendInform("")
        return isBack
    }

    /**
     * Returns `RESULT_REFRESH_ITEM` with the work id, the praise state read from the view, the
     * praise, comment and browse counts, the chapter id, and a read flag of 0 when `isInitRead` is
     * set or -1 otherwise.
     */
    private fun toAFinish() {
        requireActivity().setResult(
            RESULT_REFRESH_ITEM,
            Intent().apply {
                putExtra(
                    "Entity",
                    RefreshWorkEntity(
                        getMViewModel().mWorksId,
                        requireView().findViewById<TextView>(R.id.tv_praise).isSelected,
                        getMViewModel().mWorkDetailsEntity?.praseCount ?: 0,
                        getMViewModel().mCommentCount,
                        getMViewModel().mWorkDetailsEntity?.browseCount ?: 0,
                        getMViewModel().mChapterId,
                        if (getMViewModel().isInitRead) 0 else -1
                    )
                )
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restarts background music unless "SP_KEY_VOICE" is false; a missing value counts as
        // true.
        if (SPUtils.getSp("SP_KEY_VOICE", true) == true) {
            AppApplication.onMusicStart()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result of -2 from the reply page removes the saved row and lowers the count.
        // `RESULT_OK` reloads that row instead.
        if (requestCode == WorksReplyFragment.CODE_REPLY) {
            if (resultCode == -2) {
                var index = -1
                val dataList = getAdapter().getDataList()
                for (i in dataList.indices) {
                    if (mRefreshCommentID == dataList[i].commentId) {
                        index = i
                        break
                    }
                }
                getAdapter().removeItem(index)
                getMViewModel().refreshCommentCount(false)
                refreshEmpty()
                return
            }

            if (resultCode == Activity.RESULT_OK) {
                getMViewModel().httpWorkRefreshComment(mRefreshCommentID)
            }
        }
    }

    override fun getMLayoutID(): Int {
        return R.layout.activity_work_details
    }

    override fun isImmediatelyLoad(): Boolean {
        return false
    }
}
