/*
 * Fills rider_notes_item rows with each rider's photo, name and notes from a list of
 * KidskabRidesVO, one row per element in list order. The isRideSummary flag, set at construction,
 * decides whether the photo is fetched through RideUtility.setImageFromURL or left as the
 * placeholder set on each bind.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Lists riders with their notes, one row each. On the ride summary the rider photos are not
 * loaded, as in the summary lists, and the placeholder stays.
 */
public class RiderNotesListAdapter extends RecyclerView.Adapter<RiderNotesListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; getItemCount reads its size, so the caller must notify the adapter after
     * changing the list.
     */
    private ArrayList<KidskabRidesVO> ridesVO;
    private boolean isRideSummary;

    public RiderNotesListAdapter(Context context, ArrayList<KidskabRidesVO> ridesVO, boolean isRideSummary) {
        this.context = context;
        this.ridesVO = ridesVO;
        this.isRideSummary = isRideSummary;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView kidImage;
        CommonTextHeavy riderName;
        CommonTextMedium riderNotes;

        public ViewHolder(View itemView) {
            super(itemView);
            kidImage = itemView.findViewById(R.id.kid_image);
            riderName = itemView.findViewById(R.id.riderName);
            riderNotes = itemView.findViewById(R.id.rider_notes);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rider_notes_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset first, because a recycled row may still show another rider's photo.
        holder.kidImage.setImageResource(R.mipmap.rider_placeholder);
        // Outside the ride summary, the URL goes to RideUtility.setImageFromURL, which may replace
        // the placeholder set just above.
        if (!isRideSummary) {
            RideUtility.setImageFromURL(ridesVO.get(position).getUrl(), holder.kidImage, context);
        }
        // Name and notes are set on every bind, so a recycled row never keeps the previous rider's
        // text.
        holder.riderName.setText(ridesVO.get(position).getRiderName());
        holder.riderNotes.setText(ridesVO.get(position).getRiderNotes());
    }

    @Override
    public int getItemCount() {
        return ridesVO.size();
    }
}
