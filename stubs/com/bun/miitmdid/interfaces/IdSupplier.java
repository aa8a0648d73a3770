// Stand-in for the phone's identifier service (MDID): the supplier of the device's ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
