/*
 * Adds no behaviour; both constructors pass straight to the parent, so it acts exactly as the
 * parent view under this package name.
 */
package com.peldavio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆点视图，见 onemap.guojiao.com.gjonemap.view.DotView。
 */
public class DotView extends onemap.guojiao.com.gjonemap.view.DotView {

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
