/*
 * Holds the server endpoint URLs as string constants, each built by appending a path under /vn1 to
 * API_HOST, which equals API_BASE. API_BASE is a string literal and API_HOST is only that
 * constant, so every URL here is a compile-time constant. The order of the declarations therefore
 * does not matter, and the values are inlined into the classes that use them.
 */
package unnamed;

/**
 * Constants declared before API_HOST must use the qualified form ApiUrls.API_HOST. A bare API_HOST
 * in those initializers would be an illegal forward reference and would not compile.
 */
public class ApiUrls {

    //获取课程套餐
    public static final String COURSE_LIST = ApiUrls.API_HOST + "/vn1/course/list";

    //下单初始化
    public static final String ORDER_INIT = ApiUrls.API_HOST + "/vn1/order/init";

    //立即支付
    public static final String ORDER_PAY_INIT = ApiUrls.API_HOST + "/vn1/order/payinit";

    //获取用户订单列表
    public static final String ORDER_LIST = ApiUrls.API_HOST + "/vn1/order/list";

    //意见反馈
    public static final String FEEDBACK_IOU = ApiUrls.API_HOST + "/vn1/feedback/iou";

    //反馈处理状态
    public static final String FEEDBACK_HANDLE = ApiUrls.API_HOST + "/vn1/feedback/handle";

    //钱包查询
    public static final String WALLET_SELECT = ApiUrls.API_HOST + "/vn1/wallet/select";

    /**
     * Shares the /vn1/wallet path with the wallet lookup, charge and transfer URLs around it.
     */
    public static final String IOU_CHECK_PAYMENT_PASSWORD = ApiUrls.API_HOST+"/vn1/wallet/iouCheckPaymentPassword";

    //设置、编辑支付密码和校验旧支付密码
    public static final String CHECK_PAYMENT_PASSWORD = ApiUrls.API_HOST+"/vn1/wallet/checkPaymentPassword";
    //手续费查询
    public static final String WALLET_SERVICE_CHARGE = ApiUrls.API_HOST+"/vn1/wallet/serviceCharge";
    //提现申请
    public static final String WALLET_TRANSFER = ApiUrls.API_HOST+"/vn1/wallet/transfer";
    //订阅分享
    public static final String SHARE_INIT = ApiUrls.API_HOST+"/vn1/share/init";
    //章节列表
    public static final String QUESTION_CHAPTER = ApiUrls.API_HOST+"/vn1/question/chapter";
    /**
     * Lives under /vn1/couponCashToUser, a separate path from the /vn1/couponToUser list and
     * exchange URLs below.
     */
    public static final String COUPON_CASH_TO_USER_LIST = ApiUrls.API_HOST+"/vn1/couponCashToUser/list";
    //编辑用户姓名
    public static final String USER_MODIFY_UNAME = ApiUrls.API_HOST+"/vn1/user/modifyUname";
    //升级使用券列表
    public static final String COUPON_TO_USER_LIST = ApiUrls.API_HOST+"/vn1/couponToUser/list";
    //提交优惠券
    public static final String COUPON_EXCHANGE = ApiUrls.API_HOST+"/vn1/couponToUser/exchange";
    //提交优惠券
    public static final String COUPON_CASH_TO_ORDER = ApiUrls.API_HOST+"/vn1/order/couponCashToOrder";
    /**
     * Each path is appended exactly as written; for example, ASSISTANT_IOU is API_BASE followed by
     * /vn1/assistant/iou.
     */
    public static final String ASSISTANT_IOU = ApiUrls.API_HOST+"/vn1/assistant/iou";
    public static final String SHARE_ACTIVATE_ALL = ApiUrls.API_HOST+"/vn1/shareActivate/all";
    public static final String SHARE_ITEM_IOU = ApiUrls.API_HOST+"/vn1/shareItem/iou";
    public static final String SYSCONFIG_SELECT = ApiUrls.API_HOST+"/vn1/sysconfig/select";

    /**
     * The path segments are sent exactly as spelled here, independent of the constant names.
     */
    public static final String USER_FORGET_PASSWORD = ApiUrls.API_HOST+"/vn1/user/forgetpasword";
    public static final String USER_MODIFY_PASSWORD = ApiUrls.API_HOST+"/vn1/user/modifypasword";

    public static final String QUESTION_TRYOUT = ApiUrls.API_HOST+"/vn1/question/tryout";
    public static final String SCHOOL_ALL = ApiUrls.API_HOST+"/vn1/school/all";

