/*
 * Drives paged list loading for subclasses that supply the URL and parse each page. refreshList
 * resets to page 1 and loadMore advances the page; both go through loadList. loadList numbers each
 * request so that only the newest reply updates state. Replies are parsed by refreshData and sent
 * as a first page or an appended page, followed by a state code. Failures step the page back, and
 * isLoading and isLoadOver decide whether loadMore runs.
 */
package com.welnonia.library_base.base.recycle;

import static com.welnonia.library_base.canstant.APPConstantKt.INFORM_LOAD_LIST;
import static com.welnonia.library_base.canstant.APPConstantKt.INFORM_LOAD_MORE;
import static com.welnonia.library_base.canstant.APPConstantKt.INFORM_LOAD_STATE;
import static com.welnonia.library_base.canstant.APPConstantKt.LOAD_TYPE_LIST;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.welnonia.library_base.base.BaseViewModel;
import com.welnonia.library_base.entity.BaseTEntity;
import com.welnonia.library_base.network.BaseRetrofitService;
import com.welnonia.library_base.network.LiveAPIObserver;
import com.welnonia.library_base.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：分页列表ViewModel基类，配合BaseRecycleFragment使用
 * 注意：子类实现getHttpUrl、refreshData；列表数据通过INFORM_LOAD_LIST/INFORM_LOAD_MORE通知，
 * 加载状态通过INFORM_LOAD_STATE通知（0加载中 1加载完成 2没有更多 3加载失败）
 * 注意：用Java编写，调用方mPage与getMPage()两种写法都有，refreshData的参数可空与不可空的重写都要兼容
 */
public abstract class BaseRecycleVModel extends BaseViewModel {

    private int mPage = 1;//当前页码
    /**
     * This is overwritten from getPageSize on every request, so changing the page size means
     * overriding getPageSize.
     */
    private int mPageSize = 10;//每页数量
    private boolean isLoading = false;//是否正在加载
    private boolean isLoadOver = false;//是否已经没有更多
    /**
     * Each list request increments this counter, and replies with an older number are ignored, so
     * a refresh made during a slow load-more wins.
     */
    private int mRequestCount = 0;//列表请求序号，只处理最新一次请求的回复

    public int getMPage() {
        return mPage;
    }

    public void setMPage(int mPage) {
        this.mPage = mPage;
    }

    public int getMPageSize() {
        return mPageSize;
    }

    public void setMPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    /**
     * 每页数量
     */
    public int getPageSize() {
        return 10;
    }

    /**
     * 是否分页（请求参数带page、size）
     */
    public boolean isUsePage() {
        return true;
    }

    /**
     * 请求参数
     */
    public HashMap<String, Object> getParameter() {
        return new HashMap<>();
    }

    /**
     * 请求地址
     */
    public abstract String getHttpUrl();

    /**
     * data转列表
     */
    public abstract List<?> refreshData(String json);

    /**
     * 列表请求
     */
    public LiveData<BaseTEntity<JsonElement>> initRetrofitRequest() {
        setMPageSize(getPageSize());
        HashMap<String, Object> parameter = getParameter();
        if (isUsePage()) {
            // page and size are added to getParameter's map and replace any keys with the same
            // names.
            parameter.put("page", mPage);
            parameter.put("size", mPageSize);
        }
        return RetrofitUtils.INSTANCE.getRetrofit().create(BaseRetrofitService.class)
                .httpPostList(getHttpUrl(), parameter);
    }

    /**
     * json数组转列表，失败返回null
     */
    public <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 重置页码
     */
    public void initPage() {
        mPage = 1;
        // Clearing isLoadOver lets loadMore run again after a refresh.
        isLoadOver = false;
    }

    /**
     * 初始化刷新
     */
    public void initRefresh() {
        refreshList();
    }

    /**
     * 刷新第一页
     */
    public void refreshList() {
        initPage();
        loadList();
    }

    /**
     * 加载更多：正在加载或没有更多时不处理
     */
    public void loadMore() {
        if (isLoading || isLoadOver) {
            return;
        }
        // The page is advanced before the request, and loadError undoes this on failure, so a
        // retry asks for the same page.
        mPage++;
        toInform(INFORM_LOAD_STATE, 0);
        loadList();
    }

    /**
     * 加载失败
     */
    public void loadError(BaseTEntity<Object> entity) {
        // Page 1 never drops to 0, so a failed first load retries page 1.
        if (mPage > 1) {
            mPage--;
        }
        toInform(INFORM_LOAD_STATE, 3);
    }

    private void loadList() {
        isLoading = true;
        final int page = mPage;//请求的页码
        // The page and request number are captured in final locals, so the callback sees this
        // request's values and not later ones.
        final int request = ++mRequestCount;
        initRetrofitRequest().observe(getMLifecycle(), new LiveAPIObserver<BaseTEntity<JsonElement>>(this, LOAD_TYPE_LIST, "HTTP", true) {
            @Override
            public void onNext(BaseTEntity<JsonElement> entity) {
                // A newer request has started, so this reply is dropped without touching any
                // state.
                if (request != mRequestCount) return;
                JsonElement data = entity.getData();
                List<?> result = refreshData(data == null || data.isJsonNull() ? "" : data.toString());
                List<Object> list = result == null ? new ArrayList<>() : new ArrayList<>(result);//UI按MutableList使用
                // A page shorter than mPageSize ends paging. With size 10, 7 items set isLoadOver
                // and send state 2, while 10 items send state 1. A non-paged list ends after one
                // load.
                isLoadOver = !isUsePage() || list.isEmpty() || list.size() < mPageSize;
                toInform(page == 1 ? INFORM_LOAD_LIST : INFORM_LOAD_MORE, list);
                toInform(INFORM_LOAD_STATE, isLoadOver ? 2 : 1);
            }

            @Override
            public void onError(BaseTEntity<Object> entity, boolean isShowError) {
                // The parent's error handling runs for every reply, but only the current request
                // rolls back the page.
                super.onError(entity, isShowError);
                if (request == mRequestCount) loadError(entity);
            }

            @Override
            public void onFinish() {
                // Only the newest request clears isLoading, so an older request that finishes late
                // cannot reopen loadMore while the newest is still pending.
                if (request == mRequestCount) isLoading = false;
            }
        });
    }
}
