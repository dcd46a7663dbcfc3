/*
 * Base dialog whose sure-listener setter stores nothing and whose listener interface declares no
 * methods.
 */
package app.dialog.base;

import android.app.Dialog;
import android.content.Context;

public class BaseSureDialog extends Dialog {

    public void setOnSureClickListener(SureListener listener) {
    }

    public interface SureListener {

    }

    protected BaseSureDialog(Context context) {
        super(context);
    }
}
