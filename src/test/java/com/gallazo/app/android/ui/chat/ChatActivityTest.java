/*
 * Exercises the chat of an order from both sides: sending text, a questionnaire, an advice with
 * its preview and history, and recovery after the IM session drops. Each test signs in through
 * ChatTestSupport, opens ChatActivity for an order and peer, and checks the rows shown and what
 * the local server at port 18080 holds. Screens started for a result are built by hand from the
 * recorded intents, and their results are relayed back with receiveResult. setUp puts two URL
 * templates into Realm, and tearDown signs out of IM, so tests do not share a login.
 */
package com.gallazo.app.android.ui.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ChatFragmentBinding;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.chat.view.AdviceCreateActivity;
import com.gallazo.app.android.ui.chat.view.AdviceHistoryActivity;
import com.gallazo.app.android.ui.chat.view.AdviceReviewActivity;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.ui.question.view.AdvisorFillQuestionActivity;
import com.gallazo.app.android.ui.question.view.MyQuestionnaireActivity;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonArray;
import com.tencent.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.realm.Realm;

import static com.gallazo.app.android.ui.chat.ChatTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The chat of an order, opened from its detail by either party; advices written from the chat title. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() {
        UserTestSupport.backend().reset();
        // Both templates are written in one Realm transaction; copyToRealm must run while it is
        // open.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String[] u : new String[][]{{"ADVICE", "http://localhost:18080/h5/advice/%1?token=%2&platform=%3"},
                {"ADVICE_PREVIEW", "http://localhost:18080/h5/advice-preview?userId=%1&content=%2&orderId=%3&token=%4&platform=%5"}}) {
            UrlBean bean = new UrlBean();
            bean.setModule(u[0]);
            bean.setUrl(u[1]);
            realm.copyToRealm(bean);
        }
        realm.commitTransaction();
    }

    @After
    public void tearDown() {
        // Signing out of IM after each test keeps the next one from inheriting this IM login.
        signOutIm();
        UserTestSupport.backend().reset();
    }

    /**
     * Reads up to 50 messages between two users straight from the server; the \A delimiter makes
     * Scanner return the whole body as one token, and next() throws on an empty body.
     */
    private static JsonArray history(String user, String peer) throws Exception {
        return new com.google.gson.JsonParser().parse(new java.util.Scanner(new java.net.URL(
                "http://localhost:18080/im/history?user=" + user + "&peer=" + peer + "&count=50").openStream(), "UTF-8")
                .useDelimiter("\\A").next()).getAsJsonArray();
    }

    @Test
    public void textReachesThePeerInTheSameOrderOnly() throws Exception {
        signIn("13800000001");
        ChatActivity chat = openChat("o1", "u2", false).get();
        ChatFragmentBinding b = binding(chat);
        // An empty input is refused with a toast before anything is sent.
        b.sendText.performClick();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        b.messageInput.setText("你好,导师");
        b.sendText.performClick();
        UserTestSupport.waitFor(() -> row(chat, "你好,导师") != null);
        // A successful send clears the input, and the server then holds exactly one message for
        // this pair.
        assertEquals("", b.messageInput.getText().toString());
        assertEquals(1, history("u1", "u2").size());

        // Signing in as the other party with the advisor flag must show the same message in the
        // same order's chat.
        signIn("13800000002");
        ActivityController<ChatActivity> advisor = openChat("o1", "u1", true);
        UserTestSupport.waitFor(() -> row(advisor.get(), "你好,导师") != null);
        ChatActivity other = openChat("o2", "u1", true).get();
        // Absence cannot be polled for, so the test lets pending work settle before checking that
        // order o2 does not show the o1 message.
        UserTestSupport.settle();
        assertNull(row(other, "你好,导师"));

        // An order the server refuses says why instead of leaving an empty chat.
        signIn("13800000003");
        // The activity is not kept; this sign-in is refused for order o1, and only the toast is
        // checked.
        Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_ORDER_ID, "o1").putExtra(ChatActivity.EXTRA_USER_ID, "u1")
                .putExtra(ChatActivity.EXTRA_IS_ADVISOR, true)).setup();
        UserTestSupport.waitFor(() -> "无权查看此订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void questionnaireSentFromTheChatOpensForTheAdvisee() throws Exception {
        signIn("13800000002");
        ChatActivity chat = openChat("o1", "u1", true).get();
        ChatFragmentBinding b = binding(chat);
        // The more button opens the panel that holds the send actions.
        b.moreButton.performClick();
        withText(b.moreExpand, chat.getString(R.string.chat_send_question)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MyQuestionnaireActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker's answer is simulated with the template id "qt1" in the "_template_id" extra.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("_template_id", "qt1"));
        UserTestSupport.waitFor(() -> row(chat, "问卷:咨询前了解") != null);

        signIn("13800000001");
        ChatActivity advisee = openChat("o1", "u2", false).get();
        // The advisee's card shows the questionnaire's summary once it loads; clicking it must
        // open the fill screen with a questionnaire id.
        UserTestSupport.waitFor(() -> row(advisee, "1道单选题, 1道问答题") != null);
        row(advisee, "问卷:咨询前了解").performClick();
        Intent fill = shadowOf(advisee).getNextStartedActivity();
        assertEquals(AdvisorFillQuestionActivity.class.getName(), fill.getComponent().getClassName());
        assertNotNull(fill.getStringExtra(AdvisorFillQuestionActivity.EXTRA_NAME_QUESTIONNAIRE_ID));
    }

    @Test
    public void adviceWrittenPreviewedAndSentShowsOnBothSides() throws Exception {
        // The text holds &, %, ?, = and @ so the preview URL and page must carry it without losing
        // or splitting it.
        String advice = "复盘:留存提升12%&转化翻倍?目标=3@杭州";
        signIn("13800000002");
        ChatActivity chat = openChat("o2", "u1", true).get();
        withText(binding(chat).moreExpand, chat.getString(R.string.chat_send_advice)).performClick();
        ShadowActivity.IntentForResult toCreate = shadowOf(chat).getNextStartedActivityForResult();
        AdviceCreateActivity create = Robolectric.buildActivity(AdviceCreateActivity.class, toCreate.intent).setup().get();
        find(create.getWindow().getDecorView(), EditText.class).setText(advice);
        create.findViewById(R.id.title_right).performClick();
        ShadowActivity.IntentForResult toReview = shadowOf(create).getNextStartedActivityForResult();
        // The preview page is fetched from the URL passed to the review screen; in its HTML the &
        // appears escaped as &amp;.
        assertTrue(new java.util.Scanner(new java.net.URL(toReview.intent.getStringExtra("url")).openStream(), "UTF-8")
                .useDelimiter("\\A").next().contains("复盘:留存提升12%&amp;转化翻倍?目标=3@杭州"));  // the preview page shows it whole
        AdviceReviewActivity review = Robolectric.buildActivity(AdviceReviewActivity.class, toReview.intent).setup().get();
        review.findViewById(R.id.title_right).performClick();
        // The review screen's result code is relayed to the create screen, then the create
        // screen's result to the chat, as Robolectric delivers neither.
        shadowOf(create).receiveResult(toReview.intent, shadowOf(review).getResultCode(), null);
        UserTestSupport.waitFor(create::isFinishing);
        shadowOf(chat).receiveResult(toCreate.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        UserTestSupport.waitFor(() -> row(chat, advice) != null);

        signIn("13800000001");
        ChatActivity advisee = openChat("o2", "u2", false).get();
        UserTestSupport.waitFor(() -> row(advisee, advice) != null);
        // For the advisee, the advice row opens a web page on the advice path.
        row(advisee, advice).performClick();
        Intent page = shadowOf(advisee).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(WebViewActivity.URL).contains("/h5/advice/"));
    }

    @Test
    public void historyPickAsksBeforeReplacingTheText() throws Exception {
        signIn("13800000002");
        // One advice is posted through the API so the history list has exactly one row to pick.
        UserTestSupport.call("POST", "order/o2/advice", "{\"content\":\"旧赠言\"}", UserSession.getInstance().getToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdviceCreateActivity.class)
                .putExtra(AdviceCreateActivity.EXTRA_ORDER_ID, "o1");
        AdviceCreateActivity create = Robolectric.buildActivity(AdviceCreateActivity.class, intent).setup().get();
        EditText content = find(create.getWindow().getDecorView(), EditText.class);
        content.setText("写了一半");
        withText(create.getWindow().getDecorView(), create.getString(R.string.advice_history)).performClick();
        ShadowActivity.IntentForResult toHistory = shadowOf(create).getNextStartedActivityForResult();
        AdviceHistoryActivity history = Robolectric.buildActivity(AdviceHistoryActivity.class, toHistory.intent).setup().get();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) history.findViewById(R.id.list);
        // Layout runs inside each poll because rows only appear after measuring once the data
        // arrives.
        UserTestSupport.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).performClick();
        // The history's result goes back to the create screen, which asks before replacing the
        // half-written text.
        shadowOf(create).receiveResult(toHistory.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Until the dialog is confirmed, the typed text stays as it was.
        assertEquals("写了一半", content.getText().toString());
        assertEquals("是", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        UserTestSupport.waitFor(() -> "旧赠言".equals(content.getText().toString()));
    }

    @Test
    public void signedOutImAsksToReconnectAndTheHintSignsInAgain() throws Exception {
        signIn("13800000001");
        // IM is signed out before the chat opens, so the chat shows a dialog asking to reconnect.
        signOutIm();
        UserTestSupport.settle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_ORDER_ID, "o1").putExtra(ChatActivity.EXTRA_USER_ID, "u2")
                .putExtra(ChatActivity.EXTRA_IS_ADVISOR, false);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reconnection is complete once IM reports u1 as logged in and the adapter's current user
        // has a non-empty label.
        UserTestSupport.waitFor(() -> "u1".equals(TIMManager.getInstance().getLoginUser()) && adapter(chat) != null
                && !"".equals(adapter(chat).getCurrentUser().label));

        // IM drops the session: a send is refused, the chat hears it and shows the hint.
        signOutIm();
        ChatFragmentBinding b = binding(chat);
        b.messageInput.setText("在吗");
        b.sendText.performClick();
        // A refused send shows the hint and disables the input; clicking the hint signs in again,
        // hides the hint and re-enables the input.
        UserTestSupport.waitFor(() -> b.btnLogoutHint.getVisibility() == View.VISIBLE);
        assertFalse(b.messageInput.isEnabled());
        b.btnLogoutHint.performClick();
        UserTestSupport.waitFor(() -> b.btnLogoutHint.getVisibility() == View.GONE);
        assertEquals("u1", TIMManager.getInstance().getLoginUser());
        assertTrue(b.messageInput.isEnabled());
    }
}
