/*
 * Stores and looks up ASN.1 attribute values by object identifier and enumerates the identifiers
 * in use.
 */
package keys;

import asn1.AsnEncodable;
import asn1.ObjectIdentifier;

import java.util.Enumeration;

public interface BagAttributeCarrier {

    void setBagAttribute(ObjectIdentifier oid, AsnEncodable object);

    AsnEncodable getBagAttribute(ObjectIdentifier oid);

    Enumeration getBagAttributeKeys();

}
