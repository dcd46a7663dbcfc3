package com.peldavio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Both hooks are optional. onFirstResume runs once per instance, and lazyLoad runs once per
 * created view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 是否ViewCreated完成
     */
    private boolean isViewCreated;

    /**
     * 当前fragment是否可见
     */
    private boolean isVisibleToUser;

    /**
     * 是否第一次onResume
     */
    private boolean isFirstResume = true;

    /**
     * fragment初次加载逻辑
     */
    protected void onFirstResume() {
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
    }

    /**
     * 初始化视图
     *
     * @param view 视图对象
     */
    protected abstract void initView(View view);

    /**
     * 获取视图布局文件的id
     *
     * @return 视图布局文件的id
     */
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        isViewCreated = true;
        isVisibleToUser = getUserVisibleHint();
        tryLazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isVisibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstResume is never reset, so recreating the view does not call onFirstResume again.
        if (isFirstResume) {
            onFirstResume();
            isFirstResume = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            tryLazyLoad();
        } else {
            this.isVisibleToUser = false;
        }
    }

    /**
     * Clearing both flags makes this fire only once. It fires again only after onCreateView while
     * the fragment is visible. onCreateView and setUserVisibleHint both call this, so a hint that
     * arrives before the view exists loads once the view is created.
     */
    private void tryLazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            lazyLoad();
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

}
