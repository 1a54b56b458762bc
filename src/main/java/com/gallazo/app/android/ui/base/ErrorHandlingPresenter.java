/*
 * Base class for presenters that turns RxJava errors into toasts, log lines or crash reports, and
 * sends activity launches through an optional navigator. The host forwards lifecycle hooks to
 * subclasses: onResume, onPause, handleActivityResult and release. Because call casts its argument
 * to Throwable, the presenter itself can be passed as an RxJava error action. All toasts share one
 * cached Toast, so a new message replaces the previous one instead of stacking.
 */
package com.gallazo.app.android.ui.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.widget.Toast;

import okhttp3.HttpUrl;

import com.gallazo.app.android.AppApplication;
import com.gallazo.app.android.network.calladapter.HttpException;
import com.gallazo.app.android.network.exception.InvalidRequestException;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.util.SharedPrefs;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.functions.Action1;

public abstract class ErrorHandlingPresenter extends BaseObservable implements Action1 {
  /**
   * Created on the first showToast call and reused after that; every showToast overload updates
   * this instance.
   */
  private Toast toast;
  /**
   * May be null; then every startActivity and startActivityForResult wrapper quietly does nothing.
   */
  protected final ActivityNavigator navigator;
  public final AbstractActivity activity;
  private final SharedPrefs session;

  public abstract void release();

  @Deprecated
  public ErrorHandlingPresenter(AbstractActivity activity) {
    // Passes a null navigator, so presenters built this way cannot launch activities.
    this(activity, null);
  }

  @Override
  public void call(Object o) {
    // The argument must be a Throwable or a ClassCastException is thrown, so use this only as an
    // error callback.
    handleError((Throwable) o);
  }

  @TargetApi(Build.VERSION_CODES.M)
  public void openAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // Builds a "package:" URI from the host activity's package name so the settings screen opens
    // on this app's details page.
    Uri uri = Uri.parse("package:" + activity.getPackageName());
    intent.setData(uri);
    startActivity(intent);
  }

  public void handleActivityResult(int requestCode, int resultCode, Intent data) {

  }

  public void handleError(Throwable e) {
    // Progress is hidden first, whatever branch follows, so a failed request never leaves the
    // spinner showing.
    if (activity != null) activity.hideProgress();
    if (e instanceof ResponseException) {
      ResponseException exception = (ResponseException) e;
      // Error-level messages are shown to the user, Info-level ones are only logged, and any other
      // level just has its stack trace printed.
      if (exception.getErrorLevel() == ResponseException.ErrorLevel.Error) {
        showToast(exception.getErrInfo());
      } else if (exception.getErrorLevel() == ResponseException.ErrorLevel.Info) {
        Logger.forClass(getClass()).info(exception.getErrInfo());
      } else {
        exception.printStackTrace();
      }
    } else if (e instanceof InvalidRequestException) {
      showToast("参数错误");
    } else if (e instanceof SocketTimeoutException) {
      showToast("连接服务器超时");
    } else if (e instanceof UnknownHostException) {
      showToast("请检查您的网络连接");
    } else if (e instanceof HttpException) {
      // The URL is read from the raw OkHttp request behind the response so the log names the
      // failing endpoint; the user sees nothing.
      HttpUrl url =
          ((HttpException) e).getResponse()
              .raw()
              .request()
              .url();
      Logger.forClass(getClass())
          .error("Error Message:%s\nurl:%s", e.getMessage(), url);
    } else {
      // Any other exception is printed and also reported to Bugly as a caught exception.
      e.printStackTrace();
      CrashReport.postCatchedException(e);
    }
  }

  public void onResume() {

  }

  public void onPause() {

  }

  public ErrorHandlingPresenter(AbstractActivity activity, ActivityNavigator navigator) {
    this.navigator = navigator;
    this.activity = activity;
    session = SharedPrefs.getInstance(AppApplication.getInstance());
  }

  public final void startActivity(Intent intent) {
    if (navigator != null) navigator.startActivity(intent);
  }

  protected final void startActivity(Intent intent, Bundle bundle) {
    if (navigator != null) navigator.startActivity(intent, bundle);
  }

  protected final void startActivityForResult(Intent intent, int requestCode) {
    if (navigator != null) navigator.startActivityForResult(intent, requestCode);
  }

  protected final void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
    if (navigator != null) navigator.startActivityForResult(intent, requestCode, bundle);
  }

  protected void showToast(CharSequence message, int duration) {
    if (toast == null) {
      toast = Toast.makeText(activity, message, duration);
      toast.show();
    } else {
      toast.setText(message);
      toast.setDuration(duration);
      toast.show();
    }
  }

  public void showToast(@StringRes int message, int duration) {
    // Resolves the string resource through the activity, so activity must not be null here.
    showToast(activity.getString(message), duration);
  }

  public void showToast(CharSequence message) {
    if (toast == null) {
      toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
      toast.show();
    } else {
      toast.setText(message);
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.show();
    }
  }

  protected void showToast(@StringRes int message) {
    showToast(activity.getString(message));
  }

  /**
   * The host, such as ChatActivityFragment, implements this so launches go through a component
   * that can receive results.
   */
  public interface ActivityNavigator {
    void startActivity(Intent intent);

    void startActivity(Intent intent, Bundle bundle);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivityForResult(Intent intent, int requestCode, Bundle bundle);
  }
}
