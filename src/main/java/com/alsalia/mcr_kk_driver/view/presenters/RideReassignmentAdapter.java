/*
 * Feeds a RecyclerView list of rides for reassignment, inflating one row layout per item and
 * filling it from the shared ride list by position. Binding writes text and images, then sets each
 * action control's visibility and the row's opacity from the ride's type, status and permission
 * flags. One helper handles school rides and another handles block and airport rides. Clicks
 * change no data here: each action posts an event carrying the ride or position to the default
 * EventBus. A row changes only when the list behind it is updated and rebound. ButterKnife fills
 * every holder's views when the holder is created.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReassignmentLocationRideVO;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentEdiTimeEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentReassignRideEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentResetRideEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateListEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateSingelCheckboxListEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

// RecyclerView Adapter
public class RideReassignmentAdapter extends RecyclerView.Adapter<RideReassignmentAdapter.ViewHolder> {
    /**
     * Kept from the constructor. Its only use in this class is as the source of the input method
     * service in hideKeyboard.
     */
    Activity activity;
    ArrayList<DriverListVO> driverVOArrayList = new ArrayList<DriverListVO>();
    /**
     * Backing data for every row. The constructor and addRides store the caller's list reference
     * rather than a copy, so later changes to that list show up on the next bind, and getItemCount
     * follows its size.
     */
    private ArrayList<KidskabRidesVO> rideList = new ArrayList<>();
    private ArrayList<ReassignmentLocationRideVO> reassignmentLocationRideVOS = new ArrayList();
    private boolean isSelectAll = false ;

    /**
     * Stores the given lists as they are. rideList must be non-null, because getItemCount reads
     * its size as soon as the RecyclerView queries the adapter.
     */
    public RideReassignmentAdapter(RideReassignmentActivity activity, ArrayList<KidskabRidesVO> rideList,
                                   ArrayList<ReassignmentLocationRideVO> reassignmentLocationRideVOS, ArrayList<DriverListVO> driverVOArrayList) {
        this.activity = activity;
        this.rideList = rideList;
        this.reassignmentLocationRideVOS = reassignmentLocationRideVOS;
        this.driverVOArrayList = driverVOArrayList;

    }

    /**
     * Swaps the list reference without notifying observers. The caller must call one of the notify
     * methods afterwards, or the RecyclerView keeps showing rows bound from the old list.
     */
    public void addRides(ArrayList<KidskabRidesVO> rideList) {
        this.rideList = rideList;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // Every view type inflates the same row layout. attachToRoot is false because the
        // RecyclerView adds the row to its parent itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_reassignment_custom_adapter, parent, false);


        ViewHolder vh = new ViewHolder(v, viewType);
        return vh;
    }

    /**
     * Fills one row and rewires its listeners. Holders are recycled, so the branches set
     * visibility explicitly rather than relying on layout defaults. A ride type matching none of
     * the three strings gets text and images but keeps the visibility left by the previous ride
     * shown in that holder.
     */
    @Override
    public void onBindViewHolder(final RideReassignmentAdapter.ViewHolder holder, final int position) {

        holder.driver_name.setText(rideList.get(position).getDriverName());

        // Both addresses include the location name. The pickup location's name alone is also shown
        // as the rider location below.
        constructAddress(holder.pickup_location, rideList.get(position).getRideLocationDetails().getPickupLocation(), true);
        constructAddress(holder.drop_location, rideList.get(position).getRideLocationDetails().getDropLocation(), true);
        holder.rider_location.setText(rideList.get(position).getRideLocationDetails().getPickupLocation().getLocationName());
        // Pickup and drop times are joined by a dash, so 08:00 and 08:40 give 08:00 - 08:40.
        holder.ride_time.setText(rideList.get(position).getPickupTime() + " - " + rideList.get(position).getDropTime());

        holder.driver_name.setText(rideList.get(position).getDriverName());
        holder.veh_name.setText(rideList.get(position).getVehicleVO().getMake() + " " + rideList.get(position).getVehicleVO().getModel());

        // A null URL cancels any Picasso load still pending for this recycled image view, so an
        // earlier row's image cannot arrive after the placeholder is set.
        if (rideList.get(position).getUrl() != null) {
            Picasso.get().load(rideList.get(position).getUrl().toString())
                    .placeholder(R.drawable.progress_animation)
                    .centerInside()
                    .fit()
                    .into(holder.kid_image);
        } else {
            Picasso.get().cancelRequest(holder.kid_image);
            holder.kid_image.setImageResource(R.mipmap.rider_placeholder);
        }

        // Same pattern for the driver photo, read from the ride's driver object, which must be
        // non-null here.
        if (rideList.get(position).getDriversVO().getUrl() != null) {
            Picasso.get().load(rideList.get(position).getDriversVO().getUrl().toString())
                    .placeholder(R.drawable.progress_animation)
                    .centerInside()
                    .fit()
                    .into(holder.driver_image);
        } else {
            Picasso.get().cancelRequest(holder.driver_image);
            holder.driver_image.setImageResource(R.mipmap.rider_placeholder);
        }

        // The ride type string picks the rules. RIDES gets the school-ride rules below, while
        // BLOCK_RIDES and AIRPORT_RIDES each show their own icon and then use the shared helper.
        if (rideList.get(position).getRideType().equals("RIDES")) {
            holder.kidname.setText(rideList.get(position).getRiderName());
            holder.airport_icon.setVisibility(View.GONE);
            holder.vehicleblock_icon.setVisibility(View.GONE);
            // More than one ride inside this entry marks it as a group. The count shows the nested
            // list size, so three rides show 3, and a single ride shows 1.
            if (rideList.get(position).getRideList().size() > 1) {
                holder.group_ride_image.setVisibility(View.VISIBLE);
                holder.single_ride_image.setVisibility(View.GONE);
                holder.ridercount.setText(String.valueOf(rideList.get(position).getRideList().size()));
            } else {
                holder.group_ride_image.setVisibility(View.GONE);
                holder.single_ride_image.setVisibility(View.VISIBLE);
                holder.ridercount.setText("1");
            }
            // Rows that need a checkbox show it with the stored selection instead of the reset
            // control. Later branches may override both.
            if (rideList.get(position).isCheckboxNeeded()) {
                holder.reset_imageview.setVisibility(View.GONE);
                holder.selectCheckBox.setVisibility(View.VISIBLE);
                holder.selectCheckBox.setChecked(rideList.get(position).isCheckboxSelected());

            }
            else {
                holder.reset_imageview.setVisibility(View.VISIBLE);
                holder.selectCheckBox.setVisibility(View.GONE);

            }
            // Only rides whose status equals the ACTIVE constant get action controls. Any other
            // status falls to the dimmed branch at the end.
            if (KidskabRideStatus.ACTIVE.getRideStatus().equals(rideList.get(position).getRideStatus())) {

                if (rideList.get(position).isAllowReassignment() && rideList.get(position).isAllowTimeEdit()) {
                    holder.wholeLayout.setAlpha(1.0f);
                    reAssignAndEditTimeHideShowForSchoolRides(holder, position);

                }
                else if (!rideList.get(position).isAllowReassignment() && !rideList.get(position).isAllowTimeEdit()) {
                    // Neither action is allowed here. The row is dimmed to half opacity and every
                    // selection and action control is hidden. A header row keeps its button
                    // wrapper as it was.
                    if (!rideList.get(position).isHeaderNeeded()) {
                        holder.reassign_button_wholelayout.setVisibility(View.GONE);
                    }

                    holder.wholeLayout.setAlpha(0.5f);
                    holder.reassign_buttons_groupheader.setVisibility(View.GONE);
                    holder.selectAllCheckBox.setVisibility(View.GONE);
                    holder.selectCheckBox.setVisibility(View.GONE);
                    holder.reset_imageview.setVisibility(View.GONE);
                    holder.custom_reassign_wholelayout.setVisibility(View.GONE);

                }
                else {
                    // Exactly one flag is true here. Both blocks below run, and the second block's
                    // settings win over the first's. For example, with reassignment allowed and
                    // time edit not, the first block calls the helper, then the second block's
                    // else part hides the edit-time and reset controls the helper may have shown.
                    if (rideList.get(position).isAllowReassignment()) {
                        reAssignAndEditTimeHideShowForSchoolRides(holder, position);

                    } else {
                        holder.wholeLayout.setAlpha(1.0f);
                        // A group header with reassignment not allowed keeps the group image and
                        // button row but hides both reassign buttons.
                        if ((rideList.get(position).getRideList().size() > 1) && rideList.get(position).isHeaderNeeded()) {
                            holder.group_ride_image.setVisibility(View.VISIBLE);
                            holder.single_ride_image.setVisibility(View.GONE);
                            holder.reassign_buttonlayout.setVisibility(View.VISIBLE);
                            holder.reassign_btn_group.setVisibility(View.GONE);
                            holder.reassign_btn.setVisibility(View.GONE);
                        } else {
                            holder.group_ride_image.setVisibility(View.GONE);
                            holder.single_ride_image.setVisibility(View.VISIBLE);
                            holder.reassign_btn_group.setVisibility(View.GONE);
                            holder.reassign_btn.setVisibility(View.GONE);
                            holder.reassign_button_wholelayout.setVisibility(View.GONE);
                        }

                    }

                    if (rideList.get(position).isAllowTimeEdit()) {
                        reAssignAndEditTimeHideShowForSchoolRides(holder, position);

                    } else {

                        holder.wholeLayout.setAlpha(1.0f);
                        if ((rideList.get(position).getRideList().size() > 1) && rideList.get(position).isHeaderNeeded()) {
                            holder.group_ride_image.setVisibility(View.VISIBLE);
                            holder.single_ride_image.setVisibility(View.GONE);
                            holder.reassign_button_wholelayout.setVisibility(View.VISIBLE);
                            holder.reassign_buttonlayout.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the space these group controls
                            // occupy in the header layout.
                            holder.reassign_edittime_group.setVisibility(View.INVISIBLE);
                            holder.reassign_edittime.setVisibility(View.GONE);
                            holder.reset_imageview.setVisibility(View.GONE);
                            holder.reset_reassign.setVisibility(View.INVISIBLE);
                        } else {
                            holder.group_ride_image.setVisibility(View.GONE);
                            holder.single_ride_image.setVisibility(View.VISIBLE);
                            // A selected row hides its own reassign button, and the button wrapper
                            // is shown only for rides flagged as individual.
                            if (rideList.get(position).isCheckboxSelected()) {
                                holder.reassign_btn.setVisibility(View.GONE);
                            } else {
                                holder.reassign_btn.setVisibility(View.VISIBLE);
                            }
                            if (rideList.get(position).isIndividualRide()) {
                                holder.reassign_button_wholelayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.reassign_button_wholelayout.setVisibility(View.GONE);
                            }
                            holder.reassign_edittime_group.setVisibility(View.INVISIBLE);
                            holder.reset_reassign.setVisibility(View.INVISIBLE);

                            holder.reassign_edittime.setVisibility(View.GONE);
                            holder.reset_imageview.setVisibility(View.GONE);
                        }

                    }
                }

            }
            else{
                // Any non-active school ride is dimmed and loses its selection, reset and action
                // controls.
                holder.wholeLayout.setAlpha(0.5f);
                holder.reassign_buttons_groupheader.setVisibility(View.GONE);
                holder.selectAllCheckBox.setVisibility(View.GONE);
                holder.selectCheckBox.setVisibility(View.GONE);
                holder.reset_imageview.setVisibility(View.GONE);
                holder.custom_reassign_wholelayout.setVisibility(View.GONE);
            }
        } else if (rideList.get(position).getRideType().equals("BLOCK_RIDES")) {
            // Block rides label the row with the responsible person instead of a rider name and
            // show the vehicle block icon.
            holder.kidname.setText(rideList.get(position).getResponsiblePerson());
            holder.airport_icon.setVisibility(View.GONE);
            holder.vehicleblock_icon.setVisibility(View.VISIBLE);
            reassignAndEditTimeHideShow(holder, position);

        } else if (rideList.get(position).getRideType().equals("AIRPORT_RIDES")) {
            holder.kidname.setText(rideList.get(position).getRiderName());
            holder.airport_icon.setVisibility(View.VISIBLE);
            holder.vehicleblock_icon.setVisibility(View.GONE);
            reassignAndEditTimeHideShow(holder, position);

        }


        // Listeners are replaced on every bind, so a recycled holder never fires for its previous
        // ride. Each listener reads rideList at the position captured when this bind ran and posts
        // an event to the default EventBus. The true flag marks the single-row buttons, and the
        // false flag below marks the group-header ones.
        holder.reassign_edittime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReassignmentEdiTimeEvent(rideList.get(position), true));
            }
        });

        holder.reassign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReassignmentReassignRideEvent(rideList.get(position), true));

            }
        });
        holder.reset_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReassignmentResetRideEvent(rideList.get(position), true));

            }
        });

        // Posts the checkbox's state after the click, together with the position and the whole
        // list. The adapter changes no data itself, so the row reflects the change only after the
        // list is updated and rebound.
        holder.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.selectAllCheckBox.isChecked())
                    EventBus.getDefault().post(new UpdateListEvent(position, true,rideList));
                else{
                    EventBus.getDefault().post(new UpdateListEvent(position, false,rideList));

                }
            }
        });

        // Same as above for the row's own checkbox, using the single-checkbox event type.
        holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.selectCheckBox.isChecked())
                    EventBus.getDefault().post(new UpdateSingelCheckboxListEvent(position, true,rideList));
                else{
                    EventBus.getDefault().post(new UpdateSingelCheckboxListEvent(position, false,rideList));

                }
            }
        });

        // These are the group-header counterparts of the buttons above, posting the same event
        // types with false.
        holder.reassign_edittime_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReassignmentEdiTimeEvent(rideList.get(position), false));
            }
        });

        holder.reassign_btn_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReassignmentReassignRideEvent(rideList.get(position), false));

            }
        });
        holder.reset_reassign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReassignmentResetRideEvent(rideList.get(position), false));
            }
        });


    }

    /**
     * Sets controls for a school ride that may be reassigned or time-edited. A group header (more
     * than one ride and header flagged) gets the group buttons and a select-all box mirroring the
     * stored select-all flag. Any other ride is treated either as a single ride shown as its own
     * header or as a row beneath one.
     */
    private void reAssignAndEditTimeHideShowForSchoolRides(ViewHolder holder, int position) {
        if ((rideList.get(position).getRideList().size() > 1) && rideList.get(position).isHeaderNeeded()) {
            holder.group_ride_image.setVisibility(View.VISIBLE);
            holder.single_ride_image.setVisibility(View.GONE);
            holder.reassign_btn_group.setVisibility(View.VISIBLE);
            holder.reassign_button_wholelayout.setVisibility(View.VISIBLE);
            holder.reassign_buttonlayout.setVisibility(View.VISIBLE);
            holder.selectAllCheckBox.setVisibility(View.VISIBLE);
            holder.selectAllCheckBox.setChecked(rideList.get(position).isSelectAll());

            // A selected group shows its checkbox and the header buttons, and hides the custom
            // action layout.
            if (rideList.get(position).isCheckboxSelected()) {
                holder.reset_imageview.setVisibility(View.GONE);
                holder.selectCheckBox.setVisibility(View.VISIBLE);
                holder.reassign_buttons_groupheader.setVisibility(View.VISIBLE);
                holder.custom_reassign_wholelayout.setVisibility(View.GONE);
                holder.selectCheckBox.setChecked(rideList.get(position).isCheckboxSelected());
            } else {
                holder.reset_imageview.setVisibility(View.VISIBLE);
                holder.selectCheckBox.setVisibility(View.GONE);
                // Otherwise the header buttons appear only when isReassignButtonsNeededinHeader is
                // false and the ride id list is non-empty. An empty id list hides them.
                if (rideList.get(position).isCheckboxSelected() || rideList.get(position).isReassignButtonsNeededinHeader())
                    holder.reassign_buttons_groupheader.setVisibility(View.GONE);
                else {
                    if(rideList.get(position).getRideIdList().size()!=0) {
                        holder.reassign_buttons_groupheader.setVisibility(View.VISIBLE);
                        holder.reassign_buttonlayout.setVisibility(View.VISIBLE);
                    }
                    else
                        holder.reassign_buttons_groupheader.setVisibility(View.GONE);
                }
                holder.custom_reassign_wholelayout.setVisibility(View.VISIBLE);
            }


        } else {
            // A single ride shown as its own header gets direct reassign and edit-time buttons,
            // and the group button row is hidden.
            if (rideList.get(position).isHeaderNeeded()) {
                holder.single_ride_image.setVisibility(View.VISIBLE);
                holder.group_ride_image.setVisibility(View.GONE);
                holder.reassign_btn.setVisibility(View.VISIBLE);
                holder.reassign_edittime.setVisibility(View.VISIBLE);
                holder.reassign_button_wholelayout.setVisibility(View.VISIBLE);
                holder.custom_reassign_wholelayout.setVisibility(View.VISIBLE);
                holder.reassign_buttonlayout.setVisibility(View.GONE);
            } else {
                // A row without a header hides the button wrapper. It shows its checkbox when
                // selected, or otherwise the reset control with the custom action layout.
                holder.reassign_button_wholelayout.setVisibility(View.GONE);
                if (rideList.get(position).isCheckboxSelected()) {
                    holder.reset_imageview.setVisibility(View.GONE);
                    holder.selectCheckBox.setVisibility(View.VISIBLE);
                    holder.custom_reassign_wholelayout.setVisibility(View.GONE);

                    holder.selectCheckBox.setChecked(rideList.get(position).isCheckboxSelected());

                } else {
                    holder.reset_imageview.setVisibility(View.VISIBLE);
                    holder.selectCheckBox.setVisibility(View.GONE);
                    holder.reassign_buttons_groupheader.setVisibility(View.GONE);
                    holder.custom_reassign_wholelayout.setVisibility(View.VISIBLE);

                }
            }

        }

    }

    /**
     * Shared rules for block and airport rides. These are always shown as one ride with count 1
     * and no checkboxes, and then status and permission flags choose the buttons.
     */
    private void reassignAndEditTimeHideShow(ViewHolder holder, int position) {
        holder.group_ride_image.setVisibility(View.GONE);
        holder.single_ride_image.setVisibility(View.VISIBLE);
        holder.custom_reassign_wholelayout.setVisibility(View.VISIBLE);
        holder.reassign_buttonlayout.setVisibility(View.GONE);
        holder.ridercount.setText("1");
        holder.selectAllCheckBox.setVisibility(View.GONE);
        holder.selectCheckBox.setVisibility(View.GONE);

        if(KidskabRideStatus.ACTIVE.getRideStatus().equals(rideList.get(position).getRideStatus())) {
            // Neither action is allowed, so the row is dimmed with all three controls hidden.
            if (!rideList.get(position).isAllowReassignment() && !rideList.get(position).isAllowTimeEdit()) {
                holder.wholeLayout.setAlpha(0.5f);

                holder.reassign_btn.setVisibility(View.GONE);
                holder.reassign_edittime.setVisibility(View.GONE);
                holder.reset_imageview.setVisibility(View.GONE);
            } else {
                // Each button follows its own flag, and reset appears together with edit-time.
                // Opacity returns to 1.0 only inside an allowed branch. For example, reassignment
                // allowed and time edit not gives full opacity with reassign shown and edit-time
                // and reset hidden.
                if (!rideList.get(position).isAllowReassignment())
                    holder.reassign_btn.setVisibility(View.GONE);
                else {
                    holder.wholeLayout.setAlpha(1.0f);
                    holder.reassign_btn.setVisibility(View.VISIBLE);
                }
                if (!rideList.get(position).isAllowTimeEdit()) {
                    holder.reassign_edittime.setVisibility(View.GONE);
                    holder.reset_imageview.setVisibility(View.GONE);
                } else {
                    holder.wholeLayout.setAlpha(1.0f);
                    holder.reassign_edittime.setVisibility(View.VISIBLE);
                    holder.reset_imageview.setVisibility(View.VISIBLE);
                }
            }
        }
        else{
            // Non-active block or airport rides are dimmed and lose all three controls.
            holder.wholeLayout.setAlpha(0.5f);

            holder.reassign_btn.setVisibility(View.GONE);
            holder.reassign_edittime.setVisibility(View.GONE);
            holder.reset_imageview.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the location's non-empty parts, each followed by a comma, with the postal code after a
     * dash. Address line, city and state must be non-null because their lengths are read directly,
     * while apartment may be null. For example, name A, line B, no apartment, city C, state D and
     * postal 12345 give A, B, C, D - 12345.
     */
    public void constructAddress(AppCompatTextView textView, KidskabLocationVO kidskabLocationVO, boolean isLocationNeedDisplay) {
        StringBuilder completeAddress = new StringBuilder();
        if (isLocationNeedDisplay) {
            completeAddress.append(kidskabLocationVO.getLocationName()).append(", ");
        }
        if (kidskabLocationVO.getAddressLine1().length() != 0)
            completeAddress.append(kidskabLocationVO.getAddressLine1()).append(", ");
        if ((kidskabLocationVO.getApartmentNumDisplay() != null && kidskabLocationVO.getApartmentNumDisplay().length() != 0))
            completeAddress.append(kidskabLocationVO.getApartmentNumDisplay()).append(", ");
        if (kidskabLocationVO.getCity().length() != 0)
            completeAddress.append(kidskabLocationVO.getCity()).append(", ");
        if (kidskabLocationVO.getStateOrProvince().length() != 0)
            completeAddress.append(kidskabLocationVO.getStateOrProvince()).append("");
        // The postal code is numeric. Zero means none and drops the dash suffix.
        if (kidskabLocationVO.getPostalCode() != 0L)
            completeAddress.append(" - ").append(kidskabLocationVO.getPostalCode());

        textView.setText(completeAddress.toString());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows whatever list rideList currently references.
        return rideList.size();
    }

    /**
     * Holds one row's views. The fields are package-private so the adapter and the binding class
     * can read and write them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kid_image)
        CircleImageView kid_image;
        @BindView(R.id.driver_image)
        CircleImageView driver_image;
        @BindView(R.id.airport_icon)
        CircleImageView airport_icon;
        @BindView(R.id.vehicleblock_icon)
        CircleImageView vehicleblock_icon;
        @BindView(R.id.single_ride_image)
        AppCompatImageView single_ride_image;
        @BindView(R.id.group_ride_image)
        AppCompatImageView group_ride_image;

        @BindView(R.id.kidname)
        CommonTextHeavy kidname;
        @BindView(R.id.pickup_location)
        CommonTextLight pickup_location;
        @BindView(R.id.drop_location)
        CommonTextLight drop_location;
        @BindView(R.id.ride_time)
        CommonTextHeavy ride_time;
        @BindView(R.id.driver_name)
        CommonTextHeavy driver_name;
        @BindView(R.id.veh_name)
        CommonTextLight veh_name;
        @BindView(R.id.ridercount)
        CommonTextHeavy ridercount;
        @BindView(R.id.rider_location)
        CommonTextHeavy rider_location;
        @BindView(R.id.selectCheckBox)
        CheckBox selectCheckBox;
        @BindView(R.id.selectAllCheckBox)
        CheckBox selectAllCheckBox;
        @BindView(R.id.reassign_buttonlayout)
        LinearLayoutCompat reassign_buttonlayout;
        @BindView(R.id.wholeLayout)
        LinearLayoutCompat wholeLayout;
        @BindView(R.id.reassign_button_wholelayout)
        LinearLayoutCompat reassign_button_wholelayout;
        /**
         * The field name differs from its id here and on the suffix-1 ids below. The binding class
         * uses the same pairs.
         */
        @BindView(R.id.reassign_buttons)
        LinearLayoutCompat reassign_buttons_groupheader;
        @BindView(R.id.custom_reassign_wholelayout)
        LinearLayoutCompat custom_reassign_wholelayout;
        @BindView(R.id.reassign_edittime)
        MaterialRippleLayout reassign_edittime;
        @BindView(R.id.reassign_btn)
        MaterialRippleLayout reassign_btn;
        @BindView(R.id.reassign_edittime1)
        MaterialRippleLayout reassign_edittime_group;
        @BindView(R.id.reassign_btn1)
        MaterialRippleLayout reassign_btn_group;
        @BindView(R.id.reset_reassign1)
        MaterialRippleLayout reset_reassign;
        @BindView(R.id.reset_imageview)
        MaterialRippleLayout reset_imageview;
        @BindView(R.id.driver_ridesonDate_header)
        LinearLayoutCompat driver_ridesonDate_header;


        public ViewHolder(View v, int view) {
            super(v);
            // Fills every annotated field from the inflated row, so the views are in place before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, v);
        }
    }

    private  void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

}
