package de.bradadex.pn_mobil_gemas.WCF;

/**
 * Allows to get a Result from an AsyncTask
 *
 */

public interface AsyncTaskCompletedListener
{
    public void onAsynTaskCompleted(int responseCode, String result);
}
