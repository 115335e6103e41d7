/*
 * Lets a driver see a month of holidays and leave on a calendar dialog, then request, confirm or
 * cancel leave. openHolidayRequestDialog builds the request dialog and asks for that month's
 * calendar through getMonthlyHolidayDetails. The GetDriverCalendarForDialogEvent reply is turned
 * by decorateHolidaysInCalendar into category date lists and calendar decorators. Those lists,
 * kept as fields, decide which taps the date listener accepts and which colour a deselected day
 * gets back. Submitting checks the title and note, shows a confirmation dialog, and
 * sendHolidayRequest sends the chosen days; result messages go out as ErrorDialogEvent on the
 * EventBus.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRCalendarLeaveStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRCalendarType;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverCalendarRequest;
import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabAllCalendarVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabCalendarVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CalendarEventSelectionDecorator;
import com.alsalia.mcr_kk_driver.view.components.CalendarHolidayDecorator;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogHideLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogShowLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverCalendarForDialogEvent;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ViewHolidayFragment extends BaseFragmentV4
{
	/**
	 * Decorators now drawn on the dialog calendar, keyed by calendar type or leave status; the
	 * next calendar load passes this map back in so the old decorators can be removed before new
	 * ones are added.
	 */
	private HashMap<String, CalendarHolidayDecorator> dCalendarHolidayDecoratorHashMap;
	private Dialog dialog;
	/**
	 * Days tapped in the currently open request dialog. A new empty list is made each time the
	 * dialog is built; validateTitleAndNotes and sendHolidayRequest read it after that dialog has
	 * been dismissed.
	 */
	private ArrayList<CalendarDay> selectedDates = null;
	/**
	 * Category lists rebuilt on every calendar load by decorateHolidaysInCalendar. A list stays
	 * null, not empty, when the reply has no entry of that kind, so every reader checks for null
	 * before calling contains.
	 */
	protected ArrayList<CalendarDay> companyHolidayDateList = null;
	protected ArrayList<CalendarDay> franchiseHolidayDateList = null;
	protected ArrayList<CalendarDay> driverHolidayDateList = null;
	/**
	 * Start dates of company or franchise entries flagged as driver leave; tapping one of these
	 * days shows an info message instead of selecting it.
	 */
	protected ArrayList<CalendarDay> activedriverHolidaysList = null;
	protected ArrayList<CalendarDay> driverHolidayCancelledList = null;
	protected ArrayList<CalendarDay> driverHolidayRequestedList = null;
	protected ArrayList<CalendarDay> driverHolidayRejectedList = null;
	/**
	 * Set while a request dialog is showing so a second openHolidayRequestDialog call does
	 * nothing; the dismiss listener clears it.
	 */
	private boolean isDialogOpen;
	private AppCompatImageView closeIcon;
	private MaterialEditText leaveTitle, leaveNote;
	private LinearLayoutCompat selectedDateLinearLayout, mCompanyColorLegend, mFranchiseColorLegend, mDriverColorLegend, mSelectedColorLegend;
	private MaterialCalendarView dateSelectionDialogCalendar;
	private CommonTextMedium dateSelectedTextView;
	private MaterialRippleLayout holidayRequestSubmitButton;
	private CommonTextMedium dateOfRequest;
	/**
	 * Holds only the most recent selection decorator; each tap adds a new decorator rather than
	 * replacing this one.
	 */
	private CalendarEventSelectionDecorator calendarCurrentDayDecorator;
	/**
	 * Updated from the last tapped day and from the month shown after each swipe.
	 */
	private Date sDate = new Date();
	/**
	 * Loader overlay inside the request dialog; it stays null until the first dialog is built,
	 * which is why both loader event handlers check it.
	 */
	protected RelativeLayout progressBarDialogLayout;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injects this fragment's dependencies through the application's component before anything
		// else runs.
		KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
	}

	/**
	 * Second step after a valid form. Confirm sends the request, cancel starts over with a fresh
	 * request dialog, and close shows the earlier request dialog again. isCalendarView is only
	 * forwarded to sendHolidayRequest.
	 */
	public void createLeaveConfirmationDialog(final boolean isCalendarView)
	{
		final Dialog confDialog = new Dialog(getActivity());
		confDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confDialog.setContentView(R.layout.create_leave_confirmation_dialog);
		AppCompatImageView closeConfirmationIcon = confDialog.findViewById(R.id.close_confirmation);
		RecyclerView leaveDateRecyclerView = (RecyclerView) confDialog.findViewById(R.id.leave_date_rview);
		MaterialRippleLayout confirmButton = confDialog.findViewById(R.id.create_calendar_confirm_btn);
		MaterialRippleLayout cancelButton = confDialog.findViewById(R.id.calendar_cancel_btn);
		// Lays the leave dates out three to a row.
		leaveDateRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		leaveDateRecyclerView.setHasFixedSize(true);
		closeConfirmationIcon.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				confDialog.dismiss();
				// The request dialog was dismissed, not rebuilt, so showing it again brings back
				// its selected days, title and note; dialog is null only if no request dialog has
				// ever been opened.
				if (dialog != null)
				{
					dialog.show();
					// Keeps the keyboard from popping up when the earlier dialog reappears.
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				}

			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				confDialog.dismiss();
				// sendHolidayRequest reads selectedDates, leaveTitle and leaveNote, which still
				// hold what was entered in the dismissed request dialog.
				sendHolidayRequest(isCalendarView);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				confDialog.dismiss();
				// Cancel opens a new request dialog, which starts with an empty selection list. It
				// passes true rather than isCalendarView, and null as the date.
				openHolidayRequestDialog(true, null, getContext());
			}
		});
		confDialog.show();

	}

	/**
	 * Builds and shows the leave request dialog, but only when none is open. date is shown as text
	 * on the dialog and parsed to pick the month whose holidays are loaded; calendarView is
	 * carried through to the confirmation step.
	 */
	public void openHolidayRequestDialog(final boolean calendarView, String date, Context context)
	{
		if (!isDialogOpen)
		{
			isDialogOpen = true;
			// A fresh list per dialog, so taps from an earlier dialog do not carry over.
			selectedDates = new ArrayList<>();
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Pan mode moves the window up so the focused title or note field stays visible above
			// the keyboard.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			dialog.setContentView(R.layout.create_holiday_request_dialog);
			// Lookups must follow setContentView; these fields point at this dialog's views until
			// the next dialog replaces them.
			dateSelectionDialogCalendar = dialog.findViewById(R.id.date_selection_dialog_calendar);
			selectedDateLinearLayout = dialog.findViewById(R.id.selected_date_linear_layout);
			dateSelectedTextView = dialog.findViewById(R.id.dates_selected_text_view);
			progressBarDialogLayout = dialog.findViewById(R.id.progressbarDialog);
			dateOfRequest = dialog.findViewById(R.id.date_of_request);
			closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
			holidayRequestSubmitButton = dialog.findViewById(R.id.submitButton);
			leaveNote = dialog.findViewById(R.id.holiday_leave_note);
			leaveTitle = dialog.findViewById(R.id.leave_title_edit_field);
			mCompanyColorLegend = dialog.findViewById(R.id.company_color_dialog);
			mFranchiseColorLegend = dialog.findViewById(R.id.franchise_color_dialog);
			mDriverColorLegend = dialog.findViewById(R.id.driver_color_dialog);
			mSelectedColorLegend = dialog.findViewById(R.id.selected_color_dialog);
			dateOfRequest.setText(date);
			// Loads holidays for the month of date with the dialog loader; the reply comes back as
			// GetDriverCalendarForDialogEvent and is drawn on dateSelectionDialogCalendar.
			getMonthlyHolidayDetails(KidskabDateUtility.getDateStringToDate(date), true);
			closeIcon.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					// Dismissing fires the dismiss listener, which clears isDialogOpen.
					dialog.dismiss();
				}
			});

			holidayRequestSubmitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					// Only a valid form moves on. The dialog is dismissed, not thrown away, so the
					// confirmation dialog's close button can show it again with its state intact.
					if (validateTitleAndNotes())
					{
						dialog.dismiss();
						createLeaveConfirmationDialog(calendarView);
					}
				}
			});

			dateSelectionDialogCalendar.setOnDateChangedListener(new OnDateSelectedListener()
			{
				@Override public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected)
				{


					sDate = date.getDate();
					// Both sides come from CalendarDay, so this accepts only days after today;
					// today and past days do nothing.
					if (date.getDate().compareTo(CalendarDay.today().getDate()) > 0)
					{
						boolean holidayFlag = false;

						// Checked in order. An already active driver leave shows an info message,
						// a pending requested day is ignored without a message, and any other day
						// is toggled.
						if (activedriverHolidaysList != null && activedriverHolidaysList.contains(date))
						{
							EventBus.getDefault().post(new ErrorDialogEvent(null, "You have already applied leave on this date.", MCRTextConstants.INFO.getMessage(),
									MCRErrorConstantsIcon.INFORMATION_ICON.getIcon(), MCRTextConstants.ALERT_INFORMATION.getMessage()));
						}
						else if (driverHolidayRequestedList != null && driverHolidayRequestedList.contains(date))
						{
							return;
						}
						else
						{
							// Approved driver holiday days get holidayFlag false. They can still
							// be deselected below, but a tap never newly selects them.
							if (driverHolidayDateList != null && driverHolidayDateList.contains(date))
							{
								holidayFlag = false;
							}
							else
							{
								holidayFlag = true;
							}
							// Tapping a selected day unselects it and repaints it with its
							// category colour. Company, franchise, driver, cancelled and rejected
							// are tried in that order, with the plain highlight as the fallback.
							// For example, a day in both the company and franchise lists gets the
							// company square.
							if (selectedDates != null && selectedDates.contains(date))
							{
								int colorSquare = R.drawable.highlight_background_color;
								if (companyHolidayDateList != null && companyHolidayDateList.contains(date))
								{
									colorSquare = R.drawable.company_holiday_color_square;
								}
								else if (franchiseHolidayDateList != null && franchiseHolidayDateList.contains(date))
								{
									colorSquare = R.drawable.franchise_holiday_color_square;
								}
								else if (driverHolidayDateList != null && driverHolidayDateList.contains(date))
								{
									colorSquare = R.drawable.driver_holiday_color_square;
								}
								else if (driverHolidayCancelledList != null && driverHolidayCancelledList.contains(date))
								{
									colorSquare = R.drawable.driver_leave_cancelled_color_square;

								}
								else if (driverHolidayRejectedList != null && driverHolidayRejectedList.contains(date))
								{
									colorSquare = R.drawable.driver_leave_rejected_color_square;
								}
								CalendarEventSelectionDecorator calendarRemoveDayDecorator = new CalendarEventSelectionDecorator(colorSquare, date, getContext());
								dateSelectionDialogCalendar.addDecorator(calendarRemoveDayDecorator);
								// remove(Object) drops the first CalendarDay equal to the tapped
								// day.
								selectedDates.remove(date);

								// Rebuilds the label from the remaining days, joined with ", " and
								// with no trailing comma: three days give "d1, d2, d3".
								dateSelectedTextView.setText("");
								for (int i = 0; i < selectedDates.size(); i++)
								{
									if (i == selectedDates.size() - 1)
									{
										dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(i)));
									}
									else
									{
										dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(i)) + ", ");
									}
								}
								// With nothing left selected, the label goes back to the tapping
								// prompt.
								if(selectedDates.size()==0){
									dateSelectedTextView.setText("Please apply leave by tapping on date(s).");
								}
							}
							else if (holidayFlag)
							{
								// Selecting draws a blue square and appends the day, so the label
								// lists days in tap order, not calendar order.
								calendarCurrentDayDecorator = new CalendarEventSelectionDecorator(R.drawable.calendar_selection_square_blue, date, getContext());
								dateSelectionDialogCalendar.addDecorator(calendarCurrentDayDecorator);
								selectedDates.add(date);
								dateSelectedTextView.setText("");
								for (int i = 0; i < selectedDates.size(); i++)
								{
									if (i == selectedDates.size() - 1)
									{
										dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(i)));
									}
									else
									{
										dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(i)) + ", ");
									}
								}
							}
						}
					}
				}
			});
			//To change month to next and previous.
			dateSelectionDialogCalendar.setOnMonthChangedListener(new OnMonthChangedListener()
			{
				// Each swipe reloads that month's holidays. The reply replaces the category lists
				// and holiday decorators, while selectedDates and the blue selection decorators
				// stay as they are.
				@Override public void onMonthChanged(MaterialCalendarView widget, CalendarDay date)
				{
					sDate = date.getDate();
					getMonthlyHolidayDetails(date.getDate(), true);

				}
			});

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override public void onDismiss(DialogInterface dialog)
				{
					// Any dismissal, whether by close, submit or back, lets the next
					// openHolidayRequestDialog call build a new dialog. The parameter here shadows
					// the dialog field.
					isDialogOpen = false;
				}
			});

			dialog.show();

		}
	}

	/**
	 * Builds a create-leave request from the dialog's state: the time zone, the mobile flag, the
	 * stored driver id, the title, the note and every selected day converted by
	 * KidskabDateUtility.getDate. The multiple-event flag is set only for two or more days; one
	 * day leaves it at its default.
	 */
	private void sendHolidayRequest(boolean calendarView)
	{
		KidskabDriverCalendarRequest request = new KidskabDriverCalendarRequest();
		request.setTimeZone(KidskabDateUtility.getTimeZone());
		request.setFromMobile(true);

		KidskabAllCalendarVO kidskabAllCalendarVO = new KidskabAllCalendarVO();
		kidskabAllCalendarVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));

		//Multiple leave create request
		if (selectedDates.size() > 1)
		{
			kidskabAllCalendarVO.setMultipleEvent(true);
		}
		kidskabAllCalendarVO.setTitle(leaveTitle.getText().toString());
		kidskabAllCalendarVO.setDescriptions(leaveNote.getText().toString());
		for (CalendarDay calendarDay : selectedDates)
		{
			kidskabAllCalendarVO.getMultipleLeavedates().add(KidskabDateUtility.getDate(calendarDay.getDate()));
		}
		request.setAllCalendarVO(kidskabAllCalendarVO);
		// calendarView is passed on unchanged to the service manager.
		kidskabServiceManager.createDrivercalendar(request, calendarView);

	}

	/**
	 * Validate title and notes inside create leave dialog
	 */
	private boolean validateTitleAndNotes()
	{
		// Stops at the first failure. An empty selection posts an error dialog, and an empty title
		// or note sets a field error. A title of only spaces passes, because only a length of zero
		// is rejected.
		if (selectedDates.size() < 1)
		{
			EventBus.getDefault().post(new ErrorDialogEvent(null, "Please select at least one day.", MCRTextConstants.MESSAGE.getMessage(),
					MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
			return false;
		}
		if (leaveTitle.getText().toString().length() == 0 || leaveTitle.getText().toString().isEmpty())
		{
			leaveTitle.setError("Please enter title.");
			return false;
		}
		if (leaveNote.getText().toString().length() == 0)
		{
			leaveNote.setError("Please enter note.");
			return false;
		}
		else if (leaveNote.getText().toString().length() > 0 && leaveNote.getText().toString().trim().length() == 0)
		{
			leaveNote.setError("Note should not contain whitespace characters.");
			return false;
		}
		return true;
	}

	/**
	 * Request for Monthly Holiday details for Driver
	 */
	public void getMonthlyHolidayDetails(Date date, boolean progressBarForDialog)
	{
		KidskabDriverCalendarRequest kidskabDriverCalendarRequest = new KidskabDriverCalendarRequest();
		// Both branches ask for the first through the last day of the month holding date;
		// progressBarForDialog is only forwarded to the service manager.
		if (progressBarForDialog)
		{
			kidskabDriverCalendarRequest.setStartDate(KidskabDateUtility.getFirstDayOfMonth(date));
			kidskabDriverCalendarRequest.setEndDate(KidskabDateUtility.getLastDayOfMonth(date));
		}
		else
		{
			kidskabDriverCalendarRequest.setStartDate(KidskabDateUtility.getFirstDayOfMonth(date));
			kidskabDriverCalendarRequest.setEndDate(KidskabDateUtility.getLastDayOfMonth(date));
		}
		kidskabDriverCalendarRequest.setAllCalendarVO(new KidskabAllCalendarVO());
		kidskabDriverCalendarRequest.getAllCalendarVO()
				.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));

		kidskabServiceManager.getDriverCalendar(kidskabDriverCalendarRequest, progressBarForDialog);
	}

	/**
	 * Request for holiday details.
	 */
	public void getHoldayDetailsForSelectedDate(Date date, boolean isShowAll)
	{
		// Asks for leave on one date for the stored driver and franchise; isShowAll is copied into
		// the show-all flag.
		KidskabDriverCalendarRequest kidskabDriverAllCalendarVO = new KidskabDriverCalendarRequest();
		KidskabAllCalendarVO calendarVO = new KidskabAllCalendarVO();
		calendarVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
		calendarVO.setDateOfLeave(KidskabDateUtility.getDate(date));
		kidskabDriverAllCalendarVO.setFranchiseId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FRANCHISE_ID"));
		kidskabDriverAllCalendarVO.setFromMobile(true);

		if (isShowAll)
		{
			kidskabDriverAllCalendarVO.setShowAllLeave(true);
		}
		else
		{
			kidskabDriverAllCalendarVO.setShowAllLeave(false);
		}
		kidskabDriverAllCalendarVO.setAllCalendarVO(calendarVO);
		kidskabServiceManager.getDriverLeaveById(kidskabDriverAllCalendarVO);
	}

	@Subscribe public void onEvent(GetDriverCalendarForDialogEvent getDriverCalendarForDialogEvent)
	{
		// A null response is ignored. A status other than "success" goes to handleAppErrors with
		// the response code and message.
		if (getDriverCalendarForDialogEvent.getResponse() != null)
		{
			if (getDriverCalendarForDialogEvent.getResponse().getStatus().equals("success"))
			{
				ArrayList<CalendarDay> holidayDays = new ArrayList<>();
				// Each event's start is parsed; an entry whose start cannot be parsed is printed
				// and skipped.
				for (KidskabCalendarVO holidayDay : getDriverCalendarForDialogEvent.getResponse().getEvents())
				{
					try
					{
						holidayDays.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				// Passing in the previous map lets the old decorators be removed first; true stops
				// the main calendar's day highlighting from running for dialog loads.
				dCalendarHolidayDecoratorHashMap = decorateHolidaysInCalendar(dCalendarHolidayDecoratorHashMap, dateSelectionDialogCalendar,
						getDriverCalendarForDialogEvent.getResponse().getEvents(), true);
				if (getDriverCalendarForDialogEvent.getResponse().getColorVO() != null)
				{
					// Legend views exist only once a request dialog has been built.
					// Color.parseColor throws IllegalArgumentException for a colour string it
					// cannot parse.
					if (mCompanyColorLegend != null)
					{
						mCompanyColorLegend.setBackgroundColor(Color.parseColor(getDriverCalendarForDialogEvent.getResponse().getColorVO().getCompanyHolidayColor()));

					}
					if (mFranchiseColorLegend != null)
					{
						mFranchiseColorLegend.setBackgroundColor(Color.parseColor(getDriverCalendarForDialogEvent.getResponse().getColorVO().getFranchiseHolidayColor()));
					}
					if (mDriverColorLegend != null)
					{
						mDriverColorLegend.setBackgroundColor(Color.parseColor(getDriverCalendarForDialogEvent.getResponse().getColorVO().getDriverActiveHolidayColor()));
					}
				}
			}
			else
			{
				handleAppErrors(getDriverCalendarForDialogEvent.getResponse().getCode(), getDriverCalendarForDialogEvent.getResponse().getMessage());
			}

		}

	}

	/**
	 * Redraws the holiday decorations on calendarView. It removes the decorators found in the
	 * passed map, sorts the events into the category list fields, adds one decorator per non-empty
	 * list, and returns a new map of the added decorators. It may also highlight a day on the main
	 * calendar fragment.
	 */
	protected HashMap<String, CalendarHolidayDecorator> decorateHolidaysInCalendar(HashMap<String, CalendarHolidayDecorator> calendarHolidayDecoratorHashMap,
			MaterialCalendarView calendarView, ArrayList<KidskabCalendarVO> holidayDetailsList, boolean isAvoidCurrentDateHighLight)
	{
		CalendarHolidayDecorator companyCalendarHolidayDecorator = null, franchiseCalendarHolidayDecorator = null, driverCalendarHolidayDecorator = null,
				calendarHolidayDecoratorCancelled = null, calendarHolidayDecoratorRequeted = null, calendarHolidayDecoratorRejected = null;

		// Removal looks up the same six keys the map is built with at the end, so each earlier
		// decorator is found. A null calendarView skips removal.
		if (calendarHolidayDecoratorHashMap != null && calendarHolidayDecoratorHashMap.size() > 0)
		{

			if (calendarHolidayDecoratorHashMap.get(MCRCalendarType.COMPANY.getCalendarType()) != null && calendarView != null)
			{
				calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarType.COMPANY.getCalendarType()));
			}
			if (calendarHolidayDecoratorHashMap.get(MCRCalendarType.FRANCHISE.getCalendarType()) != null && calendarView != null)
			{
				calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarType.FRANCHISE.getCalendarType()));
			}
			if (calendarHolidayDecoratorHashMap.get(MCRCalendarType.DRIVER.getCalendarType()) != null && calendarView != null)
			{
				calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarType.DRIVER.getCalendarType()));
			}
			if (calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()) != null && calendarView != null)
			{
				calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()));
			}
			if (calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()) != null && calendarView != null)
			{
				calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()));
			}
			if (calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()) != null && calendarView != null)
			{
				calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()));
			}
		}
		// Reset before sorting so dates from an earlier month do not linger; the lists return to
		// null, not to empty.
		companyHolidayDateList = null;
		franchiseHolidayDateList = null;
		driverHolidayDateList = null;
		activedriverHolidaysList = null;
		driverHolidayCancelledList = null;
		driverHolidayRequestedList = null;
		driverHolidayRejectedList = null;
		String companyColor = null, franchiseColor = null, driverColor = null;

		// Company and franchise entries are sorted by type. Driver entries are split by status
		// into cancelled, requested, rejected, and active, which takes any other status. If an
		// entry has a null type or status, or a start that cannot be parsed, the exception is
		// printed and only that entry is skipped. For example, a DRIVER entry with REQUESTED
		// status lands in driverHolidayRequestedList, so tapping that day later does nothing.
		for (KidskabCalendarVO holidayDay : holidayDetailsList)
		{
			try
			{
				if (holidayDay.getCalendarType().equals(MCRCalendarType.COMPANY.getCalendarType()))
				{
					if (companyHolidayDateList == null)
					{
						companyHolidayDateList = new ArrayList<>();
					}
					if (companyColor == null)
					{
						companyColor = holidayDay.getBackgroundColor();
					}
					companyHolidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
					// Company entries flagged as driver leave are also recorded as active driver
					// leave, which blocks selecting them.
					addToActiveDriverHolidayList(holidayDay.isDriverLeave(), holidayDay.getStart());
				}
				else if (holidayDay.getCalendarType().equals(MCRCalendarType.FRANCHISE.getCalendarType()))
				{
					if (franchiseHolidayDateList == null)
					{
						franchiseHolidayDateList = new ArrayList<>();
					}
					if (franchiseColor == null)
					{
						franchiseColor = holidayDay.getBackgroundColor();
					}
					franchiseHolidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
					addToActiveDriverHolidayList(holidayDay.isDriverLeave(), holidayDay.getStart());
				}
				else if (holidayDay.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && !holidayDay.getLeaveStatus()
						.equals(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()) && !holidayDay.getLeaveStatus()
						.equals(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()) && !holidayDay.getLeaveStatus()
						.equals(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()))
				{
					if (driverHolidayDateList == null)
					{
						driverHolidayDateList = new ArrayList<>();
					}
					if (driverColor == null)
					{
						driverColor = holidayDay.getBackgroundColor();
					}
					driverHolidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
				}
				else if (holidayDay.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && holidayDay.getLeaveStatus()
						.equals(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()))
				{
					if (driverHolidayCancelledList == null)
					{
						driverHolidayCancelledList = new ArrayList<>();
					}
					driverHolidayCancelledList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
				}
				else if (holidayDay.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && holidayDay.getLeaveStatus()
						.equals(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()))
				{
					if (driverHolidayRequestedList == null)
					{
						driverHolidayRequestedList = new ArrayList<>();
					}
					driverHolidayRequestedList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
				}
				else if (holidayDay.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && holidayDay.getLeaveStatus()
						.equals(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()))
				{
					if (driverHolidayRejectedList == null)
					{
						driverHolidayRejectedList = new ArrayList<>();
					}
					driverHolidayRejectedList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayDay.getStart())));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// One decorator per non-empty list, each with its own drawable, added in the order
		// rejected, driver, franchise, company, cancelled, requested. A null calendarView still
		// fills the lists but draws nothing.
		if (driverHolidayRejectedList != null && driverHolidayRejectedList.size() > 0 && calendarView != null)
		{
			calendarHolidayDecoratorRejected = new CalendarHolidayDecorator(R.drawable.driver_leave_rejected_color_square, driverHolidayRejectedList, getContext());
			calendarView.addDecorator(calendarHolidayDecoratorRejected);
		}

		if (driverHolidayDateList != null && driverHolidayDateList.size() > 0 && calendarView != null)
		{
			driverCalendarHolidayDecorator = new CalendarHolidayDecorator(R.drawable.driver_holiday_color_square, driverHolidayDateList, getContext());
			calendarView.addDecorator(driverCalendarHolidayDecorator);
		}

		if (franchiseHolidayDateList != null && franchiseHolidayDateList.size() > 0 && calendarView != null)
		{
			franchiseCalendarHolidayDecorator = new CalendarHolidayDecorator(R.drawable.franchise_holiday_color_square, franchiseHolidayDateList, getContext());
			calendarView.addDecorator(franchiseCalendarHolidayDecorator);
		}

		if (companyHolidayDateList != null && companyHolidayDateList.size() > 0 && calendarView != null)
		{
			companyCalendarHolidayDecorator = new CalendarHolidayDecorator(R.drawable.company_holiday_color_square, companyHolidayDateList, getContext());
			calendarView.addDecorator(companyCalendarHolidayDecorator);
		}

		if (driverHolidayCancelledList != null && driverHolidayCancelledList.size() > 0 && calendarView != null)
		{
			calendarHolidayDecoratorCancelled = new CalendarHolidayDecorator(R.drawable.driver_leave_cancelled_color_square, driverHolidayCancelledList, getContext());
			calendarView.addDecorator(calendarHolidayDecoratorCancelled);
		}
		if (driverHolidayRequestedList != null && driverHolidayRequestedList.size() > 0 && calendarView != null)
		{
			calendarHolidayDecoratorRequeted = new CalendarHolidayDecorator(R.drawable.driver_leave_requested_color_square, driverHolidayRequestedList, getContext());
			calendarView.addDecorator(calendarHolidayDecoratorRequeted);
		}

		// The new map always has all six keys, holding null for empty categories; the null checks
		// at the top of the next call handle those entries.
		calendarHolidayDecoratorHashMap = new HashMap<>();
		calendarHolidayDecoratorHashMap.put(MCRCalendarType.COMPANY.getCalendarType(), companyCalendarHolidayDecorator);
		calendarHolidayDecoratorHashMap.put(MCRCalendarType.FRANCHISE.getCalendarType(), franchiseCalendarHolidayDecorator);
		calendarHolidayDecoratorHashMap.put(MCRCalendarType.DRIVER.getCalendarType(), driverCalendarHolidayDecorator);
		calendarHolidayDecoratorHashMap.put(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus(), calendarHolidayDecoratorCancelled);
		calendarHolidayDecoratorHashMap.put(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus(), calendarHolidayDecoratorRequeted);
		calendarHolidayDecoratorHashMap.put(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus(), calendarHolidayDecoratorRejected);
		// Reads swipeDate from the main calendar fragment held statically by ViewHolidaysActivity.
		// That reference is read even when isAvoidCurrentDateHighLight is true, so it must be set
		// whenever this runs.
		Date selectedDate = ViewHolidaysActivity.holidayCalendarViewFragment.swipeDate;

		// When highlighting is allowed, the day is highlighted only if now is before selectedDate
		// or more than 6 days after it, using addOrSubtractDays. For example, with selectedDate on
		// the 1st, now on the 5th falls inside the window and gets no highlight, while now on the
		// 9th gets one.
		if (!isAvoidCurrentDateHighLight && (new Date().compareTo(selectedDate) < 0 || new Date().compareTo(KidskabDateUtility.addOrSubtractDays(selectedDate, 6)) > 0))
		{
			ViewHolidaysActivity.holidayCalendarViewFragment.highlightSelectedDay(CalendarDay.from(selectedDate));
		}
		return calendarHolidayDecoratorHashMap;
	}

	/**
	 * Adds the start date to the active driver leave list when it is a driver leave.
	 */
	private void addToActiveDriverHolidayList(boolean isDriverLeave, String startDate)
	{
		// The list is created on first use, so it stays null when no entry is flagged.
		if (isDriverLeave)
		{
			if (activedriverHolidaysList == null)
			{
				activedriverHolidaysList = new ArrayList<>();
			}
			activedriverHolidaysList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(startDate)));
		}
	}

	/**
	 * Asks the driver to confirm cancelling one leave. Yes sends LEAVE_CANCELLED through
	 * cancelDriverLeaveRequest with isListPage as the progress flag, and No just closes. The title
	 * text is always the confirmation text; messageTitle only picks its colour: red for failure,
	 * the success colour, the primary colour for information, and otherwise the default.
	 */
	public void showAlertForCancelLeave(final long driverId, final long calendarId, String message, final boolean isListPage, int alertIcon, String messageTitle)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
		// Not cancelable, so the driver has to choose Yes or No.
		alertDialogBuilder.setCancelable(false);
		View alertDialogueLayout = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
		AppCompatImageView appCompatImageView = alertDialogueLayout.findViewById(R.id.image_icon);
		appCompatImageView.setImageResource(alertIcon);
		CommonTextMedium commonTextMedium = alertDialogueLayout.findViewById(R.id.custom_title);
		commonTextMedium.setGravity(Gravity.CENTER_HORIZONTAL);
		commonTextMedium.setText(MCRTextConstants.CONFIRMATION.getMessage());
		if (messageTitle.equals(MCRTextConstants.ALERT_FAILURE.getMessage()))
		{
			commonTextMedium.setTextColor(getResources().getColor(R.color.red));
		}
		else if (messageTitle.equals(MCRTextConstants.ALERT_SUCCESS.getMessage()))
		{
			commonTextMedium.setTextColor(getResources().getColor(R.color.alert_dialogue_success_bg));
		}
		else if (messageTitle.equals(MCRTextConstants.ALERT_INFORMATION.getMessage()))
		{
			commonTextMedium.setTextColor(getResources().getColor(R.color.colorPrimary));
		}
		CommonTextMedium commonTextMediumAdapterDescription = alertDialogueLayout.findViewById(R.id.custom_description);
		commonTextMediumAdapterDescription.setText("Are you sure want to cancel this leave request?");
		alertDialogBuilder.setView(alertDialogueLayout);
		alertDialogBuilder.create();
		// show() creates and shows the dialog. The listeners are attached afterwards, on views in
		// the layout the dialog already shows.
		final AlertDialog alertDialog = alertDialogBuilder.show();
		CommonTextMedium yesText = alertDialogueLayout.findViewById(R.id.ok_text);
		CommonTextMedium noText = alertDialogueLayout.findViewById(R.id.cancel_textORview_details);
		noText.setText(MCRTextConstants.CANCEL.getMessage());
		noText.setVisibility(View.VISIBLE);
		yesText.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				alertDialog.dismiss();
				cancelDriverLeaveRequest(driverId, calendarId, MCRTextConstants.LEAVE_CANCELLED.getMessage(), isListPage);
			}
		});
		noText.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				alertDialog.dismiss();
			}
		});

	}

	/**
	 * Request for cancel driver leave request.
	 */
	public void cancelDriverLeaveRequest(long driverId, long callendarId, String leaveStatus, boolean showProgressDialog)
	{
		// Builds a status-change request for one calendar entry; leaveStatus is sent as given and
		// showProgressDialog is forwarded.
		KidskabDriverCalendarRequest kidskabDriverCalendarRequest = new KidskabDriverCalendarRequest();
		kidskabDriverCalendarRequest.setAllCalendarVO(new KidskabAllCalendarVO());
		kidskabDriverCalendarRequest.getAllCalendarVO().setDriverId(driverId);
		kidskabDriverCalendarRequest.getAllCalendarVO().setCalendarId(callendarId);
		kidskabDriverCalendarRequest.getAllCalendarVO().setLeaveStatus(leaveStatus);
		kidskabServiceManager.acceptRejectAndCanceledDriverLeaveByDriver(kidskabDriverCalendarRequest, showProgressDialog);
	}


	/**
	 * Shows the loading progress inside the holiday request dialog.
	 */
	@Subscribe public void onEvent(CalendarDialogShowLoaderEvent calendarDialogShowLoaderEvent)
	{
		if (progressBarDialogLayout != null)
		{
			progressBarDialogLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the loading progress inside the holiday request dialog.
	 */
	@Subscribe public void onEvent(CalendarDialogHideLoaderEvent calendarDialogHideLoaderEvent)
	{
		if (progressBarDialogLayout != null)
		{
			progressBarDialogLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Formats a comma-separated list of dates with getRideDateInMMM, joined with " ," (space
	 * before the comma). For example, "a,b" becomes f(a) + " ," + f(b). Input with no comma is
	 * formatted as a single date, and pieces are not trimmed.
	 */
	protected String getStringSplitted(String dates)
	{
		String displayString = "";
		if (dates.contains(","))
		{
			String[] datesArray = dates.split(",");
			for (int i = 0; i < datesArray.length; i++)
			{
				if (i == datesArray.length - 1)
				{
					displayString = displayString + KidskabDateUtility.getRideDateInMMM(datesArray[i]);
				}
				else
				{
					displayString = displayString + KidskabDateUtility.getRideDateInMMM(datesArray[i]) + " ,";
				}
			}
		}
		else
		{
			displayString = KidskabDateUtility.getRideDateInMMM(dates);
		}
		return displayString;
	}

	/**
	 * Builds the message shown after creating leave. The default is plain success. With both valid
	 * and invalid dates, it is success listing the valid dates plus a notice about the invalid
	 * ones. With only invalid dates, it is an info message. The result is posted through
	 * ErrorDialogEvent with the response code.
	 */
	protected void createLeaveSuccessHandler(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse)
	{
		String message = MCRTextConstants.LEAVE_CREATE_SUCCESS_MSG.getMessage();
		String messageTitle = MCRTextConstants.SUCCESS.getMessage();
		String messageType = MCRTextConstants.ALERT_SUCCESS.getMessage();
		int iconType = MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon();
		if (kidsKabDriverCalendarResponse.getAllCalendarVO() != null)
		{
			// For example, valid "d1", invalid "d2" and configurableDay 2 give the success text,
			// then " on D1, But cannot create leave on D2 because you should give 2 day(s) notice
			// for your request."
			if (kidsKabDriverCalendarResponse.getAllCalendarVO().getInvalidDate() != null && !kidsKabDriverCalendarResponse.getAllCalendarVO().getInvalidDate()
					.isEmpty() && kidsKabDriverCalendarResponse.getAllCalendarVO().getValidDate() != null && !kidsKabDriverCalendarResponse.getAllCalendarVO()
					.getValidDate().isEmpty())
			{
				message = message + " on " + getStringSplitted(kidsKabDriverCalendarResponse.getAllCalendarVO().getValidDate()) + ", " + "But cannot create leave on "
						+ getStringSplitted(kidsKabDriverCalendarResponse.getAllCalendarVO().getInvalidDate()) + " because you should give "
						+ kidsKabDriverCalendarResponse.getAllCalendarVO().getConfigurableDay() + " day(s) notice for your request.";
				iconType = MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon();
				messageTitle = MCRTextConstants.SUCCESS.getMessage();
				messageType = MCRTextConstants.ALERT_SUCCESS.getMessage();

			}
			else if (kidsKabDriverCalendarResponse.getAllCalendarVO().getInvalidDate() != null && !kidsKabDriverCalendarResponse.getAllCalendarVO().getInvalidDate()
					.isEmpty() && (kidsKabDriverCalendarResponse.getAllCalendarVO().getValidDate() == null || kidsKabDriverCalendarResponse.getAllCalendarVO()
					.getValidDate().isEmpty()))
			{
				message = "Cannot create leave on " + getStringSplitted(kidsKabDriverCalendarResponse.getAllCalendarVO().getInvalidDate()) + "  because you "
						+ "should give " + kidsKabDriverCalendarResponse.getAllCalendarVO().getConfigurableDay() + " day(s) notice for your request.";
				iconType = MCRErrorConstantsIcon.INFORMATION_ICON.getIcon();
				messageTitle = MCRTextConstants.INFO.getMessage();
				messageType = MCRTextConstants.ALERT_INFORMATION.getMessage();
			}
		}
		EventBus.getDefault().post(new ErrorDialogEvent(kidsKabDriverCalendarResponse.getCode(), message, messageTitle, iconType, messageType));
	}
}
