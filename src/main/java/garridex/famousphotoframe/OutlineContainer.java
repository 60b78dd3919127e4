package garridex.famousphotoframe;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame that holds one page of the JazzyViewPager as its first child. */
public class OutlineContainer extends FrameLayout {
	/**
	 * With no (Context, AttributeSet) constructor, this can only be built in code, not inflated
	 * from a layout.
	 */
	public OutlineContainer(Context context) {
		super(context);
	}
}
