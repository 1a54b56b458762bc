/*
 * Turns the integer identifiers used by the data binding layer into concrete objects and names.
 * The first `getDataBinder` takes a layout resource id and calls the static `bind(view,
 * bindingComponent)` of the one binding class paired with that layout. `getLayoutId` turns a root
 * view tag string into that same layout id, so a tag found on a view can be passed on to
 * `getDataBinder`. `convertBrIdToString` turns a numeric property id into its property name
 * through the lazily built `BrLookup` table. No instance fields exist, so each lookup depends only
 * on its arguments.
 */
package android.databinding;

import android.view.View;

import com.gallazo.app.android.R;

import com.gallazo.app.android.binding2.AdviceActivityCreateBinding;
import com.gallazo.app.android.binding2.ActivityAccountInfoEditBinding;
import com.gallazo.app.android.binding2.ActivityAdvisorFillQuestionBinding;
import com.gallazo.app.android.binding2.AdvisorInfoBinding;
import com.gallazo.app.android.binding2.ActivityAdvisorIntroduceBinding;
import com.gallazo.app.android.binding2.ActivityAdvisorRecommandBinding;
import com.gallazo.app.android.binding2.AdvisorTopicIntroduceBinding;
import com.gallazo.app.android.binding2.BillDetailBinding;
import com.gallazo.app.android.binding2.Comment2Binding;
import com.gallazo.app.android.binding2.CouponExchangeBinding;
import com.gallazo.app.android.binding2.InfoWithdrawBinding;
import com.gallazo.app.android.binding2.MessageCenterBinding;
import com.gallazo.app.android.binding2.MessageListBinding;
import com.gallazo.app.android.binding2.ActivityMyAdviceListBinding;
import com.gallazo.app.android.binding2.ActivityMyCouponBinding;
import com.gallazo.app.android.binding2.ActivityMyFavoriteAdvisorBinding;
import com.gallazo.app.android.binding2.ActivityMyQuestionBinding;
import com.gallazo.app.android.binding2.ActivityMyTopicListBinding;
import com.gallazo.app.android.binding2.MyWalletBinding;
import com.gallazo.app.android.binding2.PackageDetailBinding;
import com.gallazo.app.android.binding2.QuestionAddBinding;
import com.gallazo.app.android.binding2.QuestionnaireAddBinding;
import com.gallazo.app.android.binding2.ActivityTopicAddBinding;
import com.gallazo.app.android.binding2.ActivityTopicCommentBinding;
import com.gallazo.app.android.binding2.ActivityWithdrawBinding;
import com.gallazo.app.android.binding2.AdvisorApplyBinding;
import com.gallazo.app.android.binding2.ChatFragmentBinding;
import com.gallazo.app.android.binding2.AdviceReceiveItemBinding;
import com.gallazo.app.android.binding2.AdviceSenderItemBinding;
import com.gallazo.app.android.binding2.ChatQuestionReceiveBinding;
import com.gallazo.app.android.binding2.ChatQuestionSenderBinding;
import com.gallazo.app.android.binding2.ChatTextReceiveBinding;
import com.gallazo.app.android.binding2.ChatTextSentBinding;
import com.gallazo.app.android.binding2.ChatTimelineItemBinding;
import com.gallazo.app.android.binding2.CommonSettingsBinding;
import com.gallazo.app.android.binding2.FeedbackActivityBinding;
import com.gallazo.app.android.binding2.EvaluateOfMeFragmentBinding;
import com.gallazo.app.android.binding2.FragmentEvaluateOfMyBinding;
import com.gallazo.app.android.binding2.ItemAdviceBinding;
import com.gallazo.app.android.binding2.ItemAdvisorFavoriteBinding;
import com.gallazo.app.android.binding2.ItemBillDetailBinding;
import com.gallazo.app.android.binding2.ItemDiscoveryTabBinding;
import com.gallazo.app.android.binding2.ItemEvaluateMeBinding;
import com.gallazo.app.android.binding2.ItemEvaluateMyBinding;
import com.gallazo.app.android.binding2.LocationItemBinding;
import com.gallazo.app.android.binding2.MessageCampaignItemBinding;
import com.gallazo.app.android.binding2.MessageDetailItemBinding;
import com.gallazo.app.android.binding2.MessageOrderItemBinding;
import com.gallazo.app.android.binding2.MessageSystemItemBinding;
import com.gallazo.app.android.binding2.QuestionFillInfoSenderBinding;
import com.gallazo.app.android.binding2.QuestionFillProfileBinding;
import com.gallazo.app.android.binding2.QuestionFillQaBinding;
import com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding;
import com.gallazo.app.android.binding2.QuestionnaireItemBinding;
import com.gallazo.app.android.binding2.ItemTopicAdvisorBinding;
import com.gallazo.app.android.binding2.ItemTopicListBinding;
import com.gallazo.app.android.binding2.ItemTopicListPackageBinding;
import com.gallazo.app.android.binding2.ItemYearChooseBinding;
import com.gallazo.app.android.binding2.NextStepButtonBinding;
import com.gallazo.app.android.binding2.DiscoveryTabFragmentBinding;
import com.gallazo.app.android.binding2.HomeTabFragmentBinding;
import com.gallazo.app.android.binding2.MainFragmentTabMeBinding;
import com.gallazo.app.android.binding2.HomeItemFunctionBinding;
import com.gallazo.app.android.binding2.HomeItemSelectionsBinding;
import com.gallazo.app.android.binding2.HomeItemThemeBinding;
import com.gallazo.app.android.binding2.HomeItemTopicBinding;
import com.gallazo.app.android.binding2.OrderCreateBinding;
import com.gallazo.app.android.binding2.OrderActivityPlayBinding;
import com.gallazo.app.android.binding2.CouponItemBinding;
import com.gallazo.app.android.binding2.OrderCouponListItemTopButtonBinding;
import com.gallazo.app.android.binding2.AdviseeOrderDetailBinding;
import com.gallazo.app.android.binding2.OrderDetailsAdvisorBinding;
import com.gallazo.app.android.binding2.OrderListBinding;
import com.gallazo.app.android.binding2.OrderListItemBinding;
import com.gallazo.app.android.binding2.TemDegreeBinding;
import com.gallazo.app.android.binding2.TopicActivityListBinding;
import com.gallazo.app.android.binding2.TopicItemOverBinding;
import com.gallazo.app.android.binding2.TopicSearchActivityBinding;
import com.gallazo.app.android.binding2.UserActivityAuthBinding;
import com.gallazo.app.android.binding2.UserActivityEducationModifyBinding;
import com.gallazo.app.android.binding2.GenderModifyBinding;
import com.gallazo.app.android.binding2.GraduateModifyBinding;
import com.gallazo.app.android.binding2.UserInfoBinding;
import com.gallazo.app.android.binding2.LocationModifyBinding;
import com.gallazo.app.android.binding2.CaptchaRegBinding;
import com.gallazo.app.android.binding2.InputRegBinding;

