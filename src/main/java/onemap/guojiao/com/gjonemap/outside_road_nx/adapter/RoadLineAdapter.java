/*
 * Feeds a filterable list of road lines, each shown with its code and name, to an AdapterView. A
 * filter run matches the constraint against each item's name and code and publishes the matches as
 * the list shown from then on. setDisplayList swaps in new data, and the next filter run searches
 * that data.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;

import tools.guojiao.com.gjtools.StringUtils;

/**
 * Adapter of road lines with a filter. displayList is what is shown; originalList is the
 * unfiltered copy taken on the first filter run after a list is set.
 */
public class RoadLineAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    private int itemLayoutRes;
    private List<LxModel> displayList;
    /**
     * Guards displayList and originalList while the filter's worker thread copies them and
     * setDisplayList replaces them.
     */
    private final Object lock = new Object();
    private RoadLineFilter filter = null;
    private List<LxModel> originalList;


    public RoadLineAdapter(Context c, int itemRes, List<LxModel> precedentList)
    {
        init(c, itemRes, precedentList);
    }


    /**
     * Without a list, getCount returns 0 until setDisplayList is called.
     */
    public RoadLineAdapter(Context c, int itemRes)
    {
        init(c, itemRes, null);
    }


    /**
     * Both constructors end here; the filter is created once and reused by every getFilter call.
     */
    private void init(Context context, int itemRes, List<LxModel> list) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        displayList = list;
        itemLayoutRes = itemRes;
        filter = new RoadLineFilter();
    }

    // Matches road lines by name or code, case-insensitively
    private class RoadLineFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults result = new FilterResults();
            // The snapshot is taken on the first run after a list is set, so setDisplayList
            // changes what the filter searches. Filter runs performFiltering on a worker thread, and the lock
            // guards the snapshot copies.
            if (originalList == null) {
                synchronized (lock) {
                    originalList = new ArrayList<LxModel>(displayList);
                }
            }

            // A null or empty constraint returns a full copy of the snapshot.
            if (constraint == null || constraint.length() == 0) {

                ArrayList<LxModel> list;
                synchronized (lock) {
                    list = new ArrayList<LxModel>(originalList);
                }
                result.values = list;
                result.count = list.size();
            } else {

                // Lowercases the constraint once, so each item only needs its own fields
                // lowercased; e.g. "G1" becomes "g1".
                String filterString = constraint.toString().toLowerCase();

                List<LxModel> values;
                synchronized (lock) {
                    values = new ArrayList<LxModel>(originalList);
                }

                int count = values.size();
                ArrayList<LxModel> newValues = new ArrayList<LxModel>();

                // An item is kept when its name contains the text, otherwise when its code does.
                // For "g1", a name "Ring G1" matches by name, and a null name with code "G15"
                // matches by code.
                for (int i = 0; i < count; i++) {
                    LxModel item = values.get(i);
                    String itemName,itemBm;

                    // A null name is treated as empty, so such an item can match only by code.
                    itemName = (item.getLxmc() == null ? "" : item.getLxmc().toLowerCase());

                    if (itemName.contains(filterString)) {
                        newValues.add(item);
                    } else {
                        itemBm =item.getLxbm().toLowerCase();

                        if(itemBm.contains(filterString))newValues.add(item);
                    }
                }

                result.values = newValues;
                result.count = newValues.size();
            }

            return result;
        }


        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            // Replaces the shown list with the results; the snapshot stays for later runs.
            displayList = (List<LxModel>) results.values;
            // With matches the views are refreshed; with none, observers are told the data is no
            // longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


    @Override
    public int getCount() {
        if (displayList == null) {
            return 0;
        }
        return displayList.size();
    }

    @Override
    public LxModel getItem(int position) {
        // position must lie within the current displayList, which changes after each filter run.
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same id points at different items after filtering.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fillView(position, convertView, parent, itemLayoutRes);
    }


    /**
     * Reuses convertView when given and inflates layoutRes only for new rows; both text views are
     * overwritten on every call, so recycled rows never keep old text.
     */
    private View fillView(int position, View convertView, ViewGroup parent, int layoutRes) {
        TextView codeView,nameView;

        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
        }

         codeView = ((TextView) convertView.findViewById(R.id.road_line_code));
        nameView = ((TextView) convertView.findViewById(R.id.road_line_name));
        LxModel item = getItem(position);

        codeView.setText("路线编码："+item.getLxbm());
        // When StringUtils.isEmpty reports the name empty, only the label is shown.
        if(StringUtils.isEmpty(item.getLxmc()))
        {
            nameView.setText("路线名称：");
        }else{
            nameView.setText("路线名称："+item.getLxmc());
        }

        return convertView;
    }
    public List<LxModel> getDisplayList() {
        return displayList;
    }

    /**
     * Replaces the list and clears the snapshot under the lock. It does not notify observers, so
     * the new items appear once notifyDataSetChanged or a filter run follows.
     */
    public void setDisplayList(List<LxModel> list) {

        synchronized (lock) {
            this.displayList = list;
            originalList = null;
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }



}
