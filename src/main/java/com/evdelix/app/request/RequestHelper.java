/*
 * Builds and sends the app's HTTP calls to its shop backend and, for sign-in, to WeChat's OAuth
 * service, without waiting for any answer. Most methods turn their arguments into named fields of
 * an OkHttp form body and post it to a fixed endpoint. Uploads send a multipart body instead, and
 * three calls use a GET with no body. Every call goes through the one OkHttpHelper instance and
 * hands it a URL, a body, a string identifier and the single callback given to the constructor, so
 * the identifier is the only per-call value that travels with the shared callback. Two methods
 * read stored sign-in data from the "nativeData" preferences instead of taking it as arguments.
 */
package com.evdelix.app.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.home.model.UserModel;
import com.evdelix.app.network.OkHttpHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 构造网络请求，这里只负责创建异步请求
 */
public class RequestHelper {
    /**
     * Taken from OkHttpHelper.getInstance() in the constructor. Every request in this class goes
     * out through it: asyncPost for form and multipart bodies, and asyncGet for the two WeChat
     * calls and getCityList.
     */
    private OkHttpHelper okHttpHelper;

    /**
     * The one callback every request made by this instance reports to. It is fixed at construction
     * and has no setter, so sending results somewhere else needs a second RequestHelper.
     */
    private OkHttpHelper.HttpCallBack httpCallBack;

    /**
     * Opened once in the constructor as the private "nativeData" file. Only wechatLogin and
     * goodsClickAdd read from it, and each read supplies "" as the default when a key is missing.
     */
    private final SharedPreferences sharedPreferences;

    /**
     * Written only by setViewInterface.
     */
    private OldBaseFragment oldBaseFragment;

    public static RequestHelper requestHelper;

    /**
     * MyApplication.getInstance() must already return a usable application when this runs, because
     * the preferences file is opened here and not on first use. The OkHttpHelper comes from
     * getInstance(), so every RequestHelper shares whatever that method returns.
     */
    public RequestHelper(OkHttpHelper.HttpCallBack httpCallBack){
        this.httpCallBack = httpCallBack;
        okHttpHelper = OkHttpHelper.getInstance();
        sharedPreferences = MyApplication.getInstance().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
    }

    /**
     * All ten arguments are posted as form fields with the same names, and nothing is defaulted or
     * dropped. Paging is left to the caller, which passes pageNo and pageSize as ready-made
     * strings, for example "1" and "20".
     */
    public void getHomeGoods(String token, String pageNo, String pageSize, String areaCode, String sortType,
                             String userBizId, String type, String keyWord, String operatorId, String categoryBizId) {
        String url = "https://m.shop-service.example//special/share/queryPage.do";
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("areaCode", areaCode)
                .add("sortType", sortType)
                .add("userBizId", userBizId)
                .add("type", type)
                .add("keyWord", keyWord)
                .add("operatorId", operatorId)
                .add("categoryBizId", categoryBizId)
                .build();
        // asyncPost returns before the server answers. The result arrives later at httpCallBack
        // under get_home_goods, so code after this call must not expect the goods to be loaded.
        okHttpHelper.asyncPost(url, "get_home_goods", formBody, httpCallBack);
    }

    /**
     * The phone number goes in the POST body as the field phone. The response is tagged
     * phone_unique_check, which sets it apart from getUserNameUnique, a call to a separate check
     * endpoint that also sends the phone.
     */
    public void getCheckPhone(String phone) {
        String url = "https://m.shop-service.example//appUser/phoneUniqueCheck.do?phone=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .build();
        okHttpHelper.asyncPost(url, "phone_unique_check", formBody, httpCallBack);
    }

    /**
     * Sends phone and openId together under check_phone_bindwechat. phoneBindWechat(openId, phone)
     * posts the same two fields to a different endpoint and takes its arguments in the opposite
     * order, so check the order when calling either one.
     */
    public void getCheckPhoneBindWechat(String phone, String openId) {
        String url = "https://m.shop-service.example/appUser/phoneBindWeChatNew.do?phone=%s&openId=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("openId", openId)
                .build();
        okHttpHelper.asyncPost(url, "check_phone_bindwechat", formBody, httpCallBack);
    }

    /**
     * This body has the same phone-and-type shape as getCode's, but it goes to the user-name
     * uniqueness endpoint and is tagged username_unique. type is passed through unchanged.
     */
    public void getUserNameUnique(String phone, String type){
        final String url = "https://m.shop-service.example//appUser/userNameUniqueCheck.do?phone=%s&type=%s";
        RequestBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("type", type)
                .build();
        okHttpHelper.asyncPost(url, "username_unique",body,httpCallBack);
    }

    /**
     * Asks for a verification message for phone. type is passed through unchanged, and every
     * response is tagged register_code whatever the type, so callers that need different types on
     * one screen can only tell them apart by their own state.
     */
    public void getCode(String phone, String type) {
        String url = "https://m.shop-service.example//appUser/sendMessage.do?phone=%s&type=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("type", type)
                .build();
        okHttpHelper.asyncPost(url, "register_code", formBody, httpCallBack);
    }

    /**
     * The code is posted under the field name vertifyCode, spelled as written. The endpoint
     * receives that name, so renaming the field changes the request.
     */
    public void checkMessage(String phone, String vertifyCode, String type) {
        String url = "https://m.shop-service.example//appUser/CheckMessage.do?phone=%svertifyCode=%s&type=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("vertifyCode",vertifyCode)
                .add("type",type)
                .build();
        okHttpHelper.asyncPost(url, "check_message", formBody, httpCallBack);
    }

    /**
     * The logintype argument is posted under the field name loginType. The five fields are added
     * in the order declared and the call is tagged check_code_new.
     */
    public void checkLogin(String deviceId, String phone, String type, String logintype, String vertifyCode) {
        String url = "https://m.shop-service.example//appUser/checkSMS.do?deviceId=%s&phone=%s&type=%s&loginType=%s&vertifyCode=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("deviceId", deviceId)
                .add("phone", phone)
                .add("type", type)
                .add("loginType", logintype)
                .add("vertifyCode", vertifyCode)
                .build();
        okHttpHelper.asyncPost(url, "check_code_new", formBody, httpCallBack);

    }

    /**
     * Top-level address lookup, so only addressLevel is sent, turned into text by concatenation (1
     * becomes "1"). getCityOrOther uses the same endpoint and adds a parentId.
     */
    public void getProvince(int addressLevel) {
        String url = "https://m.shop-service.example//address/queryAddressForFourLinkage.do?addressLevel=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("addressLevel", addressLevel + "")
                .build();
        okHttpHelper.asyncPost(url, "address_province", formBody, httpCallBack);
    }

    /**
     * Same endpoint as getProvince plus parentId. The identifier comes from the caller instead of
     * being fixed, so several address levels fetched through one callback can each be routed to
     * the right list.
     */
    public void getCityOrOther(int addressLevel, String parentId, String identifier) {
        String url = "https://m.shop-service.example//address/queryAddressForFourLinkage.do?addressLevel=%s&parentId=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("addressLevel", addressLevel + "")
                .add("parentId", parentId)
                .build();
        //使用调用方传入的identifier标识区分请求
        okHttpHelper.asyncPost(url, identifier, formBody, httpCallBack);
    }

    /**
     * Flattens a UserModel into the registration form. userName is filled from getPhone(), so the
     * phone number is also the account name; findPwd follows the same rule. The register
     * identifier is shared with Register.
     */
    public void requestRegister(UserModel userModel){
        String url = "https://m.shop-service.example//appUser/appRegister.do?userName=%s&name=%s&sex=%s&birthdate=%s&photo=%s&phone=%s&pwd=%s&userDistrictCode=%s&reference=%s";
        RequestBody body = new FormBody.Builder()
                .add("userName",userModel.getPhone())
                .add("name", userModel.getName())
                .add("sex",userModel.getSex())
                .add("birthdate", userModel.getBirthdate())
                .add("photo",userModel.getPhoto())
                .add("phone",userModel.getPhone())
                .add("pwd",userModel.getPwd())
                .add("userDistrictCode",userModel.getUserDistrictCode())
                .add("education",userModel.getEducation())
                .add("reference", userModel.getReference())
                .build();
        okHttpHelper.asyncPost(url, "register", body, httpCallBack);
    }

    /**
     * Same endpoint, field names and identifier as requestRegister. Here each value comes from its
     * own argument, so userName can differ from phone.
     */
    public void Register(String userName,String name,String sex,String birthdate,String photo,
                         String phone,String pwd,String userDistrictCode,String education,String reference){
        final String url = "https://m.shop-service.example//appUser/appRegister.do?userName=%s&name=%s&sex=%s&birthdate=%s&photo=%s&phone=%s&pwd=%s&userDistrictCode=%s&reference=%s";
        RequestBody body = new FormBody.Builder()
                .add("userName",userName)
                .add("name", name)
                .add("sex",sex)
                .add("birthdate", birthdate)
                .add("photo",photo)
                .add("phone",phone)
                .add("pwd",pwd)
                .add("userDistrictCode",userDistrictCode)
                .add("education",education)
                .add("reference", reference)
                .build();
        okHttpHelper.asyncPost(url,"register", body, httpCallBack);
    }

