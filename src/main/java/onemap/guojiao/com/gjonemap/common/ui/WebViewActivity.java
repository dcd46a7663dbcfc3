/*
 * A detail screen that reads a "file_path" extra from its launching intent and, when it is
 * non-empty, starts fetching that file through RxHttpTool.getFile. onCreate runs initViews, which
 * sets the status bar and layout, then initData, which sets the title, binds views and reads the
 * extras. The back button closes the screen.
 */
package onemap.guojiao.com.gjonemap.common.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.download.DownloadListener;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;

public class WebViewActivity extends ActivityBase {
    String filePath;



    private void downloadFile() {
        RxHttpTool.getFile(filePath, new DownloadListener() {
            @Override
            public void onProgress(float size) {

            }

            @Override
            public void onFinish(File file) {

            }

            @Override
            public void onFailure(File file) {

            }

            @Override
            public void onCancel(File file) {

            }
        });

    }

    private void initData() {
        setTitleText("详情");
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the activity must be started with extras
        // present.
        filePath = getIntent().getExtras().getString("file_path");
        getIntent().getExtras().getString("file_name");


        // A null or empty path skips the download.
        if (!StringUtils.isEmpty(filePath)) {
            downloadFile();
        }
    }

    private void initViews() {
        StatusBarTool.setColor(this, R.color.blue_6);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews sets the content view, so it must run before initData binds views.
        initViews();
        initData();
    }


    @OnClick({R.id.leftImgBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftImgBtn:
                ActivityUtils.finishActivity(this);
                break;

        }
    }
}
