/*
 * Finds each view of a ride row by id and stores it in the matching RidesViewHolder field, and on
 * unbind clears every one of those fields. ButterKnife.bind in the RidesViewHolder constructor
 * creates this object with the holder and its root view. The constructor does all the lookups at
 * once, and unbind reverses them. Each lookup is optional, so a layout without a given id leaves
 * that field null, while a view of the wrong class fails the cast with the quoted field
 * description in its message. The target reference is the only state, and it also guards against
 * clearing twice.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the object returned by ButterKnife.bind can later release the holder's
 * view references.
 */
public class RidesViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private RidesViewHolder target;

    /**
     * source is the row root, and each lookup searches its subtree, so an id repeated within one
     * row binds only the first match findViewById returns.
     */
    public RidesViewHolder_ViewBinding(RidesViewHolder target, View source) {
        this.target = target;

        // Each call pairs an id with the field's declared class; the quoted string only labels the
        // field in the error raised when the found view is not of that class.
        target.riderName = Utils.findOptionalViewAsType(source, R.id.riderName, "field 'riderName'", AppCompatTextView.class);
        target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", CommonTextMedium.class);
        target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", AppCompatTextView.class);
        target.dropLocationName = Utils.findOptionalViewAsType(source, R.id.dropLocationName, "field 'dropLocationName'", AppCompatTextView.class);
        target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", AppCompatTextView.class);
        target.dropAddress = Utils.findOptionalViewAsType(source, R.id.dropAddress, "field 'dropAddress'", AppCompatTextView.class);
        // The id and the field name differ here (map and mapIcon), as they do for
        // pickUplocationLayout, kid_image, kidLayout, plane_icon, startLayout, notPickedImage,
        // rider_notes, rider_notes_layout and notes_count; renaming a field or an id means
        // changing the matching line here too.
        target.mapIcon = Utils.findOptionalViewAsType(source, R.id.map, "field 'mapIcon'", RelativeLayout.class);
        target.clickLayout = Utils.findOptionalViewAsType(source, R.id.clickLayout, "field 'clickLayout'", LinearLayoutCompat.class);
        target.pickUpLocationLayout = Utils.findOptionalViewAsType(source, R.id.pickUplocationLayout, "field 'pickUpLocationLayout'", LinearLayoutCompat.class);
        target.dropLocationLayout = Utils.findOptionalViewAsType(source, R.id.dropLocationLayout, "field 'dropLocationLayout'", LinearLayoutCompat.class);
        target.reasonText = Utils.findOptionalViewAsType(source, R.id.reasonText, "field 'reasonText'", CommonTextLight.class);
        target.ridesCount = Utils.findOptionalViewAsType(source, R.id.ridesCount, "field 'ridesCount'", AppCompatTextView.class);
        target.locationIcon = Utils.findOptionalViewAsType(source, R.id.locationIcon, "field 'locationIcon'", AppCompatImageView.class);
        target.totalCarseats = Utils.findOptionalViewAsType(source, R.id.totalCarseats, "field 'totalCarseats'", AppCompatTextView.class);
        target.totalSeats = Utils.findOptionalViewAsType(source, R.id.totalSeats, "field 'totalSeats'", AppCompatTextView.class);
        target.timeLayout = Utils.findOptionalViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayoutCompat.class);
        target.boosterLayout = Utils.findOptionalViewAsType(source, R.id.boosterLayout, "field 'boosterLayout'", LinearLayoutCompat.class);
        target.carSeatLayout = Utils.findOptionalViewAsType(source, R.id.carSeatLayout, "field 'carSeatLayout'", LinearLayoutCompat.class);
        target.passengerLayout = Utils.findOptionalViewAsType(source, R.id.passengerLayout, "field 'passengerLayout'", LinearLayoutCompat.class);
        target.classRoomPickupLayout = Utils.findOptionalViewAsType(source, R.id.classRoomPickupLayout, "field 'classRoomPickupLayout'", LinearLayoutCompat.class);
        target.bottomLayout = Utils.findOptionalViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayoutCompat.class);
        target.endRideLayout = Utils.findOptionalViewAsType(source, R.id.endRideLayout, "field 'endRideLayout'", LinearLayoutCompat.class);
        target.notCompletedLayout = Utils.findOptionalViewAsType(source, R.id.notCompletedLayout, "field 'notCompletedLayout'", RelativeLayout.class);
        // ic_passenger and kid_image are cast to CircleImageView, so the layout must use that
        // class for these ids or the cast fails.
        target.ic_passenger = Utils.findOptionalViewAsType(source, R.id.ic_passenger, "field 'ic_passenger'", CircleImageView.class);
        target.ic_passenger_text = Utils.findOptionalViewAsType(source, R.id.ic_passenger_text, "field 'ic_passenger_text'", AppCompatTextView.class);
        target.phoneLayout = Utils.findOptionalViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayoutCompat.class);
        target.phoneNumber = Utils.findOptionalViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", CommonTextLight.class);
        target.visorLayout = Utils.findOptionalViewAsType(source, R.id.visorLayout, "field 'visorLayout'", LinearLayoutCompat.class);
        target.visorCount = Utils.findOptionalViewAsType(source, R.id.visorCount, "field 'visorCount'", AppCompatTextView.class);
        target.mKidImage = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'mKidImage'", CircleImageView.class);
        target.mKidLayout = Utils.findOptionalViewAsType(source, R.id.kidLayout, "field 'mKidLayout'", LinearLayoutCompat.class);
        target.planeIcon = Utils.findOptionalViewAsType(source, R.id.plane_icon, "field 'planeIcon'", AppCompatImageView.class);
        target.mStartNowButton = Utils.findOptionalViewAsType(source, R.id.startLayout, "field 'mStartNowButton'", LinearLayoutCompat.class);
        // The four action controls are MaterialRippleLayout wrappers rather than buttons, so click
        // listeners attached to these fields act on the ripple wrapper.
        target.pickedImage = Utils.findOptionalViewAsType(source, R.id.pickedImage, "field 'pickedImage'", MaterialRippleLayout.class);
        target.notPicImage = Utils.findOptionalViewAsType(source, R.id.notPickedImage, "field 'notPicImage'", MaterialRippleLayout.class);
        target.droppedImage = Utils.findOptionalViewAsType(source, R.id.droppedImage, "field 'droppedImage'", MaterialRippleLayout.class);
        target.reset_button = Utils.findOptionalViewAsType(source, R.id.reset_button, "field 'reset_button'", MaterialRippleLayout.class);
        target.walkInServiceCount = Utils.findOptionalViewAsType(source, R.id.walkInServiceCount, "field 'walkInServiceCount'", AppCompatTextView.class);
        target.riderNotes = Utils.findOptionalViewAsType(source, R.id.rider_notes, "field 'riderNotes'", AppCompatTextView.class);
        target.riderNotesLayout = Utils.findOptionalViewAsType(source, R.id.rider_notes_layout, "field 'riderNotesLayout'", LinearLayoutCompat.class);
        target.notesIcon = Utils.findOptionalViewAsType(source, R.id.notesIcon, "field 'notesIcon'", LinearLayoutCompat.class);
        target.lineSeparator = Utils.findOptionalViewAsType(source, R.id.lineSeparator, "field 'lineSeparator'", LinearLayoutCompat.class);
        target.locationLayout = Utils.findOptionalViewAsType(source, R.id.locationLayout, "field 'locationLayout'", LinearLayoutCompat.class);
        // This is the last lookup; a @BindView field added to RidesViewHolder without a line here
        // is never assigned.
        target.notesCount = Utils.findOptionalViewAsType(source, R.id.notes_count, "field 'notesCount'", AppCompatTextView.class);
    }

    /**
     * Releases every view reference the holder has, and can be called at most once per binding.
     */
    @Override
    public void unbind() {
        RidesViewHolder target = this.target;
        // A second call finds target already null and throws, so unbinding twice is reported
        // rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before the fields, so this object also stops
        // pointing at the holder.
        this.target = null;

        // This nulling list mirrors the constructor's lookups one for one; a field bound above but
        // missing here would keep its view alive after unbind.
        target.riderName = null;
        target.time = null;
        target.pickUpLocationName = null;
        target.dropLocationName = null;
        target.pickUpAddress = null;
        target.dropAddress = null;
        target.mapIcon = null;
        target.clickLayout = null;
        target.pickUpLocationLayout = null;
        target.dropLocationLayout = null;
        target.reasonText = null;
        target.ridesCount = null;
        target.locationIcon = null;
        target.totalCarseats = null;
        target.totalSeats = null;
        target.timeLayout = null;
        target.boosterLayout = null;
        target.carSeatLayout = null;
        target.passengerLayout = null;
        target.classRoomPickupLayout = null;
        target.bottomLayout = null;
        target.endRideLayout = null;
        target.notCompletedLayout = null;
        target.ic_passenger = null;
        target.ic_passenger_text = null;
        target.phoneLayout = null;
        target.phoneNumber = null;
        target.visorLayout = null;
        target.visorCount = null;
        target.mKidImage = null;
        target.mKidLayout = null;
        target.planeIcon = null;
        target.mStartNowButton = null;
        target.pickedImage = null;
        target.notPicImage = null;
        target.droppedImage = null;
        target.reset_button = null;
        target.walkInServiceCount = null;
        target.riderNotes = null;
        target.riderNotesLayout = null;
        target.notesIcon = null;
        target.lineSeparator = null;
        target.locationLayout = null;
        target.notesCount = null;
    }
}