    /**
     * Looks up the user record by token under query_user_info. The two-argument overload,
     * queryInfo and queryMe with code "4" post the same token-only body to this endpoint and
     * differ only in their identifiers.
     */
    public void getUserInfo(String token){
        String url = "https://m.shop-service.example//appUser/queryInfoByUserId.do";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "query_user_info", body, httpCallBack);
    }

    /**
     * 获取个人信息
     * @param token
     * @param flag
     */
    public void getUserInfo(String token, String flag){
        // Identical request to getUserInfo(token) except that the identifier is the caller's flag,
        // so one screen can run several user-info lookups and route each response by its own tag.
        String url = "https://m.shop-service.example//appUser/queryInfoByUserId.do";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, flag, body, httpCallBack);
    }

    /**
     * Registration variant that adds openId to the fields requestRegister sends and is tagged
     * app_impletion. As in requestRegister, userName is taken from the model's phone.
     */
    public void requestImpletion(UserModel userModel , String openId){
        String url = "https://m.shop-service.example//appUser/appRegister.do?userName=%s&name=%s&sex=%s&birthdate=%s&photo=%s&phone=%s&pwd=%s&userDistrictCode=%s&reference=%s&deviceId=%s";
        RequestBody body = new FormBody.Builder()
                .add("userName",userModel.getPhone())
                .add("name", userModel.getName())
                .add("sex",userModel.getSex())
                .add("birthdate", userModel.getBirthdate())
                .add("photo",userModel.getPhoto())
                .add("phone",userModel.getPhone())
                .add("pwd",userModel.getPwd())
                .add("userDistrictCode",userModel.getUserDistrictCode())
                .add("education",userModel.getEducation())
                .add("reference", userModel.getReference())
                .add("openId", openId)
                .build();
        okHttpHelper.asyncPost(url, "app_impletion", body, httpCallBack);
    }

    /**
     * Banner requests are keyed only by areaCode. appBanner and saleBanner differ only in endpoint
     * and identifier, app_banner against sale_banner.
     */
    public void appBanner(String areaCode){
        String url = "https://m.shop-service.example//app/banner/queryAppBanner.do?areaCode=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .build();
        okHttpHelper.asyncPost(url, "app_banner", body, httpCallBack);
    }

    public void saleBanner(String areaCode){
        String url = "https://m.shop-service.example//special/banner/queryHomePageBanners.do?areaCode=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .build();
        okHttpHelper.asyncPost(url, "sale_banner", body, httpCallBack);
    }

    /**
     * Account-and-password sign-in. The username is posted as userName and the password as pwd in
     * the form body, and deviceId and loginType come from the caller.
     */
    public void login(String deviceId, String username, String psw, String loginType) {
        Log.i("prince", "帐号登录");
        String url = "https://m.shop-service.example/appUser/login.do";
        RequestBody formBody = new FormBody.Builder()
                .add("deviceId", deviceId)
                .add("userName", username)
                .add("pwd", psw)
                .add("loginType", loginType)
                .build();
        okHttpHelper.asyncPost(url, "login", formBody, httpCallBack);
    }

    /**
     * Only deviceId, openId and loginType are arguments. unionId, name and sex are read from the
     * preference keys unionid, nickname and sex, so if those were not stored earlier the request
     * carries empty strings for them.
     */
    public void wechatLogin(String deviceId, String openId, String loginType) {
        Log.i("prince", "微信登录");
        String url = "https://m.shop-service.example//appUser/loginWchatNew.do?openId=%s&deviceId=%s&loginType=%s&unionId=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("deviceId", deviceId)
                .add("openId", openId)
                .add("loginType", loginType)
                .add("unionId", sharedPreferences.getString("unionid", ""))
                .add("name", sharedPreferences.getString("nickname", ""))
                .add("sex",sharedPreferences.getString("sex", ""))
                .build();
        okHttpHelper.asyncPost(url, "wechat_login", formBody, httpCallBack);
    }

    /**
     * Posts to the same endpoint as wechatLogin, but all six fields are arguments and nothing is
     * read from preferences. Tagged wechat_new_login, so its response is routed apart from
     * wechatLogin's.
     */
    public void wechatNewLogin(String deviceId, String openId, String loginType, String unionId, String name, String sex) {
        String url = "https://m.shop-service.example//appUser/loginWchatNew.do?openId=%s&deviceId=%s&loginType=%s&unionId=%s";
        RequestBody formBody = new FormBody.Builder()
                .add("deviceId", deviceId)
                .add("openId", openId)
                .add("loginType", loginType)
                .add("unionId", unionId)
                .add("name", name)
                .add("sex", sex)
                .build();
        okHttpHelper.asyncPost(url, "wechat_new_login", formBody, httpCallBack);
    }

    /**
     * Posts token, openId and phone to the coalesce endpoint under coalesce_user. bindWechatNew
     * uses the same endpoint, adds unionId and is tagged bind_wechat_new.
     */
    public void bindNumWechat(String phone, String openId, String token){
        String url = "https://m.shop-service.example//appUser/coalesceUser.do?openId=%s&token=%s&phone=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("openId", openId)
                .add("phone", phone)
                .build();
        okHttpHelper.asyncPost(url, "coalesce_user", body, httpCallBack);
    }

    /**
     * Binds by token, openId and phone under bind_wx. The four-argument phoneBindWechat posts to
     * this same endpoint with unionId added and is tagged bind_wechat.
     */
    public void phoneBWechat(String token, String phone, String openId){
        String url = "https://m.shop-service.example//appUser/phoneBwechat.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("openId",openId)
                .add("phone", phone)
                .build();
        okHttpHelper.asyncPost(url, "bind_wx", body, httpCallBack);
    }

    /**
     * The unionid argument is posted under the field name unionId. The other three fields match
     * bindNumWechat's.
     */
    public void bindWechatNew( String phone, String openId,String unionid, String token){
        String url = "https://m.shop-service.example//appUser/coalesceUser.do?phone=%s&openId=%s&unionId=%s&token=%s";
        RequestBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("openId", openId)
                .add("unionId", unionid)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "bind_wechat_new", body, httpCallBack);
    }


    /**
     * All four values are form fields under add_wechat_pwd. The password travels as pwd, the same
     * field name login uses.
     */
    public void AddPwdWeChat(String openId, String name, String phone, String pwd){
        String url = "https://m.shop-service.example//appUser/addPwdWeChat.do?openId=%s&name=%s&phone=%s&pwd=%s";
        RequestBody body = new FormBody.Builder()
                .add("openId",openId)
                .add("name",name)
                .add("phone",phone)
                .add("pwd",pwd)
                .build();
        okHttpHelper.asyncPost(url, "add_wechat_pwd", body, httpCallBack);
    }

    /**
     * Token-only unbind tagged unbind_wx. unbindWechat posts the same body to the same endpoint
     * path under unbind_wechat, so pick the method whose identifier the listening screen expects.
     */
    public void phoneUnBindWechat(String token){
        String url = "https://m.shop-service.example/appUser/untieWeChat.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "unbind_wx", body, httpCallBack);
    }

    /**
     * Only the token is posted. This method does not touch the stored preferences or any other
     * local state.
     */
    public void logout(String token){
        String url = "https://m.shop-service.example//appUser/loginOut.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "logout", body, httpCallBack);
    }

    /**
     * Token-only check tagged is_completed. complete posts a token-only body to a partner endpoint
     * instead, so the two are not interchangeable.
     */
    public void isCompleted(String token) {
        String url = "https://m.shop-service.example//appUser/isCompleted.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "is_completed", body, httpCallBack);
    }

    /**
     * Same endpoint and body as getUserInfo(token). Only the identifier query_info differs.
     */
    public void queryInfo(String token) {
        String url = "https://m.shop-service.example//appUser/queryInfoByUserId.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "query_info", body, httpCallBack);
    }

    /**
     * Sends the whole editable profile in one form, so the caller must supply every field, even
     * ones that did not change. The token is added last, and FormBody keeps fields in the order
     * they were added.
     */
    public void setUserInfo(String token ,String userName ,String photo ,String name ,String phone ,
                            String userDistrictCode ,String sex , String birthdate, String education ,
                            String commissionVisible, String paymentAmountVisible) {
        String url = "https://m.shop-service.example//appUser/updateOpUserByUserName.do";
        RequestBody body = new FormBody.Builder()
                .add("userName",userName)
                .add("photo",photo)
                .add("name",name)
                .add("phone",phone)
                .add("userDistrictCode",userDistrictCode)
                .add("sex",sex)
                .add("birthdate",birthdate)
                .add("education",education)
                .add("commissionVisible",commissionVisible)
                .add("paymentAmountVisible", paymentAmountVisible)
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "update_user", body, httpCallBack);
    }

    /**
     * Sends the new pwd and the current oldPwd along with userName and token, tagged update_pwd.
     */
    public void updatePwd(String userName ,String token ,String pwd, String oldPwd) {
        String url = "https://m.shop-service.example//appUser/updatePwd.do?token=%s&userName=%s&pwd=%s&oldPwd=%s";
        RequestBody body = new FormBody.Builder()
                .add("userName",userName)
                .add("token",token)
                .add("pwd",pwd)
                .add("oldPwd",oldPwd)
                .build();
        okHttpHelper.asyncPost(url, "update_pwd", body, httpCallBack);
    }

    /**
     * Password reset by phone. The phone argument is posted as userName, which matches
     * registration, where the account name is the phone number.
     */
    public void findPwd(String phone ,String pwd){
        String url = "https://m.shop-service.example//appUser/findPwd.do?userName=%s&pwd=%s";
        RequestBody body = new FormBody.Builder()
                .add("userName",phone)
                .add("pwd",pwd)
                .build();
        okHttpHelper.asyncPost(url, "find_pwd", body, httpCallBack);
    }

    /**
     * Token-only call tagged sign. The score-based check-in is signIn, which also needs a
     * scoreBizId.
     */
    public void sign(String token) {
        String url = "https://m.shop-service.example//appUser/sign.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "sign", body, httpCallBack);
    }

    /**
     * The builder gets no fields, so this is a POST with an empty form body. Tagged welcome.
     */
    public void welcome() {
        String url = "https://m.shop-service.example/app/animation/queryAnimation.do";
        RequestBody body = new FormBody.Builder()
                .build();
        okHttpHelper.asyncPost(url, "welcome", body, httpCallBack);
    }

    public void setViewInterface(OldBaseFragment viewInterface){
        this.oldBaseFragment = viewInterface;
    }

    /**
     * Home index page. pageSize is fixed at "10" and pageStart is posted as the caller gives it,
     * turned into text (20 becomes "20"), so the caller works out the start position. type is the
     * caller's.
     */
    public void getHomeData(String userBizId, String userName, String areaCode, int pageStart, String type) {
        String url_queryHomeIndex = "https://m.shop-service.example/home/queryHomeIndex.do";
        RequestBody body = new FormBody.Builder()
                .add("userBizId", userBizId)
                .add("userName",userName)
                .add("areaCode", areaCode)
                .add("pageStart", pageStart + "")
                .add("pageSize", "10")
                .add("type", type)
                .build();
        okHttpHelper.asyncPost(url_queryHomeIndex, "data_index_new", body, httpCallBack);
    }

    /**
     * Older paging shape: a page number instead of a start position, no pageSize, and the
     * loadIndex endpoint, tagged page_index.
     */
    public void pageIndex(String userBizId, int pageNo, String areaCode) {
        String url_pageIndex = "https://m.shop-service.example//home/loadIndex.do?userBizId=%s&pageNo=%s&areaCode=%s";
        RequestBody body = new FormBody.Builder()
                .add("userBizId", userBizId)
                .add("pageNo",pageNo + "")
                .add("areaCode", areaCode)
                .build();
        okHttpHelper.asyncPost(url_pageIndex, "page_index", body, httpCallBack);
    }

    /**
     * Same as getHomeData(userBizId, userName, areaCode, pageStart, "2") except that it is tagged
     * page_new_index, so its response can be routed apart from data_index_new.
     */
    public void pageIndex(String userBizId,String userName, String areaCode, int pageStart) {
        String url_ = "https://m.shop-service.example/home/queryHomeIndex.do";
        RequestBody body = new FormBody.Builder()
                .add("userBizId",userBizId)
                .add("userName",userName)
                .add("areaCode",areaCode)
                .add("pageStart",pageStart + "")
                .add("pageSize","10")
                .add("type","2")
                .build();
        okHttpHelper.asyncPost(url_, "page_new_index", body, httpCallBack);
    }

    /**
     * Both paging values are ints turned into text by concatenation, so pageNo 1 and pageSize 10
     * post "1" and "10". Tagged special_time.
     */
    public void special(String areaCode, int pageNo, int pageSize) {
        String url_special = "https://m.shop-service.example/special/lightning/queryHotLightningPage.do?areaCode=%s&pageNo=%s&pageSize=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .add("pageNo", pageNo+"")
                .add("pageSize", pageSize+"")
                .build();
        okHttpHelper.asyncPost(url_special, "special_time", body, httpCallBack);
    }

    /**
     * One of several callers of the queryPartnerOrderStatus endpoint. This one sends paging plus
     * orderStatus; doSearch adds more filters and getOrderData sends rank instead, each under its
     * own identifier.
     */
    public void getOrderList(String pageNo, String pageSize, String orderStatus, String token) {
        String url = "https://m.shop-service.example//orders/special/queryPartnerOrderStatus.do";
        RequestBody body = new FormBody.Builder()
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("orderStatus", orderStatus)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "order_list", body, httpCallBack);

    }

    /**
     * Cancels by transNo, while doSureReceiver and the logistics calls use an order number.
     */
    public void doCancelOrder(String token, String transNo) {
        String url = "https://m.shop-service.example/orders/special/cancelOrders.do";
        RequestBody body = new FormBody.Builder()
                .add("transNo", transNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "cancel_order", body, httpCallBack);
    }

    /**
     * Posts orderNo and token under sure_order. getBuyerSure posts the same two fields to the same
     * endpoint path under home_buyer_sure.
     */
    public void doSureReceiver(String token, String orderNo) {
        String url = "https://m.shop-service.example//orders/special/buyerSure.do";
        RequestBody body = new FormBody.Builder()
                .add("orderNo", orderNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "sure_order", body, httpCallBack);
    }

    /**
     * The orderNo argument is posted as ordersNo. queryLogisticsInfo builds the same request under
     * query_logistics.
     */
    public void getLogisticMessage(String token, String orderNo) {
        String url = "https://m.shop-service.example/orders/special/queryExpressInfo.do";
        RequestBody body = new FormBody.Builder()
                .add("ordersNo", orderNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "logistic_message", body, httpCallBack);
    }

    /**
     * Every one of the eleven fields is always added and no branch leaves one out, so the caller
     * decides what each filter carries when it has no value to filter by.
     */
    public void doSearch(String token, String pageNo, String pageSize, String rank, String orderStatus,
                         String title, String orderNo, String returnStatus, String startDate, String endDate, String appQuery) {
        String url = "https://m.shop-service.example/orders/special/queryPartnerOrderStatus.do";
        RequestBody body = new FormBody.Builder()
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("rank", rank)
                .add("title", title)
                .add("orderStatus", orderStatus)
                .add("orderNo", orderNo)
                .add("returnStatus", returnStatus)
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("appQuery", appQuery)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "search_order", body, httpCallBack);
    }

    /**
     * tradeNo names the payment to start. getAlipayOredr posts the same fields to the same
     * endpoint under get_alipayorder.
     */
    public void aliPay(String token, String tradeNo) {
        String url = "https://m.shop-service.example//payment/aliPay.do";
        RequestBody body = new FormBody.Builder()
                .add("tradeNo", tradeNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "aliPay", body, httpCallBack);
    }

    /**
     * Same two fields as aliPay, sent to the WeChat payment endpoint under wxPay.
     */
    public void wxPay(String token, String tradeNo) {
        String url = "https://m.shop-service.example/payment/weixinPay.do";
        RequestBody body = new FormBody.Builder()
                .add("tradeNo", tradeNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "wxPay", body, httpCallBack);
    }

    /**
     * Sends both orderNo and tradeNo, so the caller passes whichever it has along with the other
     * value it holds.
     */
    public void detailByOrderNo(String token, String orderNo, String tradeNo) {
        String url = "https://m.shop-service.example/orders/special/detailByOrderNo.do";
        RequestBody body = new FormBody.Builder()
                .add("orderNo", orderNo)
                .add("tradeNo", tradeNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "search_order_by_orderno", body, httpCallBack);
    }

    /**
     * img1 to img3 are plain string values, not file contents; this method uploads nothing.
     * updateApplyRefund sends the same seven fields to the update endpoint.
     */
    public void applyRefund(String token, String orderNo, String reason, String img1,
                            String img2, String img3, String type) {
        String url = "https://m.shop-service.example/orders/special/applyBack.do";
        RequestBody body = new FormBody.Builder()
                .add("orderNo", orderNo)
                .add("reason", reason)
                .add("img1", img1)
                .add("img2", img2)
                .add("img3", img3)
                .add("type", type)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "apply_refund", body, httpCallBack);
    }

    /**
     * Same fields as applyRefund, sent to updateBackInfo and tagged upda_teback_info, spelled as
     * written.
     */
    public void updateApplyRefund(String token, String orderNo, String reason, String img1,
                                  String img2, String img3, String type) {
        String url = "https://m.shop-service.example/orders/special/updateBackInfo.do";
        RequestBody body = new FormBody.Builder()
                .add("orderNo", orderNo)
                .add("reason", reason)
                .add("img1", img1)
                .add("img2", img2)
                .add("img3", img3)
                .add("type", type)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "upda_teback_info", body, httpCallBack);
    }

    /**
     * Posts areaCode and token under limited_login, so the banner request is made with the user's
     * token.
     */
    public void limitedLogin(String areaCode, String token) {
        String url = "https://m.shop-service.example//special/banner/queryFairBannersLogin.do?areaCode=%s&token=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "limited_login", body, httpCallBack);
    }

    /**
     * Area-only banner request tagged special_sale, the same shape as appBanner.
     */
    public void specialSale(String areaCode) {
        String url = "https://m.shop-service.example//special/banner/queryPlacardBanners.do?areaCode=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .build();
        okHttpHelper.asyncPost(url, "special_sale", body, httpCallBack);
    }

    /**
     * Unlike the other calls here, this one goes to a separate payment host. Only tradeNo is
     * posted, tagged pre_order.
     */
    public void sdkPreOrder(String tradeNo) {
        String url = "https://pay-tunnel.example/payment/baofuSdkPreOrder.do?tradeNo=%";
        RequestBody body = new FormBody.Builder()
                .add("tradeNo",tradeNo)
                .build();
        okHttpHelper.asyncPost(url, "pre_order", body, httpCallBack);
    }

    public void getAlipayOredr(String token, String tradeNo) {
        String url = "https://m.shop-service.example//payment/aliPay.do";
        RequestBody body = new FormBody.Builder()
                .add("tradeNo", tradeNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "get_alipayorder", body, httpCallBack);
    }

    public void videoUpload(String path) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        File imageFile = new File(path);
        multipartBodyBuilder.addFormDataPart("fileItem", imageFile.getName(), RequestBody.create(MediaType.parse("video/*"), imageFile));
        okHttpHelper.asyncPost("https://m.shop-service.example//video/uploadVideo.do", "video_upload", multipartBodyBuilder.build(), httpCallBack);
    }

    public void imageUpload(String path) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        File imageFile = new File(path);
        multipartBodyBuilder.addFormDataPart("fileItem", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
        okHttpHelper.asyncPost("https://m.shop-service.example//appUser/uploadPhoto.do", "img_upload", multipartBodyBuilder.build(), httpCallBack);
    }

    /**
     * sign becomes the identifier. TextUtils.isEmpty counts both null and "" as empty, so either
     * falls back to upload_pic.
     */
    public void uploadPic(String path,String sign) {
        if (TextUtils.isEmpty(sign)){
            sign = "upload_pic";
        }
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        File imageFile = new File(path);
        multipartBodyBuilder.addFormDataPart("fileItem", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
        okHttpHelper.asyncPost("https://m.shop-service.example//supplyDemand/uploadpic.do",sign, multipartBodyBuilder.build(), httpCallBack);
    }

    /**
     * The adsCode argument is posted as countyId; getUserFlags and getBulletin send an area code
     * under that same field name.
     */
    public void getDriverInfo(String token, String adsCode) {
        String url =  "https://m.shop-service.example//express/driver/queryCurrentDriverInfo.do?token=%s&countyId=%s";
        RequestBody body = new FormBody.Builder()
                .add("countyId", adsCode)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "get_driver_info", body, httpCallBack);
    }

    /**
     * Token-only check tagged check_driver.
     */
    public void checkDriver(String token) {
        String url = "https://m.shop-service.example//express/driver/checkDriverQualification.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "check_driver", body, httpCallBack);
    }

    /**
     * addressCode is posted as countyId, as in getDriverInfo.
     */
    public void getUserFlags(String token, String addressCode) {
        String url =  "https://m.shop-service.example//express/base/queryUserFlags.do?token=%s&countyId=%s";
        RequestBody body = new FormBody.Builder()
                .add("countyId", addressCode)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "user_flags", body, httpCallBack);
    }

    public void ownStore(String token) {
        String url = "https://m.shop-service.example//express/store/queryOwnStore.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "own_store", body, httpCallBack);
    }

    /**
     * Token-only score lookup tagged get_score. The daily task list comes from getTaskList, a
     * separate endpoint.
     */
    public void getScore(String token) {
        String url = "https://m.shop-service.example//score/queryByCode.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "get_score", body, httpCallBack);

    }

    /**
     * Works out a 20-day window that ends now and hands it to loadMoreVideoData, so first loads
     * and later pages share one request builder.
     */
    public void getVideoData(String token, String adscode, int queryType, int pageStart, int pageSize) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared across
        // threads. With no locale or zone given it uses the device defaults.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String endDate = format.format(curDate);

        //查询最近20天的视频
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        // Calendar.add moves across month and year boundaries and keeps the clock time, so a call
        // at 14:05:00 gives a start exactly 20 calendar days earlier, also at 14:05:00.
        calendar.add(Calendar.DATE, -20);
        String startDate = format.format(calendar.getTime());
        // Both window ends are already formatted strings, so callers paging further can call
        // loadMoreVideoData with the same startDate and endDate to keep the window fixed.
        loadMoreVideoData(token, adscode, queryType, pageStart, pageSize, startDate, endDate);
    }

    /**
     * adscode is posted as publishCounty. The three ints are turned into text by concatenation
     * (pageStart 0 and pageSize 10 become "0" and "10"), and the dates go out exactly as given.
     */
    public void loadMoreVideoData(String token, String adscode, int queryType, int pageStart, int pageSize, String startDate, String endDate) {
        String url =  "https://m.shop-service.example//video/selectVideoByCondition.do?token=%s&publishCounty=%s&queryType=%s&pageStart=%s&pageSize=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("publishCounty", adscode)
                .add("queryType", queryType+"")
                .add("pageStart", pageStart+"")
                .add("pageSize", pageSize+"")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .build();
        okHttpHelper.asyncPost(url, "get_videos", body, httpCallBack);

    }

    /**
     * Each coordinate is turned into text by Double.toString through concatenation, so 116.4
     * becomes "116.4". A value smaller than 0.001 in magnitude would come out in E notation, such
     * as "1.0E-4".
     */
    public void getWeather(double longitude, double latitude) {
        Log.i("littleKiss", "longitude:"+longitude+"\n"+"latitude:"+latitude);
        String url =  "https://m.shop-service.example//weather/temperature.do?lon=%s&lat=%s";
        RequestBody body = new FormBody.Builder()
                .add("lon", longitude+"")
                .add("lat", latitude+"")
                .build();
        okHttpHelper.asyncPost(url, "get_weather", body, httpCallBack);
    }

    /**
     * Token-only account lookup tagged get_account_info.
     */
    public void getAccountInfo(String token) {
        String url = "https://m.shop-service.example/platformAccount/queryAccountInfo.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "get_account_info", body, httpCallBack);
    }

    /**
     * Same endpoint path and fields as doSureReceiver, tagged home_buyer_sure so the home screen
     * gets its own response.
     */
    public void getBuyerSure(String token, String orderNo) {
        String url = "https://m.shop-service.example//orders/special/buyerSure.do?orderNo=%s&token=%s";
        RequestBody body = new FormBody.Builder()
                .add("orderNo", orderNo)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "home_buyer_sure", body, httpCallBack);
    }

    /**
     * Only videoCode is sent and no token is added, so the call does not depend on the user being
     * signed in.
     */
    public void updateVideoPlayTimes(String videoCode) {
        String url = "https://m.shop-service.example//video/updatePlayTimes.do?videoCode=%s";
        RequestBody body = new FormBody.Builder()
                .add("videoCode", videoCode)
                .build();
        okHttpHelper.asyncPost(url, "video_update_play_times", body, httpCallBack);
    }

    /**
     * Calls WeChat's OAuth endpoint directly with a GET. appid, secret and code are put into the
     * URL unchanged by String.format with the authorization_code grant, so they must already be
     * safe to use in a URL.
     */
    public void getAcceccToken(String appid, String secret, String code) {
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", appid, secret, code);
        okHttpHelper.asyncGet(url, "access_token", httpCallBack);
    }

    /**
     * Second step after getAcceccToken: the access_token and openid taken from that response are
     * used to fetch the WeChat profile by GET, tagged weixin_userinfo_url.
     */
    public void getWechatUserInfo(String access_token, String openid) {
        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", access_token, openid);
        okHttpHelper.asyncGet(url, "weixin_userinfo_url", httpCallBack);
    }

    /**
     * The arguments come as openId then phone, the opposite of getCheckPhoneBindWechat. This
     * overload is unrelated to the four-argument phoneBindWechat, which uses another endpoint.
     */
    public void phoneBindWechat(String openId, String phone) {
        String url = "https://m.shop-service.example//appUser/phoneBindWeChat.do?phone=%s&openId=%s";
        RequestBody body = new FormBody.Builder()
                .add("openId", openId)
                .add("phone", phone)
                .build();
        okHttpHelper.asyncPost(url, "phone_bind_wechat", body, httpCallBack);
    }

    /**
     * type, pageNo and pageSize are ints turned into text. Tagged get_tourism.
     */
    public void getTourism(String areaCode, int type, int pageNo, int pageSize) {
        String url = "https://m.shop-service.example//toursim/queryToursimGoods.do?areaCode=%s&type=%s&pageNo=%s&pageSize=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .add("type", type+"")
                .add("pageNo", pageNo+"")
                .add("pageSize", pageSize+"")
                .build();
        okHttpHelper.asyncPost(url, "get_tourism", body, httpCallBack);
    }

    /**
     * The tourism banner is keyed by countyId, while the other banner calls use areaCode.
     */
    public void bannerTourism(String countyId) {
        String url = "https://m.shop-service.example//toursim/queryToursimBannerByTypeAndStatus.do?countyId=%s";
        RequestBody body = new FormBody.Builder()
                .add("countyId", countyId)
                .build();
        okHttpHelper.asyncPost(url, "banner_tourism", body, httpCallBack);
    }

    /**
     * Area-only banner request tagged banner_financial.
     */
    public void bannerFinancial(String areaCode) {
        String url = "https://m.shop-service.example//finance/banner/queryFinanceBanners.do?areaCode=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .build();
        okHttpHelper.asyncPost(url, "banner_financial", body, httpCallBack);
    }

    /**
     * Same endpoint and identifier as the four-argument getFinancial. The only difference is that
     * no gcBizId field is added.
     */
    public void getFinancial(String areaCode, int pageNo, int pageSize) {
        String url = "https://m.shop-service.example//goods/finance/pagingFinanceGoods.do?areaCode=%s&gcBizId=%s&pageNo=%s&pageSize=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .add("pageNo", pageNo+"")
                .add("pageSize", pageSize+"")
                .build();
        okHttpHelper.asyncPost(url, "get_financial", body, httpCallBack);
    }

    /**
     * Empty form body. Tagged banner_financial_category even though the endpoint returns a
     * category list rather than banners.
     */
    public void financialCategory() {
        String url = "https://m.shop-service.example//goods/category/queryFinanceCategoryList.do";
        RequestBody body = new FormBody.Builder()
                .build();
        okHttpHelper.asyncPost(url, "banner_financial_category", body, httpCallBack);
    }

    /**
     * The bizId argument is posted as gcBizId. Both getFinancial overloads reply under
     * get_financial.
     */
    public void getFinancial(String areaCode, String bizId, int pageNo, int pageSize) {
        String url = "https://m.shop-service.example//goods/finance/pagingFinanceGoods.do?areaCode=%s&gcBizId=%s&pageNo=%s&pageSize=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .add("gcBizId", bizId)
                .add("pageNo", pageNo+"")
                .add("pageSize", pageSize+"")
                .build();
        okHttpHelper.asyncPost(url, "get_financial", body, httpCallBack);
    }

    /**
     * areaCode plus int paging turned into text, tagged get_county_goods.
     */
    public void getCountyGoods(String areaCode, int pageNo, int pageSize) {
        String url = "https://m.shop-service.example//county/queryCountyGoods.do?areaCode=%s&pageNo=%s&pageSize=%s";
        RequestBody body = new FormBody.Builder()
                .add("areaCode", areaCode)
                .add("pageNo", pageNo+"")
                .add("pageSize", pageSize+"")
                .build();
        okHttpHelper.asyncPost(url, "get_county_goods", body, httpCallBack);
    }

    /**
     * The phone argument is posted as phoneNumber. imgId is a plain string value, so any image
     * must be uploaded separately beforehand.
     */
    public void applyWholesaler(String token, String name, String phone, String remark, String imgId) {
        String url = "https://m.shop-service.example//wholesaler/applyWholesaler.do?token=%s&name=%s&phoneNumber=%s&imgId=%s&remark=%s";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("name", name)
                .add("phoneNumber", phone)
                .add("remark", remark)
                .add("imgId", imgId)
                .build();
        okHttpHelper.asyncPost(url, "apply_wholesaler", body, httpCallBack);
    }

    /**
     * versionNo is posted as decimal text, so 42 becomes "42". Tagged app_update.
     */
    public void appupdate(int versionNo){
        String url = "https://m.shop-service.example//android/selectTheLastVersion.do?versionNo=%s";
        RequestBody body = new FormBody.Builder()
                .add("versionNo", versionNo+"")
                .build();
        okHttpHelper.asyncPost(url, "app_update", body, httpCallBack);
    }

    /**
     * The six IsBlack methods from here on share one shape: a token-only body to one module's
     * check endpoint, each with its own identifier so the shared callback can route the answers.
     */
    public void videoIsBlack(String token){
        final String url = "https://m.shop-service.example//video/isBlack.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "video_is_black",body,httpCallBack);
    }

    /**
     * Token-only express check tagged express_black.
     */
    public void expressIsBlack(String token){
        String url = "https://m.shop-service.example//express/blacklist.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "express_black",body,httpCallBack);
    }

    /**
     * Token-only work check tagged work_black.
     */
    public void workIsBlack(String token){
        String url = "https://m.shop-service.example//work/isBlack.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "work_black",body,httpCallBack);
    }

    /**
     * Token-only opera check tagged opera_black.
     */
    public void operaIsBlack(String token){
        String url = "https://m.shop-service.example//opera/isBlack.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "opera_black",body,httpCallBack);
    }

    /**
     * Token-only supply-and-demand check tagged local_black.
     */
    public void localIsBlack(String token){
        String url = "https://m.shop-service.example//supplyDemand/isBlack.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "local_black",body,httpCallBack);
    }

    /**
     * Token-only couple check tagged couple_black.
     */
    public void coupleIsBlack(String token){
        String url = "https://m.shop-service.example//couple/isBlack.do?token=%s";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "couple_black",body,httpCallBack);
    }

    /**
     * From here on several methods take requestCode from the caller and use it as the identifier.
     * This one pages with pageStart and pageSize, and queryDate goes out exactly as given.
     */
    public void queryMatchmaker(String countyCode, String pageStart, String pageSize, String queryDate, String requestCode){
        String url = "https://m.shop-service.example/couple/selectMakerByCondition.do";
        RequestBody body = new FormBody.Builder()
                .add("countyCode",countyCode)
                .add("pageStart",pageStart)
                .add("pageSize",pageSize)
                .add("queryDate",queryDate)
                .build();
        okHttpHelper.asyncPost(url,requestCode,body,httpCallBack);
    }

    /**
     * singleSex and queryType are ints turned into text. Unlike follow, singleSex is always added,
     * even when it is 0.
     */
    public void selectSingleByCondition(int singleSex, int queryType, String publishCounty, String pageStart, String pageSize, String queryDate, String requestCode){

        RequestBody body = new FormBody.Builder()
                .add("singleSex",singleSex + "")
                .add("queryType",queryType + "")
                .add("publishCounty",publishCounty)
                .add("pageStart",pageStart)
                .add("pageSize",pageSize)
                .add("queryDate",queryDate)
                .build();
        okHttpHelper.asyncPost("https://m.shop-service.example/couple/selectSingleByCondition.do",requestCode,body,httpCallBack);
    }

    /**
     * The builder is kept in a variable rather than chained to build, so singleSex can be added
     * after the fixed fields.
     */
    public void follow(String token, int singleSex, String pageStart, String pageSize, String queryDate, String requestCode){
        String url = "https://m.shop-service.example/couple/selectAttetionSingleInfo.do";
        FormBody.Builder builder = new FormBody.Builder()
                .add("token",token)
                .add("pageStart",pageStart)
                .add("pageSize",pageSize)
                .add("queryDate",queryDate);
        // A value of 0 leaves the field out of the body entirely. Any other value, such as 2, adds
        // singleSex="2".
        if (singleSex != 0){
            builder.add("singleSex",singleSex + "");
        }
        RequestBody body = builder.build();
        okHttpHelper.asyncPost(url,requestCode,body,httpCallBack);
    }

    public void mySingleByCondition(String token, String pageStart, String pageSize,String requestCode){
        String url = "https://m.shop-service.example/couple/selectMySingleByCondition.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("pageStart",pageStart)
                .add("pageSize",pageSize)
                .build();
        okHttpHelper.asyncPost(url,requestCode,body,httpCallBack);
    }

    /**
     * Same endpoint as follow, but with no queryDate and no singleSex field.
     */
    public void attetionSingle(String token,String pageStart, String pageSize,String requestCode){
        String url = "https://m.shop-service.example/couple/selectAttetionSingleInfo.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("pageStart",pageStart)
                .add("pageSize",pageSize)
                .build();
        okHttpHelper.asyncPost(url,requestCode,body,httpCallBack);
    }

    /**
     * requestCode picks the endpoint and is also the identifier: "1" countMySingleByCondition, "2"
     * countAttetionSingleInfo, "3" selectIsApproveByUser, "4" queryInfoByUserId. The token-only
     * body is the same for all four.
     */
    public void queryMe(String token, String requestCode){
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        String url = "";
        // A switch on a String compares with equals, so codes must match exactly. " 1" with a
        // space matches no case, and url keeps its initial value.
        switch (requestCode){
            case "1":
                url = "https://m.shop-service.example/couple/countMySingleByCondition.do";
                break;
            case "2":
                url = "https://m.shop-service.example/couple/countAttetionSingleInfo.do";
                break;
            case "3":
                url = "https://m.shop-service.example/work/selectIsApproveByUser.do";
                break;
            case "4":
                url = "https://m.shop-service.example/appUser/queryInfoByUserId.do";
                break;
            default:
                break;
        }
        okHttpHelper.asyncPost(url,requestCode,body,httpCallBack);
    }

    /**
     * Charge-order paging with the caller's identifier. pageNo and pageSize are already strings.
     */
    public void queryChargeOrders(String token, String pageNo, String pageSize, String requestCode){
        String url = "https://m.shop-service.example/charge/queryChargeOrders.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("pageNo",pageNo)
                .add("pageSize",pageSize)
                .build();

        okHttpHelper.asyncPost(url, requestCode,body,httpCallBack);
    }

    /**
     * Posts token and phone, with the identifier taken from requestCode.
     */
    public void validateMobile(String token, String phone, String requestCode){
        String url = "https://m.shop-service.example/charge/validateMobile.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("phone",phone)
                .build();
        okHttpHelper.asyncPost(url, requestCode,body, httpCallBack);
    }

    /**
     * Deletes one single entry by singleCode; the caller's requestCode becomes the identifier.
     */
    public void deleteSingle(String token, String singleCode, String requestCode){
        String url = "https://m.shop-service.example/couple/deleteSingle.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("singleCode",singleCode)
                .build();
        okHttpHelper.asyncPost(url, requestCode,body, httpCallBack);
    }

    /**
     * Removes an attention entry by sourceCode, using the attention endpoint rather than a couple
     * one.
     */
    public void deleteAttention(String token, String sourceCode, String requestCode){
        String url = "https://m.shop-service.example/attention/deleteAttention.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("sourceCode",sourceCode)
                .build();
        okHttpHelper.asyncPost(url, requestCode,body, httpCallBack);
    }

    /**
     * Posts industryLevel to work/queryAllForApp. The one-argument overload posts an empty body to
     * workSkill/queryAllForApp, so the two overloads reach different endpoints despite the shared
     * name.
     */
    public void queryAllForApp(String industryLevel, String requestCode){//industryLevel  行业等级
        final String url = "https://m.shop-service.example/work/queryAllForApp.do";
        RequestBody body = new FormBody.Builder()
                .add("industryLevel",industryLevel)
                .build();
        okHttpHelper.asyncPost(url, requestCode,body,httpCallBack);
    }

    /**
     * accountWay is the third argument but the fourth field added. Fields are sent by name, so
     * where a field sits in the body does not change which value it carries.
     */
    public void selectRecruitByCondition(String industryOne, String recruitType, String accountWay, String publishCounty, String pageStart,
                                         String pageSize, String queryDate, String requestCode){
        String url = "https://m.shop-service.example/work/selectRecruitByCondition.do";
        RequestBody body = new FormBody.Builder()
                .add("industryOne",industryOne)
                .add("recruitType",recruitType)
                .add("publishCounty",publishCounty)
                .add("accountWay",accountWay)
                .add("pageStart",pageStart)
                .add("pageSize", pageSize)
                .add("queryDate", queryDate)
                .build();
        okHttpHelper.asyncPost(url, requestCode,body,httpCallBack);
    }

    /**
     * No fields at all. This overload differs from the two-argument one in endpoint, not just in
     * parameters.
     */
    public void queryAllForApp(String requestCode){
        final String url = "https://m.shop-service.example/workSkill/queryAllForApp.do";
        RequestBody body = new FormBody.Builder()
                .build();
        okHttpHelper.asyncPost(url, requestCode,body,httpCallBack);
    }

    /**
     * As with selectRecruitByCondition, argument order and field order differ (isProcess before
     * publishCounty among the arguments), and only the field names matter.
     */
    public void selectMasterInfoByCondition(String skill, String isApprove, String isProcess, String publishCounty, String pageStart,
                                            String pageSize, String queryDate, String requestCode){
        String url = "https://m.shop-service.example/work/selectMasterInfoByCondition.do";
        RequestBody body = new FormBody.Builder()
                .add("skill",skill)
                .add("isApprove",isApprove)
                .add("publishCounty",publishCounty)
                .add("isProcess",isProcess)
                .add("pageStart",pageStart)
                .add("pageSize",pageSize)
                .add("queryDate",queryDate)
                .build();
        okHttpHelper.asyncPost(url, requestCode,body,httpCallBack);
    }

    /**
     * updateGoods posts the same fields to the same endpoint under the same add_goods_home
     * identifier, taking ssBizId from a Data object instead.
     */
    public void addGoods(String token,String ssBizId){
        String url = "https://m.shop-service.example//appShop/updateUserAndGoods.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("ssBizId",ssBizId)
                .build();
        okHttpHelper.asyncPost(url, "add_goods_home", body,httpCallBack);
    }

    /**
     * Area-only request for the activity banners, tagged get_home_banner.
     */
    public void getHomeBanner(String areaCode) {
        String url = "https://m.shop-service.example//banner/activity/getListByParams.do";
        RequestBody body = new FormBody.Builder()
                .add("areaCode",areaCode)
                .build();
        okHttpHelper.asyncPost(url, "get_home_banner", body, httpCallBack);
    }

    /**
     * The district argument is posted as addressName and city as city. getAreaCodeByBaiDuCity
     * sends the same pair under the names City and SubLocality.
     */
    public void getCurrentCity(String city, String district) {
        String url = "https://m.shop-service.example//organization/fuzzySearch.do ";
        RequestBody body = new FormBody.Builder()
                .add("addressName",district)
                .add("city",city)
                .build();
        okHttpHelper.asyncPost(url, "current_city", body, httpCallBack);
    }

    /**
     * The only form-less request to the shop backend: a GET with no parameters, tagged hot_city.
     */
    public void getCityList() {
        String url = "https://m.shop-service.example/organization/oldestOrganization.do ";
        okHttpHelper.asyncGet(url, "hot_city",  httpCallBack);
    }

    /**
     * Lists the user's saved cards by token, while getBank posts an empty body to fetch the
     * selectable banks.
     */
    public void getUserBank(String token) {
        String url = "https://m.shop-service.example//bankCard/list.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "get_user_bank", body, httpCallBack);
    }

    public void getBank() {
        String url = "https://m.shop-service.example//bankCard/initlist.do";
        RequestBody body = new FormBody.Builder()
                .build();
        okHttpHelper.asyncPost(url, "get_bank", body, httpCallBack);
    }

    /**
     * All eleven card fields go in one form. modifyCard sends the same set to update.do, with the
     * card's bizId in place of userName.
     */
    public void addBankCard(String token, String userName, String cardNo, String bankType,
                            String bankName, String branchName, String provinceCode, String provinceName,
                            String cityCode, String cityName, String bankIcon) {
        String url = "https://m.shop-service.example//bankCard/add.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("userName",userName)
                .add("cardNo",cardNo)
                .add("bankType",bankType)
                .add("bankName",bankName)
                .add("branchName",branchName)
                .add("provinceCode",provinceCode)
                .add("provinceName",provinceName)
                .add("cityCode",cityCode)
                .add("cityName",cityName)
                .add("bankIcon",bankIcon)
                .build();
        okHttpHelper.asyncPost(url, "add_bank_card", body, httpCallBack);
    }

    /**
     * amountStr is posted as text, so the caller formats the amount (for example "100.00") and no
     * rounding happens here. withdrawWechat posts to this same endpoint with accName and openId
     * instead of bankBizId.
     */
    public void withdrawBankCard(String token, String amountStr, String moneyType,
                                 String type, String bankBizId) {
        String url = "https://m.shop-service.example//withdraw/apply/apply.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("amountStr",amountStr)
                .add("moneyType",moneyType)
                .add("type",type)
                .add("bankBizId",bankBizId)
                .build();
        okHttpHelper.asyncPost(url, "withdrawals_bankcard", body, httpCallBack);
    }

    /**
     * Sends userId alongside the card's bizId, unlike deleteCard, which needs only token and
     * bizId.
     */
    public void setDefaultCard(String token, String userId, String bizId) {
        String url = "https://m.shop-service.example//bankCard/setDefault.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("userId",userId)
                .add("bizId",bizId)
                .build();
        okHttpHelper.asyncPost(url, "setdefault_card", body, httpCallBack);
    }

    public void deleteCard(String token, String bizId) {
        String url = "https://m.shop-service.example//bankCard/delete.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("bizId",bizId)
                .build();
        okHttpHelper.asyncPost(url, "delete_card", body, httpCallBack);
    }

    /**
     * The openid argument is posted as openId. Same endpoint as withdrawBankCard, tagged
     * withdrawals_wechat.
     */
    public void withdrawWechat(String token, String moneyType, String accName,
                               String amountStr, String type, String openid) {
        String url = "https://m.shop-service.example//withdraw/apply/apply.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("moneyType",moneyType)
                .add("accName",accName)
                .add("amountStr",amountStr)
                .add("type",type)
                .add("openId",openid)
                .build();
        okHttpHelper.asyncPost(url, "withdrawals_wechat", body, httpCallBack);
    }

    public void modifyCard(String token, String bizId, String cardNo, String bankType,
                           String bankName, String branchName, String provinceCode, String provinceName,
                           String cityCode, String cityName, String bankIcon) {
        String url = "https://m.shop-service.example//bankCard/update.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("bizId",bizId)
                .add("cardNo",cardNo)
                .add("bankType",bankType)
                .add("bankName",bankName)
                .add("branchName",branchName)
                .add("provinceCode",provinceCode)
                .add("provinceName",provinceName)
                .add("cityCode",cityCode)
                .add("cityName",cityName)
                .add("bankIcon",bankIcon)
                .build();
        okHttpHelper.asyncPost(url, "modify_card", body, httpCallBack);
    }

    /**
     * Token plus paging for the presenter's application list, tagged service_manager.
     */
    public void getServiceManagerList(String token, String pageNo, String pageSize) {
        String url = "https://m.shop-service.example/work/showApplyByPresenter.do";
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .build();
        okHttpHelper.asyncPost(url, "service_manager", body, httpCallBack);
    }

    /**
     * The orderLevel argument is posted as rank. The page fields are strings.
     */
    public void getServiceOrder(String token, String orderLevel, String pageNo, String pageSize) {
        String url = "https://m.shop-service.example/orders/special/queryCheckBooksRank.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("rank",orderLevel)
                .add("pageNo",pageNo)
                .add("pageSize",pageSize)
                .build();
        okHttpHelper.asyncPost(url, "service_order", body, httpCallBack);
    }

    /**
     * areaId is posted as countyId. Tagged get_bulletin.
     */
    public void getBulletin(String areaId) {
        String url = "https://m.shop-service.example/sysBulletin/getBulletin.do";
        RequestBody body = new FormBody.Builder()
                .add("countyId",areaId)
                .build();
        okHttpHelper.asyncPost(url, "get_bulletin", body, httpCallBack);
    }

    /**
     * Arguments come as orderNo then token, the reverse of most methods here. The same is true of
     * cancelRefund.
     */
    public void getRefundDetail(String orderNo, String token) {
        String url = "https://m.shop-service.example//orders/special/queryBackInfo.do";
        RequestBody body = new FormBody.Builder()
                .add("orderNo",orderNo)
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "url_query_detail", body, httpCallBack);
    }

    /**
     * Same two fields as getRefundDetail, sent to cancelBack and tagged url_cancel_refund.
     */
    public void cancelRefund(String orderNo, String token) {
        String url = "https://m.shop-service.example/orders/special/cancelBack.do";
        RequestBody body = new FormBody.Builder()
                .add("orderNo",orderNo)
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "url_cancel_refund", body, httpCallBack);
    }

    /**
     * Field names are capitalized, City and SubLocality, which differs from getCurrentCity's city
     * and addressName. The reply is tagged get_area_code.
     */
    public void getAreaCodeByBaiDuCity(String city, String district) {
        String url = "https://m.shop-service.example/organization/queryAddresscodeBySubLocality.do";
        RequestBody body = new FormBody.Builder()
                .add("City",city)
                .add("SubLocality",district)
                .build();
        okHttpHelper.asyncPost(url, "get_area_code", body, httpCallBack);
    }

    /**
     * Looks up the role by phone alone, with no token, tagged limit_c_login.
     */
    public void getRoleToLimitC(String phone) {
        String url = "https://m.shop-service.example//appUser/queryRole.do";
        RequestBody body = new FormBody.Builder()
                .add("phone", phone)
                .build();
        okHttpHelper.asyncPost(url, "limit_c_login", body, httpCallBack);
    }

    /**
     * Fixes the fair id and subType "2". This is addMoney with those two values built in, but
     * tagged get_365_item instead of detail_by_bizid.
     */
    public void get365Item() {
        String url = "https://m.shop-service.example//special/fair/detailByBizId.do";
        RequestBody body = new FormBody.Builder()
                .add("fairBizId","SPGD20180509225918")
                .add("subType","2")
                .build();
        okHttpHelper.asyncPost(url, "get_365_item", body, httpCallBack);
    }

    /**
     * The psd argument is posted as pwd. Address, goods, name and phone go out as given, with
     * orderGoods already a string the caller has prepared.
     */
    public void submit365Order(String takeAddress, String orderGoods, String realName,
                               String phone, String areaCode, String psd,String token) {
        String url = "https://m.shop-service.example//orders/special/bookOrders.do";
        RequestBody body = new FormBody.Builder()
                .add("takeAddress",takeAddress)
                .add("orderGoods",orderGoods)
                .add("realName",realName)
                .add("phone",phone)
                .add("areaCode",areaCode)
                .add("pwd",psd)
                .add("token", token)
                .build();
        okHttpHelper.asyncPost(url, "submit_365_order", body, httpCallBack);
    }

    /**
     * Only the phone is posted, tagged get_token_by_phone.
     */
    public void getTokenByPhone(String phone) {
        String url = "https://m.shop-service.example/appUser/getTokenByPhone.do";
        RequestBody body = new FormBody.Builder()
                .add("phone",phone)
                .build();
        okHttpHelper.asyncPost(url, "get_token_by_phone", body, httpCallBack);
    }

    /**
     * Same endpoint and body as getPersonalData. Only the identifier, get_store_data against
     * personal_center_data, differs.
     */
    public void getStoreData(String token) {
        String url = "https://m.shop-service.example//appShop/queryAppShopMine.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "get_store_data", body, httpCallBack);
    }

    /**
     * palLevel is posted as type. pageNo is an int turned into text while pageSize is already a
     * string, so getting 20 rows of page 2 needs (…, 2, "20").
     */
    public void getPartnerData(String partnerId, String palLevel, String token, int pageNo, String pageSize) {
        String url = "https://m.shop-service.example/partner/queryLowerLevelPartner.do";
        RequestBody body = new FormBody.Builder()
                .add("partnerId",partnerId)
                .add("type",palLevel)
                .add("token",token)
                .add("pageNo",pageNo+"")
                .add("pageSize",pageSize)
                .build();
        okHttpHelper.asyncPost(url, "get_partner_data", body, httpCallBack);
    }

    /**
     * Same endpoint as getOrderList, but filtered by rank with no orderStatus, tagged
     * get_order_data.
     */
    public void getOrderData(String token, String rank, String pageNo, String pageSize) {
        String url = "https://m.shop-service.example/orders/special/queryPartnerOrderStatus.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("rank",rank)
                .add("pageNo",pageNo)
                .add("pageSize",pageSize)
                .build();
        okHttpHelper.asyncPost(url, "get_order_data", body, httpCallBack);
    }

    /**
     * shareType is always "2". Only the sharing user's id comes from the caller.
     */
    public void addShareLog(String shareUserId) {
        String url = "https://m.shop-service.example/goods/comment/addShareLog.do";
        RequestBody body = new FormBody.Builder()
                .add("shareUserId",shareUserId)
                .add("shareType","2")
                .build();
        okHttpHelper.asyncPost(url, "add_share_log", body, httpCallBack);
    }

    public void getPersonalData(String token) {
        String url = "https://m.shop-service.example//appShop/queryAppShopMine.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "personal_center_data", body, httpCallBack);
    }

    /**
     * Token-only request tagged ranking_list.
     */
    public void getRankingListData(String token) {
        String url = "https://m.shop-service.example//appUser/showRankList.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "ranking_list", body, httpCallBack);
    }

    /**
     * type is passed through unchanged beside the followed user's id, tagged update_follow.
     */
    public void updateFollow(String token, String followUserId, String type) {
        String url = "https://m.shop-service.example//appUser/updateFollow.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("followUserId",followUserId)
                .add("type",type)
                .build();
        okHttpHelper.asyncPost(url, "update_follow", body, httpCallBack);
    }

    /**
     * Posts to the same endpoint as phoneBWechat, adds unionId and is tagged bind_wechat.
     */
    public void phoneBindWechat(String token, String openId, String phone, String unionId) {
        String url = "https://m.shop-service.example//appUser/phoneBwechat.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("openId",openId)
                .add("phone",phone)
                .add("unionId",unionId)
                .build();
        okHttpHelper.asyncPost(url, "bind_wechat", body, httpCallBack);
    }

    public void unbindWechat(String token) {
        String url = "https://m.shop-service.example//appUser/untieWeChat.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "unbind_wechat", body, httpCallBack);
    }

    public void addGoodsViewLog(String gcBizId, String appUserId) {
        String url = "https://m.shop-service.example//appGoodsView/insertAppGoodsViewLog.do";
        RequestBody body = new FormBody.Builder()
                .add("token",gcBizId)
                .add("token",appUserId)
                .build();
        okHttpHelper.asyncPost(url, "add_goods_view_log", body, httpCallBack);
    }

    /**
     * getBizId() is called on data while the body is built, so data must not be null. The request
     * is otherwise identical to addGoods.
     */
    public void updateGoods(String token, Data data) {
        String url = "https://m.shop-service.example//appShop/updateUserAndGoods.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("ssBizId",data.getBizId())
                .build();
        okHttpHelper.asyncPost(url, "add_goods_home", body, httpCallBack);
    }

    /**
     * The identifier comes from the RequestIdentifier constant rather than a literal, so code that
     * matches responses by that constant stays in step with it.
     */
    public void getHomeCategory() {
        String url = "https://m.shop-service.example//category/queryListCategoryList.do";
        RequestBody body = new FormBody.Builder()
                .build();
        okHttpHelper.asyncPost(url, RequestIdentifier.GET_HOME_CATEGORY, body, httpCallBack);
    }

    /**
     * Token-only partner call tagged complete.
     */
    public void complete(String token) {
        String url = "https://m.shop-service.example//partner/complete.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "complete", body, httpCallBack);
    }

    /**
     * The type argument is posted as subType. get365Item is this call with its fixed values.
     */
    public void addMoney(String fairBizId, String type) {
        String url = "https://m.shop-service.example/special/fair/detailByBizId.do";
        RequestBody body = new FormBody.Builder()
                .add("fairBizId",fairBizId)
                .add("subType",type)
                .build();
        okHttpHelper.asyncPost(url, "detail_by_bizid", body, httpCallBack);
    }

    /**
     * The orderGood argument is posted as orderGoods, tagged get_tradeNo.
     */
    public void getTradeNo(String token, String orderGood) {
        String url = "https://m.shop-service.example/orders/special/partnerRenew.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("orderGoods",orderGood)
                .build();
        okHttpHelper.asyncPost(url, "get_tradeNo", body, httpCallBack);
    }

    /**
     * Area-only request for the top bulletin, tagged get_news.
     */
    public void getNews(String areaCode) {
        String url = "https://m.shop-service.example//sysBulletin//getTopNow.do";
        RequestBody body = new FormBody.Builder()
                .add("areaCode",areaCode)
                .build();
        okHttpHelper.asyncPost(url, "get_news", body, httpCallBack);
    }

    /**
     * The arguments come as pageSize then pageNo, the reverse of most paged calls here, and btCode
     * is passed through unchanged.
     */
    public void getNewsList(String pageSize, String pageNo, String btCode) {
        String url = "https://m.shop-service.example//sysBulletin//getBulletinSelected.do";
        RequestBody body = new FormBody.Builder()
                .add("pageSize",pageSize)
                .add("pageNo",pageNo)
                .add("btCode",btCode)
                .build();
        okHttpHelper.asyncPost(url, "get_news_list", body, httpCallBack);
    }

    /**
     * Area-only category request tagged get_goods_type.
     */
    public void getGoodsType(String areaCode) {
        String url = "https://m.shop-service.example//special/share/queryListGetCategorys.do";
        RequestBody body = new FormBody.Builder()
                .add("areaCode",areaCode)
                .build();
        okHttpHelper.asyncPost(url, "get_goods_type", body, httpCallBack);
    }

    /**
     * Token-only request for the daily task list, tagged get_task_list.
     */
    public void getTaskList(String token) {
        String url = "https://m.shop-service.example//score/queryPartnerDailyTask.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "get_task_list", body, httpCallBack);
    }

    /**
     * Pages with an offset value rather than a page number, next to pageSize. Tagged
     * get_intrgral_dataile, spelled as written.
     */
    public void getIntegralDetaile(String token, String offset, String pageSize) {
        String url = "https://m.shop-service.example//scoreDetail/queryScoreDetailsByPage.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("offset",offset)
                .add("pageSize",pageSize)
                .build();
        okHttpHelper.asyncPost(url, "get_intrgral_dataile", body, httpCallBack);
    }

    /**
     * Check-in against a given scoreBizId. The separate token-only sign call uses another
     * endpoint.
     */
    public void signIn(String token, String scoreBizId) {
        String url = "https://m.shop-service.example//score/scoreOperation.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("scoreBizId",scoreBizId)
                .build();
        okHttpHelper.asyncPost(url, "sign_in", body, httpCallBack);
    }

    /**
     * status is always "2". The task is named by scoreBizId and taskType from the caller.
     */
    public void beginTask(String token, String scoreBizId, String taskType) {
        String url = "https://m.shop-service.example//score/scoreOpen.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("status","2")
                .add("scoreBizId",scoreBizId)
                .add("taskType",taskType)
                .build();
        okHttpHelper.asyncPost(url, "begin_task", body, httpCallBack);
    }

    /**
     * The fixed value "2" goes under the field name tsakType, spelled as written. Tagged
     * do_share_task.
     */
    public void doShareTask(String token) {
        String url = "https://m.shop-service.example//score/scoreAction.do";
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("tsakType","2")
                .build();
        okHttpHelper.asyncPost(url, "do_share_task", body, httpCallBack);
    }

    /**
     * The token comes from the stored "token" preference rather than an argument, and "" is sent
     * when none is stored. The call is tagged do_share_task, the same identifier doShareTask uses.
     */
    public void goodsClickAdd(String messageBizId) {
        String url = "https://m.shop-service.example//message/clickOn.do";
        RequestBody body = new FormBody.Builder()
                .add("messageBizId",messageBizId)
                .add("token", sharedPreferences.getString("token", ""))
                .build();
        okHttpHelper.asyncPost(url, "do_share_task", body, httpCallBack);
    }

    /**
     * Same endpoint and fields as getLogisticMessage, but built with token first and tagged
     * query_logistics.
     */
    public void queryLogisticsInfo(String token, String orderNo) {
        String url = "https://m.shop-service.example/orders/special/queryExpressInfo.do";
        RequestBody body =new FormBody.Builder()
                .add("token",token)
                .add("ordersNo",orderNo)
                .build();
        okHttpHelper.asyncPost(url, "query_logistics", body, httpCallBack);
    }

    /**
     * Paged list filtered by status, tagged get_businessgoodslist.
     */
    public void getBusinessGoodsList(String pageNo, String pageSize, String token, String status) {
        String url = "https://m.shop-service.example//work/workGoodsList.do";
        RequestBody body =new FormBody.Builder()
                .add("pageNo",pageNo)
                .add("pageSize",pageSize)
                .add("token",token)
                .add("status",status)
                .build();
        okHttpHelper.asyncPost(url, "get_businessgoodslist", body, httpCallBack);
    }

    /**
     * Posts to the same workApplyList endpoint as getBusinessServiceList, without the condition
     * field, tagged get_servicegoodsinfo.
     */
    public void getServiceGoodsInfo(String pageNo, String pageSize, String status, String token, String goodsBizId) {
        String url = "https://m.shop-service.example//work/workApplyList.do";
        RequestBody body =new FormBody.Builder()
                .add("pageNo",pageNo)
                .add("pageSize",pageSize)
                .add("status",status)
                .add("token",token)
                .add("goodsBizId",goodsBizId)
                .build();
        okHttpHelper.asyncPost(url, "get_servicegoodsinfo", body, httpCallBack);
    }

    /**
     * isBusinessServiceCancelOrOk and passOrReject post these same four fields to this same
     * endpoint; only the identifiers differ.
     */
    public void ApplyCheck(String bizId, String isReview, String reason, String token) {
        String url = "https://m.shop-service.example//work/workApplyCheck.do";
        RequestBody body =new FormBody.Builder()
                .add("bizId",bizId)
                .add("isReview",isReview)
                .add("reason",reason)
                .add("token",token)
                .build();
        okHttpHelper.asyncPost(url, "check_business", body, httpCallBack);
    }

    /**
     * Posts token and bizId under info_detail to fetch one application.
     */
    public void getInfoDetail(String token, String bizId) {
        String url = "https://m.shop-service.example/work/workApplyDetail.do";
        RequestBody body =new FormBody.Builder()
                .add("token",token)
                .add("bizId",bizId)
                .build();
        okHttpHelper.asyncPost(url, "info_detail", body, httpCallBack);
    }

    /**
     * Adds a condition field to the workApplyList request, tagged business_service_list.
     */
    public void getBusinessServiceList(String token, String goodsBizId, String pageNo, String pageSize, String status, String condition) {
        String url = "https://m.shop-service.example/work/workApplyList.do";
        RequestBody body =new FormBody.Builder()
                .add("token",token)
                .add("goodsBizId",goodsBizId)
                .add("pageNo",pageNo)
                .add("pageSize",pageSize)
                .add("status",status)
                .add("condition",condition)
                .build();
        okHttpHelper.asyncPost(url, "business_service_list", body, httpCallBack);
    }

    /**
     * The body is the same either way; only the identifier depends on isReview. "1" gives
     * business_service_ok, and any other value, such as "0" or "2", gives business_service_cancel
     * because "1".equals(…) is false for it.
     */
    public void isBusinessServiceCancelOrOk(String token, String bizId, String isReview, String reason) {
        String url = "https://m.shop-service.example/work/workApplyCheck.do";
        RequestBody body =new FormBody.Builder()
                .add("token",token)
                .add("bizId",bizId)
                .add("isReview",isReview)
                .add("reason",reason)
                .build();
//        isReview=1:审核通过
//        isReview=0:审核失败
        if ("1".equals(isReview)) {
            okHttpHelper.asyncPost(url, "business_service_ok", body, httpCallBack);
        } else {
            okHttpHelper.asyncPost(url, "business_service_cancel", body, httpCallBack);
        }
    }

    /**
     * Same request as isBusinessServiceCancelOrOk, but always tagged pass_or_reject whatever
     * isReview holds, so the listener reads the outcome from the response itself.
     */
    public void passOrReject(String token, String bizId, String isReview, String reason) {
        String url = "https://m.shop-service.example/work/workApplyCheck.do";
        RequestBody body =new FormBody.Builder()
                .add("token",token)
                .add("bizId",bizId)
                .add("isReview",isReview)
                .add("reason",reason)
                .build();
        okHttpHelper.asyncPost(url, "pass_or_reject", body, httpCallBack);
    }

    /**
     * Fetches the orders of a group purchase by groupOrdersId, tagged get_assemble.
     */
    public void getAssemble(String token, String groupOrdersId) {
        String url = "https://m.shop-service.example/groupOrders/selectListByGroupOrdersId.do";
        RequestBody body =new FormBody.Builder()
                .add("token",token)
                .add("groupOrdersId",groupOrdersId)
                .build();
        okHttpHelper.asyncPost(url, "get_assemble", body, httpCallBack);
    }
}
