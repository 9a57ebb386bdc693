/*
 * Downloads a file over HTTP GET into downloadPath while a horizontal progress dialog shows the
 * percentage, then on success unpacks it and copies the database named mDBName into the app's
 * database folder. doInBackground returns a status code (1 success, 0 exception, 2 non-200
 * response, 3 no usable length), and onPostExecute turns it into a toast and an ErrLog entry. On
 * success onPostExecute calls unzip, which swaps pDialog for a spinner and starts the inner
 * UnZipTask. UnZipTask extracts the archive into databasePath, extracts it again into downloadPath
 * through UnzipUtil, and copies the database. It then deletes the archive and reports the copy
 * outcome through the shared copySuccess flag.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.sync.UnzipUtil;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class AsyncDownloadTask extends AsyncTask<String, String, Integer> {

	final String HOME_PACKAGE_SONY = "com.sonyericsson.home";
	final String HOME_PACKAGE_SAMSUNG = "com.sec.android.app.launcher";
	final String HOME_PACKAGE_LG = "com.lge.launcher2";
	final String HOME_PACKAGE_HTC = "com.htc.launcher";
	final String HOME_PACKAGE_ANDROID = "com.android.launcher";
	final String HOME_PACKAGE_APEX = "com.anddoes.launcher";
	final String HOME_PACKAGE_ADW = "org.adw.launcher";
	final String HOME_PACKAGE_ADW_EX = "org.adwfreak.launcher";
	final String HOME_PACKAGE_NOVA = "com.teslacoilsw.launcher";
	
	private Context ctx;
	private String mDBName;
	private String downloadFile;
	private String downloadPath;
	private String databasePath;
	private ProgressDialog pDialog;
	private static final String TAG = "Http Connection";
	/**
	 * Written by copyDataBase on the unzip worker thread and read in UnZipTask.onPostExecute; it
	 * stays false if extraction throws before the copy runs.
	 */
	private Boolean copySuccess = false;
	/**
	 * Fallback length used when the server sends no Content-Length; a null here throws when
	 * unboxed in doInBackground, which ends in status 0.
	 */
	private Integer fileLengthWCF;

	public AsyncDownloadTask(Context c, String pDBName, String pDownloadFile,
			String pDownloadPath, String pDatabasePath,Integer pFileLengthWCF) {
		
		this.ctx = c;
		this.mDBName = pDBName;
		this.downloadFile = pDownloadFile;
		this.downloadPath = pDownloadPath;
		this.databasePath = pDatabasePath;
		this.fileLengthWCF = pFileLengthWCF;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		System.out.println("Starting Download");
		pDialog = new ProgressDialog(ctx);
		pDialog.setMessage("Datei " + this.downloadFile
				+ " wird heruntergeladen ... Bitte warten ...");

		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		pDialog.setProgress(Integer.parseInt(values[0]));

	}

	@Override
	protected Integer doInBackground(String... purl) {
		
		HttpURLConnection c = null;
		Integer iRet = 0;

		try {

			// Only the first execute parameter is used, as the download URL.
			URL url = new URL(purl[0]);
			
			c = (HttpURLConnection) url.openConnection();
			c.setRequestProperty("content-type", "binary/data");
			// Both timeouts are 400000 ms, about 6.7 minutes each.
			c.setReadTimeout(400000);
			c.setConnectTimeout(400000);
			c.setDoInput(true);
			c.setRequestMethod("GET");
			int responseCode = c.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK)
			{
				iRet = 2;
				
			}else{
					
				int fileLength = c.getContentLength();
				
				// -1 means the server sent no Content-Length, so the length given to the
				// constructor is used instead; if that is not positive the status becomes 3.
				if (fileLength == -1)
					fileLength = this.fileLengthWCF;
				
				if (fileLength > 0) {
					InputStream is = new BufferedInputStream(c.getInputStream());
					FileOutputStream fos = new FileOutputStream(downloadPath
							+ "/" + downloadFile);
					
					byte data[] = new byte[1024];
					long total = 0;
					int count;
					
					while ((count = is.read(data)) != -1) {
						
						
						// allow canceling
						if (isCancelled()) {
							is.close();
							// Returning null on cancel makes AsyncTask call onCancelled rather
							// than onPostExecute.
							return null;
						}
						
						
						// total is a long so total * 100 cannot overflow an int; for example 1024
						// of 2048 bytes publishes "50".
						total += count;
						// publishing the progress....
						if (fileLength > 0) // only if total length is known
							publishProgress("" + (int) ((total * 100) / fileLength));
						fos.write(data, 0, count);
					}

					fos.flush();
					fos.close();
					is.close();
					
					// Success only means the stream was read to its end; the byte count is not
					// compared with fileLength.
					iRet = 1;
				}else{
					iRet = 3;
				}
				
			}
		} catch (Exception e) {
			// Any exception, including a failed connection or a failed file open, leaves iRet at
			// 0.
			Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
			ErrLog.add(this.ctx, e);
		} finally {
			if (c != null)
				c.disconnect();
		}
		
		
		return iRet;
	}

	@Override
	protected void onPostExecute(Integer result) {

		// Nothing is done unless the download dialog is still showing; codes other than 0 to 3 are
		// ignored.
		if (pDialog.isShowing()) {
			if  (result == 1) {
				System.out.println("Downloaded");
				pDialog.dismiss();

				try {
					// unzip replaces pDialog with a new dialog, so the dismiss above must come
					// first or the download dialog could no longer be reached.
					unzip();
				} catch (Exception e) {
					ErrLog.add(this.ctx, e);
					System.out.println(e.getMessage());

				}

			} else if (result == 0) {
				System.out.println("Download failed");
				ErrLog.add(this.ctx, "Download failed", AsyncDownloadTask.class.getSimpleName());
				pDialog.dismiss();
				Toast.makeText(ctx,
						"Datei " + downloadFile
								+ " konnte nicht heruntergeladen werden",
						Toast.LENGTH_LONG).show();
			}else if (result == 2) {
				System.out.println("Download failed");
				ErrLog.add(this.ctx, "Download failed: HTTP Code is not 200", AsyncDownloadTask.class.getSimpleName());
				pDialog.dismiss();
				Toast.makeText(ctx,
						"Datei " + downloadFile
								+ " konnte nicht heruntergeladen werden. HTTP Code is not 200",
						Toast.LENGTH_LONG).show();
			}else if (result == 3) {
				System.out.println("Download failed");
				ErrLog.add(this.ctx, "Download failed: Datei hat keine Größe", AsyncDownloadTask.class.getSimpleName());
				pDialog.dismiss();
				Toast.makeText(ctx,
						"Datei " + downloadFile
								+ " konnte nicht heruntergeladen werden. Datei hat keine Größe",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Overload taking an integer percentage; progress from doInBackground is published as a String
	 * and reaches the String version instead.
	 */
	protected void onProgressUpdate(Integer... values) {
		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgress(values[0]);
	}

	// Unzip in AsyncTask
	public void unzip() throws IOException {

		// From here pDialog refers to the spinner that UnZipTask.onPostExecute dismisses.
		pDialog = new ProgressDialog(ctx);
		pDialog.setMessage("Entpacke Datei " + this.downloadFile + " ...");
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.setCancelable(false);
		pDialog.show();
		// The archive path and the destination folder with a trailing slash arrive in UnZipTask as
		// params[0] and params[1].
		new UnZipTask().execute(this.downloadPath + "/" + this.downloadFile,
				this.databasePath + "/");

	}

	/**
	 * Returns false when any extraction step throws, but its onPostExecute chooses the message
	 * from copySuccess alone.
	 */
	private class UnZipTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {

			String filePath = params[0];
			String destinationPath = params[1];

			File archive = new File(filePath);
			ZipFile zipfile = null;
			try {
				zipfile = new ZipFile(archive);
				// Each entry is written under destinationPath; the first failing entry aborts the
				// loop and the rest of the task.
				for (Enumeration e = zipfile.entries(); e.hasMoreElements();) {
					ZipEntry entry = (ZipEntry) e.nextElement();
					unzipEntry(zipfile, entry, destinationPath);
				}

				// eigentliches Entpacken mit UnzipUtil ins Download-Verzeichnis
				UnzipUtil d = null;
				// The same archive is extracted a second time into downloadPath, where
				// copyDataBase looks for mDBName.
				d = new UnzipUtil(downloadPath + "/" + downloadFile,
						downloadPath + "/");
				d.unzip();
				copyDataBase();

				// nachdem die Datei(en) kopiert worden ist, sie löschen
				new File(downloadPath + "/" + downloadFile).delete();

				System.out.println("UnzipTask Ends");
			} catch (Exception e) {
				ErrLog.add(ctx, e);
				return false;
			} finally {
				if (zipfile != null) {
					try {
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

			// Done!
			if (copySuccess) {
				Toast.makeText(
						ctx,
						"Datei "
								+ downloadFile
								+ " wurde erfolgreich entpackt und ins Databaseverzeichnis kopiert",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(
						ctx,
						"Datei "
								+ downloadFile
								+ " entpackt. Konnte aber nicht ins Databaseverzeichnis kopiert werden",
						Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Copies the downloaded database from the download folder into the
		 * app's database folder, if there is enough free space there. This is
		 * done by transferring byte stream.
		 * */
		private void copyDataBase() {
		    Log.i("Database", mDBName + " wird ins Database Verzeichnis kopiert");
		    byte[] buffer = new byte[1024];
			OutputStream myOutput;
			int bytesRead = 0;
			InputStream myInput;
			
			
			
		    try {
		    	
				String myInputPath = downloadPath;
		        // Open the downloaded db as the input stream
			
		    	myInputPath = myInputPath + "/" + mDBName;
				myInput = new FileInputStream(myInputPath);
				
				// Length in bytes of the extracted database, compared below with the free space at
				// the target.
				long size = new File(downloadPath,mDBName).length();
				
				

				// Copies only when the free space reported for the target path is at least the
				// source size; otherwise copySuccess becomes false and nothing is written.
				if (new File(ctx.getDatabasePath(mDBName).getParent().toString(),mDBName).getFreeSpace() >= size)
					{
					
					// Path of the db in the database folder
					String outFileName = ctx.getDatabasePath(mDBName).getParent().toString()
							+ "/" + mDBName;

					// Open the target db as the output stream
					myOutput = new FileOutputStream(outFileName);
					// transfer bytes from the inputfile to the outputfile
					while ((bytesRead = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, bytesRead);
					}

					// Close the streams
					myOutput.close();
					myOutput.flush();
					myInput.close();
					copySuccess = true;
					Log.i("Database", mDBName + " wurde ins Database-Verzeichnis kopiert");
					// The extracted copy in downloadPath is deleted only after a successful copy.
					new File(downloadPath,mDBName).delete();
				}else{
					
					
					copySuccess = false;
					Toast.makeText(ctx, "Im Datenbankverzeichnis ist nicht mehr genügend Speicherplatz vorhanden. Die Datei benötigt " 
								+ af.readableFileSize(size), Toast.LENGTH_LONG).show();
					Log.i("Database", mDBName + " wurde NICHT ins Database-Verzeichnis kopiert");
				}
		    	
				
		    } catch (IOException e) {
		        // Errors are logged and not rethrown, so UnZipTask still deletes the archive and
		        // returns true.
		        e.printStackTrace();
		        ErrLog.add(ctx, e);

		    }
		    
		}

		
		private void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir) throws IOException {

			// Directory entries only create the folder; their files arrive as separate entries.
			if (entry.isDirectory()) {
				createDir(resolveEntry(outputDir, entry.getName()));
				return;
			}
	
			File outputFile = resolveEntry(outputDir, entry.getName());
			// Parent folders are created on demand because an archive need not list a directory
			// entry before the files in it.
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

		private File resolveEntry(String outputDir, String entryName) throws IOException {
			// Both paths are made canonical so ".." parts are resolved before comparing. Example:
			// base /data/x and entry "../y" give /data/y, which neither equals the base nor starts
			// with "/data/x/", so an IOException aborts the extraction. Adding the separator to
			// the prefix keeps /data/xy from passing as inside /data/x.
			File base = new File(outputDir).getCanonicalFile();
			File target = new File(base, entryName).getCanonicalFile();
			if (!target.equals(base)
					&& !target.getPath().startsWith(base.getPath() + File.separator)) {
				throw new IOException("Zip-Eintrag liegt außerhalb des Zielverzeichnisses: " + entryName);
			}
			return target;
		}

		/**
		 * A failed mkdirs is logged and raised as a RuntimeException, which the catch in
		 * doInBackground turns into a false result.
		 */
		private void createDir(File dir) {
			if (dir.exists()) {
				return;
			}
			if (!dir.mkdirs()) {
				ErrLog.add(ctx, "Verzeichnis konnte nicht erstellt werden", AsyncDownloadTask.class.getSimpleName());
				throw new RuntimeException("Verzeichnis konnte nicht erstellt werden" + dir);
			}
		}
		
	}

	static JSONObject jsonDownload;

}
