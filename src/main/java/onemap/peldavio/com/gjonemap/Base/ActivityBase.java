/*
 * Base FragmentActivity that exposes itself through three public fields and reports each resume
 * and pause to Umeng under getPageName. It runs onFirstResume once per instance and can route one
 * activity result to a listener instead of the default dispatch. The title helpers look up fixed
 * view ids, so they apply only to layouts containing those views.
 */
package onemap.peldavio.com.gjonemap.Base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;

import com.umeng.analytics.MobclickAgent;

import tools.guojiao.com.gjtools.ActivityUtils;

public class ActivityBase extends FragmentActivity {

    public ActivityBase instance;
    /**
     * The same activity under the names the guojiao half's screens read it by.
     */
    public ActivityBase activity;
    public ActivityBase context;

    private OnActivityResultListener resultListener;
    private int resultRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        activity = this;
        context = this;
        ActivityUtils.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both page callbacks fall back to "NoSetPageName" when a subclass returns an empty name,
        // so an empty page name is not sent to Umeng.
        MobclickAgent.onPageEnd(StringUtils.isEmpty(getPageName()) ? "NoSetPageName" : getPageName());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The hook runs before onPageStart on the first resume only; the flag is cleared after the
        // hook returns.
        if (firstResume) {
            onFirstResume();
            firstResume = false;
        }

        MobclickAgent.onPageStart(StringUtils.isEmpty(getPageName()) ? "NoSetPageName" : getPageName());
    }


    private boolean firstResume = true;

    protected void onFirstResume() {

    }
    protected String getPageName() {
        return "NoSetPageName";
    }

    /**
     * Replaces any earlier listener. The next result with this request code goes to it once, and
     * other results use default dispatch.
     */
    public void startActivityForResultWithListener(Intent intent, int requestCode, OnActivityResultListener listener) {
        super.startActivityForResult(intent, requestCode);
        resultListener = listener;
        resultRequestCode = requestCode;
    }

    public void showTitleWithBack(String title) {
        TextView titleText = findViewById(2131298053);
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        View leftBack = findViewById(2131298446);
        leftBack.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String title) {
        TextView titleText = findViewById(2131298093);
        titleText.setText(title);
    }

    public void setRightText(String text) {
        TextView rightText = findViewById(2131298053); // tv_right
        rightText.setText(text);
    }

    public void setTitleTextHideRight(String title) {
        TextView titleText = findViewById(2131298093);
        titleText.setText(title);

        View functionRight= findViewById(2131298298);
        functionRight.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The listener is cleared before it is called, so onResult can register a new listener
        // without it being wiped. A result with another code, or any result after the listener was
        // used, goes to default handling.
        if (null != resultListener && requestCode == resultRequestCode) {
            OnActivityResultListener listener = resultListener;
            resultListener = null;
            listener.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Callback for the single result started through startActivityForResultWithListener.
     */
    public interface OnActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
