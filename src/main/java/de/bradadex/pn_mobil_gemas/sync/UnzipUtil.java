/*
 * Streams a zip archive entry by entry with ZipInputStream and writes each one under a target
 * folder, creating folders as needed. location is joined to entry names by plain concatenation, so
 * it needs a trailing separator, which AsyncHttpTask supplies. An entry name that resolves outside
 * location raises an IOException. That error and every other failure is only logged, and
 * extraction stops at that entry.
 */
package de.bradadex.pn_mobil_gemas.sync;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtil {
    private String zipFile;
    private String location;
    private String TAG = "UnzipUtil";

    /**
     * The constructor already creates the location folder through dirChecker(""), before unzip is
     * called.
     */
    public UnzipUtil(String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;

        dirChecker("");
    }

    public void unzip() {
        try (FileInputStream fin = new FileInputStream(zipFile);
             ZipInputStream zin = new ZipInputStream(fin)) {
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                Log.v("Decompress", "Unzipping " + ze.getName());

                if (ze.isDirectory()) {
                    // Called only for its check, so a directory name that escapes location throws
                    // before dirChecker creates anything.
                    entryFile(ze.getName());
                    dirChecker(ze.getName());
                } else {
                    File outFile = entryFile(ze.getName());
                    outFile.getParentFile().mkdirs();
                    try (FileOutputStream fout = new FileOutputStream(outFile)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // Reads from zin end at the end of the current entry, so this loop copies
                        // just one entry.
                        while ((len = zin.read(buffer)) != -1) {
                            fout.write(buffer, 0, len);
                        }
                        fout.close();
                    }

                    zin.closeEntry();
                    Log.d(TAG, "Unzip successful");
                }

            }
            zin.close();
        } catch (Exception e) {
            Log.e("Decompress", "unzip", e);
        }
    }

    private File entryFile(String name) throws IOException {
        // An empty location is compared against the current directory.
        File base = new File(location.isEmpty() ? "." : location).getCanonicalFile();
        File target = new File(location + name).getCanonicalFile();
        String basePath = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
        if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
            throw new IOException("Ungültiger Eintrag im Archiv: " + name);
        }
        return target;
    }

    private void dirChecker(String dir) {
        File f = new File(location + dir);

        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

}
