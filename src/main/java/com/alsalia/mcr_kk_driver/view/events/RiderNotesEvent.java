/*
 * Carries rider notes context: a location type string, a ride list, an optional single ride, a
 * summary flag and free-text notes. Each of the four constructors sets a different subset of
 * these. getFilteredList reads the list and the location type and builds new ride objects that
 * hold only the name, url and the notes matching that location type.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

public class RiderNotesEvent {

    private KidskabRidesVO ridesVO;
    private String locationType;
    private boolean rideSummary;
    private ArrayList<KidskabRidesVO> ridesList;
    private String notes;



    /**
     * Creates and keeps an empty list when none is set, so the filter and the single-ride
     * constructor can loop or add without null checks.
     */
    public ArrayList<KidskabRidesVO> getRidesList() {
         if(ridesList == null){
             ridesList = new ArrayList<>();
         }
        return ridesList;
    }

    public void setRidesList(ArrayList<KidskabRidesVO> ridesList) {
        this.ridesList = ridesList;
    }

    public RiderNotesEvent(String locationType, ArrayList<KidskabRidesVO> ridesList, boolean rideSummary) {
        this.locationType = locationType;
        this.ridesList = ridesList;
        this.rideSummary = rideSummary;
    }

    /**
     * Also appends the given ride to a newly created list, so the filter sees exactly this one
     * ride.
     */
    public RiderNotesEvent(String locationType, KidskabRidesVO ridesVO, boolean rideSummary) {
        this.locationType = locationType;
        this.ridesVO = ridesVO;
        this.rideSummary = rideSummary;
        getRidesList().add(ridesVO);
    }

    /**
     * Sets only the ride and the location type; the list stays unset, so getRidesList later yields
     * an empty list and the filter returns nothing.
     */
    public RiderNotesEvent(KidskabRidesVO ridesVO, String locationType) {
        this.ridesVO = ridesVO;
        this.locationType = locationType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets only the notes and the summary flag, leaving the location type, ride and list unset.
     */
    public RiderNotesEvent(String notes, boolean rideSummary) {
        this.notes = notes;
        this.rideSummary = rideSummary;
    }

    public ArrayList<KidskabRidesVO> getFilteredList(){
        ArrayList<KidskabRidesVO> list = new ArrayList<>();
        for(KidskabRidesVO vo : getRidesList()){
            // Keeps a ride in two cases: the type is pickup and its pickup notes are non-null and
            // non-empty, or the type is drop and its drop notes are. Any other type keeps nothing.
            // For example, a drop event over rides with drop notes "a" and "" yields one entry.
            if((KidskabLocationType.PICKUP.getLocationType().equals(locationType) && vo.getRiderNotes() != null && !vo.getRiderNotes().isEmpty()) ||
                    KidskabLocationType.DROP.getLocationType().equals(locationType) && vo.getRiderDropNotes() != null && !vo.getRiderDropNotes().isEmpty()){
                KidskabRidesVO vo1 = new KidskabRidesVO();
                vo1.setRiderName(vo.getRiderName());
                vo1.setUrl(vo.getUrl());
                // For a drop event, the copy puts the drop notes into its riderNotes field, so
                // callers read one field for either type; the source rides are left unchanged.
                vo1.setRiderNotes(KidskabLocationType.PICKUP.getLocationType().equals(locationType)?vo.getRiderNotes():vo.getRiderDropNotes());
                list.add(vo1);
            }
        }
        return list;
    }
    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public boolean isRideSummary() {
        return rideSummary;
    }

    public void setRideSummary(boolean rideSummary) {
        this.rideSummary = rideSummary;
    }
}
