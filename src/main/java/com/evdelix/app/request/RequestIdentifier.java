package com.evdelix.app.request;

/**
 * @Description: 接口标识<br>
 *                                方式：定义接口标识。
 */
public class RequestIdentifier {
	/** 获取access_token */
	public static final String ACCESS_TOKEN = "access_token";
	/** 根据设备标识获取token */
	public static final String GET_TOKEN_BY_PHONE = "get_token_by_phone";
	/** APP数据提交 */
	public static final String APP_INFO = "query_info";
	/** 退出登录 */
	public static final String APP_LOGOUT = "logout";
	/** 登录 */
	public static final String APP_LOGIN = "login";
	/** 注册 */
	public static final String REGISTER = "register";
	/** 获取注册验证码 */
	public static final String REGISTERCODE = "register_code";
	/** 版本检测 */
	public static final String APP_UPDATE = "app_update";
	/** 查询用户信息 */
	public static final String QUERY_USER_INFI = "query_user_info";
	/** 滚动广告页 */
	public static final String APP_BANNER = "app_banner";
	/** 欢迎页面 */
	public static final String ANIMATION = "welcome";
	/** 修改完善个人信息 */
	public static final String APP_IMPLETION = "app_impletion";
	/** 获取首页地址 */
	public static final String GETHOMEPAGE = "gethomepage";
	/** 获取首页商品 */
	public static final String GET_HOME_GOODS = "get_home_goods";
	/** 获取首页分类 */
	public static String GET_HOME_CATEGORY = "get_home_category";
	/** 首页数据 */
	public static final String DATA_INDEX = "data_index";
	/** 新版首页数据 */
	public static final String DATA_INDEX_NEW = "data_index_new";
	/** 获取商品类型 */
	public static final String GET_GOODS_TYPE = "get_goods_type";
	/** 创建订单 */
	public static final String PRE_ORDER = "pre_order";
	/** 家零买 */
	public static final String HOME_BUYER_SURE = "home_buyer_sure";
	/** 取消订单 */
	public static final String CANCEL_ORDER = "cancel_order";
	/** 确认订单 */
	public static final String SURE_ORDER = "sure_order";
	/** 查询订单 */
	public static final String SEARCH_ORDER = "search_order";
	/** 微信登入提交的数据 */
	public static final String WECHAT_LOGIN = "wechat_login";
	/** 微信新版本登入 */
	public static final String WECHAT_NEW_LOGIN = "wechat_new_login";
	/** 绑定新版本微信 */
	public static final String BIND_WECHAT_NEW = "bind_wechat_new";
	/** 绑定手机号 */
	public static final String PHONE_BIND_WECHAT = "phone_bind_wechat";
	/** 判断微信是否绑定其他手机号 */
	public static final String CHECK_PHONE_BINDWECHAT = "check_phone_bindwechat";
	/** IS_PARTNER_MAIN_ACTIVITY */
	public static final String IS_PARTNER_MAIN_ACTIVITY = "is_partner_main_activity";
	/** 获取省市区ID */
	public static final String GET_AREA_CODE = "get_area_code";
	/** 获取支付宝签名订单 */
	public static final String GET_ALIPAYORDER = "get_alipayorder";
	/** 修改密码 */
	public static final String UPDATE_PWD = "update_pwd";
	/** 修改用户信息 */
	public static final String UPDATE_USER = "update_user";
	/** 获取微信支付参数 */
	public static final String GET_TRADE_NO = "get_tradeNo";
	/** 获取和风天气 */
	public static final String GET_WEATHER = "get_weather";
	/** 获取首页banner */
	public static final String GET_HOME_BANNER = "get_home_banner";
	/** 删除用户银行卡 */
	public static final String DELETE_CARD = "delete_card";
	/** 修改用户银行卡 */
	public static final String MODIFY_CARD = "modify_card";
	/** 设置默认银行卡 */
	public static final String SETDEFAULT_CARD = "setdefault_card";
	/** 获取国家银行列表 */
	public static final String GET_BANK = "get_bank";
	/** 用户添加银行卡 */
	public static final String ADD_BANK_CARD = "add_bank_card";
	/** 获取用户银行卡 */
	public static final String GET_USER_BANK = "get_user_bank";
	/** 获取城市信息 */
	public static final String GET_ASSEMBLE = "get_assemble";
	/** 立即领取 */
	public static final String BEGIN_TASK = "begin_task";
	/** 完成任务 */
	public static final String COMPLETE = "complete";
	/** 任务列表 */
	public static final String GET_TASK_LIST = "get_task_list";
	/** 积分明细 */
	public static final String GET_INTEGRAL_DATAILE = "get_intrgral_dataile";
	/** 用户管家判断是否是合伙人 */
	public static final String IS_COMPLETED = "is_completed";
	/** 业务员二维码 */
	public static final String GET_PARTNER_DATA = "get_partner_data";
	/** 获取商家店铺地址 */
	public static final String GET_STORE_DATA = "get_store_data";
	/** 获取首页轮播二级图片 */
	public static final String PAGE_INDEX = "page_index";
	/** 获取首页微信号 */
	public static final String PAGE_NEW_INDEX = "page_new_index";
	/** 获取接单员全部订单 */
	public static final String GET_ORDER_DATA = "get_order_data";
	/** 获取司机信息 */
	public static final String GET_DRIVER_INFO = "get_driver_info";
	/** 微信支付添加业务员 */
	public static final String IS_PARTNER = "is_partner";
	/** 点击分享调用 */
	public static final String ADD_SHARE_LOG = "add_share_log";
	/** 获取招募业务信息 */
	public static final String GET_SCORE = "get_score";
	/** 特殊销售商 */
	public static final String SPECIAL_SALE = "special_sale";
	/** 会话屏蔽 */
	public static final String COUPLE_BLACK = "couple_black";
	/** 用户标记跟踪和防损 */
	public static final String USER_FLAGS = "user_flags";
	/** 防损拉黑 */
	public static final String LOCAL_BLACK = "local_black";
	/** 限制C端登录 */
	public static final String LIMIT_C_LOGIN = "limit_c_login";
	/** 双用户或者多用户登入 */
	public static final String COALESCE_USER = "coalesce_user";
	/** 市内零售商 */
	public static final String OWN_STORE = "own_store";
	/** 运营黑名单 */
	public static final String OPERA_BLACK = "opera_black";
	/** 申请退款 */
	public static final String APPLY_REFUND = "apply_refund";
	/** 工作量城市满时的控制 */
	public static final String WORK_BLACK = "work_black";
	/** 快递拉黑 */
	public static final String EXPRESS_BLACK = "express_black";
	/** 服务订单 */
	public static final String SERVICE_ORDER = "service_order";
	/** 调用限制登录接口 */
	public static final String LIMITED_LOGIN = "limited_login";
	/** C端客户申请转商家/批发商 */
	public static final String APPLY_WHOLESALER = "apply_wholesaler";
	/** 业务员和商家提单数据 */
	public static final String SPECIAL_TIME = "special_time";
	/** 服务商状态 */
	public static final String SERVICE_MANAGER = "service_manager";
	/** 忘记密码 */
	public static final String FIND_PWD = "find_pwd";
	/** 查询绑定微信 */
	public static final String CHECK_BUSINESS = "check_business";
	/** 查询小区内可用及不可用的商品 */
	public static final String BUSINESS_SERVICE_LIST = "business_service_list";
	/** (无法服务的商品)退商品 */
	public static final String BUSINESS_SERVICE_CANCEL = "business_service_cancel";
	/** 确认服务商品 */
	public static final String BUSINESS_SERVICE_OK = "business_service_ok";
	/** 接收推送拟态关键词 */
	public static final String CHECK_MESSAGE = "check_message";
	/** 获取省级联动 */
	public static final String ADS_PROVINCE = "address_province";
	/** 获取市级联动 */
	public static final String ADS_CITY = "address_city";
	/** 获取县级联动 */
	public static final String ADS_COUNTY = "address_county";
	/** 获取乡级联动 */
	public static final String ADS_TOWN = "address_town";
	/** 获取村级联动 */
	public static final String ADS_VILLAGE = "address_village";
	/** 获取上传头像图片 */
	public static final String UPLOAD_PIC = "upload_pic";
	/** 意见反馈 */
	public static final String UPDA_TEBACK_INFO = "upda_teback_info";
	/** 签到调用 */
	public static final String SIGN_IN = "sign_in";
	/** 获取签到信息 */
	public static final String GET_ACCOUNT_INFO = "get_account_info";
	/** 获取商品超值推荐 */
	public static final String GET_TOURISM = "get_tourism";
	/** 审核是否通过 */
	public static final String PASSORREJECT = "pass_or_reject";
	/** banner_tourism */
	public static final String BANNER_TOURISM = "banner_tourism";
	/** get_news */
	public static final String GET_NEWS = "get_news";
	/** 小区详情信息 */
	public static final String INFO_DETAIL = "info_detail";
	/** 用户物流数据 */
	public static final String LOGISTIC_MESSAGE = "logistic_message";
	/** 滚动广告标识 */
	public static final String SALE_BANNER = "sale_banner";
	/** 保存wx的openid */
	public static final String WEIXIN_USERINFO_URL = "weixin_userinfo_url";
	/** 用户签署协议 */
	public static final String SIGN = "sign";
	/** 绑定微信 */
	public static final String BIND_WECHAT = "bind_wechat";
	/** 解绑微信 */
	public static final String UNBIND_WECHAT = "unbind_wechat";
	/** 绑定微信 */
	public static final String BIND_WX = "bind_wx";
	/** 解绑微信 */
	public static final String UNBIND_WX = "unbind_wx";
	/** 获取商家商品列表 */
	public static final String GET_BUSINESSGOODSLIST = "get_businessgoodslist";
	/** 钱包提现 */
	public static final String WITHDRAWALS_WECHAT = "withdrawals_wechat";
	/** 获取退款申请详情信息 */
	public static final String URL_QUERY_DETAIL = "url_query_detail";
	/** 申请退款 */
	public static final String URL_CANCEL_REFUND = "url_cancel_refund";
	/** 银行卡提现 */
	public static final String WITHDRAWALS_BANKCARD = "withdrawals_bankcard";
	/** 获取薪资分类 */
	public static final String GET_FINANCIAL_CATEGORY = "banner_financial_category";
	/** 获取薪资列表 */
	public static final String GET_FINANCIAL = "get_financial";
	/** 滚动文本或图片 */
	public static final String GET_BULLETIN = "get_bulletin";
	/** 注册时判断用户名是否重复 */
	public static final String USERNAME_QUIQUE_CHECK = "username_unique";
	/** 注册时判断手机号是否重复 */
	public static final String PHONEUNIQUECHECK = "phone_unique_check";
	/** 单条新闻标识 */
	public static final String DETAIL_BY_BIZID = "detail_by_bizid";
	/** 分享到广场并获取积分 */
	public static final String DO_SHARE_TASK = "do_share_task";
	/** 启动页banner */
	public static final String BANNER_FINANCIAL = "banner_financial";
	/** 退款进度查询 */
	public static final String SEARCH_ORDER_BY_ORDERNO = "search_order_by_orderno";
	/** 获取服务商品信息 */
	public static final String GET_SERVICEGOODSINFO = "get_servicegoodsinfo";
	/** 获取365热销 */
	public static final String GET_365_ITEM = "get_365_item";
	/** 经营中心 */
	public static final String PERSONAL_CENTER_DATA = "personal_center_data";
	/** 365提交订单 */
	public static final String SUBMIT_365_ORDER = "submit_365_order";

