/*
 * Shows each leave date from the given list as one chip row, formatting it through
 * KidskabDateUtility. The constructor keeps the caller's list itself, not a copy, so the row count
 * follows that list's current size. Changes to the list appear on screen only after the adapter is
 * notified.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeaveDateAdapter extends RecyclerView.Adapter<LeaveDateAdapter.ViewHolder> {

    ArrayList<CalendarDay> selectedDates = new ArrayList<>();
    /**
     * The empty initial list is replaced by the constructor argument, so a null argument would
     * make getItemCount throw.
     */
    List<Date> selectedDatesofleave = new ArrayList<>();

    public LeaveDateAdapter(List<Date> selectedDatesofleave) {
        this.selectedDatesofleave = selectedDatesofleave;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_dates_clipview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The Date is first converted by getDate and the result is then formatted by
        // getRideDateInMMM for display.
        holder.chip.setText(KidskabDateUtility.getRideDateInMMM(KidskabDateUtility.getDate(selectedDatesofleave.get(position))));
    }

    @Override
    public int getItemCount() {
        return selectedDatesofleave.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chip)
        CommonTextMedium chip;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills chip from the row view through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