/**
 * Three tables must stay in step when a layout is added or removed: the import of its binding
 * class, its case in `getDataBinder`, and its tag case in `getLayoutId`. A layout missing from
 * `getLayoutId` yields 0, and a layout missing from `getDataBinder` yields null, even if the other
 * table knows it.
 */
class DataBinderMapper {
    /**
     * Compile-time constant recording the minimum SDK level, 15, that the mapping targets.
     */
    final static int TARGET_MIN_SDK = 15;
    /**
     * The constructor sets nothing because the class has no instance fields; every method below
     * reads only its arguments, `R.layout` constants and the static `BrLookup` table.
     */
    public DataBinderMapper() {
    }

    /**
     * Dispatches on `layoutId` alone: each known layout id selects exactly one binding class,
     * whose `bind` receives the view and the component unchanged. The result is that class's
     * binding as a `ViewDataBinding`, or null when the id matches none of the cases, so callers
     * must check for null before use.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding result;
        // Java only accepts constant expressions as case labels, so this switch compiles only
        // while every `R.layout` field used below is a final int constant. Two layouts with the
        // same id value would not compile here.
        switch(layoutId) {
            // Example: a view inflated from `activity_account_info_edit_actviity` arrives with
            // that layout's id, matches this case, and is handed to
            // `ActivityAccountInfoEditBinding.bind`. The layout name keeps its spelling because it
            // must equal the resource name exactly.
            case R.layout.activity_account_info_edit_actviity:
                result = ActivityAccountInfoEditBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_advisor_fill_question:
                result = ActivityAdvisorFillQuestionBinding.bind(view, bindingComponent);
                break;
            // The binding class is chosen per case and is not derived from the layout name. Here
            // `activity_advisor_info` maps to `AdvisorInfoBinding`, not to an `Activity...` class,
            // so a new case has to name its class explicitly.
            case R.layout.activity_advisor_info:
                result = AdvisorInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_advisor_introduce:
                result = ActivityAdvisorIntroduceBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_advisor_recommand:
                result = ActivityAdvisorRecommandBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_advisor_topic_introduce:
                result = AdvisorTopicIntroduceBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_bill_detail:
                result = BillDetailBinding.bind(view, bindingComponent);
                break;
            // `activity_comment2` keeps its trailing digit in both the layout name and
            // `Comment2Binding`; the digit is part of the name and not an index.
            case R.layout.activity_comment2:
                result = Comment2Binding.bind(view, bindingComponent);
                break;
            case R.layout.activity_coupon_exchange:
                result = CouponExchangeBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_info_withdraw:
                result = InfoWithdrawBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_message_center:
                result = MessageCenterBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_message_list:
                result = MessageListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_my_advice_list:
                result = ActivityMyAdviceListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_my_coupon:
                result = ActivityMyCouponBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_my_favorite_advisor:
                result = ActivityMyFavoriteAdvisorBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_my_question:
                result = ActivityMyQuestionBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_my_topic_list:
                result = ActivityMyTopicListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_my_wallet:
                result = MyWalletBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_package_detail:
                result = PackageDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_question_add:
                result = QuestionAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_questionnaire_add:
                result = QuestionnaireAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_topic_add:
                result = ActivityTopicAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_topic_comment:
                result = ActivityTopicCommentBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_withdraw:
                result = ActivityWithdrawBinding.bind(view, bindingComponent);
                break;
            // Layouts whose names start with a feature word, such as `advice_activity_create` and
            // `advisor_activity_apply`, still map one to one onto their own binding classes:
            // `AdviceActivityCreateBinding` and `AdvisorApplyBinding`.
            case R.layout.advice_activity_create:
                result = AdviceActivityCreateBinding.bind(view, bindingComponent);
                break;
            case R.layout.advisor_activity_apply:
                result = AdvisorApplyBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment:
                result = ChatFragmentBinding.bind(view, bindingComponent);
                break;
            // Each chat item layout has its own case and binding class. Received and sent variants
            // of advice, question and text items never share a class, so a view from one variant
            // can only be bound through its own case. The `recevie` spelling has to match the
            // layout resource name.
            case R.layout.chat_fragment_item_advice_recevie:
                result = AdviceReceiveItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment_item_advice_sender:
                result = AdviceSenderItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment_item_question_recevie:
                result = ChatQuestionReceiveBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment_item_question_sender:
                result = ChatQuestionSenderBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment_item_text_recevie:
                result = ChatTextReceiveBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment_item_text_sent:
                result = ChatTextSentBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_fragment_item_timeline:
                result = ChatTimelineItemBinding.bind(view, bindingComponent);
                break;
            // `common_activity_settings` maps to `CommonSettingsBinding`, dropping the `Activity`
            // word. Matching goes by the id constant, so only the resource name matters, not the
            // class name.
            case R.layout.common_activity_settings:
                result = CommonSettingsBinding.bind(view, bindingComponent);
                break;
            case R.layout.feedback_activity:
                result = FeedbackActivityBinding.bind(view, bindingComponent);
                break;
            // The `_of_me` and `_of_my` evaluation fragments are distinct layouts with distinct
            // binding classes, `EvaluateOfMeFragmentBinding` and `FragmentEvaluateOfMyBinding`. A
            // one-letter slip in either name would select the other binding.
            case R.layout.fragment_evaluate_of_me:
                result = EvaluateOfMeFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_evaluate_of_my:
                result = FragmentEvaluateOfMyBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_advice:
                result = ItemAdviceBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_advisor_favorite:
                result = ItemAdvisorFavoriteBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_bill_detail:
                result = ItemBillDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_discovery_tab:
                result = ItemDiscoveryTabBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_evaluate_me:
                result = ItemEvaluateMeBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_evaluate_my:
                result = ItemEvaluateMyBinding.bind(view, bindingComponent);
                break;
            // `item_location` maps to `LocationItemBinding`, and the `item_message_*` layouts
            // below map to `Message...ItemBinding` classes, with the noun order reversed relative
            // to the layout names.
            case R.layout.item_location:
                result = LocationItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_message_campaign:
                result = MessageCampaignItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_message_detail:
                result = MessageDetailItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_message_order:
                result = MessageOrderItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_message_system:
                result = MessageSystemItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_question_fill_info_sender:
                result = QuestionFillInfoSenderBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_question_fill_profile:
                result = QuestionFillProfileBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_question_fill_qa:
                result = QuestionFillQaBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_question_fill_singlechoice:
                result = QuestionFillSingleChoiceBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_questionnaire:
                result = QuestionnaireItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_topic_advisor:
                result = ItemTopicAdvisorBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_topic_list:
                result = ItemTopicListBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_topic_list_package:
                result = ItemTopicListPackageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_yearchoose:
                result = ItemYearChooseBinding.bind(view, bindingComponent);
                break;
            // Layouts that are not screens or list rows, such as this shared next-step button, are
            // mapped the same way. A binding is produced for them whenever the caller supplies
            // their id.
            case R.layout.layout_button_nextstep:
                result = NextStepButtonBinding.bind(view, bindingComponent);
                break;
            // The three main tab fragments and the four home item layouts each get their own
            // binding class. The home tab list can therefore bind function, selection, theme and
            // topic rows differently by layout id.
            case R.layout.main_fragment_tab_discovery:
                result = DiscoveryTabFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.main_fragment_tab_home:
                result = HomeTabFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.main_fragment_tab_me:
                result = MainFragmentTabMeBinding.bind(view, bindingComponent);
                break;
            case R.layout.main_tab_home_item_function:
                result = HomeItemFunctionBinding.bind(view, bindingComponent);
                break;
            case R.layout.main_tab_home_item_selections:
                result = HomeItemSelectionsBinding.bind(view, bindingComponent);
                break;
            case R.layout.main_tab_home_item_theme:
                result = HomeItemThemeBinding.bind(view, bindingComponent);
                break;
            case R.layout.main_tab_home_item_topic:
                result = HomeItemTopicBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_activity_create:
                result = OrderCreateBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_activity_play:
                result = OrderActivityPlayBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_coupon_item:
                result = CouponItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_coupon_list_item_top_button:
                result = OrderCouponListItemTopButtonBinding.bind(view, bindingComponent);
                break;
            // Advisee and advisor order details use separate layouts and separate binding classes,
            // `AdviseeOrderDetailBinding` and `OrderDetailsAdvisorBinding`. Which one a caller
            // gets is decided only by the layout id passed in.
            case R.layout.order_fragment_details_advisee:
                result = AdviseeOrderDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_fragment_details_advisor:
                result = OrderDetailsAdvisorBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_list:
                result = OrderListBinding.bind(view, bindingComponent);
                break;
            case R.layout.order_list_item:
                result = OrderListItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.tem_degree:
                result = TemDegreeBinding.bind(view, bindingComponent);
                break;
            case R.layout.topic_activity_list:
                result = TopicActivityListBinding.bind(view, bindingComponent);
                break;
            case R.layout.topic_item_over:
                result = TopicItemOverBinding.bind(view, bindingComponent);
                break;
            case R.layout.topic_search_activity:
                result = TopicSearchActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_auth:
                result = UserActivityAuthBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_education_modify:
                result = UserActivityEducationModifyBinding.bind(view, bindingComponent);
                break;
            // The user profile edit layouts drop the `UserActivity` prefix in their class names
            // for gender, graduate and location (`GenderModifyBinding`, `GraduateModifyBinding`,
            // `LocationModifyBinding`) but keep it for auth and education modify.
            case R.layout.user_activity_gender_modify:
                result = GenderModifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_graduate_modify:
                result = GraduateModifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_info:
                result = UserInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_location_modify:
                result = LocationModifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_reg_captche:
                result = CaptchaRegBinding.bind(view, bindingComponent);
                break;
            case R.layout.user_activity_reg_input:
                result = InputRegBinding.bind(view, bindingComponent);
                break;
            // Any id not listed, including 0 and ids of layouts that have no binding class, falls
            // here and produces null rather than an exception.
            default:
                result = null;
        }
        // `result` has been assigned on every path, either by a case followed by `break` or by
        // `default`, so this single return covers them all.
        return result;
    }

    /**
     * Overload for layouts whose binding spans several root views, taking them as an array. Its
     * switch contains only `default`, so it returns null for every `layoutId`, whatever the array
     * holds.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        ViewDataBinding result;
        // With no case labels, the value of `layoutId` is never compared, and the array and
        // component are never read.
        switch(layoutId) {
            default:
                result = null;
        }
        return result;
    }

    /**
     * Maps a root view tag of the form "layout/" + layout name + "_0" to that layout's resource
     * id. Example: "layout/order_list_0" returns `R.layout.order_list`, while
     * "layout/order_list_1", "order_list" or any unknown text returns 0. A caller can then pass a
     * non-zero result to `getDataBinder`.
     */
    int getLayoutId(String tag) {
        // A Java switch on a null String throws NullPointerException. This early return turns an
        // untagged view into the same 0 result used for unknown tags.
        if (tag == null) {
            return 0;
        }
        // The string switch compares `hashCode` first and then `equals`, so matching is exact and
        // case-sensitive. The cases are in no particular order, and reordering them changes
        // nothing.
        switch(tag) {
            // Every tag here ends in `_0`, and each layout appears once. A layout that exists in
            // `getDataBinder` but has no line here cannot be reached from a tag.
            case "layout/item_topic_list_package_0":
                return R.layout.item_topic_list_package;
            case "layout/topic_search_activity_0":
                return R.layout.topic_search_activity;
            case "layout/activity_withdraw_0":
                return R.layout.activity_withdraw;
            case "layout/user_activity_education_modify_0":
                return R.layout.user_activity_education_modify;
            case "layout/activity_advisor_recommand_0":
                return R.layout.activity_advisor_recommand;
            case "layout/order_list_0":
                return R.layout.order_list;
            case "layout/activity_message_list_0":
                return R.layout.activity_message_list;
            case "layout/main_tab_home_item_selections_0":
                return R.layout.main_tab_home_item_selections;
            case "layout/main_fragment_tab_home_0":
                return R.layout.main_fragment_tab_home;
            case "layout/item_message_campaign_0":
                return R.layout.item_message_campaign;
            case "layout/item_message_system_0":
                return R.layout.item_message_system;
            case "layout/order_coupon_item_0":
                return R.layout.order_coupon_item;
            case "layout/activity_topic_comment_0":
                return R.layout.activity_topic_comment;
            case "layout/activity_my_question_0":
                return R.layout.activity_my_question;
            case "layout/layout_button_nextstep_0":
                return R.layout.layout_button_nextstep;
            case "layout/item_advice_0":
                return R.layout.item_advice;
            case "layout/activity_bill_detail_0":
                return R.layout.activity_bill_detail;
            case "layout/order_fragment_details_advisee_0":
                return R.layout.order_fragment_details_advisee;
            case "layout/order_fragment_details_advisor_0":
                return R.layout.order_fragment_details_advisor;
            case "layout/main_fragment_tab_me_0":
                return R.layout.main_fragment_tab_me;
            case "layout/topic_activity_list_0":
                return R.layout.topic_activity_list;
            case "layout/activity_my_favorite_advisor_0":
                return R.layout.activity_my_favorite_advisor;
            case "layout/item_question_fill_qa_0":
                return R.layout.item_question_fill_qa;
            case "layout/activity_info_withdraw_0":
                return R.layout.activity_info_withdraw;
            case "layout/tem_degree_0":
                return R.layout.tem_degree;
            case "layout/advisor_activity_apply_0":
                return R.layout.advisor_activity_apply;
            case "layout/main_fragment_tab_discovery_0":
                return R.layout.main_fragment_tab_discovery;
            case "layout/activity_my_coupon_0":
                return R.layout.activity_my_coupon;
            case "layout/item_topic_advisor_0":
                return R.layout.item_topic_advisor;
            case "layout/user_activity_reg_captche_0":
                return R.layout.user_activity_reg_captche;
            case "layout/activity_advisor_fill_question_0":
                return R.layout.activity_advisor_fill_question;
            case "layout/chat_fragment_item_timeline_0":
                return R.layout.chat_fragment_item_timeline;
            case "layout/chat_fragment_item_advice_recevie_0":
                return R.layout.chat_fragment_item_advice_recevie;
            case "layout/topic_item_over_0":
                return R.layout.topic_item_over;
            case "layout/chat_fragment_item_question_recevie_0":
                return R.layout.chat_fragment_item_question_recevie;
            case "layout/activity_question_add_0":
                return R.layout.activity_question_add;
            case "layout/item_bill_detail_0":
                return R.layout.item_bill_detail;
            case "layout/activity_my_wallet_0":
                return R.layout.activity_my_wallet;
            case "layout/chat_fragment_item_advice_sender_0":
                return R.layout.chat_fragment_item_advice_sender;
            case "layout/activity_topic_add_0":
                return R.layout.activity_topic_add;
            case "layout/user_activity_reg_input_0":
                return R.layout.user_activity_reg_input;
            case "layout/item_questionnaire_0":
                return R.layout.item_questionnaire;
            case "layout/item_discovery_tab_0":
                return R.layout.item_discovery_tab;
            case "layout/item_message_order_0":
                return R.layout.item_message_order;
            case "layout/common_activity_settings_0":
                return R.layout.common_activity_settings;
            case "layout/chat_fragment_item_question_sender_0":
                return R.layout.chat_fragment_item_question_sender;
            case "layout/item_question_fill_singlechoice_0":
                return R.layout.item_question_fill_singlechoice;
            case "layout/activity_comment2_0":
                return R.layout.activity_comment2;
            case "layout/fragment_evaluate_of_me_0":
                return R.layout.fragment_evaluate_of_me;
            case "layout/fragment_evaluate_of_my_0":
                return R.layout.fragment_evaluate_of_my;
            case "layout/order_activity_create_0":
                return R.layout.order_activity_create;
            case "layout/item_location_0":
                return R.layout.item_location;
            case "layout/activity_coupon_exchange_0":
                return R.layout.activity_coupon_exchange;
            case "layout/user_activity_location_modify_0":
                return R.layout.user_activity_location_modify;
            case "layout/user_activity_graduate_modify_0":
                return R.layout.user_activity_graduate_modify;
            // The tag must repeat the resource name exactly, including `actviity`. Correcting the
            // spelling only here would make this tag return 0.
            case "layout/activity_account_info_edit_actviity_0":
                return R.layout.activity_account_info_edit_actviity;
            case "layout/advice_activity_create_0":
                return R.layout.advice_activity_create;
            case "layout/order_activity_play_0":
                return R.layout.order_activity_play;
            case "layout/user_activity_auth_0":
                return R.layout.user_activity_auth;
            case "layout/item_evaluate_me_0":
                return R.layout.item_evaluate_me;
            case "layout/item_evaluate_my_0":
                return R.layout.item_evaluate_my;
            case "layout/activity_message_center_0":
                return R.layout.activity_message_center;
            case "layout/main_tab_home_item_function_0":
                return R.layout.main_tab_home_item_function;
            case "layout/chat_fragment_item_text_sent_0":
                return R.layout.chat_fragment_item_text_sent;
            case "layout/chat_fragment_item_text_recevie_0":
                return R.layout.chat_fragment_item_text_recevie;
            case "layout/item_question_fill_info_sender_0":
                return R.layout.item_question_fill_info_sender;
            case "layout/item_topic_list_0":
                return R.layout.item_topic_list;
            case "layout/user_activity_info_0":
                return R.layout.user_activity_info;
            case "layout/activity_advisor_introduce_0":
                return R.layout.activity_advisor_introduce;
            case "layout/user_activity_gender_modify_0":
                return R.layout.user_activity_gender_modify;
            // `chat_fragment_0` is distinct from the `chat_fragment_item_*` tags above. Because
            // matching is whole-string equality, a tag sharing a prefix with another never matches
            // it.
            case "layout/chat_fragment_0":
                return R.layout.chat_fragment;
            case "layout/order_list_item_0":
                return R.layout.order_list_item;
            case "layout/activity_advisor_topic_introduce_0":
                return R.layout.activity_advisor_topic_introduce;
            case "layout/activity_my_advice_list_0":
                return R.layout.activity_my_advice_list;
            case "layout/activity_package_detail_0":
                return R.layout.activity_package_detail;
            case "layout/main_tab_home_item_theme_0":
                return R.layout.main_tab_home_item_theme;
            case "layout/activity_advisor_info_0":
                return R.layout.activity_advisor_info;
            case "layout/item_question_fill_profile_0":
                return R.layout.item_question_fill_profile;
            case "layout/item_advisor_favorite_0":
                return R.layout.item_advisor_favorite;
            case "layout/item_yearchoose_0":
                return R.layout.item_yearchoose;
            case "layout/activity_questionnaire_add_0":
                return R.layout.activity_questionnaire_add;
            case "layout/main_tab_home_item_topic_0":
                return R.layout.main_tab_home_item_topic;
            case "layout/item_message_detail_0":
                return R.layout.item_message_detail;
            case "layout/activity_my_topic_list_0":
                return R.layout.activity_my_topic_list;
            case "layout/feedback_activity_0":
                return R.layout.feedback_activity;
            case "layout/order_coupon_list_item_top_button_0":
                return R.layout.order_coupon_list_item_top_button;
            // Unmatched tags break out to the shared return below, so 0 is the single not-found
            // value for both null and unknown tags.
            default:
                break;
        }
        // 0 doubles as the not-found marker, which works only while no layout constant listed
        // above equals 0.
        return 0;
    }

