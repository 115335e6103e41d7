/*
 * Supplies comparators that sort chat messages by date and move absent or cancelled rides after
 * all others.
 */
package com.alsalia.mcr_kk_driver.utilities;

import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageReplyVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.Comparator;

public class KidskabComparators {

    public static class MessageConversationComparator implements Comparator<KidskabMessageReplyVO> {
        @Override
        public int compare(KidskabMessageReplyVO o1, KidskabMessageReplyVO o2) {
            // Sorts ascending by message date; a null date on the left side throws
            // NullPointerException.
            return (o1.getMessageDate().compareTo(o2.getMessageDate()));
        }
    }

    public static class cancelRidesComparator implements Comparator<KidskabRidesVO> {
        @Override
        public int compare(KidskabRidesVO o1, KidskabRidesVO o2) {
            // A ride counts as absent or cancelled when its status equals either constant; calling
            // equals on the constant keeps a null status from throwing and treats it as active.
            if (KidskabRideStatus.ABSENT.getRideStatus().equals(o1.getRideStatus()) || KidskabRideStatus.CANCEL.getRideStatus().equals(o1.getRideStatus())) {
                return (KidskabRideStatus.ABSENT.getRideStatus().equals(o2.getRideStatus()) || KidskabRideStatus.CANCEL.getRideStatus().equals(o2.getRideStatus())) ? 0 : 1;
            } else if (KidskabRideStatus.ABSENT.getRideStatus().equals(o2.getRideStatus()) || KidskabRideStatus.CANCEL.getRideStatus().equals(o2.getRideStatus())) {
                return -1;
            } else {
                // Rides in the same group compare equal, so a stable sort such as Collections.sort
                // keeps their earlier order within each group; for example, [cancel, active,
                // absent] becomes [active, cancel, absent].
                return (0);
            }

        }
    }

}
