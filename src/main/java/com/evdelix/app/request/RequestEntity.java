/*
 * Holds the app's network addresses as string constants: one base address, paths on it for server
 * actions ending in .do and for web pages ending in .htm with a route after '#', three WeChat
 * OAuth addresses, one address on a separate host, and a page-size number. Each address is joined
 * by plain string concatenation when the class is initialized, and no path normalization is done.
 * Addresses containing %s are templates that a caller fills in order, in String.format style,
 * before use; the others have no placeholders. The class keeps no mutable state, since every field
 * is static and final.
 */
package com.evdelix.app.request;

/**
 * Silences unused-member warnings for the whole class, so constants that no caller references
 * produce no warning.
 */
@SuppressWarnings("unused")
public class RequestEntity {
	public static final int requestCode = 1;
	/**
	 * Every address below except the WeChat ones and SDK_PRE_ORDER is derived from this value,
	 * directly or through EVDELIX_API, so editing it moves all of them together; note that it ends
	 * in a slash.
	 */
	private final static String SERVER = "https://m.portal.example/";// 正式服务器

	/**
	 * Holds the same string as SERVER. Most constants append to this name, but EVDELIX_AGREE,
	 * EVDELIX_POLICY, EVDELIX_SCANCODE, UPLOAD_PIC and LOCAL_BLACK append to SERVER, so giving the
	 * two different values would split those addresses onto another host.
	 */
	public final static String EVDELIX_API = SERVER;// 主地址

	public final static String API_LOGOUT = EVDELIX_API + "/appUser/loginOut.do";// 退出

	/**
	 * Static page addresses with no placeholders, built on SERVER rather than EVDELIX_API.
	 */
	public final static String EVDELIX_AGREE = SERVER + "agree.htm";
	public final static String EVDELIX_POLICY = SERVER + "policy.htm";
	// 扫码注册
	public final static String EVDELIX_SCANCODE = SERVER + "scancode.htm#/registerPage?userId=%s";
	/**
	 * Takes one %s, the token, in the query. For example, format(GET_SCORE, "abc") ends in
	 * queryByCode.do?token=abc. The template inserts the value as given and does not URL-escape
	 * it.
	 */
	public final static String GET_SCORE = EVDELIX_API + "/score/queryByCode.do?token=%s";
	/**
	 * Holds exactly the same address as GET_STORE_DATA on the next line; because they are two
	 * separate constants, editing one leaves the other unchanged.
	 */
	public final static String PERSONAL_CENTER_DATA = EVDELIX_API + "/appShop/queryAppShopMine.do";
	public final static String GET_STORE_DATA = EVDELIX_API + "/appShop/queryAppShopMine.do";
	public final static String GET_TASK_LIST = EVDELIX_API + "/score/queryPartnerDailyTask.do";
	public final static String GET_INTEGRAL_DATAILE = EVDELIX_API + "/scoreDetail/queryScoreDetailsByPage.do";

	/**
	 * Fill orderNo first and token second. SURE_ORDER uses the same buyerSure.do path with no
	 * query placeholders.
	 */
	public final static String HOME_BUYER_SURE = EVDELIX_API + "/orders/special/buyerSure.do?orderNo=%s&token=%s";
	public final static String ADD_GOODS_HOME = EVDELIX_API + "/appShop/updateUserAndGoods.do";// 首页:

	public final static String GET_HOME_HEADER = EVDELIX_API + "/navigation/getListByLocation.do";// 顶部图片
	public final static String GET_HOME_BANNER = EVDELIX_API + "/banner/activity/getListByParams.do";// 首页活动Banner
	public final static String GET_HOME_CATEGORY = EVDELIX_API + "/category/queryListCategoryList.do";// 第二部分&第
																									// 三部分
	public final static String GET_HOME_QUERYPAGE = EVDELIX_API + "/special/share/queryPage.do";// 特价秒杀/....

