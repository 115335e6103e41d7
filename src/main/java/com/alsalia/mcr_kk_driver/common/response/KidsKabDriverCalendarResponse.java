/*
 * Carries calendar data for a driver back to a caller: a color set, an all-calendar summary, a
 * list of events and the leaveDay and multipleLeave flags, each behind a getter and setter. Only
 * the events getter creates an empty list on first read, so callers can add events without a null
 * check. The other object fields stay null and the flags stay false until set.
 */
package com.alsalia.mcr_kk_driver.common.response;

import com.alsalia.mcr_kk_driver.common.valueobjects.CalendarColorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabAllCalendarVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabCalendarVO;

import java.util.ArrayList;

public class KidsKabDriverCalendarResponse extends KidskabResponse {
		
		private CalendarColorVO colorVO;
		
		private KidskabAllCalendarVO allCalendarVO;
		
		private ArrayList<KidskabCalendarVO> events;

		private boolean leaveDay;

		private boolean multipleLeave;
		
		public CalendarColorVO getColorVO() {
			return colorVO;
		}

		public void setColorVO(CalendarColorVO colorVO) {
			this.colorVO = colorVO;
		}

		public KidskabAllCalendarVO getAllCalendarVO() {
			return allCalendarVO;
		}

		public void setAllCalendarVO(KidskabAllCalendarVO allCalendarVO) {
			this.allCalendarVO = allCalendarVO;
		}

		/**
		 * Creates the list on first read and keeps it, so later calls return the same instance and
		 * items added through it persist. If setEvents stored null, the next read replaces it with
		 * a fresh empty list.
		 */
		public ArrayList<KidskabCalendarVO> getEvents() {
			if (events == null) {
				events = new ArrayList<KidskabCalendarVO>();
			}
			return events;
		}

		public void setEvents(ArrayList<KidskabCalendarVO> events) {
			this.events = events;
		}

		public boolean isLeaveDay() {
			return leaveDay;
		}

		public void setLeaveDay(boolean leaveDay) {
			this.leaveDay = leaveDay;
		}

		/**
		 * @return the multipleLeave
		 */
		public boolean isMultipleLeave() {
			return multipleLeave;
		}

		/**
		 * @param multipleLeave the multipleLeave to set
		 */
		public void setMultipleLeave(boolean multipleLeave) {
			this.multipleLeave = multipleLeave;
		}
		
}
