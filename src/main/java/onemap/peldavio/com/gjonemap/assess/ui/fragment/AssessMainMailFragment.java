/*
 * Shows a contact list of groups and their members, fetched from the server and filtered locally
 * as the user types. createContentView binds the views and calls loadData, which sets the title,
 * attaches the search watcher and starts loadMailGroups. Its callback parses the response's data
 * field with Gson into groups, then showMailGroups rebuilds the adapter and re-applies any search
 * text, which makes the watcher filter the fresh list. groups holds the unfiltered list, while the
 * adapter may be handed filtered copies. Tapping a member with a phone number opens a dialog whose
 * numbers start a call, and the one click handler hides the keyboard and sends an "assess"
 * broadcast.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.assess.adapter.AssessMainMailGroupAdapter;
import onemap.peldavio.com.gjonemap.assess.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.assess.model.ModelMailMember;
import onemap.peldavio.com.gjonemap.assess.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.callback2.MailMemberSelectListener;
import onemap.peldavio.com.gjonemap.callback2.StringValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class AssessMainMailFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MailMemberSelectListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Null until the first load finishes; the search watcher only uses it when groups is
     * non-empty, which is only after a load.
     */
    private AssessMainMailGroupAdapter groupAdapter;
    /**
     * Page 0 with a page size of 9999 asks for the whole list in one request; no later page is
     * ever requested.
     */
    private int pageIndex = 0;
    private int pageSize = 9999;

    /**
     * Full list from the last load, not filtered in place; the watcher builds filtered copies from
     * it. It starts empty so the watcher's size check fails before any load.
     */
    private List<ModelMailGroup> groups = new ArrayList<>();
    /**
     * Last text seen by the watcher, kept so a reload can restore the filter.
     */
    private String searchKeyword;

    /**
     * groups is replaced only inside the callback; if the JSON fails to parse, the stack trace is
     * printed and the previous list and adapter stay as they were.
     */
    private void loadMailGroups() {
        RxHttpTool.getMailList(activity, pageIndex, pageSize, new StringValueCallback() {
            @Override
            public void onStringValue(String str) {
                try {
                    JSONObject obj = new JSONObject(str);
                    String data = obj.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Dates arrive as numbers; each is read as a long and passed to new Date as
                    // milliseconds since the epoch, e.g. 1000 becomes one second after it.
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    // The anonymous TypeToken subclass keeps the List<ModelMailGroup> element type
                    // that erasure would otherwise lose.
                    Type type = new TypeToken<List<ModelMailGroup>>() {
                    }.getType();
                    groups = gson.fromJson(data, type);
                    showMailGroups();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showMailGroups() {
        // swipeLayout is null while the views are unbound (the binding's unbind sets it to null),
        // so a callback arriving then changes nothing.
        if(swipeLayout == null){
            return;
        }
        // Listener and colors are set again on every load; each call simply overwrites the
        // previous value.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, 2131099690));

        RxLinearLayoutManager linearLayout = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayout);
        // A new adapter over the full list replaces the old one on each load; passing this
        // fragment routes member taps to onMailMemberSelected.
        groupAdapter = new AssessMainMailGroupAdapter(groups, this);
        groupAdapter.bindToRecyclerView(recyclerview);
        // Only an empty or missing result gets the empty layout.
        if (groups == null || groups.size() == 0) {
            groupAdapter.setEmptyView(2131427997);
        }
        // Re-applies the current search text to the reloaded list.
        if(!StringUtils.isEmpty(searchKeyword)){
            // setText fires the watcher's afterTextChanged, which does the actual filtering
            // against the newly loaded groups.
            et_search_name.setText(searchKeyword);
            // Puts the cursor after the restored text.
            et_search_name.setSelection(searchKeyword.length());
        }
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is cleared right after the load is started, not when its callback
        // arrives.
        swipeLayout.setRefreshing(true);
        loadMailGroups();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Bound to one raw view id; the switch acts only on that id.
     */
    @OnClick(2131298298)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case 2131298298:
                KeyboardUtils.hideSoftInput(activity);

                // Implicit broadcast with action "assess" and no extras.
                Intent intent = new Intent("assess");
                activity.sendBroadcast(intent);
                break;
        }
    }

    @Override
    protected void loadData() {
        tv_title.setText("通讯录");
        // The watcher is attached before the first load, so typing early only updates
        // searchKeyword until groups has entries.
        et_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchKeyword  = editable.toString();
                if(groups != null && groups.size() > 0){
                    // Empty text restores the full list and collapses every group.
                    if(StringUtils.isEmpty(searchKeyword)){
                        for(int i = 0; i < groups.size(); i ++){
                            groups.get(i).setOpen(false);
                        }
                        groupAdapter.setNewData(groups);
                        groupAdapter.notifyDataSetChanged();
                    } else{
                        // Non-empty text builds copies so the stored groups keep all their
                        // members: each copy keeps the id and name, is opened, and holds only
                        // matching members.
                        List<ModelMailGroup> groupList = new ArrayList<>();
                        for(int i = 0; i < groups.size(); i ++){
                            ModelMailGroup mailGroup = new ModelMailGroup();
                            mailGroup.setId(groups.get(i).getId());
                            mailGroup.setName(groups.get(i).getName());
                            mailGroup.setOpen(true);
                            List<ModelMailMember> memberList = new ArrayList<>();
                            List<ModelMailMember> members = groups.get(i).getMembers();
                            for(int j = 0; j < members.size(); j ++){
                                if(members.get(j) != null){
                                    // A member matches if its name, or failing that its phone,
                                    // contains the text as a case-sensitive substring; e.g. with
                                    // "138", a member whose name lacks it but whose phone is
                                    // 13800000000 is kept by the phone test. Null members are
                                    // skipped.
                                    if(!StringUtils.isEmpty(members.get(j).getName()) && members.get(j).getName().contains(searchKeyword)){
                                        memberList.add(members.get(j));
                                    } else if(!StringUtils.isEmpty(members.get(j).getPhone()) && members.get(j).getPhone().contains(searchKeyword)){
                                        memberList.add(members.get(j));
                                    }
                                }
                            }
                            // Groups with no matching members are left out, so a search with no
                            // hits shows an empty list.
                            if(memberList.size() > 0){
                                mailGroup.setMembers(memberList);
                                groupList.add(mailGroup);
                            }
                        }

                        groupAdapter.setNewData(groupList);
                        groupAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        loadMailGroups();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_assess_main_mail, viewGroup, false);
        // Views must be bound before loadData, which uses tv_title and et_search_name right away.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onMailMemberSelected(ModelMailMember member) {
        // Members without a phone number open no dialog.
        if(!StringUtils.isEmpty(member.getPhone())){
            showMemberDialog(member);
        }
    }

    private void showMemberDialog(ModelMailMember mailMember){
        //创建dialog
        final CustomDialog dialog = new CustomDialog(activity);
        // The dialog layout and its views are found by raw resource ids.
        View dialogView = View.inflate(activity, 2131427522, null);
        TextView tv_name = dialogView.findViewById(2131297967);
        TextView tv_phone1 = dialogView.findViewById(2131298024);
        TextView tv_phone2 = dialogView.findViewById(2131298025);
        // The name row is hidden rather than left blank when the member has no name.
        if(!StringUtils.isEmpty(mailMember.getName())){
            tv_name.setText(mailMember.getName());
            tv_name.setVisibility(View.VISIBLE);
        } else{
            tv_name.setVisibility(View.GONE);
        }

        // one phone number per line, at most the first two are shown
        final String[] phones = mailMember.getPhone().trim().split("\n");
        // trim removes surrounding whitespace first, so " 111\n222\n" splits into exactly two
        // entries.
        tv_phone1.setText(phones[0]);
        if(phones.length > 1){
            tv_phone2.setText(phones[1]);
            tv_phone2.setVisibility(View.VISIBLE);
        } else{
            tv_phone2.setVisibility(View.GONE);
        }
        tv_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(activity, phones[0]);
            }
        });
        // This listener is set even for a single number, but that row is then GONE and cannot be
        // tapped, so phones[1] is read only when it exists.
        tv_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(activity, phones[1]);
            }
        });

        // Outside touches do not close the dialog (set below), so this button dismisses it.
        TextView btnCancel = dialogView.findViewById(2131297773);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}
