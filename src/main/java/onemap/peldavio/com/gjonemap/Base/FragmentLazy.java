/*
 * Base fragment that delays a subclass's loadData until its view exists and the fragment is
 * visible, and loads once per created view. Visibility comes from setUserVisibleHint or
 * onHiddenChanged, and view creation from onCreateView. Each of these paths calls loadIfReady,
 * which checks all three flags, so whichever condition is met last triggers the load.
 */
package onemap.peldavio.com.gjonemap.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * description:懒加载fragment基类
 */

public abstract class FragmentLazy extends Fragment {


    public FragmentActivity activity;

    private boolean isViewCreated;//界面是否加载完毕
    /**
     * Starts false and is set only by onHiddenChanged or setUserVisibleHint, so one of them must
     * report visible before any load happens.
     */
    private boolean isVisibleToUser;//界面是否可见
    /**
     * True while a load is still allowed; cleared just before loadData and set again in
     * onCreateView.
     */
    private boolean dataLoaded = true;

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 界面已创建、可见且尚未加载过数据时，加载数据
     */
    protected void loadIfReady() {
        // Example: if setUserVisibleHint(true) arrives before onCreateView, isViewCreated is still
        // false, so loading waits until onCreateView calls this method.
        if (isViewCreated && isVisibleToUser && dataLoaded) {
            // Cleared before loadData so that a call back into loadIfReady from loadData does not
            // load a second time.
            dataLoaded = false;
            loadData();
        }
    }

    /**
     * 懒加载fragment可见，默认加载数据，可在子fragment中重写该方法，自定义限制条件，但应保留调用super
     */
    protected void onVisible() {
        loadIfReady();
    }

    /**
     * 懒加载fragment不可见，默认什么都不做，子类可重写该方法，要保留调用super
     */
    protected void onInvisible() {

    }

    /**
     * 创建UI
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        dataLoaded = true;//重新创建界面后允许再次加载数据
        View view = createContentView(inflater, container, savedInstanceState);
        isViewCreated = true;
        loadIfReady();//界面加载完成后，再加载数据
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisibleToUser = true;//可见
            onVisible();
        } else {
            isVisibleToUser = false;//不可见
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint reads back the value that super just stored, so it equals the
        // argument.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;//可见
            onVisible();
        } else {
            this.isVisibleToUser = false;//不可见
            onInvisible();
        }
    }
}