	/**
	 * Longitude fills the first %s and latitude the second. For example, format(GET_WEATHER,
	 * "116.40", "39.90") ends in temperature.do?lon=116.40&lat=39.90; swapping the arguments would
	 * silently swap the coordinates.
	 */
	public final static String GET_WEATHER = EVDELIX_API + "/weather/temperature.do?lon=%s&lat=%s";
	// newhome更换
	public final static String GET_HOME_DATA = EVDELIX_API + "/home/queryIndex.do?userBizId=%s&userName=%s&areaCode=%s";
	/**
	 * Takes three placeholders in the order areaCode, pageNo, pageSize. Passing PAGESIZE as the
	 * third argument gives pageSize=10.
	 */
	public final static String GET_COUNTY_GOODS = EVDELIX_API
			+ "/county/queryCountyGoods.do?areaCode=%s&pageNo=%s&pageSize=%s";
	// 村货
	public final static String DATA_PAGE_INDEX = EVDELIX_API + "/home/loadIndex.do?userBizId=%s&pageNo=%s&areaCode=%s";
	// 组队套餐详情
	public final static String GET_ASSEMBLE = EVDELIX_API + "groupOrders/selectListByGroupOrdersId.do";

	public final static String IMG_UPLOAD = EVDELIX_API + "/appUser/uploadPhoto.do";

	// 地址编码获取
	public final static String GET_PROVINCE = EVDELIX_API + "/address/queryAddressForFourLinkage.do?addressLevel=%s";
	/**
	 * Uses the same endpoint as GET_PROVINCE, which sends only the level. This one adds parentId
	 * as a second placeholder, filled after addressLevel.
	 */
	public final static String GET_CITY = EVDELIX_API
			+ "/address/queryAddressForFourLinkage.do?addressLevel=%s&parentId=%s";

	// 检查手机号
	public final static String CHECK_PHONE = EVDELIX_API + "/appUser/phoneUniqueCheck.do?phone=%s";// 检查手机号是否被注册

	// 检查用户名与同一用户更新用唯一账号
	public final static String USERNAME_QUIQUE_CHECK = EVDELIX_API + "/appUser/userNameUniqueCheck.do?phone=%s&type=%s";

	// 查询注册验证码
	public final static String GET_PHONE_CODE = EVDELIX_API + "/appUser/sendMessage.do?phone=%s&type=%s";
	// 提交注册验证码
	public final static String CHECK_CEODE = EVDELIX_API + "/appUser/CheckMessage.do?phone=%s&vertifyCode=%s&type=%s";
	// 手机验证码校验------>随机数
	public final static String CHECK_CEODE_NEW = EVDELIX_API
			+ "/appUser/checkSMS.do?deviceId=%s&phone=%s&type=%s&loginType=%s&vertifyCode=%s";
	//手机工具接口校验--------小贴士接口
	public final static String QUERY_VALIDATEMOBILE= EVDELIX_API
			+ "charge/validateMobile.do";
	// 提交注册信息
	public final static String INFO_COMPLETION = EVDELIX_API
			+ "/appUser/appRegister.do?userName=%s&name=%s&sex=%s&birthdate=%s&photo=%s&phone=%s&pwd=%s&userDistrictCode=%s&reference=%s&deviceId=%s";
	// 完善信息
	public final static String COMPLETE = EVDELIX_API + "/partner/complete.do";
	// 登录
	public final static String API_LOGIN = EVDELIX_API + "appUser/login.do";
	// 微信登录增加deviceId和LoginType
	public final static String WECHAT_LOGIN = EVDELIX_API + "/appUser/loginWchat.do?openId=%s&deviceId=%s&loginType=%s";
	/**
	 * Extends WECHAT_LOGIN, which takes openId, deviceId and loginType, with unionId as a fourth
	 * placeholder on a different path, loginWchatNew.do.
	 */
	public final static String WECHAT_NEW_LOGIN = EVDELIX_API
			+ "/appUser/loginWchatNew.do?openId=%s&deviceId=%s&loginType=%s&unionId=%s";
	/**
	 * Fill phone, then openId. The path is phoneBindWeChatNew.do, while PHONE_BIND_WECHAT further
	 * down uses phoneBindWeChat.do with the same two parameters.
	 */
	public final static String CHECK_PHONE_BINDWECHAT = EVDELIX_API + "appUser/phoneBindWeChatNew.do?phone=%s&openId=%s";
	// 查询订单根据订单编号
	public final static String SEARCH_ORDER_BY_ORDERNO = EVDELIX_API + "orders/special/detailByOrderNo.do";
	// 更新密码
	public final static String UPDATE_PWD = EVDELIX_API + "/appUser/updatePwd.do?token=%s&userName=%s&pwd=%s&oldPwd=%s";
	// 手机绑定微信
	public final static String BIND_WECHAT = EVDELIX_API + "/appUser/phoneBwechat.do";
	/**
	 * Shares the coalesceUser.do path with COALESCE_USER, but the placeholder order differs. Here
	 * it is phone, openId, unionId, token; there it is openId, token, phone. Arguments must follow
	 * each template's own order.
	 */
	public final static String BIND_WECHAT_NEW = EVDELIX_API
			+ "/appUser/coalesceUser.do?phone=%s&openId=%s&unionId=%s&token=%s";
	// 解绑
	public final static String UNBIND_WECHAT = EVDELIX_API + "/appUser/untieWeChat.do";
	// 查地址编号
	public final static String GET_AREA_CODE = EVDELIX_API + "organization/queryAddresscodeBySubLocality.do";// 重点
//	查市
	public final static String CURRENT_CITY = EVDELIX_API + "/organization/fuzzySearch.do ";
	public final static String HOT_CITY = EVDELIX_API + "organization/oldestOrganization.do ";
	// 广告图
	public final static String APP_BANNER = EVDELIX_API + "/app/banner/queryAppBanner.do?areaCode=%s";
	// 特价秒杀
	public final static String SPECIAL_SALE = EVDELIX_API + "/special/banner/queryPlacardBanners.do?areaCode=%s";
	public final static String SALE_BANNER = EVDELIX_API + "/special/banner/queryHomePageBanners.do?areaCode=%s";
	/**
	 * Takes areaCode, pageNo and pageSize in that order.
	 */
	public final static String SPECIAL_TIME = EVDELIX_API
			+ "special/lightning/queryHotLightningPage.do?areaCode=%s&pageNo=%s&pageSize=%s"; // 闪购时间

