/*
 * Empty class with no fields or methods.
 */
package com.talririx.shoppingguide.page.index.home.bean;

public class HomePageModulesDataBean {
}
