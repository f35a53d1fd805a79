/*
 * Exposes each back-end endpoint as a static method that returns an RxJava Observable of a
 * BaseBean reply, all forwarded to one Retrofit proxy built when the class loads. Every request
 * passes through an OkHttp interceptor that adds the stored token, and Gson then maps the JSON
 * reply onto the bean named in the return type. The wrappers only pass their arguments on, so
 * nothing here checks the reply's code. The caller subscribes to start the request and then reads
 * code, message and body.
 */
package app1.fengchengcaigang.com.api;

import app1.fengchengcaigang.com.bean.AddressBean;
import app1.fengchengcaigang.com.bean.BannerBean;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.BuyInfoBean;
import app1.fengchengcaigang.com.bean.BuyListBean;
import app1.fengchengcaigang.com.bean.CodeBean;
import app1.fengchengcaigang.com.bean.ContactListBean;
import app1.fengchengcaigang.com.bean.DemandBean;
import app1.fengchengcaigang.com.bean.FilterBean;
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.bean.ModifyPassBean;
import app1.fengchengcaigang.com.bean.RegisterBean;
import app1.fengchengcaigang.com.bean.SearchResultBean;
import app1.fengchengcaigang.com.bean.UpdateInfoBean;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The back end's calls. Every request carries the stored token in the header "token".
 */
public class ServiceApi {

