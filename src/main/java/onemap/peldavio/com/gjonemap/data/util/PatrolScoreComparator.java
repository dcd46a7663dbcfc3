/*
 * Sorts PatrolDetails rows for a patrol-score table by one of four score columns chosen at
 * construction. Key 1 is the overall patrol score, key 2 the month frequency score, key 3 the
 * month coverage score and key 4 the week situation score. Each branch parses both rows' value to
 * a double, scales it by 100 and passes it to Double.compare, swapping the operands when
 * descending is set. Null rows and keys outside 1 to 4 return 0.
 */
package onemap.peldavio.com.gjonemap.data.util;

import java.util.Comparator;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

public class PatrolScoreComparator implements Comparator<PatrolDetails> {
    private final int key;
    private final boolean descending;

    /**
     * key selects the score column (1 to 4) and descending reverses the order; both are final, so
     * sorting by another column or direction needs a new comparator.
     */
    public PatrolScoreComparator(int key, boolean descending) {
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
            // 0.504 and 0.5 do not tie.
            double val1 = 100 * StringUtils.toDouble(o1.getPatrolScore());
            double val2 = 100 * StringUtils.toDouble(o2.getPatrolScore());

            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else if(key == 2){
            double val1 = 100 * StringUtils.toDouble(o1.getMonthFrequencyScore());
            double val2 = 100 * StringUtils.toDouble(o2.getMonthFrequencyScore());
            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else if(key == 3){
            double val1 = 100 * StringUtils.toDouble(o1.getMonthCoverageScore());
            double val2 = 100 * StringUtils.toDouble(o2.getMonthCoverageScore());
            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else if(key == 4){
            double val1 = 100 * StringUtils.toDouble(o1.getWeekSituationScore());
            double val2 = 100 * StringUtils.toDouble(o2.getWeekSituationScore());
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
