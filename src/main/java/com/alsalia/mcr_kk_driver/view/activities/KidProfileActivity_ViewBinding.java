/*
 * Binds the kid profile activity's view fields to views in a layout tree, and clears them again on
 * unbind. The parent binding fills its own fields first, then each id is looked up with
 * ButterKnife's required lookup. That lookup fails with the quoted field name in its message if a
 * view is absent or of another type. unbind nulls this class's fields and then hands off to the
 * parent, and it may run only once per binding.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class KidProfileActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; it is null once bindings have been cleared, which is
     * what the double-unbind check tests.
     */
    private KidProfileActivity target;

    public KidProfileActivity_ViewBinding(KidProfileActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public KidProfileActivity_ViewBinding(KidProfileActivity target, View source) {
        // The parent binds its own fields before this class binds its thirteen fields.
        super(target, source);

        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.riderNotes = Utils.findRequiredViewAsType(source, R.id.riderNotes, "field 'riderNotes'", CommonTextMedium.class);
        target.riderName = Utils.findRequiredViewAsType(source, R.id.riderName, "field 'riderName'", CommonTextHeavy.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notesLayout, "field 'notesLayout'", ScrollView.class);
        target.notesTitle = Utils.findRequiredViewAsType(source, R.id.notesTitle, "field 'notesTitle'", LinearLayoutCompat.class);
        target.riderAge = Utils.findRequiredViewAsType(source, R.id.riderAge, "field 'riderAge'", CommonTextMedium.class);
        target.roomNo = Utils.findRequiredViewAsType(source, R.id.roomNo, "field 'roomNo'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
        // Ids and field names do not always match: header_layout feeds the birthday indicator
        // layout and baloonAnimationView feeds the Lottie view.
        target.mBirthdayIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mBirthdayIndicatorLayout'", RelativeLayout.class);
        target.mBirthdayIndicatorAnimationView = Utils.findRequiredViewAsType(source, R.id.baloonAnimationView, "field 'mBirthdayIndicatorAnimationView'", LottieAnimationView.class);
        target.notesCard = Utils.findRequiredViewAsType(source, R.id.notesCard, "field 'notesCard'", CardView.class);
    }

    @Override
    public void unbind() {
        KidProfileActivity target = this.target;
        // A second unbind throws rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked cleared before the fields are nulled, so the guard holds even if a later step
        // fails.
        this.target = null;

        target.profileImage = null;
        target.riderNotes = null;
        target.riderName = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.notesLayout = null;
        target.notesTitle = null;
        target.riderAge = null;
        target.roomNo = null;
        target.grade = null;
        target.mBirthdayIndicatorLayout = null;
        target.mBirthdayIndicatorAnimationView = null;
        target.notesCard = null;

        // The parent's fields are released last, mirroring the constructor's order in reverse.
        super.unbind();
    }
}
