package garridex.famousphotoframe;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
	// this method convert dp unit to equivalent device specific value in pixels.
	public static int dpToPx(Resources res,int dp){
		return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, 
				res.getDisplayMetrics()));
	}
}
