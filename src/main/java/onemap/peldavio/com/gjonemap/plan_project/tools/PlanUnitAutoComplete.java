/*
 * Binds a list of PlanUnit items to an AutoCompleteTextView through PlanUnitAdapter, so
 * suggestions appear after one typed character. The drop-down also opens as soon as the field
 * gains focus. Picking a suggestion writes that unit's getJsdwmc value into the field.
 */
package onemap.peldavio.com.gjonemap.plan_project.tools;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_project.adapter.PlanUnitAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;

/**
 * 显示关联选择建设单位
 */

public class PlanUnitAutoComplete
{
    public static void bindPlanUnits(Context cxt, final AutoCompleteTextView actv, List<PlanUnit> units)
    {
        final PlanUnitAdapter adapter = new PlanUnitAdapter(
                cxt, R.layout.layout_autocomplete_item, units);
        actv.setAdapter(adapter);
        actv.setThreshold(1);
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {
                // The clicked item is looked up in the adapter's getUnits list rather than in the
                // units argument.
                PlanUnit unit = adapter.getUnits().get(position);
                actv.setText(unit.getJsdwmc());
            }

        });
        //  获得焦点时显示下拉框
        actv.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The cast holds because this listener is set only on actv.
                AutoCompleteTextView textView = (AutoCompleteTextView) v;
                if (hasFocus)
                    textView.showDropDown();
            }
        });
    }
}
