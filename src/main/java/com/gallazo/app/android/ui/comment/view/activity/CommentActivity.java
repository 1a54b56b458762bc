/*
 * Screen for writing a comment on an order, started for a result with either a wrapped Order or an
 * order id. onCreate resolves the order, either unwrapping it or fetching it through OrderApi. It
 * then turns the title's right-hand view into a save button and binds a CommentEditor to the
 * layout. Save clicks are passed to whatever OnSubmitListener has been set; with none set, a click
 * does nothing.
 */
package com.gallazo.app.android.ui.comment.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.Comment2Binding;
import com.gallazo.app.android.network.api.OrderApi;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.comment.presenter.CommentEditor;

import com.trello.rxlifecycle.RxLifecycle;

import org.parceler.Parcels;

public class CommentActivity extends AbstractActivity implements View.OnClickListener {

	/**
	 * Extra key for an Order wrapped with Parceler. It is public, while the order id key is
	 * private.
	 */
	public static final String EXTRA_NAME_ORDER = "_order";
	private static final String EXTRA_NAME_ORDERID = "_orderId";

	/**
	 * Stays null until the extra is unwrapped or the fetch returns.
	 */
	private Order order;

	private TextView titleRight;

	/**
	 * Throws NullPointerException on a null activity or order. It starts for a result, so the
	 * caller gets the outcome back under requestCode.
	 */
	@Deprecated
	public static void newInstance(AbstractActivity activity, Order order, int requestCode) {
		if (activity == null || order == null) {
			throw new NullPointerException("activity or order can not be null");
		}
		Intent intent = new Intent(activity, CommentActivity.class);
		intent.putExtra(EXTRA_NAME_ORDER, Parcels.wrap(order));
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same contract as the Order starter, but this activity must fetch the order itself before
	 * anything is bound.
	 */
	@Deprecated
	public static void newInstance(AbstractActivity activity, String orderId, int requestCode) {
		if (activity == null || orderId == null) {
			throw new NullPointerException("activity or orderId can not be null");
		}
		Intent intent = new Intent(activity, CommentActivity.class);
		intent.putExtra(EXTRA_NAME_ORDERID, orderId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast relies on activity_comment2 producing a Comment2Binding.
		Comment2Binding binding = (Comment2Binding) bindView(R.layout.activity_comment2);
		setTitle(R.string.text_title_comment);

		// Without the order extra, or the order id extra, or if the order unwraps to null, no
		// editor is bound and the save button gets no click handler.
		if (getIntent().hasExtra(EXTRA_NAME_ORDER)) {
			// getParcelableExtra gives the Parceler wrapper, and unwrap returns the Order it
			// holds.
			order = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_NAME_ORDER));
			//bind
			if (order != null) {
				titleRight = ((TextView) findViewById(R.id.title_right));
				titleRight.setText(R.string.text_button_save);
				titleRight.setOnClickListener(this);

				binding.setModel(new CommentEditor(this, order, binding, titleRight));
			}
		} else if (getIntent().hasExtra(EXTRA_NAME_ORDERID)) {
			// The order id starter's order is loaded first, then bound the same way.
			ApiManager.createService(OrderApi.class).getOrder(getIntent().getStringExtra(EXTRA_NAME_ORDERID))
					.compose(RxLifecycle.bindActivity(lifecycle()))
					.subscribe(info -> {
						// Binding the subscription to the activity lifecycle keeps this callback
						// from running after the activity is gone. A failed fetch goes to this
						// activity's own Throwable handler, and no editor is bound.
						order = info;
						titleRight = ((TextView) findViewById(R.id.title_right));
						titleRight.setText(R.string.text_button_save);
						titleRight.setOnClickListener(this);
						binding.setModel(new CommentEditor(this, order, binding, titleRight));
					}, this);
		}

	}

	/**
	 * Ignores which view was clicked. Every click on the save button goes to the listener.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onSubmit();
		}
	}

	/**
	 * The save button's only link to the editing logic. Whoever holds the listener decides what
	 * saving does.
	 */
	public interface OnSubmitListener{
		void onSubmit();
	}

	/**
	 * Null until setListener is called.
	 */
	private OnSubmitListener listener;

	public OnSubmitListener getListener() {
		return listener;
	}

	public void setListener(OnSubmitListener listener) {
		this.listener = listener;
	}
}
