// Stand-in for a banner ad: no ad service is reached; it keeps whether it is shown.
package com.google.ads;

public class AdView {
	public boolean shown = true;

	public void setShown(boolean shown) {
		this.shown = shown;
	}
}
