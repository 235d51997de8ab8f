/*
 * Gives a vertical tab list its tab count and, for each position, the item, badge, height and
 * type.
 */
package com.talririx.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {

    int getCount();

    TabView.TabItem getTabItem(int position);

    TabView.TabBadge getTabBadge(int position);

    int getItemHeight(int position);

    int getItemType(int position);

}
