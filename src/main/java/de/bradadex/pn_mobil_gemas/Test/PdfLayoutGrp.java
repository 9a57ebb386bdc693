package de.bradadex.pn_mobil_gemas.Test;

import android.content.Context;
import android.widget.LinearLayout;

public class PdfLayoutGrp {

	int mPage = 1;

	LinearLayout mLL;

	/**
	 * @param mLL
	 *            the mLL to set
	 */
	public void setLL(LinearLayout mLL) {
		this.mLL = mLL;
	}

	/**
	 * @return the mLL
	 */
	public LinearLayout getLL() {
		return mLL;
	}

	public PdfLayoutGrp(Context context) {
		mLL = new LinearLayout(context);
	}

	/**
	 * @param mPage
	 *            the mPage to set
	 */
	public void setPage(int mPage) {
		this.mPage = mPage;
	}

	/**
	 * @return the mPage
	 */
	public int getPage() {
		return mPage;
	}

}
