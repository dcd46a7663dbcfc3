/*
 * Opens a date dialog preset to today and, when a date is confirmed, shows the chosen date as a
 * zero-padded year-month-day string in the target view and passes the same string to the listener.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.tools;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;

import onemap.peldavio.com.gjonemap.ferry.callback.FerryStringListener;

public class DatePickerHelper {


    /**
     * The listener is called without a null check after the text is set, so callers must pass one.
     */
    public static void showDatePicker(Context context, TextView target, FerryStringListener listener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context,
                0,
                (view, year, month, dayOfMonth) -> {
                    String y = String.valueOf(year);
                    // Calendar months are zero-based, hence the +1, and single digits get a
                    // leading zero, so month index 0 and day 9 become "01" and "09".
                    String m = String.valueOf(month + 1);
                    String d = String.valueOf(dayOfMonth);
                    if (m.length() == 1) m = "0" + m;
                    if (d.length() == 1) d = "0" + d;
                    String date = y + "-" + m + "-" + d;
                    target.setText(date);
                    listener.onStringReceived(date);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

}
