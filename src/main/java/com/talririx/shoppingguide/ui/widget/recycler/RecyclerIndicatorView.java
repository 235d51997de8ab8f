/*
 * Horizontal label strip that mirrors a ViewPager, with one TextView per pager page. Each label
 * takes its title from the pager adapter's getPageTitle and is selected when its position is the
 * pager's current item. setViewPager registers a page listener and installs the adapter. Tapping a
 * label selects its page; the listener then rebinds every label and scrolls so the selected one
 * sits scrollOffset pixels from the start. Text sizes and scrollOffset are read at bind time, so
 * changes show on the next rebind.
 */
package com.talririx.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app740611.R;

/**
 * 跟随ViewPager的横向标签列表
 */
public class RecyclerIndicatorView extends RecyclerView {

    protected float selectedTextSize = 14.0F;
    protected float normalTextSize = 14.0F;
    protected int scrollOffset;
    private ViewPager pager;
    /**
     * All labels are rebound because both the old and the new selection change. The cast relies on
     * the LinearLayoutManager set in the constructor staying in place.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            getAdapter().notifyDataSetChanged();
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, scrollOffset);
        }
    };

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Removing before adding means a repeated call registers the listener only once. The
        // pager's adapter must be set before the strip binds, since the count and titles are read
        // from it directly.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView label = new TextView(getContext());
                // These padding values are raw pixels, not dp.
                label.setPadding(24, 12, 24, 12);
                // A colour state list lets setSelected switch the label colour without any extra
                // code.
                label.setTextColor(getResources().getColorStateList(R.color.tab_text));
                return new ViewHolder(label) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView label = (TextView) holder.itemView;
                boolean selected = position == pager.getCurrentItem();
                label.setText(pager.getAdapter().getPageTitle(position));
                label.setSelected(selected);
                // The float overload of setTextSize takes sp; both sizes default to 14.
                label.setTextSize(selected ? selectedTextSize : normalTextSize);
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per bind, and every rebind replaces the listener,
                        // so the click always matches the label's current position.
                        pager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return pager.getAdapter().getCount();
            }
        });
    }
}
