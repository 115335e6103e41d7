/*
 * Shows riders as rows of photo, full name and age in a RecyclerView. onCreateViewHolder inflates
 * the bithday_kid_row layout, and ViewHolder has ButterKnife fill its fields from that row.
 * onBindViewHolder then fills those views from the rider at the given position, loading the photo
 * through Picasso. updateBirthdayKids only swaps the list reference and posts no change
 * notification, so the rows redraw only when something notifies the adapter.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.RiderVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BirthdayListAdapter
        extends RecyclerView.Adapter<BirthdayListAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty default with the caller's list, which is kept by
     * reference, not copied.
     */
    private List<RiderVO> riderVOResponse = new ArrayList<>();
    private Context context;

    public BirthdayListAdapter(List<RiderVO> riderVOResponse, Context context) {
        this.riderVOResponse = riderVOResponse;
        this.context = context;
    }

    @Override
    public BirthdayListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bithday_kid_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (riderVOResponse != null) {
            // With a URL, Picasso shows the animated placeholder while loading and fit() scales
            // the photo to the image view's measured size.
            if (riderVOResponse.get(position).getUrl() != null) {
                Picasso.get().
                        load(riderVOResponse.get(position).getUrl().toString())
                        .placeholder(R.drawable.progress_animation)
                        .fit()
                        .into(holder.kidImage);
            } else {
                // A recycled holder may still have a pending load or the previous rider's photo,
                // so the request is cancelled and the image cleared before reuse.
                Picasso.get().cancelRequest(holder.kidImage);
                holder.kidImage.setImageDrawable(null);
            }
            // First and last name are joined with one space, e.g. "Ann" and "Lee" give "Ann Lee".
            holder.kidName.setText(riderVOResponse.get(position).getFirstName() + " "
                    + riderVOResponse.get(position).getLastName());
            // The age gets a trailing plus sign, e.g. age 7 is shown as "7+".
            holder.kidsAge.setText(riderVOResponse.get(position).getAge() + "+");
        }
    }

    public void updateBirthdayKids(List<RiderVO> riderVOResponse) {
        this.riderVOResponse = riderVOResponse;
    }

    @Override
    public int getItemCount() {
        return riderVOResponse.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kid_image)
        CircleImageView kidImage;
        @BindView(R.id.kid_name)
        CommonTextHeavy kidName;
        @BindView(R.id.kid_age)
        CommonTextHeavy kidsAge;
        @BindView(R.id.birthdaykidview)
        LinearLayoutCompat birthdaykidview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
