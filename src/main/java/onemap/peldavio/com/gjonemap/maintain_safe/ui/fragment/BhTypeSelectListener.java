/*
 * Connects a single-choice dialog to the fragment's bhTypeList. Binding the adapter loads that
 * list and a title into the dialog. Picking a row writes the type to the view and record, then
 * clears any name chosen earlier.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen bh type into the type view and into record's id and text fields.
 */
class BhTypeSelectListener implements SingleSelectListener {
	private final MaintainSafeMainMainFragment fragment;
	private final BaseSelectDialog selectDialog;

	BhTypeSelectListener(final MaintainSafeMainMainFragment fragment, final BaseSelectDialog selectDialog) {
		this.fragment = fragment;
		this.selectDialog = selectDialog;
	}

	@Override
	public void onIndexSelected(final int selection) {
		// The selection indexes bhTypeList directly, so it must refer to the list that was handed
		// to the dialog in onAdapterBound.
		this.fragment.bhTypeView.setText(this.fragment.bhTypeList.get(selection).getName());
		this.fragment.record.setBh_type(this.fragment.bhTypeList.get(selection).getId());
		this.fragment.record.setBh_type_str(this.fragment.bhTypeList.get(selection).getName());
		// Choosing a type resets the name view and both bh_name fields to empty strings, so the
		// record keeps no name picked before the type changed.
		this.fragment.bhNameView.setText("");
		this.fragment.record.setBh_name("");
		this.fragment.record.setBh_name_str("");
	}

	@Override
	public void onAdapterBound(final AdapterBaseSelect adapter) {
		this.selectDialog.setItems(this.fragment.bhTypeList);
		this.selectDialog.setTitle("病害类型");
	}
}
