package com.calreren.onlineshoppingindia;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The start screen: one action-bar tab per section, each showing its list in a ViewPager page.
 */
public class OnlineShoppingMainActivity extends FragmentActivity implements ActionBar.TabListener {
	/**
	 * Index i here is both the tab position and the page position, and it is passed to
	 * OnlineShoppingListFragment.newInstance(i), so reordering moves each list with its tab.
	 */
	private static final String[] TABS = {"General", "Fashion", "Classifieds"};
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Exit from the web screen brings this activity back with EXIT, which closes the app.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			// Returning before setContentView means a closing activity builds no pager or tabs.
			return;
		}
		setContentView(R.layout.activity_main);

		// Needs a window that has an action bar; getActionBar returns null otherwise.
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		viewPager = findViewById(R.id.pager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return OnlineShoppingListFragment.newInstance(position);
			}

			@Override
			public int getCount() {
				return TABS.length;
			}
		});
		// A swipe selects the matching tab.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// Tabs are added only after the pager is ready, because adding the first tab selects it
		// and onTabSelected then uses viewPager.
		for (String tab : TABS)
			actionBar.addTab(actionBar.newTab().setText(tab).setTabListener(this));
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
