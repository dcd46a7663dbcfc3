/*
 * Switches a route-code TextView between the selected look (bg_open, white text) and the
 * unselected look (bg_click, blue text). Each call also replaces the click listener, so the
 * listener is notified only while the view is unselected.
 */
package onemap.peldavio.com.gjonemap.ui.controller.navigation;

import android.content.Context;
import android.widget.TextView;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 更新当前View是否处于选中状态
 * 如果当前View状态并非选中，则响应View点击事件，回调给外部处理
 */
public class RouteCodeController {

    private final Context context;
    private final TextView textView;

    private final OnSelectedListener listener;

    public RouteCodeController(Context context, TextView textView, OnSelectedListener listener) {
        this.context = context;
        this.textView = textView;
        this.listener = listener;
    }

    public void updateState(boolean isSelect) {
        if (textView == null || context == null) {
            return;
        }
        if (isSelect) {
            textView.setBackgroundResource(R.drawable.bg_open);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_click);
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        }
        // The lambda captures this call's isSelect, so updateState must be called again after a
        // selection for clicks to stop reaching the listener.
        textView.setOnClickListener(v -> {
            if (listener != null && !isSelect) {
                listener.onSelected();
            }
        });

        LoggerUtils.logD("RouteCodeController", "更新View isSelect：" + isSelect);
    }

    public interface OnSelectedListener {
        void onSelected();
    }

}
