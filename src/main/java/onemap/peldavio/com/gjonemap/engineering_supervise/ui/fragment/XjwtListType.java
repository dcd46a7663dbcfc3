/*
 * Captures List<ModelGcXjwt> as a Gson TypeToken so JSON arrays can be parsed into that list type;
 * the constructor ignores the fragment passed in.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;

class XjwtListType extends TypeToken<List<ModelGcXjwt>>
{
    XjwtListType(EngineeringSuperviseMeXjFragment engineeringSuperviseMeXjFragment)
    {
    }
}
