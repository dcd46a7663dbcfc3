/*
 * Shows a contact book of groups, each holding members, in a pull-to-refresh list, and lets the
 * user search it and tap a member to call. initView builds the views, the adapter and the request
 * object; onFirstResume then starts the first load, and pull-to-refresh starts later ones. Each
 * load result passes through showAddressBooks, which swaps the adapter data or shows the empty
 * view and clears the isRequesting guard. The search listener does not remove groups: it sets each
 * group's isOpen flag on the shared addressBooks list and hands that list back to the adapter.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.SingleButtonDialog;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SearchTextWatcher;

import com.peldavio.ui.dialog.config.DialogConfig;
import com.peldavio.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.adapter.address_book.AddressBookAdapter;
import onemap.peldavio.com.gjonemap.common.adapter.address_book.AddressBookGroupAdapter;
import onemap.peldavio.com.gjonemap.common.entity.AddressBook;
import onemap.peldavio.com.gjonemap.repository.AddressBookRequest;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 通讯录
 */
public class MaintainMainMailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener, AddressBookAdapter.OnContactClickListener {

    /**
     * Made visible by onFirstResume before the first load and hidden in showAddressBooks once any
     * result arrives.
     */
    private RelativeLayout loadingLayout;
    // 是否正在请求中
    private boolean isRequesting = false;
    private SwipeRefreshLayout refreshLayout;
    private AddressBookRequest addressBookRepository;
    private AddressBookGroupAdapter groupAdapter;
    private FragmentActivity activity;
    /**
     * The list the search filter walks. It starts empty, is replaced by the list from each
     * successful load, and keeps its previous contents after a failed load.
     */
    private List<AddressBook> addressBooks = new ArrayList<>();
    private LinearLayout emptyView;
    private TextView emptyText;

