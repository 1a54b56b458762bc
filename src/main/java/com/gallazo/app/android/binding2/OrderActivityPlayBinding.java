/*
 * Binds an order item view model to the pay screen. It fills the advisor avatar and name, the
 * topic title, the original price, the coupon texts and the final price, and wires the coupon row
 * and pay button to the item's click handlers. setOrderItem and the field callbacks from the
 * observed item only OR bits into dirtyFlags and request a rebind. executeBindings() later takes
 * and clears those bits under the lock, computes each text group whose mask matches, and writes
 * only those groups. The two nested listener classes are created once per binding and rebound to
 * the current item on each pass.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.R;
import com.gallazo.app.android.binding.BindingAdapters;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;

/**
 * Binds a CouponViewModel to the order_activity_play layout. Bits 1, 2, 4 and 8 of dirtyFlags are
 * set from outside the rebind. Bits 16 to 512 are set only on the local copy inside
 * executeBindings(), to choose which branch values get computed.
 */
public class OrderActivityPlayBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the lable_money view id to slot 10, so mapBindings finds moneyLabel by its id; no
	 * expression writes to it, which is why its tag is left alone below.
	 */
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout root;
	public final SimpleDraweeView avatar;
	public final TextView moneyLabel;
	public final TextView nameText;
	public final TextView titleText;
	private final RelativeLayout couponContainer;
	private final TextView couponLabel;
	private final TextView originalPriceText;
	private final TextView couponText;
	private final TextView finalPriceText;
	private final Button payButton;
	/**
	 * Read once at the start of executeBindings(). It may be null, in which case every text is
	 * bound as null or a zero price and both click listeners are null.
	 */
	private com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem;
	/**
	 * Created lazily on the first pass that has an item, then kept and rebound to the current item
	 * on later passes.
	 */
	private OrderActivityPlayBinding.PayClickListener payClickListener;
	private OrderActivityPlayBinding.CouponClickListener couponClickListener;
	/**
	 * Every read and write is under synchronized(this), because change notifications can arrive
	 * while executeBindings() is running.
	 */
	private long dirtyFlags;

	public OrderActivityPlayBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 reserves one observable slot, local field 0, which setOrderItem fills.
		super(bindingComponent, root, 1);
		// -1 marks every bit dirty until invalidateAll() below narrows it to the full-rebind bit 8.
		this.dirtyFlags = -1L;
		// Collects the layout's 11 views into slots 0 to 10; each cast below depends on the layout
		// keeping these positions.
		Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.avatar = (SimpleDraweeView) bindings[1];
		this.avatar.setTag((Object) null);
		this.moneyLabel = (TextView) bindings[10];
		this.root = (LinearLayout) bindings[0];
		this.root.setTag((Object) null);
		this.couponContainer = (RelativeLayout) bindings[4];
		this.couponContainer.setTag((Object) null);
		this.couponLabel = (TextView) bindings[5];
		this.couponLabel.setTag((Object) null);
		this.originalPriceText = (TextView) bindings[6];
		this.originalPriceText.setTag((Object) null);
		this.couponText = (TextView) bindings[7];
		this.couponText.setTag((Object) null);
		this.finalPriceText = (TextView) bindings[8];
		this.finalPriceText.setTag((Object) null);
		this.payButton = (Button) bindings[9];
		this.payButton.setTag((Object) null);
		this.nameText = (TextView) bindings[3];
		this.nameText.setTag((Object) null);
		this.titleText = (TextView) bindings[2];
		this.titleText.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static OrderActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static OrderActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent
													   bindingComponent) {
		return (OrderActivityPlayBinding) DataBindingUtil.inflate(inflater, R.layout.order_activity_play, root, attachToRoot, bindingComponent);
	}

	public static OrderActivityPlayBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static OrderActivityPlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.order_activity_play, (ViewGroup) null, false), bindingComponent);
	}

	public static OrderActivityPlayBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static OrderActivityPlayBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag. A view from another layout fails here, with its
		// actual tag in the message.
		if (!"layout/order_activity_play_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new OrderActivityPlayBinding(bindingComponent, view);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This replaces the flags rather than ORing into them. Bit 8 alone selects every
			// branch in executeBindings(), since each mask it tests (0x9, 0xb, 0xd) includes 8.
			this.dirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts, so a pending partial change such as bit 4 alone also reports
			// true.
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 14 belongs to this layout, and any other id returns false. A value of
		// the wrong type for id 14 throws ClassCastException from the cast.
		switch (variableId) {
			case 14:
				this.setOrderItem((com.gallazo.app.android.ui.order.detail.CouponViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setOrderItem(com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem) {
		// Registers the item as observed local field 0, which onFieldChange(int, Object, int)
		// routes to onChangeOrderItem.
		this.updateRegistration(0, orderItem);
		this.orderItem = orderItem;
		synchronized (this) {
			// Bit 1 is part of masks 0x9, 0xb and 0xd, so a new item recomputes every group.
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(14);
		super.requestRebind();
	}

	public com.gallazo.app.android.ui.order.detail.CouponViewModel getOrderItem() {
		return this.orderItem;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeOrderItem((com.gallazo.app.android.ui.order.detail.CouponViewModel) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeOrderItem(com.gallazo.app.android.ui.order.detail.CouponViewModel OrderItem, int fieldId) {
		// Maps the item's field ids onto the narrowest dirty bit: 0 sets bit 1 for the whole item,
		// 15 sets bit 4 and 9 sets bit 2. For example, field 15 sets 4, and since 4 & 0x9 and 4 &
		// 0xb are zero, only the final-price text is redone. Any other id returns false, so that
		// change requests no rebind.
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 1L;
				}
				return true;
			case 15:
				synchronized (this) {
					this.dirtyFlags |= 4L;
				}
				return true;
			case 9:
				synchronized (this) {
					this.dirtyFlags |= 2L;
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the flags in one locked step means a change arriving while the views
		// are written sets fresh bits and gets its own later pass instead of being wiped.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Dirty bits: 1 = order item, 2 = selected coupon, 4 = final price, 8 = full rebind
		String nameStr = null;
		String avatarStr = null;
		String titleStr = null;
		boolean promoteFalg = false;
		float finalPrice = 0;
		String finalPriceStr = null;
		String couponStr = null;
		String moneyStr = null;
		int bindCoupon = 0;
		float couponAmount = 0;
		int goneCoupon = 0;
		float price = 0;
		OrderInfoResponse orderInfo = null;
		Topic topic = null;
		OrderActivityPlayBinding.PayClickListener payListener = null;
		OrderActivityPlayBinding.CouponClickListener couponListener = null;
		AdvisorResponse advisor = null;
		com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem = this.orderItem;
		// 0xf covers the four externally set bits.
		if ((0xfL & dirtyFlags) != 0) {
			if ((0xdL & dirtyFlags) != 0) {
				if (orderItem != null) {
					finalPrice = orderItem.getFinalPrice();
				}
				// A negative final price counts as gone. For example, -3 gives goneCoupon 1, and
				// the final-price text then shows 0.
				goneCoupon = finalPrice < 0f ? 1 : 0;
				if ((0xdL & dirtyFlags) != 0) {
					if (goneCoupon != 0) {
						dirtyFlags |= 32L;
					} else {
						dirtyFlags |= 16L;
					}
				}
			}
			if ((0x9L & dirtyFlags) != 0) {
				if (orderItem != null) {
					advisor = orderItem.advisor;
					// The item is not null here, so bindOrderItem returns the listener itself
					// rather than null.
					payListener = this.payClickListener == null ? (this.payClickListener = new OrderActivityPlayBinding.PayClickListener()) : this.payClickListener;
					payListener = payListener.bindOrderItem(orderItem);
					couponListener = this.couponClickListener == null ? (this.couponClickListener = new OrderActivityPlayBinding.CouponClickListener()) : this.couponClickListener;
					couponListener = couponListener.bindOrderItem(orderItem);
					orderInfo = orderItem.orderInfo;
				}
				// The item, advisor, order info and topic chain may break at any step. A break
				// leaves the later strings null and promoteFalg false, so the regular price path
				// runs with price 0.
				if (advisor != null) {
					avatarStr = advisor.getAvatar();
					nameStr = advisor.getName();
				}
				if (orderInfo != null) {
					topic = orderInfo.getTopicSnap();
				}
				if (topic != null) {
					titleStr = topic.getTitle();
					promoteFalg = topic.isPromoteFlag();
				}
				if ((0x9L & dirtyFlags) != 0) {
					// Bit 128 enables reading the promote price below and bit 64 the regular
					// price, so only the price that realPrice will use is fetched.
					if (promoteFalg) {
						dirtyFlags |= 128L;
					} else {
						dirtyFlags |= 64L;
					}
				}
			}
			if ((0xbL & dirtyFlags) != 0) {
				CouponListResponse.CouponsBean coupons = null;
				if (orderItem != null) {
					coupons = orderItem.getSelectedCoupon();
				}
				// Bit 512, set when a coupon is selected, is what lets moneyStr be formatted
				// below. With no coupon, couponAmount stays 0 and couponText shows that 0.
				bindCoupon = coupons != null ? 1 : 0;
				if ((0xbL & dirtyFlags) != 0) {
					if (bindCoupon != 0) {
						dirtyFlags |= 512L;
					} else {
						dirtyFlags |= 256L;
					}
				}
				if (coupons != null) {
					couponAmount = coupons.getAmount();
				}
				couponStr = this.couponText.getResources().getString(R.string.play_coupon, new Object[]{Float.valueOf(couponAmount)});
			}
		}
		if ((0xdL & dirtyFlags) != 0) {
			float payPrice = goneCoupon != 0 ? 0 : finalPrice;
			finalPriceStr = this.finalPriceText.getResources().getString(R.string.play_money, new Object[]{Float.valueOf(payPrice)});
		}
		// Bit 64 is only set in the 0x9 group, where topic was resolved. The null check covers a
		// chain that broke before the topic.
		if ((0x40L & dirtyFlags) != 0 && topic != null) {
			price = topic.getPrice();
		}
		if ((0x200L & dirtyFlags) != 0) {
			moneyStr = this.couponLabel.getResources().getString(R.string.pay_use_coupon, new Object[]{Float.valueOf(couponAmount)});
		}
		float promotePrice = 0;
		if ((0x80L & dirtyFlags) != 0 && topic != null) {
			promotePrice = topic.getPromotePrice();
		}
		String originalPriceStr = null;
		if ((0x9L & dirtyFlags) != 0) {
			// For example, with price 99, promote price 59 and the promote flag set, bit 128 was
			// set and price was never read, so the original-price text formats 59.
			float realPrice = !promoteFalg ? price : promotePrice;
			originalPriceStr = this.originalPriceText.getResources().getString(R.string.play_money, new Object[]{Float.valueOf(realPrice)});
		}
		String couponLabelStr = null;
		if ((0xbL & dirtyFlags) != 0) {
			// moneyStr is non-null only when bit 512 was set, which happens exactly when
			// bindCoupon is 1, so the two tests agree.
			if (bindCoupon != 0) {
				couponLabelStr = moneyStr;
			} else {
				couponLabelStr = this.couponLabel.getResources().getString(R.string.pay_no_use_coupon);
			}
		}
		// Writes use the same masks as the computation, so a view is only touched when its inputs
		// were dirty. A null listener here removes the previous click handler once the item is
		// cleared.
		if ((0x9L & dirtyFlags) != 0) {
			BindingAdapters.setImageUrl(this.avatar, avatarStr);
			this.couponContainer.setOnClickListener(couponListener);
			TextViewBindingAdapter.setText(this.originalPriceText, originalPriceStr);
			this.payButton.setOnClickListener(payListener);
			TextViewBindingAdapter.setText(this.nameText, nameStr);
			TextViewBindingAdapter.setText(this.titleText, titleStr);
		}
		if ((0xbL & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.couponLabel, couponLabelStr);
			TextViewBindingAdapter.setText(this.couponText, couponStr);
		}
		if ((0xdL & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.finalPriceText, finalPriceStr);
		}
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lable_money, 10);
	}

	/**
	 * Forwards the pay button click to the bound item. bindOrderItem returns null for a null item,
	 * so the binding installs no handler; onClick relies on an item having been bound.
	 */
	public static class PayClickListener implements View.OnClickListener {
		private com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem;

		public OrderActivityPlayBinding.PayClickListener bindOrderItem(com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem) {
			this.orderItem = orderItem;
			return this.orderItem == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.orderItem.onPayClick(arg0);
		}
	}

	/**
	 * Same contract as PayClickListener: a null item yields a null listener, and onClick needs
	 * a bound item.
	 */
	public static class CouponClickListener implements View.OnClickListener {
		private com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem;

		public OrderActivityPlayBinding.CouponClickListener bindOrderItem(com.gallazo.app.android.ui.order.detail.CouponViewModel orderItem) {
			this.orderItem = orderItem;
			return this.orderItem == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.orderItem.onCouponClick(arg0);
		}
	}
}
