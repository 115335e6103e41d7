/*
 * Base screen that shows a driver's profile under a collapsing header. On each resume it requests
 * the profile, and the matching event handler turns the response into a one-item list that a
 * subclass turns into the scrollable content. It then fills the header photo and name. Touch drags
 * caught by the interception listener move the scroll container through updateViews. updateViews
 * moves the photo with it and grows or shrinks the header background. Nothing moves until the
 * first global layout sets mReady. The gap flags keep the header animations from overlapping.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.context.KidsKabApplicationComponent;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.DriverProfileEvent;
import com.alsalia.mcr_kk_driver.view.observablescrollview.ObservableScrollViewCallbacks;
import com.alsalia.mcr_kk_driver.view.observablescrollview.ScrollState;
import com.alsalia.mcr_kk_driver.view.observablescrollview.ScrollUtils;
import com.alsalia.mcr_kk_driver.view.observablescrollview.Scrollable;
import com.alsalia.mcr_kk_driver.view.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * This is used to get driver details and display in driver activities.
 */
public abstract class FillGap3DriverBaseActivity<S extends Scrollable>
    extends BaseActivity
    implements ObservableScrollViewCallbacks {

  /**
   * Bundle key under which the container's translation is saved and restored.
   */
  private static final String STATE_TRANSLATION_Y = "translationY";
  protected int mActionBarSize;
  protected int mFlexibleSpaceImageHeight;
  private int mHeaderBarHeight;
  @BindView(R.id.placeHolder)
  AppCompatImageView placeHolder;
  @BindView(R.id.backArrow)
  LinearLayoutCompat backArrow;
  @Inject
  KidskabServiceManager kidskabServiceManager;
  /**
   * imageURL stays null until a response carries a URL, and setRecyclerView only loads an image
   * when it is set.
   */
  private String imageURL, name, phoneNumber;
  /**
   * Rebuilt on each successful response with exactly one driver entry.
   */
  ArrayList<KidskabDriverVO> driverVOArrayList;
  private long rideId;
  private String rideStatus;
  protected View mHeader;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  private TouchInterceptionFrameLayout mInterceptionLayout;
  private AppCompatTextView mTitle;
  /**
   * False until the first global layout; updateViews ignores every call before then.
   */
  private boolean mReady;
  private float mInitialTranslationY;
  protected View mHeaderBar;
  private int mFlexibleSpaceShowFabOffset;
  private View mOverlayView;
  protected int mIntersectionHeight;
  protected View mListBackgroundView;
  private View mImageView;
  private View mHeaderBackground;
  /**
   * mPrevTranslationY gives the drag direction; mScrollYOnDownMotion is the list's scroll offset
   * when the finger went down.
   */
  private float mPrevTranslationY, mScrollYOnDownMotion;
  /**
   * True while the background height is still moving toward its target.
   */
  private boolean mGapIsChanging;
  private boolean mGapHidden;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, or the bound fields stay unset.
    setContentView(getLayoutResId());
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // A missing extra yields 0.
    rideId = getIntent().getLongExtra("rideId", 0L);

    mFlexibleSpaceImageHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
    mActionBarSize = getActionBarSize();
    mHeaderBarHeight = getResources().getDimensionPixelSize(R.dimen.header_bar_height);
    mFlexibleSpaceShowFabOffset = getResources().getDimensionPixelSize(R.dimen.flexible_space_show_fab_offset);
    mIntersectionHeight = getResources().getDimensionPixelSize(R.dimen.intersection_height);
    mImageView = findViewById(R.id.image);
    mHeader = findViewById(R.id.header);
    mHeaderBar = findViewById(R.id.header_bar);
    mHeaderBackground = findViewById(R.id.header_background);
    // Injection happens here, before onResume uses kidskabServiceManager.
    injectActivity(((KidskabApplication) getApplication()).applicationComponent(this));
    mInterceptionLayout = (TouchInterceptionFrameLayout) findViewById(R.id.scroll_wrapper);
    mInterceptionLayout.setScrollInterceptionListener(mInterceptionListener);

    mTitle = (AppCompatTextView) findViewById(R.id.title);
    mTitle.setText(getTitle());
    // Integer division; e.g. a 72px header bar and a 56px action bar give an 8px offset.
    ViewHelper.setTranslationY(mTitle, (mHeaderBarHeight - mActionBarSize) / 2);
    // The title text has already been copied into mTitle, so the activity title can be cleared.
    setTitle(null);

    if (savedInstanceState == null) {
      // On a fresh start the container rests just below the header image, e.g. 300 − 72 = 228px.
      // When the activity is restored, onRestoreInstanceState sets this value instead.
      mInitialTranslationY = mFlexibleSpaceImageHeight - mHeaderBarHeight;
    }
    // Waits for layout so the view heights read in updateViews are real rather than zero.
    ScrollUtils.addOnGlobalLayoutListener(mInterceptionLayout, new Runnable() {
      @Override
      public void run() {
        mReady = true;
        updateViews(mInitialTranslationY, false);
      }
    });
    backArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }
  private TouchInterceptionFrameLayout.TouchInterceptionListener mInterceptionListener
      = new TouchInterceptionFrameLayout.TouchInterceptionListener() {
    @Override
    public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
      // Takes the touch while the container sits below its top limit, so the drag moves the
      // container rather than the list.
      if (getMinInterceptionLayoutY() < (int) ViewHelper.getY(mInterceptionLayout)) {
        return true;
      }

      // Also takes downward drags larger than the list's current scroll offset, e.g. scrollY 0
      // with diffY 20.
      if (moving && mScrollable.getCurrentScrollY() - diffY < 0) {
        return true;
      }
      return false;
    }

    @Override
    public void onDownMotionEvent(MotionEvent ev) {
      // Uses 0 before the first profile response has created the scrollable.
      mScrollYOnDownMotion = mScrollable == null ? 0 : mScrollable.getCurrentScrollY();
    }

    @Override
    public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
      // The new position is the current translation, minus the list scroll at touch down, plus the
      // drag distance.
      float translationY = ViewHelper.getTranslationY(mInterceptionLayout) - mScrollYOnDownMotion + diffY;
      float minTranslationY = getMinInterceptionLayoutY();
      // Clamps to [actionBar − intersection, image − headerBar]; e.g. limits 40 and 228 turn 10
      // into 40 and 300 into 228.
      if (translationY < minTranslationY) {
        translationY = minTranslationY;
      } else if (mFlexibleSpaceImageHeight - mHeaderBarHeight < translationY) {
        translationY = mFlexibleSpaceImageHeight - mHeaderBarHeight;
      }

      updateViews(translationY, true);
    }

    // On release the container stays where the drag left it.
    @Override
    public void onUpOrCancelMotionEvent(MotionEvent ev) {
    }
  };

  /**
   * Requests the profile on every resume using the driver id stored in preferences. The reply is
   * handled by the DriverProfileEvent handler below.
   */
  @Override protected void onResume() {
    super.onResume();

    KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
    KidskabDriverVO kidskabDriverVO = new KidskabDriverVO();

    kidskabDriverVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
        getLong("kidskab driver id"));
    kidskabDriverRequest.setDriversVO(kidskabDriverVO);
    kidskabServiceManager.getDriverProfile(kidskabDriverRequest);
  }
  /**
   * This event is invoked with the driver profile response.
   */
  @Subscribe public void onEvent(DriverProfileEvent event) {

    // Any status other than "success" is passed with its code and message to handleAppErrors.
    if (event.getResponse().getStatus().equals("success")) {

      KidskabDriverVO kidskabDriverVO = new KidskabDriverVO();
      // With no driver data in the response, nothing on screen changes.
      if (event.getResponse().getDriversVO() != null) {

        driverVOArrayList = new ArrayList<>();

        kidskabDriverVO.setDriverEmail(event.getResponse().getDriversVO().getDriverEmail());
        kidskabDriverVO.setMobilePhone(event.getResponse().getDriversVO().getMobilePhone());
        kidskabDriverVO.setMobilePhoneCountryCode(event.getResponse().getDriversVO().getMobilePhoneCountryCode());

        kidskabDriverVO.setDob(event.getResponse().getDriversVO().getDob());
        kidskabDriverVO.setAddress(event.getResponse().getDriversVO().getAddress());
        kidskabDriverVO.setSocialSecurityNumber(event.getResponse().getDriversVO().getSocialSecurityNumber());
        kidskabDriverVO.setDateOfHire(event.getResponse().getDriversVO().getDateOfHire());

        // The stored image preference is overwritten with null when no URL is present, so no
        // earlier value survives.
        if (event.getResponse().getDriversVO().getUrl() != null) {
          KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver image", event.getResponse().getDriversVO().getUrl().
              toString());
        } else {
          KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver image", null);
        }

        // Only the first licence is shown; an empty list leaves the licence fields unset.
        if (event.getResponse().getDriversVO().getLicenceVOs().size() != 0) {
          kidskabDriverVO.setLicenseNumber(event.getResponse().getDriversVO().getLicenceVOs().get(0).getLicenseNumber());
          kidskabDriverVO.setLicenseExpiry(event.getResponse().getDriversVO().getLicenceVOs().get(0).getLicenseExpiry());
        }

        kidskabDriverVO.setDriverAvlTimingVOLst(event.getResponse().getDriversVO().getDriverAvlTimingVOLst());

        driverVOArrayList.add(kidskabDriverVO);

        name = event.getResponse().getDriversVO().getDriverFirstName() + " " + event.getResponse().getDriversVO().
            getDriverLastName();

        if (event.getResponse().getDriversVO().getUrl() != null) {
          imageURL = event.getResponse().getDriversVO().getUrl().toString();
        }
        setRecyclerView();
      }
    } else {
      handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
    }
  }

  /**
   * Asks the subclass for the scrollable, swaps the placeholder for the driver photo when a URL is
   * known, and sets the header title. Picasso's fit() waits for the image view to be measured.
   */
  public void setRecyclerView() {
    mScrollable = createScrollable(driverVOArrayList);

    if (imageURL != null) {
      placeHolder.setVisibility(View.GONE);
      mImageView.setVisibility(View.VISIBLE);
      Picasso.get().load(imageURL).placeholder(R.drawable.progress_animation).fit().
          into(((AppCompatImageView) mImageView));
    }
    mTitle.setText(name);
  }

  /**
   * The layout must contain every id looked up in onCreate, or those lookups return null.
   */
  protected abstract int getLayoutResId();

  /**
   * The returned scrollable is what the interception listener reads scroll offsets from.
   */
  protected abstract S createScrollable(ArrayList<KidskabDriverVO> kidskabDriverVOS);

  /**
   * Must set kidskabServiceManager, which onResume uses.
   */
  public abstract void injectActivity(KidsKabApplicationComponent kidsKabApplicationComponent);

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Replaces the default initial translation before the layout runnable applies it.
    mInitialTranslationY = savedInstanceState.getFloat(STATE_TRANSLATION_Y);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putFloat(STATE_TRANSLATION_Y, ViewHelper.getTranslationY(mInterceptionLayout));
    super.onSaveInstanceState(outState);
  }

  /**
   * The scroll callbacks do nothing; the header moves only through intercepted drags.
   */
  @Override
  public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
  }

  @Override
  public void onDownMotionEvent() {
  }

  @Override
  public void onUpOrCancelMotionEvent(ScrollState scrollState) {
  }

  /**
   * Null until the first successful profile response.
   */
  private S mScrollable;

  protected void updateViews(float translationY, boolean animated) {
    if (!mReady) {
      return;
    }
    ViewHelper.setTranslationY(mInterceptionLayout, translationY);
    // The photo moves half as far as the container has moved from rest; e.g. translation 128 with
    // rest 228 gives −50.
    float imageTranslationY = (translationY - (mFlexibleSpaceImageHeight - mHeaderBarHeight)) / 2;
    ViewHelper.setTranslationY(mImageView, imageTranslationY);

    float maxTitleTranslationY = mIntersectionHeight;
    // The title's offset does not depend on translationY; it is the smaller of the intersection
    // height and half the difference between header bar and action bar.
    float titleTranslationY = Math.min(maxTitleTranslationY, (mHeaderBarHeight - mActionBarSize) / 2);
    ViewHelper.setTranslationY(mTitle, titleTranslationY);

    boolean scrolledUpward = translationY < mPrevTranslationY;
    if (scrolledUpward) {
      // Moving up to the action bar height or above grows the background over the gap; moving down
      // past it shrinks the background back.
      if (translationY <= mActionBarSize) {
        changeHeaderBackgroundHeightAnimated(false, animated);
      }
    } else {
      if (mActionBarSize <= translationY) {
        changeHeaderBackgroundHeightAnimated(true, animated);
      }
    }
    mPrevTranslationY = translationY;
  }

  private void changeHeaderBackgroundHeightAnimated(boolean shouldShowGap, boolean animated) {
    // Further requests are ignored until the running change reaches its end height.
    if (mGapIsChanging) {
      return;
    }

    final float heightOnGapShown = mHeaderBar.getHeight();
    // With the gap hidden, the background is one action bar taller than the header bar.
    final float heightOnGapHidden = mHeaderBar.getHeight() + mActionBarSize;
    final float start = mHeaderBackground.getLayoutParams().height;
    final float end;
    if (shouldShowGap) {
      if (!mGapHidden) {
        // Already shown. Nothing to do.
        return;
      }
      end = heightOnGapShown;
    } else {
      if (mGapHidden) {
        // Already hidden. Nothing to do.
        return;
      }
      end = heightOnGapHidden;
    }
    if (animated) {
      // Stops any property animation on the background before starting the 100ms height animation.
      ViewPropertyAnimator.animate(mHeaderBackground).cancel();
      ValueAnimator animator = ValueAnimator.ofFloat(start, end);
      animator.setDuration(100);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float height = (float) animation.getAnimatedValue();
          changeHeaderBackgroundHeight(height, end, heightOnGapHidden);
        }
      });
      animator.start();
    } else {
      // Without animation the height jumps straight to the target.
      changeHeaderBackgroundHeight(end, end, heightOnGapHidden);
    }
  }

  private void changeHeaderBackgroundHeight(float height, float gapHeight, float toolbarHeight) {
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mHeaderBackground.getLayoutParams();
    lp.height = (int) height;
    // Keeps the background's bottom edge on the header bar's bottom; e.g. a 72px bar and a 128px
    // height give a −56px top margin.
    lp.topMargin = (int) (mHeaderBar.getHeight() - height);
    mHeaderBackground.requestLayout();
    // mGapHidden is updated only once the height has reached its target.
    mGapIsChanging = (height != gapHeight);
    if (!mGapIsChanging) {
      mGapHidden = (height == toolbarHeight);
    }
  }

  private float getMinInterceptionLayoutY() {
    return mActionBarSize - mIntersectionHeight;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home button closes the screen, the same as backArrow does.
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
