/*
 * Gson type token for List<ModelAssessProject>; the activity argument is not stored.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessProject;

class AssessProjectListToken extends TypeToken<List<ModelAssessProject>> {
    AssessProjectListToken(AssessMeDetailEditActivity me) {
    }
}
