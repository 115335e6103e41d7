/*
 * Feeds a RecyclerView with conversation summaries, one row per entry of the list given to the
 * constructor. Every row uses the same layout. Binding uses the entry's from-message if it is set,
 * or else its to-message, for the name, preview text, date and avatar. Tapping a row opens the
 * messaging activity with the conversation id and the other user's id. The list is stored by
 * reference, so row count and contents follow whatever the caller later puts in it.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageConversationVO;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavyBlue;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatConversationAdapter  extends RecyclerView.Adapter<ChatConversationAdapter.ViewHolder> {

	private Context context;
	/**
	 * The empty list is only a default; the constructor replaces it with the caller's list.
	 */
	private ArrayList<KidskabMessageConversationVO> conversationList = new ArrayList<>();
	public ChatConversationAdapter(Context context, ArrayList<KidskabMessageConversationVO> chatList) {
		super();
		this.context = context;
		this.conversationList = chatList;
	}
	
	@Override
	public ChatConversationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		
		View itemView = LayoutInflater.
				from(parent.getContext()).
				inflate(R.layout.chat_conversation_item_layout, parent, false);
		
		// getItemViewType is not overridden, so viewType is always the default 0 here.
		return new ViewHolder(itemView, viewType);
	}

	@Override
	public void onBindViewHolder(ChatConversationAdapter.ViewHolder holder, int position) {

		// position comes from RecyclerView and must lie within the current list size.
		KidskabMessageConversationVO conversationVO =conversationList.get(position);



		// A set from-message chooses the outgoing branch; otherwise the entry is read through its
		// to-message.
		if(conversationVO.getFromMessage()!=null){

			// Visibility is set both ways on every bind because holders are recycled, so a preview
			// hidden for an earlier row must be shown again for this one.
			if(conversationVO.getFromMessage().getMessage().equalsIgnoreCase("")){
				holder.message.setVisibility(View.GONE);
			}else{
				holder.message.setVisibility(View.VISIBLE);
			}
			// The "You: " prefix marks the from-message side. It is set even when the view is
			// hidden, so showing the view later would display just "You: ".
			holder.message.setText("You: "+ conversationVO.getFromMessage().getMessage());


			// Without a parent profile the name is blanked and the avatar cleared rather than left
			// from a recycled row.
			if(conversationVO.getFromMessage().getUserVO().getParentProfileVO()!=null){

				holder.name.setText(conversationVO.getFromMessage().getUserVO().getParentProfileVO().getFirstName()
						+" "+conversationVO.getFromMessage().getUserVO().getParentProfileVO().getLastName());


				if(conversationVO.getFromMessage().getUserVO().getUrl()!=null){

					Picasso.get()
							.load(conversationVO.getFromMessage()
									.getUserVO().getUrl().toString())
							.placeholder(R.drawable.progress_animation).fit()
							.into(holder.profileImage);
				}else{
					// Cancelling first stops a load started for a previous row from finishing into
					// this recycled image view after it has been cleared.
					Picasso.get().cancelRequest(holder.profileImage);
					holder.profileImage.setImageDrawable(null);
				}

			}else{
				holder.name.setText("");
				Picasso.get().cancelRequest(holder.profileImage);
				holder.profileImage.setImageDrawable(null);
			}

			// The message date string is shown exactly as supplied, with no formatting.
			holder.date.setText(conversationVO.getFromMessage().getMessageDate());


			// A new listener is set on every bind, replacing the one from the row this holder
			// showed before; it captures this bind's conversationVO.
			holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent chatMessagingIntent = new Intent(context, ChatMessagingActivity.class);
					// Extras are stored under the names "conversationId" and "toUserId"; for this
					// branch the user id is the from-message's user.
					chatMessagingIntent.putExtra("conversationId", conversationVO.getConversationId());
					chatMessagingIntent.putExtra("toUserId",conversationVO.getFromMessage().getUserVO().getUserId());
					context.startActivity(chatMessagingIntent);

                }
            });


		}else{
			// This branch reads the to-message and its user's parent profile without null checks,
			// so both must be set whenever the from-message is null.
			if(conversationVO.getToMessage().getMessage().equalsIgnoreCase("")){
				holder.message.setVisibility(View.GONE);
			}else{
				holder.message.setVisibility(View.VISIBLE);
			}
			// Unlike the from-message branch, no "You: " prefix is added.
			holder.message.setText(conversationVO.getToMessage().getMessage());
			holder.name.setText(conversationVO.getToMessage().getUserVO().getParentProfileVO().getFirstName()+" "
					+conversationVO.getToMessage().getUserVO().getParentProfileVO().getLastName());



			if(conversationVO.getToMessage().getUserVO().getUrl()!=null){
				Picasso.get()
						.load(conversationVO.getToMessage()
								.getUserVO().getUrl().toString())
						.placeholder(R.drawable.progress_animation).fit()
						.into(holder.profileImage);
			}else{
				Picasso.get().cancelRequest(holder.profileImage);
				holder.profileImage.setImageDrawable(null);
			}

			holder.date.setText(conversationVO.getToMessage().getMessageDate());


            holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent chatMessagingIntent = new Intent(context, ChatMessagingActivity.class);
                    chatMessagingIntent.putExtra("conversationId", conversationVO.getConversationId());
                    chatMessagingIntent.putExtra("toUserId",conversationVO.getToMessage().getUserVO().getUserId());
                    context.startActivity(chatMessagingIntent);

                }
            });
		}



	}

	
	@Override
	public int getItemCount() {
		// The count is read from the caller's list, so it changes when that list changes.
		return conversationList.size();
	}


	/** 
	 * This class contains all butterknife-injected Views & Layouts from layout file 'chat_conversation_item_layout.xml'.
	 */ 
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.name)
		CommonTextHeavyBlue name;
		@BindView(R.id.profile_image)
		CircleImageView profileImage;
		@BindView(R.id.message)
		CommonTextLight message;
		@BindView(R.id.date)
		CommonTextLight date;

		@BindView(R.id.clickLayout)
		LinearLayoutCompat clickLayout;

		public ViewHolder(@NonNull View itemView,int viewType) {
			super(itemView);
			// ButterKnife.bind runs the matching generated _ViewBinding, which fills the annotated
			// fields from itemView.
			ButterKnife.bind(this, itemView);

		}
	}
}