	/**
	 * Everything after '#' is a URL fragment, which a browser keeps on the client and does not
	 * send in the request. So comeFrom=home here, and in the other .htm#/ addresses, reaches only
	 * the loaded page, never the server.
	 */
	public final static String SALE_IN_TIME = EVDELIX_API + "/sale.htm#/saleInTime/saleing?comeFrom=home";
	// 我的特价
	public final static String MY_SPECIAL = EVDELIX_API + "/sale.htm#/salesGoods?fairBanerBizId=%s&image=%s&comeFrom=home";
	// 我的市场
	public final static String MY_MARKET = EVDELIX_API
			+ "/sale.htm#/market?fairBanerBizId=%s&image=%s&title=%s&comeFrom=home";

	/**
	 * MESSAGE and MESSAGE_MAIN differ only in the isMain value inside the fragment, 0 here and 1
	 * there.
	 */
	public final static String MESSAGE = EVDELIX_API + "/message.htm#/?isMain=0";

	public final static String MESSAGE_MAIN = EVDELIX_API + "/message.htm#/?isMain=1";
	// 促销
	public final static String PRODUCT_DETAIL = EVDELIX_API
			+ "/sale.htm#/productDetail?start=now&fairBizId=%s&subType=%s&comeFrom=home";

	// 收货地址
	public final static String SHIP_ADS = EVDELIX_API + "/sale.htm#/shippingAddr?comeFrom=home";

	public final static String DO_SHARE_TASK = EVDELIX_API + "/score/scoreAction.do";

	// 兼职
	public final static String PAY_SUCCESS_JOB = EVDELIX_API + "/job.htm#/myPublish";

	// 充值
	public final static String GET_TRADE_NO = EVDELIX_API + "orders/special/partnerRenew.do";
	// 房屋估租
	public final static String GET_365_ITEM = EVDELIX_API + "/special/fair/detailByBizId.do";
	// 本地订单
	public final static String SEARCH_ORDER = EVDELIX_API + "orders/special/queryPartnerOrderStatus.do";
	public final static String URL_QUERY_DETAIL = EVDELIX_API + "/orders/special/queryBackInfo.do";
	public final static String APPLY_REFUND = EVDELIX_API + "orders/special/applyBack.do";
	public final static String CANCEL_ORDER = EVDELIX_API + "orders/special/cancelOrders.do";
	public final static String URL_CANCEL_REFUND = EVDELIX_API + "orders/special/cancelBack.do";

	// 上传图片视频
	public final static String UPLOAD_PIC = SERVER + "/supplyDemand/uploadpic.do";

	// 提交365新订单
	public final static String BEGIN_TASK = EVDELIX_API + "/score/scoreOpen.do";
	public final static String SUBMIT_365_ORDER = EVDELIX_API + "/orders/special/bookOrders.do";
	// 创建支付宝订单
	public final static String GET_ALIPAYORDER = EVDELIX_API + "/payment/aliPay.do";

