/*
 * Holds direct references to every view of one ride row in a RecyclerView list, so code that fills
 * in names, times, pickup and drop addresses, seat counts, notes and the pickup, drop and reset
 * controls needs no repeated lookups. The constructor hands the row's root view to ButterKnife,
 * which builds the matching RidesViewHolder_ViewBinding and assigns each annotated field from its
 * view id. The holder sets no text or listeners itself; whatever creates it reads and writes these
 * fields afterwards.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding casts each found view to the field's declared type, so changing a widget's class in
 * the layout means changing the field type here as well.
 */
public class RidesViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private, not private, because the binding class in this package assigns
     * them directly.
     */
    @BindView(R.id.riderName)
    AppCompatTextView riderName;

    @BindView(R.id.time)
    CommonTextMedium time;

    @BindView(R.id.pickUpLocationName)
    AppCompatTextView pickUpLocationName;

    @BindView(R.id.dropLocationName)
    AppCompatTextView dropLocationName;

    @BindView(R.id.pickUpAddress)
    AppCompatTextView pickUpAddress;

    @BindView(R.id.dropAddress)
    AppCompatTextView dropAddress;

    /**
     * Bound to the id map, which is a RelativeLayout container rather than an image view.
     */
    @BindView(R.id.map)
    RelativeLayout mapIcon;

    @BindView(R.id.clickLayout)
    LinearLayoutCompat clickLayout;

    @BindView(R.id.pickUplocationLayout)
    LinearLayoutCompat pickUpLocationLayout;

    @BindView(R.id.dropLocationLayout)
    LinearLayoutCompat dropLocationLayout;

    @BindView(R.id.reasonText)
    CommonTextLight reasonText;

    @BindView(R.id.ridesCount)
    AppCompatTextView ridesCount;

    @BindView(R.id.locationIcon)
    AppCompatImageView locationIcon;

    @BindView(R.id.totalCarseats)
    AppCompatTextView totalCarseats;

    @BindView(R.id.totalSeats)
    AppCompatTextView totalSeats;

    @BindView(R.id.timeLayout)
    LinearLayoutCompat timeLayout;

    @BindView(R.id.boosterLayout)
    LinearLayoutCompat boosterLayout;

    @BindView(R.id.carSeatLayout)
    LinearLayoutCompat carSeatLayout;

    @BindView(R.id.passengerLayout)
    LinearLayoutCompat passengerLayout;

    @BindView(R.id.classRoomPickupLayout)
    LinearLayoutCompat classRoomPickupLayout;

    @BindView(R.id.bottomLayout)
    LinearLayoutCompat bottomLayout;

    @BindView(R.id.endRideLayout)
    LinearLayoutCompat endRideLayout;

    @BindView(R.id.notCompletedLayout)
    RelativeLayout notCompletedLayout;

    @BindView(R.id.ic_passenger)
    CircleImageView ic_passenger;

    @BindView(R.id.ic_passenger_text)
    AppCompatTextView ic_passenger_text;

    @BindView(R.id.phoneLayout)
    LinearLayoutCompat phoneLayout;

    @BindView(R.id.phoneNumber)
    CommonTextLight phoneNumber;

    @BindView(R.id.visorLayout)
    LinearLayoutCompat visorLayout;

    @BindView(R.id.visorCount)
    AppCompatTextView visorCount;

    @BindView(R.id.kid_image)
    CircleImageView mKidImage;

    @BindView(R.id.kidLayout)
    LinearLayoutCompat mKidLayout;

    @BindView(R.id.plane_icon)
    AppCompatImageView planeIcon;

    /**
     * Bound to startLayout; it is a LinearLayoutCompat container, so anything attached to it acts
     * on the whole layout.
     */
    @BindView(R.id.startLayout)
    LinearLayoutCompat mStartNowButton;

    @BindView(R.id.pickedImage)
    MaterialRippleLayout pickedImage;

    /**
     * The field notPicImage maps to the id notPickedImage, so a rename on either side must be
     * matched in the binding class.
     */
    @BindView(R.id.notPickedImage)
    MaterialRippleLayout notPicImage;

    @BindView(R.id.droppedImage)
    MaterialRippleLayout droppedImage;

    @BindView(R.id.reset_button)
    MaterialRippleLayout reset_button;

    @BindView(R.id.walkInServiceCount)
    AppCompatTextView walkInServiceCount;

    @BindView(R.id.rider_notes)
    AppCompatTextView riderNotes;

    @BindView(R.id.rider_notes_layout)
    LinearLayoutCompat riderNotesLayout;

    @BindView(R.id.notesIcon)
    LinearLayoutCompat notesIcon;

    @BindView(R.id.lineSeparator)
    LinearLayoutCompat lineSeparator;

    @BindView(R.id.locationLayout)
    LinearLayoutCompat locationLayout;

    @BindView(R.id.notes_count)
    AppCompatTextView notesCount;


    /**
     * viewType is accepted, but every field is bound the same way for every type; any field whose
     * id is absent from the inflated layout stays null.
     */
    public RidesViewHolder(View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