    /**
     * Read once when the class loads, so setting the api.base.url system property later has no
     * effect. Retrofit rejects a base URL that does not end in "/" and resolves each relative
     * path, such as "banner", against it.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://api.appserver.example/app/v1/");

    /**
     * The RxJava2 call adapter is created without a scheduler, so each request runs on the thread
     * that subscribes and callers must subscribe off the main thread. Each subscription sends a
     * fresh request.
     */
    private static final Api API = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read from SharedPreferences on every request, not when the
                    // client is built, so a token stored later reaches the next call. header()
                    // replaces any token header already set on the request.
                    return chain.proceed(chain.request().newBuilder()
                            .header("token", SPUtils.getInstance().getString("caigang_token", ""))
                            .build());
                }
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api.class);

    /**
     * Paths and parameters of the back end. Null values are left out of the request.
     */
    private interface Api {
        @GET("banner")
        Observable<BaseBean<BannerBean>> getBanner();

        /**
         * page_size and page are ints, so they are always sent; nothing bounds them here.
         */
        @GET("demand")
        Observable<BaseBean<DemandBean>> getDemand(@Query("page_size") int pageSize, @Query("page") int page);

        @GET("my_demand")
        Observable<BaseBean<DemandBean>> get_demand(@Query("page_size") int pageSize, @Query("page") int page);

        /**
         * With a raw BaseBean, Gson leaves body untyped; only code and message are read as
         * declared.
         */
        @FormUrlEncoded
        @POST("del_demand")
        Observable<BaseBean> del_demand(@Field("id") String id);

        @FormUrlEncoded
        @POST("update_demand")
        Observable<BaseBean> update_demand(@Field("id") String id, @Field("content") String content,
                                           @Field("linkman_id") String linkmanId);

        /**
         * Paged like demand, with the same two int parameters.
         */
        @GET("linkman")
        Observable<BaseBean<ContactListBean>> get_linkman(@Query("page_size") int pageSize, @Query("page") int page);

        @FormUrlEncoded
        @POST("del_linkman")
        Observable<BaseBean> del_linkman(@Field("id") String id);

        /**
         * isDefault goes out as a number in the field named default.
         */
        @FormUrlEncoded
        @POST("update_linkman")
        Observable<BaseBean> update_linkman(@Field("id") String id, @Field("name") String name,
                                            @Field("phone") String phone, @Field("company") String company,
                                            @Field("default") int isDefault);

        @GET("filter")
        Observable<BaseBean<FilterBean>> getFilter();

        /**
         * page and classify are always sent; the string filters narrow the search only when given.
         */
        @GET("search")
        Observable<BaseBean<SearchResultBean>> getSearch(@Query("page") int page, @Query("classify") int classify,
                                                         @Query("name") String name, @Query("type") String type,
                                                         @Query("maker") String maker,
                                                         @Query("create_user") String createUser);

        /**
         * Unlike search, this takes a key and a page size but no classify or seller filter.
         */
        @GET("search2")
        Observable<BaseBean<SearchResultBean>> getSearch2(@Query("key") String key, @Query("page") int page,
                                                          @Query("page_size") int pageSize, @Query("name") String name,
                                                          @Query("type") String type, @Query("maker") String maker);

        @GET("user_info")
        Observable<BaseBean<GetInfo>> getUserInfo();

        @FormUrlEncoded
        @POST("update_info")
        Observable<BaseBean<UpdateInfoBean>> updateInfo(@Field("name") String nickname, @Field("head_img") String headImg);

        /**
         * login, register and reset_pass all answer with a token, but the interceptor sends only
         * what is stored under caigang_token. Later calls carry the new token only once the caller
         * stores it there.
         */
        @FormUrlEncoded
        @POST("login")
        Observable<BaseBean<RegisterBean>> postLogin(@Field("phone") String phone, @Field("pass") String pass);

        /**
         * The reply body is empty, so only code and message tell the caller how the request went.
         */
        @FormUrlEncoded
        @POST("code")
        Observable<BaseBean<CodeBean>> getCode(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("register")
        Observable<BaseBean<RegisterBean>> postRegister(@Field("phone") String phone, @Field("code") String code,
                                                        @Field("pass") String pass, @Field("name") String nickname,
                                                        @Field("city_code") String cityCode,
                                                        @Field("company") String company);

        @FormUrlEncoded
        @POST("reset_pass")
        Observable<BaseBean<RegisterBean>> resetPass(@Field("phone") String phone, @Field("code") String code,
                                                     @Field("pass") String pass);

        @FormUrlEncoded
        @POST("modify_pass")
        Observable<BaseBean<ModifyPassBean>> modifyPass(@Field("old_pass") String oldPass,
                                                        @Field("new_pass") String newPass);

        @GET("address")
        Observable<BaseBean<AddressBean>> getAddress(@Query("code") String code);

        @GET("buy_list")
        Observable<BaseBean<BuyListBean>> getBuyList();

        @FormUrlEncoded
        @POST("buy")
        Observable<BaseBean<BuyInfoBean>> postBuyInfo(@Field("vip_id") String vipId, @Field("pay_type") int payType);
    }

    public static Observable<BaseBean<BannerBean>> getBanner() {
        // Each wrapper forwards to the proxy unchanged, so the Observable does nothing until it is
        // subscribed.
        return API.getBanner();
    }

    public static Observable<BaseBean<DemandBean>> getDemand(int pageSize, int page) {
        return API.getDemand(pageSize, page);
    }

    /**
     * Calls my_demand, not demand, though its parameters and reply type match getDemand.
     */
    public static Observable<BaseBean<DemandBean>> get_demand(int pageSize, int page) {
        return API.get_demand(pageSize, page);
    }

    public static Observable<BaseBean> del_demand(String id) {
        // Sends id as a String form field, unchecked here.
        return API.del_demand(id);
    }

    /**
     * id "0" publishes a new request under linkmanId; any other id changes that request's text.
     */
    public static Observable<BaseBean> update_demand(String id, String content, String linkmanId) {
        return API.update_demand(id, content, linkmanId);
    }

    public static Observable<BaseBean<ContactListBean>> get_linkman(int pageSize, int page) {
        return API.get_linkman(pageSize, page);
    }

    public static Observable<BaseBean> del_linkman(String id) {
        return API.del_linkman(id);
    }

    public static Observable<BaseBean> update_linkman(String id, String name, String phone, String company, int isDefault) {
        return API.update_linkman(id, name, phone, company, isDefault);
    }

    public static Observable<BaseBean<FilterBean>> getFilter() {
        return API.getFilter();
    }

    public static Observable<BaseBean<SearchResultBean>> getSearch(int page, int classify, String name, String type,
                                                                   String maker, String createUser) {
        // The six arguments are passed on in order. name, type, maker and createUser are all
        // Strings, so swapping two of them would silently swap those filters.
        return API.getSearch(page, classify, name, type, maker, createUser);
    }

    public static Observable<BaseBean<SearchResultBean>> getSearch2(String key, int page, int pageSize, String name,
                                                                    String type, String maker) {
        return API.getSearch2(key, page, pageSize, name, type, maker);
    }

    public static Observable<BaseBean<GetInfo>> getUserInfo() {
        // Takes no arguments; the token header set by the interceptor is the only one added here.
        return API.getUserInfo();
    }

    /**
     * A null headImg keeps the stored avatar.
     */
    public static Observable<BaseBean<UpdateInfoBean>> updateInfo(String nickname, String headImg) {
        return API.updateInfo(nickname, headImg);
    }

    public static Observable<BaseBean<RegisterBean>> postLogin(String phone, String pass) {
        return API.postLogin(phone, pass);
    }

    public static Observable<BaseBean<CodeBean>> getCode(String phone) {
        // phone is sent as given; any formatting is up to the caller.
        return API.getCode(phone);
    }

    public static Observable<BaseBean<RegisterBean>> postRegister(String phone, String code, String pass, String nickname,
                                                                  String cityCode, String company) {
        return API.postRegister(phone, code, pass, nickname, cityCode, company);
    }

    public static Observable<BaseBean<RegisterBean>> resetPass(String phone, String code, String pass) {
        return API.resetPass(phone, code, pass);
    }

    public static Observable<BaseBean<ModifyPassBean>> modifyPass(String oldPass, String newPass) {
        // oldPass and newPass go as separate form fields. The reply body is empty, so the code
        // alone shows the outcome.
        return API.modifyPass(oldPass, newPass);
    }

    public static Observable<BaseBean<AddressBean>> getAddress(String code) {
        return API.getAddress(code);
    }

    public static Observable<BaseBean<BuyListBean>> getBuyList() {
        return API.getBuyList();
    }

    /**
     * payType 1 is Alipay, 2 is WeChat Pay.
     */
    public static Observable<BaseBean<BuyInfoBean>> postBuyInfo(String vipId, int payType) {
        return API.postBuyInfo(vipId, payType);
    }
}
