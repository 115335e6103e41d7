/*
 * Describes a ride update with a status string, a ride id, a list of ride ids, a ride list and an
 * optional single ride. Which fields are filled depends on the constructor used. Both list getters
 * replace null with an empty list and keep it.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

public class UpdateRideEvent {

   private ArrayList<KidskabRidesVO> ridesVOs;
   private String status;
   private long rideId;
   private ArrayList<Long> rideIds;
   private KidskabRidesVO rideVO;

   public ArrayList<KidskabRidesVO> getRidesVOs() {
      if(ridesVOs == null){
         ridesVOs = new ArrayList<>();
      }
      return ridesVOs;
   }

   public void setRidesVOs(ArrayList<KidskabRidesVO> ridesVOs) {
      this.ridesVOs = ridesVOs;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public long getRideId() {
      return rideId;
   }

   public void setRideId(long rideId) {
      this.rideId = rideId;
   }

   /**
    * Creates and keeps an empty list on first use, so the first constructor can append its ride id
    * straight away.
    */
   public ArrayList<Long> getRideIds() {

      if(rideIds == null){
         rideIds = new ArrayList<>();
      }
      return rideIds;
   }

   public void setRideIds(ArrayList<Long> rideIds) {
      this.rideIds = rideIds;
   }

   /**
    * Seeds the id list with the given ride id; for example, rideId 42 makes getRideIds return
    * [42]. The single ride stays null.
    */
   public UpdateRideEvent(String status, long rideId, ArrayList<KidskabRidesVO> ridesVOs){
      this.status=status;
      this.rideId=rideId;
      this.ridesVOs=ridesVOs;
      getRideIds().add(rideId);
   }

   public UpdateRideEvent(ArrayList<KidskabRidesVO> ridesVOs, String status , ArrayList<KidskabRidesVO> rideVOs){

   }

   /**
    * Sets the single ride, the status and the list, but leaves rideId at 0, so getRideIds returns
    * a new empty list.
    */
   public UpdateRideEvent(KidskabRidesVO rideVO, String status, ArrayList<KidskabRidesVO> ridesVOs){
      this.ridesVOs = ridesVOs;
      this.rideVO = rideVO;
      this.status= status;
   }

   public KidskabRidesVO getRideVO() {
      return rideVO;
   }

   public void setRideVO(KidskabRidesVO rideVO) {
      this.rideVO = rideVO;
   }
}
