package com.gallazo.app.android.ui.order.detail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.ClickableViewHolder;
import com.gallazo.app.android.widget.CustomTimePickerDialog;

/**
 * After a date is chosen, this opens a time picker seeded from serviceDate. It then checks the
 * combined date and time before adding or replacing a row in the time list.
 */
class ServiceDateListener implements DatePickerDialog.OnDateSetListener { // synthetic
    final OrderConfirmPresenter owner;
    final ClickableViewHolder pickerListener;
    final org.d.a.s serviceDate;

    ServiceDateListener(OrderConfirmPresenter owner, ClickableViewHolder pickerListener, org.d.a.s serviceDate){
        this.owner = owner;
        this.pickerListener = pickerListener;
        this.serviceDate = serviceDate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        CustomTimePickerDialog dialog = new CustomTimePickerDialog(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                onTimeSelected(year, month, dayOfMonth, pickerListener, view, hourOfDay, minute);
            }
        }, serviceDate.j(), serviceDate.k(), true);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    final void onTimeSelected(int year, int month, int dayOfMonth, ClickableViewHolder pickerListener, TimePicker view, int hourOfDay, int minute){
        org.d.a.k.a().c(org.d.a.d.a_2.SECOND_OF_MINUTE);
        org.d.a.s now = org.d.a.s.b();
        org.d.a.s currentHour = org.d.a.k.a(now.d(), now.e(), now.g(), now.j(), now.k(), 0).b(org.d.a.ad.a()).t();
        // DatePicker months start at zero, so 1 is added; 0 becomes January.
        org.d.a.s selectDate = org.d.a.k.a(year, month + 1, dayOfMonth, hourOfDay, minute, 0).b(org.d.a.ad.a()).t();
        org.d.a.s nextDate = selectDate.m(1L);
        if(!nextDate.c(currentHour)){
            // A time that is already in the list is rejected with a toast, and the list is left
            // unchanged.
            if(OrderConfirmPresenter.access$4800(owner, this.owner.timeAdapter.getItems(), selectDate)){
                this.owner.showToast("时间不能相同");
            }else {
                // The add-time holder appends a new row. Any other holder replaces the row at its
                // own position. Either way the list scrolls to the changed row.
                if(OrderConfirmPresenter.AddTimeHolder.class.isInstance(pickerListener)){
                    this.owner.timeAdapter.addItem(selectDate);
                    this.owner.binding.timeList.scrollToPosition(this.owner.timeAdapter.getItemCount() - 1);
                }else {
                    this.owner.timeAdapter.setItem(pickerListener.getPosition(), selectDate);
                    this.owner.binding.timeList.scrollToPosition(pickerListener.getPosition());
                }
                this.owner.timeAdapter.notifyDataSetChanged();
            }
        }else {
            this.owner.showToast("新时间1小时以后");
        }
    }
}
