/*
 * A base list fragment that binds a subclass's RecyclerView to a lazily created
 * BindingRecycleAdapter and a swipe-refresh control, and feeds ViewModel results into the adapter.
 * Loading starts on the first resume through lazyLoadData, and again on pull-to-refresh or on the
 * RESULT_REFRESH activity result. The ViewModel answers through onVModelInform with keys for a
 * fresh list, an appended page or a load-more state. That state, kept in mLoadState, sets the
 * footer text and stops scroll-triggered loadMore calls while it equals 2. Head and footer views
 * are built once and added to the adapter when data first arrives.
 */
package com.welnonia.library_base.base.recycle

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnonia.library_base.R
import com.welnonia.library_base.base.LazyFragment
import com.welnonia.library_base.canstant.RESULT_REFRESH
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.utils.APPAnimationUtils
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.inflaterUIView
import com.welnonia.library_base.utils.isUIVisibility

/**
 * 功能：BaseRecycleFragment
 * 注意：VM必须BaseRecycleVModel，且泛型与加载列表数据适用VM一致
 * 注意：适用于普通RecycleView、GridSpace、StaggeredGrid、BindingRecycleAdapter、BindingHolder
 */

abstract class BaseRecycleFragment<VM : BaseRecycleVModel, BD : ViewDataBinding, E> : LazyFragment<VM, BD>() {

    /**
     * Filled on the first getAdapter call and reused after that, so the RecyclerView, the
     * listeners and onLoadOver all work on one adapter.
     */
    private var mAdapter: BindingRecycleAdapter<E>? = null//RV的Adapter
    /**
     * Holds the last value from an INFORM_LOAD_STATE message; while it is 2, neither scroll
     * listener calls loadMore.
     */
    private var mLoadState = 0//加载更多状态
    /**
     * Passed straight to the adapter's refreshList as its notify-all flag.
     */
    open var isNotifyAll = false//列表装载是否刷新全部

    /**
     * recycle-getView扩展
     */
    abstract fun getRecycleView(): RecyclerView//获取RecycleView
    /**
     * Exposes the abstract getter as a property; the JvmName gives the generated getter a name
     * that does not clash with getRecycleView.
     */
    @get:JvmName("recycleView")
    val recycleView: RecyclerView get() = getRecycleView()

    abstract fun createAdapter(): BindingRecycleAdapter<E>//构建Adapter

    /**
     * Builds the adapter through createAdapter on the first call and stores it, so later calls
     * return the same instance.
     */
    protected fun getAdapter(): BindingRecycleAdapter<E> {//获取Adapter对象
        return mAdapter ?: createAdapter().apply {
            mAdapter = this
        }
    }
    @get:JvmName("adapter")
    protected val adapter: BindingRecycleAdapter<E> get() = getAdapter()

    open fun isLinearManager(): Boolean {//是否是线性布局默认线性布局
        return true
    }

    open fun getRowItemCount(): Int {//RecycleView每行数量
        return 2
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        // The grid branch takes the adapter and getRowItemCount (2 by default); the linear branch
        // uses the plain nullable context.
        return if (isLinearManager()) LinearLayoutManager(context) else createGridLayoutManager(requireContext(), getRowItemCount(), getAdapter())
    }

    open fun getEmptyView(): View? {//获取空View
        return null
    }

    /**
     * 设置HeadView
     */
    private var mHeadView: View? = null
    open fun createHeadView(): View? = null//构建HeadView
    /**
     * A null from createHeadView is not cached, so createHeadView is called again on every access
     * until it returns a view.
     */
    fun getHeadView(): View? {//获取HeadView
        return if (mHeadView == null) {
            mHeadView = createHeadView()
            mHeadView
        } else {
            mHeadView
        }
    }

    /**
     * 设置FooterView-加载更多
     */
    private var mFooterView: View? = null
    open fun isUesLoadMore() = true//是否需要加载更多-默认需要
    open fun createFooterView(): View? {//构建FooterView
        // Inflates the footer layout whose progress bar and state text are updated by
        // INFORM_LOAD_STATE messages.
        return if (isUesLoadMore()) inflaterUIView(requireContext(), R.layout.layout_recycle_footer) else null
    }

    open fun getFooterView(): View? {//获取FooterView
        // As with the head view, a null result is not kept, so createFooterView runs again on the
        // next call.
        return if (mFooterView == null) {
            mFooterView = createFooterView()
            mFooterView
        } else {
            mFooterView
        }
    }
    @get:JvmName("footerView")
    val footerView: View? get() = getFooterView()

    /**
     * 刷新控件-默认SwipeRefresh刷新方式
     */
    abstract fun getSwipeRefresh(): SwipeRefreshLayout?

