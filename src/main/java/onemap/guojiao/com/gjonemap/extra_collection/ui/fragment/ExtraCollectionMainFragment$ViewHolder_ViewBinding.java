/*
 * Connects each field of the form's ViewHolder to its view in an inflated layout, and later
 * disconnects them. The constructor looks up every id under source, checks its type and stores it
 * in the matching holder field. ButterKnife.bind in ViewHolder's constructor reaches this class
 * through the holder's class name. unbind sets the same fields back to null so the holder no
 * longer refers to the views, and it may run only once per binding.
 */
package onemap.guojiao.com.gjonemap.extra_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ExtraCollectionMainFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ExtraCollectionMainFragment.ViewHolder target;

  @UiThread
  public ExtraCollectionMainFragment$ViewHolder_ViewBinding(
      ExtraCollectionMainFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error. So the layout passed in must
    // contain all 25 of these views.
    target.etQlmc = Utils.findRequiredViewAsType(source, R.id.et_qlmc, "field 'etQlmc'", EditText.class);
    target.tvSsxz = Utils.findRequiredViewAsType(source, R.id.tv_ssxz, "field 'tvSsxz'", TextView.class);
    target.tvLxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tvLxbm'", TextView.class);
    target.tvSbxs = Utils.findRequiredViewAsType(source, R.id.tv_sbxs, "field 'tvSbxs'", TextView.class);
    target.tvSblx = Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'tvSblx'", TextView.class);
    target.tvQdlx = Utils.findRequiredViewAsType(source, R.id.tv_qdlx, "field 'tvQdlx'", TextView.class);
    target.tvAkjfl = Utils.findRequiredViewAsType(source, R.id.tv_akjfl, "field 'tvAkjfl'", TextView.class);
    target.tvAsynxf = Utils.findRequiredViewAsType(source, R.id.tv_asynxf, "field 'tvAsynxf'", TextView.class);
    target.tvJszkpd = Utils.findRequiredViewAsType(source, R.id.tv_jszkpd, "field 'tvJszkpd'", TextView.class);
    target.etKjzh = Utils.findRequiredViewAsType(source, R.id.et_kjzh, "field 'etKjzh'", EditText.class);
    target.etQlcd = Utils.findRequiredViewAsType(source, R.id.et_qlcd, "field 'etQlcd'", EditText.class);
    target.etQmqk = Utils.findRequiredViewAsType(source, R.id.et_qmqk, "field 'etQmqk'", EditText.class);
    target.etQmjk = Utils.findRequiredViewAsType(source, R.id.et_qmjk, "field 'etQmjk'", EditText.class);
    target.etKjzc = Utils.findRequiredViewAsType(source, R.id.et_kjzc, "field 'etKjzc'", EditText.class);
    target.etDkzdkj = Utils.findRequiredViewAsType(source, R.id.et_dkzdkj, "field 'etDkzdkj'", EditText.class);
    target.etJcsj = Utils.findRequiredViewAsType(source, R.id.et_jcsj, "field 'etJcsj'", EditText.class);
    target.tvQmlmlx = Utils.findRequiredViewAsType(source, R.id.tv_qmlmlx, "field 'tvQmlmlx'", TextView.class);
    target.tvSfyhl = Utils.findRequiredViewAsType(source, R.id.tv_sfyhl, "field 'tvSfyhl'", TextView.class);
    target.tvSfyrxd = Utils.findRequiredViewAsType(source, R.id.tv_sfyrxd, "field 'tvSfyrxd'", TextView.class);
    target.tvSfybh = Utils.findRequiredViewAsType(source, R.id.tv_sfybh, "field 'tvSfybh'", TextView.class);
    target.tvQlzt = Utils.findRequiredViewAsType(source, R.id.tv_qlzt, "field 'tvQlzt'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The photo grid; after binding, the fragment gives it a three-column layout manager and
    // attaches the image adapter.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvSubmitCancel = Utils.findRequiredViewAsType(source, R.id.tv_submit_cancel, "field 'tvSubmitCancel'", TextView.class);
    target.tvSubmitOk = Utils.findRequiredViewAsType(source, R.id.tv_submit_ok, "field 'tvSubmitOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraCollectionMainFragment.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the holder's fields are then reset one by one, in
    // the same order they were bound.
    this.target = null;

    target.etQlmc = null;
    target.tvSsxz = null;
    target.tvLxbm = null;
    target.tvSbxs = null;
    target.tvSblx = null;
    target.tvQdlx = null;
    target.tvAkjfl = null;
    target.tvAsynxf = null;
    target.tvJszkpd = null;
    target.etKjzh = null;
    target.etQlcd = null;
    target.etQmqk = null;
    target.etQmjk = null;
    target.etKjzc = null;
    target.etDkzdkj = null;
    target.etJcsj = null;
    target.tvQmlmlx = null;
    target.tvSfyhl = null;
    target.tvSfyrxd = null;
    target.tvSfybh = null;
    target.tvQlzt = null;
    target.etRemark = null;
    target.recyclerview = null;
    target.tvSubmitCancel = null;
    target.tvSubmitOk = null;
  }
}
