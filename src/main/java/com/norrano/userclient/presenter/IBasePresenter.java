/*
 * Collects the presenter contracts for the app's screens as nested interfaces, one per screen. A
 * screen calls the interface, and the concrete presenter is chosen when it is constructed. Almost
 * every network method takes the screen's Context and a PublishSubject of lifecycle events as its
 * first two arguments, and the implementations shown pass both to ObservableUtil with the DESTROY
 * event. Methods without those two arguments, such as checkUserModel, clearData and
 * validPhoneData, take only input values. Of these, validPhoneData is the one whose implementation
 * is shown, and it works locally.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.OrderModel;

import rx.subjects.PublishSubject;

public interface IBasePresenter {
    /**
     * HomePresenterImpl implements this, and selectNews takes no id because the banner request
     * needs none.
     */
    interface IHomeFragmentPresenter {
        void selectNews(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject);
    }

    /**
     * newsId is the only input beyond the Context and lifecycle subject.
     */
    interface INewsDetailPresenter {
        void getNewsDetail(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int newsId);
    }

    interface IServiceDetailPresenter {
        void getServiceDetail(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int serviceId);
    }

    /**
     * Groups the sign-up steps: code request, local input check, the sign-up call and clearing
     * input.
     */
    interface IRegisterPresenter {
        /**
         * 获取短信验证码
         *
         * @param context
         * @param lifecycleSubject
         * @param phoneNum
         * @param type
         */
        void getCheckCode(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String phoneNum, int type);

        /**
         * Takes only the phone and code strings, with no Context or lifecycle subject, the same
         * shape as validPhoneData below.
         */
        void checkUserModel(String userPhone, String userVerifyCode);

        /**
         * Phone and code are not parameters here, only specialType.
         */
        void doSignUp(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int specialType);

        /**
         * 清除用户输入数据
         */
        void clearData();
    }

    interface IEditUserInfoPresenter {
        /**
         * EditUerInfoPresenterImpl implements this and reads the customer id from preferences
         * instead of taking it as an argument.
         */
        void getEditUerInfo(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String content, int type, String smsCode);

        /**
         * 发送用户反馈
         *
         * @param context
         * @param lifecycleSubject
         * @param content
         */
        void getUserFeedback(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String content);


        /**
         * Same signature as IRegisterPresenter.getCheckCode; EditUerInfoPresenterImpl ignores the
         * type argument.
         */
        void getCheckCode(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String phoneNum, int type);

        /**
         * 检查用户手机号和验证码
         *
         * @param phone
         * @param smsCode
         */
        void validPhoneData(String phone, String smsCode);
    }

    interface ICouponPresenter {
        /**
         * The caller supplies userId; CouponPresenterImpl does not look up the stored user.
         */
        void getCouponList(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int userId);
    }

    /**
     * showDialog lets the caller choose per call, unlike the other contracts here, where no such
     * choice is passed in.
     */
    interface IOrderFragmentPresenter {
        /**
         * 获取服务历史列表
         *
         * @param context
         * @param lifecycleSubject
         * @param type
         * @param showDialog
         */
        void getOrderList(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int type, boolean showDialog);
    }

    interface IAdressManagePresenter {
        /**
         * No id is taken because AddressManagePresenterImpl reads the customer id from
         * preferences.
         */
        void getAddressList(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject);

        void delAdress(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int adressId);
    }

    interface IAddAdressPresenter {
        /**
         * Coordinates are strings, and AddAdressPresenterCompl forwards them as strings without
         * parsing.
         */
        void addAdress(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String address, String hoursNum, String poi_lat, String poi_lng);

        /**
         * The whole AdressInfo is passed so its address_id can select the record to change.
         */
        void updateAdress(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, AdressInfo adressInfo);
    }

    /**
     * Order ids are int throughout this interface, and the two payment methods take the price as a
     * float.
     */
    interface IOrderDetailPresenter {
        /**
         * 订单详情
         *
         * @param context
         * @param lifecycleSubject
         * @param order_id
         */
        void getOderDetail(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id);

        /**
         * 获取支付参数
         *
         * @param context
         * @param lifecycleSubject
         * @param order_id
         * @param coupon_id
         * @param order_price
         * @param payType
         */
        void getPayInfo(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id, int coupon_id, float order_price, int payType);

        /**
         * Same parameters as getPayInfo, minus payType.
         */
        void getCustomPay(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id, int coupon_id, float order_price);

        /**
         * 确认服务
         *
         * @param context
         * @param lifecycleSubject
         * @param order_id
         */
        void getConfirmService(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id);

        /**
         * Takes the same arguments as getConfirmService.
         */
        void getConfirmOrderVisit(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id);
    }

    interface IOrderConfirmPresenter {
        void getIndoorPrice(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject);

        /**
         * The order is passed as a single OrderModel rather than as separate fields.
         */
        void getConfirmOrder(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, OrderModel orderModel);
    }

    interface IOrderEvalPresenter {
        void getEvaluateOrder(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int orderId, int orderGrade, String orderContent);
    }

    interface ILoadingPresenter {
        /**
         * LoadingPresenterCompl takes customId from the caller and stores the fetched user in
         * preferences on success.
         */
        void getLoadingUserInfo(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int customId);
    }

    interface IInSurancePresenter {
        /**
         * InSurancePresenterCompl implements both lookups, and both report through the same view
         * callback.
         */
        void getInsuranceByCustomeId(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int customId);

        /**
         * Differs from getInsuranceByCustomeId only in which id keys the request.
         */
        void getInsuranceByAdressId(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int adressId);
    }
}
