package com.norrano.userclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrano.userclient.activity.OrderDetailActivity;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.util.PreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process for each test
 * class (freshly seeded) and set as the app's server address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded sample customer. */
    protected static final int CUSTOMER_ID = 1;
    protected static final String CUSTOMER_PHONE = "13800138000";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("userclient.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores the sample customer as the logged-in user. */
    protected static UserInfo signIn() {
        UserInfo userInfo = new UserInfo();
        userInfo.customer_id = CUSTOMER_ID;
        userInfo.customer_phone = CUSTOMER_PHONE;
        userInfo.customer_name = "张先生";
        userInfo.is_vip = 2;
        userInfo.is_freeze = 1;
        PreferenceHelper.saveUserInfo(userInfo);
        PreferenceHelper.setIsLogin(true);
        return userInfo;
    }

    /** Runs the main looper until the condition holds: requests answer on Rx's io threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent waitForStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens an order's detail as its list card does and waits for it to show the order. */
    protected static OrderDetailActivity openOrder(final int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        final OrderDetailActivity detail = start(OrderDetailActivity.class, intent.putExtra("orderId", orderId));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView number = (TextView) detail.findViewById(R.id.tvOrderContent);
                return String.valueOf(orderId).equals(number.getText().toString());
            }
        });
        return detail;
    }

    /** The order as the server holds it now. */
    protected static OrderInfo serverOrder(int orderId) {
        return UserClientApplication.getInstance().apiService.getOrdeDetail(orderId).toBlocking().first().getData();
    }
}
