/*
 * Lists problem records in one of two modes chosen by isUpload. In both modes a row shows a title,
 * a level badge, the line code and the problem content. The title comes from the nested area
 * object in the upload mode and from a flat name field otherwise. The last row carries a "more"
 * footer whose tap asks the refresh callback for more. Taps on the row or its action buttons
 * report the bound position to the status callback. updateRecords and updateMoreText change the
 * list, footer text and mode, then redraw every row.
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

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.callback3.StatusCallback;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class RoadUploadProblemRecordAdapter extends RecyclerView.Adapter<RoadUploadProblemRecordAdapter.ProblemRecordViewHolder> {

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
    private List<ModelRoadLongRecord> records;

    /**
     * Footer text for the last row. It is kept until a non-empty replacement arrives.
     */
    private String moreText = "点击查看更多";

    /**
     * Starts true, so rows bind in the upload mode until an update call says otherwise.
     */
    private boolean isUpload = true;

    public RoadUploadProblemRecordAdapter(Context context,
                                          List<ModelRoadLongRecord> records,
                                          RefreshCallback moreClickListener,
                                          StatusCallback recordActionListener) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.moreClickListener = moreClickListener;
        this.recordActionListener = recordActionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProblemRecordViewHolder holder, final int position) {
        LoggerUtils.logD("MaintainUploadProblemRecordAdapter", "mIsUpload：" + isUpload);
        ModelRoadLongRecord modelRecord = records.get(position);
        if (modelRecord == null) return;
        String title = "";
        // In the upload mode, the title is the nested area's name and stays empty when there is no
        // area. Otherwise it is the flat xz_name field.
        if (isUpload) {
            ModelArea area = modelRecord.getXz();
            if (area != null) {
                title = area.getArea_name();
            }
        } else {
            title = modelRecord.getXz_name();
        }
        String level = modelRecord.getLevel_type();
        String lineCode = modelRecord.getLxbm();
        String problemContent = modelRecord.getContent();

        // An empty or null title falls back to "存在的问题". So area "A" shows "A", and a record with
        // no area shows the fallback.
        holder.titleText.setText(StringUtils.defaultIfEmpty(title, "存在的问题"));
        // Only 高, 中 and 低 set a level background. Any other value clears the recycled view's
        // background.
        if ("高".equals(level)) {
            holder.levelText.setBackgroundResource(R.drawable.ic_road_long_problem_level_hight);
        } else if ("中".equals(level)) {
            holder.levelText.setBackgroundResource(R.drawable.ic_road_long_problem_level_middle);
        } else if ("低".equals(level)) {
            holder.levelText.setBackgroundResource(R.drawable.ic_road_long_problem_level_low);
        } else {
            holder.levelText.setBackgroundResource(0);
        }
        // Null level, line code and content become empty strings, so recycled rows never keep old
        // text.
        holder.levelText.setText(StringUtils.nullToEmpty(level));
        holder.lineCodeText.setText(StringUtils.nullToEmpty(lineCode));
        // Both extra action rows in this layout are hidden on every bind. Only the buttons inside
        // actionContainer are used.
        holder.firstActionLayout.setVisibility(View.GONE);
        holder.secondActionLayout.setVisibility(View.GONE);
        holder.contentText.setText(StringUtils.nullToEmpty(problemContent));
        // Only the last position shows the footer. Other rows hide it explicitly, so a recycled
        // row does not keep it.
        if (position == records.size() - 1) {
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.moreText.setText(moreText);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }
        holder.moreLayout.setOnClickListener(v -> {
            // isFastClick drops taps that come too soon after the previous one. Here it is checked
            // before the listener, the reverse of the row handlers below.
            if (ClickUtils.isFastClick(v)) return;
            if (moreClickListener != null) {
                moreClickListener.onRefresh();
            }
        });
        // The upload mode hides the per-row actions and makes the whole row report onItemSelected.
        if (isUpload) {
            holder.actionContainer.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (recordActionListener == null) return;
                if (ClickUtils.isFastClick(v)) return;
                recordActionListener.onItemSelected(position);
            });
        } else {
            holder.actionContainer.setVisibility(View.VISIBLE);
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
    public ProblemRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_road_problem_upload, parent, false);
        return new ProblemRecordViewHolder(view);
    }

    public void updateRecords(List<ModelRoadLongRecord> records, String more, boolean isUpload) {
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
    static class ProblemRecordViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleText;
        private final TextView levelText;
        private final TextView lineCodeText;

        private final LinearLayout firstActionLayout;
        private final LinearLayout secondActionLayout;

        private final TextView contentText;

        private final RelativeLayout actionContainer;
        private final LinearLayout editLayout;
        private final LinearLayout deleteLayout;
        private final LinearLayout submitLayout;

        private final RelativeLayout moreLayout;
        private final TextView moreText;

        public ProblemRecordViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_item_problem_record_problem_title);
            levelText = itemView.findViewById(R.id.txt_item_problem_record_problem_level);
            lineCodeText = itemView.findViewById(R.id.txt_item_problem_record_line_code);

            firstActionLayout = itemView.findViewById(R.id.layout_item_problem_record_action_first);
            secondActionLayout = itemView.findViewById(R.id.layout_item_problem_record_action_second);

            contentText = itemView.findViewById(R.id.txt_item_problem_record_problem_content);

            actionContainer = itemView.findViewById(R.id.layout_item_maintain_record_action);
            editLayout = itemView.findViewById(R.id.layout_item_problem_record_edit);
            deleteLayout = itemView.findViewById(R.id.layout_item_problem_record_delete);
            submitLayout = itemView.findViewById(R.id.layout_item_problem_record_resubmit);

            moreLayout = itemView.findViewById(R.id.layout_item_problem_record_more);
            moreText = itemView.findViewById(R.id.txt_item_problem_record_more_text);
        }
    }
}
