/*
 * Holds the relative endpoint paths of the app's HTTP API as string constants, plus one absolute
 * page address. Segments in braces, such as {orderId} or {userId}, are placeholders that must be
 * filled before a request is sent. The text carries no HTTP method, so several constants share one
 * path and differ only in how they are called; the three followed constants all read
 * user/{userId}/followed. No path starts with a slash, and each is meant to be resolved against a
 * base address.
 */
package com.gallazo.app.android.network;

/**
 * Final class of constants only. The placeholder names inside each path are part of its contract:
 * renaming one means a value bound under the old name no longer matches. A path with two
 * placeholders needs both filled.
 */
public final class ApiPaths {

    /** 根据订单获取所有的订单咨询记录 */
    public static final String ORDER_ADVICE = "order/{orderId}/advice";

    /** 添加或修改咨询记录 */
    public static final String ADVICE = "advice/{adviceId}";

    /** 标记咨询已读 */
    public static final String ADVICE_READ = "advice/{adviceId}/read";

    /** 获取advisor的advice */
    public static final String ADVISOR_ADVICES = "advisor/{advisorId}/advices";

    /** 获取用户的advice */
    public static final String USER_ADVICES = "user/{userId}/advices";

    /** 拒绝用户下单 */
    public static final String ORDER_REJECT = "order/{orderId}/reject";

    /** 用户取消订单 */
    public static final String ORDER_CANCEL = "order/{orderId}/cancel";

    /** advisor确认订单 */
    public static final String ORDER_ADVISOR_CONFIRM = "order/{orderId}/advisor_confirm";

    /** advisee确认服务完成 */
    public static final String ORDER_ADVISEE_CONFIRM = "order/{orderId}/advisee_confirm";

    /** 创建订单 */
    public static final String ORDERS = "orders";

    /** 获取订单 */
    public static final String ORDER = "order/{orderId}";

    /** 获取用户的订单 */
    public static final String USER_ORDERS = "user/{userId}/orders";

    /** 生成支付宝信息 */
    public static final String ORDER_ALIPAY_INFO = "order/{orderId}/alipayInfo";

    /** 优惠支付 */
    public static final String ORDER_COUPON_PAY = "order/{orderId}/couponPay";

    /** 创建通话 */
    public static final String ORDER_CALL_CREATE = "order/{orderId}/call/create";

    /** 获取呼叫记录 */
    public static final String ORDER_CALLS = "order/{orderId}/calls";

    /** 获取电话号码list */
    public static final String PHONE_NUMBERS = "misc/phone_numbers";

    /** 取消订单的理由 */
    public static final String ORDER_CANCEL_REASONS = "misc/order_cancel_reasons";

    /** 拒绝订单的理由 */
    public static final String ORDER_REJECT_REASONS = "misc/order_reject_reasons";

    /** 服务结束 */
    public static final String ORDER_SERVICE_END = "order/{orderId}/service/end";

    /** 发送验证码 */
    public static final String CAPTCHA_SEND = "misc/captcha/send";

    /** 修改用户的某个属性 */
    public static final String USER_UPDATE_PROPERTY = "user/{userId}/update_property";

    /** 登录 */
    public static final String SIGN_IN = "users/signin";

    /** 获取用户的个人资料 */
    public static final String USER_PROFILE = "user/{userId}/profile";

    /** 个人信息接口 */
    public static final String USER = "user/{userId}";

    /** 关注列表 */
    public static final String USER_FOLLOWED = "user/{userId}/followed";

    /** 修改用户的多项属性 */
    public static final String USER_UPDATE_PROPERTIES = "user/{userId}/update_properties";

    /** 获取advisor的简要信息 */
    public static final String ADVISOR_BRIEF = "advisor/{userId}/brief";

    /** 查看user的某个topic */
    public static final String USER_TOPIC = "user/{userId}/topic/{topicId}";

    /** 查看某个topic */
    public static final String TOPIC = "topic/{topicId}";

    /** user创建topic */
    public static final String USER_TOPIC_CREATE = "user/{userId}/topic";

    /** 修改自己的topic的属性 */
    public static final String USER_TOPIC_UPDATE_PROPERTY = "user/{userId}/topic/{topicId}/update_property";

    /** 修改自己的topic的状态 */
    public static final String USER_TOPIC_UPDATE_STATUS = "user/{userId}/topic/{topicId}/update_status";

