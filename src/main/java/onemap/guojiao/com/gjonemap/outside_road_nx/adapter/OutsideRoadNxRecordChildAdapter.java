/*
 * Binds ModelFindLD records to rows that show a date, a principal and an inspection object, and
 * routes each button tap to a FindLdCallback method with the row position and the record bound to
 * that row. viewMode chooses the button set: 1 shows upload, edit and delete, and 2 shows only the
 * check button and makes the whole row report a location.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_report.callback.FindLdCallback;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;

public class OutsideRoadNxRecordChildAdapter extends BaseQuickAdapter<ModelFindLD, BaseViewHolder> {
    private FindLdCallback actionListener;
    /**
     * Fixed at construction, so all rows take the same branch; values other than 1 and 2 leave
     * button visibility as the layout or a recycled row had it.
     */
    private int viewMode;

    public OutsideRoadNxRecordChildAdapter(List<ModelFindLD> data, int vm, FindLdCallback al) {
        super(R.layout.record_children_item, data);
        viewMode = vm;
        actionListener = al;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelFindLD item) {
        // Empty values clear the view, so a recycled row does not keep text it already had.
        if (!StringUtils.isEmpty(item.getCjsj())) {
            helper.setText(R.id.text_patrol_date, item.getCjsj());
        } else {
            helper.setText(R.id.text_patrol_date, "");
        }

        // getLxbm fills the principal text and getLdbm the inspection object text.
        if (!StringUtils.isEmpty(item.getLxbm())) {
            helper.setText(R.id.text_patrol_principal,
                    item.getLxbm());
        } else {
            helper.setText(R.id.text_patrol_principal, "");
        }
        if (!StringUtils.isEmpty(item.getLdbm())) {
            helper.setText(R.id.text_inspection_object,
                    item.getLdbm());
        } else {
            helper.setText(R.id.text_inspection_object, "");
        }

        final TextView s = (TextView) helper.getView(R.id.upload_button);
        // upload_button reports onLdChanged.
        s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onLdChanged(helper.getLayoutPosition(), item);
            }
        });
        final TextView edit = (TextView) helper.getView(R.id.edit_button);
        final TextView upload = (TextView) helper.getView(R.id.check_button);

        // edit_button reports onLdSelected and delete_button reports onLdRemoved.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onLdSelected(helper.getLayoutPosition(), item);
            }
        });
        final TextView delete = (TextView) helper.getView(R.id.delete_button);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onLdRemoved(helper.getLayoutPosition(), item);
            }
        });
        // The view held in upload is check_button; it reports onLdLocated with the adapter
        // position, while the other buttons pass the layout position.
        upload.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                actionListener.onLdLocated(helper.getAdapterPosition(), item);
            }
        });

        RelativeLayout twoBTC = (RelativeLayout) helper.getView(R.id.container_edit_delete);

        // Mode 1 shows the three action buttons and their container and hides the check button.
        if (1 == viewMode) {
            s.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            twoBTC.setVisibility(View.VISIBLE);
            upload.setVisibility(View.GONE);

        } else if (2 == viewMode) {
            upload.setVisibility(View.VISIBLE);
            s.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            twoBTC.setVisibility(View.GONE);
            LinearLayout selectItem = (LinearLayout) helper.getView(R.id.container_item_check);
            // Mode 2 also makes a tap anywhere on the item container report onLdLocated, so the
            // row and its check button lead to the same callback.
            selectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onLdLocated(helper.getLayoutPosition(), item);
                }
            });
        }
    }


}
