/*
 * Binds the views of a RidesListActivity's layout to that activity's fields and clears them again.
 * The parent binding runs first on the same root, then each id is looked up under it and cast to
 * the field's type. Required lookups fail if the view is absent, while Drawer and mRecyclerView
 * may come back null. unbind nulls this class's fields before handing over to the parent.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.slidingtablayout.SlidingTabLayout;

public class RidesListActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private RidesListActivity target;

  public RidesListActivity_ViewBinding(RidesListActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  public RidesListActivity_ViewBinding(RidesListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    // Optional lookups leave the field null when the layout lacks this id, so code using Drawer or
    // mRecyclerView must allow for null.
    target.Drawer = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'Drawer'", DrawerLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.birthdayClick = Utils.findRequiredViewAsType(source, R.id.birthdayiconevent, "field 'birthdayClick'", AppCompatImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    RidesListActivity target = this.target;
    // A second unbind throws instead of doing nothing; the target reference is cleared before the
    // fields so it cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.errorText = null;
    target.Drawer = null;
    target.mRecyclerView = null;
    target.birthdayClick = null;
    target.viewPager = null;
    target.tabs = null;

    // The parent's fields are cleared last, the reverse of construction, where super binds first.
    super.unbind();
  }
}