	// 创建wx订单
	public final static String GET_WXPAYORDER = EVDELIX_API + "payment/weixinPay.do";
	/**
	 * Does not derive from SERVER, so changing the base address leaves this one pointing at its
	 * own host.
	 */
	public final static String SDK_PRE_ORDER = "http://pay-tunnel.example/payment/baofuSdkPreOrder.do?tradeNo=%";
	public final static String GET_BULLETIN = EVDELIX_API + "sysBulletin/getBulletin.do";

	// 统计公告点击量//我要开店首页、代办事项首页
	public final static String GOODS_CLICK_ADD = EVDELIX_API + "/message/clickOn.do";

	// 最新的积分查询要传这个串
	public final static String SIGN_IN = EVDELIX_API + "/score/scoreOperation.do";

	public final static String ADD_GOODS_VIEW_LOG = EVDELIX_API + "/appGoodsView/insertAppGoodsViewLog.do";

	public final static String ADD_SHARE_LOG = EVDELIX_API + "goods/comment/addShareLog.do";
	// 物流记录
	public final static String LOGISTIC_MESSAGE = EVDELIX_API + "orders/special/queryExpressInfo.do";

	public final static String GET_GOODS_TYPE = EVDELIX_API + "/special/share/queryListGetCategorys.do";// 共享商品页、上传商品、描述、类型

	// 获取账户信息
	public final static String GET_ACCOUNT_INFO = EVDELIX_API + "platformAccount/queryAccountInfo.do?token=%s";
	// 提现
	public final static String WITHDRAWALS_URL = EVDELIX_API + "/withdraw/apply/apply.do";
	public final static String WITHDRAWALSRECORD_URL = EVDELIX_API + "/withdraw/apply/pageWithdrawApplyList.do";

	// 微信解绑
	public final static String UNBIND_WX = EVDELIX_API + "appUser/untieWeChat.do";

	// 微信绑定
	public final static String BIND_WX = EVDELIX_API + "/appUser/phoneBwechat.do";

	/**
	 * Names the same queryInfoByUserId.do endpoint as QUERY_INFOBYUSERID. The only difference is
	 * the leading slash, which gives a double slash after the base here and a single slash there.
	 */
	public final static String QUERY_USER_INFI = EVDELIX_API + "/appUser/queryInfoByUserId.do";

	// 单买家确认收货
	public final static String SURE_ORDER = EVDELIX_API + "/orders/special/buyerSure.do";

	public final static String UPDA_TEBACK_INFO = EVDELIX_API + "orders/special/updateBackInfo.do";

	// 增加银行卡
	public final static String ADD_BANK_CARD = EVDELIX_API + "/bankCard/add.do";

	// 获取银行卡列表
	public final static String GET_USER_BANK = EVDELIX_API + "/bankCard/list.do";

	public final static String GET_BANK = EVDELIX_API + "/bankCard/initlist.do";

	public final static String SETDEFAULT_CARD = EVDELIX_API + "/bankCard/setDefault.do";

	public final static String DELETE_CARD = EVDELIX_API + "/bankCard/delete.do";

	public final static String MODIFY_CARD = EVDELIX_API + "/bankCard/update.do";
	// 村货上架
	public final static String GET_BUSINESSGOODSLIST = EVDELIX_API + "/work/workGoodsList.do";
	// 服务管理查询列表
	public final static String GET_SERVICEGOODSINFO = EVDELIX_API + "/work/workApplyList.do";
	public final static String QUERY_WORKSKILL_QUERYALLFORAPP = EVDELIX_API + "workSkill/queryAllForApp.do";
	// 服务管理审核查询
	public final static String PASSORREJECT = EVDELIX_API + "work/workApplyCheck.do";
	// 充值界面
	public final static String QUERY_ACCOUNTINFO_URL = EVDELIX_API + "/platformAccount/queryAccountInfo.do";
	public final static String QUERY_CHARGEORDERS = EVDELIX_API + "charge/queryChargeOrders.do";
	/**
	 * Takes one %s, the token, in the query string.
	 */
	public final static String APP_SIGN = EVDELIX_API + "/appUser/sign.do?token=%s";
	// 最新接口
	public static final String QUERY_ISAPPROVEBYUSER = EVDELIX_API + "work/selectIsApproveByUser.do";
	public static final String QUERY_SELECTRECRUITBYCONDITION = EVDELIX_API + "work/selectRecruitByCondition.do";
	public static final String QUERY_SELECTMASTERINFOBYCONDITION = EVDELIX_API + "work/selectMasterInfoByCondition.do";
	public static final String QUERY_QUERYALLFORAPP = EVDELIX_API + "work/queryAllForApp.do";
	public static final String QUERY_LOOKING = EVDELIX_API + "couple/selectSingleByCondition.do";// 征婚交友：查询单身贴
	public static final String QUERY_MATCHMAKER = EVDELIX_API + "couple/selectMakerByCondition.do";// 征婚交友：查询红娘
	/**
	 * Holds the same string as QUERY_LOOKING_FOLLOW, which is defined separately right after it.
	 */
	public static final String QUERY_ATTETION_SINGLE = EVDELIX_API + "couple/selectAttetionSingleInfo.do";// 交友中心
																											// 我关注的贴子
	public static final String QUERY_LOOKING_FOLLOW = EVDELIX_API + "couple/selectAttetionSingleInfo.do";// 征婚交友：查询关注
	public static final String QUERY_MYSINGLEBYCONDITION = EVDELIX_API + "couple/countMySingleByCondition.do";// 征婚交友：查询红娘发布的信息
	public static final String QUERY_MY_SINGLE = EVDELIX_API + "couple/selectMySingleByCondition.do";// 征婚交友：普通用户查询自己发布的贴子


