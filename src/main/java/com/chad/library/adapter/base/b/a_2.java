package com.chad.library.adapter.base.b;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Mode 1 gives false to all three views. Modes 2, 3 and 4 give true to the e(), c() and b() view
 * respectively, and false to the other two. The mode starts at 1.
 */
public abstract class a_2 {
    /**
     * 当前的模式类型
     */
    private int a = 1;

    private boolean b = false;

    /**
     * The mode is not range-checked. Any value outside 1 to 4 makes a(BaseViewHolder) leave the
     * holder untouched.
     */
    public void a(int mode) {
        a = mode;
    }

    public int d() {
        return a;
    }

    /**
     * b()为0时一直返回true
     */
    public final boolean f() {
        if (b() == 0) {
            return true;
        }
        return b;
    }

    /**
     * Every mode calls all three views. A view set to true by an earlier mode is therefore passed
     * false again.
     */
    public void a(BaseViewHolder holder) {
        switch (a) {
            case 1:
                c(holder, false);
                b(holder, false);
                a(holder, false);
                break;
            case 2:
                c(holder, true);
                b(holder, false);
                a(holder, false);
                break;
            case 3:
                c(holder, false);
                b(holder, true);
                a(holder, false);
                break;
            case 4:
                c(holder, false);
                b(holder, false);
                a(holder, true);
                break;
            default:
                break;
        }
    }

    /**
     * b()为0时不处理
     */
    private void a(BaseViewHolder holder, boolean show) {
        @IdRes int viewId = b();
        if (viewId != 0) {
            holder.setGone(viewId, show);
        }
    }

    private void b(BaseViewHolder holder, boolean show) {
        holder.setGone(c(), show);
    }

    private void c(BaseViewHolder holder, boolean show) {
        holder.setGone(e(), show);
    }

    public final void a(boolean value) {
        this.b = value;
    }

    /**
     * 模式为4时以true设置的View，可为0
     */
    @IdRes
    protected abstract int b();


    /**
     * 模式为3时以true设置的View
     */
    @IdRes
    protected abstract int c();


    /**
     * 模式为2时以true设置的View
     */
    @IdRes
    protected abstract int e();


    /**
     * 获取相关layoutId
     *
     * @return layoutId
     */
    @LayoutRes
    public abstract int a();
}
