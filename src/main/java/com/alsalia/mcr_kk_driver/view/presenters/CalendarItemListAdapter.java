/*
 * Renders calendar entries as rows with a small calendar tile showing month, date and day, an
 * item-coloured border, a description, a declared date and a status label. Company and Franchise
 * entries are labelled as holidays and never offer cancelling. Any other entry is treated as a
 * leave: its status key picks a coloured label, and a cancel button appears only for upcoming
 * requested or active leaves that have not started. Taps on cancel or view-more post
 * DriverCancelLeaveEvent or DriverLeaveHistoryEvent on the default EventBus, carrying the driver
 * id and list-page flag given to the constructor.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabCalendarVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.DriverCancelLeaveEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverLeaveHistoryEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarItemListAdapter extends RecyclerView.Adapter<CalendarItemListAdapter.ViewHolder> {
    private ArrayList<KidskabCalendarVO> kidskabCalendarVOS = new ArrayList<>();
    /**
     * When false, no leave row shows the cancel button, whatever its status or date.
     */
    private boolean isUpcomingHoliday = true;
    private Context context;
    private long driverId;
    /**
     * Chooses between showing the view-more button and letting the separator follow the cancel
     * button's visibility.
     */
    private boolean viewMore;
    /**
     * Only forwarded inside DriverCancelLeaveEvent; it changes nothing in the row itself.
     */
    private boolean isListPage = true;

    public CalendarItemListAdapter(ArrayList<KidskabCalendarVO> kidskabCalendarVOS,
                                   boolean isUpcomingHoliday,
                                   Context context,
                                   long driverId,
                                   boolean isListPage,
                                   boolean viewMore) {
        this.kidskabCalendarVOS = kidskabCalendarVOS;
        this.isUpcomingHoliday = isUpcomingHoliday;
        this.context = context;
        this.driverId = driverId;
        this.isListPage = isListPage;
        this.viewMore = viewMore;
    }

    /**
     * Appends into the same list object the constructor received, so the caller's list grows too;
     * no change notification is posted.
     */
    public void addCalendarItemListAdapter(List<KidskabCalendarVO> calendarVOList) {
        kidskabCalendarVOS.addAll(calendarVOList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.driver_calendar_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return kidskabCalendarVOS.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (kidskabCalendarVOS != null) {
            // The start date drives the calendar tile and leaveDate, while the action date drives
            // declaredAt.
            String startDate = kidskabCalendarVOS.get(position).getStart();
            String actionDate = kidskabCalendarVOS.get(position).getActionDate();
            // The title view is hidden on every row, so the title text set further down stays
            // invisible.
            holder.leaveTitle.setVisibility(View.GONE);
            holder.leaveTitle.setVisibility(View.GONE);

            //leave calendar icon and date setup
            holder.leaveDate.setText(KidskabDateUtility.getRideDateInMMM(startDate));
            holder.calendar_month.setText(KidskabDateUtility.getRideDateInMonth(startDate));
            holder.calendar_date.setText(KidskabDateUtility.getRideDateInDate(startDate));
            holder.calendar_day.setText(KidskabDateUtility.getRideDateInDay(startDate));
            GradientDrawable shape = new GradientDrawable();
            // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
            // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so the top corners round by 8 px and the bottom stay square.
            shape.setColor(Color.parseColor(kidskabCalendarVOS.get(position).getBackgroundColor()));
            shape.setCornerRadii(new float[]{8, 8, 8, 8, 0, 0, 0, 0});
            holder.calendar_month_layout.setBackgroundDrawable(shape);

            //calendar border in the item's colour
            GradientDrawable drawable = (GradientDrawable) holder.
                    calendar_RectangleView.getBackground().mutate();
            drawable.setStroke(2, Color.parseColor(kidskabCalendarVOS.
                    get(position).getBackgroundColor()));

            //leave description details setup
            holder.leaveDescription.setText(kidskabCalendarVOS.get(position).getDescriptions() + " ");
            holder.leaveTitle.setText(kidskabCalendarVOS.get(position).getTitle());
            holder.declaredAt.setText(KidskabDateUtility.getRideDateInMMM(actionDate));

            holder.calendarIcon.setImageResource(R.mipmap.hours);
            // The same item colour as an int, reused for the coloured status markup below.
            int strokeColor = Color.parseColor(kidskabCalendarVOS.
                    get(position).getBackgroundColor());
            GradientDrawable leaveBorder = (GradientDrawable) holder.leave_status_layout.getBackground().mutate();
            leaveBorder.setStroke(2, Color.parseColor(kidskabCalendarVOS.get(position).getBackgroundColor()));
            // Calendar type and leave status are dereferenced with equals, so both must be
            // non-null here. For example, type "Company" shows "Company Holiday" in the item
            // colour with no cancel button.
            if(kidskabCalendarVOS.get(position).getCalendarType().equals("Company")||kidskabCalendarVOS.get(position).getCalendarType().equals("Franchise")){
                holder.leaveStatus.setText(kidskabCalendarVOS.get(position).getCalendarType()+" Holiday");
                holder.cancelButton.setVisibility(View.GONE);
                holder.leaveStatus.setTextColor(Color.parseColor(kidskabCalendarVOS.
                        get(position).getBackgroundColor()));
            }else {
                // Each known status key maps to its own message, except ACTIVE, which shows the
                // LEAVE_APPROVED message. The plain text is replaced at once by the same message
                // wrapped in the item-coloured font tag.
                if (kidskabCalendarVOS.get(position).getLeaveStatus().equals(MCRTextConstants.LEAVE_REQUESTED.getKey())) {
                    String statusText = getColoredSpanned
                            (MCRTextConstants.LEAVE_REQUESTED.getMessage(), strokeColor);
                    holder.leaveStatus.setText(MCRTextConstants.LEAVE_REQUESTED.getMessage());
                    holder.leaveStatus.setText(Html.fromHtml(statusText));
                } else if (kidskabCalendarVOS.get(position).getLeaveStatus().equals(MCRTextConstants.LEAVE_ACTIVE.getKey())) {
                    String statusText = getColoredSpanned(MCRTextConstants.LEAVE_APPROVED.getMessage(), strokeColor);
                    holder.leaveStatus.setText(MCRTextConstants.LEAVE_APPROVED.getMessage());
                    holder.leaveStatus.setText(Html.fromHtml(statusText));
                } else if (kidskabCalendarVOS.get(position).getLeaveStatus().equals(MCRTextConstants.LEAVE_REJECTED.getKey())) {
                    String statusText = getColoredSpanned(MCRTextConstants.LEAVE_REJECTED.getMessage(), strokeColor);
                    holder.leaveStatus.setText(MCRTextConstants.LEAVE_REJECTED.getMessage());
                    holder.leaveStatus.setText(Html.fromHtml(statusText));
                } else if (kidskabCalendarVOS.get(position).getLeaveStatus().equals(MCRTextConstants.DRIVER_LEAVE_CANCELLED.getKey())) {
                    String statusText = getColoredSpanned(MCRTextConstants.DRIVER_LEAVE_CANCELLED.getMessage(), strokeColor);
                    holder.leaveStatus.setText(MCRTextConstants.DRIVER_LEAVE_CANCELLED.getMessage());
                    holder.leaveStatus.setText(Html.fromHtml(statusText));
                }


                //Only upcoming requested or active leaves that have not started yet can be cancelled

                if (isUpcomingHoliday && (kidskabCalendarVOS.get(position).getLeaveStatus().equals("REQUESTED")
                        || kidskabCalendarVOS.get(position).getLeaveStatus().equals("ACTIVE"))
                        && KidskabDateUtility.getDateStringToDate(kidskabCalendarVOS.get(position).getStart())
                        .compareTo(new Date()) >= 0) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelButton.setVisibility(View.GONE);
                }
            }

            //View more button shown only when enabled

            if (viewMore){
                holder.viewMoreBtn.setVisibility(View.VISIBLE);
            } else {
                holder.viewMoreBtn.setVisibility(View.GONE);
                if(holder.cancelButton.getVisibility() ==View.VISIBLE) {
                    holder.lineSeparator.setVisibility(View.VISIBLE);
                } else {
                    holder.lineSeparator.setVisibility(View.GONE);
                }
            }
        }

        //Cancel button for upcoming leaves
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the driver id, the LEAVE_CANCELLED message, the tapped entry
                // itself and the list-page flag.
                EventBus.getDefault().post(new
                        DriverCancelLeaveEvent(driverId,
                        MCRTextConstants.LEAVE_CANCELLED.getMessage(),
                        kidskabCalendarVOS.get(position),
                        isListPage));
            }
        });

        //view more button opens the leave history
        holder.viewMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverLeaveHistoryEvent(kidskabCalendarVOS.get(position).getStart()));
            }
        });
    }


    /**
     * Builds font markup with the colour as a signed decimal int and the text inserted unescaped.
     * For example, colour -65536 (parsed from "#FF0000") and text "X" give "<font
     * color=-65536>X</font>".
     */
    private String getColoredSpanned(String text, int color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * Fields are package-private so the binding class in this package can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leave_date)
        CommonTextMedium leaveDate;
        @BindView(R.id.leave_status)
        CommonTextMedium leaveStatus;
        @BindView(R.id.leave_status_layout)
        View leave_status_layout;
        @BindView(R.id.cancel_button)
        MaterialRippleLayout cancelButton;
        @BindView(R.id.leave_description)
        CommonTextLight leaveDescription;
        @BindView(R.id.leave_title)
        CommonTextLight leaveTitle;
        @BindView(R.id.viewMoreBtn)
        AppCompatImageView viewMoreBtn;
        @BindView(R.id.lineSeparator)
        LinearLayoutCompat lineSeparator;
        @BindView(R.id.declaredAt)
        CommonTextLight declaredAt;
        @BindView(R.id.calendarIcon)
        AppCompatImageView calendarIcon;
        @BindView(R.id.calendar_month_layout)
        LinearLayoutCompat calendar_month_layout;
        @BindView(R.id.calendar_RectangleView)
        View calendar_RectangleView;
        @BindView(R.id.calendar_month)
        CommonTextHeavy calendar_month;
        @BindView(R.id.calendar_date)
        CommonTextHeavy calendar_date;
        @BindView(R.id.calendar_day)
        CommonTextLight calendar_day;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