	// 是否拉黑
	public final static String OPERA_BLACK = EVDELIX_API + "/opera/isBlack.do?token=%s";
	/**
	 * Each of the blacklist checks from here to EXPRESS_BLACK takes one %s, the token. This one is
	 * built on SERVER, not EVDELIX_API, and EXPRESS_BLACK calls blacklist.do where the others call
	 * isBlack.do.
	 */
	public final static String LOCAL_BLACK = SERVER + "/supplyDemand/isBlack.do?token=%s";
	public final static String VIDEO_ISBLACK = EVDELIX_API + "/video/isBlack.do?token=%s";
	public final static String WORK_BLACK = EVDELIX_API + "/work/isBlack.do?token=%s";
	public final static String COUPLE_BLACK = EVDELIX_API + "/couple/isBlack.do?token=%s";
	public final static String EXPRESS_BLACK = EVDELIX_API + "/express/blacklist.do?token=%s";

			public static final String QUERY_DELETESINGLE = EVDELIX_API + "couple/deleteSingle.do";// 征婚交友：删除贴子
	public static final String QUERY_DELETEATTENTION = EVDELIX_API + "attention/deleteAttention.do";// 征婚交友：取消关注贴子
			public static final String QUERY_INFOBYUSERID = EVDELIX_API + "appUser/queryInfoByUserId.do";// 根据用户ID查询用户信息
			public static final String QUERY_ATTETIONSINGLEINFO = EVDELIX_API + "couple/countAttetionSingleInfo.do";// 征婚交友：查询关注信息的贴子
			public static final String LIMIT_C_LOGIN = EVDELIX_API + "/appUser/queryRole.do";// 查询用户角色
			public static final String FIND_MATE_MAKERURL = EVDELIX_API + "/couple/whatOtherMakerSay.do";// 知名红娘
			public static final String FIND_MATE_MSGURL = EVDELIX_API
					+ "/couple/selectSingleInfoCommentByCondition.do";// 交友中心的留言播报
			public static final String FIND_MATE_SENDCOMMENTURL = EVDELIX_API + "/couple/insertSingleInfoComment.do ";// 交友中心的留言播报-评论
			public static final String FInd_MATE_DETAIL_URL = EVDELIX_API + "/couple/selectSingleByOne.do";// 交友中心的贴子SINGLE
			public static final String FINANCE_MINE_FOLLOWURL = EVDELIX_API
					+ "/couple/insertAttentionSingleInfo.do";// 关注婚姻贴子

	// 微信授权
	public final static String ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
	/**
	 * Ends in '?' with no parameters, so a caller must append the whole query itself. ACCESS_TOKEN
	 * above is the full template, taking appid, secret and code in that order, with grant_type
	 * fixed to authorization_code.
	 */
	public final static String WEIXIN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";
	/**
	 * A WeChat OAuth user-info request; fill access_token first and openid second.
	 */
	public final static String WEIXIN_USERINFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

