/*
 * Shows a three-column grid of the image paths passed in the "list" extra and opens a full-screen
 * pager at the tapped image. onCreate sets the layout before initData binds the views, reads the
 * paths and builds the adapter.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainJinduImgAdapter;

import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.ActivityUtils;

public class MaintainWorkJinduImgActivity extends ActivityBase {

    private MaintainJinduImgAdapter adapter;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    /**
     * Paths taken from the intent; the grid adapter is given this list directly.
     */
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();

    }


    private void initData() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Expects the "list" string array that MaintainWorkJinduHistoryActivity puts in the
        // extras.
        images = bundle.getStringArrayList("list");

        setupList();
    }


    private void initView() {
        // 更改第一个参数的颜色 根据不同的页面设定不同的颜色 StatusBarTool
        StatusBarTool.setStatusBarColor2(this, R.color.z_title_background);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_lvlv2_photolist);
        this.setTitleText("图片");
    }


    private void setupList() {
        GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
        recyclerview_list.setLayoutManager(layoutManager);

        // A separate copy handed to the picture viewer, so the viewer config does not share the
        // adapter's list object.
        final ArrayList<String> list = new ArrayList<>(images);
        adapter = new MaintainJinduImgAdapter(images, new IntSelectionListener() {

            @Override
            public void onDelete(int position) {

            }

            @Override
            public void onSelect(int i) {

                // Opens the viewer at index i of the copied list, with a number indicator and
                // downloads saved to FileConstants.downloadDir.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(list)//图片地址
                        .setPosition(i)//图片下标（从第position张图片开始）
                        .setDownloadPath(FileConstants.downloadDir)
                        .setIsShowNumber(true)//是否显示数字下标
                        .needDownload(true)//是否开启下载
                        .setPlacrHolder(R.drawable.bga_pp_ic_holder_dark)
                        .build();
                ImagePagerActivity.startActivity(instance, config);
            }
        });
        adapter.bindToRecyclerView(recyclerview_list);


    }


    @OnClick({R.id.z_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
