/*
 * Lists fuel fill-up records as gas_details_list rows in a RecyclerView. The currency symbol is
 * read once from shared preferences when the adapter is created. Binding formats prices with at
 * most two decimals, joins the driver's first and last name, and loads the driver's photo, or a
 * placeholder, through Picasso. When the last position is bound, the adapter calls the registered
 * OnViewHolderListener so the screen can fetch more records. addDetails then appends them to the
 * same list.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.StringsUtilties;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;

/*************************************************************
 *  Gas filled details adapter
 **************************************************************/

public class GasFilledDetailsAdapter extends RecyclerView.Adapter<GasFilledDetailsAdapter.ViewHolder> {
    // Context declaration
    private Context context;
    // Perform field object declaration
    private ArrayList<VehicleGarageCardVO> gasDetails = new ArrayList<>();

    /*# Initiate the object of onviewholder listener for interface method
    needs to use in activity to catch the values to load items
    * */
    private OnViewHolderListener onViewHolderListener;

    /**
     * One formatter for the default locale is shared by all rows. Its maximum fraction digits are
     * set again on every bind.
     */
    private NumberFormat currencyFormat = NumberFormat.getInstance();
    /**
     * Field initializers run when the adapter is constructed, so these preference values are read
     * once. Later preference changes do not reach this instance.
     */
    private String currencySymbol = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("CURRENCY");
    private String mileageUnit = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DISTANCE_UNIT");

    /**
     * Scratch field that is overwritten on each bind with the current row's full driver name.
     */
    private String name;

    public OnViewHolderListener getOnViewHolderListener() {
        return onViewHolderListener;
    }

    /**
     * Without a listener, the last-row call in onBindViewHolder throws inside its try block and is
     * ignored, so no further loading is requested.
     */
    public void setOnViewHolderListener(OnViewHolderListener onViewHolderListener) {
        this.onViewHolderListener = onViewHolderListener;
    }

    // Bind list results
    public GasFilledDetailsAdapter(Context context, ArrayList<VehicleGarageCardVO> gasDetails) {
        this.context = context;
        // The caller's list is stored by reference and must not be null, because getItemCount and
        // addDetails use it directly.
        this.gasDetails = gasDetails;
    }

    public void addDetails(ArrayList<VehicleGarageCardVO> adddDetails) {
        // Appends to the shared list without notifying RecyclerView. The caller must signal the
        // change before the new rows appear.
        gasDetails.addAll(adddDetails);
    }

    // View holder for a gas details row
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mileageAtFillupPoint)
        CommonTextMedium mileageAtFillupPoint;

        @BindView(R.id.pricePerGallon)
        CommonTextMedium pricePerGallon;

        @BindView(R.id.totalGallonsPrice)
        CommonTextHeavy totalGallonsPrice;

        @BindView(R.id.filledDate)
        CommonTextMedium filledDate;
        @BindView(R.id.gallonsFilled)
        CommonTextMedium gallonsFilled;

        @BindView(R.id.driverName)
        CommonTextHeavy driverName;

        @BindView(R.id.driverImage)
        AppCompatImageView driverImage;

        // Bind the row views to this holder
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the annotated fields from itemView; they are null until this call.
            ButterKnife.bind(this, itemView);
        }

    }

    // Create viewholder for bind the layout items to this activity
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row; parent only provides the
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gas_details_list, parent, false);
        return new ViewHolder(view, viewType);
    }

    // Bind all details specifically
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        /*Set maximum value*/
        currencyFormat.setMaximumFractionDigits(2);

        // Bind all personal details here
        holder.filledDate.setText(gasDetails.get(position).getFilledDate());
        // Appending "" converts the numeric mileage to text.
        holder.mileageAtFillupPoint.setText(gasDetails.get(position).getMileageAtFillup() + "");
        // With at most two fraction digits, a price of 3.456 formats as "3.46". The symbol S is
        // prefixed with a space, giving "S 3.46". Grouping separators follow the default locale,
        // such as "1,234.5" in an English locale.
        holder.pricePerGallon.setText(currencySymbol + " " + currencyFormat.format(gasDetails.get(position).getPricePerGallon()));
        holder.totalGallonsPrice.setText(currencySymbol + " " + currencyFormat.format(gasDetails.get(position).getTotalPriceForGallonsFilled()) );
        /// Get the count of gallons filled
        holder.gallonsFilled.setText(gasDetails.get(position).getTotalGallonsFilled() + "");

        // The first and last names are joined with one space. The name source must be present for
        // every record, because it is read without a check.
        name = gasDetails.get(position).getDriversVO().getDriverFirstName() + " " + gasDetails.get(position).getDriversVO().getDriverLastName();
        // The joined name goes through getSubString with a length argument of 15 before it is
        // shown.
        holder.driverName.setText(StringsUtilties.getSubString(name, 15));

        /*Load Image*/
        if (gasDetails.get(position).getDriversVO().getUrl() != null) {

            // Both branches use the same loading placeholder, a 35×35 resize and centerInside, so
            // only the image source differs. The stored URL is passed to Picasso as a string.
            Picasso.get().load(gasDetails.get(position).getDriversVO().getUrl().toString())
                    .placeholder(R.drawable.progress_animation)
                    .resize(35, 35)
                    .centerInside()
                    .into(holder.driverImage);
        } else {
            // With no URL, the bundled placeholder image is loaded, so the view never keeps an
            // earlier row's photo.
            Picasso.get().load(R.mipmap.placeholder)
                    .placeholder(R.drawable.progress_animation)
                    .resize(35, 35)
                    .centerInside()
                    .into(holder.driverImage);
        }
        /*Event call from adapter*/
        /*Based on last item post an event to mutate the value*/
        try {
            // Reaching the final index asks the listener for more records. The surrounding catch
            // ignores any exception from that call, including one caused by a missing listener.
            if (position == gasDetails.size() - 1) {

                onViewHolderListener.onRequestedLastItem();
            }
        } catch (Exception ignored) {
        }
    }

    // Return list size for loop
    @Override
    public int getItemCount() {
        // The row count is the shared list's current size, including records added by addDetails.
        return gasDetails.size();
    }

    // To access the interface
    public interface OnViewHolderListener {
        /**
         * Called from onBindViewHolder each time the last row is bound. Because rows can be
         * rebound, it may be called more than once for the same last record.
         */
        void onRequestedLastItem();
    }
}
