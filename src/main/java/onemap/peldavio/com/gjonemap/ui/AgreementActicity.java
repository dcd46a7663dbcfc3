/*
 * Shows either the user agreement or the privacy policy in a WebView. The page is chosen by the
 * "tag" extra, which LoginActicity passes as "agreement" or "yszc". The cancel button closes the
 * screen.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.WebViewUtils;

public class AgreementActicity extends ActivityBase {
    @BindView(R.id.wv_view)
    WebView wv_view;

    private void loadContent() {
        ButterKnife.bind(this);
        WebViewUtils.setupWebView(this, wv_view, false);
        // Scales page text to 150 percent of the default size.
        wv_view.getSettings().setTextZoom(150);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, as when RegisterActicity opens this screen, the user agreement is
        // shown; extras without a "tag" give null and neither page loads.
        String tag = "agreement";
        if (bundle != null) {
            tag = bundle.getString("tag");
        }
        if ("agreement".equals(tag)) {
            setTitleText("用户协议");
            WebViewUtils.loadUrl(wv_view, ApiUrls.agreementUrl);
        } else if ("yszc".equals(tag)) {
            setTitleText("隐私政策");
            WebViewUtils.loadUrl(wv_view, ApiUrls.privacyUrl);
        }
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        setContentView(R.layout.acticity_agreement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow must run first because loadContent binds views, which needs the content view
        // already set.
        initWindow();
        loadContent();

    }

    @OnClick({R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
