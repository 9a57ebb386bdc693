/*
 * Downloads a file by HTTP GET on a background thread into downloadPath, showing a horizontal
 * percent dialog, and extracts the archive with an inner task on success. The URL arrives as the
 * first execute parameter; the file name and target folders come from the constructor.
 * doInBackground returns 1 or 0, and onPostExecute then calls unzip, which swaps the shared
 * pDialog for a spinner. UnZipTask writes every entry into databasePath and runs UnzipUtil on the
 * same archive into downloadPath. It then dismisses pDialog and shows a result toast.
 */
package de.bradadex.pn_mobil_gemas.sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Uses AsyncTask to download a file from url in background
 *
 */
public class AsyncHttpTask extends AsyncTask<String, String, Integer> {

    /**
     * Used to build both progress dialogs and the result toasts.
     */
    Context ctx;
    /**
     * Shared by both stages: onPreExecute creates it, unzip replaces it with a spinner, and
     * UnZipTask.onPostExecute dismisses that second one.
     */
    private ProgressDialog pDialog;
    private static final String TAG = "Http Connection";
    private String downloadFile = null;
    private String databasePath = null;
    private String downloadPath = null;
    /**
     * file is the local file name, path the folder it is saved to, and databasePath the folder
     * UnZipTask extracts into; each folder is joined to names with '/'.
     */
    public AsyncHttpTask(Context ctx, String file, String path, String databasePath) {
        this.ctx = ctx;
        this.downloadFile = file;
        this.downloadPath = path;
        this.databasePath = databasePath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("Starting Download");

        pDialog = new ProgressDialog(ctx);
        pDialog.setMessage("Datei " + downloadFile + " wird heruntergeladen ... Bitte warten ...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so it stays up for the whole download; onPostExecute only acts while it
        // is still showing.
        pDialog.setCancelable(false);
        pDialog.show();

    }

    /**
     * Receives the percent as a string from publishProgress and parses it; the only
     * publishProgress call passes an int formatted as text.
     */
    @Override
    protected void onProgressUpdate(String... values) {
        // values[0] is the download progress in percent
         pDialog.setProgress(Integer.parseInt(values[0]));

    }

    /**
     * Async Task Doing the Download in BackGround
     */
    @Override
    protected Integer doInBackground(String... params) {
        // Stays 0 on a non-200 response, a zero content length or any exception; it becomes 1 only
        // after the whole body is written and closed.
        Integer result = 0; //0 = Failed , 1 = Success
        try {
            String url = params[0];
            URL u = new URL(url);

            HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
            urlConnection.setRequestProperty("content-type", "binary/data");
            // Both timeouts are 400000 ms, about 6.7 minutes.
            urlConnection.setReadTimeout(400000);
            urlConnection.setConnectTimeout(400000 );
            urlConnection.setDoInput(true);
            urlConnection.setChunkedStreamingMode(0);
            urlConnection.setRequestMethod("GET");
            // getResponseCode sends the request; only HTTP 200 leads to a download, any other code
            // leaves result at 0.
            int responseCode = urlConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // getContentLength is -1 when the server sends no length, and the download then
                // still runs, just without progress updates; only an explicit 0 skips it.
                int lenghtOfFile = urlConnection.getContentLength();

                if (lenghtOfFile != 0) {
                    InputStream input = null;
                    FileOutputStream output = null;
                    try {
                    input = new BufferedInputStream(
                            urlConnection.getInputStream());
                    output = new FileOutputStream(downloadPath+ "/" + downloadFile);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        if (isCancelled()) {
                            input.close();
                            // Cancelling returns null instead of 0 or 1; AsyncTask then calls
                            // onCancelled rather than onPostExecute.
                            return null;
                        }
                        total += count;
                        // The percent is computed on the long total, so total*100 does not
                        // overflow int for large files: 512 KiB of a 2048 KiB file gives
                        // 524288*100/2097152 = 25.
                        if (lenghtOfFile > 0) // only if total length is known
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                    result = 1;
                    } finally {
                        // The finally block closes the streams again, which covers the early
                        // cancel return and exceptions, and disconnects the connection on every
                        // path through this block.
                        if (output != null) output.close();
                        if (input != null) input.close();
                        urlConnection.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            // The exception is passed to af.msgErr with a null context and then logged; result
            // stays 0, so onPostExecute shows the failure toast.
            af.msgErr(null, e);
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        }
        return result;
    }
    /**
     * Called on Download Complete
     */
    @Override
    protected void onPostExecute(Integer result) {
        // If the dialog is no longer showing, nothing happens here: there is no unzip and no
        // toast.
        if (pDialog.isShowing()) {
            if (result == 1) {
                System.out.println("AsyncHttpTask.onPostExecute.Downloaded");
                pDialog.dismiss();
                try {
                    // unzip must run after the dismiss above, because it overwrites pDialog with
                    // the spinner dialog.
                    unzip();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            } else {
                System.out.println("Download failed");
                pDialog.dismiss();
                Toast.makeText(ctx, "Datei " + downloadFile + " konnte nicht heruntergeladen werden", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Overload taking Integer values; publishProgress in doInBackground passes Strings, so
     * progress goes through the String version.
     */
    protected void onProgressUpdate(Integer... values) {
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgress(values[0]);
    }

    public void unzip() throws IOException{
        pDialog = new ProgressDialog(ctx);
        pDialog.setMessage("Entpacke Datei " + downloadFile + " ...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        pDialog.show();

        // Extracts downloadPath/downloadFile into databasePath with a trailing slash; the spinner
        // stays up until UnZipTask.onPostExecute dismisses it.
        new UnZipTask().execute(downloadPath + "/" + downloadFile, databasePath + "/");
    }

    /**
     * Inner, non-static class, so it can reach pDialog, ctx, downloadFile and downloadPath of the
     * enclosing task.
     */
    private class UnZipTask extends AsyncTask<String, Void, Boolean> {

        @SuppressWarnings("rawtypes")
        @Override
        protected Boolean doInBackground(String... params) {
            String filePath = params[0];
            String destinationPath = params[1];

            File archive = new File(filePath);
            ZipFile zipfile = null;
            try {
                zipfile = new ZipFile(archive);
                for (Enumeration e = zipfile.entries(); e.hasMoreElements();) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    unzipEntry(zipfile, entry, destinationPath);
                }
                // After the ZipFile pass, UnzipUtil extracts the same archive a second time into
                // downloadPath; UnzipUtil logs its own errors, so they never turn the result
                // false.
                new UnzipUtil(downloadPath + "/" + downloadFile,downloadPath + "/").unzip();
                System.out.println("UnzipTask Ends");
            } catch (Exception e) {
                // Any failure, including a rejected entry name or a folder that cannot be made,
                // yields false; entries already written stay on disk.
                return false;
            } finally {
                if (zipfile != null) {
                    try {
                        // Errors while closing are ignored, so they cannot change the result
                        // already decided.
                        zipfile.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            pDialog.dismiss();
            // result is a Boolean, so the null check guards the unboxing; only true gives the
            // success toast.
            if (result != null && result) {
                Toast.makeText(ctx, "Datei " + downloadFile + " entpackt", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ctx, "Datei " + downloadFile + " konnte nicht entpackt werden", Toast.LENGTH_LONG).show();
            }

        }

        private void unzipEntry(ZipFile zipfile, ZipEntry entry,
                                String outputDir) throws IOException {

            // Directory entries only create their folder, and their names pass through the same
            // entryFile check as files.
            if (entry.isDirectory()) {
                createDir(entryFile(outputDir, entry.getName()));
                return;
            }

            File outputFile = entryFile(outputDir, entry.getName());
            // Archives may omit directory entries, so a file's parent folder is created on demand.
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }



            BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }


            outputStream.flush();
            outputStream.close();
            inputStream.close();
        }

        /**
         * Resolves name under outputDir and throws IOException if the canonical result lies
         * outside it: with outputDir /data/db/, the name ../x resolves to /data/x, which lacks the
         * /data/db/ prefix and is rejected.
         */
        private File entryFile(String outputDir, String name) throws IOException {
            File base = new File(outputDir).getCanonicalFile();
            File target = new File(outputDir, name).getCanonicalFile();
            // The separator is appended so that a sibling such as /data/dbx does not pass the
            // prefix test for /data/db.
            String basePath = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
            if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
                throw new IOException("Ungültiger Eintrag im Archiv: " + name);
            }
            return target;
        }

        /**
         * A failing mkdirs throws an unchecked exception, which the catch in doInBackground turns
         * into false.
         */
        private void createDir(File dir) {
            if (dir.exists()) {
                return;
            }
            if (!dir.mkdirs()) {
                throw new RuntimeException("Verzeichnis konnte nicht erstellt werden " + dir);
            }
        }
    }
}
