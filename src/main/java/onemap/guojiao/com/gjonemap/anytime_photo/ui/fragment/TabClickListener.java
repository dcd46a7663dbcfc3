/*
 * Click listener shared by three tabs that each own a panel. Every click passes all six views,
 * plus the clicked one, to the fragment's static setStateViews, which does the switching.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public final class TabClickListener implements View.OnClickListener {
    private final View firstTab;
    private final View secondTab;
    private final View thirdTab;
    private final LinearLayout firstPanel;
    private final LinearLayout secondPanel;
    private final LinearLayout thirdPanel;

    public TabClickListener(View firstTab, View secondTab, View thirdTab, LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel) {
        super();
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
    }

    @Override
    public final void onClick(View view) {
        // The listener keeps no selection state of its own; the clicked view is the only per-click
        // input.
        AnytimePhotoMainFragment.setStateViews(this.firstTab, this.secondTab, this.thirdTab, this.firstPanel, this.secondPanel, this.thirdPanel, view);
    }
}
