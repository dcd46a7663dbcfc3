/*
 * Holds three tab views and three panels. On each click it passes them, together with the clicked
 * view, to the static MaintainSafeMeDetailEditActivity.switchTab, which does the actual switching.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 编辑页面中切换显示区域的点击事件
 */
public final class ToggleClickListener implements View.OnClickListener {
    private final View firstView;
    private final View secondView;
    private final View thirdView;
    private final LinearLayout firstPanel;
    private final LinearLayout secondPanel;
    private final LinearLayout thirdPanel;

    public ToggleClickListener(View first, View second, View third, LinearLayout panel1, LinearLayout panel2, LinearLayout panel3) {
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.firstPanel = panel1;
        this.secondPanel = panel2;
        this.thirdPanel = panel3;
    }

    @Override
    public final void onClick(View clickedView) {
        // The six stored references stay fixed for the listener's life; clickedView is the only
        // argument that differs between clicks.
        MaintainSafeMeDetailEditActivity.switchTab(firstView, secondView, thirdView, firstPanel, secondPanel, thirdPanel, clickedView);
    }
}
