/*
 * Shows a grouped contact list, filters it live from a search box, and opens a call dialog when a
 * contact is tapped. loadAddressBooks runs from onFirstResume and from each pull-to-refresh. It
 * sets isRequesting and passes the result list, or an error text, to showAddressBooks, which swaps
 * between the list and the empty view on the UI thread and clears isRequesting. The search watcher
 * only flips each group's isOpen flag in the shared addressBooks list and re-sets the adapter, so
 * it refuses to run while a load may replace that list. onContactClick builds the dialog text plus
 * the offset where the phone part starts, which showCallDialog colors.
 */
package onemap.peldavio.com.gjonemap.road_long.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.SingleButtonDialog;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.KeyboardUtils;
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
 * desc   :  通讯录
 */
public class RoadLongMainMailFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,AddressBookAdapter.OnContactClickListener{

    private static final String TAG = "RoadLongMainMailFragment";

    /**
     * Shared by search and loading: starts empty so the adapter gets a non-null list, is replaced
     * by each successful load, and is left as it was when a load fails.
     */
    private List<AddressBook> addressBooks = new ArrayList<>();

    private AddressBookGroupAdapter groupAdapter;
    private RelativeLayout loadingLayout;//loading

    private SwipeRefreshLayout refreshLayout;//刷新布局
    private LinearLayout emptyLayout;//空页面
    private TextView emptyText;//空提示文本
    //通讯录请求类
    private AddressBookRequest addressBookLoader;
    //是否正在请求中
    private boolean isRequesting = false;

    private FragmentActivity activity;

    private SingleButtonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mail;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        loadingLayout = view.findViewById(R.id.loading_layout);
        // 返回键
        RelativeLayout signBackImg = view.findViewById(R.id.sign_layout_back);
        TextView signHintText = view.findViewById(R.id.tv_title_left);//标题文本
        signHintText.setText("通讯录");
        signBackImg.setOnClickListener(this);