    /**
     * Registration and user profile updates; district, company and school each have their own
     * update path.
     */
    public static final String REG_FIRST = ApiUrls.API_HOST+"/vn1/reg/first";
    public static final String COMPANY_ALL = ApiUrls.API_HOST+"/vn1/company/all";
    public static final String CITIES_SELECT = ApiUrls.API_HOST+"/vn1/cities/select";
    public static final String USER_UPDATE_DISTRICT = ApiUrls.API_HOST+"/vn1/user/updateDistrict";
    public static final String USER_UPDATE_COMPANY = ApiUrls.API_HOST+"/vn1/user/updateCompany";
    public static final String USER_UPDATE_SCHOOL = ApiUrls.API_HOST+"/vn1/user/updateSchool";

    /**
     * Exam endpoints under /vn1/exam, plus the strategy lookup under /vn1/examStrategy.
     */
    public static final String EXAM_STRATEGY_SELECT_ONE = ApiUrls.API_HOST+"/vn1/examStrategy/selectOne";
    public static final String EXAM_INIT_MAIN = ApiUrls.API_HOST+"/vn1/exam/initMain";
    public static final String EXAM_SAVE = ApiUrls.API_HOST+"/vn1/exam/save";
    public static final String EXAM_SELECT = ApiUrls.API_HOST+"/vn1/exam/select";



    /**
     * The only place the host and base path are set, so changing it changes every URL. Classes
     * compiled against the old value keep the inlined strings until they are recompiled.
     */
    private static final String API_BASE = "https://api.example/hhj-api";

    public static final String SMS_VERIFY = ApiUrls.API_HOST + "/vn1/sms/verify";
    public static final String LOGIN = ApiUrls.API_HOST + "/vn1/login";
    public static final String LOGOUT = ApiUrls.API_HOST + "/vn1/lout";
    public static final String INDEX = ApiUrls.API_HOST + "/vn1/index";
    public static final String CATEGORY_ALL = ApiUrls.API_HOST + "/vn1/category/all";

    public static final String QUESTION_DOWNLOAD = ApiUrls.API_HOST + "/vn1/question/download";

    public static final String TRAINING_IOU = ApiUrls.API_HOST + "/vn1/training/iou";

    /**
     * An alias for API_BASE. Because it is itself a constant variable, every concatenation above
     * and below stays a constant expression.
     */
    public static final String API_HOST = API_BASE;

    public static final String TRAINING_SELECT = ApiUrls.API_HOST + "/vn1/training/select";

    /**
     * The wrongq, favoriteq and uncertainq groups each follow the same iou, select and dels triple
     * of paths.
     */
    public static final String WRONGQ_IOU = ApiUrls.API_HOST + "/vn1/wrongq/iou";
    public static final String WRONGQ_SELECT = ApiUrls.API_HOST + "/vn1/wrongq/select";
    public static final String WRONGQ_DELS = ApiUrls.API_HOST + "/vn1/wrongq/dels";

    public static final String FAVORITEQ_IOU = ApiUrls.API_HOST + "/vn1/favoriteq/iou";
    public static final String FAVORITEQ_SELECT = ApiUrls.API_HOST + "/vn1/favoriteq/select";
    public static final String FAVORITEQ_DELS = ApiUrls.API_HOST + "/vn1/favoriteq/dels";

    public static final String UNCERTAINQ_IOU = ApiUrls.API_HOST + "/vn1/uncertainq/iou";
    public static final String UNCERTAINQ_SELECT = ApiUrls.API_HOST + "/vn1/uncertainq/select";
    public static final String UNCERTAINQ_DELS = ApiUrls.API_HOST + "/vn1/uncertainq/dels";

    public static final String SETMEAL_SBC = ApiUrls.API_HOST + "/vn1/setmeal/sbc";
    public static final String SETMEAL_ALL = ApiUrls.API_HOST + "/vn1/setmeal/all";

    public static final String NOTES_IOU = ApiUrls.API_HOST + "/vn1/notes/iou";
    public static final String NOTES_SELECT = ApiUrls.API_HOST + "/vn1/notes/select";
    public static final String NOTES_DELS = ApiUrls.API_HOST + "/vn1/notes/dels";

    public static final String HONOR_SELECT = ApiUrls.API_HOST + "/vn1/honor/select";

    public static final String USER_UPLOAD_HEADIMG = ApiUrls.API_HOST + "/vn1/user/uploadheadimg";

}
