/*
 * Starts the app from its launcher intent under Robolectric and prints what the first screen
 * shows, asserting nothing. It drains the main looper so the pager's pages exist, then prints the
 * activity title, every action-bar tab with the selected one in brackets, and the name of each row
 * in the list on the selected tab's page.
 */
package com.calreren.onlineshoppingindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints what its screen shows: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calreren.onlineshoppingindia");
        // setup() takes the activity through create, start and resume, so onCreate builds the tabs
        // and the pager adapter.
        OnlineShoppingMainActivity activity = Robolectric.buildActivity(OnlineShoppingMainActivity.class, launcher).setup().get();
        // Runs the tasks queued on the main looper, so the pager has added its fragments before
        // one is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.getTitle());
        ActionBar bar = activity.getActionBar();
        for (int i = 0; i < bar.getTabCount(); i++)
            System.out.println((i == bar.getSelectedNavigationIndex() ? "[" : " ") + bar.getTabAt(i).getText() + (i == bar.getSelectedNavigationIndex() ? "]" : " "));
        // FragmentPagerAdapter tags each page "android:switcher:" plus the container id, a colon
        // and the item id, which is the position here, so this finds the page of the selected tab.
        OnlineShoppingListFragment shown = (OnlineShoppingListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + bar.getSelectedNavigationIndex());
        ListAdapter rows = shown.listView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            System.out.println("  " + ((OnlineShoppingBean) rows.getItem(i)).getImgName());
    }
}
