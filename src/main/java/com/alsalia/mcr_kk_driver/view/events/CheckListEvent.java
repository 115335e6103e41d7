package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;

import java.util.ArrayList;

/**
 * Carries one checklist item's answer: its description id, checked flag, the reason given for it
 * (null when none) and its position in the list it was built from. The list reference is kept,
 * not copied.
 */
public class CheckListEvent {

    private long descriptionId;
    private boolean checked;
    private String description;
    private int position;
    private ArrayList<VehicleDescriptionVO> parentList;

    public CheckListEvent(long descriptionId, boolean checked, String description, int position, ArrayList<VehicleDescriptionVO> parentList) {
        this.descriptionId = descriptionId;
        this.checked = checked;
        this.description = description;
        this.position = position;
        this.parentList = parentList;
    }

    public long getDescriptionId() {
        return descriptionId;
    }

    public void setDescriptionId(long descriptionId) {
        this.descriptionId = descriptionId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<VehicleDescriptionVO> getParentList() {
        return parentList;
    }

    public void setParentList(ArrayList<VehicleDescriptionVO> parentList) {
        this.parentList = parentList;
    }
}
