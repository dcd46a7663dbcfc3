package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;

/**
 * 年月日时分选择框，见 DatePickerDialog2。
 */
public class DateTimePickerDialog extends DatePickerDialog2 {

    public DateTimePickerDialog(Context context, int startYear, int endYear) {
        super(context, startYear, endYear);
    }

    // 以下设置都只决定点击对话框外部是否关闭对话框。

    public void setCancelOnOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCyclic(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setShowSecond(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
