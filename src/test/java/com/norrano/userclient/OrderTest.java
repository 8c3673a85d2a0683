/*
 * Covers order flows against the test server: the orders tab with its in-progress and finished
 * lists, and detail actions that move an order's status on the server. It also covers the pay
 * dialog with WeChat and Alipay outcomes, sharing, and the coupon list. Lists are read row by row
 * after scrolling each row into view, and dialogs are reached through ShadowDialog's latest
 * dialog. For WeChat, the test builds the answering intent itself and starts the app's entry
 * activity with it.
 */
package com.norrano.userclient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.userclient.activity.CouponActivity;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.activity.OrderCommentActivity;
import com.norrano.userclient.activity.OrderDetailActivity;
import com.norrano.userclient.activity.PayResultActivity;
import com.norrano.userclient.adapter.FragmentPagerAdapter;
import com.norrano.userclient.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderTest extends AppTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View page(ViewPager pager, int index) {
        // Returns the view of the fragment the pager's FragmentPagerAdapter gives for index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Waits for the list to hold count rows and returns the texts of the given view in each row. */
    private static List<String> rows(final RecyclerView list, final int count, int textId) {
        // Waiting for the adapter count first makes sure rows are read only after the server's
        // list is bound.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A row has a view holder only once it is laid out. So each position is scrolled to
            // and the looper run for 100 ms before the lookup, which would otherwise find nothing
            // for rows off screen.
            list.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void openPayDialog(OrderDetailActivity detail, int payOption) {
        // Opens the pay dialog from the confirm button, picks the given option and confirms. The
        // dialog must then close.
        click(detail.findViewById(R.id.tvConfirmOrder));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        click(pay.findViewById(payOption));
        click(pay.findViewById(R.id.tvBtnConfirm));
        assertFalse(pay.isShowing());
    }

    @Test
    public void ordersTabListsInProgressAndDoneOrdersAndCardOpensDetail() {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager mainPager = (ViewPager) main.findViewById(R.id.viewpager);
        // Tab 1 of the main indicator is the orders page.
        click(((ViewGroup) main.findViewById(R.id.mMainIndicator)).getChildAt(1));
        assertEquals(1, mainPager.getCurrentItem());
        View orders = page(mainPager, 1);
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView doing = (RecyclerView) page(pager, 0).findViewById(R.id.rvOrderList);
        // The in-progress list runs from the highest order number down, 1004 to 1001, and each
        // row's status text is checked in the same order.
        assertEquals(Arrays.asList("订单号：1004", "订单号：1003", "订单号：1002", "订单号：1001"),
                rows(doing, 4, R.id.tvOrderNo));
        assertEquals(Arrays.asList("待支付", "待确认", "待上门", "派单中"), rows(doing, 4, R.id.tvOrderStatus));

        // The second inner tab holds the finished orders. Its one row, order 1005, opens the
        // detail screen with that id.
        click(((ViewGroup) orders.findViewById(R.id.viewTabTitleIndicator)).getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        RecyclerView done = (RecyclerView) page(pager, 1).findViewById(R.id.rvOrderList);
        assertEquals(Arrays.asList("已完成"), rows(done, 1, R.id.tvOrderStatus));
        click(done.getChildAt(0));
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1005, opened.getIntExtra("orderId", 0));
    }

    @Test
    public void detailConfirmsArrivalAndServiceItemsAndOpensContactDialog() {
        // Order 1002 is waiting for the worker. Confirming arrival changes the status shown and
        // sets order_status to 3 on the server.
        OrderDetailActivity arrived = openOrder(1002);
        assertEquals("待上门", text(arrived, R.id.tvOrderStatus));
        assertEquals("确认工人已到达", text(arrived, R.id.tvConfirmOrder));
        click(arrived.findViewById(R.id.tvConfirmOrder));
        waitForToast("操作成功");
        assertEquals("检修中", text(arrived, R.id.tvOrderStatus));
        assertEquals(3, serverOrder(1002).order_status);

        final OrderDetailActivity confirm = openOrder(1003);
        assertEquals("确认服务项目", text(confirm, R.id.tvConfirmOrder));
        click(confirm.findViewById(R.id.tvConfirmOrder));
        // Confirming the service items makes the order payable. The status text changes, the
        // coupon picker becomes visible, and the server holds order_status 5.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待支付".equals(text(confirm, R.id.tvOrderStatus));
            }
        });
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tvSelectCoupon).getVisibility());
        assertEquals(5, serverOrder(1003).order_status);

        click(confirm.findViewById(R.id.tvContactServic));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        assertEquals("客服电话：4000000000", ((TextView) contact.findViewById(R.id.tvServiceTel)).getText().toString());
        click(contact.findViewById(R.id.tvBtnConfirm));
        // Without CALL_PHONE, confirming asks for the permission instead of calling.
        assertEquals(Manifest.permission.CALL_PHONE, Shadows.shadowOf(confirm).getLastRequestedPermission().requestedPermissions[0]);
        // The dialog is reopened before the grant and confirmed after it, so the permission is
        // checked when confirm is tapped.
        click(confirm.findViewById(R.id.tvContactServic));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact.findViewById(R.id.tvBtnConfirm));
        assertFalse(contact.isShowing());
        Intent dial = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void weChatPaySuccessOpensPayResultThenRating() {
        // WX_PAGE is static and shared by all tests, so it is cleared first. The wait then sees
        // only the value this payment sets.
        UserClientApplication.WX_PAGE = "";
        OrderDetailActivity detail = openOrder(1004);
        // Toasts from opening the order are cleared, so the null check below covers only the
        // payment attempt.
        ShadowToast.reset();
        openPayDialog(detail, R.id.cbWeixinPay);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "pay_page_order_detail".equals(UserClientApplication.WX_PAGE);
            }
        });
        // without WeChat the request goes nowhere and the app shows nothing
        assertNull(ShadowToast.getLatestToast());
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
        assertEquals("待支付", text(detail, R.id.tvOrderStatus));

        // WeChat's answer as it starts the entry screen: the response, its token and the SDK's checksum
        PayResp resp = new PayResp();
        // The success response is written into a Bundle and sent as intent extras, alongside the
        // token, content, version, package and checksum fields.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent answer = new Intent(detail, WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, answer);
        // The entry activity finishes straight after it is started with the answer.
        assertTrue(entry.isFinishing());

        // In response, the detail screen opens the pay result for order 1004, toasts success and
        // finishes.
        Intent result = waitForStarted(detail);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1004, result.getIntExtra("orderId", 0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        PayResultActivity payResult = start(PayResultActivity.class, result);
        // Rating from the result screen opens the comment screen for the same order and closes the
        // result screen.
        click(payResult.findViewById(R.id.tvComment));
        Intent rate = Shadows.shadowOf(payResult).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(1004, rate.getIntExtra("orderId", 0));
        assertTrue(payResult.isFinishing());
    }

    @Test
    public void aliPayCancelledKeepsOrderUnpaid() {
        OrderDetailActivity detail = openOrder(1004);
        openPayDialog(detail, R.id.cbAliPay);
        // A cancelled Alipay payment toasts and leaves the detail screen open with the order
        // unpaid; the server still holds order_status 5.
        waitForToast("支付取消");
        assertEquals("待支付", text(detail, R.id.tvOrderStatus));
        assertFalse(detail.isFinishing());
        assertEquals(5, serverOrder(1004).order_status);
    }

    @Test
    public void finishedOrderShareSaysWeChatMissing() {
        OrderDetailActivity detail = openOrder(1005);
        assertEquals("已完成", text(detail, R.id.tvOrderStatus));
        View share = detail.findViewById(R.id.ivRightImg);
        // The finished order shows the share icon. Its header layout opens the share dialog, and
        // choosing WeChat toasts that WeChat is missing and closes the dialog.
        assertEquals(View.VISIBLE, share.getVisibility());
        click(detail.findViewById(R.id.llRightLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tvShareWechat));
        assertEquals("检测到您手机未安装微信，暂不能分享。", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void myCouponsRowListsTheUsersCoupons() {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        // Tab 2 of the main indicator is the user's own page, and its coupon row opens
        // CouponActivity.
        click(((ViewGroup) main.findViewById(R.id.mMainIndicator)).getChildAt(2));
        View mySelf = page((ViewPager) main.findViewById(R.id.viewpager), 2);
        click(mySelf.findViewById(R.id.llCoupon));
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), opened.getComponent().getClassName());

        CouponActivity coupons = start(CouponActivity.class, opened);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rvCouponList);
        assertEquals(Arrays.asList("新用户优惠券", "维保优惠券"), rows(list, 2, R.id.tvCouponName));
        // The second call to rows finds the count already met and reads the amount view of each
        // row instead of the name.
        assertEquals(Arrays.asList("¥20", "¥50"), rows(list, 2, R.id.tvCouponNum));
        // outside pick mode a click returns nothing
        click(list.getChildAt(0));
        assertFalse(coupons.isFinishing());
    }
}
