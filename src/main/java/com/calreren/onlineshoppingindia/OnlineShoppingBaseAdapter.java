/*
 * Feeds a list of beans into a ListView, inflating one row layout per row and filling its text
 * with the bean's name and its image with the bean's drawable resource id. Rows are recycled: a
 * ViewHolder that caches the two child views is stored as the row's tag, so later binds skip the
 * view lookups.
 */
package com.calreren.onlineshoppingindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class OnlineShoppingBaseAdapter extends BaseAdapter{
	List<OnlineShoppingBean>onlineShoppingBeans;
	Context context;
	
	public OnlineShoppingBaseAdapter(Context context,List<OnlineShoppingBean>items){
		this.context=context;
		onlineShoppingBeans=items;     
	} 
	
	public View getView(int position,View convertView , ViewGroup parent){
	LayoutInflater mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 ViewHolder holder;
		 // A null convertView means there is no recycled row, so a new one is inflated and its
		 // holder attached; otherwise the holder set earlier is read back from the tag.
		 if (convertView == null) {
		        convertView = mInflater.inflate(R.layout.shoplist_items, null);
		        holder=new ViewHolder();
		        holder.txtTitle=convertView.findViewById(R.id.itemtext);
		        holder.imageView = convertView.findViewById(R.id.itemimage);
		        convertView.setTag(holder);	        
		    } 
		 	else {
			        holder = (ViewHolder) convertView.getTag();
			    }
		 OnlineShoppingBean bean=(OnlineShoppingBean) getItem(position);
		 holder.txtTitle.setText(bean.getImgName());
		 holder.imageView.setImageResource(bean.getImageId());
		 return convertView;	 
	 }
	
	
	@Override
	public int getCount() {
		return onlineShoppingBeans.size();
	}


	@Override
	public Object getItem(int position) {
		return onlineShoppingBeans.get(position);
	}


	@Override
	public long getItemId(int position) {
		// Returns the index of the first element equal to the item, which is the position itself
		// unless an earlier element compares equal.
		return onlineShoppingBeans.indexOf(getItem(position));
	}
	 
	private class ViewHolder{
		ImageView imageView;
		TextView txtTitle;
	}
	
}
