/*
 * Shows one of three catalogues of shopping sites as a list, chosen by the position argument that
 * newInstance stores. onCreate loads parallel resource arrays of titles, image ids and URLs for
 * that position, and onCreateView builds a margined ListView of beans from the titles and images.
 * A tap looks up the same index in the URL array, logs an analytics event and, when the device is
 * connected, opens WebDisplayActivity with the URL and title. The TypedArray held from onCreate is
 * recycled in onDestroy.
 */
package com.calreren.onlineshoppingindia;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class OnlineShoppingListFragment extends Fragment implements ListView.OnItemClickListener{
    private String actTitle;
	private static final String ARG_POSITION = "position";
    private Tracker tracker;
    private int position;
    public ListView listView;
    public List<OnlineShoppingBean>onlineShoppingBeans;
    public TypedArray images;
    public String[] titles;
    public String[] urlArray;  

    public static OnlineShoppingListFragment newInstance(int sectionNumber) {
        OnlineShoppingListFragment fragment = new OnlineShoppingListFragment();
        Bundle args = new Bundle();
        // The stored value is one-based: section 0 becomes position 1, which onCreate maps to the
        // General arrays.
        args.putInt(ARG_POSITION, sectionNumber + 1);
        fragment.setArguments(args);
        return fragment;
    }

    public OnlineShoppingListFragment() {
    }
    
  public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	tracker=EasyTracker.getInstance(getActivity());
 	position=getArguments().getInt(ARG_POSITION);
	
	// Positions 1 to 3 pick the General, Fashion and Classifieds arrays. The three arrays for one
	// case are read by the same index, so they must list the sites in the same order.
	switch(position){
    case 1:
    	titles=getResources().getStringArray(R.array.generalname);
    	images=getResources().obtainTypedArray(R.array.generalimgs);
    	urlArray=getResources().getStringArray(R.array.generalurls);
    	actTitle="General";
    	break;
	case 2:
		titles=getResources().getStringArray(R.array.clothingname);
		images=getResources().obtainTypedArray(R.array.clothingimgs);
		urlArray=getResources().getStringArray(R.array.clothingurls);
		actTitle="Fashion";
		break;
	case 3:
		titles=getResources().getStringArray(R.array.classifiedname);
		images=getResources().obtainTypedArray(R.array.classifiedimgs);
		urlArray=getResources().getStringArray(R.array.classifiedurls);
		actTitle="Classifieds";
		break;
	default:
		break;
	}
	}
  
  @Override
  public void onStart() {
    super.onStart();
    EasyTracker.getInstance(getActivity()).activityStart(getActivity());
  }

  @Override
  public void onStop() {
    super.onStop();
    EasyTracker.getInstance(getActivity()).activityStop(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the TypedArray obtained in onCreate. It is read only while building the list in
    // onCreateView, which runs before this.
    images.recycle();
  }
  
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
	  FrameLayout.LayoutParams frmLayoutParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	  FrameLayout frameLayout=new FrameLayout(getActivity());
	  frameLayout.setLayoutParams(frmLayoutParam);
	  // Converts 8 dp to pixels for the current screen, for example 16 px at a density of 2.0.
	  int listMargin=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
	  listView=new ListView(getActivity());
	  frmLayoutParam.setMargins(listMargin,listMargin, listMargin, listMargin);
	  listView.setLayoutParams(frmLayoutParam);
	  
	  onlineShoppingBeans=new ArrayList<OnlineShoppingBean>();
	  for(int count=0;count<titles.length;count++){
		  // getResourceId returns -1 when the entry at count is not a resource reference.
		  onlineShoppingBeans.add(new OnlineShoppingBean(images.getResourceId(count, -1),titles[count]));
	  }
	  
	  listView.setAdapter(new OnlineShoppingBaseAdapter(getActivity(),onlineShoppingBeans));
	  listView.setOnItemClickListener(this);
	  
	  frameLayout.addView(listView);
	  return frameLayout;
			  
	}
  
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// The clicked position indexes titles and urlArray directly, which works because the adapter's
	// beans were built in title order.
	String uri=urlArray[position];
	String title=titles[position];
	// The event category is the tab name plus " Tab", for example "Fashion Tab", and the site
	// title is the label.
	tracker.send(MapBuilder.createEvent(actTitle+" Tab", "List Choice", title, null).build());
	if ((CheckConnection.checkInternetConnection(getActivity()))==false){
		Toast.makeText(getActivity(), Html.fromHtml("<big><b>Your device should be connected to internet to use that service! </b></big><br><small><i>Please check your GPRS/3G/WiFi Data Settings.</i></small>"), Toast.LENGTH_LONG).show();
	}
	else{
		Intent intent=new Intent(getActivity(),WebDisplayActivity.class);
		intent.putExtra("url", uri);
	    intent.putExtra("title",title);
	    startActivity(intent);
		}	
  }
}
