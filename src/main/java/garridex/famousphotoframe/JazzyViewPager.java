package garridex.famousphotoframe;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager whose pages turn as they are dragged. With FlipHorizontal the outgoing page turns
 * about its vertical axis away from the viewer while the incoming one turns in; each page stays
 * in the middle of the pager and is hidden once it is past edge-on.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		FlipHorizontal
	}

	private TransitionEffect mEffect;
	/**
	 * Page object for each position, set through setObjectForPosition. A later object for the same
	 * position replaces the earlier one.
	 */
	private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/**
	 * Null when no object is registered for the position or its view is not currently a child.
	 */
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		for (int i = 0; obj != null && i < getChildCount(); i++) {
			if (getAdapter().isViewFromObject(getChildAt(i), obj)) {
				return getChildAt(i);
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		// With no effect set, pages scroll as in a plain ViewPager.
		if (mEffect == TransitionEffect.FlipHorizontal) {
			// offset runs from 0 to 1 across a page. At 0.25 the outgoing page is at 45° and the
			// incoming at -135°, hidden. At 0.75 they are at 135°, hidden, and -45°.
			flip(findViewFromObject(position), offset * 180);
			flip(findViewFromObject(position + 1), (offset - 1) * 180);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	private void flip(View page, float rotation) {
		if (page == null) {
			return;
		}
		// Past 90° a page would show its back, so it is hidden. At exactly ±90° both pages stay
		// visible edge-on.
		page.setVisibility(Math.abs(rotation) > 90 ? View.INVISIBLE : View.VISIBLE);
		// Cancels the page's scroll so it stays centred in the pager. It is recomputed on every
		// call because getScrollX changes.
		page.setTranslationX(getScrollX() - page.getLeft());
		page.setRotationY(rotation);
	}
}