    /**
     * Returns the property name stored at index `id` of `BrLookup.brNames`. Out-of-range ids give
     * null instead of an ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        // Valid ids run from 0 to `brNames.length - 1`, which is 0 to 26 with the 27-slot table.
        // Example: id 5 returns "amount", id 26 returns "topic", and id 27 or -1 returns null.
        if (id < 0 || id >= BrLookup.brNames.length) {
            return null;
        }
        // The first access to `BrLookup.brNames` triggers the nested class's static initializer,
        // so the table is filled before this read and only when a name is first requested.
        return BrLookup.brNames[id];
    }

    /**
     * Holder class for the id-to-name table. Keeping it separate delays building the array until
     * `convertBrIdToString` first touches it, and being private static it is reachable only
     * through that method.
     */
    private static class BrLookup {
        /**
         * The array length must be one more than the highest index assigned below. A name added at
         * index 27 without growing this to 28 would throw during class initialization.
         */
        static String[] brNames = new String[27];
        
        static {
            // Index 0 holds "_all", kept apart from the property names that follow. The names at
            // indices 1 to 26 run in alphabetical order.
            brNames[0] = "_all";
            // Each index is an id that callers pass to `convertBrIdToString`, so moving a name to
            // another index changes the id that resolves to it.
            brNames[1] = "adviceTitleFormat";
            brNames[2] = "advisee";
            brNames[3] = "adviseePhone";
            brNames[4] = "advisor";
            brNames[5] = "amount";
            brNames[6] = "avatar";
            brNames[7] = "bean";
            brNames[8] = "content";
            brNames[9] = "coupon";
            brNames[10] = "element";
            brNames[11] = "head";
            brNames[12] = "holder";
            brNames[13] = "img";
            // Example: id 14 resolves to "model" and id 7 to "bean". Lookups go purely by
            // position, so two entries with the same name would still keep separate ids.
            brNames[14] = "model";
            brNames[15] = "money";
            brNames[16] = "name";
            brNames[17] = "questionTitleFormat";
            brNames[18] = "recevieName";
            brNames[19] = "singleCount";
            brNames[20] = "text";
            brNames[21] = "textContent";
            brNames[22] = "textCount";
            brNames[23] = "time";
            brNames[24] = "title";
            brNames[25] = "todoText";
            // Index 26 is the last slot of the 27-element array, so "topic" is the highest id the
            // bounds check in `convertBrIdToString` accepts.
            brNames[26] = "topic";
        }
    }
}
