/*
 * Driver profile screen built on FillGap3DriverBaseActivity, with an ObservableRecyclerView as its
 * scrollable content. It supplies the layout to inflate, builds the list from the driver records
 * it is given, and forwards itself to the Dagger component for injection.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.view.context.KidsKabApplicationComponent;
import com.alsalia.mcr_kk_driver.view.observablescrollview.ObservableRecyclerView;
import com.alsalia.mcr_kk_driver.view.observablescrollview.ObservableScrollViewCallbacks;

import java.util.ArrayList;

public class DriverProfileActivity extends FillGap3DriverBaseActivity<ObservableRecyclerView>
            implements ObservableScrollViewCallbacks {

            @Override
            protected ObservableRecyclerView createScrollable(ArrayList<KidskabDriverVO> driverInfo) {
                ObservableRecyclerView recyclerView = findViewById(R.id.scroll);
                recyclerView.setScrollViewCallbacks(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setHasFixedSize(true);
                setDriverData(recyclerView, driverInfo);
                return recyclerView;
            }

        @Override
        public void injectActivity(KidsKabApplicationComponent activityComponent) {
            activityComponent.inject(this);
        }

  @Override
  protected int getLayoutResId(){
    return R.layout.activity_driver_profile;
  }

}