    /** 根据用户的id获取简要信息 */
    public static final String USER_BRIEF = "user/{userId}/brief";

    /** 轮播 */
    public static final String SLIDES = "misc/slides";

    /** 入口 */
    public static final String ENTRIES = "misc/entries";

    /** 服务包列表 */
    public static final String SERVICE_PACKAGES = "misc/service_packages";

    /** 服务包的某一项 */
    public static final String SERVICE_PACKAGE = "misc/service_package/{pacakgeId}";

    /** 服务包浏览数统计 */
    public static final String SERVICE_PACKAGE_PAGE_VIEWS = "misc/service_package/{packageId}/page_view_counts";

    /** 获取用户的消息通知 */
    public static final String USER_MESSAGES = "user/{userId}/messages";

    /** 查看未读通知 */
    public static final String USER_MESSAGES_UNREAD = "user/{userId}/messages/unread";

    /** 将所有通知标记为已读 */
    public static final String USER_MESSAGES_READ_ALL = "user/{userId}/messages/read_all";

    /** 待办事项 */
    public static final String USER_TODOS = "user/{userId}/todos";

    /** 热门关键字 */
    public static final String HOT_KEYWORDS = "misc/hotKeywords";

    /** 获取分享文本内容的接口 */
    public static final String SHARE_INFO = "misc/getShareInfo";

    /** 获取几个h5页面的url链接 */
    public static final String H5_URLS = "misc/h5Urls";

    /** 根据专辑主题分类的topic */
    public static final String TOPIC_SELECTIONS = "misc/topic_selections";

    /** 专辑主题内容 */
    public static final String TOPIC_SELECTION = "misc/topic_selection/{selectionId}";

    /** 关注这位导师 */
    public static final String USER_FOLLOWED_SET = "user/{userId}/followed";

    /** 是否关注 */
    public static final String USER_IS_FOLLOWING = "user/{userId}/isFollowing";

    /** 关注的导师列表 */
    public static final String USER_FOLLOWED_LIST = "user/{userId}/followed";

    /** 根据条件查询topic */
    public static final String TOPICS_QUERY = "topics/query";

    /** 根据专辑获取topic */
    public static final String TOPICS_BY_COLLECTION = "topics/findByCollectionId";

    /**
     * A fixed path under topics/ with no placeholder, next to the query and by-collection lookups,
     * so the caller supplies no identifier.
     */
    public static final String TOPICS_PROMOTES = "topics/promotes";

    /** 查看某个导师 */
    public static final String ADVISOR = "advisor/{userId}";

    /**
     * Single-property update for an advisor, the counterpart of the multi-property path below.
     * Both key the advisor by a placeholder named userId, not advisorId as in
     * ADVISOR_COMMENT_TAGS, so the filled name must be userId.
     */
    public static final String ADVISOR_UPDATE_PROPERTY = "advisor/{userId}/update_property";
    /** 修改导师的多项属性 */
    public static final String ADVISOR_UPDATE_PROPERTIES = "advisor/{userId}/update_properties";

    /** 根据ID获取Advisor的TOPICs */
    public static final String USER_TOPICS = "user/{userId}/topics";

    /** 职能 */
    public static final String JOB_FUNCTIONS = "misc/jobFunctions";

    /** 受众 */
    public static final String AUDIENCES = "misc/audiences";

    /** 行业 */
    public static final String INDUSTRIES = "misc/industries";

    /** 版本检查 */
    public static final String VERSION_CHECK = "misc/version/check";

    /** 获取上传token */
    public static final String UPLOAD_TOKEN = "misc/upload_token";

    /** 申请成为导师 */
    public static final String USER_APPLY_ADVISOR = "user/{userId}/applicate_advisor";

    /** 用户的导师申请 */
    public static final String USER_APPLICATION = "user/{userId}/application";

    /** 获取账户余额 */
    public static final String USER_ACCOUNT_BALANCE = "user/{userId}/account/balance";

    /** 获取用户绑定的所有提现账号 */
    public static final String USER_WITHDRAW_ACCOUNTS = "user/{userId}/account/withdraw_accounts";

    /** 绑定提现账号 */
    public static final String USER_WITHDRAW_ACCOUNT = "user/{userId}/account/withdraw_account";

