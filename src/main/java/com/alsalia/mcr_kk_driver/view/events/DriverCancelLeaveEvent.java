/*
 * Holder used in two shapes. The four-argument constructor fills the driver id, status, calendar
 * value object and list-page flag, while the one-argument constructor fills only the calendar
 * response. Fields a constructor does not set keep the Java defaults of 0, false or null, so a
 * reader must know which constructor built the instance. Neither constructor sets the calendar id
 * or the position, which change only through their setters.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabCalendarVO;

public class DriverCancelLeaveEvent {
    private long calendarId;
    private  int position;
    private  long driverId;
    private String status;
    /**
     * Unlike the other fields, this one has package-private access, so classes in the same package
     * can read or write it directly without the accessors.
     */
    KidskabCalendarVO kidskabCalendarVO;
    private boolean  isListPage;
    private KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse;

    /**
     * Leaves the calendar id and position at 0 and the calendar response at null. Setters must
     * supply them if a receiver needs them.
     */
    public  DriverCancelLeaveEvent(long driverId, String status, KidskabCalendarVO kidskabCalendarVO,boolean isListPage) {
        this.driverId = driverId;
        this.status = status;
        this.kidskabCalendarVO = kidskabCalendarVO;
        this.isListPage = isListPage;
    }

    public boolean isListPage() {
        return isListPage;
    }

    public void setListPage(boolean listPage) {
        isListPage = listPage;
    }

    public KidsKabDriverCalendarResponse getKidsKabDriverCalendarResponse() {
        return kidsKabDriverCalendarResponse;
    }

    public void setKidsKabDriverCalendarResponse(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }

    /**
     * Leaves the driver id, calendar id and position at 0, the status and calendar value object at
     * null, and the list-page flag false.
     */
    public DriverCancelLeaveEvent(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public KidskabCalendarVO getKidskabCalendarVO() {
        return kidskabCalendarVO;
    }

    public void setKidskabCalendarVO(KidskabCalendarVO kidskabCalendarVO) {
        this.kidskabCalendarVO = kidskabCalendarVO;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
