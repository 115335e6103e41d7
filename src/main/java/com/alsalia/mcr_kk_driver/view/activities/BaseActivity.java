package com.alsalia.mcr_kk_driver.view.activities;

import android.content.res.TypedArray;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.view.observablescrollview.ObservableRecyclerView;
import com.alsalia.mcr_kk_driver.view.presenters.DriverProfileAdapter;

import java.util.ArrayList;

/**
 * Base of the driver profile screens. It adds no injected or bound fields of its own, so the
 * members injector and view binding of EventedBaseActionBarActivity cover it.
 */
public abstract class BaseActivity extends EventedBaseActionBarActivity {

    /**
     * The toolbar height of the current theme, in pixels.
     */
    protected int getActionBarSize() {
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int actionBarSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        return actionBarSize;
    }

    /**
     * Shows the driver's profile rows in the given list.
     */
    protected void setDriverData(ObservableRecyclerView recyclerView, ArrayList<KidskabDriverVO> driverVOs) {
        recyclerView.setAdapter(new DriverProfileAdapter(this, driverVOs));
    }
}
