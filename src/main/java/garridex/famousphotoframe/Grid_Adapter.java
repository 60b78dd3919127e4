/*
 * Builds one grid cell per app entry, each with a logo fetched asynchronously by Picasso from the
 * given URL array and a name label. The label comes from Glob.allappname1, not from the itemname
 * array passed in, so both arrays are indexed by the same position. Before loading anything, each
 * cell checks connectivity. Offline, the cell stays empty and a toast is shown instead.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class Grid_Adapter extends ArrayAdapter<String>{

	 private Activity context;
	 private String[] itemname;
	 private String[] imgurl;
	 Bitmap bitmap;
	 /**
	  * The superclass gets itemname, so getCount is itemname.length. imgurl and Glob.allappname1
	  * need at least that many entries, or the index error is caught in getView and the cell stays
	  * blank.
	  */
	 public Grid_Adapter(Activity context, String[] itemname, String[] imgurl){
	 	  super(context,R.layout.my_grid,itemname);
	      this.context=context;
	      this.imgurl=imgurl;
	      this.itemname=itemname;
	 }
	 public View getView(int position,View view,ViewGroup parent)
	 {
		 LayoutInflater inflter=context.getLayoutInflater();
		 // A new row is inflated on every call and the recycled view is ignored, so scrolling
		 // rebuilds each cell.
		 View rowview=inflter.inflate(R.layout.my_grid, null,true);
		 ImageView imgview = (ImageView) rowview.findViewById(R.id.iv_grid);
		 TextView itmname=(TextView) rowview.findViewById(R.id.textView);
		 
		 // When offline, this check runs once per cell, so a full grid can queue several identical
		 // toasts.
		 if(isOnline()==true)
		 {
		 
		 try
		 {
			 Picasso.with(getContext())
		    .load(imgurl[position])
		    .into(imgview);
		 // If load or into throws, the exception skips this line, leaving the name empty.
		 itmname.setText(Glob.allappname1[position]);
		 
		 }
		 catch (Exception e) {
			 
		}
		 }
		 else
		 {
			 Toast.makeText(getContext(),"Please start internet connection", Toast.LENGTH_LONG).show();
		 }
		 
		 
		 return rowview;
		 
		
	 }
	 
	//========================== Internet connection Checking =====================================
				public boolean isOnline()
				{
					 ConnectivityManager cm = (ConnectivityManager) getContext()
					 .getSystemService(Context.CONNECTIVITY_SERVICE);
					 // Returns false when there is no active network at all. Returns true while a
					 // connection is still being set up.
					 return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
				}
	
	    
}