	// 用户
	public final static String ADD_WECHAT_PWD = EVDELIX_API + "/appUser/addPwdWeChat.do?openId=%s&name=%s&phone=%s&pwd=%s";
	/**
	 * Takes nine placeholders in order: userName, name, sex, birthdate, photo, phone, pwd,
	 * userDistrictCode, reference. INFO_COMPLETION uses the same path and order with deviceId as a
	 * tenth. String.format ignores surplus arguments but throws MissingFormatArgumentException
	 * when too few are given.
	 */
	public final static String APP_REGISTER = EVDELIX_API
			+ "/appUser/appRegister.do?userName=%s&name=%s&sex=%s&birthdate=%s&photo=%s&phone=%s&pwd=%s&userDistrictCode=%s&reference=%s";
	/**
	 * Fill openId, token, phone in that order, which differs from BIND_WECHAT_NEW on the same
	 * path.
	 */
	public final static String COALESCE_USER = EVDELIX_API + "/appUser/coalesceUser.do?openId=%s&token=%s&phone=%s";
	public final static String PHONE_BIND_WECHAT = EVDELIX_API + "/appUser/phoneBindWeChat.do?phone=%s&openId=%s";
	/**
	 * Fill userName first and pwd second.
	 */
	public final static String FIND_PWD = EVDELIX_API + "/appUser/findPwd.do?userName=%s&pwd=%s";
	public final static String IS_COMPLETED = EVDELIX_API + "/appUser/isCompleted.do?token=%s";
	public final static String UPDATE_FOLLOW = EVDELIX_API + "/appUser/updateFollow.do";
	public final static String UPDATE_USER = EVDELIX_API + "/appUser/updateOpUserByUserName.do";
	public final static String GET_TOKEN_BY_PHONE = EVDELIX_API + "appUser/getTokenByPhone.do";
	public final static String RANKING_LIST = EVDELIX_API + "/appUser/showRankList.do";
	// 版本更新
	public final static String APP_UPDATE = EVDELIX_API + "/android/selectTheLastVersion.do?versionNo=%s";
	// 启动动画
	public final static String APP_ANIMATION = EVDELIX_API + "app/animation/queryAnimation.do";
	// 批发商申请
	public final static String APPLY_WHOLESALER = EVDELIX_API
			+ "/wholesaler/applyWholesaler.do?token=%s&name=%s&phoneNumber=%s&imgId=%s&remark=%s";

	// 金融
	public final static String BANNER_FINANCIAL = EVDELIX_API + "/finance/banner/queryFinanceBanners.do?areaCode=%s";
	/**
	 * Takes four placeholders: areaCode, gcBizId, pageNo, pageSize.
	 */
	public final static String GET_FINANCIAL = EVDELIX_API
			+ "/goods/finance/pagingFinanceGoods.do?areaCode=%s&gcBizId=%s&pageNo=%s&pageSize=%s";
	public final static String GET_FINANCIAL_CATEGORY = EVDELIX_API + "/goods/category/queryFinanceCategoryList.do";
	public final static String FINANCE_DETAIL = EVDELIX_API + "/finance.htm#/detail?bizId=%s&comeFrom=home";
	public final static String FINANCE_MINE = EVDELIX_API + "/finance.htm#/myPage?comeFrom=home";
	public final static String FINANCE_ORDER = EVDELIX_API + "/finance.htm#/orderPage?bizId=%s&comeFrom=home";
	/**
	 * Points to the same finance page route as FINANCE_MINE, except that the path lacks a leading
	 * slash, so only one slash follows the base.
	 */
	public final static String WEB_FINACE = EVDELIX_API + "finance.htm#/myPage?comeFrom=home";
	public final static String LOAN = EVDELIX_API + "/loan.htm?comeFrom=home";
	public final static String COMMISSION = EVDELIX_API + "/commission.htm?comeFrom=home";

	// 旅游
	public final static String BANNER_TOURISM = EVDELIX_API + "/toursim/queryToursimBannerByTypeAndStatus.do?countyId=%s";
	/**
	 * Takes areaCode, type, pageNo and pageSize in that order.
	 */
	public final static String GET_TOURISM = EVDELIX_API
			+ "/toursim/queryToursimGoods.do?areaCode=%s&type=%s&pageNo=%s&pageSize=%s";
	public final static String TRAVEL_DETAIL = EVDELIX_API + "/travel.htm#/detail?bizId=%s&comeFrom=home";
	public final static String TRAVEL_MINE = EVDELIX_API + "/travel.htm#/myPage?comeFrom=home";

