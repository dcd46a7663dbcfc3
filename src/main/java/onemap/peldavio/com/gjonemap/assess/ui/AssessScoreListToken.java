/*
 * Gson type token for List<ModelAssessScore>; the activity argument is ignored.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessScore;

class AssessScoreListToken extends TypeToken<List<ModelAssessScore>> {
    AssessScoreListToken(AssessMeDetailEditActivity me) {
    }
}