        //搜索框
        EditText searchView = view.findViewById(R.id.search_view_edit_text);
        // An empty key closes every group and hides the keyboard. Any other key opens a group
        // whose name contains it, or else one that has a member whose zhiwu, name or phone
        // contains it. Matching is a plain case-sensitive String.contains, so key "138" opens a
        // group whose name lacks it but whose member's phone is "13800000000".
        searchView.addTextChangedListener(new SearchTextWatcher(key -> {
            // Nothing to filter before the first successful load, or when the adapter was never
            // built because activity was null in initView.
            if (addressBooks == null || addressBooks.size() <= 0 || groupAdapter == null) {
                return;
            }
            // The list being filtered here is replaced wholesale when the pending load succeeds.
            if (isRequesting) {
                ToastUtils.show("数据请求中 请稍后搜索");
                return;
            }
            int bookSize = addressBooks.size();
            if (StringUtils.isEmpty(key)) {
                for (int i = 0; i < bookSize; i++) {
                    AddressBook book = addressBooks.get(i);
                    if (book == null) {
                        continue;
                    }
                    book.isOpen = false;
                    addressBooks.set(i, book);
                }
                groupAdapter.setBooks(addressBooks);
                KeyboardUtils.hideKeyboard(activity);
            } else {
                for (int i = 0; i < bookSize; i++) {
                    AddressBook book = addressBooks.get(i);
                    if (book == null) {
                        continue;
                    }
                    String groupName = book.name;
                    // A group with an empty name is skipped before its flag is touched, so it
                    // keeps its previous isOpen state even if its members match.
                    if (StringUtils.isEmpty(groupName)) {
                        continue;
                    }
                    if (groupName.contains(key)) {
                        book.isOpen = true;
                    } else {
                        book.isOpen = false;
                        List<AddressBook.Members> members = book.members;
                        if (members != null && members.size() > 0) {
                            int memberSize = members.size();
                            // Stops at the first member that matches. For each member the fields
                            // are checked in order: zhiwu, then name, then phone.
                            for (int j = 0; j < memberSize; j++) {
                                AddressBook.Members member = members.get(j);
                                if (member == null) {
                                    continue;
                                }
                                //1.查职务是否包含搜索内容
                                String zhiWu = member.zhiwu;
                                if (!StringUtils.isEmpty(zhiWu)) {
                                    if (zhiWu.contains(key)) {
                                        book.isOpen = true;
                                        break;
                                    }
                                }
                                //2.查姓名是否包含搜索内容
                                String name = member.name;
                                if (!StringUtils.isEmpty(name)) {
                                    if (name.contains(key)) {
                                        book.isOpen = true;
                                        break;
                                    }
                                }
                                //3.查电话是否包含搜索内容
                                String phone = member.phone;
                                if (!StringUtils.isEmpty(phone)) {
                                    if (phone.contains(key)) {
                                        book.isOpen = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    addressBooks.set(i, book);
                }
                // Pushes the updated isOpen flags to the adapter. The list object is the same one
                // it already holds.
                groupAdapter.setBooks(addressBooks);
            }
            LoggerUtils.logD(TAG, "搜索框实时：" + key);
        }));
        // SwipeRefreshLayout刷新布局
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // The RecyclerView and adapter are set up only with a live activity. Otherwise
        // groupAdapter stays null, and both search and showAddressBooks skip adapter updates.
        if (activity != null) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.refresh_colors));
            // RecyclerView
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setHasFixedSize(true);
            // Adapter
            groupAdapter = new AddressBookGroupAdapter(activity, addressBooks, this);
            recyclerView.setAdapter(groupAdapter);
        }
        // 通讯录数据加载
        addressBookLoader = new AddressBookRequest();
        //空布局
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyText = view.findViewById(R.id.empty_text);
        LoggerUtils.logD(TAG,"initView...");
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Stays visible until showAddressBooks hides it when the first load ends.
        loadingLayout.setVisibility(View.VISIBLE);
        loadAddressBooks();
        LoggerUtils.logD(TAG,"onFirstResume...");
    }

    /**
     * 刷新UI
     */
    private void showAddressBooks(List<AddressBook> books,String emptyText){
        // The request callback can arrive after the activity is gone. runOnUiThread keeps all view
        // work on the main thread, whichever thread the callback uses.
        if (!ActivityUtils.isAlive(activity)){
            return;
        }
        activity.runOnUiThread(() -> {
            // A null or empty list shows the empty view with the given text. After a success with
            // no groups that text is "", and after a failure it is the error message.
            if (books != null && books.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                if (groupAdapter != null) {
                    groupAdapter.setBooks(books);
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                RoadLongMainMailFragment.this.emptyText.setText(emptyText);
                refreshLayout.setVisibility(View.GONE);
            }
            // Cleared here, together with the refresh spinner and loading overlay, so both
            // outcomes unlock search and further loads.
            isRequesting = false;
            refreshLayout.setRefreshing(false);
            loadingLayout.setVisibility(View.GONE);
        });
    }

    /**
     * 获取通讯录数据
     */
    private void loadAddressBooks(){

        LoggerUtils.logD(TAG,"获取通讯录数据 mIsRequestIng:" + isRequesting);

        // Blocks overlapping loads. A pull-to-refresh during a load just returns, and its spinner
        // stops when the running load reaches showAddressBooks.
        if (addressBookLoader == null || isRequesting) {
            return;
        }
        isRequesting = true;
        addressBookLoader.loadRoadAddressBook(activity, 1, 9999, new AddressBookRequest.AddressBookCallback() {
            @Override
            public void onSuccess(List<AddressBook> books) {

                // Replaces the shared list so later searches filter the fresh data.
                addressBooks = books;

                showAddressBooks(books,"");

            }

            @Override
            public void onFailure(String errorMsg) {
                showAddressBooks(null,errorMsg);
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps on the same view.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (activity == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.sign_layout_back) {//返回键
            //隐藏键盘
            KeyboardUtils.hideKeyboard(activity);
            ActivityUtils.finishActivity(activity);
        }
    }

    private void showCallDialog(String contentText, String phone, int index){
        // Only one call dialog at a time; taps while one is showing are ignored.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!ActivityUtils.isAlive(activity)){
            return;
        }
        activity.runOnUiThread(() ->{
            dialog = new SingleButtonDialog(activity);
            // The single button is labelled 取消 and only dismisses the dialog. Tapping the content
            // starts the call to the captured phone.
            dialog.setOnSureClickListener(() -> dialog.dismiss());
            dialog.setOnContentClickListener(() -> PhoneUtils.callPhone(activity, phone));
            SpannableString string = new SpannableString(contentText);
            // Colors from index to the end of the text. onContactClick passes the name length, so
            // for a 2-character name and an 11-digit phone the text "name\n\nphone\n" is 16 long
            // and [2,16) is colored: the line breaks and the phone. An index at or past the end
            // falls back to 0 and colors everything.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#3f90f4"))
                    , index >= string.length() ? 0 : index, string.length()
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("拨打电话")
                    .setContents(string)
                    .setSure("取消")
                    .setSureColor("#666666")
                    .setCancelableType(false)
                    .setCancelable(false)
                    .build();
            dialog.showWithConfig(config);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it does not outlive the fragment. Clearing the field lets a
        // later showCallDialog create a new one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        LoggerUtils.logD(TAG,"onDestroy...");
    }

    @Override
    public void onRefresh() {
        // Reuses the normal load path, including its in-flight guard.
        loadAddressBooks();
    }

    @Override
    public void onContactClick(String name, String phone) {
        // Both name and phone are needed, because the dialog shows the name and dials the phone.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(phone)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(name).append("\n\n");
        // The offset where the name ends and the colored part begins; see showCallDialog.
        int index = name.length();
        builder.append(phone).append("\n");
        showCallDialog(builder.toString(), phone, index);
    }
}
