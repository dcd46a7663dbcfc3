package onemap.peldavio.com.gjonemap.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用对话框: a frame with a close button on top and a container below. The caller fills the
 * container once the dialog's views exist: the listener given to setDoneListener, setViewListener
 * or setLoadListener runs then and hands in the content with setView, setCustomView or
 * setContentView. The close button dismisses the dialog unless setCloseClick gives it another
 * action.
 */
public class CommonDialog extends DialogFragment {

    private FrameLayout container;
    private TextView closeView;
    private DoneListener doneListener;
    private View.OnClickListener closeClick;
    private boolean fullWidth;
    private boolean fullScreen;
    private boolean outCancel = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // a dialog that wraps its content still takes most of a phone's width (its rows are match_parent)
        root.setMinimumWidth((int) (300 * getResources().getDisplayMetrics().density));

        closeView = new TextView(getActivity());
        closeView.setText("×");
        closeView.setTextSize(22);
        closeView.setPadding(30, 10, 30, 10);
        closeView.setOnClickListener(v -> {
            if (closeClick != null) {
                closeClick.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        ((LinearLayout.LayoutParams) closeView.getLayoutParams()).gravity = Gravity.END;

        container = new FrameLayout(getActivity());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, fullScreen ? 1f : 0f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (doneListener != null) {
            doneListener.onDone();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(outCancel);
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(fullWidth || fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Puts the view into the dialog, replacing earlier content. Valid from the done listener on.
     */
    public void setView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCustomView(View view) {
        setView(view);
    }

    public void setContentView(View view) {
        setView(view);
    }

    /**
     * Runs once the dialog's views exist, each time the dialog is shown.
     */
    public void setDoneListener(DoneListener listener) {
        this.doneListener = listener;
    }

    public void setViewListener(DoneListener listener) {
        setDoneListener(listener);
    }

    public void setLoadListener(DoneListener listener) {
        setDoneListener(listener);
    }

    public void setCloseClick(View.OnClickListener listener) {
        this.closeClick = listener;
    }

    /**
     * true: the dialog takes the full screen width.
     */
    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * true: the dialog takes the full screen, so content such as a ViewPager gets a height.
     */
    public void setOption(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * false: back and a touch outside do not close the dialog.
     */
    public void setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
    }
}
