/*
 * Builds a navigation menu list with a header row followed by one row per title. Position 0 is the
 * header, showing the stored name and, when a driver image address is saved in shared preferences,
 * a profile picture loaded with Picasso. Every later row shows a title and icon taken from two
 * parallel arrays. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout, and the ViewHolder records the type in Holderid, which onBindViewHolder reads to decide
 * which views to fill.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.squareup.picasso.Picasso;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Titles and icons are read at the same index, so mIcons needs at least as many entries as
     * mNavTitles or binding a later row throws.
     */
    private String mNavTitles[];
    private Integer mIcons[];
    private String name;
    private String email;
    private int profile;
    Context context;

    public HomeMenuAdapter(String Titles[], Integer Icons[], String name, Context context) {
        mNavTitles = Titles;
        mIcons = Icons;
        this.name = name;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 1 for item rows and 0 for the header. Only the views for that type are looked up and the
         * rest stay null, so binding has to branch on this value.
         */
        int Holderid;
        AppCompatTextView textView;
        AppCompatImageView imageView;
        AppCompatImageView profile;
        AppCompatTextView Name;
        AppCompatTextView email;
        AppCompatImageView placeHolder;
        Context contxt;

        public ViewHolder(View itemView, int ViewType, Context context) {
            super(itemView);
            this.contxt = context;
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            if (ViewType == TYPE_ITEM) {
                textView = itemView.findViewById(R.id.rowText);
                imageView = itemView.findViewById(R.id.rowIcon);
                Holderid = 1;
            } else {
                Name = itemView.findViewById(R.id.name);
                profile = itemView.findViewById(R.id.profile);
                placeHolder = itemView.findViewById(R.id.profileplaceholder);
                Holderid = 0;
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public HomeMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gp_menu_items, parent, false);
            HomeMenuAdapter.ViewHolder vhItem = new HomeMenuAdapter.ViewHolder(v, viewType, context);
            return vhItem;
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_header, parent, false);
            HomeMenuAdapter.ViewHolder vhHeader = new HomeMenuAdapter.ViewHolder(v, viewType, context);
            return vhHeader;
        }
        // getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so this adapter never reaches
        // this branch.
        return null;
    }

    @Override
    public void onBindViewHolder(HomeMenuAdapter.ViewHolder holder, int position) {
        if (holder.Holderid == 1) {
            // Item rows start after the header, so the array index is one less than the position;
            // position 1 shows mNavTitles[0] and mIcons[0].
            holder.textView.setText(mNavTitles[position - 1]);
            holder.imageView.setImageResource(mIcons[position - 1]);
        } else {
            // The placeholder is hidden and the picture loaded only when a saved image address
            // exists; otherwise the placeholder stays visible and the profile view is left as
            // inflated.
            if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                    getString("kidskab driver image") != null) {
                holder.placeHolder.setVisibility(View.GONE);
                // The progress animation shows while loading, then the image is scaled down to fit
                // inside 300 by 200 pixels without cropping.
                Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences()
                        .getString("kidskab driver image"))
                        .placeholder(R.drawable.progress_animation).resize(300, 200).centerInside().into(holder.profile);
            }
            holder.Name.setText(name);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so 5 titles give 6 rows.
        return mNavTitles.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