	// 服务管理
	public final static String BUSINESS_SERVICE_CANCEL_OK = EVDELIX_API + "work/workApplyCheck.do";
	/**
	 * Holds the same workApplyList.do path as GET_SERVICEGOODSINFO, differing only in the leading
	 * slash.
	 */
	public final static String BUSINESS_SERVICE_LIST = EVDELIX_API + "work/workApplyList.do";
	/**
	 * Same workApplyCheck.do endpoint as PASSORREJECT and BUSINESS_SERVICE_CANCEL_OK, but written
	 * with a leading slash.
	 */
	public final static String CHECK_BUSINESS = EVDELIX_API + "/work/workApplyCheck.do";
	public final static String INFO_DETAIL = EVDELIX_API + "work/workApplyDetail.do";
	public final static String SERVICE_MANAGER = EVDELIX_API + "work/showApplyByPresenter.do";
	public final static String WORK_SCORE = EVDELIX_API + "/workscore.htm?comeFrom=home";

	// 物流
	public final static String CHECK_DRIVER = EVDELIX_API + "/express/driver/checkDriverQualification.do?token=%s";
	/**
	 * Fill token first and countyId second; USER_FLAGS below uses the same order.
	 */
	public final static String GET_DRIVER_INFO = EVDELIX_API
			+ "/express/driver/queryCurrentDriverInfo.do?token=%s&countyId=%s";
	public final static String OWN_STORE = EVDELIX_API + "/express/store/queryOwnStore.do?token=%s";
	public final static String USER_FLAGS = EVDELIX_API + "/express/base/queryUserFlags.do?token=%s&countyId=%s";
	public final static String EXPRESS = EVDELIX_API + "/express.htm#/applyForm?comeFrom=home";
	public final static String EXPRESS_MINE = EVDELIX_API + "/express.htm#/userCenter?comeFrom=home";
	public final static String GRAB_ORDER = EVDELIX_API + "/express.htm#/grabOrder?comeFrom=home";
	public final static String LOGISTICE_ALONE = EVDELIX_API + "/express.htm#/publishOrderDelivery?comeFrom=home";
	public final static String ORDINARY = EVDELIX_API + "/express.htm#/publishOrder?comeFrom=home";
	public final static String OUTLETS = EVDELIX_API + "/express.htm#/publishOrderBranch?comeFrom=home";
	public final static String PAY_DEPOSIT = EVDELIX_API + "/express.htm#/PayDeposit?comeFrom=home";
	/**
	 * Here btCode sits in the real query string, before any '#', so it is sent to the server. In
	 * EXPRESS_NEWS_DETAIL it sits inside the fragment and stays on the client.
	 */
	public final static String EXPRESS_NEWS = EVDELIX_API + "/expressnews.htm?btCode=%s";
	public final static String EXPRESS_NEWS_DETAIL = EVDELIX_API + "/expressnews.htm#/detailPage?btCode=%s";
	public final static String EXPRESS_NEWS_HOME = EVDELIX_API + "/expressnews.htm";
	/**
	 * Holds the same queryExpressInfo.do address as LOGISTIC_MESSAGE.
	 */
	public final static String QUERY_LOGISTICS = EVDELIX_API + "orders/special/queryExpressInfo.do";

	// 订单
	public final static String DETAIL_BY_BIZID = EVDELIX_API + "special/fair/detailByBizId.do";
	/**
	 * Holds the same address as SEARCH_ORDER. GET_ORDER_LIST on the next line differs only by a
	 * leading slash.
	 */
	public final static String GET_ORDER_DATA = EVDELIX_API + "orders/special/queryPartnerOrderStatus.do";
	public final static String GET_ORDER_LIST = EVDELIX_API + "/orders/special/queryPartnerOrderStatus.do";
	public final static String GET_PARTNER_DATA = EVDELIX_API + "partner/queryLowerLevelPartner.do";
	/**
	 * Fill areaCode first and token second.
	 */
	public final static String LIMITED_LOGIN = EVDELIX_API
			+ "/special/banner/queryFairBannersLogin.do?areaCode=%s&token=%s";
	public final static String MY_LIMITED = EVDELIX_API + "partner.htm#/";

	// 特卖页面
	public final static String MY_ORDER = EVDELIX_API + "/sale.htm#/myOrdermerchant?comeFrom=home";
	/**
	 * MY_SALE and MY_SALE_ORDER hold identical strings.
	 */
	public final static String MY_SALE = EVDELIX_API + "/sale.htm#/mySale/myOrder?comeFrom=home";
	public final static String MY_SALE_ORDER = EVDELIX_API + "/sale.htm#/mySale/myOrder?comeFrom=home";
	public final static String PAY_SUCCESS = EVDELIX_API + "/sale.htm#/paysuccess";
	public final static String SHOPPING_CART = EVDELIX_API + "/sale.htm#/shopCart?comeFrom=home";
	public final static String WEB_SALE = EVDELIX_API + "/sale.htm#/";

