/*
 * Groups two empty nested classes, TabItem and TabBadge, which hold no members.
 */
package com.talririx.shoppingguide.page.index.category1.widget.verticaltablayout;

public class TabView {

    public static class TabItem {
    }

    public static class TabBadge {
    }
}
