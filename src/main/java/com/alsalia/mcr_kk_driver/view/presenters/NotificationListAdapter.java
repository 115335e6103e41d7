/*
 * Shows a list of notifications, each row with its first character in a tinted badge, its text,
 * its creation time, and a message icon for some rows. A tap posts a RideRedirectEvent on the
 * default EventBus carrying the ride id, reference id, type and ride request id. Binding the last
 * row posts a PaginationEvent, so a subscriber can fetch more items and append them through
 * updateList. The list is the caller's object, not a copy, so appending also changes the caller's
 * list.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.LocalNotificationType;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabNotificationVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.PaginationEvent;
import com.alsalia.mcr_kk_driver.view.events.RideRedirectEvent;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private ArrayList<KidskabNotificationVO> list = new ArrayList<>();
    private Context context;
    /**
     * Seeded with the current time and used only by generateRandomColor; the badge tint in
     * onBindViewHolder comes from KidskabCommon.getRandomColor instead.
     */
    final Random mRandom = new Random(System.currentTimeMillis());

    public NotificationListAdapter(Context context, ArrayList<KidskabNotificationVO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item,
                parent, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * Appends without notifying the adapter, so the caller must signal the inserted range or a
     * data change before the new rows are shown.
     */
    public void updateList(ArrayList<KidskabNotificationVO> list) {
        this.list.addAll(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // ADD mode adds the chosen colour's channels to the badge background. A fresh colour is
        // drawn on every bind, so a row's tint can change when it is rebound.
        holder.firstLetterLayout.getBackground().setColorFilter(KidskabCommon.getRandomColor(context), PorterDuff.Mode.ADD);
        // Takes the first character as the badge letter; an empty notification text throws
        // StringIndexOutOfBoundsException here.
        holder.firstLetterText.setText(list.get(position).getNotificationText().charAt(0) + "");
        holder.notificationText.setText(list.get(position).getNotificationText());
        holder.notificationTime.setText(list.get(position).getNotificationCreateTime() + " ");
        // The listener looks up the item by the position captured at bind time, so on tap it reads
        // whatever the list holds at that index then.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RideRedirectEvent(list.get(position).getRideId(),
                        list.get(position).getReferenceId(),list.get(position).getNotificationType(),
                        list.get(position).getContractDriverRideRequestId()));
            }
        });
        // The message icon is shown only when the ride id is 0 and the type is neither holiday
        // accept/reject nor birthday. A ride id of 0 with the holiday type hides it, and any
        // nonzero ride id hides it.
        if (list.get(position).getRideId() == 0 && !list.get(position).getNotificationType().equals(LocalNotificationType.DRIVER_HOLIDAY_ACCEPT_REJECT.getType())
                && !list.get(position).getNotificationType().equals(LocalNotificationType.BIRTHDAY_NOTIFICATION_TO_DRIVER.getType())) {
            holder.messageIcon.setVisibility(View.VISIBLE);
        } else {
            holder.messageIcon.setVisibility(View.GONE);
        }
        // With 20 items, binding position 19 posts the event. Rebinding that last row, for example
        // after scrolling back to it, posts it again.
        if (position == getItemCount() - 1) {
            EventBus.getDefault().post(new PaginationEvent());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.firstLetterText)
        CommonTextLight firstLetterText;
        @BindView(R.id.notificationText)
        CommonTextMedium notificationText;
        @BindView(R.id.firstLetterLayout)
        RelativeLayout firstLetterLayout;
        @BindView(R.id.notificationTime)
        CommonTextLightItalic notificationTime;
        @BindView(R.id.clickLayout)
        LinearLayoutCompat clickLayout;
        @BindView(R.id.messageIcon)
        AppCompatImageView messageIcon;

        public ViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Averages each channel of white (255) with a random value from 0 to 255, so each channel
     * lands between 127 and 255. For example, a random 100 gives (255 + 100) / 2 = 177, giving a
     * light, fully opaque colour.
     */
    public int generateRandomColor() {
        int mix = 0xFFFFFF;

        // channels of the base colour (white) to mix with
        int red = Color.red(mix);
        int green = Color.green(mix);
        int blue = Color.blue(mix);

        red  = (red   + mRandom.nextInt(256)) / 2;
        green  = (green   + mRandom.nextInt(256)) / 2;
        blue  = (blue   + mRandom.nextInt(256)) / 2;

        // return the mixed color
        return Color.rgb(red, green, blue);
    }
}
