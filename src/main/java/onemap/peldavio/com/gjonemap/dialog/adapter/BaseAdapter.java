/*
 * Minimal RecyclerView adapter base that keeps its own copy of the items, inflates every row from
 * the one layout id given at construction, and hands each bind to the subclass's bindItem with the
 * item and its position. Callers replace the contents through setData, which triggers a full
 * redraw.
 */
package onemap.peldavio.com.gjonemap.dialog.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter {
    private int layoutId;
    private List<T> data=new ArrayList<>();

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Copies the entries into the private list instead of keeping the caller's list, so later
     * changes to that list are not shown until setData runs again; a null argument makes addAll
     * throw after the list has already been cleared.
     */
    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, data.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses layoutId; attachToRoot is false because
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the anonymous subclass; subclasses get a
        // plain holder and must look up child views in bindItem.
        return new RecyclerView.ViewHolder(inflate) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);
}
