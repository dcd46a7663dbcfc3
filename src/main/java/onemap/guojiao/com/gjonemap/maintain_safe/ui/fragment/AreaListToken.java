/*
 * Captures the generic type List<ModelArea> so Gson can rebuild a JSON array as area models; the
 * constructor ignores its fragment argument.
 */
package onemap.guojiao.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment.MaintainSafeMainMainFragment;

public class AreaListToken extends TypeToken<List<ModelArea>> {
    public AreaListToken(MaintainSafeMainMainFragment fragment) {
    }
}
