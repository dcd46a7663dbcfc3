/*
 * Shows address book groups as collapsible sections. Each row has a title, an arrow icon and a
 * nested RecyclerView that lists the group's members through AddressBookAdapter. The expanded
 * state is stored on each AddressBook item's isOpen flag rather than in the holder, so it survives
 * scrolling and rebinding, and a tap flips the flag and the views together. setBooks swaps the
 * whole list and redraws it. The contact click listener is passed unchanged to every nested
 * adapter.
 */
package onemap.peldavio.com.gjonemap.common.adapter.address_book;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.AddressBook;

public class AddressBookGroupAdapter extends RecyclerView.Adapter<AddressBookGroupAdapter.AddressBookGroupViewHolder> {
    /**
     * Used to build layout managers and nested adapters, and checked for liveness before doing so.
     */
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Not final because setBooks replaces it.
     */
    private List<AddressBook> books;
    private final AddressBookAdapter.OnContactClickListener clickListener;

    public AddressBookGroupAdapter(Activity activity, List<AddressBook> books, AddressBookAdapter.OnContactClickListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.books = books;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressBookGroupViewHolder holder, int position) {
        final AddressBook item = books.get(position);
        if (item == null) {
            return;
        }

        holder.titleView.setText(StringUtils.safeText(item.name));

        List<AddressBook.Members> members = item.members;
        // A fresh LinearLayoutManager and AddressBookAdapter are made on every bind of a group
        // with members, but only while the activity is alive. If it is not alive, the holder keeps
        // whatever nested adapter it had.
        if (members != null && members.size() > 0) {
            if (ActivityUtils.isAlive(activity)) {
                holder.membersView.setLayoutManager(new LinearLayoutManager(activity));
                holder.membersView.setHasFixedSize(true);
                AddressBookAdapter adapter = new AddressBookAdapter(activity, members, clickListener);
                holder.membersView.setAdapter(adapter);
            }
        } else {
            // Clearing the adapter stops a recycled holder from showing another group's members
            // when this group's list is null or empty.
            holder.membersView.setAdapter(null);
        }

        // Visibility and arrow are reapplied from the item's flag on every bind, because holders
        // are reused across groups.
        if (item.isOpen) {
            holder.membersView.setVisibility(View.VISIBLE);
            holder.arrowView.setImageResource(R.drawable.arrows_up);
        } else {
            holder.membersView.setVisibility(View.GONE);
            holder.arrowView.setImageResource(R.drawable.arrow_right);
        }

        holder.itemView.setOnClickListener(view -> {
            // Taps that ClickUtils.isFastClick reports as fast are dropped.
            if(!ClickUtils.isFastClick(view)){
                // The views are changed directly instead of notifying the adapter, and the flag is
                // written so a later bind shows the same state. For example, tapping a closed
                // group makes the members visible, sets the up arrow and stores isOpen = true.
                if (item.isOpen) {
                    holder.membersView.setVisibility(View.GONE);
                    holder.arrowView.setImageResource(R.drawable.arrow_right);

                    item.isOpen = false;
                } else {
                    holder.membersView.setVisibility(View.VISIBLE);
                    holder.arrowView.setImageResource(R.drawable.arrows_up);

                    item.isOpen = true;
                }

            }


        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @NonNull
    @Override
    public AddressBookGroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_contact_container, viewGroup, false);
        return new AddressBookGroupViewHolder(view);
    }

    public void setBooks(List<AddressBook> books) {
        // A null list is ignored. An empty list is accepted and clears all groups.
        if (books == null) {
            return;
        }

        this.books = books;
        notifyDataSetChanged();
    }

    static class AddressBookGroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView arrowView;
        private final RecyclerView membersView;

        public AddressBookGroupViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.arrowView = view.findViewById(R.id.iv_arrow);
            this.membersView = view.findViewById(R.id.rv_members);
        }
    }
}
