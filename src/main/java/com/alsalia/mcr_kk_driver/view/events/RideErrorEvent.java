/*
 * Holds a list of ride error objects and a show-or-hide flag. The flag getter can force the flag
 * to true based on the first error's code, and the list getter swaps a null list for an empty one.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;

import java.util.ArrayList;

public class RideErrorEvent {

    private ArrayList<RideErrorVO> errorList;
    private boolean showOrHideText;

    public RideErrorEvent(ArrayList<RideErrorVO> errorList, boolean showOrHideText) {
        this.errorList = errorList;
        this.showOrHideText = showOrHideText;
    }

    /**
     * Replaces a null list with an empty one and keeps it, so callers can add to the returned
     * list.
     */
    public ArrayList<RideErrorVO> getErrorList() {
        if (errorList == null) {
            errorList = new ArrayList<>();
        }
        return errorList;
    }

    public void setErrorList(ArrayList<RideErrorVO> errorList) {
        this.errorList = errorList;
    }

    /**
     * showOrHideText stays false here unless a setter or the flag getter changes it.
     */
    public RideErrorEvent(ArrayList<RideErrorVO> errorList) {
        this.errorList = errorList;
    }

    public boolean isShowOrHideText() {
        // Only the first error counts: if its code equals the EC_153 key, the flag becomes true
        // and stays true on later calls; otherwise the stored value is returned.
        if(getErrorList().size()>0){
            if(MCRTextConstants.EC_153.getKey().equals(errorList.get(0).getErrorCode())){
                showOrHideText=true;
            }
        }
        return showOrHideText;
    }

    public void setShowOrHideText(boolean showOrHideText) {
        this.showOrHideText = showOrHideText;
    }
}
