/*
 * Captures List<ModelGcJd> as a Gson TypeToken so JSON arrays can be parsed into that list type;
 * the constructor ignores its fragment argument.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;

class JinduGcJdListTypeAlt extends TypeToken<List<ModelGcJd>>
{
    JinduGcJdListTypeAlt(EngineeringSuperviseMeJinduFragment engineeringSuperviseMeJinduFragment)
    {
    }
}
