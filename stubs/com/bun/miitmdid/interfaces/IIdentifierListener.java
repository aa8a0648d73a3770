// Stand-in for the phone's identifier service (MDID): the listener that receives the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
