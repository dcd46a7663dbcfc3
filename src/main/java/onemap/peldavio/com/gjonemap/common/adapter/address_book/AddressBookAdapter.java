/*
 * Shows a flat list of contact members in a RecyclerView, one row per entry, with name, job and
 * phone text and a tap handler. The adapter keeps the caller's list by reference and has no
 * setter, so the row count is whatever size that list has when getItemCount runs. A row tap
 * forwards the member's raw name and phone to the listener given at construction, not the
 * null-safe display text.
 */
package onemap.peldavio.com.gjonemap.common.adapter.address_book;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.AddressBook;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.AddressBookViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Held by reference for the adapter's lifetime. To show a different list, build a new adapter,
     * as AddressBookGroupAdapter does on every group bind.
     */
    private final List<AddressBook.Members> members;
    private final OnContactClickListener clickListener;

    public AddressBookAdapter(Activity activity, List<AddressBook.Members> members, OnContactClickListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.members = members;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressBookViewHolder holder, int position) {
        final AddressBook.Members item = members.get(position);
        // A null entry is skipped entirely, so the recycled holder keeps the text and click
        // listener from its previous bind.
        if (item == null) {
            return;
        }

        holder.nameView.setText(StringUtils.safeText(item.name));
        holder.jobView.setText(StringUtils.safeText(item.zhiwu));
        holder.phoneView.setText(StringUtils.safeText(item.phone));
        holder.itemView.setOnClickListener(view -> {
            // With no listener, taps do nothing.
            if (clickListener == null) {
                return ;
            }
            // Values come straight from the entity and may be null, unlike the safeText versions
            // shown in the row.
            clickListener.onContactClick(item.name, item.phone);
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public AddressBookViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_contact, viewGroup, false);
        return new AddressBookViewHolder(view);
    }

    public interface OnContactClickListener {
        void onContactClick(String name,String phone);
    }

    static class AddressBookViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView phoneView;
        private final TextView jobView;

        public AddressBookViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_name);
            this.phoneView = view.findViewById(R.id.tv_phone);
            this.jobView = view.findViewById(R.id.tv_job);
        }
    }
}
