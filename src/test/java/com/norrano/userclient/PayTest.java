/*
 * Drives the order-payment and rating screens through AppTestBase helpers against the test server,
 * then checks both the on-screen text and the order record the server stored. The coupon test
 * passes control from the order detail screen to the coupon picker and back: it captures the
 * started intent, builds the picker with it, and delivers the picker's result to the detail screen
 * by hand. The two rating tests cover a successful submit and the three input refusals. The last
 * test checks the pure helpers for the payment result string and decimal subtraction.
 */
package com.norrano.userclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrano.userclient.activity.CouponActivity;
import com.norrano.userclient.activity.OrderCommentActivity;
import com.norrano.userclient.activity.OrderDetailActivity;
import com.norrano.userclient.model.AlyPayResult;
import com.norrano.userclient.model.CouponModel;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.util.DecimalUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PayTest extends AppTestBase {

    /**
     * Casts the view to TextView, so an id that is missing or names some other view type fails
     * with an exception rather than returning text.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCouponIsSubtractedAndCashPayAwaitsCollection() {
        signIn();
        final OrderDetailActivity detail = openOrder(1004);
        // The pre-coupon total of 160.00 is the base the coupon is subtracted from further down.
        assertEquals("合计：160.00元", text(detail, R.id.tvOrderFees));
        click(detail.findViewById(R.id.tvSelectCoupon));
        // Robolectric queues each startActivityForResult, and getNextStartedActivityForResult
        // takes the oldest entry off the queue, so the intent and request code are read once here
        // and reused below.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0x67, pick.requestCode);

        // The picker is built with the exact intent the detail screen sent, so any extras it put
        // there reach the picker.
        CouponActivity coupons = start(CouponActivity.class, pick.intent);
        // Advancing the main looper's clock runs work the picker posted, including delayed work,
        // before the list is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rvCouponList);
        // Coupons arrive asynchronously from the server, so the test polls until the adapter holds
        // exactly the two the server offers.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // A further idle lets the RecyclerView lay out its rows; before layout,
        // findViewHolderForAdapterPosition returns null and the click below would fail.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(coupons.isFinishing());
        // The picker answers with the same code it was requested with, not RESULT_OK, and that
        // code is what the detail screen is given below.
        assertEquals(0x67, Shadows.shadowOf(coupons).getResultCode());
        Intent picked = Shadows.shadowOf(coupons).getResultIntent();
        assertEquals(201, ((CouponModel) picked.getParcelableExtra("couponModel")).id);

        // The picker and the detail screen are separate Robolectric instances, so the result is
        // handed back explicitly. Without this step, the coupon and total lines would not change.
        Shadows.shadowOf(detail).receiveResult(pick.intent, 0x67, picked);
        assertEquals("优惠券：-20元", text(detail, R.id.tvConpounPrice));
        // Worked example: 160.00 minus the 20 coupon is 140.00, and the pay dialog below must show
        // the same amount.
        assertEquals("合计：140.00元", text(detail, R.id.tvOrderFees));

        click(detail.findViewById(R.id.tvConfirmOrder));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("需支付金额：140.00元", ((TextView) pay.findViewById(R.id.tvOrderFees)).getText().toString());
        click(pay.findViewById(R.id.cbCashPay));
        click(pay.findViewById(R.id.tvBtnConfirm));
        // The server's answer comes back asynchronously, so the test waits for the success toast
        // before reading the status label and the server record.
        waitForToast("现金支付申请成功");
        assertEquals("待收款", text(detail, R.id.tvOrderStatus));
        OrderInfo order = serverOrder(1004);
        // The server must store the status code, the discounted price, the chosen coupon id and
        // the coupon amount together.
        assertEquals(6, order.order_status);
        assertEquals(140f, order.order_price, 0f);
        assertEquals(201, order.customer_coupon_id);
        assertEquals(20, order.coupon_price);
    }

    @Test
    public void finishedOrderIsRated() {
        // The order is opened directly, without signIn.
        OrderDetailActivity detail = openOrder(1005);
        click(detail.findViewById(R.id.tvEvalOrder));
        // Rating opens a plain startActivity, not one for result, so it is read from the ordinary
        // started-activity queue.
        Intent opened = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), opened.getComponent().getClassName());

        OrderCommentActivity comment = start(OrderCommentActivity.class, opened);
        ((RatingBar) comment.findViewById(R.id.evalRatingBar)).setRating(4);
        ((EditText) comment.findViewById(R.id.etStuContent)).setText("师傅很专业");
        click(comment.findViewById(R.id.tvCommit));
        waitForToast("评价成功");
        assertTrue(comment.isFinishing());
        OrderInfo order = serverOrder(1005);
        assertEquals(4, order.order_grade);
        assertEquals("师傅很专业", order.order_remark);
    }

    @Test
    public void ratingNeedsGradeAndCommentWithinLimit() {
        // The comment screen is started directly with only an orderId extra, so the checks don't
        // depend on the detail screen.
        OrderCommentActivity comment = start(OrderCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCommentActivity.class).putExtra("orderId", 1005));
        RatingBar grade = (RatingBar) comment.findViewById(R.id.evalRatingBar);
        EditText content = (EditText) comment.findViewById(R.id.etStuContent);
        content.setText("很好");
        click(comment.findViewById(R.id.tvCommit));
        // The grade is checked before the text: with text present and no rating set, the grade
        // refusal appears.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        grade.setRating(5);
        content.setText("");
        click(comment.findViewById(R.id.tvCommit));
        assertEquals("请输入服务评价", ShadowToast.getTextOfLatestToast());
        // A fresh char array holds 205 '\0' characters, and replacing them gives a 205-character
        // string, which the screen refuses.
        content.setText(new String(new char[205]).replace('\0', '好'));
        click(comment.findViewById(R.id.tvCommit));
        assertEquals("您输入的字数超过5", ShadowToast.getTextOfLatestToast());
        // After all three refusals, the screen is still open.
        assertFalse(comment.isFinishing());
    }

    @Test
    public void alipayStatusAndExactSubtraction() {
        // The status is taken from inside the braces after resultStatus. Input with no such key
        // gives null rather than an empty string.
        assertEquals("9000", new AlyPayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        assertEquals("6001", new AlyPayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
        assertNull(new AlyPayResult("memo={}").getResultStatus());
        // Plain double subtraction of 0.3 and 0.1 gives 0.19999999999999998, so "0.2" shows that
        // the helper subtracts exactly.
        assertEquals("0.2", DecimalUtil.subtract("0.3", "0.1"));
        // The result keeps one decimal place ("140.0") even though the subtrahend has none.
        assertEquals("140.0", DecimalUtil.subtract("160.0", "20"));
    }
}