    /** 解绑提现账号 */
    public static final String USER_WITHDRAW_ACCOUNT_BY_ID = "user/{userId}/account/withdraw_account/{accountId}";

    /** 获取用户的账户流水 */
    public static final String USER_ACCOUNT_JOURNAL = "user/{userId}/account/journal";

    /** 获取用户自己的优惠券列表 */
    public static final String USER_COUPONS = "user/{userId}/coupons";

    /** 兑换优惠券 */
    public static final String USER_COUPON_EXCHANGE = "user/{userId}/coupons/exchange";

    /** 获取用户的问卷模板 */
    public static final String USER_QUESTIONNAIRE_TEMPLATES = "user/{userId}/questionnaire_templates";

    /** 问卷 */
    public static final String QUESTIONNAIRE = "questionnaire/{questionnaireId}";

    /** 问卷 */
    public static final String QUESTIONNAIRES = "questionnaire";

    /** 问卷模板的题目 */
    public static final String QUESTIONNAIRE_TEMPLATE_ITEMS = "questionnaire_template/{templateId}/item";

    /** 问卷模板 */
    public static final String QUESTIONNAIRE_TEMPLATES = "questionnaire_template";

    /** 对问卷的回复 */
    public static final String QUESTIONNAIRE_REPLY = "questionnaire/{questionnaireId}/reply";

    // -------------------------------------------------------------

    /** 评论选项 */
    public static final String COMMENT_OPTIONS = "comment/options";

    /** 评论默认标签 */
    public static final String COMMENT_DEFAULT_TAGS = "comment/default_tags";

    /** 导师的评论标签 */
    public static final String ADVISOR_COMMENT_TAGS = "advisor/{advisorId}/comment_tags";

    /** 评论订单 */
    public static final String ORDER_COMMENT = "order/{orderId}/comment";

    /**
     * Comments listed under a user, keyed by userId. ORDER_COMMENT above is the per-order path,
     * and TOPIC_COMMENTS below is the per-topic one.
     */
    public static final String USER_COMMENTS = "user/{userId}/comments";

    /**
     * Comments listed under one topic, keyed by topicId, the same placeholder name used by TOPIC
     * and USER_TOPIC.
     */
    public static final String TOPIC_COMMENTS = "topic/{topicId}/comments";

    /** 关于我们 */
    public static final String ABOUT_URL = "https://test.app.example:7000/#/m/about";

    /** 提交找导师申请 */
    public static final String USER_REQUIREMENT = "misc/user_requirement";

    /** 根据手机号获取用户 */
    public static final String USER_BY_MOBILE = "user/mobile/{mobile}";

    /** 注册 */
    public static final String SIGN_UP = "users/signup";

    /** 邀请 */
    public static final String USER_INVITE = "user/{userId}/invite";
    /**
     * Device collection path without an identifier. The two paths below add {deviceId} for a
     * single device.
     */
    public static final String DEVICE = "misc/device";
    /**
     * Same text as DEVICE_REMOVE, so the two constants resolve to one URL. Only the request made
     * with each can tell a lookup from a removal.
     */
    public static final String DEVICE_BY_ID = "misc/device/{deviceId}";
    /**
     * Identical to DEVICE_BY_ID. Changing one of them without the other would send the two
     * operations to different URLs.
     */
    public static final String DEVICE_REMOVE = "misc/device/{deviceId}";
    /**
     * Lookup list under misc/, like the industries, audiences and job functions paths, and it
     * takes no placeholder.
     */
    public static final String DEGREES = "misc/degrees";
    /**
     * Another fixed misc/ lookup list with no placeholder.
     */
    public static final String LOCATIONS = "misc/locations";

    /**
     * One questionnaire template keyed by templateId. QUESTIONNAIRE_TEMPLATES is the collection,
     * and QUESTIONNAIRE_TEMPLATE_ITEMS holds the items of one template.
     */
    public static final String QUESTIONNAIRE_TEMPLATE = "questionnaire_template/{templateId}";

    /**
     * One item of one template, so both placeholders must be supplied. For example, templateId 3
     * and itemId 7 give questionnaire_template/3/item/7.
     */
    public static final String QUESTIONNAIRE_TEMPLATE_ITEM = "questionnaire_template/{templateId}/item/{itemId}";
}
