/*
 * Drives the address screens under Robolectric against the server's seeded addresses. It covers
 * the list with its insurance badge, slide-to-delete and pick-for-result mode. It also covers the
 * add screen, whose location fix, geocoded address and nearby places fill the form.
 * AnsweringGeocoder shadows Geocoder so any fix resolves to one known street. startList opens the
 * list the way the app does and waits for its rows, and slideLeft fakes a horizontal drag. Every
 * test signs in first, so the screens load that customer's data.
 */
package com.norrano.userclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.norrano.userclient.activity.AddAddressActivity;
import com.norrano.userclient.activity.AddressManageActivity;
import com.norrano.userclient.activity.InSuranceActivity;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {

    /** A Geocoder that answers every location with one Beijing street address. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults; the add screen is expected to show locality plus
         * sub-locality as 北京市东城区 and thoroughfare plus sub-thoroughfare as 东长安街1号, with the admin
         * area not repeated.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("北京市");
            a.setLocality("北京市");
            a.setSubLocality("东城区");
            a.setThoroughfare("东长安街");
            a.setSubThoroughfare("1号");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void listsDeletesAndOpensInsuranceOfAnAddress() {
        signIn();
        // A null type opens the list in its normal mode, where tapping a row opens insurance
        // instead of returning the row.
        AddressManageActivity manage = startList(null);
        RecyclerView list = manage.findViewById(R.id.rvAdressList);
        int count = list.getAdapter().getItemCount();
        // Row 0 is address 101 and carries an insurance badge; row 1 has none, which is what lets
        // it slide open below.
        assertEquals("地址：北京市朝阳区建国路88号", text(row(list, 0), R.id.tvAdressTitle));
        assertEquals("门牌号：3号楼2单元501", text(row(list, 0), R.id.tvAdressNo));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivAdressInsurance).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ivAdressInsurance).getVisibility());

        click(row(list, 0).findViewById(R.id.rlLeftLayout));
        Intent insurance = shadowOf(manage).getNextStartedActivity();
        assertEquals(InSuranceActivity.class.getName(), insurance.getComponent().getClassName());
        // The tapped row's address_id travels as the addressId extra.
        assertEquals(101, insurance.getIntExtra("addressId", 0));

        slideLeft(row(list, 1));
        // The drag scrolls the row by exactly the delete button's width, uncovering that button
        // and nothing more.
        assertEquals(row(list, 1).findViewById(R.id.tvDel).getWidth(), row(list, 1).getScrollX());
        click(row(list, 1).findViewById(R.id.tvDel));
        // Deletion goes to the server first, so the test waits for the success toast before
        // counting rows.
        waitForToast("删除成功");
        assertEquals(count - 1, list.getAdapter().getItemCount());
        // The cached list read through PreferenceHelper shrinks as well as the adapter.
        assertEquals(count - 1, PreferenceHelper.getAdressList().size());
        for (int i = 0; i < count - 1; i++) {
            // Row 1 held the 中关村 address, so none of the remaining rows may show it.
            assertFalse(text(row(list, i), R.id.tvAdressTitle).contains("中关村"));
        }
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        signIn();
        // Type 1 opens the list as a picker, so a tap finishes the screen with that row instead of
        // opening insurance.
        AddressManageActivity manage = startList(1);

        click(row((RecyclerView) manage.findViewById(R.id.rvAdressList), 0).findViewById(R.id.rlLeftLayout));
        assertTrue(manage.isFinishing());
        // 0x66 matches the request code the booking screen uses when it starts this picker.
        assertEquals(0x66, shadowOf(manage).getResultCode());
        AdressInfo picked = (AdressInfo) shadowOf(manage).getResultIntent().getExtras().get("addressInfo");
        assertEquals(101, picked.address_id);
        assertEquals("3号楼2单元501", picked.house_number);
    }

    @Test
    @Config(shadows = AnsweringGeocoder.class)
    public void addsAnAddressPickedNearTheLocation() {
        signIn();
        // Seeds a last-known GPS fix before the list starts, so the add screen has a location to
        // work from.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AddressManageActivity manage = startList(null);
        final RecyclerView list = manage.findViewById(R.id.rvAdressList);
        final int count = list.getAdapter().getItemCount();

        click(manage.findViewById(R.id.llRightLayout));
        ShadowActivity.IntentForResult opened = shadowOf(manage).getNextStartedActivityForResult();
        // The add screen is started for result with request code 100, and its result is delivered
        // back by hand further down.
        assertEquals(100, opened.requestCode);
        ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class, opened.intent).setup();
        AddAddressActivity add = controller.get();
        // Idles the main looper so work the screen posted during setup has run before the map and
        // fields are checked.
        shadowOf(Looper.getMainLooper()).idle();

        AMap map = ((MapView) add.findViewById(R.id.mapAdress)).getMap();
        assertEquals(39.9087, map.getMyLocation().getLatitude(), 1e-6);
        // The map's own location matches the seeded fix, shown at zoom 17.
        assertEquals(17f, map.getZoom(), 0f);
        assertEquals("当前位置：北京市东城区东长安街1号", text(add.getWindow().getDecorView(), R.id.tvTopAdress));
        assertEquals("北京市东城区", text(add.getWindow().getDecorView(), R.id.etAdress));
        assertEquals("东长安街1号", text(add.getWindow().getDecorView(), R.id.etHomeAdress));

        RecyclerView pois = add.findViewById(R.id.rvAdressList);
        // Seven nearby places are listed, and row 0 is the nearest one.
        assertEquals(7, pois.getAdapter().getItemCount());
        View nearest = row(pois, 0);
        assertEquals("南池子社区服务站", text(nearest, R.id.tvPoinTitle));
        // Picking a place replaces only the house field; the area field keeps the geocoded
        // district.
        click(nearest);
        assertEquals("北京市东城区", text(add.getWindow().getDecorView(), R.id.etAdress));
        assertEquals("南池子大街21号", text(add.getWindow().getDecorView(), R.id.etHomeAdress));

        // after a pause the location runs again, and its fix keeps the picked place
        TextView top = add.findViewById(R.id.tvTopAdress);
        // Clearing the heading first means the next assertion passes only if resuming sets it
        // again.
        top.setText(null);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前位置：北京市东城区东长安街1号", top.getText().toString());
        // The new fix must not overwrite the place the user already picked.
        assertEquals("南池子大街21号", text(add.getWindow().getDecorView(), R.id.etHomeAdress));

        click(add.findViewById(R.id.llRightLayout));
        waitForToast("添加地址成功");
        assertTrue(add.isFinishing());
        // 101 is the add screen's success result code, which the list acts on once it receives it.
        assertEquals(101, shadowOf(add).getResultCode());

        shadowOf(manage).receiveResult(opened.intent, 101, shadowOf(add).getResultIntent());
        // The list reloads asynchronously after the result, so poll until it has one more row.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count + 1;
            }
        });
        // The new address is appended as the last row, at index count.
        assertEquals("门牌号：南池子大街21号", text(row(list, count), R.id.tvAdressNo));
    }

    @Test
    public void withoutLocationTheFieldsAreTypedAndSaveIsChecked() {
        UserInfo stranger = signIn();
        // Switches the stored user to customer 99, for whom the save below does not go through.
        stranger.customer_id = 99;
        PreferenceHelper.saveUserInfo(stranger);
        // No fix is seeded in this test, so locating fails with a toast and the place list shows
        // its empty view.
        AddAddressActivity add = start(AddAddressActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, add.findViewById(R.id.id_empty_view).getVisibility());

        View save = add.findViewById(R.id.llRightLayout);
        click(save);
        // Save checks the area field first, then the house number, before sending anything.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etAdress)).setText("北京市西城区");
        click(save);
        assertEquals("请输入门牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etHomeAdress)).setText("西交民巷17号");
        click(save);
        // The third save sends a request behind a dialog; wait until that dialog closes.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The latest toast is still the house-number message and the screen stays open: no success
        // toast and no finish.
        assertEquals("请输入门牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void onlyUninsuredRowsSlideAndATapFirstClosesAnOpenRow() {
        signIn();
        AddressManageActivity manage = startList(null);
        RecyclerView list = manage.findViewById(R.id.rvAdressList);
        slideLeft(row(list, 0));
        // Row 0 has insurance, so the same drag leaves it closed.
        assertEquals(0, row(list, 0).getScrollX());
        slideLeft(row(list, 1));
        assertTrue(row(list, 1).getScrollX() > 0);

        // With row 1 open, the first tap only closes it and starts nothing; the second tap opens
        // insurance.
        click(row(list, 0).findViewById(R.id.rlLeftLayout));
        assertNull(shadowOf(manage).getNextStartedActivity());
        click(row(list, 0).findViewById(R.id.rlLeftLayout));
        assertEquals(InSuranceActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the list screen (for a pick when type is set), lets its delayed refresh run and waits for the rows. */
    private static AddressManageActivity startList(Integer type) {
        // A bare activity acts as the launcher, so the intent built by AddressManageActivity.open
        // can be captured and replayed.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        if (type == null) {
            AddressManageActivity.open(from);
        } else {
            AddressManageActivity.open(from, type);
        }
        AddressManageActivity manage = start(AddressManageActivity.class, shadowOf(from).getNextStartedActivity());
        // Advancing the clock 200 ms lets the list's delayed refresh fire before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final RecyclerView list = manage.findViewById(R.id.rvAdressList);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // Once rows exist, the empty view must be hidden.
        assertEquals(View.GONE, manage.findViewById(R.id.id_empty_view).getVisibility());
        return manage;
    }

    /** A finger dragged from the row's right part to its left edge. */
    private static void slideLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // Four points 10 ms apart move left from x 300 to 20 at a fixed y of 20, then the finger
        // lifts at x 20 after 50 ms, so the gesture is purely horizontal.
        float[] xs = {300, 250, 150, 20};
        for (int i = 0; i < xs.length; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i], 20, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Only rows that are laid out have a holder; failing here gives a clear assertion instead
        // of a later null pointer.
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
