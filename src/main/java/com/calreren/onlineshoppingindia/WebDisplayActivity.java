/*
 * Shows a shopping site in a WebView, taking the URL and title from the intent extras "url" and
 * "title" that the list fragment sets. A banner ad and a full-screen ad are requested at creation;
 * the full-screen ad is shown only when leaving through the menu's back or home items, and only if
 * it has finished loading. Two callback classes drive a 0–100 progress bar, and an options menu
 * moves through the page history or returns to the main activity. WebView history is saved and
 * restored when the activity is recreated.
 */
package com.calreren.onlineshoppingindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebDisplayActivity extends Activity{   

	private WebView myWebView;
	private ProgressBar progress;
	private InterstitialAd interstitial;
	private Tracker tracker;
	String title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webdisplay);
		// Keeps the display awake while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//Adview
		AdView adView=findViewById(R.id.adView);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		//Full page
		interstitial = new InterstitialAd(WebDisplayActivity.this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest intstAdRequest = new AdRequest.Builder().build();
		interstitial.loadAd(intstAdRequest);
		
		
		progress = findViewById(R.id.progressBar);
		progress.setMax(100);
		
		Intent intent = getIntent();
		String url=intent.getStringExtra("url");
		title=intent.getStringExtra("title");
		setTitle(title);
		
	
		
		// Use WebView from xml layout
		 myWebView = findViewById(R.id.webView);
		 WebSettings webSettings=myWebView.getSettings();
		 webSettings.setBuiltInZoomControls(true);
		 
		 // JavaScript is turned off only when the title equals this exact string; every other site
		 // runs with it on.
		 if(title.equals("Quikr"))
			 webSettings.setJavaScriptEnabled(false);
		 else
			 webSettings.setJavaScriptEnabled(true);
		 
		 
		myWebView.setWebViewClient(new MyWebViewClient());
		myWebView.setWebChromeClient(new MyWebChromeClient());	  
		
		// Load page only when first opened; otherwise the saved state is restored
		if (savedInstanceState == null)
	    	myWebView.loadUrl(url);
		
		progress.setProgress(0);
		
		tracker=EasyTracker.getInstance(this);
		// "&cd" sets the screen name on the tracker, so the app view sent next, and later hits
		// from it, are reported under "<title> Web Display".
		tracker.set("&cd", title+" Web Display");
		tracker.send(MapBuilder.createAppView().build());
		
	}//end onCreate
	
	
	
	  @Override
	  protected void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }
	  
	  
	  // This is called before the activity is destroyed	
	  @Override
	  protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    myWebView.saveState(outState); // Save the state of myWebView   
	  }
	 
	  // This is called after onCreate if there is a savedInstanceState
	  @Override
	  protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    myWebView.restoreState(savedInstanceState); // Restore the previously 
	                                               //saved state of myWebView.
	    }
	  
	  public void displayInterstitial() {
		    // Showing is skipped if the ad has not loaded yet, so a user who leaves early sees no
		    // full-screen ad.
		    if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
		  }
	  

	private class MyWebViewClient extends WebViewClient {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The bar is shown from page start until onPageFinished hides it; its fill level
				// comes separately from MyWebChromeClient.
				progress.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progress.setVisibility(View.GONE);
			}
	}
	
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// newProgress runs from 0 to 100, which matches the max set in onCreate.
			progress.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
		}
		
	}
		
// WebView navigation menu
@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webnav_menu, menu);
        return true;
    }



@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
        case R.id.back:
        // With no history left, the back item logs an event, tries the full-screen ad and calls
        // onBackPressed, which then finishes the activity because canGoBack is still false.
        if (myWebView.canGoBack()==true)
        myWebView.goBack();
    	 else{
    	 	tracker.send(MapBuilder.createEvent("Menu Back", "Back to Main Menu", title, null).build());
    	 	displayInterstitial();
            onBackPressed();    		 
    	 }
        return true;
        case R.id.forward:
        if (myWebView.canGoForward()==true)
        myWebView.goForward();
        return true;
        case R.id.refresh:
        myWebView.reload();
        return true;
        case R.id.home:
        	{
        	tracker.send(MapBuilder.createEvent("Menu Home", "Web Display to Main Menu", title, null).build());
        		Intent intent=new Intent(this,OnlineShoppingMainActivity.class);
        		// FLAG_ACTIVITY_CLEAR_TOP brings back an existing main activity and removes the
        		// activities above it, instead of stacking a new copy.
        		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		startActivity(intent);
        		displayInterstitial();
        		finish();
    	        }
    	        return true;
        
        //Rate This App
        case R.id.ratethis:
            tracker.send(MapBuilder.createEvent("Rate this app Selected", "Rate it from menu", "Main Screen", null).build());
            startActivity(new Intent(Intent.ACTION_VIEW,getMarketURI(this)));
    	    return true;
        case R.id.exit:
        {
            tracker.send(MapBuilder.createEvent("Menu Quit", "Web Display Quit", title, null).build());
        	Intent exitIntent=new Intent(this,OnlineShoppingMainActivity.class);
		    exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    // Sends an EXIT extra set to true along with the clear-top restart of the main
		    // activity.
		    exitIntent.putExtra("EXIT", true);
		    startActivity(exitIntent);
		    finish();
	    }
	    return true;
	    
        default:
        return super.onOptionsItemSelected(item);
        
    }
}

  public static Uri getMarketURI(Context context){
    return Uri.parse("market://details?id="+context.getPackageName());
}


  // If WebView has history, you can navigate your Android Back key to go 
  //backward on your webView history.
  @Override
  public void onBackPressed() { 
      // The hardware back key steps through the page history first and leaves the activity only
      // when no history remains.
      if(myWebView.canGoBack() == true){
          myWebView.goBack();
      } else {
          super.onBackPressed();
      }
  }
  
}