	// 村货页面
	public final static String VILLAGE_GOODS_CART = EVDELIX_API + "/speciality.htm#/shopCart?comeFrom=home";
	public final static String VILLAGE_GOODS_DETAIL = EVDELIX_API + "/speciality.htm#/productDetail?bizId=%s&comeFrom=home";
	public final static String VILLAGE_GOODS_MINE = EVDELIX_API + "/speciality.htm#/myself/myOrder?comeFrom=home";
	public final static String VILLAGE_RDER = EVDELIX_API + "/speciality.htm#/ordermerchant?comeFrom=home";
	/**
	 * Holds the same string as VILLAGE_GOODS_CART.
	 */
	public final static String WEB_VILLAGE_CART = EVDELIX_API + "/speciality.htm#/shopCart?comeFrom=home";
	/**
	 * Unlike VILLAGE_GOODS_DETAIL, which takes the same bizId placeholder, this route carries no
	 * comeFrom=home.
	 */
	public final static String WEB_VILLAGE_DETAIL = EVDELIX_API + "/speciality.htm#/productDetail?bizId=%s";
	public final static String WEB_VILLAGE_MINE = EVDELIX_API + "/speciality.htm#/myself/myOrder?comeFrom=home";

	// 公告
	public final static String GET_NEWS = EVDELIX_API + "/sysBulletin//getTopNow.do";
	public final static String GET_NEWS_LIST = EVDELIX_API + "/sysBulletin//getBulletinSelected.do";

	// 需求、兼职、交友、戏曲
	public final static String DEMAND = EVDELIX_API + "/demand.htm";
	public final static String DEMAND_MY = EVDELIX_API + "/demand.htm#/myPage?comeFrom=home";
	public final static String FIND_JOB = EVDELIX_API + "/job.htm";
	public final static String FIND_JOB_MY = EVDELIX_API + "/job.htm#/myPage?comeFrom=home";
	public final static String FIND_MATE = EVDELIX_API + "/findmate.htm#/mate";
	public final static String FIND_MATE_MYSELF = EVDELIX_API + "/findmate.htm#/myself?comeFrom=home";
	public final static String OPERA = EVDELIX_API + "/opera.htm";
	public final static String OPERA_MY = EVDELIX_API + "/opera.htm#/myOpera?comeFrom=home";
	public final static String OPERA_PUBLISH = EVDELIX_API + "/opera.htm#/publishOpera";

	// 视频
	public final static String GET_VIDEOS = EVDELIX_API
			+ "/video/selectVideoByCondition.do?token=%s&publishCounty=%s&queryType=%s&pageStart=%s&pageSize=%s";
	public final static String UPLOAD_VIDEO = EVDELIX_API + "/video/uploadVideo.do";
	/**
	 * Takes one %s, the videoCode, in the query.
	 */
	public final static String VIDEO_UPDATE_TIMES = EVDELIX_API + "/video/updatePlayTimes.do?videoCode=%s";
	public final static String VIDEO = EVDELIX_API + "/smvideo.htm#/";
	/**
	 * Here the videoCode placeholder sits inside the fragment, so it reaches only the page, not
	 * the server.
	 */
	public final static String VIDEO_DETAILS = EVDELIX_API + "/smvideo.htm#/detailPage?videoCode=%s&comeFrom=home";
	public final static String VIDEO_MY = EVDELIX_API + "/smvideo.htm#/myVideo?comeFrom=home";
	public final static String VIDEO_PUBLISH = EVDELIX_API + "/smvideo.htm#/publishVideo";

	// 实名认证
	public final static String RELA_NAME = EVDELIX_API + "realName.htm#/approvePage?comeFrom=home";
	/**
	 * The real-name pages share realName.htm and differ only in the route after '#': approvePage,
	 * detailPage or applyPage.
	 */
	public final static String RELA_NAME1 = EVDELIX_API + "realName.htm#/detailPage?comeFrom=home";
	public final static String RELA_NAME2 = EVDELIX_API + "realName.htm#/applyPage?comeFrom=home";

	/**
	 * This is an int, so when passed to a %s template it is formatted through its string form. For
	 * example, format(GET_COUNTY_GOODS, code, 1, PAGESIZE) ends in pageNo=1&pageSize=10.
	 */
	public final static int PAGESIZE = 10;// 用于分页的每页显示数,统一设置为10

}
