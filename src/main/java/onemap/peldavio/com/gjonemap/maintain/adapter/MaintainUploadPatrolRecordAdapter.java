/*
 * Lists patrol records in a RecyclerView in one of two modes set by isUpload. In upload mode the
 * road name and problem count come from nested lists on the record, and tapping a row selects it.
 * In the other mode they come from flat fields and a JSON string, and the row shows an action bar
 * with three buttons. The last row also shows a more bar whose tap calls the RefreshCallback, and
 * updateRecords and updateMoreText change the shared mode and label and then redraw every row.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.callback3.StatusCallback;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class MaintainUploadPatrolRecordAdapter extends RecyclerView.Adapter<MaintainUploadPatrolRecordAdapter.PatrolRecordHolder> {
    private final LayoutInflater inflater;
    private List<ModelMaintainRecordXc> records;
    private final RefreshCallback callback;
    private final StatusCallback actionListener;

    /**
     * Label of the more bar on the last row; it is replaced only by non-empty text.
     */
    private String moreText = "点击查看更多";
    /**
     * Mode flag read on every bind; it starts as true.
     */
    private boolean isUpload = true;

    public MaintainUploadPatrolRecordAdapter(Context mContext, List<ModelMaintainRecordXc> records, RefreshCallback callback, StatusCallback actionListener) {
        inflater = LayoutInflater.from(mContext);
        this.records = records;
        this.callback = callback;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PatrolRecordHolder holder, int position) {
        LoggerUtils.logD("MaintainUploadProblemRecordAdapter", "mIsUpload：" + isUpload);
        ModelMaintainRecordXc record = records.get(position);
        // A null entry returns before any binding, so the reused row keeps its previous contents
        // and handlers.
        if (record == null) return;

        int tempRecordCount;
        String lineName;
        if (isUpload) {
            // Upload mode takes the first road's name from getTlLxCs, or a fixed placeholder when
            // that list is null or empty.
            lineName = record.getTlLxCs() != null && record.getTlLxCs().size() > 0 ? record.getTlLxCs().get(0).getLXMC() : "未获取";
            List<ModelMaintainRecord> yhwtjl = record.getYhwtjl();
            // Yields the list size, or 0 for a null list.
            tempRecordCount = yhwtjl != null && yhwtjl.size() > 0 ? yhwtjl.size() : 0;
        } else {
            lineName = record.getLxmc();
            String question = record.getQuestion();
            if (!StringUtils.isEmpty(question)) {
                // The question string is a JSON array parsed only to count its records; a
                // three-element array gives a count of 3, and a null parse result gives 0.
                List<ModelMaintainRecord> yhwtjl = JsonParsingManager.fromJson2List(question, ModelMaintainRecord.class);
                tempRecordCount = yhwtjl != null && yhwtjl.size() > 0 ? yhwtjl.size() : 0;
            } else {
                tempRecordCount = 0;
            }
        }

        holder.lineName.setText(StringUtils.toText(lineName));
        holder.lineCode.setText(StringUtils.toText(record.getLxbm()));
        holder.countView.setText(String.valueOf(tempRecordCount));
        // collection_time is taken as seconds: 1700 seconds becomes 1700000 ms before
        // TimeUtils.formatTime applies format code 2.
        String collectionTime = TimeUtils.formatTime(StringUtils.toLong(record.getCollection_time()) * 1000L, 2);
        holder.timeView.setText(collectionTime);
        // Only the last row shows the more bar; other rows hide it, which also clears it on
        // recycled views.
        if (position == records.size() - 1) {
            holder.moreBar.setVisibility(View.VISIBLE);
            holder.moreText.setText(moreText);
        } else {
            holder.moreBar.setVisibility(View.GONE);
        }

        holder.moreBar.setOnClickListener(view -> {
            // A missing callback or a quick repeat tap, as judged by ClickUtils.isFastClick, makes
            // the tap do nothing.
            if (callback == null) return;

            if (ClickUtils.isFastClick(view)) return;

            callback.onRefresh();
        });

        // Each handler captures the position from bind time, and that value is what the listener
        // receives.
        if (isUpload) {
            holder.actionBar.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> {
                if (actionListener == null) return;

                if (ClickUtils.isFastClick(view)) return;

                actionListener.onItemSelected(position);
            });
        } else {
            holder.actionBar.setVisibility(View.VISIBLE);
            // Clearing the row click stops a handler set in upload mode from firing on a recycled
            // view.
            holder.itemView.setOnClickListener(null);
            // The upload button reports onItemRemoved, the edit button onItemMoved and the delete
            // button onItemAdded, each with the bound position.
            holder.uploadButton.setOnClickListener(view -> {
                if (actionListener == null) return;

                if (ClickUtils.isFastClick(view)) return;

                actionListener.onItemRemoved(position);
            });
            holder.editButton.setOnClickListener(view -> {
                if (actionListener == null) return;

                if (ClickUtils.isFastClick(view)) return;

                actionListener.onItemMoved(position);
            });
            holder.deleteButton.setOnClickListener(view -> {
                if (actionListener == null) return;

                if (ClickUtils.isFastClick(view)) return;

                actionListener.onItemAdded(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads records directly, so the list given to the constructor must not be null.
        return records.size();
    }

    @NonNull
    @Override
    public PatrolRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_maintain_record_list, parent, false);
        return new PatrolRecordHolder(view);
    }

    /**
     * A null or empty list returns early, so the mode and label stay as they were; an empty
     * moreText keeps the old label while the mode and list still change.
     */
    public void updateRecords(List<ModelMaintainRecordXc> recordList, String moreText, boolean isUpload) {
        if (recordList == null || recordList.size() == 0) return;
        if (!StringUtils.isEmpty(moreText)) this.moreText = moreText;
        this.isUpload = isUpload;
        this.records = recordList;
        notifyDataSetChanged();
    }

    /**
     * Changes the label and mode but keeps the list; empty text returns early and leaves the mode
     * unchanged as well.
     */
    public void updateMoreText(String moreText, boolean isUpload) {
        if (StringUtils.isEmpty(moreText)) return;
        this.moreText = moreText;
        this.isUpload = isUpload;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once per inflated layout so that binding reuses them.
     */
    static class PatrolRecordHolder extends RecyclerView.ViewHolder {
        private final TextView lineName;
        private final TextView lineCode;
        private final TextView countView;
        private final TextView timeView;
        private final RelativeLayout actionBar;
        private final LinearLayout deleteButton;
        private final LinearLayout editButton;
        private final LinearLayout uploadButton;
        private final RelativeLayout moreBar;
        private final TextView moreText;

        public PatrolRecordHolder(View itemView) {
            super(itemView);
            lineName = itemView.findViewById(R.id.item_record_list_area);
            lineCode = itemView.findViewById(R.id.item_record_list_code);
            countView = itemView.findViewById(R.id.item_record_list_count);
            timeView = itemView.findViewById(R.id.item_record_list_time);
            actionBar = itemView.findViewById(R.id.item_record_list_actions);
            deleteButton = itemView.findViewById(R.id.item_record_list_action_delete);
            editButton = itemView.findViewById(R.id.item_record_list_action_edit);
            uploadButton = itemView.findViewById(R.id.item_record_list_action_upload);
            moreBar = itemView.findViewById(R.id.item_record_list_action_layout);
            moreText = itemView.findViewById(R.id.item_record_list_action_more);
        }
    }
}
