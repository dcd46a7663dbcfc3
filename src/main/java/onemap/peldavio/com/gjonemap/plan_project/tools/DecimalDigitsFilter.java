/*
 * Keeps a text field to an unsigned decimal number, with a limited count of digits after the dot
 * and, optionally, a limited total length. DigitsKeyListener first drops characters that are
 * neither digits nor a dot. The overridden filter then does one of three things: it rejects the
 * edit by returning an empty string, turns a leading dot into "0.", or returns the kept
 * characters. maxLength stays 0 until setLimits sets it, and a value of 0 or less skips the length
 * check.
 */
package onemap.peldavio.com.gjonemap.plan_project.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 用于规定输入框中小数位数和总长度
 */

public class DecimalDigitsFilter extends DigitsKeyListener
{
    private int decimalDigits = 2;
    private int maxLength;

    public DecimalDigitsFilter()
    {
        //只允许输入数字和小数点，不允许符号
        super(false, true);
    }

    /**
     * @param decimalDigits 小数的位数
     * @param length        输入框整体长度
     * @return 该过滤器对象
     */

    public DecimalDigitsFilter setLimits(int decimalDigits, int length)
    {
        this.decimalDigits = decimalDigits;
        this.maxLength = length;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        int origLen = end - start;
        // A non-null result is the superclass's filtered text, so the later checks work on it
        // instead of on the raw source.
        CharSequence charSequence = super.filter(source, start, end, dest, dstart, dend);
        if (charSequence != null) {
            source = charSequence;
            start = 0;
            end = charSequence.length();
            origLen = end - start;
        }
        if (origLen == 0) return source;
        // With 2 digits allowed, typing "." before "25" yields "0.25". Typed before "255", the dot
        // falls through and the later dot check rejects it.
        if (source.toString().equals(".") && dstart == 0 && dest.length() - dend <= decimalDigits) {
            return "0.";
        }//首字母为小数点-->为0.
        // While the field holds just "0", only a dot may follow it, so "05" cannot form.
        if (!source.toString().equals(".") && dest.toString().equals("0") && dstart > 0) {
            return "";
        }
        int dindex = dest.length();
        boolean isSaved;
        int dlen = dest.length();
        /*
         没输入小数点，和存在小数点的时候
         */
        for (dindex = 0; dindex < dstart; dindex++) //从头开始搜索是不是输入了小数点
        {
            if (dest.charAt(dindex) == '.') //已经输入，则看 小数点后多少位了
            {
                dindex++;
                // Counts the digits after the dot once the edit is applied. For example, with dest
                // "12.3" and 2 digits allowed, typing "45" at the end gives 4 - 3 - 0 + 2 = 3, so
                // the edit is rejected.
                int newLen = dlen - dindex - (dend - dstart) + origLen;
                isSaved = newLen <= decimalDigits;


                //如果操作后小数位数超过限制，则直接返回空
                if (!isSaved) return "";
                break;
            }
        }//存在小数点的时候

        int dotLen = 0;
        for (int i = start; i < end; i++)
        {
            if (source.charAt(i) == '.') // 搜索输入的字母中是否包含  .
            {
                ++i;
                dotLen = end - i;

                // Counts the digits after the new dot: those that follow it in source, plus all of
                // dest after the replaced range.
                int newLen = dlen - dend + dotLen;
                if (newLen > decimalDigits) {
                    return "";
                }
                break;
            }
        }

        // This check takes dest's length less the replaced range, plus the inserted characters.
        if (maxLength > 0) {
            if (dest.length() - (dend - dstart) + origLen > maxLength) {
                return "";
            } else {
                return new SpannableStringBuilder(source, start, end);
            }
        }

        //到这里才返回 有权限的。
        return new SpannableStringBuilder(source, start, end);
    }
}
