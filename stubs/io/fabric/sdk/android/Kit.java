// Stand-in for Fabric (not served): a kit that Fabric.with starts; see Fabric.
package io.fabric.sdk.android;

public abstract class Kit {
}
