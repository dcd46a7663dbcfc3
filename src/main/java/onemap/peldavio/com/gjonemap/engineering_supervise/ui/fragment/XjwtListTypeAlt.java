/*
 * Captures List<ModelGcXjwt> as a Gson TypeToken so JSON arrays can be parsed into that list type;
 * the constructor ignores its fragment argument.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;

class XjwtListTypeAlt extends TypeToken<List<ModelGcXjwt>>
{
    XjwtListTypeAlt(EngineeringSuperviseMeXjFragment engineeringSuperviseMeXjFragment)
    {
    }
}
