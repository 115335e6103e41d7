/*
 * Carries two booleans, isEndMileage and isrideSummaryPage, that the constructor sets together.
 * Each has its own setter, so one can change without the other; the accessor names follow the
 * fields as written.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class LogOutEvent {

    private boolean isEndMileage;

    private boolean isrideSummaryPage;

    public LogOutEvent(boolean isEndMileage, boolean isrideSummaryPage) {
        this.isEndMileage = isEndMileage;
        this.isrideSummaryPage = isrideSummaryPage;
    }

    public boolean isEndMileage() {
        return isEndMileage;
    }

    public void setEndMileage(boolean endMileage) {
        isEndMileage = endMileage;
    }

    public boolean isIsrideSummaryPage() {
        return isrideSummaryPage;
    }

    public void setIsrideSummaryPage(boolean isrideSummaryPage) {
        this.isrideSummaryPage = isrideSummaryPage;
    }
}
