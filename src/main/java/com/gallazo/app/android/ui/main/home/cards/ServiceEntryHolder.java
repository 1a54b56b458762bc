/*
 * Card of service entry points whose actions are reached through its data binding, since setData
 * hands the holder itself to the layout. One action opens the advisor recommendation screen
 * directly. The other looks up the interview URL template stored in Realm, fills it with the
 * user's details or blanks, and opens it in a web view.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.HomeItemFunctionBinding;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.advisorrecommend.view.AdvisorRecommandActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.main.home.item.FunctionItem;

import io.realm.Realm;

public class ServiceEntryHolder extends BindingViewHolder<FunctionItem, HomeItemFunctionBinding> {

  public ServiceEntryHolder(HomeItemFunctionBinding binding, BaseListAdapter.OnIntentClickListener clickListener) {
    super(binding, clickListener);
  }

  @Override
  public void setData(FunctionItem data) {
    super.setData(data);
    binding.setFunction(this);
  }

  public void openAdvisorRecommend(View v){
    Intent intent=new Intent(v.getContext(), AdvisorRecommandActivity.class);
    v.getContext().startActivity(intent);
  }

  public void openInterview(final View view) {
    Realm realm = Realm.getDefaultInstance();
    // Both branches read the same INTERVIEW record. A missing record ends quietly, and the Realm
    // instance is closed before the web view opens.
    if (UserSession.isLoggedIn()) {
      UrlBean urlBean = realm.where(UrlBean.class)
          .equalTo("module", "INTERVIEW")
          .findFirst();
      if (urlBean == null) {
        realm.close();
        return;
      }
      String url = urlBean.format(UserSession.getInstance().getPhone(),
          UserSession.getInstance().getUserInfo().getUserName(),
          UserSession.getInstance().getUserId(),
          "ANDROID");

      realm.close();
      WebViewActivity.show(view.getContext(), url,"模拟面试");
    } else {
      UrlBean urlBean = realm.where(UrlBean.class)
          .equalTo("module", "INTERVIEW")
          .findFirst();
      if (urlBean == null) {
        realm.close();
        return;
      }
      // A signed-out user gets empty strings for phone, name and id, while the platform value
      // stays ANDROID.
      String url = urlBean.format("", "", "", "ANDROID");

      realm.close();
      WebViewActivity.show(view.getContext(), url,"模拟面试");
    }
  }

  @Override
  protected Intent createIntent() {
    return null;
  }
}
