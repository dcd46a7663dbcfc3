/*
 * Static helpers that take a PatrolDetailsCallback together with a single PatrolDetails, a list of
 * them, or nothing, which match the callback's detail, list and empty outcomes.
 */
package onemap.peldavio.com.gjonemap.patrol.data;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

public final class PatrolDetailsNotifier {
    public static void notifyDetails(final PatrolDetailsPresenter.PatrolDetailsCallback patrolDetailsCallback, final PatrolDetails patrolDetails) {
    }

    public static void notifyList(final PatrolDetailsPresenter.PatrolDetailsCallback callback, final List<PatrolDetails> patrolList) {
    }

    public static void notifyEmpty(final PatrolDetailsPresenter.PatrolDetailsCallback callback) {
    }
}
