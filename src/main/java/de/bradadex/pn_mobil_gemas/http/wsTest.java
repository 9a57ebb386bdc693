/*
 * Creates a ksoap2 SoapObject with empty namespace and name, then drops it.
 */
package de.bradadex.pn_mobil_gemas.http;

import org.ksoap2.serialization.SoapObject;

public class wsTest {

    public void test(){
        SoapObject rpc = new SoapObject("", "");
    }
}
