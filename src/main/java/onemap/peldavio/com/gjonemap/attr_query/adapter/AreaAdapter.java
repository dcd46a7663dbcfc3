/*
 * Spinner adapter for area records: the closed spinner shows only the area name, while each
 * drop-down row shows both the area code and the name.
 */
package onemap.peldavio.com.gjonemap.attr_query.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelFindArea;

public class AreaAdapter<M> extends ArrayAdapter<ModelFindArea> {
    /**
     * The constructor replaces this list with its own argument, so positions here match the ones
     * the base adapter was given.
     */
    List<ModelFindArea> areas = new ArrayList<>();
    Context context;
    public AreaAdapter(Context context, int resource, List<ModelFindArea> objects) {
        super(context,resource,objects);
        this.areas = objects;
        this.context = context;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses convertView when the spinner passes one back and inflates the drop-down row
        // layout only when there is none.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.simple_spinner_dropdown_area_item, parent,false);
        }
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        // R.id.id holds the area code from getXzqhbm, and text1 holds the name from getXzqh.
        TextView textView2 = (TextView) view.findViewById(R.id.id);
        textView2.setText(areas.get(position).getXzqhbm());
        textView.setText(areas.get(position).getXzqh());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view =  inflater.inflate(R.layout.simple_spinner_area_item, parent,false);
        }
        TextView textView = (TextView) view.findViewById(R.id.area);
        // Wrapping over several lines, black colour and size 14 in scaled pixels (the TextView
        // default unit) are applied on every call, so reused views always look the same.
        textView.setSingleLine(false);
        textView.setText(areas.get(position).getXzqh());
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(14);
        return view;
    }
}
