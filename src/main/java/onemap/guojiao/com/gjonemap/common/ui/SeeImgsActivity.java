/*
 * Lists the files in external MediaStore storage whose path ends in ".pptx" and returns the tapped
 * one to the caller. onCreate sets the layout, binds views and runs loadFiles. loadFiles fills the
 * shared files list through scanFiles, then builds a SelectFileAdapter over that list. Pull to
 * refresh runs the same path again. A tap sends the file's name and absolute path back in a
 * RESULT_OK intent and closes the screen.
 */
package onemap.guojiao.com.gjonemap.common.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.common.adapter.SelectFileAdapter;
import com.peldavio.ui.popupwindow.type.TypePopupWindowAdapter;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjui.view.dialog.LoadingDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class SeeImgsActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, TypePopupWindowAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private SelectFileAdapter adapter;
    private List<File> files = new ArrayList<>();

    /**
     * scanFiles must finish before setupRecyclerView, since the adapter is built over the list it
     * has just filled. Both run on the calling thread between showing and dismissing the dialog.
     */
    private void loadFiles() {
        LoadingDialog.show(instance, "正在获取中...");
        scanFiles();
        setupRecyclerView();
        LoadingDialog.dismiss();
    }

    /**
     * Views must be bound before loadFiles, because setupRecyclerView returns early while
     * swipeLayout is still null.
     */
    private void initViews() {
        ButterKnife.bind(this);
        loadFiles();
    }

    private void setupRecyclerView() {
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.colorAccent));
        RxLinearLayoutManager manager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(manager);
        // A new adapter is built on every load, over the same files list that onItemClick
        // indexes.
        adapter = new SelectFileAdapter(files, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The empty layout is set only when the scan found nothing, for example when the query
        // returned no rows or a null cursor.
        if (files.size() == 0) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    private void setupWindow() {
        StatusBarTool.setColor(this, R.color.blue_6);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_select_file);
        setTitleText("选择附件");
    }


    public void scanFiles() {
        files.clear();
        // Five columns are requested, but only DATA, the file path, is read below.
        String[] proj = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA};
        // The selection is a literal LIKE on _data, so "/sdcard/a.pptx" matches while "a.ppt" and
        // "a.pptx.bak" do not. No sort order is given, so rows keep the provider's order.
        Cursor cursor = this.getContentResolver().query(MediaStore.Files.getContentUri("external"), proj, "(_data LIKE '%.pptx')",
                null, null);
        int columnIndex = 0;
        // A null cursor skips both blocks and leaves files empty after the clear above.
        if (null != cursor) {
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        }
        String path;
        File file;
        if (null != cursor) {
            while (cursor.moveToNext()) {
                path = cursor.getString(columnIndex);
                file = new File(path);
                files.add(file);
            }
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow sets the content view, so it must run before initViews binds views from it.
        setupWindow();
        initViews();


    }

    @Override
    public void onRefresh() {
        loadFiles();
        // The reload is synchronous, so the spinner is stopped only after the new list is in
        // place.
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.leftImgBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftImgBtn:
                ActivityUtils.finishActivity(this);
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // position indexes files directly; this matches the adapter rows because the adapter wraps
        // the same list.
        intent.putExtra("file_name", files.get(position).getName());
        intent.putExtra("file_path", files.get(position).getAbsolutePath());
        // A caller started with startActivityForResult reads the "file_name" and "file_path"
        // extras.
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this);
    }
}
