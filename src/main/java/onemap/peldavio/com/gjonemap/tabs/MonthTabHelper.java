/*
 * Builds the tabs of a TabLayout from getTabTitles and styles them as selection changes. setupTabs
 * clears the layout, then adds one tab per title, each with a custom view from
 * layout_default_test_view whose TextView shows the title. For the selection styling to run, this
 * object has to be registered as the layout's OnTabSelectedListener. A selected tab's text turns
 * bold and the event is forwarded to the TabSelectListener. An unselected tab goes back to normal
 * weight. Both states use the same 13sp size, so only the weight changes.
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

public class MonthTabHelper implements TabLayout.OnTabSelectedListener {
    private final Context context;
    private final TabSelectListener callback;

    public MonthTabHelper(Context context, TabSelectListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 为指定的TabLayout设置tabs标题和自定义视图
     *
     * @param tabLayout 需要设置的tabLayout
     */
    public void setupTabs(TabLayout tabLayout) {
        if (context == null || tabLayout == null) return;

        List<String> titles = getTabTitles();
        // Clearing first makes index i in the loop below match the tab just added, so getTabAt(i)
        // returns that new tab. Calling setupTabs again rebuilds the tabs instead of appending
        // duplicates.
        tabLayout.removeAllTabs();

        int tabCount = titles.size();
        for (int i = 0; i < tabCount; i++) {
            String title = titles.get(i);
            // The false argument adds the tab unselected, so no selection event fires while the
            // custom view is still missing. No tab is bold until the user or other code selects
            // one.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                // Each failed lookup returns from the whole method, not just this pass of the
                // loop, so any later titles get no tab.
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

            tabTextView.setText(title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Styling is skipped entirely when callback is null, not only the forwarding, so a helper
        // built without a listener never bolds tabs.
        if (tab != null && context != null && callback != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            TextView tabTextView = customView.findViewById(R.id.test_text_view);
            if (tabTextView == null) {
                return;
            }

            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_13sp));
            tabTextView.getPaint().setFakeBoldText(true);//设置为粗体

            // The listener is told only after the text is restyled, so the handler sees the tab
            // already bold.
            callback.onTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Unselection is not forwarded to the callback. Only onTabSelected reaches the
        // TabSelectListener.
        if (tab != null && context != null && callback != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            TextView tabTextView = customView.findViewById(R.id.test_text_view);
            if (tabTextView == null) {
                return;
            }

            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_13sp));
            tabTextView.getPaint().setFakeBoldText(false);//取消粗体
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A new list is built on each call, and its order sets the tab positions. With three titles,
     * setupTabs creates tabs at indices 0, 1 and 2.
     */
    public List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("月巡查频率");
        titles.add("月巡查覆盖率");
        titles.add("周巡查情况");

        return titles;
    }
}
