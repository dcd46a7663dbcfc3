/*
 * Shows a contact directory of member groups in a swipe-to-refresh list, with a search box that
 * filters it as the user types. loadData attaches the search watcher and then calls loadMailList,
 * whose response callback parses the groups and calls setupViews to build the adapter over them.
 * Filtering reads the shared groups list and hands the adapter either that list or filtered
 * copies, so the loaded data survives any search. Tapping a member that has a phone value opens a
 * dialog whose number rows place a call, and the back button hides the keyboard and sends a
 * "maintain" broadcast.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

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
import onemap.peldavio.com.gjonemap.callback4.MailMemberListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainMailGroupAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelMailGroup;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class ConstructMainMailFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MailMemberListener {


    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created only in setupViews, after a response; the search watcher returns early while groups
     * is still empty, which keeps typing from reaching this field while it is null.
     */
    private ConstructMainMailGroupAdapter groupAdapter;

    private String searchKeyword;
    /**
     * Holds the complete result of the last load and is replaced on each response; filtering
     * builds new group objects instead of editing these, and clearing the search only resets their
     * open flags.
     */
    private List<ModelMailGroup> groups = new ArrayList<>();
    /**
     * With a start of 0 and a size of 9999, the whole directory is requested as a single page, so
     * the search filter works on complete local data.
     */
    private int pageStart = 0;
    private int pageSize = 9999;


    @Override
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_construct_main_mail, container, false);
        // Binding has to come before loadData, which writes to tv_title and et_search_name.
        ButterKnife.bind(this, contentView);
        // Loading runs inside view creation, so each new view gets its own watcher and starts its
        // own request.
        loadData();
        return contentView;
    }

    @Override
    protected void loadData() {
        tv_title.setText("通讯录");
        et_search_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString();

                // Before the first response the list is empty, so typing changes nothing.
                if (null == groups || groups.size() <= 0)
                    return;

                // An empty search collapses every group and shows the full list again.
                if (StringUtils.isEmpty(searchKeyword)) {
                    for (int i = 0; i < groups.size(); i++)
                        groups.get(i).setOpen(false);

                    groupAdapter.setNewData(groups);
                    groupAdapter.notifyDataSetChanged();
                } else {

                    // Matching groups are copies marked open so hits show at once, and each copy
                    // holds only the matching members.
                    List<ModelMailGroup> groupList = new ArrayList<>();

                    for (int i = 0; i < groups.size(); i++) {
                        ModelMailGroup group = new ModelMailGroup();
                        group.setId(groups.get(i).getId());
                        group.setName(groups.get(i).getName());
                        group.setOpen(true);

                        List<ModelMailMember> members = new ArrayList<>();
                        List<ModelMailMember> oldMembers = groups.get(i).getMembers();

                        // Null members are skipped, and a member is kept if its name contains the
                        // keyword or else its phone does, so a member that matches both is added
                        // once; for example, keyword "138" keeps a member whose phone contains
                        // "138" even if the name doesn't.
                        for (int j = 0; j < oldMembers.size(); j++) {
                            if (null == oldMembers.get(j))
                                continue;

                            if (!StringUtils.isEmpty(oldMembers.get(j).getName())
                                    && oldMembers.get(j).getName().contains(searchKeyword)) {
                                members.add(oldMembers.get(j));
                            } else if (!StringUtils.isEmpty(oldMembers.get(j).getPhone())
                                    && oldMembers.get(j).getPhone().contains(searchKeyword)) {
                                members.add(oldMembers.get(j));
                            }
                        }

                        // Groups without hits are left out, so a search with no matches shows an
                        // empty list.
                        if (members.size() > 0) {
                            group.setMembers(members);
                            groupList.add(group);
                        }
                    }
                    groupAdapter.setNewData(groupList);
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });

        loadMailList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Hides the soft keyboard before broadcasting the "maintain" action, which is handled
        // outside this class.
        if (view.getId() == R.id.iv_back) {
            KeyboardUtils.hideSoftInput(activity);
            Intent intent = new Intent("maintain");
            activity.sendBroadcast(intent);
        }
    }

    private void loadMailList() {
        // The reply comes back as text; its JSON object carries the group array as a string under
        // "data".
        RxHttpTool.getMailList(activity, pageStart, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    // If "data" is missing, getString throws and the catch only prints the trace,
                    // so groups and the views stay as they were.
                    String data = object.getString("data");
                    GsonBuilder builder = new GsonBuilder();

                    // Dates arrive as epoch milliseconds
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    // The TypeToken keeps the generic element type, so Gson builds ModelMailGroup
                    // objects instead of plain maps.
                    Type type = new TypeToken<List<ModelMailGroup>>() {
                    }.getType();
                    // Groups is replaced before setupViews so the new adapter is built from the
                    // fresh list; any text already in the search box is not applied to it.
                    groups = gson.fromJson(data, type);
                    setupViews();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupViews() {
        // swipeLayout is null once the view bindings have been cleared, so a late response skips
        // view setup.
        if (null == swipeLayout)
            return;

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity,
                R.color.app_color_main));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        // A new adapter is built and bound on every load, with this fragment as the
        // MailMemberListener, so member taps reach onMemberSelected.
        groupAdapter = new ConstructMainMailGroupAdapter(groups, this);
        groupAdapter.bindToRecyclerView(recyclerview);

        // The empty-state layout is set only when the response holds no groups.
        if (null == groups || groups.size() == 0)
            groupAdapter.setEmptyView(R.layout.item_tool_no_data);
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        loadMailList();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onMemberSelected(ModelMailMember member) {
        // Members without a phone value open no dialog.
        if (StringUtils.isEmpty(member.getPhone()))
            return;


        showMemberDialog(member);
    }

    private void showMemberDialog(ModelMailMember member) {
        final CustomDialog dialog = new CustomDialog(activity);
        View contentView = View.inflate(activity, R.layout.dialog_mail_member, null);
        TextView mailName = contentView.findViewById(R.id.mail_name);
        TextView mailContent1 = contentView.findViewById(R.id.mail_content_1);
        TextView mailContent2 = contentView.findViewById(R.id.mail_content_2);

        // The name row is hidden when the name is empty, leaving only the number rows.
        if (!StringUtils.isEmpty(member.getName())) {
            mailName.setText(member.getName());
            mailName.setVisibility(View.VISIBLE);
        } else {
            mailName.setVisibility(View.GONE);
        }

        // A member may carry two numbers separated by a line break
        final String[] phones = member.getPhone()
                .trim().split("\n");
        // split always returns at least one element, so phones[0] exists, and trim stops a
        // trailing line break from adding an empty second number: "123\n456" gives two rows, while
        // "123\n" gives one.
        mailContent1.setText(phones[0]);

        if (phones.length > 1) {
            mailContent2.setText(phones[1]);
            mailContent2.setVisibility(View.VISIBLE);
        } else {
            mailContent2.setVisibility(View.GONE);
        }

        mailContent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhoneUtils.callPhone(activity, phones[0]);
            }
        });
        // The second row is GONE when there is only one number, so this handler can only read
        // phones[1] when it exists.
        mailContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhoneUtils.callPhone(activity, phones[1]);
            }
        });

        TextView close = contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(contentView);
        // Touches outside the dialog do not dismiss it; the close row does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
