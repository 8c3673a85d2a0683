package com.norrano.userclient.net;

public class Urls {
    //接口正式 地址
    public static final String API_URL = "http://203.0.113.1:8080/customer/";
    //    接口测试地址
    public static final String API_TEST_URL = "http://203.0.113.2:8080/customer/";
    public static final String IMG_PRE_URL = "http://203.0.113.2:8080/imgs/";

    /**
     * 获取验证码 手机号
     *
     */
    public static final String GET_SEND_CODE = "sendCode";
    /**
     * 获取验证码 type1客户端，分享了绑定 0不绑定
     */
    public static final String GET_VERIFY_CODE = "sendSms";

    /**
     * 登陆 客户手机+校验码+1客户端类型
     */
    public static final String GET_LOGIN_OR_REGISTER = "customerLoginOrInsert";

    /**
     * 修改用户信息   ，type 1客户端，
     */
    public static final String GET_UPDATE_CUSTOMER_INFO = "updateCustomerInfo";

    /**
     * 获取用户信息
     */
    public static final String GET_SELECT_CUSTOMERINFO = "selectCustomerInfo";
    /**
     * 全部首页滚动字段
     */
    public static final String GET_SELECT_NEWS = "selectNews";
    /**
     * 单条新闻 news_id
     */
    public static final String GET_SELECT_NEWS_BY_ID = "selectNewsById";

    /**
     * 优惠卷分类和详情 customer_id
     */
    public static final String GET_COUPON_LIST = "selectCouponList";

    /**
     * * 获取订单详情
     * order_id 订单id
     */
    public static final String GET_ORDER_DETAIL = "selectOrderInfoById";

    /**
     * * 获取服务详情
     * class_id   参数
     */
    public static final String GET_SEVICE_DETAIL = "selectClassServiceById";

    /**
     * 获取用户地址
     * *customer_id 用户id
     */
    public static final String GET_ADRESS_LIST = "selectCustomerAddress";
    /**
     * 预约提交订单
     * customer_id 用户id ，order_type 订单类型 ，
     * house_id 房子id ， relation_name 联系人 ，relation_phone联系电话，
     * reserve_date预约日期 ，reserve_time预约时间 ，order_back 订单备注 ，
     * brand_content 品牌名称 ，isInsurance 是否保险
     */
    public static final String GET_CONFIRM_ORDER = "insertCustomerOrder";
    /**
     * 添加地址
     * customer_id 用户id,
     * address 地址名称
     * house_number 楼号门牌号
     * poi_lat 经纬度用于中心点 poi_lng 经纬度用于中心点
     */
    public static final String GET_ADD_ADRESS = "insertCustomerAddress";
    /**
     * 删除地址
     * address_id 地址id
     */
    public static final String GET_DELETE_ADRESS = "deleteCustomerAddress";
    /**
     * 更新地址
     * address_id 地址id ，address名称，
     * house_number门牌号， poi_lat经纬度，用于中心点传输，
     * poi_lng 经纬度，用于中心点传输，
     */
    public static final String GET_UPDATE_ADRESS = "updateCustomerAddress";
    /**
     * 反馈
     * customer_id 客户，
     * idea_content 反馈意见，
     */
    public static final String GET_COMMIT_FEEDBACK = "insertCustomerIdea";
    /**
     * 获取订单列表
     * type 0未支付 1已支付 2已完成
     * customer_id 客户id
     */
    public static final String GET_CUSTOMER_ORDER_LIST = "selectCustomerOrderList";
    /**
     * 客户没去
     * order_id 订单id
     */
    public static final String GET_CONFIRM_ORDER_VISIT = "customerVisitTrue";
    /**
     * 确认维修
     * order_id 订单id
     */
    public static final String GET_CONFRIM_SERVICE = "customerAffirmService";
    /**
     * 确认评价
     * order_id  订单id，
     * order_remark  评语，
     * order_grade   评级
     */
    public static final String GET_EVALUATE_ORDER = "customerAddEvaluate";

    /**
     * 支付订单
     * order_id 订单ID
     * coupon_id 优惠券ID
     * price 金额
     */
    public static final String GET_CUSTOMER_PAY = "customerPay";

    /**
     * 获取室内价格
     */
    public static final String GET_INDOOR_PRICE = "getIndoorPrice";
    /**
     * 获取签名后的订单信息
     * order_id 订单ID
     * coupon_id 优惠券ID
     * type 支付方式
     * price 金额
     */
    public static final String GET_SIGNED_ORDER_INFO = "signedOrderInfo";
    /**
     * 客户直接更改订单状态
     * order_id 订单ID
     * order_status 状态，1，转公海，2取消订单
     */
    public static final String GET_UPDATE_ORDER_STATUS = "updateOrderStatus";

    /**
     * 根据地址，查保险信息
     * address_id 地址ID
     */
    public static final String GET_INSURANCE_BY_ADRESS_ID = "getInsuranceByAddress_id";
    /**
     * 根据客户，查保险信息
     * customer_id 客户ID
     */
    public static final String GET_INSURANCE_BY_CUSETOM = "getInsuranceByCustomer_id";


    //    极光推送Tag
    public static final String JPUSH_TAG = "client";
    // 平台信息
    public static final String PLATFORM_INFO = "1";
    // 渠道来源信息
    public static final String CHANNEL_INFO = "userClient";


}
