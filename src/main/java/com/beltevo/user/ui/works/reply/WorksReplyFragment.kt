/*
 * Shows one comment as a header above a list of its replies, and lets the user reply, like, or
 * delete the comment or any reply. launch packs the ids and author name into a Bundle and opens
 * SimpleFragmentActivity; onInitViews then copies them into the view model and wires the input
 * box. The view model answers through string-keyed informs handled in onVModelInform, which
 * rebuilds the header, inserts a sent reply or sets the activity result. invoke binds every reply
 * row, while toInput switches the input box between logged-in and logged-out states and stores the
 * reply target in the view model.
 */
package com.beltevo.user.ui.works.reply

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.base.recycle.BaseRecycleFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AMathUtils
import com.welnonia.library_base.utils.inflaterBindingView
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentWorkReplyBinding
import com.beltevo.user.databinding.LayoutCommentBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.CommentReplyItemEntity
import com.beltevo.user.entity.ReplyEntity
import com.beltevo.user.entity.ReplyToUserEntity
import com.beltevo.user.view.EditNestedScrollView
import java.util.HashMap

/**
 * Implements Function3 so the fragment can be handed to the adapter as its row binder; invoke
 * receives each row's view, position and entity.
 */
class WorksReplyFragment :BaseRecycleFragment<WorksReplyVModel, FragmentWorkReplyBinding, CommentReplyItemEntity>
    (),Function3<View,Int,CommentReplyItemEntity,Unit> {

    override fun getRecycleView(): RecyclerView {
        // requireView throws if called before the fragment's view exists, so this is only valid
        // once the layout is inflated.
        return requireView().findViewById(R.id.rv_list)
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout? {
        return requireView().findViewById(R.id.swipe_refresh)
    }

    override fun createAdapter(): BindingRecycleAdapter<CommentReplyItemEntity> {
        // Each reply row is inflated from item_comment_2 and bound through the
        // BR.item_reply_entity variable.
        return BindingRecycleAdapter<CommentReplyItemEntity>(BR.item_reply_entity, R.layout.item_comment_2)
    }

    override fun getMViewModel(): WorksReplyVModel {
        // Scoped to this fragment, so repeated calls return the same view model instance while the
        // fragment lives.
        return ViewModelProvider(this).get(WorksReplyVModel::class.java)
    }
    /**
     * The property's default getter would compile to getMViewModel and clash with the function
     * above; the JvmName gives it a distinct JVM name.
     */
    @get:JvmName("mViewModel")
    val mViewModel get() = getMViewModel()

    init {
        isNotifyAll = true
    }

    /**
     * Inflated lazily by getAHeadView and reused afterwards; stays null until createHeadView or a
     * REFRESH_HEAD inform first asks for it.
     */
    private var mHeadBinding: LayoutCommentBinding? =null
    /**
     * Name used in the default logged-in hint; empty when the launch bundle lacks it.
     */
    var mToUserName :String = ""

    /**
     * Keyed by the id passed to toPraise, holding the praise TextView last toggled for that id; a
     * repeat tap on the same id replaces the entry.
     */
    private val mPraiseMap = HashMap<String,TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? SimpleFragmentActivity)?.apply {
            toSetStateBarColor(Color.WHITE)
            getViewStateBar()?.visibility = View.GONE
            getLayout().fitsSystemWindows = true
            getMToolBar()?.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        setToolsBarTitle("回复")
        getMViewBinding().setModel(getMViewModel())

        getMViewModel().apply {
            // Missing arguments fall back to "0" for the ids and 0 for the author id.
            mWorksId = arguments?.getString("worksId") ?: "0"
            mAuthorId = arguments?.getInt("authorId") ?: 0
            mCommentId = arguments?.getString("commentId") ?: "0"
        }
        mToUserName = arguments?.getString("name") ?: ""

        initRefresh(true)
        requireView().findViewById<EditText>(R.id.edit_comment).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND){
                val content = requireView().findViewById<EditText>(R.id.edit_comment).text.toString()
                if (!TextUtils.isEmpty(content)){
                    getMViewModel().httpWorkReply(content)
                    requireView().findViewById<EditText>(R.id.edit_comment).setText("")
                }
                requireView().findViewById<EditText>(R.id.edit_comment).postDelayed({
                    requireView().findViewById<EditText>(R.id.edit_comment).isFocusable = true
                    requireView().findViewById<EditText>(R.id.edit_comment).isFocusableInTouchMode = true
                    requireView().findViewById<EditText>(R.id.edit_comment).requestFocus()
                },20L)
            }
            return@setOnEditorActionListener false
        }
        // Fires when the scroll view reports the keyboard shown or hidden; on hide, toInput with
        // isOpen false also resets the reply target to null.
        requireView().findViewById<EditNestedScrollView>(R.id.scroll_view_reply).mSizeStateChange = { isShow ->
            if (!isShow){
                toInput("", isOpen = false)
            }
            getMViewModel().isShowCommon.set(isShow)
        }

        // Starts closed so the hint and focusability match the login state before the user touches
        // anything.
        toInput("", isOpen = false)
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        // After the login state changes the list is reloaded and the input box reset, so the hint
        // switches between the logged-out and logged-in text.
        if (t.key == "INFORM_LOGIN_STATE"){
            refreshList()
            toInput("", isOpen = false)
        }
    }

    private fun getAHeadView():LayoutCommentBinding{
        if (mHeadBinding == null){
            mHeadBinding = requireContext().inflaterBindingView(R.layout.layout_comment)
        }
        return mHeadBinding!!
    }

    /**
     * Does nothing when the entity is null or the header binding has not been inflated yet.
     */
    private fun initHeadInfo(entity: ReplyEntity?) {
        if (entity == null )return
        mHeadBinding?.root?.also { root ->
            val isTeacher:Int = entity.isTeacher?: 0
            root.findViewById<TextView>(R.id.tv_user_name).setTextColor(Color.parseColor(if (isTeacher == 1) "#F5A347" else "#999999"))

            val commentId:String = getMViewModel().mCommentId
            // A null liked value counts as not liked, so the praise view starts unselected.
            root.findViewById<TextView>(R.id.tv_praise).isSelected = entity.liked != null && entity.liked  == 1
            root.findViewById<TextView>(R.id.tv_praise).setTextColor(Color.parseColor(if (entity.liked?: 0 == 1) "#F5A347" else "#373B52"))
            root.findViewById<TextView>(R.id.tv_praise).setOnClickListener {
                // Type 1 routes the praise to the comment endpoint rather than the reply one.
                toPraise(commentId,root.findViewById<TextView>(R.id.tv_praise),1)
            }
            root.setOnClickListener{
                // The empty hint makes toInput fall back to its default hint while the reply
                // target becomes the comment's owner.
                toInput("", replyToUser = ReplyToUserEntity(commentId, entity.ownerId,entity.isTeacher))
            }

            // The comment's owner gets a delete icon that asks for confirmation; everyone else
            // gets a reply icon that opens the input box.
            val isOwner:Boolean = (entity.isOwner == 1)
            val iconId :Int = if (isOwner) R.mipmap.icon_delect_2 else R.mipmap.icon_evaluate
            root.findViewById<ImageView>(R.id.iv_comment).setImageDrawable(ContextCompat.getDrawable(requireContext(),iconId))
            root.findViewById<ImageView>(R.id.iv_comment).setOnClickListener {
                if (isOwner){
                    CommonHintDialog.instance()
                        .setTitle("删除")
                        .setContent("你确定删除该评论吗?")
                        .setConfirmText("删除")
                        .setConfirmDrawable(R.drawable.solid_radius_ef544b)
                        .setConfirmBack(DeleteHeadCommentConfirmBack(this, commentId))
                        .show(childFragmentManager,"")
                }else{
                    toInput("", replyToUser = ReplyToUserEntity(commentId, entity.ownerId,entity.isTeacher))
                }
            }
        }
    }

    override fun createHeadView(): View {
        return getAHeadView().root
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        // The view model reports results by key; any unlisted key only re-registers the bind
        // holder below.
        when(entity.key){
            "REFRESH_HEAD" -> {
                // The entity is set on the binding and fully invalidated first, then initHeadInfo
                // adds the colours and listeners that the binding does not set.
                getAHeadView().itemCommentEntity = getMViewModel().mReplyEntity
                getAHeadView().invalidateAll()
                initHeadInfo(getMViewModel().mReplyEntity)
            }
            "REPLY" -> {
                (((entity.value as? CommentReplyItemEntity?))?.also {
                    // A value that is not a CommentReplyItemEntity is ignored; a new reply goes to
                    // index 0 and the view scrolls to the top so it is visible.
                    getAdapter().addItemIndex(0,it)
                })
                toInput("", isOpen = false)
                requireView().findViewById<EditNestedScrollView>(R.id.scroll_view_reply).smoothScrollTo(0,0)
                // RESULT_OK tells the launching screen that replies or likes changed and it should
                // refresh.
                requireActivity().setResult(Activity.RESULT_OK)
            }
            "PRAISE_Comment" -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            "PRAISE_Reply" -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            "DELETE_Reply" -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            "DELETE_COMMENT" -> {
                // Deleting the header comment leaves nothing to show, so a distinct -2 result is
                // set and the screen closes.
                requireActivity().setResult(-2)
                requireActivity().finish()
            }
            "PRAISE_Comment_F" -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            "PRAISE_Reply_F" -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }
        // Re-registered after every inform, so rows bound later use this fragment's invoke.
        getAdapter().setBindHolder(this)
    }

    override fun invoke(itemView: View, position: Int, entity: CommentReplyItemEntity) {
        entity.also { item ->
            itemView.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            val isTeacher:Int = entity.isTeacher?: 0
            // A teacher flag of 1 colours the name differently; null is treated as 0.
            itemView.findViewById<TextView>(R.id.tv_reply_name).setTextColor(Color.parseColor(if (isTeacher == 1) "#F5A347" else "#999999"))

            itemView.findViewById<ImageView>(R.id.iv_comment_reply).setOnClickListener {
                getMViewModel().mReplyToUser = ReplyToUserEntity(item.commentId, item.ownerId,item.isTeacher)
            }
            val params = itemView.findViewById<ImageView>(R.id.iv_comment_reply).layoutParams
            if (params is ConstraintLayout.LayoutParams){
                // Only ConstraintLayout params have their end margin cleared; other param types
                // are written back unchanged.
                params.marginEnd = 0
            }
            itemView.findViewById<ImageView>(R.id.iv_comment_reply).layoutParams = params

            // Like state follows the same rule as the header: only liked == 1 selects the view.
            itemView.findViewById<TextView>(R.id.tv_reply_praise).isSelected = item.liked != null && item.liked  == 1
            itemView.findViewById<TextView>(R.id.tv_reply_praise).setTextColor(Color.parseColor(if (item.liked?: 0 == 1) "#F5A347" else "#373B52"))
            itemView.findViewById<TextView>(R.id.tv_reply_praise).setOnClickListener {
                toPraise(item.commentReplyId,itemView.findViewById<TextView>(R.id.tv_reply_praise),2)
            }

            val isOwner:Boolean = (entity.isOwner == 1)
            val iconId :Int = if (isOwner) R.mipmap.icon_delect_2 else R.mipmap.icon_evaluate
            itemView.findViewById<ImageView>(R.id.iv_comment_reply).setImageDrawable(ContextCompat.getDrawable(requireContext(),iconId))
            // The reply author sees a delete confirmation; others open the input with a hint
            // naming the reply's author.
            itemView.findViewById<ImageView>(R.id.iv_comment_reply).setOnClickListener {
                if (isOwner){
                    CommonHintDialog.instance()
                        .setTitle("删除")
                        .setContent("你确定删除该评论吗?")
                        .setConfirmText("删除")
                        .setConfirmDrawable(R.drawable.solid_radius_ef544b)
                        .setConfirmBack(DeleteReplyConfirmBack(this, entity))
                        .show(childFragmentManager,"")
                }else{
                    toInput("回复 ${item.userName}",ReplyToUserEntity(item.commentId, item.ownerId,item.isTeacher))
                }
            }

            itemView.setOnClickListener {
                toInput("回复 ${item.userName}",ReplyToUserEntity(item.commentId, item.ownerId,item.isTeacher))
                }
            }
        }

        // 给评论点赞
        private fun toPraise(commentId:String,tvPraise:TextView,type :Int = 1) {
            if (!LoginManager.isLogin(requireActivity())){
                return
            }
            when(type){
                1 -> getMViewModel().httpWorkCommentPraise(commentId) // comment
                2 -> getMViewModel().httpWorkReplyPraise(commentId) // reply
            }
            val isLiked = tvPraise.isSelected
            tvPraise.isSelected = !isLiked
            tvPraise.text = (AMathUtils.toConvertInt(tvPraise.text.toString()) + (if(isLiked)-1 else 1)).toString()
            tvPraise.setTextColor(Color.parseColor(if (!isLiked) "#F5A347" else "#373B52"))
            mPraiseMap[commentId] = tvPraise
        }

        /**
         * Closing (isOpen false) runs even when logged out, so the logged-out hint can be set;
         * opening while logged out returns before anything changes, keeping the old reply target.
         */
        private fun toInput(hint :String,replyToUser : ReplyToUserEntity?=null, isOpen:Boolean = true) {
            if (isOpen && !LoginManager.isLogin(requireActivity()))return
            val editHint :String = if (LoginManager.isLogin()){
                requireView().findViewById<EditText>(R.id.edit_comment).isCursorVisible = true
                requireView().findViewById<EditText>(R.id.edit_comment).isFocusable = true
                requireView().findViewById<EditText>(R.id.edit_comment).isFocusableInTouchMode = true
                requireView().findViewById<EditText>(R.id.edit_comment).setOnClickListener {}
                "回复 $mToUserName"
            }else{
                requireView().findViewById<EditText>(R.id.edit_comment).isCursorVisible = false
                requireView().findViewById<EditText>(R.id.edit_comment).isFocusable = false
                requireView().findViewById<EditText>(R.id.edit_comment).isFocusableInTouchMode = false
                // When logged out the field cannot take focus, so a tap goes through the login
                // flow instead of raising the keyboard.
                requireView().findViewById<EditText>(R.id.edit_comment).setOnClickListener {
                    isLogin(EmptyLoginSucceedBack)
                }
                "登录后才可以评论哦~"
            }
            // A non-empty hint from the caller overrides the login-based default.
            requireView().findViewById<EditText>(R.id.edit_comment).hint = if (TextUtils.isEmpty(hint)) editHint else hint
            if (isOpen) {
                requireView().findViewById<EditText>(R.id.edit_comment).requestFocus()
                (requireActivity() as? BaseActivity<*, *>)?.apply {
                    toInputOpen(findViewById<EditText>(R.id.edit_comment))
                }
            }else {
                (requireActivity() as? BaseActivity<*, *>)?.toInputExit()
                }
            // Set last and defaulting to null, so every close or plain open clears any earlier
            // reply target.
            getMViewModel().mReplyToUser = replyToUser
        }

        override fun getMLayoutID(): Int {
            return R.layout.fragment_work_reply
        }

        override fun isImmediatelyLoad(): Boolean {
            return false
        }


        companion object{
            /**
             * Default request code used when the caller passes none.
             */
            const val CODE_REPLY = 3018
            fun launch(activity: Activity, worksId:String, authorId:Int,commentId:String,name:String, code:Int = CODE_REPLY){
                // Keys here must match those read in onInitViews, or the screen falls back to the
                // "0"/0/empty defaults.
                val bundle = Bundle()
                bundle.putString("worksId", worksId)
                bundle.putInt("authorId", authorId)
                bundle.putString("commentId", commentId)
                bundle.putString("name", name)
                SimpleFragmentActivity.launch(activity,SimpleClazzEntity(WorksReplyFragment::class.java),bundle,code,true)
            }
        }
}
