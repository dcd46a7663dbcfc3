/*
 * Sorts PatrolDetails rows for a patrol-coverage table. The constructor fixes the column (key) and
 * the direction, and compare reads that column from both rows as a number. Key 1 reads the month
 * coverage score, and key 2 reads the month coverage after normalizeNumber. Any other key, or a
 * null row, returns 0, so a stable sort keeps that pair in its current order.
 */
package onemap.peldavio.com.gjonemap.data.util;

import java.util.Comparator;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

public class PatrolCoverageComparator implements Comparator<PatrolDetails> {
    private final int key;
    private final boolean descending;

    /**
     * descending only swaps the operands passed to Double.compare; both fields are final, so
     * sorting by another column or direction needs a new comparator.
     */
    public PatrolCoverageComparator(int key, boolean descending) {
        this.key = key;
        this.descending = descending;
    }

    @Override
    public int compare(PatrolDetails o1, PatrolDetails o2) {
        if (o1 == null) {
            return 0;
        }
        if (o2 == null) {
            return 0;
        }

        if(key == 1){
            // The ×100 scales the score to percent; Double.compare keeps the order consistent, so
            // 0.503 and 0.5 do not tie.
            double val1 = 100 * StringUtils.toDouble(o1.getMonthCoverageScore());
            double val2 = 100 * StringUtils.toDouble(o2.getMonthCoverageScore());
            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else if(key == 2){
            double val1 = 100 * StringUtils.toDouble(StringUtils.normalizeNumber(o1.getMonthCoverage()));
            double val2 = 100 * StringUtils.toDouble(StringUtils.normalizeNumber(o2.getMonthCoverage()));
            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else{
            return 0;
        }
    }
}
