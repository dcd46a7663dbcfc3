/*
 * Abstract list adapter that serves items and ids by position and leaves the filling of each row
 * to subclasses through bindItemView.
 */
package onemap.guojiao.com.gjonemap.plan_project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;

/**
 * 功能：通用列表BaseAdapter适配器
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private int layoutResId = R.layout.item_spinner_default;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly. A null list makes getCount throw.
     */
    List<T> items = new ArrayList<T>();
    Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void bindItemView(View v, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Every call inflates a fresh item_spinner_default row and
        // passes it with its position to bindItemView.
        convertView = LayoutInflater.from(context).inflate(layoutResId,parent, false);
        bindItemView(convertView, position);
        return convertView;
    }

}