    /**
     * 页面初始化数据建立
     */
    override fun onInitViews() {
        super.onInitViews()
        initRecycle()
        // Pull-to-refresh goes through onSwipeRefresh, so a subclass can override what a pull
        // does.
        getSwipeRefresh()?.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    open fun onSwipeRefresh() {//触发刷新
        initRefresh()
    }

    /**
     * 初始化数据及获取网络数据
     */
    open fun isImmediatelyLoad() = true//是否立即加载数据默认加载
    open fun isUseAnimation() = true//是否开启加载动画-默认开启
    open fun initRefresh(isDelayed: Boolean = false) {//初始化刷新数据
        // The spinner is shown before the ViewModel is asked; refreshProgressStateList(false) or
        // the next onVModelInform hides it.
        getSwipeRefresh()?.isRefreshing = true//数据刷新时自动显示loading
        if (isDelayed) getMViewModel().initRefresh() else getMViewModel().initRefresh()
    }

    override fun lazyLoadData() {//获取初始化列表数据
        // lazyLoadData runs only once, on the first resume, so a subclass that returns false here
        // has to start loading itself, for example through initRefresh.
        if(isImmediatelyLoad()) initRefresh(true)
    }

    /************************************/
    /***       RecycleView初始化         ***/
    /************************************/
    /**
     * 初始化RV
     */
    private fun initRecycle() {
        // With no item animator, items added or changed by refreshList appear without the default
        // change animations.
        getRecycleView().itemAnimator = null//去除RV属性动画
        // Returning true consumes the touch, so the list ignores touches while the adapter reports
        // that sliding is not allowed.
        getRecycleView().setOnTouchListener { _, _ -> !getAdapter().isAllowSliding() }//根据Adapter是否允许条目滑动触发RV滑动事件
        if (isUesLoadMore()) {
            getRecycleView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManger = recyclerView.layoutManager ?: return
                    //SCROLL_STATE_IDLE：屏幕空闲状态，是指当前recyclerView屏幕处于不滚动状态
                    //SCROLL_STATE_DRAGGING：接触滑动状态
                    //SCROLL_STATE_SETTLING：手指不接触屏幕但是屏幕还处于滑动状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This runs only when scrolling stops; the bottom counts as reached when
                        // the last visible position is itemCount - 1, for example position 19 of
                        // 20 items.
                        val itemCount = recyclerView.adapter!!.itemCount
                        val lastItemPosition: Int
                        if (layoutManger is LinearLayoutManager) {
                            lastItemPosition = layoutManger.findLastVisibleItemPosition()
                            val childCount = recyclerView.childCount
                            if (lastItemPosition == itemCount - 1 && childCount > 0) {//此时，判断RecyclerView是否滑到了底部
                                if (getAdapter().getListSize() != 0 && mLoadState != 2) {//适配器存在数据，并且当前不处于状态2下，加载更多
                                    getMViewModel().loadMore()
                                }
                            }
                        } else if (layoutManger is StaggeredGridLayoutManager) {
                            // A staggered grid reports one last-visible position per span, and the
                            // largest is the lowest item; for example [17, 19] gives 19.
                            val into = IntArray(layoutManger.spanCount)
                            layoutManger.findLastVisibleItemPositions(into)//得到最后一条可见Item的位置
                            lastItemPosition = findMax(into)//lastItemPosition返回的into数组中最大的值
                            val childCount = recyclerView.childCount
                            if (lastItemPosition == itemCount - 1 && childCount > 0) {//此时，判断RecyclerView是否滑到了底部
                                if (getAdapter().getListSize() != 0 && mLoadState != 2) {//适配器存在数据，并且当前不处于状态2下，进行加载更多
                                    getMViewModel().loadMore()
                                }
                            }
                        }
                    }
                }
            })
        }
        getRecycleView().layoutManager = getLayoutManager()
        getRecycleView().adapter = getAdapter()//将RV添加数据对接管理器
        if (isUseAnimation()) {
            // The layout animation is only loaded here; onLoadOver plays it with
            // startLayoutAnimation.
            getRecycleView().layoutAnimation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_fall_down)
        }
    }

    //获取最后下来的最后一个元素位置
    private fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value in lastPositions) if (value > max) max = value
        return max
    }

    /***************************************/
    /***          Inform数据接收刷新         ***/
    /***************************************/
    /**
     * 滑动刷新数据
     */
    protected fun refreshList() {
        getSwipeRefresh()?.isRefreshing = true
        getMViewModel().refreshList()
    }

    /**
     * 滑动加载更多数据
     */
    protected fun loadMore() {
        getSwipeRefresh()?.isRefreshing = true
        getMViewModel().loadMore()
    }

    /**
     * BaseRecycleVModel-Loading状态刷新
     */
    override fun refreshProgressStateList(isLoadState: Boolean) {
        super.refreshProgressStateList(isLoadState)
        // Only a finished load (false) hides the spinner; true leaves it as it is.
        if (!isLoadState) {
            getSwipeRefresh()?.isRefreshing = false
        }
    }

    /**
     * ViewModel数据返回分流
     */
    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        // Every message from the ViewModel ends the spinner, whatever its key.
        getSwipeRefresh()?.isRefreshing = false
        when (entity.key) {
            "INFORM_LOAD_LIST" -> {
                onLoadOver(entity.value)
            }
            "INFORM_LOAD_MORE" -> {
                onLoadOver(entity.value, true)
            }
            "INFORM_LOAD_STATE" -> {
                if (!isUesLoadMore()) return
                val footerView = getFooterView() ?: return
                // The footer stays hidden while the adapter is empty, and its progress bar shows
                // only for state 0.
                footerView.visibility = isUIVisibility(getAdapter().getListSize() != 0)
                footerView.findViewById<ProgressBar>(R.id.footer_bar_load).visibility = isUIVisibility(entity.value == 0)
                // The stored state gates both scroll listeners: 2 stops further loadMore calls,
                // and any other value allows them.
                mLoadState = entity.value as Int
                when (entity.value) {
                    0 -> {
                        footerView.findViewById<TextView>(R.id.footer_tv_state).text = getString(R.string.recycle_load)
                    }
                    1 -> {
                        footerView.findViewById<TextView>(R.id.footer_tv_state).text = getString(R.string.recycle_end)
                    }
                    2 -> {
                        // The text is set 200 ms later using the footer's own context, because the
                        // fragment's getString throws once the fragment is detached.
                        footerView.postDelayed({
                            if (footerView.findViewById<TextView>(R.id.footer_tv_state) == null) return@postDelayed
                            footerView.findViewById<TextView>(R.id.footer_tv_state).text = footerView.context.getString(R.string.recycle_over)
                        }, 200)
                    }
                    else -> {
                        // Any value other than 0, 1 or 2 shows the error text.
                        footerView.findViewById<TextView>(R.id.footer_tv_state).text = getString(R.string.recycle_error)
                    }
                }
            }
        }
    }

    /**
     * 数据返回成功-装载Adapter
     */
    open fun onLoadOver(value: Any,isMore:Boolean = false) {
        // Head and footer are added only once, checked against the adapter, so they appear
        // together with the first delivered data.
        if (!getAdapter().isHasHeadView() && getHeadView() != null) getAdapter().addHead(getHeadView()!!)//添加head
        if (!getAdapter().isHasFooterView() && getFooterView() != null) getAdapter().addFooter(getFooterView()!!)//添加footer
        // The size is taken before the new data is applied; the entry animation below runs only
        // when the adapter was empty, so the first page animates and later pages do not.
        val listSize = getAdapter().getListSize()//存在动画判断标准
        // The payload is cast to the item list; isMore is true only for INFORM_LOAD_MORE.
        getAdapter().refreshList(value as MutableList<E>, isMore, isNotifyAll)
        APPAnimationUtils.animationAlpha(getRecycleView(), true)//RecycleView列表显示动画
        if (isUseAnimation() && listSize == 0) {
            if(listSize != 0 && !isMore){//刷新
                LogUtils.printLogDefault("Refresh")
            }else{
                if (isUesLoadMore()) getRecycleView().startLayoutAnimation() else APPAnimationUtils.animationAlpha(getRecycleView(), true)//Item进场动画
            }
        }
        refreshEmpty()
    }

    /**
     * 空页面刷新
     */
    fun refreshEmpty(){//空页面控制
        // The empty view is shown exactly when the adapter holds no items; with no empty view,
        // nothing changes.
        if(getEmptyView() != null){
            val isEmpty = getAdapter().getListSize() == 0
            getEmptyView()?.visibility = isUIVisibility(isEmpty)
        }
    }

    /**
     * 只接受列表LoadMore状态
     */
    fun initLoadMoreListener(view: NestedScrollView) {
        // Load-more trigger for lists nested in a NestedScrollView: the bottom is reached when
        // scrollY equals content height minus viewport height, for example 2400 - 1800 = 600.
        view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val listSize = getAdapter().getListSize()
            val hasMore = mLoadState != 2
            // The same guards apply as in the RecyclerView listener: the list must be non-empty
            // and the state must not be 2.
            if (listSize != 0 && hasMore && scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                getMViewModel().loadMore()
            }
        }
    }

    /**
     * 接受ActivityResult()数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a launched activity returns RESULT_REFRESH, the list reloads from the start and
        // shows the spinner.
        if (resultCode == RESULT_REFRESH) {
            initRefresh()
        }
    }
}
