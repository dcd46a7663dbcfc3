package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.view.View;
import android.widget.TextView;

import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * Record type 1 (问题记录) of the type dialog: marks it as the chosen type, closes the dialog and
 * opens the record form, as the other six types do.
 */
class TypeItemListener implements View.OnClickListener {
    final MaintainSafeMainMainFragment fragment;
    final TextView[] typeViews;
    final CustomDialog dialog;

    TypeItemListener(MaintainSafeMainMainFragment fragment, TextView type1View, TextView type2View,
                     TextView type3View, TextView type4View, TextView type5View, TextView type6View,
                     TextView type7View, CustomDialog dialog) {
        this.fragment = fragment;
        this.typeViews = new TextView[]{type1View, type2View, type3View, type4View, type5View, type6View, type7View};
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.recordType = "1";
        fragment.record.setType(fragment.recordType);
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setSelected(i == 0);
        }
        dialog.dismiss();
        fragment.showRecordDialog();
    }
}
