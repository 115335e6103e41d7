/*
 * Carries four redirect values: a ride id, a reference id, a notification type string and a
 * requested ride id. All are set together in the constructor and can be replaced one at a time
 * through setters.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class RideRedirectEvent {
    private long rideId;
    private long referenceId;
    private String  notificationType;
    private long requestedRideId;

    /**
     * Argument order matters, since three of the four values are longs: ride id first, then
     * reference id, then the type string, then the requested ride id.
     */
    public RideRedirectEvent(long rideId, long referenceId, String  notificationType,long requestedRideId){
        this.rideId=rideId;
        this.referenceId=referenceId;
        this.notificationType=notificationType;
        this.requestedRideId=requestedRideId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public long getRequestedRideId() {
        return requestedRideId;
    }

    public void setRequestedRideId(long requestedRideId) {
        this.requestedRideId = requestedRideId;
    }

    public long getRideId() {
        return rideId;
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }
}
