/*
 * Lets a driver record a fuel fill-up for one of their vehicles. onResume requests the vehicle
 * list, and the VehicleListEvent handler fills the spinner and tracks the chosen vehicle id. Text
 * watchers on gallons and price keep a running total. The save button checks the vehicle and
 * fields, then shows a confirmation dialog whose submit button calls saveGarageCard, which builds
 * a VehicleGarageCardVO and sends it through the injected service manager. The GarageCardEvent
 * handler then clears the form and finishes on success, or posts an ErrorDialogEvent otherwise.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.GarageCardEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleListEvent;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GarageCardActivity extends EventedBaseActionBarActivity {

    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.submitButton)
    MaterialRippleLayout saveButton;
    @BindView(R.id.mileageAtFillupPoint)
    MaterialEditText mileageAtFillUpPoint;
    @BindView(R.id.gallonsFilled)
    MaterialEditText gallonsFilled;
    @BindView(R.id.pricePerGallon)
    MaterialEditText pricePerGallon;
    @BindView(R.id.totalGallonsPrice)
    MaterialEditText totalGallonsPrice;
    @BindView(R.id.date)
    CommonTextHeavy dateText;
    @BindView(R.id.calIcon)
    AppCompatImageView calIcon;
    @BindView(R.id.card_view)
    LinearLayoutCompat cardView;
    @BindView(R.id.gasFillUpCheckbox)
    CheckBox gasFillUpCheckBox;
    @BindView(R.id.gallonsLayout)
    LinearLayoutCompat gallonsLayout;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    @BindView(R.id.gallonsTotalPrice)
    CommonTextHeavy gallonsTotalPrice;
    /**
     * Confirmation dialog. It stays null until the first confirmation, is replaced by a new Dialog
     * each time one is opened, and is dismissed before saving and after a successful response.
     */
    private Dialog dialog;
    /**
     * Date sent with the garage card, in the format produced by KidskabDateUtility. It starts as
     * today and is replaced whenever the user picks a day.
     */
    private String date;
    /**
     * True between the dialog's submit and the next GarageCardEvent.
     */
    private boolean isClicked = false;
    private MaterialRippleLayout subMitButton;
    private CommonTextMedium selectedVehicleName, mileageAtFillUp, gallonPrice, gallonsFil, totalPrice;
    private CommonTextLight mileageTextView, mDPricePerGallon, mDTotalGallonsPrice;
    private AppCompatImageView closeIcon;
    private String currencySymbol;
    private String selectedVehicle;
    private NumberFormat currencyFormat;
    private String mileageUnit = null;
    /**
     * Product of gallons filled and price per gallon from the last calculateGallonPrice run. It is
     * sent as the total price, and isValid requires it to be non-zero; for example, 12.5 gallons
     * at 3.2 gives 40.0.
     */
    double gallonsTotalPrices = 0.000;
    /**
     * Id of the vehicle picked in the spinner. 0 means none, and the save button does not proceed
     * unless the id is positive.
     */
    private long selectedVehicleId = 0L;
    /**
     * Today's date, fixed when the activity is created; showHideSaveButton compares date against
     * it.
     */
    private String currentDate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_card);
        // Binding must come before setSupportActionBar and every listener below, because those use
        // the @BindView fields.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Dagger fills kidskabServiceManager here, and saveGarageCard relies on it being set.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        // Totals are formatted in the default locale with at most two fraction digits, so 40.567
        // shows as 40.57 in a US locale.
        currencyFormat = NumberFormat.getInstance();
        currencyFormat.setMaximumFractionDigits(2);

        date = KidskabDateUtility.getCurrentDate();
        currentDate = KidskabDateUtility.getCurrentDate();
        // The currency symbol and distance unit from shared preferences are used only as display
        // text, in hints, labels and the confirmation dialog.
        currencySymbol = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("CURRENCY");
        gallonsTotalPrice.setText(currencySymbol + " " + currencyFormat.format(0.00));
        cardView.setVisibility(View.VISIBLE);

        mileageUnit = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DISTANCE_UNIT");
        mileageAtFillUpPoint.setHint("Mileage at fillup (" + mileageUnit + ")");
        mileageAtFillUpPoint.setFloatingLabelText("Mileage at fillup (" + " " + mileageUnit + ")");
        pricePerGallon.setHint("Price per Gallon (" + currencySymbol + ")");
        pricePerGallon.setFloatingLabelText("Price per Gallon (" + currencySymbol + ")");
        totalGallonsPrice.setHint(getResources().getString(R.string.total_gallons_price) + " (" + currencySymbol + ")");
        totalGallonsPrice.setFloatingLabelText(getResources().getString(R.string.total_gallons_price) + " (" + currencySymbol + ")");

        gallonsFilled.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                // Recalculates only when both gallons and price hold text and neither is a lone
                // ".", which Double.parseDouble would reject. Comparing interned strings by
                // reference matches here because the literal "." is interned as well.
                if (arg0.toString().length() != 0 && !pricePerGallon.getText().toString().equals("")) {
                    if ((".") != (arg0.toString().intern()) && (".") != (pricePerGallon.getText().toString().intern())) {
                        calculateGallonPrice();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }


        });

        pricePerGallon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Price changes trigger the same recalculation as gallons changes, under the same
                // conditions with the two fields swapped.
                if (arg0.toString().length() != 0 && !gallonsFilled.getText().toString().equals("")) {
                    if ((".") != (arg0.toString().intern()) && (".") != (gallonsFilled.getText().toString().intern())) {
                        calculateGallonPrice();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        gasFillUpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox only shows or hides the gallons section. isValid and saveGarageCard
                // read the gallon fields whether or not it is checked.
                if (isChecked) {
                    gallonsLayout.setVisibility(View.VISIBLE);
                } else {
                    gallonsLayout.setVisibility(View.GONE);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flow is a positive vehicle id, then isValid, then the confirmation dialog.
                // The request itself is sent only from the dialog's submit button.
                if (selectedVehicleId > 0) {
                    if (isValid()) {
                        confirmationDialog();

                    }
                } else {
                    spinner.setError("Select vehicle");
                }
            }
        });

        // dateText shows today in the device's display format, while date keeps the request
        // format. datePicker updates both together.
        dateText.setText(KidskabDateUtility.getSystemDate(new Date(), this));
        calIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(dateText);
            }
        });


        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(dateText);
            }
        });
    }

    /**
     * Multiplies the two field values and writes the formatted total into the total-price field;
     * for example, 10 gallons at 3.456 gives 34.56 shown after the currency symbol. Callers must
     * make sure both fields hold parseable text.
     */
    private void calculateGallonPrice() {
        gallonsTotalPrices = 0.000;
        gallonsTotalPrices = Double.parseDouble(gallonsFilled.getText().toString()) * Double.parseDouble(pricePerGallon.getText().toString());
        totalGallonsPrice.setText(currencySymbol + " " + currencyFormat.format(gallonsTotalPrices));

    }

    /**
     * Runs isValid again, dismisses the confirmation dialog, and returns without sending while
     * isClicked is set. The request carries start and end mileage of 0, the driver id stored under
     * "kidskab driver id", and the picked vehicle and date. It also carries the mileage parsed as
     * a long through setValue, gallons and price as doubles, and gallonsTotalPrices rather than
     * the formatted total text.
     */
    private void saveGarageCard() {
        if (isValid()) {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (isClicked) {
                return;
            }

            VehicleGarageCardVO garageCardVO;
            KidskabDriverRequest garageCardRequest;

            garageCardRequest = new KidskabDriverRequest();
            garageCardVO = new VehicleGarageCardVO();
            garageCardVO.setStartMileage(0L);
            garageCardVO.setEndMileage(0L);
            garageCardVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
            garageCardVO.setVehicleId(selectedVehicleId);
            garageCardVO.setDate(date);
            garageCardVO.setMileageAtFillup(setValue(mileageAtFillUpPoint));
            garageCardVO.setTotalGallonsFilled(setDoubleValue(gallonsFilled));
            garageCardVO.setPricePerGallon(setDoubleValue(pricePerGallon));
            garageCardVO.setTotalPriceForGallonsFilled(gallonsTotalPrices);
            garageCardRequest.setGarageCardVO(garageCardVO);
            kidskabServiceManager.addVehicleGarageCard(garageCardRequest);
        }

    }

    @Subscribe
    public void onEvent(GarageCardEvent event) {
        isClicked = false;
        // Success requires a non-null response whose status is "success". The form is cleared and
        // the activity finishes.
        if (event.getResponse() != null && event.getResponse().getStatus().equals("success")) {
            if (dialog != null) {
                dialog.dismiss();
            }
            mileageAtFillUpPoint.setText("");
            gallonsFilled.setText("");
            pricePerGallon.setText("");
            totalGallonsPrice.setText("");
            finish();
        } else {
            final ErrorDialogEvent errorEvent;
            // The error dialog gets the response code, or null when there is no response. It gets
            // the server message, or the default text when the response or its message is missing.
            errorEvent = new ErrorDialogEvent(
                    event.getResponse() != null ? event.getResponse().getCode() : null,
                    event.getResponse() != null && event.getResponse().getMessage() != null ? event.getResponse().getMessage() : MCRTextConstants.DEFAULT.getMessage(),
                    MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                    MCRTextConstants.ALERT_FAILURE.getMessage());
            // Posting to the default EventBus leaves showing the error to whichever subscriber
            // handles ErrorDialogEvent.
            EventBus.getDefault().post(errorEvent);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, setting the error on that
     * field. The order is empty mileage, empty gallons, empty price, then mileage, gallons and
     * price each not "." and above zero, and finally a non-zero computed total. For example,
     * mileage 1200, gallons 0 and price 3 stops at gallons with "Enter correct gallons filled".
     */
    private boolean isValid() {
        if (mileageAtFillUpPoint.getText().toString().length() == 0) {
            mileageAtFillUpPoint.setError("Enter mileage at fillup");
            return false;
        } else if ((gallonsFilled.getText().toString().length() == 0 && "." != (gallonsFilled.getText().toString().intern()))) {
            gallonsFilled.setError("Enter gallons filled");
            return false;
        } else if (pricePerGallon.getText().toString().length() == 0 && "." != (pricePerGallon.getText().toString().intern())) {
            pricePerGallon.setError("Enter gallons price");
            return false;
        } else if (!mileageAtFillUpPoint.getText().toString().isEmpty() && "." != (mileageAtFillUpPoint.getText().toString().intern()) && Double.parseDouble(mileageAtFillUpPoint.getText().toString()) > 0) {
            if (!gallonsFilled.getText().toString().isEmpty() && "." != (gallonsFilled.getText().toString().intern()) && Double.parseDouble(gallonsFilled.getText().toString()) > 0) {
                if ("." != (pricePerGallon.getText().toString().intern()) && Double.parseDouble(pricePerGallon.getText().toString()) > 0) {
                    // gallonsTotalPrices comes from the text watchers, not from the total field,
                    // so this check looks at the last computed product and reports the problem on
                    // the total field.
                    if (gallonsTotalPrices != 0) {
                        return true;
                    } else {
                        totalGallonsPrice.setError("Enter total price for gallons filled");
                        return false;
                    }

                } else {
                    pricePerGallon.setError("Enter correct price per gallon");
                    return false;
                }

            } else {
                gallonsFilled.setError("Enter correct gallons filled");
                return false;
            }

        }
        // Reached when mileage is "." or not above zero.
        mileageAtFillUpPoint.setError("Enter correct mileage");
        return false;
    }


   /**
    * Empty text yields 0; otherwise the text is parsed as a long, so mileage is sent as a whole
    * number.
    */
   @Override
    public long setValue(MaterialEditText view) {
        if (view.getText().length() != 0) {
            return Long.parseLong(view.getText().toString());
        }
        return 0;

    }

    /**
     * Same rule as setValue but parses a double. It is used for gallons and price per gallon.
     */
    @Override
    public Double setDoubleValue(MaterialEditText view) {
        if (view.getText().length() != 0) {
            return Double.parseDouble(view.getText().toString());
        }
        return (double) 0;

    }

    /**
     * Requests the vehicle list on every resume, so the VehicleListEvent handler rebuilds the
     * spinner each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getVehicleList();
    }

    /**
     * Turns the logo menu item into a round profile picture. It loads the image URL stored under
     * "kidskab driver image" when present, or else the bundled placeholder, through Picasso at 45
     * by 45 with a progress animation meanwhile. Tapping the picture opens DriverProfileActivity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        MenuItem menuItem = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(menuItem, R.layout.menubar_logo);
        View menuView = MenuItemCompat.getActionView(menuItem);
        LinearLayoutCompat menuLayout = (LinearLayoutCompat) menuView;
        CircleImageView profileImageView = (CircleImageView) menuLayout.findViewById(R.id.pro_pic);
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).
                    placeholder(R.drawable.progress_animation).resize(45, 45)
                    .centerInside()
                    .into(profileImageView);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45)
                    .centerInside().into(profileImageView);
        }
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GarageCardActivity.this, DriverProfileActivity.class));
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens a date dialog preset to today, with the latest selectable day taken from
     * KidskabDateUtility.getDate().
     */
    private void datePicker(final TextView dateText) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Calendar months are zero-based, like the monthOfYear value the picker
                        // delivers, so the value passes through unchanged.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        dateText.setText(KidskabDateUtility.getSystemDate(newDate.getTime(), GarageCardActivity.this));
                        // The label and date are set from the same Calendar, so the displayed and
                        // sent dates match.
                        date = KidskabDateUtility.getDate(newDate.getTime());
                        showHideSaveButton();

                    }

                }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(KidskabDateUtility.getDate());
        datePickerDialog.show();
    }

    /**
     * Compares the picked date with today's. cardView is made visible in both branches.
     */
    private void showHideSaveButton() {
        if(date.equals(currentDate)) {
            cardView.setVisibility(View.VISIBLE);
        }else {
            cardView.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onEvent(VehicleListEvent event) {
        if (event.getResponse().getStatus().equals("success")) {
            List<String> vehicleNamelist = new ArrayList<String>();
            final ArrayList<KidskabVehicleVO> vehicleVOArrayList = event.getResponse().getVehicleList();
            for (KidskabVehicleVO vehicleVO : event.getResponse().getVehicleList()) {
                vehicleNamelist.add(vehicleVO.getVehicleRefName());
            }
            ArrayAdapter aAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vehicleNamelist);
            aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(aAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A negative position resets selectedVehicleId to 0, which the save button
                    // treats as no vehicle chosen. onNothingSelected leaves the previous choice in
                    // place.
                    if (position >= 0) {
                        selectedVehicleId = vehicleVOArrayList.get(position).getVehicleId();
                        selectedVehicle = vehicleVOArrayList.get(position).getVehicleRefName();
                    } else {
                        selectedVehicleId = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } else {
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow hides the soft keyboard, using the mileage field's window token, before
            // finishing.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mileageAtFillUpPoint.getWindowToken(), 0);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns early while a dialog is already showing. Otherwise it builds a fresh untitled dialog
     * with the keyboard hidden, labels it with the current unit and currency symbol, and copies
     * the vehicle name and form values into it.
     */
    private void confirmationDialog() {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.gas_details_confirmation_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        subMitButton = (MaterialRippleLayout) dialog.findViewById(R.id.submitButton);
        selectedVehicleName = (CommonTextMedium) dialog.findViewById(R.id.selectedVehicle);
        mileageAtFillUp = (CommonTextMedium) dialog.findViewById(R.id.mileageAtFillupPoint);
        gallonPrice = (CommonTextMedium) dialog.findViewById(R.id.pricePerGallon);
        gallonsFil = (CommonTextMedium) dialog.findViewById(R.id.gallonsFilled);
        totalPrice = (CommonTextMedium) dialog.findViewById(R.id.totalGallonsPrice);
        closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        mileageTextView = (CommonTextLight) dialog.findViewById(R.id.mileageTextView);
        mDPricePerGallon = (CommonTextLight) dialog.findViewById(R.id.pricePerGallonDialog);
        mDTotalGallonsPrice = (CommonTextLight) dialog.findViewById(R.id.totalGallonsPriceDialog);
        mileageTextView.setText("Mileage at fillup" + " (" + mileageUnit + ")");
        mDPricePerGallon.setText("Price per Gallon (" + currencySymbol + ")");
        mDTotalGallonsPrice.setText(getResources().getString(R.string.total_gallons_price) + " (" + currencySymbol + ")");
        selectedVehicleName.setText(selectedVehicle);
        mileageAtFillUp.setText(mileageAtFillUpPoint.getText() + " " + mileageUnit);
        gallonPrice.setText(currencySymbol + " " + pricePerGallon.getText());
        gallonsFil.setText(gallonsFilled.getText());
        // The total shown is the already formatted text of the total field, currency symbol
        // included.
        totalPrice.setText(totalGallonsPrice.getText());
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Submit runs saveGarageCard and then sets isClicked. Any later saveGarageCard call
        // returns before sending until a GarageCardEvent clears the flag.
        subMitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGarageCard();
                isClicked = true;
            }
        });
        dialog.show();

    }

}
