/*
 * Fades the welcome image from full to 30% opacity over 500 ms. When the fade ends it opens
 * SplashActivity while the "isfirst" preference is true, which is also the case if it was never
 * stored, or MainActivity otherwise, and then finishes itself.
 */
package com.gallazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.MainActivity;
import com.gallazo.R;
import com.gallazo.application.AppManager;
import com.gallazo.utils.PrefUtils;

public class WelcomeActivity extends Activity implements Animation.AnimationListener {
	@ViewInject(R.id.iv_welcome)
	private ImageView welcomeImage;//欢迎图片
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);	
		ViewUtils.inject(this);
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.3f);
		// fillAfter keeps the image at 30% once the fade is over.
		animation.setFillAfter(true);
		animation.setDuration(500);
		welcomeImage.startAnimation(animation);
		animation.setAnimationListener(this);
		AppManager.getInstance().addActivity(this);
	}
	   @Override
	   protected void onResume() {
	        super.onResume();
	        com.umeng.a.g.b(this);
		}
	   @Override
	   protected void onPause() {
	        super.onPause();
	        com.umeng.a.g.a(this);
		}
	@Override
	public void onAnimationEnd(Animation animation) {
		if(PrefUtils.getBoolean(WelcomeActivity.this, "isfirst", true)){
			Intent intent = new Intent(WelcomeActivity.this,SplashActivity.class);
 			startActivity(intent);
		}else{
			Intent intent = new Intent(WelcomeActivity.this,MainActivity.class);
 			startActivity(intent);
		}
		// Finishing removes the welcome screen, so back from the next screen does not return to
		// it.
		finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
