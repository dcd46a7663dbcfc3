/*
 * Lists problem records in a RecyclerView in two modes set by isUpload. Upload mode reads the
 * area, problem type and bh type from nested objects on the record, using empty text when an
 * object is null. The other mode reads the same values from flat string fields. Each row also
 * shows a level badge, the road code and the content. As in the patrol list, the last row carries
 * a more bar that calls the RefreshCallback, upload mode selects a record on row tap, and the
 * other mode shows three action buttons. updateRecords and updateMoreText change the mode and
 * label, then redraw all rows.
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

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.callback3.StatusCallback;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelWtType;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class MaintainUploadProblemRecordAdapter extends RecyclerView.Adapter<MaintainUploadProblemRecordAdapter.ProblemRecordHolder> {
    /**
     * Built from the context given to the constructor and used to inflate every row.
     */
    private final LayoutInflater inflater;
    /**
     * Replaced as a whole by updateRecords; getItemCount and the last-row check both read it.
     */
    private List<ModelMaintainRecord> records;
    private final RefreshCallback callback;
    private final StatusCallback actionListener;

    /**
     * Label of the more bar on the last row; it is replaced only by non-empty text.
     */
    private String moreText = "点击查看更多";
    /**
     * Mode flag read on every bind; it starts as true and decides where values come from and which
     * click handlers are set.
     */
    private boolean isUpload = true;

    public MaintainUploadProblemRecordAdapter(Context mContext, List<ModelMaintainRecord> records, RefreshCallback callback, StatusCallback actionListener) {
        inflater = LayoutInflater.from(mContext);
        this.records = records;
        this.callback = callback;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemRecordHolder holder, int position) {
        LoggerUtils.logD("MaintainUploadProblemRecordAdapter", "mIsUpload：" + isUpload);
        ModelMaintainRecord record = records.get(position);
        // A null entry returns before any binding, so the reused row keeps its previous text,
        // visibility and handlers.
        if (record == null) return;

        String areaName;
        String type;
        String bhType;
        // Each missing nested object (xz, wtType, bhlx) falls back to an empty string instead of
        // failing.
        if (isUpload) {
            ModelArea xz = record.getXz();
            areaName = xz != null ? xz.getArea_name() : "";
            ModelWtType wtType = record.getWtType();
            type = wtType != null ? wtType.getFixedSortName() : "";
            ModelBhType bhlx = record.getBhlx();
            bhType = bhlx != null ? bhlx.getName() : "";
            // Both modes show the type and bh type layouts, so those rows are visible whichever
            // mode is active.
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.bhTypeLayout.setVisibility(View.VISIBLE);
        } else {
            // The flat fields are used as returned, with no fallback; null values go on to toText.
            areaName = record.getXz_name();
            type = record.getType_str();
            bhType = record.getBh_type_str();
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.bhTypeLayout.setVisibility(View.VISIBLE);
        }

        String level = record.getLevel_type();
        String lxbm = record.getLxbm();
        String content = record.getContent();

        // concat adds a fixed suffix to the area name; in upload mode a missing xz leaves the
        // suffix alone.
        holder.areaView.setText(StringUtils.concat(areaName, "存在的问题"));
        // Only "高", "中" and "低" choose a badge background. Any other level clears the recycled
        // background, but its text is still set.
        if ("高".equals(level)) holder.levelView.setBackgroundResource(R.drawable.icon_maintain_level_two);
        else if ("中".equals(level)) holder.levelView.setBackgroundResource(R.drawable.icon_maintain_level_one);
        else if ("低".equals(level)) holder.levelView.setBackgroundResource(R.drawable.icon_maintain_level_zero);
        else holder.levelView.setBackgroundResource(0);
        // The level text is set for every level, including those that cleared the badge background
        // above.
        holder.levelView.setText(StringUtils.toText(level));
        holder.codeView.setText(StringUtils.toText(lxbm));
        holder.typeView.setText(StringUtils.toText(type));
        holder.bhTypeView.setText(StringUtils.toText(bhType));
        holder.contentView.setText(StringUtils.toText(content));
        // Only the last row shows the more bar and its label; other rows hide it, which also
        // resets recycled views.
        if (position == records.size() - 1) {
            holder.moreBar.setVisibility(View.VISIBLE);
            holder.moreText.setText(moreText);
        } else {
            holder.moreBar.setVisibility(View.GONE);
        }

        holder.moreBar.setOnClickListener(view -> {
            if (callback == null) return;

            // A missing callback or a quick repeat tap, as judged by ClickUtils.isFastClick, makes
            // the tap do nothing.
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
            // Clearing the row click stops a handler set in upload mode from firing on a reused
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
    public ProblemRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, which lets the RecyclerView add the row
        // itself.
        View view = inflater.inflate(R.layout.item_maintain_record_whlx_list, parent, false);
        return new ProblemRecordHolder(view);
    }

    /**
     * A null or empty list returns early, so the mode and label stay as they were; an empty
     * moreText keeps the old label while the mode and list still change.
     */
    public void updateRecords(List<ModelMaintainRecord> recordList, String moreText, boolean isUpload) {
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
     * Looks up the row's views once per inflated layout so that each bind reuses them.
     */
    static class ProblemRecordHolder extends RecyclerView.ViewHolder {
        private final TextView areaView;
        private final TextView levelView;
        private final TextView codeView;
        private final LinearLayout typeLayout;
        private final TextView typeView;
        private final LinearLayout bhTypeLayout;
        private final TextView bhTypeView;
        private final TextView contentView;
        private final RelativeLayout actionBar;
        private final LinearLayout deleteButton;
        private final LinearLayout editButton;
        private final LinearLayout uploadButton;
        private final RelativeLayout moreBar;
        private final TextView moreText;

        public ProblemRecordHolder(View itemView) {
            super(itemView);
            areaView = itemView.findViewById(R.id.item_record_list_area);
            levelView = itemView.findViewById(R.id.item_record_list_level);
            codeView = itemView.findViewById(R.id.item_record_list_code);
            typeLayout = itemView.findViewById(R.id.item_record_list_type_layout);
            typeView = itemView.findViewById(R.id.item_record_list_type);
            bhTypeLayout = itemView.findViewById(R.id.item_record_list_bh_type_layout);
            bhTypeView = itemView.findViewById(R.id.item_record_list_bh_type);
            contentView = itemView.findViewById(R.id.item_record_list_content);
            actionBar = itemView.findViewById(R.id.item_record_list_actions);
            deleteButton = itemView.findViewById(R.id.item_record_list_action_delete);
            editButton = itemView.findViewById(R.id.item_record_list_action_edit);
            uploadButton = itemView.findViewById(R.id.item_record_list_action_upload);
            moreBar = itemView.findViewById(R.id.item_record_list_action_layout);
            moreText = itemView.findViewById(R.id.item_record_list_action_more);
        }
    }
}
