/*
 * A Gson TypeToken subclass that captures List<ModelAssessRecord>, so Gson can parse a JSON array
 * into that list.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;

class AssessRecordListToken extends TypeToken<List<ModelAssessRecord>> {

    AssessRecordListToken(AssessMainMeChildFragment fragment) {}
}
