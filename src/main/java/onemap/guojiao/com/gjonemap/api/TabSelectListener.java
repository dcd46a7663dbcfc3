/*
 * Single-method callback receiving the Support library TabLayout tab that was selected.
 */
package onemap.guojiao.com.gjonemap.api;

import android.support.design.widget.TabLayout;

public interface TabSelectListener {

    void onTabSelected(final TabLayout.Tab tab);
}