    /**
     * At most one call dialog is kept: showCallDialog returns while it is showing, and onDestroy
     * dismisses it.
     */
    private SingleButtonDialog phoneDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.maintain_fragment_mail;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.rl_loading);
        RelativeLayout containerLeft = view.findViewById(R.id.rl_cm_left);// 左侧
        TextView tvTopTitle = view.findViewById(R.id.tv_mail_title);
        tvTopTitle.setText("通讯录");

        containerLeft.setOnClickListener(this);
        EditText etSearch = view.findViewById(R.id.et_mail_search);
        // Runs on each search text change. It only toggles isOpen on groups and passes the same
        // list back to the adapter, so matching groups are expanded rather than others being
        // hidden.
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(new SearchTextWatcher.OnSearchTextChangeListener() {
            @Override
            public void onTextChange(String searchText) {
                if (addressBooks == null || addressBooks.size() <= 0) {
                    return;
                }
                if (groupAdapter == null) {
                    return;
                }
                // While a load is pending the text change is answered with a toast and is not
                // replayed afterwards, so the groups stay as they were until the next edit.
                if (isRequesting) {
                    ToastUtils.show("数据请求中 请稍后搜索");
                    return;
                }
                int len = addressBooks.size();

                if (!StringUtils.isEmpty(searchText)) { // 不为空
                    for (int i = 0; i < len; i++) {
                        AddressBook book = addressBooks.get(i);
                        if (book != null) {
                            String catName = book.name;
                            // A null group or one with an empty name is skipped and keeps its
                            // previous isOpen value.
                            if (!StringUtils.isEmpty(catName)) {
                                // 先判断部门名称，再逐个判断人员的职位、姓名、联系电话是否与输入框文本内容匹配，如果匹配 则展开当前部门数据
                                if (catName.contains(searchText)) { // 包含则 直接展开
                                    book.isOpen = true;
                                } else {
                                    // Close first, then reopen on the first member whose duty,
                                    // name or phone contains the text, checked in that order. For
                                    // example, typing 138 opens a group if a member's phone is
                                    // 1380 even when no group or member name matches.
                                    book.isOpen = false;
                                    List<AddressBook.Members> members = book.members;
                                    if (members != null && members.size() > 0) {
                                        boolean isBreak = false;
                                        int len2 = members.size();
                                        for (int j = 0; j < len2; j++) {
                                            AddressBook.Members member = members.get(j);
                                            if (member != null) {
                                                String duties = member.zhiwu;
                                                if (!StringUtils.isEmpty(duties) && duties.contains(searchText)) {
                                                    isBreak = true;
                                                } else {
                                                    String userName = member.name;
                                                    if (!StringUtils.isEmpty(userName) && userName.contains(searchText)) {
                                                        isBreak = true;
                                                    } else {
                                                        String contactNum = member.phone;
                                                        if (!StringUtils.isEmpty(contactNum) && contactNum.contains(searchText)) {
                                                            isBreak = true;
                                                        }
                                                    }
                                                }
                                                if (isBreak) {
                                                    book.isOpen = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                addressBooks.set(i, book);
                            }
                        }
                    }
                    groupAdapter.setBooks(addressBooks);
                } else {
                    // Cleared text collapses every non-null group and hides the keyboard.
                    for (int i = 0; i < len; i++) {
                        AddressBook book = addressBooks.get(i);
                        if (book == null) {
                            continue;
                        }
                        book.isOpen = false;
                        addressBooks.set(i, book);
                    }
                    groupAdapter.setBooks(addressBooks);
                    KeyboardUtils.hideSoftInput(activity);
                }
                LoggerUtils.logD("MaintainMainMailFragment", "搜索框实时：" + searchText);
            }
        });
        etSearch.addTextChangedListener(searchTextWatcher);

        refreshLayout = view.findViewById(R.id.srl_mail_content);
        refreshLayout.setOnRefreshListener(this);

        // Without an activity no adapter is created, so groupAdapter stays null and both the
        // search listener and showAddressBooks skip list updates.
        if (activity != null) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimaryDark));

            RecyclerView recyclerView = view.findViewById(R.id.rv_mail_content);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);

            // The adapter starts on the empty list and gets data later through setBooks. Passing
            // this routes member taps to onContactClick.
            groupAdapter = new AddressBookGroupAdapter(activity, addressBooks, this);
            recyclerView.setAdapter(groupAdapter);
        }

        addressBookRepository = new AddressBookRequest();

        emptyView = view.findViewById(R.id.ll_empty);
        emptyText = view.findViewById(R.id.tv_empty_text);

        LoggerUtils.logD("MaintainMainMailFragment", "initView...");
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Loading starts once, on the first resume, after initView has built the views and the
        // request object.
        loadingLayout.setVisibility(View.VISIBLE);
        loadAddressBooks();
        LoggerUtils.logD("MaintainMainMailFragment", "onFirstResume...");
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too fast are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        // The back area hides the keyboard before finishing the activity.
        if (id == R.id.rl_cm_left) { // 左侧
            if (activity == null) {
                return;
            }
            KeyboardUtils.hideSoftInput(activity);
            ActivityUtils.finish(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (phoneDialog != null) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
        LoggerUtils.logD("MaintainMainMailFragment", "onDestroy...");
    }

    private void loadAddressBooks() {
        LoggerUtils.logD("MaintainMainMailFragment", "获取通讯录数据 mIsRequestIng:" + isRequesting);
        // Returns quietly when there is no request object or a load is pending. A pull-to-refresh
        // during a load therefore starts nothing, and the pending load's result stops the spinner.
        if (addressBookRepository == null) {
            return;
        }
        if (isRequesting) {
            return;
        }
        // Set before the call and cleared only inside showAddressBooks, so each result path must
        // reach that method.
        isRequesting = true;

        // Passes 1 and 9999 as arguments; the callback may replace addressBooks, which the search
        // filter also reads.
        addressBookRepository.loadMainAddressBook(activity, 1, 9999, new AddressBookRequest.AddressBookCallback() {
            @Override
            public void onSuccess(List<AddressBook> books) {
                addressBooks = books;
                showAddressBooks(books,"");
            }

            @Override
            public void onFailure(String msg) {
                // A failure passes null, so the empty view shows the error text while addressBooks
                // keeps its old contents.
                showAddressBooks(null,msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadAddressBooks();
    }

    private void showAddressBooks(final List<AddressBook> addressBooks, String msg) {
        // Nothing is done if the activity is no longer alive; in that case isRequesting stays
        // true.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // View changes are posted to the UI thread whichever thread delivered the result. An empty
        // successful list is shown like a failure, with an empty message.
        activity.runOnUiThread(() -> {
            if (addressBooks != null && addressBooks.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if (groupAdapter != null) {
                    groupAdapter.setBooks(addressBooks);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyText.setText(msg);
                refreshLayout.setVisibility(View.GONE);
            }

            // These resets run for both outcomes: they end the request guard, stop the refresh
            // spinner and hide the first-load overlay.
            isRequesting = false;
            refreshLayout.setRefreshing(false);
            loadingLayout.setVisibility(View.GONE);
        });
    }

    @Override
    public void onContactClick(String username, String contactNum) {
        // A member without a name or a number gets no dialog.
        if (StringUtils.isEmpty(username)
                || StringUtils.isEmpty(contactNum)) {
            return;
        }
        // For name Li and number 123 the message is "Li\n\n123\n". The name length, 2, becomes the
        // start of the coloured part.
        String message = username + "\n\n" + contactNum + "\n";
        showCallDialog(message, contactNum, username.length());
    }

    private void showCallDialog(final String msg, final String contactNum, final int start) {
        // Returns while a dialog is already showing, so repeated taps do not stack dialogs.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            return;
        }
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            // A new dialog is built on each call and replaces the field that onDestroy dismisses.
            phoneDialog = new SingleButtonDialog(activity);

            // The single button, labelled 取消, only dismisses. Tapping the content dials contactNum
            // through PhoneUtils.
            phoneDialog.setOnSureClickListener(() -> phoneDialog.dismiss());
            phoneDialog.setOnContentClickListener(() -> {
                PhoneUtils.call(activity, contactNum);
            });

            SpannableString ss = new SpannableString(msg);// 定义需要SpannableString显示的文本
            // Colour runs from the end of the name to the end of the text, which covers the blank
            // lines and the number. If start were not inside the text, the whole message would be
            // coloured.
            int position = start < ss.length() ? start : 0;
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3f90f4"));
            ss.setSpan(span, position, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置指定位置文字的颜色

            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("拨打电话")
                    .setContents(ss)
                    .setSure("取消")
                    .setSureColor("#666666")
                    .setCancelableType(false)
                    .setCancelable(false)
                    .build();

            phoneDialog.showWithConfig(config);
        });
    }
}
