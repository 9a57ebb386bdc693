/*
 * Callback through which a finished task hands back its string output.
 */
package de.bradadex.pn_mobil_gemas.WCF;

public interface TaskCompleted {
    void onTaskCompleted(final String output);
}
