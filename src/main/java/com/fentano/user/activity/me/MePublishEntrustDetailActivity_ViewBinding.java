/*
 * Looks up every view the entrust detail screen uses in a given root view, stores each one on the
 * activity's fields, and sends clicks on seven of them to the activity's single onClick handler.
 * The two-argument constructor does all the binding, and the one-argument form uses the activity
 * window's decor view as the root. Clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind may run only once: it nulls the activity's
 * view fields, removes the seven listeners and drops the references, and a second call throws.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.fentano.user.ui.CircleImageView;

public class MePublishEntrustDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private MePublishEntrustDetailActivity target;

  /**
   * Each raw view that got a click listener is kept in its own field, so unbind can clear the
   * listener without looking the view up again.
   */
  private View ivBaseActivityBackView;

  private View entrustButtonView;

  private View entrustOnlineView;

  private View entrustMobileView;

  private View entrustCancelView;

  private View entrustAcceptOnlineView;

  private View entrustAcceptMobileView;

  @UiThread
  public MePublishEntrustDetailActivity_ViewBinding(MePublishEntrustDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MePublishEntrustDetailActivity_ViewBinding(final MePublishEntrustDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, so a layout without any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'ivBaseActivityBack' and method 'onClick'");
    target.ivBaseActivityBack = Utils.castView(view, R.id.iv_base_activity_back, "field 'ivBaseActivityBack'", ImageView.class);
    ivBaseActivityBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and then forwards to the activity's
    // onClick with the clicked view, which the activity tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, so a missing id or a view of
    // another type fails right here.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.entrustDesc = Utils.findRequiredViewAsType(source, R.id.entrust_desc, "field 'entrustDesc'", TextView.class);
    target.entrustInfo = Utils.findRequiredViewAsType(source, R.id.entrust_info, "field 'entrustInfo'", TextView.class);
    target.entrustNo = Utils.findRequiredViewAsType(source, R.id.entrust_no, "field 'entrustNo'", TextView.class);
    target.detailLinear = Utils.findRequiredViewAsType(source, R.id.detail_linear, "field 'detailLinear'", LinearLayout.class);
    target.lawyerIcon = Utils.findRequiredViewAsType(source, R.id.lawyer_icon, "field 'lawyerIcon'", CircleImageView.class);
    target.lawyerName = Utils.findRequiredViewAsType(source, R.id.lawyer_name, "field 'lawyerName'", TextView.class);
    target.lawyerFirm = Utils.findRequiredViewAsType(source, R.id.lawyer_firm, "field 'lawyerFirm'", TextView.class);
    // Same steps as for the back button: look up, cast, remember the raw view, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.entrust_button, "field 'entrustButton' and method 'onClick'");
    target.entrustButton = Utils.castView(view, R.id.entrust_button, "field 'entrustButton'", Button.class);
    entrustButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lawyerInfo = Utils.findRequiredViewAsType(source, R.id.lawyer_info, "field 'lawyerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.entrust_online, "field 'entrustOnline' and method 'onClick'");
    target.entrustOnline = Utils.castView(view, R.id.entrust_online, "field 'entrustOnline'", LinearLayout.class);
    entrustOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrust_mobile, "field 'entrustMobile' and method 'onClick'");
    target.entrustMobile = Utils.castView(view, R.id.entrust_mobile, "field 'entrustMobile'", LinearLayout.class);
    entrustMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrust_cancel, "field 'entrustCancel' and method 'onClick'");
    target.entrustCancel = Utils.castView(view, R.id.entrust_cancel, "field 'entrustCancel'", TextView.class);
    entrustCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.entrustRlAccept = Utils.findRequiredViewAsType(source, R.id.entrust_rl_accept, "field 'entrustRlAccept'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.entrust_accept_online, "field 'entrustAcceptOnline' and method 'onClick'");
    target.entrustAcceptOnline = Utils.castView(view, R.id.entrust_accept_online, "field 'entrustAcceptOnline'", LinearLayout.class);
    entrustAcceptOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrust_accept_mobile, "field 'entrustAcceptMobile' and method 'onClick'");
    target.entrustAcceptMobile = Utils.castView(view, R.id.entrust_accept_mobile, "field 'entrustAcceptMobile'", LinearLayout.class);
    entrustAcceptMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.entrustLinearAccept = Utils.findRequiredViewAsType(source, R.id.entrust_linear_accept, "field 'entrustLinearAccept'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of this method can
    // still reach the activity while any later call sees null and throws.
    MePublishEntrustDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree, and the activity
    // must not touch these views after unbind.
    target.ivBaseActivityBack = null;
    target.tvTitleCenter = null;
    target.entrustDesc = null;
    target.entrustInfo = null;
    target.entrustNo = null;
    target.detailLinear = null;
    target.lawyerIcon = null;
    target.lawyerName = null;
    target.lawyerFirm = null;
    target.entrustButton = null;
    target.lawyerInfo = null;
    target.entrustOnline = null;
    target.entrustMobile = null;
    target.entrustCancel = null;
    target.entrustRlAccept = null;
    target.entrustAcceptOnline = null;
    target.entrustAcceptMobile = null;
    target.entrustLinearAccept = null;

    // Removing each listener breaks the link from the view back to this binding and the activity,
    // and then the stored view references are dropped too.
    ivBaseActivityBackView.setOnClickListener(null);
    ivBaseActivityBackView = null;
    entrustButtonView.setOnClickListener(null);
    entrustButtonView = null;
    entrustOnlineView.setOnClickListener(null);
    entrustOnlineView = null;
    entrustMobileView.setOnClickListener(null);
    entrustMobileView = null;
    entrustCancelView.setOnClickListener(null);
    entrustCancelView = null;
    entrustAcceptOnlineView.setOnClickListener(null);
    entrustAcceptOnlineView = null;
    entrustAcceptMobileView.setOnClickListener(null);
    entrustAcceptMobileView = null;
  }
}
