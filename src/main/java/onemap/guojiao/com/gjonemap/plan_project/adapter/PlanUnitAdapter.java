/*
 * Filterable list adapter that shows each PlanUnit's getJsdwmc text in the tv_content view of the
 * given layout. units is what the list shows. The first filter run copies it into originalUnits,
 * and every later run rebuilds units from that copy, so items added to the caller's list after
 * that run are never matched. Matching happens in performFiltering on the filter's worker thread,
 * and publishResults swaps the result into units on the main thread.
 */
package onemap.guojiao.com.gjonemap.plan_project.adapter;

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
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;

public class PlanUnitAdapter extends BaseAdapter implements Filterable {
	
	/**
	 * Held only around the copies of units and originalUnits that are made on the filter's worker
	 * thread.
	 */
	private final Object lock = new Object();
	private List<PlanUnit> units;
	/**
	 * Null until the first filter run. From then on, it is the full list that every filter draws
	 * from.
	 */
	private List<PlanUnit> originalUnits;
	
	private PlanUnitFilter filter = null;
	private int layoutResId;
	private LayoutInflater inflater;
	
	/**
	 * 构造方法
	 */
	public PlanUnitAdapter(Context context, int layoutResId, List<PlanUnit> units) {
		setup(context, layoutResId, units);
	}

	@Override
	public int getCount() {
		return units.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent, layoutResId);
	}

	@Override
	public PlanUnit getItem(int position) {
		return units.get(position);
	}
	
	/**
	 * Returns the list on screen, which is the filtered list once a result has been published.
	 */
	public List<PlanUnit> getUnits() {
		return units;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	private void setup(Context context, int layoutResId, List<PlanUnit> units) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Kept by reference until a filter result replaces it.
		this.units = units;
		this.layoutResId = layoutResId;
		filter = new PlanUnitFilter();
	}
	
	private class PlanUnitFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			// The snapshot is taken once, from whatever units holds on the first call.
			if (originalUnits == null){
                synchronized (lock) {
                    originalUnits = new ArrayList<>(units);
                }
            }
			// A null or empty constraint restores a copy of the full snapshot.
			if ( prefix == null || prefix.length() == 0) {
                List<PlanUnit> list;
                synchronized (lock) {
                    list = new ArrayList<>(originalUnits);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching ignores case and looks for the text anywhere in the name, not only at
                // the start. With names Road Bureau and Bridge Team, constraint BRI becomes bri
                // and keeps only Bridge Team, so count is 1. toLowerCase uses the default locale,
                // and getJsdwmc must not return null.
                String prefixString = prefix.toString().toLowerCase();

                List<PlanUnit> values;
                synchronized (lock) {
                    values = new ArrayList<>(originalUnits);
                }

                final int count = values.size();
                final List<PlanUnit> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final PlanUnit value = values.get(i);
                    if (value.getJsdwmc().toLowerCase().contains(prefixString)) {
                        newValues.add(value);
                    }else if (value.getJsdwmc().toLowerCase().contains(prefixString)) {
						newValues.add(value);
					}
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// units now points at the filter's new list. A constraint that matches no name leaves
			// getCount at 0 and invalidates the list instead of refreshing it.
			units = (List<PlanUnit>) results.values;
			if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
		}
		
	}
	
	private View createView(int position, View convertView, ViewGroup parent, int layoutResId) {
		View view = convertView;
		// Recycled rows are reused, and the layout must contain tv_content.
		if (view == null) {
            view = inflater.inflate(layoutResId, parent, false);
        }
		TextView text = (TextView) view.findViewById(R.id.tv_content);
		text.setText(getItem(position).getJsdwmc());
		return view;
	}

}
