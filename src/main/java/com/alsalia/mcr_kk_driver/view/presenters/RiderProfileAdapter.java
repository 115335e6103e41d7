/*
 * Shows one rider's profile as a mixed list of ride addresses, contacts and documents, where each
 * row is a ConstructRidesVO whose view type string picks its layout. RecyclerView calls
 * getItemViewType to map that string to 1, 2, 3 or 0, then onCreateViewHolder to inflate the
 * matching layout, then onBindViewHolder to fill that type's fields. Taps open a maps route, post
 * a CallPhoneEvent on the default EventBus, or pass a document URL to downloadFile. The list
 * passed in is kept by reference, not copied, so the caller's later changes show once the caller
 * notifies the adapter.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.ConstructRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;

import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RiderProfileAdapter extends RecyclerView.Adapter<RiderProfileAdapter.ViewHolder> {

    /**
     * Used to start the maps and file-viewer activities and to show toasts.
     */
    private Context context;
    /**
     * The constructor always replaces this empty list with its argument; every bind and click
     * reads the list by position.
     */
    private ArrayList<ConstructRidesVO> ridesList = new ArrayList<>();

    public RiderProfileAdapter(Context applicationContext, ArrayList<ConstructRidesVO> ridesList) {
        this.context = applicationContext;
        this.ridesList = ridesList;
    }

    /**
     * Types 1 and 2 get the ride and contact layouts; any other value, both 3 and the fallback 0,
     * gets the document layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rider_profile_items_layout, parent, false);
            return new ViewHolder(view, viewType);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_address_layout, parent, false);
            return new ViewHolder(view, viewType);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_list_items, parent, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * Each branch sets visibility and text in both directions, not only in the uncommon case,
     * because a recycled holder keeps whatever the previous row left in its views. A type 0 row
     * gets the document layout but no data from this method.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            // Type 1 needs non-null pickup and drop locations, because their names, addresses and
            // coordinates are all read below.
            holder.pickUpLocationName.setText(ridesList.get(position).getPickUpLocation().getLocationName());
            // An age of 0 means no age, and the text is cleared.
            if (ridesList.get(position).getAge() != 0)
                holder.riderAge.setText(ridesList.get(position).getAge() + "");
            else
                holder.riderAge.setText("");
            holder.dropLocationName.setText(ridesList.get(position).getDropLocation().getLocationName());
            constructAddress(holder.pickUpAddress, ridesList.get(position).getPickUpLocation());
            constructAddress(holder.dropAddress, ridesList.get(position).getDropLocation());
            // The title is rebuilt from the stored COMPANY_NAME; for example, "Blue" gives "Blue
            // Chaperone Service :". When nothing is stored, the title's current text is left
            // unchanged.
            if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("COMPANY_NAME") != null)
                holder.chaperone_service_title.setText(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("COMPANY_NAME") + " Chaperone Service :");
            // A terminal that is null, empty or only whitespace hides the whole terminal row.
            if (ridesList.get(position).getTerminal() == null || ridesList.get(position).getTerminal().trim().length() == 0) {
                holder.terminalLayout.setVisibility(View.GONE);
            } else {
                holder.terminalLayout.setVisibility(View.VISIBLE);
                holder.terminal.setText(ridesList.get(position).getTerminal());
            }
            // Cleared first so that a terminal point other than ARRIVAL or DEPARTURE shows nothing
            // rather than a recycled row's text. getTerminalPoint must not return null here,
            // because equals is called on its result.
            holder.flight_information.setText("");
            // Gray and black bold runs alternate, with the black runs holding the data. An arrival
            // ends with the pickup location's name, e.g. "The T1 flight 100 of X will be arrived
            // at 10:00 on Airport"; a departure uses the drop location's name instead.
            if (ridesList.get(position).getTerminalPoint().equals("ARRIVAL")) {
                holder.flight_information.setText(Html.fromHtml("<strong><font color='#A0A0A0'>The </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getTerminal() + "</font></strong>" + "<strong><font color='#A0A0A0'> flight </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getFlightNo() + "</font></strong>" + "<strong><font color='#A0A0A0'> of </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getAirline() + "</font></strong>" + "<strong><font color='#A0A0A0'> will be arrived at </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getAirportTime() + "</font></strong>" + "<strong><font color='#A0A0A0'> on </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getPickUpLocation().getLocationName() + "</font></strong>"));
            }
            if (ridesList.get(position).getTerminalPoint().equals("DEPARTURE")) {
                holder.flight_information.setText(Html.fromHtml("<strong><font color='#A0A0A0'>The </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getTerminal() + "</font></strong>" + "<strong><font color='#A0A0A0'> flight </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getFlightNo() + "</font></strong>" + "<strong><font color='#A0A0A0'> of </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getAirline() + "</font></strong>" + "<strong><font color='#A0A0A0'> will be departed at </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getAirportTime() + "</font></strong>" + "<strong><font color='#A0A0A0'> on </font></strong>" + "<strong><font color='#ff000000'>" + ridesList.get(position).getDropLocation().getLocationName() + "</font></strong>"));
            }
            holder.time.setText(ridesList.get(position).getTime());
            // Builds a maps link from the pickup to the drop coordinates; for example, pickup 1.5,
            // 2.5 and drop 3.0, 4.0 give saddr=1.5,2.5&daddr=3.0,4.0. Checking resolveActivity
            // first means a device with no handler shows a toast instead of failing. The listener
            // uses the position from this bind.
            holder.mapIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + ridesList.get(position).getPickUpLocation().getLatitude() + "," + ridesList.get(position).getPickUpLocation().getLongitude() + "&daddr=" + ridesList.get(position).getDropLocation().getLatitude() + "," + ridesList.get(position).getDropLocation().getLongitude()));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "No maps installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Both fields default to "No" and switch to "Yes" only when their flag is set, so a
            // recycled row never keeps an old "Yes".
            holder.unaccompaniedMinor.setText("No");
            holder.chaperoneService.setText("No");
            if (ridesList.get(position).isUnaccompainedMinor())
                holder.unaccompaniedMinor.setText("Yes");
            if (ridesList.get(position).isChaperoneService())
                holder.chaperoneService.setText("Yes");
            holder.flightNumber.setText(ridesList.get(position).getFlightNo());
            holder.airlinesName.setText(ridesList.get(position).getAirline());
        } else if (holder.getItemViewType() == 2) {
            // The relationship is appended only when it is not blank. For example, address type
            // "Home" with relationship "Parent" gives "Home Contact - Parent", while a blank
            // relationship gives "Home Contact".
            if (ridesList.get(position).getRelationship() == null || ridesList.get(position).getRelationship().trim().length() == 0) {
                holder.addressType.setText(ridesList.get(position).getAddressType() + " Contact");
            } else {
                holder.addressType.setText(ridesList.get(position).getAddressType() + " Contact" + " - " + ridesList.get(position).getRelationship());
            }
            holder.contactName.setText(ridesList.get(position).getName());
            holder.primaryPhone.setText(ridesList.get(position).getPhoneNumber());
            // The adapter does not dial; it posts the number on the default bus for whichever
            // subscriber handles CallPhoneEvent.
            holder.primaryPhoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new CallPhoneEvent(ridesList.get(position).getPhoneNumber()));
                }
            });
            // Only null hides the work phone row; an empty string still shows the row, with blank
            // text and a tap listener.
            if (ridesList.get(position).getWorkNumber() != null) {
                holder.workPhone.setText(ridesList.get(position).getWorkNumber());
                holder.workPhoneLayout.setVisibility(View.VISIBLE);
                holder.workPhoneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new CallPhoneEvent(ridesList.get(position).getWorkNumber()));
                    }
                });
            } else {
                holder.workPhoneLayout.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == 3) {
            // showHeader alone controls whether this row's itineraryDoc view is shown.
            if (ridesList.get(position).isShowHeader())
                holder.itineraryDoc.setVisibility(View.VISIBLE);
            else
                holder.itineraryDoc.setVisibility(View.GONE);

            holder.documentName.setText(ridesList.get(position).getFileName());
            // The icon and the whole row below open the same URL; when the URL is null, either tap
            // does nothing.
            holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ridesList.get(position).getUrl() != null)
                        downloadFile(ridesList.get(position).getUrl());
                }
            });

            holder.documentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ridesList.get(position).getUrl() != null)
                        downloadFile(ridesList.get(position).getUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows of every type, including rows mapped to 0 that get no data.
        return ridesList.size();
    }

    /**
     * Has fields for all three layouts. The binding created in the constructor leaves null the
     * fields whose ids the inflated layout lacks, so each bind branch touches only its own type's
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pickUpLocationName)
        CommonTextBlack pickUpLocationName;
        @BindView(R.id.dropLocationName)
        CommonTextBlack dropLocationName;
        @BindView(R.id.pickUpAddress)
        CommonTextLight pickUpAddress;
        @BindView(R.id.dropAddress)
        CommonTextLight dropAddress;
        @BindView(R.id.map)
        RelativeLayout mapIcon;
        @BindView(R.id.addressType)
        CommonTextMedium addressType;
        @BindView(R.id.contactName)
        CommonTextMedium contactName;
        @BindView(R.id.primaryPhone)
        CommonTextMedium primaryPhone;
        @BindView(R.id.workPhone)
        CommonTextMedium workPhone;
        @BindView(R.id.documentName)
        CommonTextMedium documentName;
        @BindView(R.id.downloadIcon)
        AppCompatImageView downloadIcon;
        @BindView(R.id.contactInfoLayout)
        LinearLayoutCompat contactInfoLayout;
        @BindView(R.id.workPhoneLayout)
        LinearLayoutCompat workPhoneLayout;
        @BindView(R.id.primaryPhoneImage)
        AppCompatImageView primaryPhoneImage;
        @BindView(R.id.workPhoneImage)
        AppCompatImageView workPhoneImage;
        @BindView(R.id.documentLayout)
        LinearLayoutCompat documentLayout;
        @BindView(R.id.terminalLayout)
        LinearLayoutCompat terminalLayout;
        @BindView(R.id.pickUpTerminalImg)
        AppCompatImageView pickUpTerminalImg;
        @BindView(R.id.terminal)
        CommonTextMedium terminal;
        @BindView(R.id.time)
        CommonTextMedium time;
        @BindView(R.id.riderAge)
        CommonTextMedium riderAge;
        @BindView(R.id.unaccompanied_minor)
        CommonTextMedium unaccompaniedMinor;
        @BindView(R.id.itineraryDoc)
        CommonTextMedium itineraryDoc;
        @BindView(R.id.primaryPhoneLayout)
        LinearLayoutCompat primaryPhoneLayout;
        @BindView(R.id.flight_number)
        CommonTextMedium flightNumber;
        @BindView(R.id.airlines_name)
        CommonTextMedium airlinesName;
        @BindView(R.id.chaperone_service)
        CommonTextMedium chaperoneService;
        @BindView(R.id.chaperone_service_title)
        CommonTextLight chaperone_service_title;
        @BindView(R.id.flight_time_text_title)
        CommonTextLight flight_time_text_title;
        @BindView(R.id.flight_time)
        CommonTextMedium flight_time;
        @BindView(R.id.flight_information)
        CommonTextMedium flight_information;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 1 = ride address, 2 = contact address, 3 = document, 0 = anything else
    @Override
    public int getItemViewType(int position) {
        // Comparing from the literal side means a null view type does not throw and simply falls
        // through to 0. Matching is exact and case-sensitive.
        if ("RIDE ADDRESS".equals(ridesList.get(position).getViewType())) {
            return 1;
        } else if ("CONTACT ADDRESS".equals(ridesList.get(position).getViewType())) {
            return 2;
        } else if ("DOCUMENTS".equals(ridesList.get(position).getViewType())) {
            return 3;
        }
        return 0;
    }

    public void downloadFile(URL url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setData(Uri.parse(url.toString()));
        } else {
            intent.setDataAndType(Uri.parse(url.toString()), "application/*");
        }
        Intent chooser = Intent.createChooser(intent, "Open File");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, "No applications installed to open the file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Joins the non-empty parts with fixed separators: "12 Main St", "Springfield", "IL" and 62701
     * give "12 Main St, " then a line break, then "Springfield, IL - 62701". Each string part must
     * be non-null, since length() is called on it, and a postal code of 0 counts as missing.
     */
    public void constructAddress(AppCompatTextView text, KidskabLocationVO kidskabLocationVO) {
        StringBuilder builder = new StringBuilder();
        if (kidskabLocationVO.getAddressLine1().length() != 0) {
            builder.append(kidskabLocationVO.getAddressLine1());
            builder.append(", ");
        }
        if (kidskabLocationVO.getCity().length() != 0) {
            builder.append("\n");
            builder.append(kidskabLocationVO.getCity());
            builder.append(", ");
        }
        if (kidskabLocationVO.getStateOrProvince().length() != 0) {
            builder.append(kidskabLocationVO.getStateOrProvince());
            // Appending the empty string adds nothing; after the state comes only the postal code
            // part, if there is one.
            builder.append("");
        }
        if (kidskabLocationVO.getPostalCode() != 0) {
            builder.append(" - ");
            builder.append(kidskabLocationVO.getPostalCode());
        }
        text.setText(builder.toString());
    }
}
