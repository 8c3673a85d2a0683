/*
 * Checks the insurance screen against the test server. The screen lists insurance types, each with
 * its tag chips, for either an address or a customer. Each screen is opened through its static
 * open methods from a bare host activity, and then the test waits for the expected number of type
 * rows or for the empty view. One test also walks the service-line dialog through the CALL_PHONE
 * permission request before a call is placed.
 */
package com.norrano.userclient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.userclient.activity.InSuranceActivity;
import com.norrano.userclient.view.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InsuranceTest extends AppTestBase {

    @Test
    public void showsAnAddressInsuranceByTypeAndCallsTheServiceLine() {
        signIn();
        // Address 101 has three types, and waitForTypes returns only once all three rows are
        // added.
        InSuranceActivity screen = open(101, 0);
        LinearLayout types = waitForTypes(screen, 3);
        assertType(types.getChildAt(0), "中央空调", "清洗滤网", "检查冷媒", "清洗冷凝器");
        assertType(types.getChildAt(1), "地暖", "管路清洗", "分水器检查");
        assertType(types.getChildAt(2), "新风", "更换滤芯");

        click(screen.findViewById(R.id.tvAskHelp));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("客服电话：4000000000", ((TextView) dialog.findViewById(R.id.tvServiceTel)).getText().toString());
        click(dialog.findViewById(R.id.tvBtnConfirm));
        assertFalse(dialog.isShowing());
        // Without CALL_PHONE, confirming closes the dialog and places no call. The screen asks for
        // the permission instead.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // After the grant, a second tap shows the same dialog object again. Confirming now starts
        // ACTION_CALL to the number shown in the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen.findViewById(R.id.tvAskHelp));
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tvBtnConfirm));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void showsACustomerInsuranceByType() {
        signIn();
        // An addressId of 0 makes open go by customer, through openByCustomeId.
        LinearLayout types = waitForTypes(open(0, CUSTOMER_ID), 3);
        assertType(types.getChildAt(0), "中央空调", "清洗滤网", "检查冷媒", "清洗冷凝器");
    }

    @Test
    public void failuresShowTheEmptyView() {
        signIn();
        InSuranceActivity unknownAddress = open(999, 0);
        // An unknown address is answered with a toast, and the empty view then replaces the
        // content.
        waitForToast("地址不存在");
        assertEmptyView(unknownAddress);

        final InSuranceActivity unknownCustomer = open(0, 99);
        // For an unknown customer no toast is checked; the wait is for the empty view itself to
        // appear.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unknownCustomer.findViewById(R.id.id_empty_view) != null;
            }
        });
        assertEmptyView(unknownCustomer);

        // An address without insurance is answered with no types: an empty list, no empty view.
        InSuranceActivity uninsured = open(102, 0);
        // The type list has no children both before and after the answer, so the wait watches the
        // latest dialog close instead.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals(0, ((ViewGroup) uninsured.findViewById(R.id.llInsuranceType)).getChildCount());
        assertNull(uninsured.findViewById(R.id.id_empty_view));
    }

    /** Opens the screen as its static open methods do, by address or by customer. */
    private static InSuranceActivity open(int addressId, int customerId) {
        // A bare activity hosts the launch so that its started intent can be captured and
        // replayed. A nonzero addressId takes precedence, so open(0, id) always goes by customer.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        if (addressId != 0) {
            InSuranceActivity.open(from, addressId);
        } else {
            InSuranceActivity.openByCustomeId(from, customerId);
        }
        return start(InSuranceActivity.class, shadowOf(from).getNextStartedActivity());
    }

    private static LinearLayout waitForTypes(InSuranceActivity screen, final int count) {
        final LinearLayout types = screen.findViewById(R.id.llInsuranceType);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the number of rows is awaited; callers then check each row's contents with
                // assertType.
                return types.getChildCount() == count;
            }
        });
        return types;
    }

    private static void assertType(View row, String type, String... tags) {
        // The row must show the type name, and its flow layout must hold exactly the given tags,
        // in the given order.
        assertEquals(type, ((TextView) row.findViewById(R.id.tvInsuranceName)).getText().toString());
        FlowLayout flow = row.findViewById(R.id.flInsuranceTag);
        assertEquals(tags.length, flow.getChildCount());
        for (int i = 0; i < tags.length; i++) {
            assertEquals(tags[i], ((TextView) flow.getChildAt(i)).getText().toString());
        }
    }

    private static void assertEmptyView(InSuranceActivity screen) {
        ViewGroup container = screen.findViewById(R.id.rlContainer);
        // The empty view must be the container's only child and must be visible, so the normal
        // content has been taken out.
        assertEquals(1, container.getChildCount());
        assertEquals(R.id.id_empty_view, container.getChildAt(0).getId());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }
}
