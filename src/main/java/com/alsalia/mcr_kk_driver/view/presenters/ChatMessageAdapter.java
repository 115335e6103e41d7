/*
 * Shows the messages of one conversation in a RecyclerView, choosing one of two row layouts per
 * entry depending on whether its from-message is set. Binding fills the message text, a time label
 * built by setDate, and an avatar loaded with Picasso. Binding the last row posts a
 * PaginationEvent on the default EventBus, and more entries can be appended through
 * updateMessages. The list passed in is kept by reference, so getMessages returns that same list.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageConversationVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.events.PaginationEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    private Context context;
    private ArrayList<KidskabMessageConversationVO> conversationList = new ArrayList<>();
    private String date = null;

    public ChatMessageAdapter(Context context, ArrayList<KidskabMessageConversationVO> chatList) {
        super();
        this.context = context;
        this.conversationList = chatList;
    }


    @Override
    public ChatMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 comes from getItemViewType for entries with a from-message. Both layouts are
        // read through the same holder ids, so each layout needs from_message, from_time and
        // from_usr_profile_image for the fields to be non-null.
        if(viewType ==0){
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.chat_from_msg_item_layout, parent, false);

            return new ViewHolder(itemView, viewType);

        }else{

            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.chat_to_message_item_layout, parent, false);

            return new ViewHolder(itemView, viewType);
        }



    }

    public  void updateMessages(ArrayList<KidskabMessageConversationVO> list) {
        // Entries are appended to the end of the shared list. RecyclerView does not show the new
        // rows until one of the adapter's notify methods is called.
        conversationList.addAll(list);

    }

    public  ArrayList<KidskabMessageConversationVO> getMessages() {
        return conversationList;
    }

    @Override
    public void onBindViewHolder(ChatMessageAdapter.ViewHolder holder, int position) {

        // Uses the same rule as getItemViewType, so the branch always matches the layout inflated
        // for this holder.
        if (getItemViewType(position) == 0) {
            //NOTE : from message
            holder.message.setText(conversationList.get(position).getFromMessage().getMessage().trim());
            setDate(holder.time , conversationList.get(position).getFromMessage().getMessageDate() , conversationList.get(position).getFromMessage().getTime());


            // Set from user picture
            if(conversationList.get(position).getFromMessage().getUserVO().getUrl() != null){
                setUserProfileImage(holder.profileImage, conversationList.get(position).getFromMessage().getUserVO().getUrl().toString());
            }


        }else{
            //NOTE : To message
            holder.message.setText(conversationList.get(position).getToMessage().getMessage().trim());
            holder.time.setText(conversationList.get(position).getToMessage().getTime());
            // setDate writes the final label, so the label depends only on the message date and
            // time.
            setDate(holder.time , conversationList.get(position).getToMessage().getMessageDate() , conversationList.get(position).getToMessage().getTime());
            if(conversationList.get(position).getToMessage().getUserVO().getUrl() != null){
                setUserProfileImage(holder.profileImage, conversationList.get(position).getToMessage().getUserVO().getUrl().toString());
            }

        }

        // The event is posted every time the last position is bound, including rebinds after
        // scrolling back. With one entry, binding position 0 posts it; with no entries nothing is
        // bound, so it never fires.
        if (position == getItemCount() -1){
            EventBus.getDefault().post(new PaginationEvent());
        }


    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null from-message gives type 1, the to-message layout.
        if (conversationList.get(position).getFromMessage() != null){
            return 0;
        }else{
            return 1;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.from_message)
        CommonTextLight message;

        @Nullable
        @BindView(R.id.from_time)
        CommonTextLight time;

        @Nullable
        @BindView(R.id.from_usr_profile_image)
        CircleImageView profileImage;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            ButterKnife.bind(this, itemView);



        }
    }

    /**
     * The comparison is an exact string match, so date must use the same format as getCurrentDate.
     * A message from today shows only the time, such as "10:30". An older one shows the date
     * first, such as "<date>, 10:30". A null date throws here.
     */
    private void setDate(AppCompatTextView time, String date, String time1) {
        if (date.equals(KidskabDateUtility.getCurrentDate())){
            time.setText(time1);

        }else{
            time.setText(date + ", " + time1);
        }
    }

    /**
     * Picasso's fit() scales the image to the view's measured size, and the placeholder animation
     * shows while the load is pending.
     */
    private void setUserProfileImage(CircleImageView profileImage, String profileImageUrl) {
        if (profileImageUrl != null) {
            Picasso.get()
                    .load(profileImageUrl)
                    .placeholder(R.drawable.progress_animation).fit()
                    .into(profileImage);
        }
    }
 





}
