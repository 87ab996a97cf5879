package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-identifier (OAID) SDK's listener: told whether the device offers the
 * identifiers, with their supplier.
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
