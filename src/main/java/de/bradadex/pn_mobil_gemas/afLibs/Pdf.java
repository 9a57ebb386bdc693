package de.bradadex.pn_mobil_gemas.afLibs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import de.bradadex.pn_mobil_gemas.Einst.EinstConst;

/**
 * Renders laid-out report pages onto A4 pages of a PDF file and opens PDF files in a viewer.
 */
public class Pdf {
	// A4 in Punkten (1/72 Zoll)
	private static final int A4_WIDTH = 595;
	private static final int A4_HEIGHT = 842;

	private Context mContext;
	private PdfDocument mDocument;

	public Pdf(Context pContext) {
		mContext = pContext;
		mDocument = new PdfDocument();
	}

	/**
	 * Draws the page view, laid out at width x height pixels, scaled onto a new A4 page.
	 */
	public void addPage(LinearLayout pPage, int pPageNr, int pWidth, int pHeight) {
		try {
			// Seite auf die Vorlagengroesse bringen, falls sie noch nicht gelayoutet ist
			if (pPage.getWidth() != pWidth || pPage.getHeight() != pHeight) {
				pPage.measure(View.MeasureSpec.makeMeasureSpec(pWidth, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(pHeight, View.MeasureSpec.EXACTLY));
				pPage.layout(0, 0, pWidth, pHeight);
			}
			PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(A4_WIDTH, A4_HEIGHT, pPageNr).create();
			PdfDocument.Page page = mDocument.startPage(info);
			Canvas canvas = page.getCanvas();
			if (pWidth > 0 && pHeight > 0) {
				float scale = Math.min((float) A4_WIDTH / pWidth, (float) A4_HEIGHT / pHeight);
				canvas.scale(scale, scale);
			}
			pPage.draw(canvas);
			mDocument.finishPage(page);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	/**
	 * Writes the document as GUID.pdf into the documents folder and returns the full file name
	 * ("" on failure); pClose closes the document afterwards.
	 */
	public String save(String pGUID, boolean pClose) {
		String retStr = "";
		try {
			File dir = EinstConst.getDirExt_Documents();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, pGUID + ".pdf");
			FileOutputStream out = new FileOutputStream(file);
			try {
				mDocument.writeTo(out);
			} finally {
				out.close();
			}
			retStr = file.getPath();
			if (pClose) {
				mDocument.close();
			}
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return retStr;
	}

	/**
	 * Hands the PDF file to a viewer with ACTION_VIEW; false when it can't be opened.
	 */
	public static boolean Open(Context pContext, String pFileName) {
		boolean ret = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// content:// through the app's FileProvider: a file:// Uri may not leave the app from API 24
			intent.setDataAndType(FileProvider.getUriForFile(pContext, pContext.getPackageName() + ".fileprovider", new File(pFileName)), "application/pdf");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			pContext.startActivity(intent);
			ret = true;
		} catch (Exception e) {
			af.msgErr(pContext, e);
		}
		return ret;
	}
}
