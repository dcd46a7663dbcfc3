/*
 * Spinner adapter for plain strings. The collapsed view inflates spinner_item_item and writes into
 * tv_item, while each drop-down row inflates item_string and writes into tv_string, and both allow
 * wrapped text.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;

public class StringAdapter<M> extends ArrayAdapter<String> {
    List<String>items = new ArrayList<>();
    Context context;


    public StringAdapter(Context context, int resource, List<String> items) {
        super(context, resource,items);
        this.items = items;
        this.context = context;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Any non-null recycled view is reused, so it has to come from item_string for the
        // tv_string lookup to succeed.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_string, parent, false);
        }
        TextView tv_string = (TextView)convertView.findViewById(R.id.tv_string);
        tv_string.setSingleLine(false);
        tv_string.setText(items.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.spinner_item_item, parent, false);
        }
        TextView tv_item = (TextView)convertView.findViewById(R.id.tv_item);
        tv_item.setSingleLine(false);
        // Only the list lookup and setText are guarded. An exception, for example from a position
        // past the end, is printed, and the view is returned with whatever text it already had.
        try{
            tv_item.setText(items.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }
}
