/*
 * Lists ride error messages. Each row shows the message rendered from HTML next to a badge with
 * the message's first character on a tinted background. The adapter inflates one layout for every
 * row and binds each row from the list passed to its constructor.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import java.util.ArrayList;

/**
 * adapter to show ride error messages
 *
 */
public class RideErrorAdapter extends RecyclerView.Adapter<RideErrorAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced in the constructor by the caller's list reference, and never copied.
     */
    private ArrayList<RideErrorVO> errorList = new ArrayList<RideErrorVO>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.firstLetterText)
        CommonTextLight firstLetterText;

        @BindView(R.id.errorText)
        CommonTextMedium errorText;

        @BindView(R.id.firstLetterLayout)
        RelativeLayout firstLetterLayout;

        public ViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the adapter constructor which is used to pass arraylist inside the list
     *
     * @param context   receives the context of activity
     * @param errorList receives the array-list data to render
     */
    public RideErrorAdapter(Context context, ArrayList<RideErrorVO> errorList) {
        this.context = context;
        this.errorList = errorList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_error_dialog_layout, parent, false);
        return new ViewHolder(v, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The badge background is tinted on each bind with the color KidskabCommon.getRandomColor
        // returns for this context, blended in ADD mode.
        holder.firstLetterLayout.getBackground().setColorFilter(KidskabCommon.getRandomColor(context), PorterDuff.Mode.ADD);
        // The initial is taken from the HTML-rendered text, not the raw markup, so "<b>Late</b>
        // pickup" yields "L". A message that renders to empty text makes charAt(0) throw an index
        // exception.
        holder.firstLetterText.setText("" + getStringFromHtmlText(errorList.get(position).getErrorMessage()).charAt(0));
        // The message is converted from HTML a second time here for the full text.
        holder.errorText.setText(getStringFromHtmlText(errorList.get(position).getErrorMessage()));
    }

    /**
     * Uses the single-argument Html.fromHtml, which turns the markup into styled text for the
     * TextView.
     */
    private Spanned getStringFromHtmlText(String errorText) {
        return Html.fromHtml(errorText);
    }

    @Override
    public int getItemCount() {
        return errorList.size();
    }
}
