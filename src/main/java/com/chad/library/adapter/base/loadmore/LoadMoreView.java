/*
 * Drives a list's load-more footer. A subclass supplies the layout and three view ids, a caller
 * sets a mode with setLoadMoreStatus, and convert then passes true or false for each view to
 * BaseViewHolder.setGone. The mode field is the only state convert reads, so the mode must be set
 * before convert for the change to show. The end view is optional: an id of 0 makes convert skip
 * it and makes isLoadEndGone report true whatever setLoadMoreEndGone stored.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Mode 1 gives false to all three views. Modes 2, 3 and 4 give true to the getLoadingViewId(),
 * getLoadFailViewId() and getLoadEndViewId() view respectively, and false to the other two. The
 * mode starts at 1.
 */
public abstract class LoadMoreView {
    /**
     * 当前的模式类型
     */
    private int mLoadMoreStatus = 1;

    /**
     * Read only by isLoadEndGone, and only when the end view id is non-zero; convert never looks
     * at it.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * The mode is not range-checked. Any value outside 1 to 4 makes convert(BaseViewHolder) leave
     * the holder untouched.
     */
    public void setLoadMoreStatus(int mode) {
        mLoadMoreStatus = mode;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * getLoadEndViewId()为0时一直返回true
     */
    public final boolean isLoadEndGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    /**
     * Each case sets all three views, so nothing from the previous mode is left over; for example,
     * going from mode 3 to 4 sets the fail view back to false.
     */
    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case 1:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 2:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 3:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case 4:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            // A reused holder keeps whatever the last valid mode gave its views.
            default:
                break;
        }
    }

    /**
     * getLoadEndViewId()为0时不处理
     */
    private void visibleLoadEnd(BaseViewHolder holder, boolean show) {
        @IdRes int viewId = getLoadEndViewId();
        if (viewId != 0) {
            holder.setGone(viewId, show);
        }
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean show) {
        // Unlike the end view, the fail and loading ids go to setGone as given, with no check for
        // 0.
        holder.setGone(getLoadFailViewId(), show);
    }

    private void visibleLoading(BaseViewHolder holder, boolean show) {
        holder.setGone(getLoadingViewId(), show);
    }

    /**
     * Changes only what isLoadEndGone returns; the next convert does not read it.
     */
    public final void setLoadMoreEndGone(boolean value) {
        this.mLoadMoreEndGone = value;
    }

    /**
     * 模式为4时以true设置的View，可为0
     */
    @IdRes
    protected abstract int getLoadEndViewId();


    /**
     * 模式为3时以true设置的View
     */
    @IdRes
    protected abstract int getLoadFailViewId();


    /**
     * 模式为2时以true设置的View
     */
    @IdRes
    protected abstract int getLoadingViewId();


    /**
     * 获取相关layoutId
     *
     * @return layoutId
     */
    @LayoutRes
    public abstract int getLayoutId();
}
