/*
 * Drives the home tab of the main screen under Robolectric against the test server: the news
 * banner and category grid the server sends, the banner's auto-advance timer, and the detail
 * screens that can be opened from a host activity. Each test signs in or builds a host screen,
 * then starts screens from the intents it captures. Between steps it runs the main looper, or an
 * Rx test clock, by hand and waits on conditions. The find helper searches the home list's view
 * tree, because the banner pager and grid sit inside list rows.
 */
package com.norrano.userclient;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.norrano.userclient.activity.BannerDetailActivity;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.activity.NewsDetailActivity;
import com.norrano.userclient.activity.ProductDetailActivity;
import com.norrano.userclient.activity.RepairTypeDetailActivity;
import com.norrano.userclient.activity.WebViewActivity;
import com.norrano.userclient.adapter.HomeAdapter;
import com.norrano.userclient.model.CommonModel;
import com.norrano.userclient.model.HomeBanner;
import com.norrano.userclient.widget.RxCustomViewPager;

import org.junit.Test;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsServerNewsAndCategoriesAndBannerOpensItsPage() {
        // The home screen is started only after signIn, and then the looper is run past the
        // fragment's 100 ms delay so that the news request is actually sent.
        signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        // the fragment asks for the news 100 ms after its view is built
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        RecyclerView rvHomePage = (RecyclerView) main.findViewById(R.id.rvHomePage);
        // The list is held in a final local so that the anonymous conditions below can read it.
        // Once the server's answer is bound, the list holds 2 items, with the banner at index 0.
        final List<CommonModel> items = ((HomeAdapter) rvHomePage.getAdapter()).getItems();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items.size() == 2;
            }
        });
        HomeBanner banner = (HomeBanner) items.get(0);
        assertEquals(2, banner.list.size());
        assertEquals("春季空调清洗季", banner.list.get(0).title);

        // the pager holds the news with a copy of each end
        ViewPager pager = find(rvHomePage, ViewPager.class);
        // Two news items plus one copy at each end give 4 pages.
        assertEquals(4, pager.getAdapter().getCount());
        GridView grid = (GridView) rvHomePage.findViewById(R.id.catGridView);
        assertEquals(6, grid.getAdapter().getCount());
        // The grid's children are read directly, so all six cells must be laid out. Checking the
        // first and last names pins the order the server sent.
        assertEquals("中央空调", ((TextView) grid.getChildAt(0).findViewById(R.id.tvCatName)).getText().toString());
        assertEquals("智能家居", ((TextView) grid.getChildAt(5).findViewById(R.id.tvCatName)).getText().toString());

        // Tapping the image on the pager's first child view must start WebViewActivity, passing
        // the server's /imgs/index.html address in the url extra.
        click(pager.getChildAt(0).findViewById(R.id.ivBanner));
        Intent page = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.getUrl() + "/imgs/index.html", page.getStringExtra("url"));
        // Starting the captured intent checks that the web screen loads exactly that URL into its
        // WebView.
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals(server.getUrl() + "/imgs/index.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // pulling to refresh loads the news again
        ((PtrFrameLayout) main.findViewById(R.id.ptrClassicFrameLayout)).autoRefresh(true);
        // After the refresh the count is 2 again, so the wait also requires index 0 to be a
        // different banner object from the one read above. That proves a reload took place.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items.size() == 2 && items.get(0) != banner;
            }
        });

        // The click passes position 1 and id 1, yet the detail intent carries a classId of 2. The
        // class id therefore comes from the cell's data, not from the position or the id.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RepairTypeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("地暖", detail.getStringExtra("title"));
        assertEquals(2, detail.getIntExtra("classId", 0));
    }

    @Test
    public void bannerAdvancesOnlyWhileShown() {
        final TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns this one TestScheduler, so
        // timers on it fire only when the test advances the clock.
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
        // The hook is global to RxJava, so the finally block resets it even when an assertion
        // fails. Otherwise later tests would run on the frozen clock.
        try {
            signIn();
            MainActivity main = start(MainActivity.class, new Intent());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            final RecyclerView rvHomePage = (RecyclerView) main.findViewById(R.id.rvHomePage);
            // find returns null until a ViewPager appears in the list's view tree, so the test
            // waits for one before using it.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return find(rvHomePage, ViewPager.class) != null;
                }
            });
            ViewPager pager = find(rvHomePage, ViewPager.class);
            // The pager starts on page 1, past the copy at the front, and one advance must move it
            // to page 2.
            assertEquals(1, pager.getCurrentItem());
            tickUntilMoved(clock, pager, 1);
            assertEquals(2, pager.getCurrentItem());

            // taken off the window the timer stops, and it starts again when put back
            RxCustomViewPager banner = find(rvHomePage, RxCustomViewPager.class);
            // Removing the banner from its parent takes it off the window. Then 20 seconds pass on
            // the test clock and the looper is drained, and the page must still be 2.
            ViewGroup parent = (ViewGroup) banner.getParent();
            parent.removeView(banner);
            clock.advanceTimeBy(20, TimeUnit.SECONDS);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, pager.getCurrentItem());
            parent.addView(banner);
            // Once the banner is added back, the timer must run again, so the page moves away from
            // 2.
            tickUntilMoved(clock, pager, 2);
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** Runs the banner's timer a period at a time (it starts on an io thread) until the pager leaves the page. */
    private static void tickUntilMoved(final TestScheduler clock, final ViewPager pager, final int page) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each check advances the clock 5 seconds and then drains the main looper, where
                // the page change lands. Repeating this covers a timer that subscribes only after
                // an earlier advance.
                clock.advanceTimeBy(5, TimeUnit.SECONDS);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return pager.getCurrentItem() != page;
            }
        });
    }

    @Test
    public void screensNothingOpensShowTheirContent() {
        // The BannerDetailActivity here serves only as a host whose started intents are captured.
        // Each open call below is then replayed with start.
        BannerDetailActivity host = start(BannerDetailActivity.class, new Intent());
        NewsDetailActivity.open(host, 2);
        final NewsDetailActivity news = start(NewsDetailActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // The news screen's content container becomes visible only once the detail of news 2 has
        // loaded.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return news.findViewById(R.id.llContainer).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("地暖保养小贴士", text(news, R.id.tvTitle));
        // The expected date is formatted with the same pattern in the JVM's default time zone, so
        // it matches in whatever zone the run uses.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1715126400000L)), text(news, R.id.tvDate));
        assertEquals(server.getUrl() + "/imgs/index.html", text(news, R.id.tvContent));

        BannerDetailActivity.open(host);
        BannerDetailActivity bannerDetail = start(BannerDetailActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        assertFalse(bannerDetail.isFinishing());
        // The banner detail screen stays open but adds no views to its content root.
        assertEquals(0, ((ViewGroup) bannerDetail.findViewById(android.R.id.content)).getChildCount());

        ProductDetailActivity.open(host, "壁挂炉");
        ProductDetailActivity product = start(ProductDetailActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // The name passed to open becomes the centre title, and the product-type layout is shown.
        assertEquals("壁挂炉", text(product, R.id.tvCenterButton));
        assertTrue(product.findViewById(R.id.llProductType).isShown());
        // The left header button closes the screen.
        click(product.findViewById(R.id.llLeftLayout));
        assertTrue(product.isFinishing());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first, in child order, and tests the given view itself before its children.
     * It returns the first instance of type, or null when none exists in the tree.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
