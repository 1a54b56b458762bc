/*
 * Second step of picking a service time for OrderConfirmPresenter. Once a date is chosen, it opens
 * a 24-hour time picker set to serviceDate's hour and minute, then checks the combined date and
 * time. A time at least one hour ahead that is not already listed is either appended to the
 * owner's time adapter or replaces the row of the holder that opened the picker.
 */
package com.gallazo.app.android.ui.order.detail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.ClickableViewHolder;
import com.gallazo.app.android.widget.CustomTimePickerDialog;

class ServiceDateListener implements DatePickerDialog.OnDateSetListener { // synthetic
    final OrderConfirmPresenter owner;
    final ClickableViewHolder pickerListener;
    final org.threeten.bp.OffsetDateTime serviceDate;

    ServiceDateListener(OrderConfirmPresenter owner, ClickableViewHolder pickerListener, org.threeten.bp.OffsetDateTime serviceDate){
        this.owner = owner;
        this.pickerListener = pickerListener;
        this.serviceDate = serviceDate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The time callback captures the chosen date, so both parts reach onTimeSelected together.
        CustomTimePickerDialog dialog = new CustomTimePickerDialog(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                onTimeSelected(year, month, dayOfMonth, pickerListener, view, hourOfDay, minute);
            }
        }, serviceDate.getHour(), serviceDate.getMinute(), true);
        // The dialog is shown only if it is not already showing.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    final void onTimeSelected(int year, int month, int dayOfMonth, ClickableViewHolder pickerListener, TimePicker view, int hourOfDay, int minute){
        org.threeten.bp.LocalDateTime.now().get(org.threeten.bp.temporal.ChronoField.SECOND_OF_MINUTE);
        org.threeten.bp.OffsetDateTime now = org.threeten.bp.OffsetDateTime.now();
        // The current time in the system zone, cut to the whole minute, so 14:20:45 becomes
        // 14:20:00.
        org.threeten.bp.OffsetDateTime currentHour = org.threeten.bp.LocalDateTime.of(now.getYear(), now.getMonthValue(), now.getDayOfMonth(), now.getHour(), now.getMinute(), 0).atZone(org.threeten.bp.ZoneId.systemDefault()).toOffsetDateTime();
        // DatePicker months start at 0, so month + 1 gives the calendar month.
        org.threeten.bp.OffsetDateTime selectDate = org.threeten.bp.LocalDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute, 0).atZone(org.threeten.bp.ZoneId.systemDefault()).toOffsetDateTime();
        org.threeten.bp.OffsetDateTime nextDate = selectDate.minusHours(1L);
        // A choice passes only if one hour before it is not earlier than now. At 14:20, 15:20
        // passes and 15:19 is rejected with a toast.
        if(!nextDate.isBefore(currentHour)){
            // A time already in the list is refused with a toast.
            if(owner.containsTime(this.owner.timeAdapter.getItems(), selectDate)){
                this.owner.showToast("时间不能相同");
            }else {
                // A click from the add holder appends and scrolls to the new last row; any other
                // holder replaces its own row and scrolls there.
                if(OrderConfirmPresenter.AddTimeHolder.class.isInstance(pickerListener)){
                    this.owner.timeAdapter.addItem(selectDate);
                    this.owner.binding.recyclerView.scrollToPosition(this.owner.timeAdapter.getItemCount() - 1);
                }else {
                    this.owner.timeAdapter.setItem(pickerListener.getPosition(), selectDate);
                    this.owner.binding.recyclerView.scrollToPosition(pickerListener.getPosition());
                }
                this.owner.timeAdapter.notifyDataSetChanged();
            }
        }else {
            this.owner.showToast("新时间1小时以后");
        }
    }
}
