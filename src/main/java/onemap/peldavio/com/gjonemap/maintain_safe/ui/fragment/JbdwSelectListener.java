/*
 * Connects a single-choice dialog to the fragment's jbdwList. Binding the adapter loads the list
 * and picks the title from the fragment's reportType. Picking a row copies that entry's name and
 * id into jbdwView and the record.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen jbdw entry's id and name into the view and record.
 */
class JbdwSelectListener implements SingleSelectListener {
	private final MaintainSafeMainMainFragment fragment;
	private final BaseSelectDialog selectDialog;

	JbdwSelectListener(final MaintainSafeMainMainFragment fragment, final BaseSelectDialog selectDialog) {
		this.fragment = fragment;
		this.selectDialog = selectDialog;
	}

	@Override
	public void onIndexSelected(final int selection) {
		// The selection is an index into jbdwList as it stood when onAdapterBound loaded it into
		// the dialog.
		this.fragment.jbdwView.setText(this.fragment.jbdwList.get(selection).getName());
		this.fragment.record.setJbdw_id(this.fragment.jbdwList.get(selection).getId());
		this.fragment.record.setJbdw_name(this.fragment.jbdwList.get(selection).getName());
	}

	@Override
	public void onAdapterBound(final AdapterBaseSelect adapter) {
		this.selectDialog.setItems(this.fragment.jbdwList);
		// A reportType of "1" gives one title, and any other value, including null, gives the
		// other; calling equals on the literal keeps a null reportType from throwing.
		if ("1".equals(this.fragment.reportType)) {
			this.selectDialog.setTitle("上报单位");
		} else {
			this.selectDialog.setTitle("接办单位");
		}
	}
}
