/*
 * Builds the six summary tabs of a TabLayout and styles them as selection changes. setupTabs adds
 * one tab per title from getTabTitles, each with a custom view from layout_default_test_view whose
 * TextView shows the title, and pre-styles the first tab as selected. When this object is
 * registered as the layout's OnTabSelectedListener, a selected tab gets 15sp bold text and the
 * event is forwarded to the TabSelectListener. An unselected tab drops to 13sp normal weight. The
 * size and weight change together, so the active tab stands out in both.
 */
package onemap.peldavio.com.gjonemap.tabs;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.TabSelectListener;

public class SummaryTabHelper implements TabLayout.OnTabSelectedListener {
    private final Context context;
    private final TabSelectListener callback;

    public SummaryTabHelper(Context context, TabSelectListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 为指定的TabLayout设置tabs标题和自定义视图
     *
     * @param tabLayout 需要设置的tabLayout
     */
    public void setupTabs(TabLayout tabLayout) {
        // Unlike MonthTabHelper, the layout is not cleared here. getTabAt(i) returns the new tab
        // only when the layout starts empty, and a second call would append another six tabs.
        if (context == null || tabLayout == null) return;
        List<String> titles = getTabTitles();
        int tabCount = titles.size();
        for (int i = 0; i < tabCount; i++) {
            String title = titles.get(i);
            // With no selection flag, TabLayout selects a tab that is added to an empty layout, so
            // tab 0 becomes selected. That happens before its custom view exists, so any selection
            // callback for it finds no custom view and returns.
            tabLayout.addTab(tabLayout.newTab().setText(title));
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                // Each failed lookup returns from the whole method, so the remaining titles get no
                // tab.
                return;
            }

            tab.setCustomView(R.layout.layout_default_test_view);
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            TextView tabTextView = customView.findViewById(R.id.test_text_view);
            if (tabTextView == null) {
                return;
            }

            // Tab 0 is styled by hand to the selected look, 15sp and bold, because its automatic
            // selection happened before the custom view existed. Tabs 1 to 5 keep the layout's
            // default text style until a selection event restyles them.
            if (i == 0) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_15sp));
                tabTextView.getPaint().setFakeBoldText(true);//设置为粗体
            }

            tabTextView.setText(title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Styling is skipped entirely when callback is null, not only the forwarding.
        if (tab != null && context != null && callback != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            TextView tabTextView = customView.findViewById(R.id.test_text_view);
            if (tabTextView == null) {
                return;
            }

            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_15sp));
            tabTextView.getPaint().setFakeBoldText(true);//设置为粗体

            // The listener is called after the text is enlarged and bolded, so the handler sees
            // the tab in its selected style.
            callback.onTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && context != null && callback != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            TextView tabTextView = customView.findViewById(R.id.test_text_view);
            if (tabTextView == null) {
                return;
            }

            // Text goes back to the smaller 13sp, against the 15sp used for selection, so
            // switching tabs swaps size and weight together. Unselection is not forwarded to the
            // callback.
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_13sp));
            tabTextView.getPaint().setFakeBoldText(false);//取消粗体
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A new list is built on each call, and its order sets the tab positions: six titles produce
     * tabs at indices 0 to 5, with index 0 pre-styled as selected in setupTabs.
     */
    public List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("巡查排名");
        titles.add("巡查情况");

        titles.add("巡查覆盖率");
        titles.add("问题数目");
        titles.add("病害比例");
        titles.add("使用情况");
        return titles;
    }
}
