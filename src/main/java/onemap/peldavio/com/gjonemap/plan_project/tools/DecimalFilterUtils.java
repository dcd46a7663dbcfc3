/*
 * Gives each passed EditText its own DecimalDigitsFilter with the given digit and length limits;
 * setFilters replaces whatever filters the field had before.
 */
package onemap.peldavio.com.gjonemap.plan_project.tools;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 限制输入框的小数位数和长度
 */

public class DecimalFilterUtils
{
    public static void applyDecimalFilter(int digits, int length, EditText... edits)
    {
        for (EditText editText : edits) {
            InputFilter[] filters = new InputFilter[1];
            DecimalDigitsFilter filter = new DecimalDigitsFilter();
            filter.setLimits(digits, length);
            filters[0] = filter;
            editText.setFilters(filters);
        }
    }
}
