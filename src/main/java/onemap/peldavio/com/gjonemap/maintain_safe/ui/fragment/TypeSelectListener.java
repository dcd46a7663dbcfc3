/*
 * Connects a single-choice dialog to the fragment's structureList. Binding the adapter loads that
 * list and sets a title chosen from recordType. Picking a row writes the entry's name to
 * structureView and its name to the record's type_name.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen structure into structureView and stores its id as record's type_bm.
 */
class TypeSelectListener implements SingleSelectListener {
	private final MaintainSafeMainMainFragment fragment;
	private final BaseSelectDialog selectDialog;

	TypeSelectListener(final MaintainSafeMainMainFragment fragment, final BaseSelectDialog selectDialog) {
		this.fragment = fragment;
		this.selectDialog = selectDialog;
	}

	@Override
	public void onIndexSelected(final int selection) {
		// The selection is an index into structureList as it was when onAdapterBound loaded it
		// into the dialog.
		this.fragment.structureView.setText(this.fragment.structureList.get(selection).getName());
		this.fragment.record.setType_bm(this.fragment.structureList.get(selection).getId());
		this.fragment.record.setType_name(this.fragment.structureList.get(selection).getName());
	}

	@Override
	public void onAdapterBound(final AdapterBaseSelect adapter) {
		this.selectDialog.setItems(this.fragment.structureList);
		// Only recordType values "2", "3" and "4" set a title. Any other value, including null,
		// skips setTitle and leaves the dialog's current title.
		if ("2".equals(this.fragment.recordType)) {
			this.selectDialog.setTitle("桥梁名称");
		} else if ("3".equals(this.fragment.recordType)) {
			this.selectDialog.setTitle("隧道名称");
		} else if ("4".equals(this.fragment.recordType)) {
			this.selectDialog.setTitle("渡口名称");
		}
	}
}
