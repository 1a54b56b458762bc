/*
 * Shows the order passed in the intent extra "order" and takes the user through paying it, with an
 * optional coupon picked in MyCouponActivity. onActivityResult stores the coupon and recomputes
 * the price field. The pay button then branches on that price: exactly "0" sends the usecoupon
 * request, a held coupon is first checked with checkcoupon, and with no coupon startPayment builds
 * a signed order string and runs it on a new thread. The fields order, coupon and price are shared
 * by all of these paths.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.c.BaseJsonParser;
import com.gallazo.d.ApiRequest;
import com.gallazo.d.Coupon;
import com.gallazo.d.Order;
import com.gallazo.h.FollowResultParser;
import com.gallazo.i.AppUtils;
import com.gallazo.i.ImageUtils;
import com.gallazo.i.PaySigner;
import com.gallazo.view.RoundImageView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements View.OnClickListener
{

	@ViewInject(R.id.ibt_back)
	private ImageButton ibt_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_coupon)
	private TextView tv_coupon;
	@ViewInject(R.id.tv_realprice)
	private TextView tv_realprice;
	@ViewInject(R.id.btn_pay)
	private Button btn_pay;

	/*
	 * UI顶部
	 */
	@ViewInject(R.id.iv_avatar)
	// 头像
	private RoundImageView riv_avatar;
	@ViewInject(R.id.tv_name)
	// 姓名
	private TextView tv_name;
	@ViewInject(R.id.tv_duration)
	// 时长
	private TextView tv_duration;
	@ViewInject(R.id.tv_price)
	// 价格
	private TextView tv_price;

	/*
	 * UI中部
	 */
	@ViewInject(R.id.tv_bettertime)
	// 咨询时间
	private TextView tv_bettertime;
	
	@ViewInject(R.id.layout_choosecoupon)
	private LinearLayout layout_choosecoupon;

	@ViewInject(R.id.tv_ttotalprice)
	private TextView tv_ttotalprice;
	@ViewInject(R.id.tv_couponprice)
	private TextView tv_couponprice;
	
	/**
	 * Ties the coupon-picker launch in onClick to the check in onActivityResult.
	 */
	protected static final int REQUEST_CODE_COUPON = 0x110;
	
	Order order;

	/**
	 * Stays null until the picker returns one; onClick uses it to choose checkCoupon over
	 * startPayment, and the requests leave out couponNo while it is null.
	 */
	private Coupon coupon;
	
	private String action;
	@SuppressLint("HandlerLeak")
	Handler mHandler = new PayHandler(this);
	/**
	 * True for intent action "yes"; "no" or any other action leaves it false.
	 */
	boolean isActionYes = false;

	/**
	 * Amount still to pay. It starts as order.price, is replaced by onActivityResult, and onClick
	 * compares it with "0" exactly, so "0.00" would not take the coupon-only path.
	 */
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		ViewUtils.inject(this);

		// Read without a null check, and showOrderInfo dereferences it at once, so the launching
		// intent must carry it.
		order = (Order) getIntent().getSerializableExtra("order");
		action = getIntent().getAction();
		if ("yes".equals(action))
		{
			isActionYes = true;
		}else if ("no".equals(action))
		{
			isActionYes = false;
		}
		
		
		
		bindClickListeners();
		showOrderInfo();
	}

	private void showOrderInfo()
	{

		// Until a coupon arrives, the coupon line reads "0元" and the real price equals the list
		// price.
		tv_title.setText(order.title);
		tv_duration.setText(order.duration+"分钟/");
		tv_price.setText(order.price+"元");
		tv_name.setText(order.advisorName);
		tv_ttotalprice.setText(order.price+"元");
		tv_couponprice.setText("0元");
		price=order.price;
		tv_realprice.setText(price);
		ImageUtils.display(PayActivity.this, riv_avatar,order.avatarUrl,R.drawable.avatar_def);
		// Only the first preferred time is shown, so betterTimes must hold at least one entry.
		showTimeRange(order.betterTimes.get(0), tv_bettertime);

	}

	/**
	 * Reports the payment to paycallback with the user id and order number, adding couponNo only
	 * when a coupon is held; FollowResultParser reads the reply and PayCallback receives it.
	 */
	protected void requestPayCallback()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", AppUtils.getUserId(this));
		params.put("orderNo", order.orderNo);
		params.put("tradeNo", order.orderNo);
		if(coupon!=null){
		params.put("couponNo",coupon.couponNo );
		}
		ApiRequest request = new ApiRequest("http://api.example/api/web/order/paycallback", this, params, new FollowResultParser());
		getDataFromServer(request, new PayCallback(this));
	}
	
	/**
	 * gettime must be at least 12 digits as yyyyMMddHHmmss; substring(12) takes every remaining
	 * character as seconds. For a start of 14:30 and duration "45", f = 45*60*1000 = 2,700,000 ms
	 * and the text ends "14:30-15:15".
	 */
	private void showTimeRange(String gettime, TextView tv_gettime)
	{
			// yyyyMMddHHmmss
			String year = gettime.substring(0, 4);
			String month = gettime.substring(4, 6);
			String day = gettime.substring(6, 8);
			String hour = gettime.substring(8, 10);
			String minute = gettime.substring(10, 12);
			String second = gettime.substring(12);
			// 获得一个日历
			Calendar calendar = Calendar.getInstance();
			// Calendar months are zero-based, hence the minus 1.
			calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute),
					Integer.parseInt(second));
			long firstMillis = calendar.getTimeInMillis();
			SimpleDateFormat formatMD = new SimpleDateFormat("yyyy年MM月dd日");
			SimpleDateFormat formatHM = new SimpleDateFormat("HH:mm");
			// order.duration is minutes held as a string; parseLong throws if it is not numeric.
			long f=Long.parseLong(order.duration)*60*1000;
			// The date part comes from the end time, so a range crossing midnight shows the end's
			// date.
			String m = formatMD.format(firstMillis+f);
			String s = formatHM.format(firstMillis);
			String e = formatHM.format(firstMillis+f);
			tv_gettime.setText(m + s + "-" + e);
	}

	private void bindClickListeners()
	{
		btn_pay.setOnClickListener(this);
		ibt_back.setOnClickListener(this);
		layout_choosecoupon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ibt_back:
			finish();
			break;
		case R.id.layout_choosecoupon:
			Intent intent=new Intent(this,MyCouponActivity.class);
			intent.setAction("yes");
			startActivityForResult(intent, REQUEST_CODE_COUPON);
			break;
		case R.id.btn_pay:
			// A coupon covering the full price makes price "0", so the order is settled through
			// usecoupon without starting a payment.
			if("0".equals(price)){
				useCoupon();
			}else{
				if(coupon!=null){
					checkCoupon();	
					
				}else{
					startPayment(order);
					
				}
				
			}
			
			break;
		default:
			break;
		}
	}

	private void checkCoupon()
	{
		tv_message.setText("正在提交订单");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("orderNo", order.orderNo);
		params.put("couponNo",coupon.couponNo);
		ApiRequest request = new ApiRequest("http://api.example/api/web/order/checkcoupon", PayActivity.this, params, new PriceParser());
		getDataFromServer(request, new CheckCouponCallback(this));
	}

	protected void startPayment(Order order)
	{

		// The order fields are signed first; the signature is then URL-encoded and appended with
		// the common parameters.
		String orderInfo = PaySigner.buildOrderInfo(order.orderNo,order.title,order.price);

		String sign = PaySigner.sign(orderInfo);
		
		try
		{
			// UTF-8 is always supported in Java, so the catch does not run in practice; if it did,
			// sign would stay unencoded.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		orderInfo += "&sign=" + "\"" + sign + "\"" + "&" + PaySigner.buildCommonParams();

		// Each tap starts a fresh thread, so the signed string is handed over off the main thread.
		PayRunnable payRunnable = new PayRunnable(this, orderInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	private void useCoupon()
	{
		tv_message.setText("正在提交订单");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("orderNo", order.orderNo);
		if(coupon!=null){
		params.put("couponNo",coupon.couponNo);
		}
		ApiRequest request = new ApiRequest("http://api.example/api/web/order/usecoupon", PayActivity.this, params, new FollowResultParser());
		getDataFromServer(request, new UseCouponCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a result from the coupon picker with code 273 is taken; data is then assumed to
		// carry a Coupon under "data".
		if (requestCode == REQUEST_CODE_COUPON && resultCode == 273)
		{
			coupon=(Coupon) data.getSerializableExtra("data");
			tv_couponprice.setText("-"+coupon.amount + "元");
			tv_coupon.setText("使用"+coupon.amount + "元优惠券");
			tv_coupon.setTextColor(Color.parseColor("#ffa200"));
			// Example: price "100" and amount "30" compare as 1, giving "70"; amount "120"
			// compares as -1 and price becomes "0" rather than negative.
			BigDecimal bd1 = new BigDecimal(order.price);  
			BigDecimal bd2 = new BigDecimal(coupon.amount);
			
			int resutl = bd1.compareTo(bd2);
			if(resutl == 0 || resutl == -1){
				price="0";
			}else{
				// BigDecimal keeps scale, so "100.00" minus "30" gives "70.00".
				price = bd1.subtract(bd2).toString();
			}
			tv_realprice.setText(price + "");

		}
	}
	
	/**
	 * Parses the checkcoupon reply into the total price string that CheckCouponCallback receives.
	 */
	class PriceParser extends BaseJsonParser
	{
		@Override
		public Object parseResponse(String result) throws JSONException
		{
			return parseTotalPrice(result);
		}
		public String parseTotalPrice(String response) throws JSONException
		{

			String body = super.extractData(response);


			if (body != null)
			{
				// Reads data.totalPrice from the full response text; extractData's result only
				// decides whether parsing happens, and null is returned when it is null.
				JSONObject jo=new JSONObject(response);
				JSONObject precode=jo.getJSONObject("data");
				String msg=precode.getString("totalPrice");
				return msg;
				
			}
			return null;
		}
	}
}
