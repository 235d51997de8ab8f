/*
 * Favorites presenter contract: init attaches the list adapter and listeners, and loadData fetches
 * the list into that adapter.
 */
package com.talririx.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    /**
     * @param type 70002 首次加载，70001 刷新
     */
    void loadData(int type);
}
