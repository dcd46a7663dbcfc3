/*
 * Lists patrol records in one of two modes chosen by isUpload. In the upload mode, the line name
 * and problem count come from nested lists on each record. In the other mode they come from a flat
 * field and a JSON problem string that is parsed while binding. The last row carries a "more"
 * footer whose tap asks the refresh callback for more. Taps on a row or its action buttons report
 * the row position to the status callback. updateRecords and updateMoreText change the list,
 * footer text and mode, then redraw every row.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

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
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class RoadUploadPatrolRecordAdapter extends RecyclerView.Adapter<RoadUploadPatrolRecordAdapter.PatrolRecordViewHolder> {

    /**
     * Created once from the constructor's context and used for every row in onCreateViewHolder.
     */
    private final LayoutInflater inflater;

    /**
     * Called from the footer of the last row.
     */
    private final RefreshCallback moreClickListener;

    /**
     * Receives the bound row position. Which of its methods are called depends on isUpload.
     */
    private final StatusCallback recordActionListener;

    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it directly.
     */
    private List<ModelRoadLongRecordXc> records;

    /**
     * Footer text for the last row. It is kept until a non-empty replacement arrives.
     */
    private String moreText = "点击查看更多";

    /**
     * Starts true, so rows bind in the upload mode until an update call says otherwise.
     */
    private boolean isUpload = true;

    public RoadUploadPatrolRecordAdapter(Context context,
                                         List<ModelRoadLongRecordXc> records,
                                         RefreshCallback moreClickListener,
                                         StatusCallback recordActionListener) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.moreClickListener = moreClickListener;
        this.recordActionListener = recordActionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final PatrolRecordViewHolder holder, final int position) {
        LoggerUtils.logD("MaintainUploadProblemRecordAdapter", "mIsUpload：" + isUpload);
        ModelRoadLongRecordXc modelRecord = records.get(position);
        if (modelRecord == null) return;
        int problemCount = 0;
        String lineName;
        if (isUpload) {
            // The upload mode uses the LXMC of the first route entry and falls back to "未获取" when
            // the list is null or empty.
            lineName = "未获取";
            if (modelRecord.getTlLxCs() != null && modelRecord.getTlLxCs().size() > 0) {
                lineName = modelRecord.getTlLxCs().get(0).getLXMC();
            }
            List<ModelRoadLongRecord> problemList = modelRecord.getLzwtjl();
            if (problemList != null && problemList.size() > 0) {
                // The count stays 0 when the nested problem list is null or empty.
                problemCount = problemList.size();
            }
        } else {
            lineName = modelRecord.getLxmc();
            // Here the problems are stored as a JSON array string. It is parsed on every bind just
            // to count entries. An empty string, or an empty or null parse result, leaves the
            // count at 0.
            String problemJson = modelRecord.getQuestion();
            if (!StringUtils.isEmpty(problemJson)) {
                List<ModelRoadLongRecord> problemList = JsonParsingManager.fromJson2List(problemJson, ModelRoadLongRecord.class);
                if (problemList != null && problemList.size() > 0) {
                    problemCount = problemList.size();
                }
            }
        }
        holder.lineName.setText(StringUtils.nullToEmpty(lineName));
        holder.lineCode.setText(StringUtils.nullToEmpty(modelRecord.getLxbm()));
        holder.problemCount.setText(String.valueOf(problemCount));
        // The stored time is taken as seconds and multiplied by 1000 to get milliseconds, so
        // "1600000000" becomes 1600000000000 before TimeUtils.formatTime renders it with style 2.
        String collectionTime = TimeUtils.formatTime(StringUtils.parseLong(modelRecord.getCollection_time()) * 1000L, 2);
        holder.collectionTime.setText(collectionTime);
        // Only the last position shows the footer. Other rows hide it explicitly, so a recycled
        // row does not keep it.
        if (position == records.size() - 1) {
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.moreText.setText(moreText);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }
        holder.moreLayout.setOnClickListener(v -> {
            if (moreClickListener == null) return;
            // isFastClick drops taps that come too soon after the previous one, so a double tap
            // gives one refresh.
            if (ClickUtils.isFastClick(v)) return;
            moreClickListener.onRefresh();
        });
        // The upload mode hides the per-row actions and makes the whole row report onItemSelected.
        if (isUpload) {
            holder.actionLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (recordActionListener == null) return;
                if (ClickUtils.isFastClick(v)) return;
                recordActionListener.onItemSelected(position);
            });
        } else {
            holder.actionLayout.setVisibility(View.VISIBLE);
            // The row click is cleared here so a row recycled from the upload mode stops reporting
            // selection.
            holder.itemView.setOnClickListener(null);
            // As written: resubmit reports onItemRemoved, delete reports onItemMoved and edit
            // reports onItemAdded, each with the position captured at bind time.
            holder.submitLayout.setOnClickListener(v -> {
                if (recordActionListener == null) return;
                if (ClickUtils.isFastClick(v)) return;
                recordActionListener.onItemRemoved(position);
            });
            holder.deleteLayout.setOnClickListener(v -> {
                if (recordActionListener == null) return;
                if (ClickUtils.isFastClick(v)) return;
                recordActionListener.onItemMoved(position);
            });
            holder.editLayout.setOnClickListener(v -> {
                if (recordActionListener == null) return;
                if (ClickUtils.isFastClick(v)) return;
                recordActionListener.onItemAdded(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The footer sits inside the last record's row, so the count is just the record count.
        return records.size();
    }

    @NonNull
    @Override
    public PatrolRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_road_patrol_record, parent, false);
        return new PatrolRecordViewHolder(view);
    }

    public void updateRecords(List<ModelRoadLongRecordXc> records, String more, boolean isUpload) {
        // A null or empty list returns before anything changes. Mode and footer text are not
        // updated, and the old rows stay. An empty more string keeps the current footer text.
        if (records == null || records.size() == 0) return;
        if (!StringUtils.isEmpty(more)) {
            this.moreText = more;
        }
        this.isUpload = isUpload;
        this.records = records;
        notifyDataSetChanged();
    }

    public void updateMoreText(String text, boolean isUpload) {
        // An empty text returns early, so isUpload is not changed either.
        if (StringUtils.isEmpty(text)) return;
        this.moreText = text;
        this.isUpload = isUpload;
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once when the row is inflated, so binding only sets values.
     */
    static class PatrolRecordViewHolder extends RecyclerView.ViewHolder {

        private final TextView lineName;
        private final TextView lineCode;
        private final TextView problemCount;
        private final TextView collectionTime;

        private final RelativeLayout actionLayout;
        private final LinearLayout editLayout;
        private final LinearLayout deleteLayout;
        private final LinearLayout submitLayout;

        private final RelativeLayout moreLayout;
        private final TextView moreText;

        public PatrolRecordViewHolder(View itemView) {
            super(itemView);
            lineName = itemView.findViewById(R.id.txt_item_problem_record_problem_title);
            lineCode = itemView.findViewById(R.id.txt_item_problem_record_line_code);
            problemCount = itemView.findViewById(R.id.txt_item_problem_record_problem_count);
            collectionTime = itemView.findViewById(R.id.txt_item_patrol_record_collection_time);

            actionLayout = itemView.findViewById(R.id.layout_item_maintain_record_action);
            editLayout = itemView.findViewById(R.id.layout_item_problem_record_edit);
            deleteLayout = itemView.findViewById(R.id.layout_item_problem_record_delete);
            submitLayout = itemView.findViewById(R.id.layout_item_problem_record_resubmit);

            moreLayout = itemView.findViewById(R.id.layout_item_problem_record_more);
            moreText = itemView.findViewById(R.id.txt_item_problem_record_more_text);
        }
    }
}
