/*
 * Connects a single-choice dialog to the fragment's areaList, titled "所属乡镇". Picking a row writes
 * the entry's name to typeView and its id and name to the record's xz fields. It then resets every
 * route and section value on the fragment and record.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class XzSelectListener implements SingleSelectListener {
	private final MaintainSafeMainMainFragment fragment;
	private final BaseSelectDialog selectDialog;

	XzSelectListener(final MaintainSafeMainMainFragment fragment, final BaseSelectDialog selectDialog) {
		this.fragment = fragment;
		this.selectDialog = selectDialog;
	}

	@Override
	public void onIndexSelected(final int selection) {
		// The selection indexes areaList directly, so it must match the list loaded in
		// onAdapterBound.
		this.fragment.typeView.setText(this.fragment.areaList.get(selection).getName());
		this.fragment.record.setXz_id(this.fragment.areaList.get(selection).getId());
		this.fragment.record.setXz_name(this.fragment.areaList.get(selection).getName());
		// A new town invalidates the selected route and section
		this.fragment.lxCode = "";
		this.fragment.lxCodeView.setText("");
		this.fragment.record.setLxbm("");
		// The route info layout is hidden, so no details from the previous route stay on screen.
		this.fragment.lxInfoLayout.setVisibility(View.GONE);
		// currentLd is nulled along with the section code view and record ldbm, so the section
		// object and its shown values reset together.
		this.fragment.currentLd = null;
		this.fragment.lxNameView.setText("");
		this.fragment.ldCodeView.setText("");
		this.fragment.record.setLdbm("");
		this.fragment.record.setLxmc("");
		// kmEdit and mEdit are emptied as well, so no values entered under the old route remain.
		this.fragment.kmEdit.setText("");
		this.fragment.mEdit.setText("");
	}

	@Override
	public void onAdapterBound(final AdapterBaseSelect adapter) {
		this.selectDialog.setItems(this.fragment.areaList);
		this.selectDialog.setTitle("所属乡镇");
	}
}
