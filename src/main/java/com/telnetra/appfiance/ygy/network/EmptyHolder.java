/*
 * Has no fields or methods, so its instances carry no state.
 */
package com.telnetra.appfiance.ygy.network;

public class EmptyHolder {
}
