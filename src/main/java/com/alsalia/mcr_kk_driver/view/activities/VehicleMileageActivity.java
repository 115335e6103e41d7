/*
 * Lets a driver record a vehicle's start mileage for the current date and time period, plus end
 * and total mileage when the SHOW_END_MILEAGE preference is set, and sends the result to the
 * service manager. onCreate reads intent flags and preferences, then onResume asks the server for
 * either today's garage card or the vehicle's previous end mileage. The answers come back as
 * EventBus events whose @Subscribe handlers fill the form and set flags. The save button runs
 * isValid and then saveGarageCard. The flags allowStart, fillPreviousEndMileage, noAndContinue,
 * isStartMileage and isMileageEdit are shared: dialogs set them, and validation and the saved card
 * read them.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.ExtraMileageReasonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideSummaryVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ExtraMileageReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.GarageCardEvent;
import com.alsalia.mcr_kk_driver.view.events.GarageDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.GetPreviousEndMileageEvent;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleMileageActivity extends EventedBaseActionBarActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.startMileage)
    MaterialEditText startMileage;
    @BindView(R.id.endMileage)
    MaterialEditText endMileage;

    @BindView(R.id.calIcon)
    AppCompatImageView dateIcon;
    @BindView(R.id.date)
    CommonTextHeavy dateTextView;
    @BindView(R.id.selectedVehicle)
    CommonTextMedium vehicleNameText;
    @BindView(R.id.submitButton)
    MaterialRippleLayout saveButton;
    @BindView(R.id.editButton)
    MaterialRippleLayout editButton;
    @BindView(R.id.card_view)
    LinearLayoutCompat cardView;
    @BindView(R.id.totalMileage)
    CommonTextHeavy totalMileage;
    @BindView(R.id.startMileageLayout)
    LinearLayoutCompat startMileageLayout;
    @BindView(R.id.totalMileageLayout)
    LinearLayoutCompat totalMileageLayout;
    @BindView(R.id.warningText)
    CommonTextLight warningText;

    /**
     * Injected in onCreate, before onResume issues the first request through it.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    private String vehicleName;
    private long selectedVehicleId;
    private String date;
    private long driverId;
    private long garageCardId;
    private long endMileageValue;
    private String timePeriod;
    private KidskabDriverVO driverVO;
    private String filledDate;
    /**
     * Set to true by checkIfEndMileageFilled when the open previous card belongs to another
     * driver. showErrorDialog reads it to decide whether to offer the no-and-continue choice and
     * the extra mileage text.
     */
    private boolean isDifferentDriver;
    private boolean firstRide;
    private String mileageReason;
    private long mileageReasonId;
    /**
     * True while a typed reason is required: when there is no reason list, or when the "Others"
     * entry is picked. The OK button then takes mileageReason from reasonText.
     */
    private boolean otherReason;
    /**
     * Set by the no-and-continue choice. It is sent as notFillPreviousEndMileage and makes
     * saveGarageCard keep the existing garageCardId instead of sending 0.
     */
    private boolean noAndContinue;
    /**
     * Starts from the "startMileage" intent extra. Both dialog continue choices and opening the
     * reason dialog force it to true, and it is sent as the card's start flag.
     */
    private boolean isStartMileage;
    private boolean isRideSummaryPage;
    private String mileageUnit;


    /**
     * Start mileage of today's card, loaded in end-mileage mode. It is reset to 0 on every
     * GarageDetailsEvent and quoted in the END_MILEAGE_LESS message.
     */
    private long startMileageValue = 0;
    private boolean endRide;
    /**
     * Field inside the reason dialog. It is assigned only when mileageReasonDialog runs, so
     * isValid and saveGarageCard read it only while isMileageEdit is true.
     */
    private MaterialEditText startMileageEditText;
    /**
     * True once the reason dialog's OK has been pressed, and false again after its close icon. It
     * decides whether validation errors and the saved start value use the dialog field or the main
     * startMileage field.
     */
    private boolean isMileageEdit;

    /**
     * Cleared when the previous card of this vehicle is still open (start mileage set, end mileage
     * 0) and the screen is not ending a ride. While it is false, isValid re-shows that dialog
     * instead of accepting input.
     */
    private boolean allowStart = true;
    /**
     * Set by the dialog's continue choice, so that this start mileage is also used as the open
     * previous card's end mileage. It also makes saveGarageCard send the existing garageCardId.
     */
    private boolean fillPreviousEndMileage;
    private boolean showEndMileage;
    private boolean logOut;

    private LinearLayoutCompat reasonTextLayout;
    private ArrayList<ExtraMileageReasonVO> mileageReasonList;
    private MaterialSpinner mileageReasonSpinner;
    private CommonTextLight mileageReasonText;
    private Button okButton;
    private AppCompatImageView closeButton;
    private MaterialEditText reasonText;

    /**
     * Difference between end and start fields, recomputed by calculateTotalMileage and sent as the
     * card's total. It stays 0 when the end field is empty or not above start.
     */
    long totMileage = 0;
    private long enteredStartMileage;
    private long enteredEndMileage;
    /**
     * Value the entered start mileage must not go below in start-only mode. It is the previous
     * card's end mileage, or its start mileage when that card is still open.
     */
    private long previousEndMileage;

    AlertDialog alertDialog;

    /**
     * Queue of vehicles that still need mileage during logout. Index 0 is the vehicle on screen,
     * and it is persisted as JSON under VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT.
     */
    private ArrayList<RideSummaryVO> rideSummaryVO = new ArrayList<>();
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_mileage);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must run before onResume, which makes the first service call through the injected
        // manager.
        KidskabApplication.get(this).applicationComponent(this).inject(this);

        // Chooses the screen's mode: true shows end and total mileage for today's card, false
        // collects only a start mileage.
        showEndMileage = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("SHOW_END_MILEAGE");

        // Hidden by default and shown again below only in end-mileage mode.
        endMileage.setVisibility(View.GONE);

        // endRide lets isValid pass even when the previous card is open. logOut decides where a
        // successful save leads. RideSummaryPage turns on the multi-vehicle logout queue.
        endRide = getIntent().getBooleanExtra("endRide", false);
        logOut = getIntent().getBooleanExtra("logOut", false);
        isRideSummaryPage = getIntent().getBooleanExtra("RideSummaryPage", false);
        isStartMileage = getIntent().getBooleanExtra("startMileage", false);

		// date holds the value sent to the server, while the text view shows a separately
		// formatted system date.
		date = KidskabDateUtility.getCurrentDate();
        dateTextView.setText(KidskabDateUtility.getSystemDate(new Date(), this));
        timePeriod = getTimePeriod();

        mileageUnit = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DISTANCE_UNIT");

        driverId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id");
        gson=new Gson();

        startMileage.setFloatingLabelText(MessageFormat.format(MCRTextConstants.START_MILEAGE_TXT.getMessage(), mileageUnit));
        startMileage.setHint(MessageFormat.format(MCRTextConstants.START_MILEAGE_TXT.getMessage(), mileageUnit));

        endMileage.setFloatingLabelText(MessageFormat.format(MCRTextConstants.END_MILEAGE_TXT.getMessage(), mileageUnit));
        endMileage.setHint(MessageFormat.format(MCRTextConstants.END_MILEAGE_TXT.getMessage(), mileageUnit));

        warningText.setVisibility(View.GONE);





        // On the logout ride summary, the head of the stored queue becomes the current vehicle by
        // writing its period, id, name and inspection flag into the same preferences onResume
        // reads. For example, a queue of vans A and B loads A now, and B is offered after A is
        // saved.
        if (isRideSummaryPage) {
            String rideSummary = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                    getString("VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT");
            Type listType = new TypeToken<List<RideSummaryVO>>() {}.getType();
            rideSummaryVO = gson.fromJson(rideSummary, listType);
            // Gson returns null for a missing or empty preference string, so the queue falls back
            // to an empty list.
            if (rideSummaryVO == null) {
                rideSummaryVO = new ArrayList<>();
            }
            if (rideSummaryVO.size() > 0) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                        storeString("RIDE_TIME_PERIOD", rideSummaryVO.get(0).getTimePeriod());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                        storeLong("kidskab VEHICLE_ID", rideSummaryVO.get(0).getVehicleId());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                        storeString("VEHICLE_NAME", rideSummaryVO.get(0).getVehicleRefName());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                        storeBoolean("IS_VEHICLE_ASSIGNED", true);
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                        storeBoolean("IS_CHECKLIST_FILLED", rideSummaryVO.get(0).isVehicleInspected());
            }
            // Taken again after the head entry's values have been written to preferences.
            timePeriod = getTimePeriod();
        }

        // The total row appears only alongside the end field, because the total needs both values.
        if (showEndMileage) {
            endMileage.setVisibility(View.VISIBLE);
            totalMileageLayout.setVisibility(View.VISIBLE);
        } else {
            totalMileageLayout.setVisibility(View.GONE);
        }

        cardView.setVisibility(View.VISIBLE);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Both fields are read into fields first, because isValid checks
				// enteredStartMileage and enteredEndMileage, not the text views.
				enteredStartMileage = setValue(startMileage);
                enteredEndMileage = setValue(endMileage);
                if (isValid()) {
                    saveGarageCard();
                }
                // The keyboard is hidden whether or not validation passed.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // The total is recomputed only while both fields hold text. For example, start 1200 and
        // end 1250 shows 50.
        startMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0 && endMileage.getText().toString().length() != 0) {
                    calculateTotalMileage();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of the start watcher, so editing either field keeps the total current.
        endMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0 && startMileage.getText().toString().length() != 0) {
                    calculateTotalMileage();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Editing a locked previous mileage first fetches the reason list. The reason dialog opens
        // only when the ExtraMileageReasonEvent succeeds.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getExtraMileageReason();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, because the ride-summary proceed button rewrites these
        // preferences and then calls onResume directly.
        vehicleName = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("VEHICLE_NAME");
        selectedVehicleId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID");
        vehicleNameText.setText(vehicleName);
        // End-mileage mode loads today's card for this vehicle. Start-only mode loads the previous
        // end mileage used to check the new start value.
        if (showEndMileage) {
            getGarageDetails(timePeriod);
        } else {
            getVehiclePreviousEndMileage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the dialog held in the field is dismissed here.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


    /**
     * The checks run in a fixed order. First, is the start allowed at all. Then start must be
     * above 0. In start-only mode, and not from the edit dialog, start must be at least
     * previousEndMileage. In end-mileage mode, end must be present and not below start. For
     * example, previousEndMileage 1500 with an entered start of 1400 shows the previous-mileage
     * alert and returns false.
     */
    private boolean isValid() {
        if (allowStart || endRide) {
            if (enteredStartMileage == 0) {
                // Errors go to whichever field the value came from: the reason dialog field or the
                // main field.
                if (isMileageEdit) {
                    startMileageEditText.setError("Enter start mileage");
                } else {
                    startMileage.setError("Enter start mileage");
                }
                return false;
            } else if (enteredStartMileage > 0) {
                // Skipped when the value comes from the reason dialog, so an edited start mileage
                // may be lower than the previous end mileage. Skipped in end-mileage mode as well.
                if (!isMileageEdit && !showEndMileage) {
                    if (previousEndMileage > 0 && previousEndMileage > enteredStartMileage) {
                        showPreviousEndMileageDialog();
                        return false;
                    }
                }
                if (showEndMileage) {
                    if (enteredEndMileage == 0) {
                        endMileage.setError("Enter end mileage");
                        return false;
                    } else {
                        // For example, start 1200 with end 1100 fails, while equal values pass and
                        // give a total of 0.
                        if (enteredEndMileage < enteredStartMileage) {
                            // The message quotes startMileageValue, the start mileage loaded by
                            // the GarageDetailsEvent handler. The empty errors that follow only
                            // mark both fields.
                            EventBus.getDefault().post(new ErrorDialogEvent(null, MessageFormat.format(MCRTextConstants.END_MILEAGE_LESS.getMessage(), startMileageValue),
                                    MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                            startMileage.setError("");
                            endMileage.setError("");
                            return false;
                        }
                    }
                }
                return true;
            } else {
                if (isMileageEdit) {
                    startMileageEditText.setError("Enter correct start mileage");
                } else {
                    startMileage.setError("Enter correct start mileage");
                }
                return false;
            }
        } else {
            // Start is still blocked by an open previous card, so the same choice dialog is shown
            // again using the stored driverVO. This branch never returns true.
            checkIfEndMileageFilled(0, driverVO);
            return false;
        }

    }

    /**
     * Asks for the card matching this vehicle, driver, date and period. The answer arrives as a
     * GarageDetailsEvent.
     */
    private void getGarageDetails(String timePeriod) {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        VehicleGarageCardVO vehicleGarageCardVO = new VehicleGarageCardVO();
        vehicleGarageCardVO.setVehicleId(selectedVehicleId);
        vehicleGarageCardVO.setDriverId(driverId);
        vehicleGarageCardVO.setDate(date);
        kidskabDriverRequest.setGarageCardVO(vehicleGarageCardVO);
        kidskabDriverRequest.setTimePeriod(timePeriod);
        kidskabServiceManager.getVehicleGarageDetails(kidskabDriverRequest);
    }

    /**
     * Only the vehicle and today's date are sent, with no driver. The answer arrives as a
     * GetPreviousEndMileageEvent.
     */
    private void getVehiclePreviousEndMileage() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        VehicleGarageCardVO vehicleGarageCardVO = new VehicleGarageCardVO();
        vehicleGarageCardVO.setVehicleId(selectedVehicleId);
        kidskabDriverRequest.setGarageCardVO(vehicleGarageCardVO);
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabServiceManager.getVehiclePreviousEndMileage(kidskabDriverRequest);
    }


    /**
     * Three cases by the previous card's values. A card that is still open (end 0, start set) and
     * not an ending ride blocks the start and opens the choice dialog. A closed card (end above 0)
     * pre-fills and locks the start field with its end mileage. Any other card leaves the field
     * empty. A null card changes nothing except allowStart.
     */
    @Subscribe
    public void onEvent(GetPreviousEndMileageEvent event) {
        if (event.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {
            allowStart = true;
            if (event.getResponse().getCardVO() != null) {
                previousEndMileage = event.getResponse().getCardVO().getEndMileage();
                endMileageValue = event.getResponse().getCardVO().getEndMileage();
                garageCardId = event.getResponse().getCardVO().getGarageCardId();
                filledDate = event.getResponse().getCardVO().getFilledDate();
                // Hidden first, so the edit button shows only in the closed-card branch.
                editButton.setVisibility(View.GONE);
                if (event.getResponse().getCardVO().getEndMileage() == 0 && !endRide && event.getResponse().getCardVO().getStartMileage() != 0) {
                    // The comparison baseline becomes the open card's start mileage. For example,
                    // start 1000 and end 0 makes 1000 the minimum for the new start.
                    previousEndMileage = event.getResponse().getCardVO().getStartMileage();
                    driverVO = event.getResponse().getCardVO().getDriversVO();
                    allowStart = false;
                    checkIfEndMileageFilled(event.getResponse().getCardVO().getEndMileage(), event.getResponse().getCardVO().getDriversVO());
                } else if (event.getResponse().getCardVO().getEndMileage() > 0) {
                    startMileage.setFloatingLabelText(MessageFormat.format(MCRTextConstants.PREVIOUS_MILEAGE_TXT.getMessage(), mileageUnit));
                    startMileage.setHint(MessageFormat.format(MCRTextConstants.PREVIOUS_MILEAGE_TXT.getMessage(), mileageUnit));
                    showWarningMessage(MCRTextConstants.WARNING_TXT_PREV_MILG.getMessage());
                    editButton.setVisibility(View.VISIBLE);
                    startMileage.setFocusable(false);
                    startMileage.setHideUnderline(true);
                    // For example, a previous card closed at 1080 shows 1080, locked. The edit
                    // button is the only way to change it.
                    startMileage.setText(String.valueOf(previousEndMileage));
                }
                startMileage.setVisibility(View.VISIBLE);
            }
        } else {
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
    }

    /**
     * Does something only for an end mileage of 0. If the open card's driver is unknown or is this
     * driver, the plain message is shown. Otherwise isDifferentDriver is set before the dialog,
     * because showErrorDialog reads it to add the no-and-continue choice.
     */
    private void checkIfEndMileageFilled(long endMileage, KidskabDriverVO driverVO) {
        if (endMileage == 0) {
            if (driverVO == null || driverId == driverVO.getDriverId()) {
                showErrorDialog(MessageFormat.format(MCRTextConstants.END_MILEAGE_ERR.getMessage(), vehicleName),
                        MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon());
            } else {
                isDifferentDriver = true;
                showErrorDialog(MessageFormat.format(MCRTextConstants.END_MILEAGE_ERR_DRIVER.getMessage(), vehicleName, driverVO.getDriverFirstName() + " " + driverVO.getDriverLastName()),
                        MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon());
            }
        }
    }

    /**
     * Fills the form from today's card and locks the start value. In end-mileage mode the start
     * row is hidden and only the end field is editable. The card's period replaces timePeriod, so
     * a later save uses the server's period.
     */
    @Subscribe
    public void onEvent(GarageDetailsEvent event) {
        startMileageValue = 0;
        if (event.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {
            if (event.getResponse().getCardVO() != null) {
                garageCardId = event.getResponse().getCardVO().getGarageCardId();
                // Kept as the entered start too, though the save button reads the field again
                // before validating.
                enteredStartMileage = event.getResponse().getCardVO().getStartMileage();
                startMileage.setText(String.valueOf(event.getResponse().getCardVO().getStartMileage()));
                startMileage.setFocusable(false);
                startMileage.setHideUnderline(true);
                timePeriod = event.getResponse().getCardVO().getTimePeriod();
                startMileageLayout.setVisibility(View.VISIBLE);
                if (showEndMileage) {
                    startMileageValue = event.getResponse().getCardVO().getStartMileage();
                    startMileageLayout.setVisibility(View.GONE);
                    endMileage.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                }
                // On the ride-summary queue the end field is left blank even if the server has a
                // value, so each queued vehicle starts empty.
                if (event.getResponse().getCardVO().getEndMileage() > 0 && !isRideSummaryPage) {
                    endMileage.setText(event.getResponse().getCardVO().getEndMileage() + "");
                } else {
                    endMileage.setText("");
                }
                if ((event.getResponse().getCardVO().getEndMileage() != 0) && !isRideSummaryPage) {
                    // For example, start 1200 and end 1260 shows 60. A missing end, or the
                    // ride-summary page, shows 0.
                    totalMileage.setText((event.getResponse().getCardVO().getEndMileage() - event.getResponse().getCardVO().getStartMileage()) + "");
                } else {
                    totalMileage.setText("0");
                }
            } else {
                handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
            }
        } else {
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
    }

    private void saveGarageCard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Recomputed here so totMileage matches the field text actually sent, not a stale watcher
        // result.
        calculateTotalMileage();

        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        VehicleGarageCardVO vehicleGarageCardVO = new VehicleGarageCardVO();
        // The start value comes from the reason dialog field after an edit, and from the main
        // field otherwise.
        vehicleGarageCardVO.setStartMileage(setValue(isMileageEdit ? startMileageEditText : startMileage));
        vehicleGarageCardVO.setEndMileage(setValue(endMileage));
        vehicleGarageCardVO.setDriverId(driverId);
        vehicleGarageCardVO.setVehicleId(selectedVehicleId);
        vehicleGarageCardVO.setDate(date);
        vehicleGarageCardVO.setTotalMileage(totMileage);
        // Fuel fill-up values are sent as zero from this screen.
        vehicleGarageCardVO.setMileageAtFillup(0L);
        vehicleGarageCardVO.setTotalGallonsFilled(0d);
        vehicleGarageCardVO.setPricePerGallon(0d);
        vehicleGarageCardVO.setTime(KidskabDateUtility.get24HrTime());
        vehicleGarageCardVO.setFillPreviousEndMileage(fillPreviousEndMileage);
        vehicleGarageCardVO.setReason(mileageReason);
        vehicleGarageCardVO.setExtraMileageReasonId(mileageReasonId);
        vehicleGarageCardVO.setFirstRide(firstRide);
        vehicleGarageCardVO.setStart(isStartMileage);
        vehicleGarageCardVO.setNotFillPreviousEndMileage(noAndContinue);

        // A new card (id 0) is created unless this save closes or links an existing card. That
        // applies when ending a ride, on a continue choice, or on a no-and-continue choice. For
        // example, ending a ride on card 42 sends 42.
        if (!fillPreviousEndMileage && !endRide && !noAndContinue) {
            vehicleGarageCardVO.setGarageCardId(0L);
        } else {
            vehicleGarageCardVO.setGarageCardId(garageCardId);
        }

        kidskabDriverRequest.setTimePeriod(timePeriod);
        kidskabDriverRequest.setGarageCardVO(vehicleGarageCardVO);
        // Stores the main field's text even when the dialog value was sent.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                storeString("START_MILEAGE", startMileage.getText().toString());
        kidskabServiceManager.addVehicleGarageCard(kidskabDriverRequest);
    }

    /**
     * A successful save stores the card id. If the screen is not logging out it opens the rides
     * list. During logout on the ride-summary page it drops the finished vehicle from the queue,
     * persists it, and either offers the next vehicle or logs out. For example, a queue [A, B]
     * becomes [B] and asks about B, and after B is saved it logs out.
     */
    @Subscribe
    public void onEvent(GarageCardEvent event) {
        if (event.getResponse() != null && event.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                    storeLong("GARAGE_CARD_ID", event.getResponse().getCardVO().getGarageCardId());
            if (!logOut) {
                startActivity(new Intent(VehicleMileageActivity.this, RidesListActivity.class));
            } else {
                if (isRideSummaryPage) {
                    if (!rideSummaryVO.isEmpty()) {
                        rideSummaryVO.remove(0);
                    }
                    String rideSummary = gson.toJson(rideSummaryVO);
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                            storeString("VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT", rideSummary);
                    // The queue is read back from the just-written preference, so the in-memory
                    // list matches what was stored.
                    Type listType = new TypeToken<List<RideSummaryVO>>() {}.getType();
                    rideSummaryVO = gson.fromJson(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                            getString("VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT"), listType);
                    if (rideSummaryVO == null) {
                        rideSummaryVO = new ArrayList<>();
                    }
                    if (rideSummaryVO.size() > 0) {
                        showEndMileageAndSkip(MessageFormat.format(MCRTextConstants.LOGOUT_START_END_MILEAGE.getMessage(), rideSummaryVO.get(0).getVehicleRefName()), rideSummaryVO);
                    } else {
                        Logout();
                    }
                } else {
                    Logout();
                }
            }
        } else {
            // Both arguments become null when there is no response at all.
            handleAppErrors(event.getResponse() != null ? event.getResponse().getCode() : null, event.getResponse() != null ? event.getResponse().getMessage() : null);
        }
    }

    /**
     * Non-cancelable dialog that offers the next queued vehicle. Skip logs out and leaves the
     * remaining entries in the preference. Proceed loads the head entry into the current-vehicle
     * preferences and reloads the form.
     */
    private void showEndMileageAndSkip(String message, ArrayList<RideSummaryVO> rideSummaryVO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        ((AppCompatImageView) view.findViewById(R.id.image_icon))
                .setImageResource(MCRErrorConstantsIcon.ALERT_ICON.getIcon());
        ((CommonTextMedium) view.findViewById(R.id.custom_title)).setGravity(Gravity.CENTER_HORIZONTAL);
        ((CommonTextMedium) view.findViewById(R.id.custom_title)).setText(MCRTextConstants.MESSAGE.getMessage());
        ((CommonTextMedium) view.findViewById(R.id.custom_title)).setTextColor(getResources().getColor(R.color.colorPrimary));
        if (message != null || message != "") {
            ((CommonTextMedium) view.findViewById(R.id.custom_description)).setText(Html.fromHtml(message));
        }
        ((CommonTextMedium) view.findViewById(R.id.cancel_textORview_details)).setVisibility(View.VISIBLE);
        ((CommonTextMedium) view.findViewById(R.id.cancel_textORview_details)).setText(MCRTextConstants.PROCEED.getMessage());
        builder.setView(view);
        builder.create();
        // The local dialog shadows the alertDialog field, so onPause does not dismiss this one.
        AlertDialog alertDialog = builder.show();
        ((CommonTextMedium) view.findViewById(R.id.ok_text)).setText(MCRTextConstants.SKIP.getMessage());
        ((CommonTextMedium) view.findViewById(R.id.ok_text))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logout();
                        alertDialog.dismiss();
                    }
                });
        ((CommonTextMedium) view.findViewById(R.id.cancel_textORview_details))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same preference writes as in onCreate, so that onResume then picks up
                        // the next vehicle.
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                                storeString("RIDE_TIME_PERIOD", rideSummaryVO.get(0).getTimePeriod());
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                                storeLong("kidskab VEHICLE_ID", rideSummaryVO.get(0).getVehicleId());
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                                storeString("VEHICLE_NAME", rideSummaryVO.get(0).getVehicleRefName());
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                                storeBoolean("IS_VEHICLE_ASSIGNED", true);
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                                storeBoolean("IS_CHECKLIST_FILLED", rideSummaryVO.get(0).isVehicleInspected());
                        timePeriod = getTimePeriod();
                        // Clears the previous vehicle's values before the new card is fetched.
                        totalMileage.setText("0");
                        endMileage.setText("");
                        // Lifecycle method called directly to re-read the vehicle preferences and
                        // request that vehicle's card again.
                        onResume();
                        alertDialog.dismiss();
                    }
                });

    }


    /**
     * Clears the logged-in flag and stores the time. It then calls the inherited logOut() method,
     * which is distinct from the logOut field, and opens the login screen.
     */
    private void Logout() {
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", false);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("LOGGED_OUT_TIME", KidskabDateUtility.get24HrTime());
        logOut();
        startActivity(new Intent(VehicleMileageActivity.this, DriverLoginActivity.class));
    }

    /**
     * Parses both field texts. The total is set only when end is strictly greater than start, and
     * otherwise displays 0. For example, 1200 and 1250 gives 50, while 1250 and 1200 gives 0. With
     * an empty end field the display is left unchanged and totMileage stays 0.
     */
    private void calculateTotalMileage() {
        totMileage = 0;
        if (!endMileage.getText().toString().isEmpty()) {
			if (Long.parseLong(endMileage.getText().toString()) > Long.parseLong(startMileage.getText().toString())) {
				totMileage = Long.parseLong(endMileage.getText().toString()) - Long.parseLong(startMileage.getText().toString());
				totalMileage.setText(String.valueOf(Long.parseLong(endMileage.getText().toString()) - Long.parseLong(startMileage.getText().toString())));
			} else {
				totalMileage.setText("0");
			}
		}
	}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button marks the driver as logged in again before closing, the same as back.
        if (item.getItemId() == android.R.id.home) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(startMileage.getWindowToken(), 0);
            VehicleMileageActivity.this.finish();
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", true);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaving by back keeps the logged-in flag true, unlike Logout, which clears it.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", true);
        finish();
    }

    private void showPreviousEndMileageDialog() {
        // The alert quotes previousEndMileage, the minimum start value that was not met.
        EventBus.getDefault().post(new ErrorDialogEvent(null, MessageFormat.format(MCRTextConstants.START_MILEAGE_LESS.getMessage(), previousEndMileage),
                MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));

    }

    /**
     * Shows the stored driver image, or a placeholder, as a 45 by 45 toolbar icon. Tapping it
     * opens the profile screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem logo = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(logo, R.layout.image_layout);
        LinearLayoutCompat view = (LinearLayoutCompat) MenuItemCompat.getActionView(logo);
        CircleImageView imageView = (CircleImageView) view.findViewById(R.id.pro_pic);
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image"))
                    .placeholder(R.drawable.progress_animation)
                    .resize(45, 45)
                    .centerInside()
                    .into(imageView);
        } else {
            Picasso.get().load(R.mipmap.placeholder)
                    .placeholder(R.drawable.progress_animation)
                    .resize(45, 45)
                    .centerInside()
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VehicleMileageActivity.this,
                        DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Dialog for a still-open previous card, stored in the field so onPause can dismiss it.
     * Continue fills the previous end mileage with this start. Cancel closes the screen.
     * No-and-continue, shown only for another driver's card, saves just this start.
     */
    private void showErrorDialog(String message, String title, int iconCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.custom_error_dialogue_vehiclegas, null);
        ((AppCompatImageView) view.findViewById(R.id.mileage_image_icon))
                .setImageResource(iconCode);
        ((CommonTextMedium) view.findViewById(R.id.mileage_custom_title)).setGravity(Gravity.CENTER_HORIZONTAL);
        ((CommonTextMedium) view.findViewById(R.id.mileage_custom_title)).setTextColor(getResources().getColor(R.color.red));
        ((CommonTextMedium) view.findViewById(R.id.mileage_custom_title)).setText(title);
        if (message != null || message != "") {
            ((CommonTextMedium) view.findViewById(R.id.custom_description_gas)).setText(Html.fromHtml(message));
        }
        builder.setView(view);
        builder.create();
        alertDialog = builder.show();
        CommonTextMedium continueText = ((CommonTextMedium) view.findViewById(R.id.continueAction));
        CommonTextMedium cancelText = ((CommonTextMedium) view.findViewById(R.id.cancel));
        CommonTextMedium noAndContinueText = ((CommonTextMedium) view.findViewById(R.id.noAndContinue));
        AppCompatTextView mileageUpdateText = ((AppCompatTextView) view.findViewById(R.id.mileageUpdateText));
        AppCompatTextView mileageCancelText = ((AppCompatTextView) view.findViewById(R.id.mileageCancelText));
        // Only the label is set here. Its visibility is decided below by isDifferentDriver.
        noAndContinueText.setText(MCRTextConstants.NO_AND_CONTINUE_TEXT.getMessage());

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After continue, isValid passes because allowStart is true. saveGarageCard then
                // sends the existing garageCardId with fillPreviousEndMileage set.
                alertDialog.dismiss();
                fillPreviousEndMileage = true;
                allowStart = true;
                isStartMileage = true;
                mileageReason = MCRTextConstants.YES_AND_CONTINUE.getMessage();
                showWarningMessage("Note: The start mileage of this route shall be considered as end mileage of previous route");
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the activity directly, which onPause uses to dismiss the dialog.
                allowStart = false;
                VehicleMileageActivity.this.finish();
            }
        });
        noAndContinueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // This choice links the existing card but does not fill its end mileage. That is
                // carried by noAndContinue being true while fillPreviousEndMileage is false.
                fillPreviousEndMileage = false;
                allowStart = true;
                noAndContinue = true;
                isStartMileage = true;
                mileageReason = MCRTextConstants.NO_AND_CONTINUE.getMessage();
                showWarningMessage("Note: The previous route End Mileage of this Van has not been filled. System will just capture start mileage of this route only");
            }
        });
        // The same-driver case shows only continue and cancel, without the extra explanatory text.
        if (!isDifferentDriver) {
            mileageUpdateText.setVisibility(View.GONE);
            noAndContinueText.setVisibility(View.GONE);
        } else {
            mileageCancelText.setText("If you press 'Cancel', the respective driver has to 'End Route' of previous route to start this.");
        }

        // Cancel is removed when the open card was filled on another day. For example, a card from
        // yesterday leaves only the continue options.
        if (filledDate != null && !filledDate.equals(KidskabDateUtility.getCurrentDate())) {
            mileageCancelText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
        }
        // With cancel hidden the buttons sit side by side without separators. Otherwise they stack
        // vertically with separators.
        if (cancelText.getVisibility() == View.GONE) {
            LinearLayoutCompat buttonLayout = (LinearLayoutCompat) view.findViewById(R.id.gas_buttons);
            LinearLayoutCompat seperator1 = (LinearLayoutCompat) view.findViewById(R.id.lineSeparator1);
            LinearLayoutCompat seperator2 = (LinearLayoutCompat) view.findViewById(R.id.lineSeparator2);
            buttonLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            seperator1.setVisibility(View.GONE);
            seperator2.setVisibility(View.GONE);
            buttonLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        } else {
            LinearLayoutCompat buttonLayout = (LinearLayoutCompat) view.findViewById(R.id.gas_buttons);
            LinearLayoutCompat seperator1 = (LinearLayoutCompat) view.findViewById(R.id.lineSeparator1);
            LinearLayoutCompat seperator2 = (LinearLayoutCompat) view.findViewById(R.id.lineSeparator2);
            buttonLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            seperator1.setVisibility(View.VISIBLE);
            seperator2.setVisibility(View.VISIBLE);
            buttonLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        }
    }

    /**
     * Shows the message in the warning line under the form, which the choice dialogs use to
     * explain how the start value will be saved.
     */
    private void showWarningMessage(String message) {
        warningText.setVisibility(View.VISIBLE);
        warningText.setText(message);
    }

    /**
     * Lets the driver change the locked previous mileage and give a reason. It defaults to
     * free-text mode (otherReason true, id 0) and switches to the spinner when a reason list
     * exists. OK sets isMileageEdit before validating, so errors land on the dialog field and the
     * previous-mileage check is skipped.
     */
    private void mileageReasonDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mileage_reason_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        okButton = (Button) dialog.findViewById(R.id.submitButton);
        closeButton = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        reasonText = (MaterialEditText) dialog.findViewById(R.id.reasonText);
        reasonTextLayout = (LinearLayoutCompat) dialog.findViewById(R.id.reasonTextLayout);
        mileageReasonText = (CommonTextLight) dialog.findViewById(R.id.mileageReasonText);
        startMileageEditText = (MaterialEditText) dialog.findViewById(R.id.startMileageEditText);
        mileageReasonSpinner = (MaterialSpinner) dialog.findViewById(R.id.mileage_reason_spinner);
        mileageReasonSpinner.setVisibility(View.GONE);
        reasonTextLayout.setVisibility(View.VISIBLE);
        otherReason = true;
        isStartMileage = true;
        mileageReasonId = 0;

        // With an empty or null list the spinner stays hidden and only the typed reason is used.
        if (mileageReasonList != null && mileageReasonList.size() > 0) {
            List<String> list = new ArrayList<String>();
            for (ExtraMileageReasonVO extraMileageReasonVO : mileageReasonList) {
                list.add(extraMileageReasonVO.getReasonName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mileageReasonSpinner.setAdapter(adapter);
            mileageReasonSpinner.setVisibility(View.VISIBLE);
            reasonTextLayout.setVisibility(View.GONE);
        }

        mileageReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A selection takes that entry's description and id. Picking "Others" asks for
                // typed text and sends id 0 instead. Any other value clears the reason.
                if (position >= 0) {
                    mileageReason = mileageReasonList.get(position).getReasonDescription();
                    mileageReasonId = mileageReasonList.get(position).getMileageReasonId();
                    reasonTextLayout.setVisibility(View.GONE);
                    otherReason = false;
                    reasonText.setText("");
                    if ("Others".equals(mileageReasonList.get(position).getReasonName())) {
                        otherReason = true;
                        reasonTextLayout.setVisibility(View.VISIBLE);
                        mileageReasonId = 0;
                    }
                } else {
                    otherReason = false;
                    mileageReason = null;
                    mileageReasonId = 0;
                    reasonTextLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mileageReasonText.setText(Html.fromHtml(getResources().getString(R.string.mileage_reason_txt)));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing restores the main field as the source for validation and saving, and
                // drops any chosen reason.
                hideKeyboard();
                isMileageEdit = false;
                mileageReasonText.setText("");
                mileageReason = null;
                dialog.dismiss();
            }
        });
        startMileageEditText.setFloatingLabelText(MessageFormat.format(MCRTextConstants.START_MILEAGE_TXT.getMessage(), mileageUnit));
        startMileageEditText.setHint(MessageFormat.format(MCRTextConstants.START_MILEAGE_TXT.getMessage(), mileageUnit));
        // Pre-filled with the value being edited, with the cursor placed at its end.
        startMileageEditText.setText(previousEndMileage + "");
        startMileageEditText.setSelection(String.valueOf(previousEndMileage).length());
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredStartMileage = setValue(startMileageEditText);
                isMileageEdit = true;
                if (!isValid()) {
                    return;
                }
                // A typed reason is required when otherReason is set. Otherwise a spinner choice
                // is required, detected through mileageReason being non-null.
                if (otherReason && reasonText.getText().toString() != null && reasonText.getText().toString().trim().isEmpty()) {
                    reasonText.setError("Please enter reason");
                    return;
                }
                if (otherReason) {
                    mileageReason = reasonText.getText().toString();
                    mileageReasonId = 0;
                } else if (mileageReason == null) {
                    mileageReasonSpinner.setError("Please select reason");
                    return;
                }
                dialog.dismiss();
                // firstRide is sent with the card. From here on saveGarageCard reads
                // startMileageEditText, because isMileageEdit is still true.
                firstRide = true;
                saveGarageCard();
                hideKeyboard();
            }
        });
        dialog.show();
    }

    /**
     * Uses reasonText's window token, so it works only after mileageReasonDialog has assigned that
     * field. It is called only from that dialog's listeners.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(reasonText.getWindowToken(), 0);
    }

    /**
     * Sends an empty request. The list arrives through the ExtraMileageReasonEvent handler.
     */
    private void getExtraMileageReason() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        kidskabServiceManager.getExtraMileageReason(kidskabDriverRequest);
    }

    /**
     * A successful response stores the list and opens the reason dialog. A failed response goes to
     * error handling, and a null response is ignored.
     */
    @Subscribe
    public void onEvent(ExtraMileageReasonEvent event) {
        if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
            mileageReasonList = event.getResponse().getExtraMileageReasonVOs();
            mileageReasonDialog();
        } else if (event.getResponse() != null) {
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
    }
}
