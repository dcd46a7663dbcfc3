/*
 * Adds message-view and cancel-view getters to ConfirmDialog: the message view is ConfirmDialog's
 * content view, and both cancel getters return its cancelView field.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;
import android.widget.TextView;

/**
 * 消息对话框：与 ConfirmDialog 相同的布局，内容视图即消息视图。
 */
public class MessageDialog extends ConfirmDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TextView getMessageView() {
        return getContentView();
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getCancelButton() {
        return cancelView;
    }
}
