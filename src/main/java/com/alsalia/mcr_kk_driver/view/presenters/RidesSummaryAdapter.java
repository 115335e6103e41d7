/*
 * Shows one summary card for each VehicleVO. A card shows the vehicle name, a time-period label,
 * the counts of car seats, boosters, visors, rides and walk-in services, the first pickup address,
 * and a top-to-bottom gradient built from the vehicle's colours. Every row uses
 * ride_summary_item_layout. Tapping a card posts a RideSummaryWidgetEvent on the default EventBus
 * instead of navigating, and that event carries the period, the inspection and mileage flags, and
 * the vehicle id and name. Rows whose isShowVehicle is false receive no data and no listener.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRTimePeriodConstants;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryWidgetEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RidesSummaryAdapter extends RecyclerView.Adapter<RidesSummaryAdapter.ViewHolder> {

    private ArrayList<VehicleVO> list = new ArrayList<>();
    private Context context;

    public RidesSummaryAdapter(Context context, ArrayList<VehicleVO> tripDetailsList) {
        this.list = tripDetailsList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the constant 0 means every row shares a single view type and a single pool of
        // reused holders.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_summary_item_layout, parent, false);
        ViewHolder vh = new ViewHolder(v, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int parentPosition) {

        // Every view update in this method is inside this branch. For a vehicle not flagged to
        // show, the holder's views are left untouched.
        if (list.get(parentPosition).isShowVehicle()) {

            holder.title.setText(list.get(parentPosition).getVehicleRefName());
            // If the period equals AM's value, the label is the literal "  MORNING  " with padding
            // spaces. Any other period, including null, shows AFTERNOON's period string instead.
            // equals is called on the constant, so a null period does not throw.
            holder.timeString.setText(MCRTimePeriodConstants.AM.getTimePeriod().equals(list.get(parentPosition).getTimePeriod())
                    ? "  MORNING  " : MCRTimePeriodConstants.AFTERNOON.getTimePeriod());

            holder.wholeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event's values are read from the list when the card is tapped, using the
                    // position captured at bind time.
                    EventBus.getDefault().post(new RideSummaryWidgetEvent(list.get(parentPosition).getTimePeriod(),
                            list.get(parentPosition).isVehicleInspected(), list.get(parentPosition).isCheckVehicleMileage(),
                            list.get(parentPosition).getVehicleId(), list.get(parentPosition).getVehicleRefName()));
                }
            });

            // The pickup text is set only when first-ride details exist.
            if (list.get(parentPosition).getFirstRidesDetails() != null) {
                constructAddress(holder.firstPickupLocation, list.get(parentPosition).getFirstRidesDetails().getLocationVO());
            }

            // Prefixing "" turns each count into its decimal text before setText; for example, 3
            // becomes "3".
            holder.totalCarseats.setText("" + list.get(parentPosition).getTotalCarseat());
            holder.boosterCount.setText("" + list.get(parentPosition).getTotalBooster());
            holder.visorCount.setText("" + list.get(parentPosition).getTotalVisor());

            holder.schoolRidesCount.setText("" + list.get(parentPosition).getTotalRides());
            holder.walkInServiceCount.setText("" + list.get(parentPosition).getTotalWalkInService());


            /*construct the gradient background*/
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    list.get(parentPosition).getColors());
            // A radius of 0 keeps square corners. The drawable, running top to bottom through
            // getColors, is set on the image layout and a copy of it on the vertical line.
            drawable.setCornerRadius(0f);
            holder.imageLayout.setBackground(drawable);
            // A Drawable instance keeps a single set of bounds. The vertical line therefore gets
            // its own instance from the constant state, so it can be sized independently of the
            // image layout.
            holder.verticalLineLayout.setBackground(drawable.getConstantState().newDrawable());

        }
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list.
        return list.size();
    }

    /**
     * An inner class whose fields are filled by ButterKnife.bind in the constructor; the viewType
     * argument is not used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageLayout)
        View imageLayout;

        @BindView(R.id.title)
        CommonTextHeavy title;

        @BindView(R.id.totalCarseats)
        CommonTextMedium totalCarseats;

        @BindView(R.id.school_rides_count)
        CommonTextMedium schoolRidesCount;

        @BindView(R.id.walkInServiceCount)
        CommonTextMedium walkInServiceCount;

        @BindView(R.id.pickUpLocationName)
        CommonTextLight firstPickupLocation;

        @BindView(R.id.boosterCount)
        CommonTextMedium boosterCount;

        @BindView(R.id.wholeLayout)
        LinearLayoutCompat wholeLayout;

        @BindView(R.id.verticalLineLayout)
        View verticalLineLayout;

        @BindView(R.id.visorCount)
        AppCompatTextView visorCount;

        @BindView(R.id.timeString)
        CommonTextMedium timeString;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Builds an HTML string and renders it with Html.fromHtml, so the address and the time appear
     * bold. For example, "Oak School", "5 Elm Rd", no apartment, "Austin" and "7:45" give "First
     * ride pickup in Oak School, 5 Elm Rd, Austin at 7:45.". The location name, apartment and time
     * may be null. getAddressLine1 and getCity must not be null, because length() is called on
     * them.
     */
    public void constructAddress(TextView textView, KidskabLocationVO kidskabLocationVO) {
        StringBuilder addressBuilder = new StringBuilder();

        addressBuilder.append("First ride pickup in ");
        addressBuilder.append("<strong>");

        if (kidskabLocationVO.getLocationName() != null) {
            addressBuilder.append(kidskabLocationVO.getLocationName());
            addressBuilder.append(", ");
        }
        if (kidskabLocationVO.getAddressLine1().length() != 0) {
            addressBuilder.append(kidskabLocationVO.getAddressLine1());
            addressBuilder.append(", ");
        }
        if (kidskabLocationVO.getApartmentNumDisplay() != null && kidskabLocationVO.getApartmentNumDisplay().length() != 0) {
            addressBuilder.append(kidskabLocationVO.getApartmentNumDisplay());
            addressBuilder.append(", ");
        }
        if (kidskabLocationVO.getCity().length() != 0) {
            addressBuilder.append(kidskabLocationVO.getCity());
            addressBuilder.append("</strong>");
            addressBuilder.append(" ");
        }
        if (kidskabLocationVO.getPickupTime() != null) {
            addressBuilder.append("at ");
            addressBuilder.append("<strong>");
            addressBuilder.append(kidskabLocationVO.getPickupTime());
            addressBuilder.append("</strong>");
            addressBuilder.append(".");
        }
        textView.setText(Html.fromHtml(addressBuilder.toString()));
    }

}
