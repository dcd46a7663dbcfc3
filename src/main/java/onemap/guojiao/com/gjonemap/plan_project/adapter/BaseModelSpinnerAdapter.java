/*
 * Spinner adapter that shows each BaseModel by its name in black text, with a separate row layout
 * for the entry named 无路面. When a spinner is given, the constructor also installs a selection
 * listener that recolours the selected view black. It does not attach this adapter to that
 * spinner; the caller must do that.
 */
package onemap.guojiao.com.gjonemap.plan_project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;

/**
 * 功能:BaseModel类型适配器
 */

public class BaseModelSpinnerAdapter extends BaseAdapter {


    private int layoutResId = R.layout.item_spinner_default;
    List<BaseModel> items = new ArrayList<BaseModel>();
    Context context;

    public BaseModelSpinnerAdapter(Context context, Spinner sp,List<BaseModel> items, boolean validateTest) {
        this.context = context;
        this.items = items;
        if (sp != null) {
            // The cast to TextView holds because getView always returns the TextView root of its
            // layouts. Setting this listener replaces any selection listener already on the
            // spinner.
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    TextView text = (TextView) view;
                    text.setTextColor(Color.BLACK);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There is no getDropDownView override, so BaseAdapter falls back to this method for the open
     * drop-down list too.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A default row is inflated for every item and is thrown away when the name is 无路面. Both
        // layouts need a TextView root for the cast below.
        View contentView = layoutInflater.inflate(layoutResId, parent, false);
        // The literal comes first, so a null name simply keeps the default layout.
        if ("无路面".equals(getItem(position).getName())) {
            contentView = layoutInflater.inflate(R.layout.item_spinner_for_noly, parent, false);//需要改变布局
        }
        view = (TextView) contentView;
        view.setText(getItem(position).getName());
        view.setTextColor(Color.BLACK);
        return view;
    }

}
