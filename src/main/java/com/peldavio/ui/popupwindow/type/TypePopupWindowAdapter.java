/*
 * Binds a list of strings to rows of a RecyclerView, highlights at most one selected row, and
 * passes clicked positions to an OnItemClickListener. The list reference comes from the owner and
 * is replaced through setData. Selection is tracked as an index, and both setData and
 * setSelectedPosition redraw all rows with notifyDataSetChanged.
 */
package com.peldavio.ui.popupwindow.type;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;

public class TypePopupWindowAdapter extends RecyclerView.Adapter<TypePopupWindowAdapter.ItemViewHolder> {

    private final LayoutInflater inflater;

    private final OnItemClickListener listener;

    private List<String> data;

    /**
     * -1 means no row is highlighted, since no row index matches it.
     */
    private int selectedPosition = -1;

    public TypePopupWindowAdapter(Context context, List<String> data, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // The click handler captures the position from this bind, so it reports the index the row
        // had when it was last bound.
        holder.textView.setText(StringUtils.toDisplayText(data.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(position);
            }
        });
        // Both branches set a background because recycled holders keep whatever background they
        // had for the row they showed before.
        if (selectedPosition == position) {
            holder.textView.setBackgroundResource(R.drawable.drawable_grey_bg_grey_line_r5);
        } else {
            holder.textView.setBackgroundResource(R.color.white);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_popupwindow_type, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<String> data, String type) {
        if (data == null) {
            return;
        }
        this.data = data;
        // When StringUtils.isEmpty reports the type as empty, the old selection is kept; otherwise
        // indexOf picks the match, so for a list [a, b, c] the type b selects 1, and a type not in
        // the list gives -1 and clears the highlight.
        if (!StringUtils.isEmpty(type)) {
            this.selectedPosition = this.data.indexOf(type);
        }

        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Positions at or past the end of the list are ignored; a negative value is stored as
        // given.
        if (data == null || position >= data.size()) {
            return;
        }
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_TypePopupWindow);
        }

    }
}
