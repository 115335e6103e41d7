package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.CompanyVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.context.KidskabTrackerService;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventedBaseActivity extends ActionBarBaseActivity {

  @BindView(R.id.dot_progress_bar)
  protected AVLoadingIndicatorView dotProgressBar;
  @BindView(R.id.progressbar)
  protected RelativeLayout progressBarLayout;

  @Inject
  KidskabServiceManager kidskabServiceManager;

  @Override protected void onResume() {
    super.onResume();
    // Whenever this screen is resumed, the tracker service is stopped and the
    // UPDATE_VEHICLE_LOCATION flag is stored as true.
    stopService(new Intent(this,KidskabTrackerService.class));
    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("UPDATE_VEHICLE_LOCATION",true);
    // Registration comes after super.onResume, so loader events reach this activity only while it
    // is resumed.
    EventBus.getDefault().register(this);
  }

  //This method is called when activity is pause. It is used to unregister this class from event bus service
  @Override protected void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so one resume and pause cycle registers once and
    // unregisters once.
    EventBus.getDefault().unregister(this);
  }

  //This method is called when activity is stop.It is used to unregister this class from event bus service
  @Override protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  //This method shows the loader
  @Subscribe public void onEvent(ShowDialogEvent event) {
    // The layout must contain both progress views or neither, because only the indicator is tested
    // before both are shown.
    if (dotProgressBar != null) {
      dotProgressBar.setVisibility(View.VISIBLE);
      progressBarLayout.setVisibility(View.VISIBLE);
    }
  }

  //This method hides the loader
  @Subscribe public void onEvent(HideDialogEvent event) {
    // Same rule as for showing: the indicator's presence stands for both views.
    if (dotProgressBar != null) {
      dotProgressBar.setVisibility(View.GONE);
      progressBarLayout.setVisibility(View.GONE);
    }
  }

  /**
   * This method is used to get details of company
   */
  protected void getCompanyDetails(String code) {
    KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
    CompanyVO companyVO = new CompanyVO();
    // The franchise code is the only company field this request carries.
    companyVO.setFranchiseCode(code);
    kidskabDriverRequest.setCompanyVO(companyVO);
    kidskabServiceManager.getCompanyDetailsForDriverLogin(kidskabDriverRequest);
  }

  //It is used to  driver  request for login to server
  protected void driverLogin(String driverCode) {
    KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
    KidskabDriverVO kidskabDriverVO = new KidskabDriverVO();
    kidskabDriverVO.setDriverCode(driverCode);
    // Login depends on a franchise code that is already stored under FRANCHISE_CODE in
    // preferences.
    kidskabDriverVO.setFranchiseCode(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
        getString("FRANCHISE_CODE"));
    kidskabDriverRequest.setDriversVO(kidskabDriverVO);
    // The device's current date is sent along with the login request.
    kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
    kidskabServiceManager.driverLogin(kidskabDriverRequest);
  }
}
