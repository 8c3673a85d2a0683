package com.norrano.userclient.view;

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
import com.norrano.userclient.model.ServiceInfo;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.model.VerifyCode;

/**
 * Callback contracts grouped by screen; a screen implements the nested interface it needs. Nested
 * interfaces here are implicitly public and static. Every callback passes the int result status
 * first. getSmsCodeResult appears in two nested interfaces with different payload types
 * (CodeStatus and VerifyCode), so a class implementing both gets two overloads rather than one
 * shared method. The news list is passed as a raw String, not a model object, so the receiver
 * parses it.
 */
public interface IBaseView {

    /**
     * 首页数据回调
     */
    interface IHomeView{
        /**
         * 首页轮播栏回调结果
         * @param result 请求结果
         * @param banner 轮播栏消息
         */
        void getHomeBannerResult(int result, HomeBanner banner);
    }

    /**
     * 新闻界面数据回调
     */
    interface INewsView{
        /**
         * 获取最初的新闻列表
         * @param result 请求结果
         * @param newsList 新闻列表
         */
        void getSelectNewsResult(int result, String newsList);
    }

    /**
     * 注册和登录界面回调
     */
    interface IRegisterOrLoginView{
        /**
         * 验证短信码的结果
         * @param result
         */
        void validateData(int result);

        /**
         * 获取验证码回调
         * @param result 请求结果
         * @param codeStatus 验证码
         */
        void getSmsCodeResult(int result, CodeStatus codeStatus);

        /**
         * 注册登录的结果
         * @param result 请求结果
         * @param userInfo 用户信息
         */
        void getSignUpResult(int result, UserInfo userInfo);
    }

    /**
     * 服务详情回调
     */
    interface IServiceDetailView{
        /**
         * 服务详情请求结果
         * @param result 请求结果
         * @param serviceInfo 服务详细信息
         */
        void getServiceDetailResult(int result, ServiceInfo serviceInfo);
    }

    /**
     * 编辑个人信息
     */
    interface IEditUserInfoView{
        /**
         * 个人信息校验结果
         * @param result
         */
        void checkUserInfo(int result);

        /**
         * 请求个人信息结果
         * @param result
         * @param userInfo 用户信息
         */
        void getEditUserInfoResult(int result, UserInfo userInfo);

        /**
         * 意见信息提交结果
         * @param result
         */
        void getFeedbackResult(int result);

        /**
         * 获取验证码
         * @param result 请求结果
         * @param veryCode 返回验证码
         */
        void getSmsCodeResult(int result, VerifyCode veryCode);

    }

    /**
     * 优惠券回调
     */
    interface ICouponView{
        /**
         * 获取优惠券列表
         * @param result 请求结果
         * @param couponList 优惠券列表
         */
        void getCouponListResult(int result, CouponList couponList);
    }

    /**
     * 新闻详情回调
     */
    interface INewsDetailView{
        /**
         * 获取新闻详情
         * @param result 请求结果
         * @param newsInfo 新闻详细信息
         */
        void getNewsDetailResult(int result, NewsInfo newsInfo);
    }

    /**
     * 订单列表回调
     */
    interface IOrderTypeFragmentView{
        /**
         * 获取订单列表结果
         * @param result
         * @param orderList 订单列表
         */
        void getOrderListResult(int result, OrderList orderList);
    }

    /**
     * 地址添加和编辑
     */
    interface IAddAdressView{
        /**
         * 添加地址结果
         * @param result
         */
        void addAdressResult(int result);

        /**
         * 更新地址结果
         * @param result
         * @param adressInfo 地址信息
         */
        void updateAdressResult(int result, AdressInfo adressInfo);
    }

    /**
     * 地址管理
     */
    interface IAdressManageView{
        /**
         * 删除地址的结果
         * @param result
         */
        void getDelAdressResult(int result);

        /**
         * 获取地址列表
         * @param result
         * @param adressInfoList 地址列表信息
         */
        void getAdressListResult(int result, AdressInfoList adressInfoList);
    }

    /**
     * 订单详情
     */
    interface IOrderDetailView{
        /**
         * 获取订单详情结果
         * @param result
         * @param orderInfo 订单详图信息
         */
        void getOrderDetailResult(int result, OrderInfo orderInfo);

        /**
         * 支付结果
         * @param result
         * @param payResult 支付结果
         */
        void getPayResult(int result, PayResult payResult);

        /**
         * 确认讲解结果
         * @param result
         */
        void getConfirmServiceResult(int result);

        /**
         * 确认上门结果
         * @param result
         */
        void getConfirmOrderVisitResult(int result);

        /**
         * Passes only the status code, with no payload, unlike getPayResult.
         */
        void getCustomPayResult(int result);
    }

    /**
     * 订单确认
     */
    interface IOrderConfirmView{
        /**
         * 获取订单确认结果
         * @param result
         * @param orderInfo 订单详图信息
         */
        void getOrderConfirmResult(int result, OrderInfo orderInfo);

        /**
         * 获取室内价格
         * @param result
         * @param indoorPrice 室内价格
         */
        void getIndoorPriceResult(int result, IndoorPrice indoorPrice);
    }

    /**
     * 订单评价
     */
    interface IOrderEvalView{
        /**
         * 订单评价结果
         * @param result
         */
        void getOrderEvalResult(int result);
    }

    /**
     * 投保人信息
     */
    interface IInsuranceView{
        /**
         * 投保人列表结果
         * @param result
         * @param insuranceList 投保人列表
         */
        void getInsuranceResult(int result, InsuranceList insuranceList);
    }

    /**
     * 加载界面
     */
    interface ILoadingView{
        /**
         * 个人信息

         * @param userInfo
         */
        void getUserInfoResult(int result, UserInfo userInfo);
    }
}
