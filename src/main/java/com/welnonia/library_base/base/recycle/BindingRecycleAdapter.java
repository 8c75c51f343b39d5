/*
 * Shows a list through one data-binding item layout, with an optional head view before the data
 * and an optional footer view after it. Adapter positions are shifted by the head count to reach
 * data indexes. The head and footer get their own view types and are never bound. Each data row
 * gets its item on one binding variable and a click listener that passes the item to mListClick,
 * and then goes to bindHolder. refreshList either replaces the data and notifies everything, or
 * appends and notifies only the inserted range.
 */
package com.welnonia.library_base.base.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * 功能：DataBinding列表Adapter，支持一个HeadView和一个FooterView
 * 注意：数据条目的viewType为0；bindHolder回调的位置是数据下标（不含HeadView）
 * 注意：用Java编写，调用方setBindHolder()与bindHolder=、getDataList()与dataList两种写法都有
 */
public class BindingRecycleAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types must stay different from 0, which marks data rows.
     */
    private static final int TYPE_HEAD = 1001;
    private static final int TYPE_FOOTER = 1002;

    private final int variableId;//BR变量id
    private final int layoutId;//条目布局
    private final List<E> mDataList = new ArrayList<>();
    private View mHeadView;
    private View mFooterView;
    private Function3<View, Integer, E, Unit> bindHolder;//条目绑定后回调（itemView, 数据下标, 数据）
    private Function1<E, Unit> mListClick;//条目点击
    private Function1<E, Long> mItemIDBack;//条目id

    public BindingRecycleAdapter(int variableId, @LayoutRes int layoutId) {
        this.variableId = variableId;
        this.layoutId = layoutId;
    }

    public Function3<View, Integer, E, Unit> getBindHolder() {
        return bindHolder;
    }

    public void setBindHolder(Function3<View, Integer, E, Unit> bindHolder) {
        this.bindHolder = bindHolder;
    }

    public Function1<E, Unit> getMListClick() {
        return mListClick;
    }

    public void setMListClick(Function1<E, Unit> mListClick) {
        this.mListClick = mListClick;
    }

    /**
     * 设置条目id（HeadView、FooterView传null），已绑定RecycleView后不再开启stableIds
     */
    public void setMItemIDBack(Function1<E, Long> mItemIDBack) {
        this.mItemIDBack = mItemIDBack;
        // setHasStableIds throws once an observer is registered, so after attaching, the callback
        // is stored but stable ids are not switched on.
        if (!hasObservers()) {
            setHasStableIds(true);
        }
    }

    public List<E> getDataList() {
        return mDataList;
    }

    public int getListSize() {
        return mDataList.size();
    }

    /**
     * 数据下标取数据，越界返回null
     */
    public E getDataItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    /**
     * 是否允许RecycleView滑动
     */
    public boolean isAllowSliding() {
        return true;
    }

    public boolean isHasHeadView() {
        return mHeadView != null;
    }

    /**
     * Adding a head shifts every data row by one position, which is why the whole list is
     * refreshed.
     */
    public void addHead(View view) {
        mHeadView = view;
        notifyDataSetChanged();
    }

    public boolean isHasFooterView() {
        return mFooterView != null;
    }

    public void addFooter(View view) {
        mFooterView = view;
        notifyDataSetChanged();
    }

    public void refreshList(List<E> list) {
        refreshList(list, false, false);
    }

    /**
     * 装载数据
     * @param isMore 是否追加
     * @param isNotifyAll 是否刷新全部
     */
    public void refreshList(List<E> list, boolean isMore, boolean isNotifyAll) {
        // start is the old size, taken before any clear, and it becomes the first new data index
        // when appending.
        int start = mDataList.size();
        if (!isMore) {
            mDataList.clear();
        }
        if (list != null) {
            mDataList.addAll(list);
        }
        if (!isMore || isNotifyAll) {
            notifyDataSetChanged();
        } else {
            // Appending 5 items to 10 with a head notifies positions 11 to 15: start 10 plus head
            // 1, with a count of 5.
            notifyItemRangeInserted(start + getHeadCount(), mDataList.size() - start);
        }
    }

    public void refreshItem(int index, E item) {
        if (index < 0 || index >= mDataList.size()) {
            return;
        }
        mDataList.set(index, item);
        notifyItemChanged(index + getHeadCount());
    }

    public void addItemIndex(int index, E item) {
        // The index is clamped into 0..size, so -1 inserts first and any index past the end
        // appends.
        mDataList.add(Math.max(0, Math.min(index, mDataList.size())), item);
        notifyDataSetChanged();
    }

    public void addItem(E item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        if (index < 0 || index >= mDataList.size()) {
            return;
        }
        mDataList.remove(index);
        notifyDataSetChanged();
    }

    private int getHeadCount() {
        return mHeadView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeadCount() + mDataList.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeadView != null && position == 0) {
            return TYPE_HEAD;
        }
        // The footer is checked after the head, so with an empty list and both views, position 0
        // is the head and 1 is the footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (mItemIDBack == null) {
            return position;
        }
        // Head and footer rows pass null to the id callback, and a null result falls back to the
        // adapter position.
        Long id = mItemIDBack.invoke(getItemViewType(position) == 0 ? mDataList.get(position - getHeadCount()) : null);
        return id == null ? position : id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEAD || viewType == TYPE_FOOTER) {
            itemView = viewType == TYPE_HEAD ? mHeadView : mFooterView;
            // The head or footer is detached from any earlier parent, because a view with a parent
            // cannot be added to another.
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            //Head、Footer占满一行
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // In a staggered grid, the head and footer span every column through full-span params;
            // for GridLayoutManager, createGridLayoutManager's span lookup does the same.
            if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(itemView.getLayoutParams());
                params.setFullSpan(true);
                itemView.setLayoutParams(params);
            }
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
            itemView = binding.getRoot();
        }
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            return;
        }
        int index = position - getHeadCount();
        E item = mDataList.get(index);
        // A layout without data binding gives no binding, so the row skips the variable step but
        // still gets the click and bindHolder calls.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setVariable(variableId, item);
            // The new item is applied at once, so the row does not show a recycled item for a
            // frame.
            binding.executePendingBindings();
        }
        // The listener is set again on each bind so it captures the current item, not the one the
        // recycled view showed before.
        holder.itemView.setOnClickListener(v -> {
            if (mListClick != null) {
                mListClick.invoke(item);
            }
        });
        if (bindHolder != null) {
            bindHolder.invoke(holder.itemView, index, item);
        }
    }
}
