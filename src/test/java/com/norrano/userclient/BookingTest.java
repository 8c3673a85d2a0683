/*
 * Follows a customer from a service's detail screen through the booking form to a placed order,
 * checked against the server. The helpers open screens with the intents the app itself starts:
 * openBooking goes through a service detail's button, and openAddressList waits for rows. They
 * also drive the date and time wheel dialogs and the text dialogs, and submit the form. Results of
 * the address and name screens are fed back with receiveResult. serverOrder reads the stored order
 * back through the app's API client, so the sent fields can be compared.
 */
package com.norrano.userclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.norrano.userclient.activity.AddressManageActivity;
import com.norrano.userclient.activity.BannerDetailActivity;
import com.norrano.userclient.activity.EditUserInfoActivity;
import com.norrano.userclient.activity.OrderConfirmActivity;
import com.norrano.userclient.activity.OrderDetailActivity;
import com.norrano.userclient.activity.RepairTypeDetailActivity;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.spinnerwheel.WheelVerticalView;
import com.norrano.userclient.util.DateUtil;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.widget.CommonLinearLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BookingTest extends AppTestBase {

    /**
     * Expected form text for seeded addresses 101 and 102: the address followed directly by its
     * house number.
     */
    private static final String ADDRESS_101 = "北京市朝阳区建国路88号3号楼2单元501";
    private static final String ADDRESS_102 = "北京市海淀区中关村大街27号1号楼1203";
    /**
     * Dates picked in next year always lie in the future, so the past-date refusal never triggers.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    @Test
    public void serviceDetailShowsServerTextsAndOpensBothOrderKinds() {
        // BannerDetailActivity serves only as a launching activity whose started intents can be
        // read.
        Activity host = start(BannerDetailActivity.class, new Intent());
        RepairTypeDetailActivity.open(host, "地暖", 2);
        final RepairTypeDetailActivity detail = start(RepairTypeDetailActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // The container turns visible once the server's texts for type 2 have arrived.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.rlContainer).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("地暖", text(detail, R.id.tvCenterButton));
        assertEquals("地暖", text(detail, R.id.tvTitle));
        assertEquals("1. 管路清洗\n2. 分水器检查\n3. 温控器调试", text(detail, R.id.tvDesc));
        assertEquals("清洗前请关闭锅炉\n服务时请家中留人", text(detail, R.id.tvReminder));

        int[] buttons = {R.id.tvNormalRepair, R.id.tvLeaguerRepair};
        // Index 0 is the normal button and index 1 the member button; the insuranceType extra
        // equals that index, while type and name pass through unchanged.
        for (int kind = 0; kind < 2; kind++) {
            click(detail.findViewById(buttons[kind]));
            Intent booking = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(OrderConfirmActivity.class.getName(), booking.getComponent().getClassName());
            assertEquals(2, booking.getIntExtra("odertype", 0));
            assertEquals("地暖", booking.getStringExtra("typeName"));
            assertEquals(kind, booking.getIntExtra("insuranceType", -1));
        }
    }

    @Test
    public void bookingPlacesTheOrderAsPickedAndOpensItsDetail() {
        signIn();
        Activity host = start(BannerDetailActivity.class, new Intent());
        // Opening the list first loads and caches the customer's addresses; the booking form then
        // shows the first one, 101.
        AddressManageActivity.open(host);
        openAddressList(Shadows.shadowOf(host).getNextStartedActivity());
        final OrderConfirmActivity booking = openBooking(R.id.tvNormalRepair);
        assertEquals("张先生", row(booking, R.id.llUserName).getTitleText());
        assertEquals(CUSTOMER_PHONE, row(booking, R.id.llUserPhone).getTitleText());
        assertEquals(ADDRESS_101, row(booking, R.id.llUserAdress).getTitleText());
        assertEquals("中央空调", row(booking, R.id.llOrderType).getTitleText());
        // The fee comes from the server, so poll until 50元 shows.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "合计：50元".equals(text(booking, R.id.tvOrderFees));
            }
        });

        ShadowActivity shadow = Shadows.shadowOf(booking);
        click(booking.findViewById(R.id.llUserAdress));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The address row starts the list for result with 0x66, and the list's own result code and
        // intent are handed back.
        assertEquals(0x66, pick.requestCode);
        AddressManageActivity list = openAddressList(pick.intent);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvAdressList);
        // Row 1 is address 102.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlLeftLayout));
        shadow.receiveResult(pick.intent, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        assertEquals(ADDRESS_102, row(booking, R.id.llUserAdress).getTitleText());

        click(booking.findViewById(R.id.llUserName));
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        EditUserInfoActivity editor = start(EditUserInfoActivity.class, edit.intent);
        ((EditText) editor.findViewById(R.id.etUserName)).setText("李四");
        click(editor.findViewById(R.id.tvCommit));
        waitForToast("修改成功");
        shadow.receiveResult(edit.intent, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        assertEquals("李四", row(booking, R.id.llUserName).getTitleText());

        pickDate(booking, NEXT_YEAR, 5, 3);
        assertEquals(NEXT_YEAR + "年5月3日", row(booking, R.id.llUserDate).getTitleText());
        // Start item 4 is 08:00 plus four half hours, which is 10:00.
        pickTime(booking, 4);
        assertEquals("10:00-10:30", row(booking, R.id.llUserTime).getTitleText());
        enterText(booking, R.id.tvRepairDesc, "空调不制冷");
        enterText(booking, R.id.tvProductDesc, "大金");

        Intent detailIntent = submit(booking);
        OrderInfo order = serverOrder(detailIntent);
        // The order records the picked address 102, type 1 from the 中央空调 service, the edited name
        // and both descriptions.
        assertEquals(102, order.house_id);
        assertEquals(1, order.order_type);
        assertEquals("李四", order.relation_name);
        assertEquals("空调不制冷", order.order_back);
        assertEquals("大金", order.brand_content);
        final OrderDetailActivity detail = start(OrderDetailActivity.class, detailIntent);
        // Lets the detail's delayed load fire, then waits for its date and slot line.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (NEXT_YEAR + "年5月3日 10:00-10:30").equals(row(detail, R.id.llUserDate).getTitleText());
            }
        });
    }

    @Test
    public void missingFieldsShowTheirMessages() {
        signIn();
        OrderConfirmActivity booking = openBooking(R.id.tvLeaguerRepair);
        // The member button books a 维保 order, which costs nothing.
        assertEquals("维保订单", row(booking, R.id.llInsuranceType).getTitleText());
        assertEquals("合计：0元", text(booking, R.id.tvOrderFees));
        // Each submit below fails on the first missing field, in this order: address, date, time
        // slot, description, brand.
        expectRefusal(booking, "请选择地址");

        AdressInfo address = new AdressInfo();
        address.address_id = 102;
        address.address = "北京市海淀区中关村大街27号";
        address.house_number = "1号楼1203";
        click(booking.findViewById(R.id.llUserAdress));
        Intent pick = Shadows.shadowOf(booking).getNextStartedActivityForResult().intent;
        // Skips the list screen and returns a hand-built address under the same 0x66 code and
        // addressInfo key that the list uses.
        Shadows.shadowOf(booking).receiveResult(pick, 0x66, new Intent().putExtra("addressInfo", address));
        assertEquals(ADDRESS_102, row(booking, R.id.llUserAdress).getTitleText());
        expectRefusal(booking, "请选择时间");
        pickDate(booking, NEXT_YEAR, 1, 1);
        expectRefusal(booking, "请选择预定时间段");
        pickTime(booking, 0);
        expectRefusal(booking, "请填写情况描述");

        // text over 200 characters is refused and the dialog stays open
        Dialog dialog = openDialog(booking, R.id.tvRepairDesc);
        ((EditText) dialog.findViewById(R.id.etEvalDesc)).setText(new String(new char[201]).replace('\0', '字'));
        click(dialog.findViewById(R.id.tvCommit));
        assertEquals("您输入的字数超过1", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A fresh dialog with valid text fills the description, so the next refusal is for the
        // brand.
        enterText(booking, R.id.tvRepairDesc, "热水器不出水");
        expectRefusal(booking, "请填写品牌描述");
    }

    @Test
    public void afterDeletingTheFirstAddressTheBookingUsesTheSecond() {
        // customer 2 has two uninsured addresses, 103 and 104
        UserInfo user = signIn();
        user.customer_id = 2;
        user.customer_phone = "13900139000";
        PreferenceHelper.saveUserInfo(user);
        Activity host = start(BannerDetailActivity.class, new Intent());
        AddressManageActivity.open(host);
        AddressManageActivity list = openAddressList(Shadows.shadowOf(host).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvAdressList);
        // performClick reaches the delete button without the row being slid open first.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDel));
        waitForToast("删除成功");

        OrderConfirmActivity booking = openBooking(R.id.tvNormalRepair);
        // With 103 gone, the form defaults to the other address, 104.
        assertEquals("北京市东城区东单北大街1号2单元302", row(booking, R.id.llUserAdress).getTitleText());
        pickDate(booking, NEXT_YEAR, 6, 1);
        pickTime(booking, 2);
        enterText(booking, R.id.tvRepairDesc, "不制冷");
        enterText(booking, R.id.tvProductDesc, "格力");
        assertEquals(104, serverOrder(submit(booking)).house_id);
    }

    @Test
    public void dateWheelsKeepToRealFutureDaysAndTimeWheelsToOneSlot() {
        signIn();
        OrderConfirmActivity booking = openBooking(R.id.tvNormalRepair);
        Calendar today = Calendar.getInstance();
        Dialog date = openDialog(booking, R.id.llUserDate);
        // Year items count from 1990, so item = year - 1990; month and day items are zero-based.
        WheelVerticalView year = wheel(date, R.id.yearVerticalView);
        WheelVerticalView month = wheel(date, R.id.monthVerticalView);
        WheelVerticalView day = wheel(date, R.id.dayVerticalView);

        // a past year snaps all three wheels back to today
        settle(year, today.get(Calendar.YEAR) - 1 - 1990);
        assertEquals("无法选择过去的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(today.get(Calendar.YEAR) - 1990, year.getCurrentItem());
        assertEquals(today.get(Calendar.MONTH), month.getCurrentItem());
        assertEquals(today.get(Calendar.DAY_OF_MONTH) - 1, day.getCurrentItem());

        // the day wheel holds the days of the month picked: 29 in February of a leap year, 30 in April
        int leapYear = NEXT_YEAR + (4 - NEXT_YEAR % 4) % 4;
        settle(year, leapYear - 1990);
        settle(month, 1);
        // Month item 1 is February; item 40 lies past its end and is clamped to the last day,
        // index 28, the 29th.
        day.setCurrentItem(40);
        assertEquals(28, day.getCurrentItem());
        // Month item 3 is April, so the clamp now lands on index 29, the 30th.
        settle(month, 3);
        day.setCurrentItem(40);
        assertEquals(29, day.getCurrentItem());
        click(date.findViewById(R.id.tvConfirmPicker));
        assertEquals(leapYear + "年4月30日", row(booking, R.id.llUserDate).getTitleText());

        // the end of the time slot follows its start, and the start follows the end
        Dialog time = openDialog(booking, R.id.llUserTime);
        WheelVerticalView start = wheel(time, R.id.starTimeVerticalView);
        WheelVerticalView end = wheel(time, R.id.endTimeVerticalView);
        settle(start, 6);
        assertEquals(7, end.getCurrentItem());
        settle(end, 0);
        assertEquals(0, start.getCurrentItem());
        // An end of 10 pulls the start back to 9; start 9 is 08:00 plus nine half hours, so the
        // slot reads 12:30-13:00.
        settle(end, 10);
        assertEquals(9, start.getCurrentItem());
        click(time.findViewById(R.id.tvConfirmPicker));
        assertEquals("12:30-13:00", row(booking, R.id.llUserTime).getTitleText());
    }

    @Test
    public void reserveDateTextAndStoredSecondsAreInverse() {
        // Covers a leap day and both sides of a year boundary; a dashed date does not parse and
        // gives null.
        for (String date : new String[]{"2024年5月3日", "2024年2月29日", "2025年12月31日", "2026年1月1日"}) {
            assertEquals(date, DateUtil.getStrTime(DateUtil.getTime(date)));
        }
        assertNull(DateUtil.getTime("2024-05-03"));
    }

    /** Opens the booking screen the way a user does: a service's detail, then one of its two buttons. */
    private static OrderConfirmActivity openBooking(int button) {
        Activity host = start(BannerDetailActivity.class, new Intent());
        // Service 中央空调 with type 1, which the placed order reports as order_type 1.
        RepairTypeDetailActivity.open(host, "中央空调", 1);
        RepairTypeDetailActivity detail = start(RepairTypeDetailActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        click(detail.findViewById(button));
        return start(OrderConfirmActivity.class, Shadows.shadowOf(detail).getNextStartedActivity());
    }

    /** Starts the address list and waits for the server's addresses (which it also caches). */
    private static AddressManageActivity openAddressList(Intent intent) {
        AddressManageActivity list = start(AddressManageActivity.class, intent);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvAdressList);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also waits for laid-out children, so row lookups by position find a holder.
                return rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0;
            }
        });
        return list;
    }

    private static Dialog openDialog(Activity activity, int row) {
        click(activity.findViewById(row));
        return ShadowDialog.getLatestDialog();
    }

    private static void pickDate(OrderConfirmActivity booking, int year, int month, int day) {
        Dialog dialog = openDialog(booking, R.id.llUserDate);
        // Wheel items are year minus 1990, month minus 1 and day minus 1.
        wheel(dialog, R.id.yearVerticalView).setCurrentItem(year - 1990);
        wheel(dialog, R.id.monthVerticalView).setCurrentItem(month - 1);
        wheel(dialog, R.id.dayVerticalView).setCurrentItem(day - 1);
        click(dialog.findViewById(R.id.tvConfirmPicker));
    }

    /** Picks the half hour slot starting at the start wheel's item (0 is 08:00). */
    private static void pickTime(OrderConfirmActivity booking, int startItem) {
        Dialog dialog = openDialog(booking, R.id.llUserTime);
        wheel(dialog, R.id.starTimeVerticalView).setCurrentItem(startItem);
        // The end is start + 1, so exactly one half-hour slot.
        wheel(dialog, R.id.endTimeVerticalView).setCurrentItem(startItem + 1);
        click(dialog.findViewById(R.id.tvConfirmPicker));
    }

    /**
     * The description and brand rows open the same dialog layout, with etEvalDesc and tvCommit.
     */
    private static void enterText(OrderConfirmActivity booking, int row, String text) {
        Dialog dialog = openDialog(booking, row);
        ((EditText) dialog.findViewById(R.id.etEvalDesc)).setText(text);
        click(dialog.findViewById(R.id.tvCommit));
    }

    /** Submits and returns the started order detail screen's intent. */
    private static Intent submit(OrderConfirmActivity booking) {
        // screens started earlier in the test stay queued; drop them
        while (Shadows.shadowOf(booking).getNextStartedActivity() != null) {
        }
        click(booking.findViewById(R.id.tvConfirmOrder));
        // The order goes to the server first, so poll for the started detail screen.
        Intent detail = waitForStarted(booking);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // The form finishes once the order is placed.
        assertTrue(booking.isFinishing());
        return detail;
    }

    private static OrderInfo serverOrder(Intent detail) {
        // Reads the order with a blocking call on the app's API client, independent of any screen.
        return UserClientApplication.getInstance().apiService
                .getOrdeDetail(detail.getIntExtra("orderId", 0)).toBlocking().first().getData();
    }

    private static void expectRefusal(OrderConfirmActivity booking, String message) {
        // Resetting ensures the message checked comes from this click and not from an earlier
        // toast.
        ShadowToast.reset();
        click(booking.findViewById(R.id.tvConfirmOrder));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isFinishing());
    }

    /** Sets the wheel, then drags it less than half a row and lets go, so it settles on that item. */
    private static void settle(WheelVerticalView wheel, int item) {
        wheel.setCurrentItem(item);
        // A move one pixel past the touch slop starts a drag but stays under half a row, so the
        // wheel returns to the same item.
        int slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 101 + slop, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 101 + slop, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static WheelVerticalView wheel(Dialog dialog, int id) {
        return (WheelVerticalView) dialog.findViewById(id);
    }

    private static CommonLinearLayout row(Activity activity, int id) {
        // CommonLinearLayout rows expose the value they show through getTitleText.
        return (CommonLinearLayout) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
