/*
 * Lets a bottom sheet that hosts a ViewPager decide when to take over vertical drags, based on the
 * scrollable content of the page currently shown. On the first layout after attachment it searches
 * the sheet for a ViewPager. On every layout it finds the current page's nested-scrolling child
 * again if the page index changed or the child was collected, and it holds both views through weak
 * references. trackTouch records each gesture's drag direction, and onInterceptTouchEvent combines
 * that with the sheet state to either intercept or defer to the default behavior.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

class ZenvitecViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    private var viewPagerRef: WeakReference<ViewPager?>? = null
    private var scrollingChildRef: WeakReference<View?>? = null
    private var lastPageIndex: Int? = null
    /**
     * Set once the ViewPager search has run, so the search happens only once per attachment;
     * onDetachedFromLayoutParams clears it.
     */
    private var childLaidOut = false

    private var dragDown = false
    private var dragUp = false
    private var touchStartY: Float? = null

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        private const val TAG = "BzViewPagerBottomSheetBehavior"
        const val VIEW_PAGER_TAG = "com.zenvitec.buzzresource.bottomsheet.dialogfragment.ZenvitecBottomSheetBehavior.VIEW_PAGER_TAG"
    }

    private fun findViewPager(view: View?): ViewPager? {
        if (view is ViewPager) {
            return view
        }

        if (view is ViewGroup) {
            for (i in 0..view.childCount) {
                findViewPager(view.getChildAt(i))?.let {
                    return it
                }
            }
        }

        return null
    }

    private fun findScrollingChild(viewPager: ViewPager): View? {
        // findViewWithTag compares tags with equals, so a page must carry exactly this string, for
        // example VIEW_PAGER_TAG followed by "2" for the page at index 2.
        val viewTagId = VIEW_PAGER_TAG + viewPager.currentItem
        val pageView = viewPager.findViewWithTag<View?>(viewTagId) ?: run {
            BuzzLog.d(TAG, "No view found with the VIEW_PAGER_TAG.")
            return null
        }

        return findScrollableChild(pageView) ?: return null
    }

    private fun trackTouch(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragDown = false
                dragUp = false
                touchStartY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val startY = touchStartY ?: return
                val yDiff = ev.y - startY
                // A direction is latched after more than 10 pixels of travel from the down
                // position; for example, down at y 200 and a move to 215 gives 15, which sets
                // dragDown. Both flags stay set until the next down.
                if (yDiff > 10) {
                    dragDown = true
                }

                if (startY - ev.y > 10) {
                    dragUp = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragDown = false
                dragUp = false
                touchStartY = 0.0F
            }
        }
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        childLaidOut = false
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        trackTouch(ev)

        val action = ev.actionMasked
        // A collapsed sheet claims the gesture as soon as any vertical drag is detected.
        if (state == BottomSheetBehavior.STATE_COLLAPSED && (dragUp || dragDown) && action == MotionEvent.ACTION_MOVE) {
            return true
        }

        // When expanded, take over a downward drag only once the page content is scrolled to its top.
        if (state == BottomSheetBehavior.STATE_EXPANDED && dragDown && action == MotionEvent.ACTION_MOVE && !canScrollUp()) {
            return true
        }

        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (!childLaidOut) {
            childLaidOut = true
            // The reference is stored even when no ViewPager is found, and updateViewPagerRefs
            // then returns early until the next attachment.
            findViewPager(child).also {
                if (it == null) {
                    BuzzLog.d(TAG, "ViewPager is not found.")
                }
            }.let { viewPagerRef = WeakReference(it) }
        }

        updateViewPagerRefs()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun updateViewPagerRefs() {
        val viewPager = viewPagerRef?.get() ?: return

        // With no stored index, the comparison is against false, which never equals an Int, so the
        // first pass always searches.
        if (viewPager.currentItem != (lastPageIndex ?: false) || scrollingChildRef?.get() == null) {
            lastPageIndex = viewPager.currentItem
            scrollingChildRef = WeakReference(findScrollingChild(viewPager))
        }
    }

    private fun findScrollableChild(view: View?): View? {
        // The search is depth-first, and the first view with nested scrolling enabled wins, which
        // can be the page view itself.
        if (view != null && ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }

        if (view is ViewGroup) {
            for (i in 0..view.childCount) {
                val scrollingChild = findScrollableChild(view.getChildAt(i))
                if (scrollingChild != null) {
                    return scrollingChild
                }
            }
        }

        BuzzLog.d(TAG, "Scrolling Child is not found.")
        return null
    }

    private fun canScrollUp(): Boolean {
        val scrollingChild = scrollingChildRef?.get()
        // canScrollVertically(-1) is true while the content can still scroll toward its top. With
        // no child this returns false, so an expanded sheet treats the content as already at its
        // top.
        return scrollingChild?.canScrollVertically(-1) == true
    }
}
