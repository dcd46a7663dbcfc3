/*
 * Connects a SeparateCollectionMainFragment to its inflated layout in the Butter Knife style. The
 * constructor looks up ten required views by id in the source view. It gives each one a debouncing
 * click listener that hands the clicked view to the fragment's onViewClicked, so that one method
 * tells all the buttons apart by id. Each view is kept in a field only so that unbind can later
 * remove its listener. unbind must follow the constructor and may run only once.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class SeparateCollectionMainFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the clicks. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private SeparateCollectionMainFragment target;

    /**
     * Kept only so that unbind can detach the listener; none of these ten views is handed to the
     * fragment as a field.
     */
    private View button1View;
    private View button2View;
    private View button3View;
    private View button4View;
    private View button5View;
    private View button6View;
    private View button7View;
    private View button8View;
    private View rightView;
    private View contactView;

    @UiThread
    public SeparateCollectionMainFragment_ViewBinding(final SeparateCollectionMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the given text names the method
        // that needed the view, so a layout missing any of these ten views fails here rather than
        // on a click.
        view = Utils.findRequiredView(source, R.id.iv_zoomin, "method 'onViewClicked'");
        button1View = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zoomout, "method 'onViewClicked'");
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
        button3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_add, "method 'onViewClicked'");
        button4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect, "method 'onViewClicked'");
        button5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_satellite_model, "method 'onViewClicked'");
        button6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect_cancel, "method 'onViewClicked'");
        button7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_layer, "method 'onViewClicked'");
        button8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection_add, "method 'onViewClicked'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then clearing target first makes a repeated unbind throw before it can touch
        // the view fields, which are already null by then.
        SeparateCollectionMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing each listener drops the anonymous listener's reference to the fragment, so the
        // views stop holding it after unbinding.
        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;
        button3View.setOnClickListener(null);
        button3View = null;
        button4View.setOnClickListener(null);
        button4View = null;
        button5View.setOnClickListener(null);
        button5View = null;
        button6View.setOnClickListener(null);
        button6View = null;
        button7View.setOnClickListener(null);
        button7View = null;
        button8View.setOnClickListener(null);
        button8View = null;
        rightView.setOnClickListener(null);
        rightView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