	/** 获取监控数据缓冲池 */
	public static final String GET_VIDEOS = "get_videos";
	/** 监控视频黑名单 */
	public static final String VIDEO_ISBLACK = "video_is_black";
	/** 视频存量缓冲池 */
	public static final String VIDEO_UPDATE_TIMES = "video_update_play_times";
	/** 视频拍摄缓冲 */
	public static final String VIDEO_UPLOAD = "video_upload";
	/** 图片上传 */
	public static final String IMG_UPLOAD = "img_upload";
	/** 新闻列表 */
	public static final String GET_NEWS_LIST = "get_news_list";
	/** 拍摄记录 */
	public static final String ORDER_LIST = "order_list";
	/** 征信 */
	public static final String CHECK_DRIVER = "check_driver";
	/** 查询物流 */
	public static final String QUERY_LOGISTICS = "query_logistics";
	/** 排行榜列表 */
	public static final String RANKING_LIST = "ranking_list";
	/** 添加微信密码 */
	public static final String ADD_WECHAT_PWD = "add_wechat_pwd";
	/** 检查手机端是否绑定了微信 */
	public static final String CHECK_CODE_NEW = "check_code_new";
	/** 运营接口获取购物车信息 */
	public static final String ADD_GOODS_HOME = "add_goods_home";
	/** 添加商品浏览记录 */
	public static final String ADD_GOODS_VIEW_LOG = "add_goods_view_log";
	/** 购物车订单支付宝调用 */
	public static final String ALIPAY = "aliPay";
	/**微信支付返回结果*/
	public static final String WXPAY = "wxPay";
	/**获取购物车数据*/
	public static final String GET_COUNTY_GOODS = "get_county_goods";
	/**更新关注*/
	public static final String UPDATE_FOLLOW="update_follow";
	/**获取当前城市*/
	public static final String CURRENT_CITY="current_city";
	/**获取定制化城市信息*/
	public static final String HOT_CITY="hot_city";
}
