/*
 * Shows one consultation order to either the consumer or the advisor and lets each side propose or
 * pick consultation time slots and post comments on it. onCreate reads the role and the serialized
 * order from the launching intent, picks a layout by role and binds the annotated views. fillViews
 * then renders the order and decides, from role and status code, which time controls are shown and
 * clickable. Clicks route through onClick: the consumer taps one of three advisor slots, the
 * advisor fills three slots through a picker, and submitTimeChange posts whichever applies through
 * getDataFromServer with a callback built around this activity.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.adapter.CommentAdapter;
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.Comment;
import com.gallazo.model.Order;
import com.gallazo.parser.CommentParser;
import com.gallazo.parser.FollowResultParser;
import com.gallazo.util.AppUtils;
import com.gallazo.util.ImageLoader;
import com.gallazo.util.ListUtils;
import com.gallazo.util.LogUtils;
import com.gallazo.util.TimePickerDialog;
import com.gallazo.util.ToastUtils;
import com.gallazo.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String TAG = "OrderDetailActivity";
	private static final int REQUEST_ORDER = 0x110;
	/**
	 * STATE_ONE and STATE_TWO number the first and second time slots from 1; the third slot is
	 * written as the literal 3 in the switches that use them.
	 */
	private static final int STATE_ONE = 1;
	private static final int STATE_TWO = 2;
	@ViewInject(R.id.tv_name)
	private TextView nameView;
	@ViewInject(R.id.tv_duration)
	private TextView durationView;
	@ViewInject(R.id.tv_price)
	private TextView priceView;
	@ViewInject(R.id.tv_myname)
	private TextView myNameView;
	@ViewInject(R.id.tv_introduce)
	private TextView introduceView;
	@ViewInject(R.id.tv_matter)
	private TextView matterView;
	@ViewInject(R.id.tv_add1)
	private TextView address1View;
	@ViewInject(R.id.tv_add2)
	private TextView address2View;
	@ViewInject(R.id.lv_comment)
	ListView commentList;
	@ViewInject(R.id.tv_bettertime)
	private TextView betterTimeView;
	@ViewInject(R.id.scrollview_horizontal)
	private HorizontalScrollView horizontalScroll;
	@ViewInject(R.id.time1)
	private TextView time1View;
	@ViewInject(R.id.time2)
	private TextView time2View;
	@ViewInject(R.id.time3)
	private TextView time3View;
	@ViewInject(R.id.bt_message)
	private Button messageButton;
	@ViewInject(R.id.et_messagecontent)
	EditText messageContent;
	@ViewInject(R.id.relative_time1)
	private RelativeLayout time1Layout;
	@ViewInject(R.id.relative_time2)
	private RelativeLayout time2Layout;
	@ViewInject(R.id.relative_time3)
	private RelativeLayout time3Layout;
	@ViewInject(R.id.divider)
	private View divider;
	@ViewInject(R.id.gridview)
	private GridView photoGrid;
	@ViewInject(R.id.tv1)
	private TextView time1Label;
	@ViewInject(R.id.tv2)
	private TextView time2Label;
	@ViewInject(R.id.tv3)
	private TextView time3Label;

	/**
	 * Zero-based index of the advisor slot that equals the consumer's chosen time;
	 * highlightSelectedTime adds 1 to turn it into slot 1, 2 or 3.
	 */
	private int selectedIndex;
	/**
	 * Gate for highlightSelectedTime, which draws the slots only when this is set and the order
	 * has at least three advisor times.
	 */
	private boolean hasTimeSlots;
	/**
	 * Advisor time the consumer last tapped through selectTime; it stays null until a slot is
	 * tapped, and submitTimeChange refuses to post while it is null.
	 */
	private String selectedTime;

	/**
	 * Advisor's proposed times keyed by slot index; fillViews creates the map only when the
	 * advisor opens an order in status 20, and submitTimeChange needs three entries in it.
	 */
	Map<Integer, String> selectedTimes;
	/**
	 * Role from the intent; the value consumer selects the consumer layout and behavior, and any
	 * other value is handled as the advisor.
	 */
	String who;
	Order order;
	/**
	 * 照片跳转Intent
	 */
	private Intent photoIntent;

	CommentAdapter commentAdapter;
	private List<Comment> comments;
	@ViewInject(R.id.layout_scroll)
	ScrollView layoutScroll;
	@ViewInject(R.id.ibt_back)
	private ImageButton backButton;
	@ViewInject(R.id.btn_submit)
	private Button submitButton;
	@ViewInject(R.id.tv_title)
	private TextView titleView;
	@ViewInject(R.id.tv_state)
	private TextView stateView;
	@ViewInject(R.id.iv_avatar)
	private RoundImageView avatarView;

	/**
	 * Swapped between selected and unselected slots: the chosen slot gets the highlight background
	 * with normal-colored text, the others get the reverse.
	 */
	private int textColorNormal = Color.parseColor("#ffffff");
	private int highlightColor = Color.parseColor("#fd666b");

	/**
	 * Lets the advisor's time views open a picker in onClick; it is set true only for status 20.
	 */
	private boolean timeSelectable = false;
	/**
	 * Maps the order's two-digit status code to its display label; a code missing from the map
	 * yields null and leaves the state view without text.
	 */
	private Map<String, String> statusNames = new HashMap<String, String>();

	Handler handler = new ActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because the layout is chosen from the role read here.
		initData();

		if ("consumer".equalsIgnoreCase(who)) {
			setContentView(R.layout.activity_orderdetail_customer);
		} else {
			setContentView(R.layout.activity_orderdetail_advisor);
		}
		// Binds the @ViewInject fields from the inflated layout, so it must follow setContentView
		// and precede fillViews, which uses those fields.
		ViewUtils.inject(this);

		tv_message.setText("正在加载订单数据");
		fillViews();
	}

	/**
	 * Fills the status label table and reads the role (extra who) and the Order (extra obj) from
	 * the intent; every later method reads order without a null check.
	 */
	private void initData() {
		statusNames.put("01", "新建");
		statusNames.put("10", "待审核");
		statusNames.put("20", "待顾问确认");
		statusNames.put("30", "待咨询者确认");
		statusNames.put("40", "等待通话");
		statusNames.put("50", "咨询中");
		statusNames.put("90", "咨询完成");
		statusNames.put("91", "未通过审核");
		statusNames.put("92", "咨询师拒绝");
		statusNames.put("93", "已取消");
		statusNames.put("94", "已取消");
		Intent intent = getIntent();
		who = intent.getStringExtra("who");
		order = (Order) intent.getSerializableExtra("obj");
	}

	/**
	 * Writes the three advisor times into the slot views and, when highlight is true, marks slot
	 * selectedIndex+1 with the highlight background and strikes through the other two; for example
	 * selectedIndex 1 reaches case STATE_TWO.
	 */
	private void highlightSelectedTime(boolean highlight) {
		if (hasTimeSlots && order.advisorTimes.size() >= 3) {
			showTimeRange(order.advisorTimes.get(0), time1View);
			showTimeRange(order.advisorTimes.get(1), time2View);
			showTimeRange(order.advisorTimes.get(2), time3View);
			if (highlight) {
				switch (selectedIndex + 1) {
				case STATE_ONE:
					time1Layout.setBackgroundColor(highlightColor);
					time1View.setTextColor(textColorNormal);
					time1Label.setTextColor(textColorNormal);
					// setFlags replaces the whole paint flag set with strike-through alone, so any
					// earlier paint flags on that view are dropped.
					time2View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
					time3View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
					break;
				case STATE_TWO:
					time2Layout.setBackgroundColor(highlightColor);
					time2View.setTextColor(textColorNormal);
					time2Label.setTextColor(textColorNormal);
					time1View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
					time3View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
					break;
				case 3:
					time3Layout.setBackgroundColor(highlightColor);
					time3View.setTextColor(textColorNormal);
					time3Label.setTextColor(textColorNormal);
					time1View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
					time2View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
					break;
				}
			}

		}
	}

	/**
	 * Renders the order into the bound views and configures the time section by role and status;
	 * empty optional texts hide their views rather than showing blanks.
	 */
	@SuppressLint("UseSparseArrays")
	private void fillViews() {
		messageButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		titleView.setText(order.title);
		durationView.setText(order.duration + "分钟/");
		priceView.setText(order.price + "元");
		myNameView.setText(order.customerName);
		nameView.setText(order.advisorName);
		introduceView.setText(order.introduce);
		betterTimeView.setText(order.betterTime);

		if (TextUtils.isEmpty(order.matter)) {
			matterView.setVisibility(View.GONE);
		} else {
			matterView.setText(order.matter);
		}
		if (TextUtils.isEmpty(order.add1)) {
			address1View.setVisibility(View.GONE);
		} else {
			address1View.setText(order.add1);
		}
		if (TextUtils.isEmpty(order.add2)) {
			address2View.setVisibility(View.GONE);
		} else {
			address2View.setText(order.add2);
		}
		stateView.setText(statusNames.get(order.status));

		// With no images the grid is hidden; otherwise it gets the adapter and a tap on any cell
		// opens the photo viewer.
		if (order.imgUrls.size() == 0) {
			photoGrid.setVisibility(View.GONE);
		} else if (order.imgUrls.size() > 0) {
			photoGrid.setOnItemClickListener(this);
			photoGrid.setAdapter(new PhotoGridAdapter());
		}

		if ("consumer".equals(who)) { // 咨询者
			ImageLoader.displayImage(this, avatarView, order.advisorAvatar, R.drawable.avatar_def);
			// In status 30 the consumer must pick one of the advisor's slots: the three slots are
			// drawn unhighlighted, made tappable, and the submit button is shown.
			if ("30".equals(order.status)) {
				hasTimeSlots = true;
				highlightSelectedTime(false);
				horizontalScroll.setVisibility(View.VISIBLE);
				divider.setVisibility(View.VISIBLE);
				time1Layout.setOnClickListener(this);
				time2Layout.setOnClickListener(this);
				time3Layout.setOnClickListener(this);
				submitButton.setVisibility(View.VISIBLE);
			} else {
				if (order.advisorTimes != null && order.customerTimes != null) {
					if (order.advisorTimes.size() > 0 && order.customerTimes.size() > 0) {
						hasTimeSlots = true;
						horizontalScroll.setVisibility(View.VISIBLE);
						divider.setVisibility(View.VISIBLE);

						// Finds the advisor slot equal to the consumer's first chosen time; the
						// last match wins, and with no match selectedIndex keeps 0, so slot 1 is
						// highlighted. For example advisorTimes [A, B, C] with customerTimes [B]
						// gives selectedIndex 1.
						for (int i = 0; i < order.advisorTimes.size(); i++) {
							if (order.customerTimes.get(0).equals(order.advisorTimes.get(i))) {
								selectedIndex = i;
							}
						}
						highlightSelectedTime(true);
						// An invisible button takes no clicks, so submitTimeChange cannot be
						// reached in these states.
						submitButton.setVisibility(View.INVISIBLE);
					} else {
						horizontalScroll.setVisibility(View.GONE);
						divider.setVisibility(View.GONE);
						submitButton.setVisibility(View.INVISIBLE);
					}
				}
			}

		} else {// 顾问
			ImageLoader.displayImage(this, avatarView, AppUtils.getAvatarUrl(this), R.drawable.avatar_def);
			// In status 20 the advisor must propose times: a fresh selectedTimes map is created,
			// and each time view opens a picker through onClick.
			if ("20".equals(order.status)) { // 待顾问确认
				selectedTimes = new HashMap<Integer, String>();
				horizontalScroll.setVisibility(View.VISIBLE);
				time1View.setOnClickListener(this);
				time2View.setOnClickListener(this);
				time3View.setOnClickListener(this);
				timeSelectable = true;
				submitButton.setVisibility(View.VISIBLE);
			} else {
				timeSelectable = false;
				// With exactly three advisor times, the consumer's pick is highlighted if one
				// exists, otherwise the three slots are shown plain; any other count hides the
				// time section.
				if (order.advisorTimes.size() == 3 && order.customerTimes.size() > 0) {
					hasTimeSlots = true;
					horizontalScroll.setVisibility(View.VISIBLE);
					for (int i = 0; i < order.advisorTimes.size(); i++) {
						if (order.customerTimes != null && order.customerTimes.size() > 0) {
							if (order.customerTimes.get(0).equals(order.advisorTimes.get(i))) {
								selectedIndex = i;
							}
						} else {
							break;
						}
					}
					highlightSelectedTime(true);
				} else if (order.advisorTimes.size() == 3 && order.customerTimes.size() == 0) {
					hasTimeSlots = true;
					highlightSelectedTime(false);
				} else {
					horizontalScroll.setVisibility(View.GONE);
					divider.setVisibility(View.GONE);
				}
				// Keeping submit hidden here means selectedTimes, which is null outside status 20,
				// is never read by submitTimeChange.
				submitButton.setVisibility(View.INVISIBLE);
			}

		}
		if (order.comments != null) {
			comments = order.comments;
			if (order.comments.size() >= 0) {
				commentAdapter = new CommentAdapter(this, comments, order.advisorAvatar, order.advisorName,
						order.customerName, who);
				commentList.setAdapter(commentAdapter);
				// Called after setAdapter so it works on the adapter that was just set.
				ListUtils.setListViewHeight(commentList, this);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibt_back:
			finish();
			break;
		case R.id.btn_submit:
			submitTimeChange();
			break;
		case R.id.img1:
			if (order.imgUrls.size() > 0) {
				openPhotos();
			}
			break;
		case R.id.img2:
			if (order.imgUrls.size() > 0) {
				openPhotos();
			}
			break;
		case R.id.img3:
			if (order.imgUrls.size() > 0) {
				openPhotos();
			}
			break;
		case R.id.relative_time1:
			selectTime(STATE_ONE);
			break;
		case R.id.time1:
			if (timeSelectable) {
				pickTime(time1View, 0);
			}
			break;
		case R.id.relative_time2:
			selectTime(STATE_TWO);
			break;
		case R.id.time2:
			if (timeSelectable) {
				pickTime(time2View, 1);
			}
			break;
		case R.id.relative_time3:
			selectTime(3);
			break;
		case R.id.time3:
			if (timeSelectable) {
				pickTime(time3View, 2);
			}
			break;
		case R.id.bt_message:
			sendComment();
			break;

		}
	}

	/**
	 * The advisor branch posts three picked times joined by AppUtils.joinList with the advisor id
	 * and order number; the consumer branch posts the one tapped slot with the current user id.
	 * Both answer through a callback object wrapping this activity.
	 */
	private void submitTimeChange() {
		if (!"consumer".equals(who)) {
			ArrayList<String> list = new ArrayList<String>();
			// Values come out in HashMap iteration order, not in the order the slots were picked.
			for (Map.Entry<Integer, String> entry : selectedTimes.entrySet()) {
				list.add(entry.getValue());
			}

			// Fewer than three picked slots ends here with a toast and sends no request.
			if (list.size() < 3) {
				ToastUtils.show(OrderDetailActivity.this, "请设置三个时间");
				return;
			}

			String url = "http://api.consult.example/api/web/order/advisor/changetime";
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("advisorSuggestTime", AppUtils.joinList(list));
			params.put("advisorId", order.advisorId);
			params.put("orderNo", order.orderNo);
			ApiRequest request = new ApiRequest(url, this, params, new FollowResultParser());

			getDataFromServer(request, new AdvisorTimeCallback(this));

		} else {
			if (selectedTime == null) {
				ToastUtils.show(OrderDetailActivity.this, "请选择时间");
				return;
			}
			ArrayList<String> list = new ArrayList<String>();
			list.add(selectedTime);
			// customerTimes is replaced before the request is sent, so the in-memory order already
			// holds the pick whatever the server answers.
			order.customerTimes = list;

			String url = "http://api.consult.example/api/web/order/customer/changetime";
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("customerSuggestTime", AppUtils.joinList(list));
			params.put("customerId", AppUtils.getUserId(this));
			params.put("orderNo", order.orderNo);
			ApiRequest request = new ApiRequest(url, this, params, new FollowResultParser());

			getDataFromServer(request, new CustomerTimeCallback(this));
		}
	}

	/**
	 * Styles slot select (1 to 3) as chosen and the other two as struck through, and stores
	 * advisorTimes at index select-1 in selectedTime; it also resets the other slots' colors and
	 * backgrounds, so a later tap moves the selection.
	 */
	private void selectTime(int select) {
		switch (select) {
		case STATE_ONE:
			time1View.setTextColor(textColorNormal);
			time2View.setTextColor(highlightColor);
			time3View.setTextColor(highlightColor);
			// ANTI_ALIAS_FLAG alone replaces the flag set, which removes a strike-through left by
			// an earlier tap.
			time1View.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG); // 去掉中划线
			time3View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			time2View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			time1Label.setTextColor(textColorNormal);
			time3Label.setTextColor(highlightColor);
			time2Label.setTextColor(highlightColor);
			time1Layout.setBackgroundColor(highlightColor);
			time2Layout.setBackgroundColor(textColorNormal);
			time3Layout.setBackgroundColor(textColorNormal);
			selectedTime = order.advisorTimes.get(0);
			break;
		case STATE_TWO:
			time2View.setTextColor(textColorNormal);
			time1View.setTextColor(highlightColor);
			time3View.setTextColor(highlightColor);
			time2View.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG); // 去掉中划线
			time1View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			time3View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			time2Label.setTextColor(textColorNormal);
			time1Label.setTextColor(highlightColor);
			time3Label.setTextColor(highlightColor);
			time2Layout.setBackgroundColor(highlightColor);
			time1Layout.setBackgroundColor(textColorNormal);
			time3Layout.setBackgroundColor(textColorNormal);
			selectedTime = order.advisorTimes.get(1);
			break;
		case 3:
			time3View.setTextColor(textColorNormal);
			time1View.setTextColor(highlightColor);
			time2View.setTextColor(highlightColor);
			time3View.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG); // 去掉中划线
			time1View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			time2View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			time3Label.setTextColor(textColorNormal);
			time1Label.setTextColor(highlightColor);
			time2Label.setTextColor(highlightColor);
			time3Layout.setBackgroundColor(highlightColor);
			time1Layout.setBackgroundColor(textColorNormal);
			time2Layout.setBackgroundColor(textColorNormal);
			selectedTime = order.advisorTimes.get(2);
			break;

		}
	}

	/**
	 * Posts the trimmed message with the user id and order number under type order; blank input is
	 * ignored without feedback.
	 */
	private void sendComment() {
		String messageString = messageContent.getText().toString().trim();
		if (!TextUtils.isEmpty(messageString)) {
			String url = "http://api.consult.example/api/web/order/comment/add";
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("userId", AppUtils.getUserId(this));
			params.put("orderNo", order.orderNo);
			params.put("type", "order");
			params.put("content", messageString);
			ApiRequest request = new ApiRequest(url, this, params, new CommentParser());

			getDataFromServer(request, new CommentCallback(this));
		}
	}

	/**
	 * Parses a stamp laid out as four year digits, then two digits each for month, day, hour and
	 * minute, with the rest as seconds. It shows a date line over a start-end line, the end being
	 * start plus order.duration minutes; a 14:30 start with duration 30 adds 1,800,000 ms and
	 * shows 14:30-15:00.
	 */
	private void showTimeRange(String timeString, TextView textView) {
		String year = timeString.substring(0, 4);
		String month = timeString.substring(4, 6);
		String day = timeString.substring(6, 8);
		String hour = timeString.substring(8, 10);
		String minute = timeString.substring(10, 12);
		String seccond = timeString.substring(12);

		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, hence month - 1.
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day),
				Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(seccond));
		long time1 = calendar.getTimeInMillis();

		LogUtils.debug(TAG, time1 + "");
		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");

		SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
		// order.duration must parse as a whole number of minutes, or Long.parseLong throws
		// NumberFormatException.
		long duration = Long.parseLong(order.duration) * 60 * 1000;

		// The date line is formatted from the end time, so a slot that runs past midnight shows
		// the following day.
		String datetime2Format1 = simpleDateFormat1.format((time1 + duration));
		String datetime2Format2 = simpleDateFormat2.format(time1);
		String datetime3Format2 = simpleDateFormat2.format(time1 + duration);
		textView.setText(datetime2Format1 + "\n" + datetime2Format2 + "-" + datetime3Format2);
	}

	/**
	 * 打开照片
	 */
	private void openPhotos() {
		photoIntent = new Intent(this, ShowPhotoActiviy.class);
		photoIntent.putExtra("imgUrls", order.imgUrls);
		startActivity(photoIntent);
	}

	/**
	 * Opens the picker seeded with the current time text, handing it the target view and the slot
	 * length in milliseconds; first (0 to 2) tells PickTimeCallback which slot is being set.
	 */
	private void pickTime(final TextView tv, int first) {
		String currentTime = currentTimeText();

		final TimePickerDialog dialog = new TimePickerDialog(OrderDetailActivity.this, currentTime);
		dialog.show(tv, Long.parseLong(order.duration) * 60 * 1000, new PickTimeCallback(this, first));
	}

	/**
	 * Feeds the order's image URLs to the photo grid, one cell per URL, reusing cells through a
	 * ViewHolder kept in each view's tag.
	 */
	class PhotoGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return order.imgUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return order.imgUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Item ids are not used, so every position reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder = null;

			if (view != null) {
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(OrderDetailActivity.this, R.layout.item_published_grida, null);

				holder = new ViewHolder();
				holder.image = (ImageView) view.findViewById(R.id.item_grida_image);
				view.setTag(holder);
			}

			// Appends a fixed query suffix asking the image host for a 70x70 cropped thumbnail; 0
			// sits where other displayImage calls pass a default drawable.
			ImageLoader.displayImage(OrderDetailActivity.this, holder.image,
					order.imgUrls.get(position) + "?imageMogr2/thumbnail/!70x70r|imageMogr2/crop/70x70", 0);

			return view;
		}

		class ViewHolder {
			ImageView image;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 277:
			setResult(1002);
			OrderDetailActivity.this.finish();
			break;
		}

	}

	/**
	 * Formats the current time as year, month, day plus hours and minutes, and pickTime seeds the
	 * picker with that text.
	 */
	private String currentTimeText() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		return simpleDateFormat.format(new Date());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShowPhotoActiviy.class);
		intent.putExtra("imgUrls", order.imgUrls);
		startActivity(intent);
	}
}
