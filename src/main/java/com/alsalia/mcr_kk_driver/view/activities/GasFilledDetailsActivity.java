/*
 * Shows a paged list of fuel fill-ups for one of the driver's vehicles. While no vehicle is
 * chosen, onResume asks for the vehicle list; the VehicleListEvent handler then fills the spinner,
 * and picking an entry sets selectedVehicleId. The login button or a swipe-to-refresh resets start
 * to 0 and calls getDetails, which sends a request through kidskabServiceManager. The
 * GasDetailsListEvent handler filters and sorts each page and either replaces or extends the
 * adapter. Later pages are requested when the adapter reports that its last item was reached, so
 * start, selectedVehicleId and gasFilledDetailsAdapter are state shared across all these
 * callbacks.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.GasDetailsListEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleListEvent;
import com.alsalia.mcr_kk_driver.view.presenters.GasFilledDetailsAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GasFilledDetailsActivity extends EventedBaseActionBarActivity {
    /**
     * A new adapter is built for each non-empty first page, and later pages are added to it; it
     * stays null until the first successful non-empty response.
     */
    private GasFilledDetailsAdapter gasFilledDetailsAdapter;
    /**
     * Filled by the component injection in onCreate, so it is null before that call.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;
    @BindView(R.id.listLayout)
    LinearLayoutCompat listLayout;
    @BindView(R.id.ridesList)
    RecyclerView ridesRecyclerView;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    CommonTextLight title;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    /**
     * Sent as the request's start value. It is reset to 0 for a fresh load and raised by one for
     * each further page, while the length stays fixed at 10.
     */
    private int start = 0;
    /**
     * Id of the vehicle picked in the spinner. A value of 0 means no vehicle is chosen: loading is
     * blocked and onResume fetches the vehicle list again.
     */
    private long selectedVehicleId = 0;
    /**
     * Copied from each successful non-empty response.
     */
    private boolean lastPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_filled_details);
        // Binding must come after setContentView so that the ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // kidskabServiceManager is set only from this point on, so no request can be sent earlier
        // in onCreate.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        this.ridesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
            public void onRefresh() {
                // With no vehicle chosen, the indicator is stopped here at once, because no
                // response event will arrive to stop it.
                if (GasFilledDetailsActivity.this.selectedVehicleId == 0) {
                    GasFilledDetailsActivity.this.spinner.setError("Please select vehicle");
                    GasFilledDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                } else {
                    // A refresh always starts again from the first page, so the response replaces
                    // the adapter instead of adding to it.
                    GasFilledDetailsActivity.this.start = 0;
                    GasFilledDetailsActivity.this.getDetails();
                }
                // Posted in both branches, whether or not a request was sent.
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again only while no vehicle is chosen, so returning to the screen
        // keeps the current selection.
        if (this.selectedVehicleId == 0) {
            getVehicleList();
        }
    }

    /**
     * Applies the same vehicle check as a pull-to-refresh but leaves the refresh indicator alone.
     */
    @OnClick({R.id.login})
    public void onClick() {
        if (this.selectedVehicleId == 0) {
            this.spinner.setError("Please select vehicle");
            return;
        }
        this.start = 0;
        getDetails();
    }

    @Subscribe
    public void onEvent(VehicleListEvent event) {
        // Any status other than "success" goes to handleAppErrors with the response's code and
        // message.
        if (event.getResponse().getStatus().equals("success")) {
            ArrayList<String> vehicleName = new ArrayList<>();
            // Kept so a spinner position can be mapped back to a vehicle. Names are added in the
            // same order, so position i in the adapter is index i in this list.
            final ArrayList<KidskabVehicleVO> vehicleVOArrayList = event.getResponse().getVehicleList();
            for (KidskabVehicleVO vehicle : event.getResponse().getVehicleList()) {
                vehicleName.add(vehicle.getVehicleRefName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, vehicleName);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinner.setAdapter(adapter);
            // Selecting a vehicle only records it and resets paging; nothing is loaded until the
            // button or a refresh is used.
            this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override // android.widget.AdapterView.OnItemSelectedListener
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A negative position clears the selection back to 0.
                    if (i >= 0) {
                        GasFilledDetailsActivity.this.start = 0;
                        GasFilledDetailsActivity.this.selectedVehicleId = vehicleVOArrayList.get(i).getVehicleId();
                        return;
                    }
                    GasFilledDetailsActivity.this.selectedVehicleId = 0;
                }

                @Override // android.widget.AdapterView.OnItemSelectedListener
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            return;
        }
        handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
    }

    /**
     * Builds the request from the selected vehicle, the driver id stored in shared preferences,
     * the current start and a fixed length of 10. Nothing is returned here; the response is
     * handled in onEvent(GasDetailsListEvent).
     */
    private void getDetails() {
        KidskabDriverRequest request = new KidskabDriverRequest();
        VehicleGarageCardVO garageCardVO = new VehicleGarageCardVO();
        garageCardVO.setVehicleId(this.selectedVehicleId);
        garageCardVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        request.setGarageCardVO(garageCardVO);
        request.setStart(this.start);
        request.setLength(10);
        this.kidskabServiceManager.gasFilledDetails(request);
    }

    @Subscribe
    public void onEvent(GasDetailsListEvent event) {
        // Stops the refresh indicator whatever the outcome of the request.
        this.swipeRefreshLayout.setRefreshing(false);
        if (event.getResponse().getStatus().equals("success")) {
            // An empty page after the first leaves the current list as it is; an empty first page
            // shows errorText in place of the list.
            if (event.getResponse().getGarageDetails().size() > 0) {
                this.lastPage = event.getResponse().isLastPage();
                this.title.setVisibility(View.VISIBLE);
                this.listLayout.setVisibility(View.VISIBLE);
                this.errorText.setVisibility(View.GONE);
                ArrayList<VehicleGarageCardVO> details = new ArrayList<>();
                for (VehicleGarageCardVO list : event.getResponse().getGarageDetails()) {
                    // Entries with a mileage of 0 or less are dropped, and only the listed fields
                    // are copied into new objects. For example, a page of 10 entries where 3 have
                    // mileage 0 gives 7 rows.
                    if (list.getMileageAtFillup() > 0) {
                        VehicleGarageCardVO temp = new VehicleGarageCardVO();
                        temp.setTotalPriceForGallonsFilled(list.getTotalPriceForGallonsFilled());
                        temp.setPricePerGallon(list.getPricePerGallon());
                        temp.setTotalGallonsFilled(list.getTotalGallonsFilled());
                        temp.setMileageAtFillup(list.getMileageAtFillup());
                        temp.setFilledDate(list.getFilledDate());
                        temp.setDriversVO(list.getDriversVO());
                        details.add(temp);
                    }
                }
                // Newest fill-ups first
                Collections.sort(details, new Comparator<VehicleGarageCardVO>() {
                    @Override
                    public int compare(VehicleGarageCardVO vehicle1, VehicleGarageCardVO vehicle2) {
                        // The arguments are swapped so that later dates come first. Sorting covers
                        // only this page's rows, so a later page is appended as its own sorted
                        // block.
                        return KidskabDateUtility.getDateStringToDate(vehicle2.getFilledDate()).compareTo(KidskabDateUtility.getDateStringToDate(vehicle1.getFilledDate()));
                    }
                });
                // The first page replaces the adapter, which drops rows from an earlier vehicle or
                // refresh. Later pages are appended only if filtering left at least one row.
                if (this.start == 0) {
                    this.gasFilledDetailsAdapter = new GasFilledDetailsAdapter(this, details);
                    this.ridesRecyclerView.setAdapter(this.gasFilledDetailsAdapter);
                } else if (details.size() > 0) {
                    this.gasFilledDetailsAdapter.addDetails(details);
                    this.gasFilledDetailsAdapter.notifyDataSetChanged();
                }
                // While the server reports more pages, reaching the last row asks for the next
                // one. start goes from 0 to 1 to 2, and each request still asks for 10 entries.
                if (!event.getResponse().isLastPage()) {
                    this.gasFilledDetailsAdapter.setOnViewHolderListener(new GasFilledDetailsAdapter.OnViewHolderListener() {
                        @Override // com.alsalia.mcr_kk_driver.view.presenters.GasFilledDetailsAdapter.OnViewHolderListener
                        public void onRequestedLastItem() {
                            GasFilledDetailsActivity.this.start++;
                            GasFilledDetailsActivity.this.getDetails();
                        }
                    });
                }
            } else if (this.start == 0) {
                this.title.setVisibility(View.VISIBLE);
                this.listLayout.setVisibility(View.GONE);
                this.errorText.setVisibility(View.VISIBLE);
            }
        } else {
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen rather than navigating to a parent, and the call still
        // passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity and skips the superclass handling.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        MenuItem logoItem = menu.findItem(R.id.logo);
        // Replaces the logo item's action view with the menubar_logo layout, whose pro_pic image
        // shows the driver's picture.
        MenuItemCompat.setActionView(logoItem, R.layout.menubar_logo);
        CircleImageView img = (CircleImageView) ((LinearLayoutCompat) MenuItemCompat.getActionView(logoItem)).findViewById(R.id.pro_pic);
        // If no image string is stored, the bundled placeholder is used instead. Both loads show
        // progress_animation while loading and fit the image inside 45 by 45.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(img);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(img);
        }
        // Tapping the picture opens DriverProfileActivity.
        img.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                GasFilledDetailsActivity.this.startActivity(new Intent(GasFilledDetailsActivity.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
