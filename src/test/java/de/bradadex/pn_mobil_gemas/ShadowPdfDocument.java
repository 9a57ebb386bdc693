/*
 * Keeps pages as bitmaps and writes them out as a PDF. startPage gives each page a white bitmap
 * canvas, and finishPage queues that bitmap. writeTo builds the whole file in memory and then
 * copies it to the stream. Object numbering is fixed: the catalog is 1, the page tree is 2, and
 * each page uses three objects (page, contents, image). Offsets are therefore recorded in object
 * order, which the xref table needs. After close, startPage and writeTo throw.
 */
package de.bradadex.pn_mobil_gemas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native part of android.graphics.pdf.PdfDocument, which Robolectric (the host) lacks; registered for
 * every run in robolectric.properties. Each page's canvas draws onto a bitmap of the page's size, and writeTo writes a
 * PDF 1.4 file with one page per finished page, each showing its bitmap as a JPEG image. Only what afLibs/Pdf calls.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Finished page bitmaps, in the order finishPage received them.
     */
    private final List<Bitmap> mPages = new ArrayList<>();
    /**
     * Bitmap of the page that is open. It is null after finishPage.
     */
    private Bitmap mCurrent;
    private boolean mClosed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (mClosed) throw new IllegalStateException("document is closed!");
        mCurrent = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        // A new bitmap is transparent, and erasing it to white gives each page a white background.
        mCurrent.eraseColor(Color.WHITE);
        // Page is built through reflection around a Canvas over the page bitmap, so drawing on the
        // page fills mCurrent.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(mCurrent)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Stores the open bitmap and ignores the page argument.
        mPages.add(mCurrent);
        mCurrent = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (mClosed) throw new IllegalStateException("document is closed!");
        List<Integer> offsets = new ArrayList<>();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        // Page i is object 3 + 3 * i, so two pages give "3 0 R 6 0 R ".
        for (int i = 0; i < mPages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        // One offset per object, taken just before the object is written, in object order 1, 2, 3
        // and so on.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + mPages.size() + " >>\nendobj\n");
        for (int i = 0; i < mPages.size(); i++) {
            Bitmap b = mPages.get(i);
            int w = b.getWidth(), h = b.getHeight(), page = 3 + 3 * i;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The JPEG bytes are embedded unchanged under DCTDecode.
            b.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The cm operator scales the unit image square to w by h at the origin, so the image
            // fills the MediaBox.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q\n";
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>\nendobj\n");
            offsets.add(pdf.size());
            // draw is ASCII, so its char length equals its byte length.
            write(pdf, (page + 1) + " 0 obj\n<< /Length " + draw.length() + " >>\nstream\n" + draw + "endstream\nendobj\n");
            offsets.add(pdf.size());
            write(pdf, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // The count is one more than the offsets because object 0 is the free head entry. One page
        // gives 5 offsets and the subsection "0 6".
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        // Each entry is 20 bytes: a ten-digit offset, generation 00000, "n", and the space-newline
        // ending.
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        // startxref gives the byte offset where the xref table begins.
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        mPages.clear();
        mClosed = true;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // US-ASCII keeps one byte per char, so pdf.size() stays a correct byte offset.
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
