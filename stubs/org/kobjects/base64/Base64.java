/*
 * Stand-in for kSOAP2's org.kobjects.base64.Base64, which no package registry serves.
 * Only the member the app calls (WCF/Get_DokumentU): decode(String), handing on to the JDK's decoder.
 */
package org.kobjects.base64;

public class Base64 {

	/** Decodes Base64 text; line breaks and other non-alphabet characters are skipped. */
	public static byte[] decode(String pText) {
		return java.util.Base64.getMimeDecoder().decode(pText);
	}
}
