/*
 * Time-picker screen. show starts it with the candidate OffsetDateTime values and the current time
 * as extras, and stores the listener in a static field that onDestroy clears. onCreate fades the
 * root in, slides the timeline in and fills a RecyclerView of CheckedTextView rows. Taps on a row,
 * and binding the row equal to the current time, both go through onClick, which keeps one row
 * checked and records its time in the adapter. The cancel path, the confirm path and Back all end
 * in close, which animates the views out.
 */
package com.gallazo.app.android.ui.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

import org.threeten.bp.OffsetDateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择
 */
public class OtherTimeListActivity extends android.app.Activity implements BaseListAdapter.OnIntentClickListener {
    /**
     * Set by show after startActivity and nulled in onDestroy; because the field is static, a
     * later show replaces the earlier listener.
     */
    static TimeChangeListener onLocaLDateTimeChangeListener;
    private View root;
    private View timeline;
    private RecyclerView mList;
    TimeAdapter adapter;
    /**
     * Holder of the row that is currently checked; null before any row is checked and again after
     * cancel.
     */
    TimeViewHolder oldHolder;

    /**
     * Keeps at most one row checked. When the tapped holder's getLayoutPosition() differs from the
     * last one, the old row is unchecked, the new one checked, and it becomes oldHolder.
     */
    @Override
    public void onClick(View view, Intent intent, BaseListAdapter.ClickableViewHolder holder) {
        TimeViewHolder tapped = (TimeViewHolder) holder;
        if (oldHolder != null) {
            // Rows are compared by layout position rather than by holder object, so tapping the
            // row that is already checked changes nothing.
            if (oldHolder.getLayoutPosition() != tapped.getLayoutPosition()) {
                oldHolder.checkedText.setChecked(false);
                tapped.checkedText.setChecked(true);
                oldHolder = tapped;
            }
        } else {
            tapped.checkedText.setChecked(true);
            oldHolder = tapped;
        }
        adapter.selectedTime = tapped.time;
    }

    public static void show(Activity activity, OffsetDateTime dateTime, List<OffsetDateTime> candidates,
                            TimeChangeListener listener) {
        Intent intent = new Intent(activity, OtherTimeListActivity.class);
        // ArrayList is Serializable, so the copy can go in as an extra and come back through
        // getSerializableExtra in onCreate; candidates must not be null.
        ArrayList times = new ArrayList(candidates);
        intent.putExtra("times", times);
        intent.putExtra("select", dateTime);
        activity.startActivity(intent);
        onLocaLDateTimeChangeListener = listener;
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable ser = getIntent().getSerializableExtra("times");
        // A missing times extra gives an empty list and so no rows. A missing select extra leaves
        // selected null, and then no row's equals check matches it.
        ArrayList times = (ArrayList) (ser == null ? new ArrayList<OffsetDateTime>() : ser);
        OffsetDateTime selected = (OffsetDateTime) getIntent().getSerializableExtra("select");
        setContentView(R.layout.order_other_time);
        timeline = findViewById(R.id.timeline);
        root = findViewById(R.id.root);

        root.setOnClickListener(OtherTimeCancelClickListener.create(this));
        findViewById(R.id.btn_ok).setOnClickListener(OtherTimeConfirmClickListener.create(this));

        mList = (RecyclerView) findViewById(R.id.list);
        // Divider color 0 is fully transparent, so the size-20 divider only spaces the rows apart.
        mList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(0).size(20).build());
        // The activity serves as both the context and the click listener, so every row click and
        // every auto-select during binding reaches onClick.
        adapter = new TimeAdapter(this, selected, times, this);
        mList.setAdapter(adapter);

        // The fade-out in close uses the same duration.
        final int duration = getResources().getInteger(R.integer.activity_duration);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(duration);
        root.startAnimation(alphaAnimation);

        Animation animationBottom = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_in);
        timeline.startAnimation(animationBottom);
    }

    final void onCancelClick(View v) {
        // Cancel forgets the checked holder; adapter.selectedTime keeps its last value.
        oldHolder = null;
        close();
    }

    final void onConfirmClick(View v) {
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onLocaLDateTimeChangeListener = null;
    }

    private void close() {
        final int duration = getResources().getInteger(R.integer.activity_duration);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Fill-after holds both views at their final animation state, so they do not snap back
        // when the animations end.
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(duration);
        // Only the fade on root carries the end listener, so what follows close is timed by that
        // fade.
        OtherTimeAnimationEndListener finisher = new OtherTimeAnimationEndListener(this);
        fadeOut.setAnimationListener(finisher);
        root.startAnimation(fadeOut);

        Animation bottom = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_out);
        bottom.setFillAfter(true);
        timeline.startAnimation(bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back takes the cancel path and is consumed; every other key goes to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                onCancelClick(null);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface TimeChangeListener {
        void onTimeChanged(OffsetDateTime oldTime, OffsetDateTime newTime);
    }

    /**
     * selectedTime starts as the initial time and then follows the row that is checked.
     */
    static class TimeAdapter extends BaseListAdapter<OffsetDateTime, TimeViewHolder> {
        private OffsetDateTime selectedTime;

        public OffsetDateTime getSelectedTime() {
            return selectedTime;
        }

        public TimeAdapter(Context context, OffsetDateTime selectedTime, List<OffsetDateTime> targetTime, OnIntentClickListener listener) {
            super(context, targetTime, listener);
            this.selectedTime = selectedTime;
        }

        @Override
        public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_time_item, parent, false);
            return new TimeViewHolder(view, clickListener);
        }

        @Override
        public void onBindViewHolder(TimeViewHolder holder, int position) {
            BindingAdapters.setDateTimeText(holder.checkedText, context.getString(R.string.order_details_datetime), getItem(position));
            // Stored on the holder so that onClick can copy it into selectedTime.
            holder.time = getItem(position);
            // The row equal to selectedTime is treated as tapped each time it is bound, which
            // makes it oldHolder and unchecks the row that was checked before.
            boolean selected = getItem(position).equals(selectedTime);
            if (selected) {
                clickListener.onClick(holder.checkedText, new Intent(), holder);
            }
            // Every bind sets the check state, which also clears a check left on a recycled
            // holder.
            holder.checkedText.setChecked(selected);
        }
    }

    static class TimeViewHolder extends BaseListAdapter.ClickableViewHolder {
        public final CheckedTextView checkedText;
        OffsetDateTime time;

        public TimeViewHolder(View itemView, BaseListAdapter.OnIntentClickListener listener) {
            super(itemView, listener);
            // The root of the inflated item layout must itself be a CheckedTextView, or this cast
            // throws.
            this.checkedText = ((CheckedTextView) itemView);
            // Clicks go through OtherTimeHandlerClickListener to handleClick, which forwards them
            // to the adapter's listener with a fresh empty Intent.
            checkedText.setOnClickListener(OtherTimeHandlerClickListener.create(this));
        }


        void handleClick(View v) {
            clickListener.onClick(v, new Intent(), this);

        }

        @Override
        protected Intent createIntent() {
            // These rows build no Intent; the clicks pass an empty Intent instead.
            return null;
        }
    }
}
