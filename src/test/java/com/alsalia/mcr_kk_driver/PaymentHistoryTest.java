package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static com.alsalia.mcr_kk_driver.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alsalia.mcr_kk_driver.view.activities.DriverPaymentDetailsPage;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.events.DriverPaymentDetailsPaginationEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverRidePaymentByMonthEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A contract driver's payment history: months from the pickers, one row a month, and a month's
 * paid rides ten at a time. The data file pays rides in January (2) and March (11) 2023.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	@Test
	public void paymentHistoryShowsOneRowPerMonthOfTheChosenRange() {
		PaymentListActivity payments = paymentHistory();
		String thisMonth = new SimpleDateFormat("MMM, yyyy", Locale.US).format(new Date());
		// The data file pays two rides of yesterday: this month's row, unless today is the 1st.
		List<String> thisMonthsRow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? List.of() : List.of(thisMonth);
		assertEquals(thisMonth, text(payments, R.id.payment_from_date));
		assertEquals(thisMonth, text(payments, R.id.payment_to_date));
		assertEquals(thisMonthsRow, rows(payments.findViewById(R.id.monthlyPaymentRecylcerView), R.id.paymentMonthAndYear));

		// The end can't be put before the start.
		pickMonth(payments, R.id.payment_from_date, 0, 2023);
		pickMonth(payments, R.id.payment_to_date, 2, 2023);
		pickMonth(payments, R.id.payment_to_date, 11, 2022);
		assertEquals("Jan, 2023", text(payments, R.id.payment_from_date));
		assertEquals("Mar, 2023", text(payments, R.id.payment_to_date));
		RecyclerView months = submit(payments, R.id.submit_btn_payment_list);
		assertEquals(List.of("Mar, 2023 (From Mar 1 to Mar 31) 11 212.5", "Jan, 2023 (From Jan 1 to Jan 31) 2 34.5"), rows(months,
				R.id.paymentMonthAndYear, R.id.monthDuration, R.id.totalRides, R.id.monthlyAmount));

		// A new start moves the end with it; a month with no paid rides shows none.
		pickMonth(payments, R.id.payment_from_date, 4, 2023);
		assertEquals("May, 2023", text(payments, R.id.payment_to_date));
		months = submit(payments, R.id.submit_btn_payment_list);
		assertEquals(0, months.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, payments.findViewById(R.id.no_rides_found_txt).getVisibility());

		months = submit(payments, R.id.reset_btn_payment_list);
		assertEquals(thisMonth, text(payments, R.id.payment_from_date));
		assertEquals(thisMonth, text(payments, R.id.payment_to_date));
		assertEquals(thisMonthsRow, rows(months, R.id.paymentMonthAndYear));
	}

	@Test
	public void aMonthsRowShowsItsPaidRidesTenAtATime() {
		DriverPaymentDetailsPage details = march();
		RecyclerView rides = details.findViewById(R.id.PaymentDetailsView);
		assertEquals("March, 2023", text(details, R.id.monthyear));
		assertEquals("11", text(details, R.id.totalRideCount));
		assertEquals("212.5", text(details, R.id.totalAmountRate));
		assertEquals(10, rides.getAdapter().getItemCount());
		assertEquals("20.0 07:40 AM 08:20 AM", row(rides, 0, R.id.rideRate, R.id.paymentRidePTime, R.id.paymentRideDTime));

		rowView(rides, 9);
		Host.waitFor(() -> rides.getAdapter().getItemCount() == 11);
		assertEquals("18.5 03:10 PM 03:50 PM", row(rides, 9, R.id.rideRate, R.id.paymentRidePTime, R.id.paymentRideDTime));
	}

	/** Counts the answers with a month's paid rides. */
	public static class Answers {
		int count;

		@Subscribe
		public void onEvent(DriverRidePaymentByMonthEvent event) {
			count++;
		}
	}

	@Test
	public void anEmptyPageHidesTheRidesOnlyUntilTheNextAnswer() {
		DriverPaymentDetailsPage details = march();
		RecyclerView rides = details.findViewById(R.id.PaymentDetailsView);
		Answers answers = new Answers();
		EventBus.getDefault().register(answers);
		// The last row bound twice before its answer (the adapter posts on every bind) asks for
		// pages 1 and 2; page 2 is empty.
		EventBus.getDefault().post(new DriverPaymentDetailsPaginationEvent());
		EventBus.getDefault().post(new DriverPaymentDetailsPaginationEvent());
		Host.waitFor(() -> answers.count == 2);
		leave(details);
		comeBack(details);
		Host.waitFor(() -> answers.count == 3);
		assertEquals(View.VISIBLE, rides.getVisibility());
		assertEquals(10, rides.getAdapter().getItemCount());
	}

	/** The paid rides of March 2023, from its row in the payment history. */
	private static DriverPaymentDetailsPage march() {
		PaymentListActivity payments = paymentHistory();
		pickMonth(payments, R.id.payment_from_date, 2, 2023);
		rowView(submit(payments, R.id.submit_btn_payment_list), 0).performClick();
		leave(payments);
		DriverPaymentDetailsPage details = Host.next(payments, DriverPaymentDetailsPage.class);
		RecyclerView rides = details.findViewById(R.id.PaymentDetailsView);
		Host.waitFor(() -> rides.getAdapter() != null);
		return details;
	}

	/** The contract driver's home screen, then Payment History from the drawer, with its first answer. */
	private static PaymentListActivity paymentHistory() {
		RideSummaryActivity home = Host.login("NORTH01", "C102");
		tapMenu(home, "Payment History");
		PaymentListActivity payments = Host.next(home, PaymentListActivity.class);
		RecyclerView months = payments.findViewById(R.id.monthlyPaymentRecylcerView);
		Host.waitFor(() -> months.getAdapter() != null);
		return payments;
	}

	/** Opens the month picker under the label, turns its wheels to the month (from 0) and year, and taps OK. */
	private static void pickMonth(Activity screen, int label, int month, int year) {
		screen.findViewById(label).performClick();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		List<NumberPicker> wheels = new ArrayList<>();
		find(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
		wheels.get(0).setValue(month);
		wheels.get(1).setValue(year);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the button and waits for the list the answer puts up. */
	private static RecyclerView submit(Activity screen, int button) {
		RecyclerView months = screen.findViewById(R.id.monthlyPaymentRecylcerView);
		RecyclerView.Adapter<?> before = months.getAdapter();
		tap(screen.findViewById(button));
		RecyclerView.Adapter<?> shown = months.getAdapter();
		Host.waitFor(() -> months.getAdapter() != before && months.getAdapter() != shown);
		return months;
	}

	/** The rows the list shows, from the first, each as the texts of the given views joined by spaces. */
	static List<String> rows(RecyclerView list, int... ids) {
		List<String> rows = new ArrayList<>();
		for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
			rows.add(row(list, position, ids));
		}
		return rows;
	}

	static String row(RecyclerView list, int position, int... ids) {
		View row = rowView(list, position);
		StringBuilder text = new StringBuilder();
		for (int id : ids) {
			text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
		}
		return text.toString();
	}

	/** Scrolls the list as a finger would until the row at the position shows, and gives that row. */
	static View rowView(RecyclerView list, int position) {
		list.scrollToPosition(position);
		layout(list);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	static void layout(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
	}

	/** What Android does to the screen left behind when another opens over it. */
	static void leave(Activity screen) {
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
	}

	/** What Android does to the screen below when the one over it finishes. */
	static void comeBack(Activity screen) {
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
		InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
	}

	private static <T> void find(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}
}
