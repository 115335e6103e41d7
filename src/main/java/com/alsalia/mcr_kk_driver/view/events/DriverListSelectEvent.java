/*
 * Mutable holder for the data a driver-list selection passes on: the driver list, the vehicle
 * list, a selected position, a driver id and two boolean flags. The six-argument constructor sets
 * all of them together, and getters and setters read or replace them afterward.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.DriverListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;

import java.util.ArrayList;

public class DriverListSelectEvent {
    /**
     * Both lists are stored by reference as passed, and their getters return those same lists, so
     * changes made by a receiver are seen by every other holder of the list.
     */
    private ArrayList<DriverListVO> driverListVO;
    private  int position;
    private long driverId;
    private boolean isDriverList;
    private ArrayList<KidskabVehicleVO> vehicleVOArrayList;
    /**
     * true, if driver list is called from dialog else false
     */
    private boolean isFromDialog;

    /**
     * The position is not checked against either list's size, so a receiver must range-check it
     * before indexing.
     */
    public DriverListSelectEvent(ArrayList<DriverListVO> driverListVO,
                                 ArrayList<KidskabVehicleVO> vehicleVOArrayList, int position, Long driverId, boolean isDriverList,boolean isFromDialog){
        this.driverListVO = driverListVO;
        this.position = position;
        // The Long parameter is auto-unboxed into the primitive field, so passing null here throws
        // NullPointerException before the event exists.
        this.driverId = driverId;
        this.isDriverList = isDriverList;
        this.vehicleVOArrayList = vehicleVOArrayList;
        this.isFromDialog = isFromDialog;
    }

    public  boolean isFromDialog(){
        return isFromDialog;
    }

    public  void setFromDialog(boolean fromDialog){
        isFromDialog = fromDialog;
    }

    public boolean isDriverList() {
        return isDriverList;
    }

    public void setDriverList(boolean driverList) {
        isDriverList = driverList;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public ArrayList<DriverListVO> getDriverListVO() {
        return driverListVO;
    }

    public void setDriverListVO(ArrayList<DriverListVO> driverListVO) {
        this.driverListVO = driverListVO;
    }
    public ArrayList<KidskabVehicleVO> getVehicleVOArrayList() {
        return vehicleVOArrayList;
    }

    public void setVehicleVOArrayList(ArrayList<KidskabVehicleVO> vehicleVOArrayList) {
        this.vehicleVOArrayList = vehicleVOArrayList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
