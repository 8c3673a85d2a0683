package com.norrano.userclient.net;

import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.AdressInfoList;
import com.norrano.userclient.model.CodeStatus;
import com.norrano.userclient.model.CouponList;
import com.norrano.userclient.model.HomeBanner;
import com.norrano.userclient.model.IndoorPrice;
import com.norrano.userclient.model.InsuranceList;
import com.norrano.userclient.model.NewsInfo;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.OrderList;
import com.norrano.userclient.model.PayResult;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.ServiceInfo;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.model.VerifyCode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API的请求类
 */
public interface IApiService {
    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_SEND_CODE)
    Observable<RetrofitResult<VerifyCode>> getSendCode(@Field("customer_phone") String phone);

    /**
     * 获取验证码 type1客户端，分享了绑定 0不绑定
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_VERIFY_CODE)
    Observable<RetrofitResult<CodeStatus>> getCheckCode(@Field("customer_phone") String phone, @Field("type") int type);

    /**
     * 登陆，type 1 客户端 ,
     * terminalType YAPP(vip ) = 1;Jcw = 2;( 家宽)
     *
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_LOGIN_OR_REGISTER)
    Observable<RetrofitResult<UserInfo>> getUserRegister(@Field("customer_phone") String phone, @Field("math_code") String code,
                                                         @Field("type") int type, @Field("terminalType") int terminalType);


    /**
     * 修改用户信息   ，type 1客户端，
     *
     * @param customer_id
     * @param customerBean
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_UPDATE_CUSTOMER_INFO)
    Observable<RetrofitResult<UserInfo>> updateCustomerInfo(@Field("customer_id") int customer_id,
                                                            @Field("customerBean") String customerBean, @Field("type") int type, @Field("math_code") String math_code);

    /**
     * 获取用户信息
     *
     * @param customer_id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_SELECT_CUSTOMERINFO)
    Observable<RetrofitResult<UserInfo>> getSelectCustomInfo(@Field("customer_id") int customer_id);

    /**
     * 获取优惠分类
     *
     * @param customer_id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_COUPON_LIST)
    Observable<RetrofitResult<CouponList>> getCouponList(@Field("customer_id") int customer_id);

    /**
     * 获取订单详情
     *
     * @param order_id 订单id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_ORDER_DETAIL)
    Observable<RetrofitResult<OrderInfo>> getOrdeDetail(@Field("order_id") int order_id);

    /**
     * 获取服务详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_SEVICE_DETAIL)
    Observable<RetrofitResult<ServiceInfo>> getSelectServiceById(@Field("class_id") int class_id);

    /**
     * 获取地址列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_ADRESS_LIST)
    Observable<RetrofitResult<AdressInfoList>> getAddressList(@Field("customer_id") int customer_id);

    /**
     * 服务时提交的订单，预约
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_CONFIRM_ORDER)
    Observable<RetrofitResult<OrderInfo>> addCustomerOrder(@Field("customer_id") int customer_id, @Field("order_type") int
            order_type, @Field("house_id") int house_id, @Field("relation_name") String
                                                                   relation_name, @Field("relation_phone") String relation_phone,
                                                           @Field("reserve_date") String reserve_date, @Field("reserve_time") String reserve_time,
                                                           @Field("order_back") String order_back,
                                                           @Field("brand_content") String brand_content,
                                                           @Field("isInsurance") int isInsurance);

    /**
     * 添加地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_ADD_ADRESS)
    Observable<RetrofitResult<Object>> insertAddress(@Field("customer_id") int customer_id, @Field("address") String
            address, @Field("house_number") String house_number, @Field("poi_lat") String poi_lat, @Field("poi_lng") String poi_lng);


    /**
     * 删除地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_DELETE_ADRESS)
    Observable<RetrofitResult<Object>> deleteCustomerAddress(@Field("address_id") int address_id);

    /**
     * 更新地址
     *
     * @param address_id
     * @param address
     * @param house_number
     * @param poi_lat
     * @param poi_lng
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_UPDATE_ADRESS)
    Observable<RetrofitResult<AdressInfo>> updateCustomerAddress(@Field("address_id") int address_id, @Field("address")
            String address, @Field("house_number") String house_number, @Field("poi_lat") String poi_lat, @Field("poi_lng") String poi_lng);

    /**
     * 提交客户反馈
     *
     * @param customer_id
     * @param idea_content
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_COMMIT_FEEDBACK)
    Observable<RetrofitResult<Object>> updateCustomerBack(@Field("customer_id") int customer_id,
                                                          @Field("idea_content") String idea_content
    );

    /**
     * 獲取温馨字段
     *
     * @return
     */
    @POST(Urls.GET_SELECT_NEWS)
    Observable<RetrofitResult<HomeBanner>> getSelectNew();

    /**
     * 獲取温馨字段byid type 消息类型id 1公告，2活动，3广告
     *
     * @param news_id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_SELECT_NEWS_BY_ID)
    Observable<RetrofitResult<NewsInfo>> getselectNewsById(@Field("news_id") int news_id);

    /**
     * 获取用户订单
     *
     * @param type        0未支付 1已支付 2已完成
     * @param customer_id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_CUSTOMER_ORDER_LIST)
    Observable<RetrofitResult<OrderList>> getCustomerOrderList(@Field("customer_id") int customer_id, @Field("type") int type);

    /**
     * 客户爽约
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_CONFIRM_ORDER_VISIT)
    Observable<RetrofitResult<Object>> getConfirmOrderVisit(@Field("order_id") int orderId);

    /**
     * 确认维修
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_CONFRIM_SERVICE)
    Observable<RetrofitResult<Object>> getConfirmService(@Field("order_id") int orderId);


    /**
     * @param order_id     订单id
     * @param order_grade  评级
     * @param order_remark 评语
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_EVALUATE_ORDER)
    Observable<RetrofitResult<Object>> getEvaluateOrder(@Field("order_id") int order_id,
                                                        @Field("order_grade") int order_grade, @Field("order_remark") String order_remark);

    /**
     * 支付订单
     *
     * @param order_id
     * @param coupon_id 优惠券id
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_CUSTOMER_PAY)
    Observable<RetrofitResult<Object>> getCustomPay(@Field("order_id") int order_id, @Field("coupon_id") int coupon_id, @Field("price") double price);

    /**
     * 获取室内价格
     *
     * @return
     */
    @POST(Urls.GET_INDOOR_PRICE)
    Observable<RetrofitResult<IndoorPrice>> getIndoorPrice();


    /**
     * 获取签名后的订单信息
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_SIGNED_ORDER_INFO)
    Observable<RetrofitResult<PayResult>> getSignedOrderInfo(@Field("order_id") int orderId,
                                                             @Field("coupon_id") int couponId, @Field("price") float price, @Field("type") int type);

    /**
     * 修改订单状态
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_UPDATE_ORDER_STATUS)
    Observable<RetrofitResult<OrderInfo>> updateOrderStatus(@Field("order_id") String orderId, @Field("order_status") String status);


    /**
     * 根据 地址
     *
     * @param address_id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_INSURANCE_BY_ADRESS_ID)
    Observable<RetrofitResult<InsuranceList>> getInsuranceByAdressId(@Field("address_id") int address_id);
    /**
     * 获取用户全部保险
     *
     * @param customer_id
     * @return
     */
    @FormUrlEncoded
    @POST(Urls.GET_INSURANCE_BY_CUSETOM)
    Observable<RetrofitResult<InsuranceList>> getInsuranceByCustomeId(@Field("customer_id") int customer_id);

}
