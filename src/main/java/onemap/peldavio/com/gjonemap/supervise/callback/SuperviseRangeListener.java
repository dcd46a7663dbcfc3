/*
 * Reports the start and the end of a range as separate year-and-month callbacks.
 */
package onemap.peldavio.com.gjonemap.supervise.callback;

public interface SuperviseRangeListener {
    void onRangeStart(int startYear, int startMonth);

    void onRangeEnd(int endYear, int endMonth);
}
