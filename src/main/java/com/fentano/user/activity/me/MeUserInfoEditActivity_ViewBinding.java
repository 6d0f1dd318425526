/*
 * Wires an edit-profile activity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. Seven of those views also get a
 * debounced click listener, and each listener forwards to the activity's single
 * onViewClicked(View) handler. The views that carry listeners are kept in fields of this object so
 * unbind() can detach those listeners later. Binding must happen after the activity's content view
 * is set, because lookups run against the window's decor view. unbind() clears every activity
 * field and listener, and it may be called only once.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.fentano.user.ui.CircleImageView;

public class MeUserInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It is set to null in unbind(), which is how a second
     * unbind() call is detected.
     */
    private MeUserInfoEditActivity target;
    /**
     * Each of these View fields keeps a view that was given a click listener, so unbind() can
     * reset that listener to null. Views bound without a listener are not kept here.
     */
    private View rightTitleView;
    private View backView;
    private View fragmentMeIconView;
    private View fragmentMeNameView;
    private View userRlSexView;
    private View userRlIndustryView;
    private View userRlLocationView;

    @UiThread
    public MeUserInfoEditActivity_ViewBinding(MeUserInfoEditActivity target) {
        // Uses the activity's window decor view as the root for every lookup, so the whole
        // inflated hierarchy, title bar included, is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeUserInfoEditActivity_ViewBinding(MeUserInfoEditActivity target, View source) {
        this.target = target;

        // The string argument names the field in the exception thrown when the id is absent or the
        // view has another type. A layout without tv_title_center therefore fails here at bind
        // time, not later with a null field.
        target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
        // Views that need both a field and a click handler are found once as a plain View and then
        // cast. The same object is reused for the listener and kept in rightTitleView.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mText_right' and method 'onViewClicked'");
        target.mText_right = Utils.castView(view, R.id.tv_title_right, "field 'mText_right'", TextView.class);
        rightTitleView = view;
        // The debouncing listener ignores further clicks until the main looper has run after the
        // click it just handled, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same method with the clicked view, so the activity
                // must tell the clicks apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onViewClicked'");
        target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_icon, "field 'fragmentMeIcon' and method 'onViewClicked'");
        target.fragmentMeIcon = Utils.castView(view, R.id.fragment_me_icon, "field 'fragmentMeIcon'", CircleImageView.class);
        fragmentMeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_name, "field 'fragmentMeName' and method 'onViewClicked'");
        target.fragmentMeName = Utils.castView(view, R.id.fragment_me_name, "field 'fragmentMeName'", TextView.class);
        fragmentMeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userRlName = Utils.findRequiredViewAsType(source, R.id.user_rl_name, "field 'userRlName'", RelativeLayout.class);
        // userLineSex is bound as a plain View with no cast, so any view class in the layout is
        // accepted for it.
        target.userLineSex = Utils.findRequiredView(source, R.id.user_line_sex, "field 'userLineSex'");
        view = Utils.findRequiredView(source, R.id.user_rl_sex, "field 'userRlSex' and method 'onViewClicked'");
        target.userRlSex = Utils.castView(view, R.id.user_rl_sex, "field 'userRlSex'", RelativeLayout.class);
        userRlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userRlPhone = Utils.findRequiredViewAsType(source, R.id.user_rl_phone, "field 'userRlPhone'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_rl_industry, "field 'userRlIndustry' and method 'onViewClicked'");
        target.userRlIndustry = Utils.castView(view, R.id.user_rl_industry, "field 'userRlIndustry'", RelativeLayout.class);
        userRlIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userRlCompany = Utils.findRequiredViewAsType(source, R.id.user_rl_company, "field 'userRlCompany'", RelativeLayout.class);
        target.userRlProfession = Utils.findRequiredViewAsType(source, R.id.user_rl_profession, "field 'userRlProfession'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_rl_location, "field 'userRlLocation' and method 'onViewClicked'");
        target.userRlLocation = Utils.castView(view, R.id.user_rl_location, "field 'userRlLocation'", RelativeLayout.class);
        userRlLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
        target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
        target.editIndustry = Utils.findRequiredViewAsType(source, R.id.edit_industry, "field 'editIndustry'", EditText.class);
        target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
        target.editProfession = Utils.findRequiredViewAsType(source, R.id.edit_profession, "field 'editProfession'", EditText.class);
        // editCity is cast to TextView while the other edit_ fields are cast to EditText. EditText
        // extends TextView, so the layout may use either class for edit_city.
        target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
        target.editSign = Utils.findRequiredViewAsType(source, R.id.edit_qianming, "field 'editSign'", EditText.class);
        target.ll_register_all = Utils.findRequiredViewAsType(source, R.id.ll_register_all, "field 'll_register_all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeUserInfoEditActivity target = this.target;
        // A second call throws IllegalStateException rather than being ignored, because the first
        // call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the hierarchy. Activity code
        // that reads these fields after unbind() will get null.
        target.mText_title = null;
        target.mText_right = null;
        target.mImage_back = null;
        target.fragmentMeIcon = null;
        target.fragmentMeName = null;
        target.userRlName = null;
        target.userLineSex = null;
        target.userRlSex = null;
        target.userRlPhone = null;
        target.userRlIndustry = null;
        target.userRlCompany = null;
        target.userRlProfession = null;
        target.userRlLocation = null;
        target.textSex = null;
        target.textMobile = null;
        target.editIndustry = null;
        target.editCompany = null;
        target.editProfession = null;
        target.editCity = null;
        target.editSign = null;
        target.ll_register_all = null;

        // Each anonymous listener holds the activity as its target, so the listeners are removed
        // from the kept views before this object drops its own references.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        backView.setOnClickListener(null);
        backView = null;
        fragmentMeIconView.setOnClickListener(null);
        fragmentMeIconView = null;
        fragmentMeNameView.setOnClickListener(null);
        fragmentMeNameView = null;
        userRlSexView.setOnClickListener(null);
        userRlSexView = null;
        userRlIndustryView.setOnClickListener(null);
        userRlIndustryView = null;
        userRlLocationView.setOnClickListener(null);
        userRlLocationView = null;
    }
}
