/*
 * Caches the seven text views of one price row so PriceListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.widget.TextView;

class PriceItemHolder {
	
	final OptionalView owner;
	
    public TextView lowView = null;
    public TextView closeView = null;
    public TextView upDownView = null;
    public TextView upDownRateView = null;
    public TextView highView = null;
    public TextView openView = null;
    public TextView lastView = null;

	PriceItemHolder(OptionalView owner) {
		this.owner = owner;
	}

}
