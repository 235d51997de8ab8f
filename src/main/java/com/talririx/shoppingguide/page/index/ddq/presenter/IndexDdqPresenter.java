/*
 * Ddq presenter contract with a single step: fetch the rounds and build their pages.
 */
package com.talririx.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadTabs();
}
