/*
 * Robolectric tests that drive the app as a user does. Each test starts the main activity from the
 * launcher intent, picks tabs and clicks list rows, and checks the intent that a click records.
 * That intent is then fed to WebDisplayActivity to check its web view, menu items and back
 * handling. startMain sets the shared main field that showTab and clickRow read, so it must run
 * before them; openSite does both.
 */
package com.calreren.onlineshoppingindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OnlineShoppingAppTest {
    /**
     * Set only by startMain; showTab and clickRow dereference it, so calling either first throws a
     * NullPointerException.
     */
    private OnlineShoppingMainActivity main;

    private OnlineShoppingMainActivity startMain() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calreren.onlineshoppingindia");
        main = Robolectric.buildActivity(OnlineShoppingMainActivity.class, launcher).setup().get();
        return main;
    }

    /** Selects a tab as a user would and returns the list that the pager then shows. */
    private ListView showTab(int tab) {
        // The main activity's onTabSelected moves the pager, and the idle that follows lets the
        // pager create that page.
        main.getActionBar().setSelectedNavigationItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag for tab 1 is "android:switcher:" plus the pager id plus ":1", the tag that
        // FragmentPagerAdapter gives position 1.
        return ((OnlineShoppingListFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab)).listView;
    }

    private Intent clickRow(int tab, int row) {
        ListView list = showTab(tab);
        // The row index serves as both position and id, with no row view. No activity really
        // starts, so getNextStartedActivity returns the recorded intent, or null when none was
        // started.
        list.performItemClick(null, row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Starts a new main activity on each call, so one test can open several sites in turn.
     */
    private WebDisplayActivity openSite(int tab, int row) {
        startMain();
        return Robolectric.buildActivity(WebDisplayActivity.class, clickRow(tab, row)).setup().get();
    }

    private static WebView webView(WebDisplayActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    /**
     * Checks each tab's title and the text and image of its first row, then goes the other way.
     * After the loop tab 2 is selected, so moving the pager to page 0 is a real change, and the
     * tab must follow through onPageSelected.
     */
    @Test
    public void browseShowsEachSectionInItsTabAndKeepsTabAndPagerInStep() {
        ActionBar bar = startMain().getActionBar();
        String[] tabs = {"General", "Fashion", "Classifieds"}, firstRows = {"Flipkart", "Myntra", "Quikr"};
        assertEquals(3, bar.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(tabs[i], bar.getTabAt(i).getText());
            ListView list = showTab(i);
            View row = list.getAdapter().getView(0, null, list);
            assertEquals(firstRows[i], ((TextView) row.findViewById(R.id.itemtext)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.itemimage)).getDrawable());
        }
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals(0, bar.getSelectedNavigationIndex());
    }

    @Test
    public void rowOpensWebScreenWithItsUrlAndTitleOnlyWhenConnected() {
        startMain();
        // Tab 1 (Fashion), row 1 is expected to carry Ajio's URL and title as extras.
        Intent intent = clickRow(1, 1);
        assertEquals(WebDisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.ajio.com", intent.getStringExtra("url"));
        assertEquals("Ajio", intent.getStringExtra("title"));

        // With no active network, CheckConnection.checkInternetConnection returns false. The click
        // is then expected to start nothing and to show a toast.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(clickRow(0, 0));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void webScreenLoadsTheSiteAndTurnsJavaScriptOffForQuikrAlone() {
        WebDisplayActivity quikr = openSite(2, 0);
        assertEquals("Quikr", quikr.getTitle());
        assertEquals("https://www.quikr.com", shadowOf(webView(quikr)).getLastLoadedUrl());
        assertFalse(webView(quikr).getSettings().getJavaScriptEnabled());
        // Brought back with a saved state (after a rotation), the page is restored, not loaded anew.
        WebDisplayActivity restored = Robolectric.buildActivity(WebDisplayActivity.class, quikr.getIntent()).setup(new Bundle()).get();
        assertNull(shadowOf(webView(restored)).getLastLoadedUrl());

        WebDisplayActivity olx = openSite(2, 1);
        assertTrue(webView(olx).getSettings().getJavaScriptEnabled());
        // Tests the keep-screen-on bit on its own, since the window may carry other flags.
        assertTrue((olx.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ProgressBar progress = olx.findViewById(R.id.progressBar);
        // Calls the registered chrome client directly to stand for load progress; the bar should
        // then show 40.
        shadowOf(webView(olx)).getWebChromeClient().onProgressChanged(webView(olx), 40);
        assertEquals(40, progress.getProgress());
        shadowOf(webView(olx)).getWebViewClient().onPageFinished(webView(olx), "https://www.olx.in");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void backWalksThePageHistoryBeforeLeavingAndForwardAndRefreshReachThePage() {
        WebDisplayActivity site = openSite(0, 0);
        ShadowWebView page = shadowOf(webView(site));
        // Two entries give the page a history to go back through. So both the back item and the
        // system back key should go back in the page rather than close the screen.
        page.pushEntryToHistory("https://www.flipkart.com");
        page.pushEntryToHistory("https://www.flipkart.com/offers");
        // clickMenuItem passes the item with this id to the activity's onOptionsItemSelected.
        shadowOf(site).clickMenuItem(R.id.back);
        assertEquals(1, page.getGoBackInvocations());
        shadowOf(site).clickMenuItem(R.id.forward);
        assertEquals(1, page.getGoForwardInvocations());
        shadowOf(site).clickMenuItem(R.id.refresh);
        assertEquals(1, page.getReloadInvocations());
        site.onBackPressed();
        assertEquals(2, page.getGoBackInvocations());
        assertFalse(site.isFinishing());

        // This page has no history pushed, so back is expected to finish the screen.
        WebDisplayActivity fresh = openSite(0, 1);
        shadowOf(fresh).clickMenuItem(R.id.back);
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void homeReturnsToTheMainScreenAndExitClosesIt() {
        WebDisplayActivity site = openSite(0, 0);
        shadowOf(site).clickMenuItem(R.id.home);
        Intent home = shadowOf(site).getNextStartedActivity();
        assertEquals(OnlineShoppingMainActivity.class.getName(), home.getComponent().getClassName());
        // Masks out the clear-top bit; the intent may carry other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(site.isFinishing());

        WebDisplayActivity other = openSite(0, 0);
        shadowOf(other).clickMenuItem(R.id.exit);
        Intent exit = shadowOf(other).getNextStartedActivity();
        assertTrue(other.isFinishing());
        // The exit intent is expected to carry EXIT set to true, so the main activity's onCreate
        // finishes before setting any layout.
        assertTrue(Robolectric.buildActivity(OnlineShoppingMainActivity.class, exit).create().get().isFinishing());
    }

    @Test
    public void rateThisAppOpensTheStorePage() {
        WebDisplayActivity site = openSite(0, 0);
        shadowOf(site).clickMenuItem(R.id.ratethis);
        Intent rate = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is the market URI of the app's own package id.
        assertEquals("market://details?id=com.calreren.onlineshoppingindia", rate.getDataString());
    }
}
