/*
 * Shows the contact directory as groups of members in a RecyclerView, with a search box that
 * filters members by name or phone. createContentView binds the views and then calls loadData,
 * which attaches the search watcher and requests the list through RxHttpTool. MailListCallback
 * parses the response's "data" array into groups, and showGroups builds a fresh adapter over it.
 * SearchTextWatcher gives the adapter a filtered copy on each edit while groups keeps the full
 * list. Tapping a member who has a phone opens a dialog from which either of up to two numbers can
 * be dialled.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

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
import onemap.guojiao.com.gjonemap.callback7.MailMemberListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainMailGroupAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainSafeMainMailFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MailMemberListener {
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    /**
     * Sent with every request together with pageSize, so a single call asks for up to 9999 entries
     * starting at page 0.
     */
    private int pageIndex = 0;
    private int pageSize = 9999;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Latest search box text, stored by SearchTextWatcher before it filters.
     */
    private String searchKeyword;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private MaintainSafeMainMailGroupAdapter groupAdapter;
    /**
     * Full list from the last successful load, replaced as a whole by MailListCallback. Filtering
     * reads it but changes only the groups' open flags.
     */
    private List<ModelMailGroup> groups = new ArrayList();

    /**
     * Handles the directory response; the listener method receives the whole response body as a
     * JSON string.
     */
    class MailListCallback implements StringListener {
        MailListCallback() {
        }

        @Override
        public void onKeywordChanged(String value) {
            try {
                // The groups sit under the "data" key. A missing key or malformed JSON throws
                // JSONException, which is only printed and leaves groups and the list as they
                // were.
                String groupJson = new JSONObject(value).getString("data");
                GsonBuilder builder = new GsonBuilder();
                // 日期字段以毫秒时间戳返回
                builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                });
                Gson gson = builder.create();
                // The anonymous TypeToken subclass carries List<ModelMailGroup>, so Gson builds
                // ModelMailGroup elements rather than generic maps.
                List<ModelMailGroup> temp = gson.fromJson(groupJson, new TypeToken<List<ModelMailGroup>>() {
                }.getType());
                // groups is replaced before showGroups runs because showGroups builds its adapter
                // from this field.
                MaintainSafeMainMailFragment.this.groups = temp;
                MaintainSafeMainMailFragment.this.showGroups();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class SearchTextWatcher implements TextWatcher {
        SearchTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            MaintainSafeMainMailFragment.this.searchKeyword = s.toString();
            if (MaintainSafeMainMailFragment.this.groups != null && MaintainSafeMainMailFragment.this.groups.size() > 0) {
                int i;
                ModelMailGroup info;
                // An empty keyword restores the full list with every group collapsed.
                if (StringUtils.isEmpty(MaintainSafeMainMailFragment.this.searchKeyword)) {
                    for (i = 0; i < MaintainSafeMainMailFragment.this.groups.size(); i++) {
                        MaintainSafeMainMailFragment.this.groups.get(i).setOpen(false);
                    }
                    MaintainSafeMainMailFragment.this.groupAdapter.setNewData(MaintainSafeMainMailFragment.this.groups);
                    MaintainSafeMainMailFragment.this.groupAdapter.notifyDataSetChanged();
                    return;
                }
                // A non-empty keyword builds new, opened group copies with only the matching
                // members. A group with no match is left out; for example, keyword "138" keeps a
                // member whose phone contains "138" even if the name does not match.
                List<ModelMailGroup> temp = new ArrayList();
                for (i = 0; i < MaintainSafeMainMailFragment.this.groups.size(); i++) {
                    info = new ModelMailGroup();
                    info.setId(MaintainSafeMainMailFragment.this.groups.get(i).getId());
                    info.setName(MaintainSafeMainMailFragment.this.groups.get(i).getName());
                    info.setOpen(true);
                    List<ModelMailMember> members = new ArrayList();
                    List<ModelMailMember> temp2 = MaintainSafeMainMailFragment.this.groups.get(i).getMembers();
                    // Each group's member list must be non-null here; null entries inside it are
                    // skipped.
                    for (int j = 0; j < temp2.size(); j++) {
                        if (temp2.get(j) != null) {
                            // contains is a case-sensitive substring test; the phone is checked
                            // only when the name fails, so a member matching both is added once.
                            if (!StringUtils.isEmpty(temp2.get(j).getName()) && temp2.get(j).getName().contains(MaintainSafeMainMailFragment.this.searchKeyword)) {
                                members.add(temp2.get(j));
                            } else if (!StringUtils.isEmpty(temp2.get(j).getPhone()) && temp2.get(j).getPhone().contains(MaintainSafeMainMailFragment.this.searchKeyword)) {
                                members.add(temp2.get(j));
                            }
                        }
                    }
                    if (members.size() > 0) {
                        info.setMembers(members);
                        temp.add(info);
                    }
                }
                // Only the adapter gets the filtered copies; groups still holds the full list for
                // the next edit.
                MaintainSafeMainMailFragment.this.groupAdapter.setNewData(temp);
                MaintainSafeMainMailFragment.this.groupAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The result arrives through a new MailListCallback, which replaces groups and rebuilds the
     * adapter.
     */
    private void loadMailGroups() {
        RxHttpTool.getMailList(this.activity, this.pageIndex, this.pageSize, new MailListCallback());
    }

    /**
     * Does nothing while swipeLayout is null. Otherwise each call re-sets the refresh listener and
     * colour, makes a new adapter over the current groups and binds it. A null or empty list gets
     * the no-data layout.
     */
    private void showGroups() {
        if (this.swipeLayout != null) {
            this.swipeLayout.setOnRefreshListener(this);
            this.swipeLayout.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorAccent));
            RxLinearLayoutManager manager = new RxLinearLayoutManager(this.activity);
            this.recyclerview.setLayoutManager(manager);
            this.groupAdapter = new MaintainSafeMainMailGroupAdapter(this.groups, this);
            this.groupAdapter.bindToRecyclerView(this.recyclerview);
            if (this.groups == null || this.groups.size() == 0) {
                this.groupAdapter.setEmptyView(R.layout.recyclerview_no_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // setRefreshing(false) runs as soon as loadMailGroups returns, independent of when
        // MailListCallback later fires.
        this.swipeLayout.setRefreshing(true);
        loadMailGroups();
        this.swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        // Hides the keyboard and sends a broadcast with action "maintain"; nothing here closes the
        // fragment itself.
        if (view.getId() == R.id.iv_finish) {
            KeyboardUtils.hideKeyboard(this.activity);
            this.activity.sendBroadcast(new Intent("maintain"));
        }
    }

    @Override
    protected void loadData() {
        this.tv_title.setText("通讯录");
        this.et_search_name.addTextChangedListener(new SearchTextWatcher());
        loadMailGroups();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_safe_main_mail_layout, container, false);
        // Binding must come before loadData, which reads tv_title and et_search_name.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Builds and shows a dialog with the member's name, if any, and one or two phone rows, each of
     * which places a call when tapped.
     */
    private void showMemberDialog(ModelMailMember finalInfo) {
        final CustomDialog dialog = new CustomDialog(this.activity);
        View view = View.inflate(this.activity, R.layout.dialog_member_mail_phone_main_layout, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_phone1 = (TextView) view.findViewById(R.id.tv_phone1);
        TextView tv_phone2 = (TextView) view.findViewById(R.id.tv_phone2);
        if (!StringUtils.isEmpty(finalInfo.getName())) {
            tv_name.setText(finalInfo.getName());
            tv_name.setVisibility(View.VISIBLE);
        } else {
            tv_name.setVisibility(View.GONE);
        }
        // getPhone must be non-null; onMemberSelected passes only members with a non-empty phone.
        // After trimming, the text is split on newlines: "123\n456" gives two rows, "123" gives
        // one, and any pieces after the second are not shown.
        final String[] phones = finalInfo.getPhone().trim().split("\n");
        tv_phone1.setText(phones[0]);
        if (phones.length > 1) {
            tv_phone2.setText(phones[1]);
            tv_phone2.setVisibility(View.VISIBLE);
        } else {
            tv_phone2.setVisibility(View.GONE);
        }
        tv_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(MaintainSafeMainMailFragment.this.activity, phones[0]);
            }
        });
        // Set in both cases, but with a single number the view is GONE, so this handler only gets
        // clicks when phones has a second element.
        tv_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(MaintainSafeMainMailFragment.this.activity, phones[1]);
            }
        });
        ((TextView) view.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Touches outside the dialog do not dismiss it; tv_close dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onMemberSelected(ModelMailMember info) {
        if (!StringUtils.isEmpty(info.getPhone())) {
            showMemberDialog(info);
        }
    }
}
