package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter that shows each option's text in the given item layout (a TextView layout).
 */
public class SimpleSpinnerAdapter<T> extends ArrayAdapter<T> {

    public SimpleSpinnerAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
