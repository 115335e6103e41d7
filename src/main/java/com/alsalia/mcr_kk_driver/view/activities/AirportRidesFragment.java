/*
 * Fragment that lists airport pickup rides for the stored driver and vehicle on one date.
 * onCreateView binds the views, sets the date to today and injects the service manager. onResume,
 * swipe-to-refresh and DateEvent each call getRides, which sends the request through the service
 * manager. The reply comes back as a RidesListEvent, which stops the refresh spinner and shows
 * either the list or errorText. date is the shared state: a DateEvent replaces it, so later
 * refreshes and resumes use the chosen day.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.DateEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.RidesListEvent;
import com.alsalia.mcr_kk_driver.view.presenters.RidesListAdapter;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AirportRidesFragment extends BaseFragmentV4 {

    @BindView(R.id.ridesList)
    RecyclerView ridesRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Formatted by KidskabDateUtility.getDate. It is reset to today whenever the view is
     * recreated.
     */
    private String date;

    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.airport_rides_layout, container, false);
        ButterKnife.bind(this, view);
        date = KidskabDateUtility.getDate(new Date());
        ridesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ridesRecyclerView.setHasFixedSize(true);
        KidskabApplication app = KidskabApplication.get(getActivity());
        // Injection happens here and not in onAttach. It still comes before the first getRides,
        // because onResume runs after onCreateView.
        app.applicationComponent(getActivity()).inject(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRides();
                // Posts HideDialogEvent on the default bus right after the refresh request is
                // sent.
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getRides();
    }

    /**
     * Reads the driver and vehicle ids from shared preferences on every call, so changes to those
     * values take effect on the next request.
     */
    private void getRides() {
        KidskabDriverRequest request = new KidskabDriverRequest();
        RidesVO ridesVO = new RidesVO();
        ridesVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        ridesVO.setVehicleId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID"));
        ridesVO.setDateOfRide(date);
        request.setAirportPickupRidesVO(ridesVO);
        kidskabServiceManager.getRides(request);
    }



    @Subscribe
    public void onEvent(DateEvent event) {
        this.date = event.getDate();
        getRides();
    }

    /**
     * Stops the refresh spinner first on every response, including failures. Only an exact
     * "success" status fills the list. Any other status goes to handleAppErrors with the
     * response's code and message.
     */
    @Subscribe
    public void onEvent(RidesListEvent event) {
        swipeRefreshLayout.setRefreshing(false);
        if(event.getResponse().getStatus().equals("success")){
            // An empty list hides the RecyclerView and shows errorText. A list with at least 1
            // ride does the reverse.
            if (event.getResponse().getAirportPickupRidesVOs().size()>0){
                errorText.setVisibility(View.GONE);
                ridesRecyclerView.setVisibility(View.VISIBLE);
                // Builds a new adapter for each response instead of updating the old one.
                RidesListAdapter adapter = new RidesListAdapter(getActivity(),event.getResponse().getAirportPickupRidesVOs());
                ridesRecyclerView.setAdapter(adapter);
            }else{
                errorText.setVisibility(View.VISIBLE);
                ridesRecyclerView.setVisibility(View.GONE);
            }

        }
        else{
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }

    }

}
