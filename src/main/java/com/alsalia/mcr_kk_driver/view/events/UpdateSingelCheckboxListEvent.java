package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

/**
 * Carries the checked state of a single ride row at position together with the list it belongs
 * to. The list reference is kept, not copied.
 */
public class UpdateSingelCheckboxListEvent {

    private int position;
    private boolean checked;
    private ArrayList<KidskabRidesVO> ridesVO;

    public UpdateSingelCheckboxListEvent(int position, boolean checked, ArrayList<KidskabRidesVO> ridesVO) {
        this.position = position;
        this.checked = checked;
        this.ridesVO = ridesVO;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArrayList<KidskabRidesVO> getRidesVO() {
        return ridesVO;
    }

    public void setRidesVO(ArrayList<KidskabRidesVO> ridesVO) {
        this.ridesVO = ridesVO;
    }
}
