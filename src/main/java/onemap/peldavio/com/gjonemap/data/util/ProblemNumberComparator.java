/*
 * Sorts ProblemNumber rows for a problem-count table by a column chosen at construction. Keys 1, 2
 * and 4 read the problem number, the disposal count and the times count, parse each to an int and
 * compare by subtraction. Key 3 orders the rate by its own compareTo. Null rows and any other key
 * return 0, leaving the pair in place under a stable sort.
 */
package onemap.peldavio.com.gjonemap.data.util;

import java.util.Comparator;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.ProblemNumber;

public class ProblemNumberComparator implements Comparator<ProblemNumber> {
    private final int key;
    private final boolean descending;

    public ProblemNumberComparator(int key, boolean descending) {
        this.key = key;
        this.descending = descending;
    }

    @Override
    public int compare(ProblemNumber o1, ProblemNumber o2) {
        if (o1 == null) {
            return 0;
        }
        if (o2 == null) {
            return 0;
        }

        if (key == 1) {
            if (descending) {
                // For example, numbers 4 and 9 in descending order give 9 - 4 = 5, so the row with
                // 9 sorts first.
                return StringUtils.toInt(o2.getNumber()) - StringUtils.toInt(o1.getNumber());
            } else {
                return StringUtils.toInt(o1.getNumber()) - StringUtils.toInt(o2.getNumber());
            }

        } else if (key == 2) {
            if (descending) {
                return StringUtils.toInt(o2.getDisposal()) - StringUtils.toInt(o1.getDisposal());
            } else {
                return StringUtils.toInt(o1.getDisposal()) - StringUtils.toInt(o2.getDisposal());
            }
        } else if (key == 3) {
            // The rate is not parsed to a number; it is ordered by its type's natural compareTo,
            // and descending order comes from calling compareTo on the second row's rate instead.
            if (descending) {
                return o2.getRate().compareTo(o1.getRate());
            } else {
                return o1.getRate().compareTo(o2.getRate());
            }
        } else if (key == 4) {
            if (descending) {
                return StringUtils.toInt(o2.getTimes()) - StringUtils.toInt(o1.getTimes());
            } else {
                return StringUtils.toInt(o1.getTimes()) - StringUtils.toInt(o2.getTimes());
            }
        } else {
            return 0;
        }


    }
}
