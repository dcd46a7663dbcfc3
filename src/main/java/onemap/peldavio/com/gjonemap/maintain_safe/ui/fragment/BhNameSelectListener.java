/*
 * Connects a single-choice dialog to the fragment's bhNameList. When the dialog binds its adapter,
 * the listener loads that list and the title into the dialog. When a row is picked, the entry at
 * the picked index updates the fragment's name view and the shared record object.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen bh name into the name view and into record's id and text fields.
 */
class BhNameSelectListener implements SingleSelectListener {
	private final MaintainSafeMainMainFragment fragment;
	private final BaseSelectDialog selectDialog;

	BhNameSelectListener(final MaintainSafeMainMainFragment fragment, final BaseSelectDialog selectDialog) {
		this.fragment = fragment;
		this.selectDialog = selectDialog;
	}

	@Override
	public void onIndexSelected(final int selection) {
		// The selection is used as a direct index into bhNameList, so it matches the right entry
		// only while the list is the same one given to the dialog in onAdapterBound.
		this.fragment.bhNameView.setText(this.fragment.bhNameList.get(selection).getName());
		this.fragment.record.setBh_name(this.fragment.bhNameList.get(selection).getId());
		this.fragment.record.setBh_name_str(this.fragment.bhNameList.get(selection).getName());
	}

	@Override
	public void onAdapterBound(final AdapterBaseSelect adapter) {
		// The dialog's items are read from the fragment at bind time, so the list must be loaded
		// before the dialog is shown.
		this.selectDialog.setItems(this.fragment.bhNameList);
		this.selectDialog.setTitle("病害名称");
	}
}
