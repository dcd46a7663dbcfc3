/*
 * Click listener holding three tab views and three LinearLayouts, all fixed at construction. On
 * each click it passes all six, unchanged, together with the clicked view to
 * MaintainSafeMainMainFragment's static switchStepView.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

public final class TabClickListener implements View.OnClickListener {
	private final View tabView1;
	private final View tabView2;
	private final View tabView3;
	private final LinearLayout layout1;
	private final LinearLayout layout2;
	private final LinearLayout layout3;

	public TabClickListener(View tabView1, View tabView2, View tabView3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3) {
		this.tabView1 = tabView1;
		this.tabView2 = tabView2;
		this.tabView3 = tabView3;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
	}

	@Override
	public final void onClick(View v) {
		// Which tab and layout become active is decided in switchStepView from v, not here.
		MaintainSafeMainMainFragment.switchStepView(this.tabView1, this.tabView2, this.tabView3, this.layout1, this.layout2, this.layout3, v);
	}
}
