/*
 * Stand-in for kSOAP2's org.ksoap2.serialization.SoapObject, which no package registry serves.
 * Only the member the app calls (http/wsTest): the constructor, keeping the namespace and name of the SOAP object.
 */
package org.ksoap2.serialization;

public class SoapObject {
	protected String namespace;
	protected String name;

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}
}
