/*
 * A Gson TypeToken subclass that captures List<ModelAssessScore>, so Gson can parse a JSON array
 * into that list.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessScore;

class AssessScoreListToken extends TypeToken<List<ModelAssessScore>> {

    AssessScoreListToken(AssessMainMainFragment fragment) {}
}
