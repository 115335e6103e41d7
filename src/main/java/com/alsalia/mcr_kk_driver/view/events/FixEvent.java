/*
 * Carries a descriptionId, an isChecked flag, a list position, a fixReason text, an
 * okButtonChecked flag and a parent list of VehicleDescriptionVO. The constructor sets all of them
 * together; afterwards each can be read or changed on its own.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;

import java.util.ArrayList;

public class FixEvent {
    /**
     * The constructor replaces this empty-list initializer with its argument, null included;
     * getParentList handles that null case.
     */
    private ArrayList<VehicleDescriptionVO> parentList = new ArrayList<>();
    private long descriptionId;
    private boolean isChecked;
    private int position;
    private String fixReason;
    private boolean okButtonChecked;

    /**
     * The parameter order differs from the field order. The two booleans sit second and last, so
     * swapping them at a call site still compiles.
     */
    public FixEvent(long descriptionId, boolean isChecked, ArrayList<VehicleDescriptionVO> parentList, int position,
                    String fixReason, boolean okButtonChecked) {
        this.descriptionId = descriptionId;
        this.isChecked = isChecked;
        this.parentList = parentList;
        this.position = position;
        this.fixReason = fixReason;
        this.okButtonChecked = okButtonChecked;
    }

    public long getDescriptionId() {
        return descriptionId;
    }

    public void setDescriptionId(long descriptionId) {
        this.descriptionId = descriptionId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isOkButtonChecked() {
        return okButtonChecked;
    }

    public void setOkButtonChecked(boolean okButtonChecked) {
        this.okButtonChecked = okButtonChecked;
    }

    public ArrayList<VehicleDescriptionVO> getParentList() {
        // A null list is replaced by a new empty one stored in the field, so items added through
        // the returned list stay with this event.
        if (parentList == null) {
            parentList = new ArrayList<VehicleDescriptionVO>();
        }
        return parentList;
    }

    public void setParentList(ArrayList<VehicleDescriptionVO> parentList) {
        this.parentList = parentList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public String getFixReason() {
        return fixReason;
    }

    public void setFixReason(String fixReason) {
        this.fixReason = fixReason;
    }
}
